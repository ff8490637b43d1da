/*
 * Holds a plan's inputs (fund, payment card, amount, period and date values, action, plan number
 * and name, product, target rate and protocol acceptance) and passes them between Android
 * components as a Parcelable. Every field is a String apart from the serialized BankCardInfo
 * channel and the ProtocolMap list. The Parcel constructor mirrors writeToParcel field for field
 * and in the same order, so a new field must be inserted at the same position in both.
 */
package com.miratia.client.thcommonui.api.password.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.miratia.app.ifinance.share.config.ProtocolMap;
import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 定投计划输入参数
 */
public class InvestPlanParams implements Parcelable {

    public String fundCode;
    /**
     * Parceled by Java serialization; the reader casts it back to BankCardInfo.
     */
    public BankCardInfo channel;
    public String channelName;
    public String investAmount;
    public String investPeriodValue;
    public String investDateValue;
    public String action;
    public String buyPlanNo;
    public String planName;
    public String businessKind;
    public String productCode;
    public String targetProfitRate;
    public String cardId;
    /**
     * Written with writeList and read into a freshly created ArrayList, so it is non-null after
     * unparceling.
     */
    public List<ProtocolMap> protocols;
    public String openOkb;
    public String protocolTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fundCode);
        parcel.writeSerializable(channel);
        parcel.writeString(channelName);
        parcel.writeString(investAmount);
        parcel.writeString(investPeriodValue);
        parcel.writeString(investDateValue);
        parcel.writeString(action);
        parcel.writeString(buyPlanNo);
        parcel.writeString(planName);
        parcel.writeString(businessKind);
        parcel.writeString(productCode);
        parcel.writeString(targetProfitRate);
        parcel.writeString(cardId);
        parcel.writeString(openOkb);
        parcel.writeList(protocols);
        parcel.writeString(protocolTime);
    }

    /**
     * Reads in writeToParcel's order: fundCode, channel, the eleven strings from channelName to
     * cardId, then openOkb, protocols and protocolTime.
     */
    protected InvestPlanParams(Parcel in) {
        fundCode = in.readString();
        channel = (BankCardInfo) in.readSerializable();
        channelName = in.readString();
        investAmount = in.readString();
        investPeriodValue = in.readString();
        investDateValue = in.readString();
        action = in.readString();
        buyPlanNo = in.readString();
        planName = in.readString();
        businessKind = in.readString();
        productCode = in.readString();
        targetProfitRate = in.readString();
        cardId = in.readString();
        openOkb = in.readString();
        protocols = new ArrayList<>();
        in.readList(protocols, Serializable.class.getClassLoader());
        protocolTime = in.readString();
    }

    public InvestPlanParams() {
    }


    /**
     * Android locates this field by name to recreate instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<InvestPlanParams> CREATOR = new Creator<InvestPlanParams>() {
        @Override
        public InvestPlanParams createFromParcel(Parcel in) {
            return new InvestPlanParams(in);
        }

        @Override
        public InvestPlanParams[] newArray(int size) {
            return new InvestPlanParams[size];
        }
    };
}
