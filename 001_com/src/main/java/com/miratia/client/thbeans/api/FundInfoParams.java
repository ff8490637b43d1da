/*
 * Parcelable carrier for a fund trade's parameters as they pass between Android components. It
 * holds the fund's identity and risk level, portfolio and card ids, total value, business type,
 * minimum buy, sell and hold amounts, and the selected and available payment channels. A Parcel
 * stores no field names, so writeToParcel and the Parcel constructor must handle fields in exactly
 * the same order. Any new field has to go at the same position in both.
 */
package com.miratia.client.thbeans.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;

import java.util.ArrayList;

public class FundInfoParams implements Parcelable {
	/**基金编码*/
	public String fundCode = "";
	/**基金名称*/
	public String fundName = "";
	/**基金风险等级*/
	public String fundRiskLevel;
	/**组合代码*/
	public String portfolioCode = "";
	/**csi号*/
	public String lotteryCardId = "";
	/**资产总值*/
	public String totalValue = "";
	/**业务标示*/
	public int businessType ;
	/**交易最小买入金额*/
	public double minBuyAmount;
	/**交易最小赎回份额*/
	public double minSellAmount;
	/**交易最下保留份额*/
	public double minHoldAmount;
	/**选择的支付渠道*/
	public AssetsInfo channel;
	/**所有支付渠道*/
	public  AssetsChannel assetsChannel;
	/**支付渠道信息*/
	public  ArrayList<AssetsInfo>channels;
	
	
	/**
	 * Reads back in the order writeToParcel uses: five Strings, three doubles, two Serializables,
	 * a Bundle, an int, and finally fundRiskLevel.
	 */
	protected FundInfoParams(Parcel in) {
		fundCode = in.readString();
		fundName = in.readString();
		portfolioCode = in.readString();
		lotteryCardId = in.readString();
		totalValue = in.readString();
		minBuyAmount = in.readDouble();
		minSellAmount = in.readDouble();
		minHoldAmount = in.readDouble();
		// readSerializable gives back null when null was written, so a missing channel or
		// assetsChannel survives the round trip as null.
		channel = (AssetsInfo) in.readSerializable();
		assetsChannel = (AssetsChannel) in.readSerializable();
        Bundle bundle=in.readBundle();  
        // writeToParcel always writes a Bundle, so readBundle returns one here. The list inside is
        // null if channels was null when it was written.
        channels = (ArrayList<AssetsInfo>) bundle.getSerializable("channels");
        businessType = in.readInt();
        fundRiskLevel = in.readString();
	}
	
	/**
	 * The doubles and businessType stay at 0 until the caller sets them.
	 */
	public FundInfoParams() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
	public static final Parcelable.Creator<FundInfoParams> CREATOR = new Creator<FundInfoParams>() {  
		{
			if (Boolean.FALSE) {
				Log.v("hackbyte ", ClassVerifier.class.toString());
			}
		}

	    @Override  
	    public FundInfoParams createFromParcel(Parcel source) {  
            return new FundInfoParams(source);
	    }  
	  
	    @Override  
	    public FundInfoParams[] newArray(int size) {  
	        return new FundInfoParams[size];  
	    }

	};  
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(fundCode);
		dest.writeString(fundName);
		dest.writeString(portfolioCode);
		dest.writeString(lotteryCardId);
		dest.writeString(totalValue);
		dest.writeDouble(minBuyAmount);
		dest.writeDouble(minSellAmount);
		dest.writeDouble(minHoldAmount);
		dest.writeSerializable(channel);
		dest.writeSerializable(assetsChannel);
		// The channel list travels inside a Bundle
		Bundle bundle=new Bundle();  
	    // Stores the list under the key "channels", which the Parcel constructor uses to read it
	    // back.
	    bundle.putSerializable("channels", channels);
	    dest.writeBundle(bundle);
		dest.writeInt(businessType);
		dest.writeString(fundRiskLevel);
	}
}
