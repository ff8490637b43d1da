/*
 * Holds the inputs of a sell (fund, portfolio, held asset, and the percent or amount to sell),
 * parcels them between Android components, and can turn them into an ApplyInfo. converToApplyInfo
 * copies the fund and portfolio codes, the amount, the percent and the fast-redeem flag, plus four
 * values read from channel. fundName, fundType and closeParentActivty are not copied. The Parcel
 * constructor mirrors writeToParcel in the same order.
 */
package com.miratia.client.thcommonui.api.password.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.trans.ApplyInfo;

public class SellInfoParams implements Parcelable {
    public String fundCode;
    public String fundName;
    public String portfolioCode;
    public AssetsInfo channel;
    public String sellPercent;
    public String sellAmount;

    public int fundType;

    /**
     * Defaults to "0" and is handed unchanged to the ApplyInfo built by converToApplyInfo.
     */
    public String isFastRedeem = "0";//快速赎回的标识
    public boolean closeParentActivty = true;//是否需要finish掉父页面

    /**
     * channel must be non-null before this is called. The channel id, deposit account, account
     * number and business kind all come from it, and a null channel throws NullPointerException at
     * getChannelId.
     */
    public ApplyInfo converToApplyInfo() {
        ApplyInfo applyInfo = new ApplyInfo();
        applyInfo.setFundCode(fundCode);
        applyInfo.setPortfolioCode(portfolioCode);
        applyInfo.setChannelId(channel.getChannelId());
        // sellAmount becomes the application volume and sellPercent the redeem percent; both pass
        // through as strings with no check here.
        applyInfo.setApplicationVol(sellAmount);
        applyInfo.setRedeemPercent(sellPercent);
        applyInfo.setDepositAcct(channel.getDepositacct());
        applyInfo.setTransactionAccountId(channel.getAccountNo());
        applyInfo.setIsFastRedeem(isFastRedeem);
        applyInfo.setBusinessKind(channel.businessKind);
        return applyInfo;
    }


    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<SellInfoParams> CREATOR = new Creator<SellInfoParams>() {
        @Override
        public SellInfoParams createFromParcel(Parcel in) {
            return new SellInfoParams(in);
        }

        @Override
        public SellInfoParams[] newArray(int size) {
            return new SellInfoParams[size];
        }
    };

    public SellInfoParams() {
    }

    protected SellInfoParams(Parcel in) {
        fundCode = in.readString();
        fundName = in.readString();
        portfolioCode = in.readString();
        channel = (AssetsInfo) in.readSerializable();
        sellPercent = in.readString();
        sellAmount = in.readString();
        fundType = in.readInt();
        isFastRedeem = in.readString();
        // Any nonzero byte reads as true, which pairs with the 1 or 0 written in writeToParcel.
        closeParentActivty = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fundCode);
        parcel.writeString(fundName);
        parcel.writeString(portfolioCode);
        // AssetsInfo goes through Java serialization, and the constructor casts it back at the
        // same position.
        parcel.writeSerializable(channel);
        parcel.writeString(sellPercent);
        parcel.writeString(sellAmount);
        parcel.writeInt(fundType);
        parcel.writeString(isFastRedeem);
        parcel.writeByte((byte) (closeParentActivty ? 1 : 0));
    }
}
