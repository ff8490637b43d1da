/*
 * Bundles the inputs of a fund buy (fund, card, payment channel, amount, protocols and deduction
 * data) so they can pass between Android components as a Parcelable. A Parcel carries no field
 * names, so the Parcel constructor and writeToParcel must read and write the same fields in the
 * same order with the same types. Android rebuilds instances through the CREATOR field. When built
 * with the no-argument constructor, several string fields start empty and fundStatus starts as
 * "0".
 */
package com.miratia.client.thcommonui.api.password.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.miratia.app.ifinance.share.config.ProtocolMap;
import com.miratia.app.ifinance.share.trans.TransPreFund;
import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.util.ArrayList;
import java.util.List;

public class ApplyInfoParams implements Parcelable {
    public String fundCode = "";//基金代码
    public String fundName = "";//基金名称
    public String portfolioCode = "";//组合编号
    public String lotteryCardId = "";//交易账号
    public String cardConfigId = "";//交易卡类型
    /**
     * Travels through the Parcel by Java serialization rather than as a Parcelable, so the whole
     * BankCardInfo object graph is serialized and cast back on read.
     */
    public BankCardInfo channel;//支付方式

    public String buyAmount = "";//买入金额
    public String autoConvertGZB = "";//是否转高钻

    public int fundType;//基金类型
    public int pagePath;//页面跳转路径
    public String codeInfo;

    public String fundStatus = "0";//基金状态

    public String businessKind = "";//产品分类代码

    public String userContractId = "";//合同编号

    public String subBussinessKind;
    /**
     * Defaults to true and is parceled as a single byte, 1 or 0.
     */
    public boolean closeParentActivty = true;
    /**
     * Declared as CharSequence but parceled as a plain String, so any styling spans are lost on a
     * round trip.
     */
    public CharSequence channelName;//渠道名称

    public String openOkb;//是否开启理财金
    public List<ProtocolMap> protocols;//协议
    public String protocolTime;//协议时间
    public List<TransPreFund> fundCodes;//预处理基金信息
    public String groupApplyAmount;//购买金额
    public int deductCoinCount;//可抵扣金币金额
    public String activityId;//可用抵扣券活动票据号

    public ApplyInfoParams() {
    }


    /**
     * Android finds this static field by name to rebuild instances; createFromParcel delegates to
     * the Parcel constructor below.
     */
    public static final Creator<ApplyInfoParams> CREATOR = new Creator<ApplyInfoParams>() {
        @Override
        public ApplyInfoParams createFromParcel(Parcel in) {
            return new ApplyInfoParams(in);
        }

        @Override
        public ApplyInfoParams[] newArray(int size) {
            return new ApplyInfoParams[size];
        }
    };


    /**
     * Reads in exactly the order writeToParcel writes. A new field must go in at the same position
     * in both methods, otherwise every later field is read from the wrong bytes.
     */
    protected ApplyInfoParams(Parcel in) {
        fundCode = in.readString();
        fundName = in.readString();
        portfolioCode = in.readString();
        lotteryCardId = in.readString();
        cardConfigId = in.readString();
        channel = (BankCardInfo) in.readSerializable();
        buyAmount = in.readString();
        autoConvertGZB = in.readString();
        fundType = in.readInt();
        pagePath = in.readInt();
        codeInfo = in.readString();
        fundStatus = in.readString();
        businessKind = in.readString();
        subBussinessKind = in.readString();
        // Any nonzero byte reads as true, which pairs with the 1 or 0 written for this flag.
        closeParentActivty = in.readByte() != 0;
        channelName = in.readString();
        userContractId = in.readString();
        deductCoinCount = in.readInt();
        // The list is created fresh before readList fills it, so after unparceling fundCodes, and
        // protocols below, are never null.
        fundCodes = new ArrayList<>();
        in.readList(fundCodes, TransPreFund.class.getClassLoader());
        groupApplyAmount = in.readString();
        activityId = in.readString();
        openOkb = in.readString();
        protocols = new ArrayList<>();
        in.readList(protocols, ProtocolMap.class.getClassLoader());
        protocolTime = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fundCode);
        parcel.writeString(fundName);
        parcel.writeString(portfolioCode);
        parcel.writeString(lotteryCardId);
        parcel.writeString(cardConfigId);
        parcel.writeSerializable(channel);
        parcel.writeString(buyAmount);
        parcel.writeString(autoConvertGZB);
        parcel.writeInt(fundType);
        parcel.writeInt(pagePath);
        parcel.writeString(codeInfo);
        parcel.writeString(fundStatus);
        parcel.writeString(businessKind);
        parcel.writeString(subBussinessKind);
        parcel.writeByte((byte) (closeParentActivty ? 1 : 0));
        // A null channelName is written as "" so the reader always gets a String. For example,
        // null goes in and "" comes out after a round trip.
        parcel.writeString(channelName == null ? "" : channelName.toString());
        parcel.writeString(userContractId);
        parcel.writeInt(deductCoinCount);
        parcel.writeList(fundCodes);
        parcel.writeString(groupApplyAmount);
        parcel.writeString(activityId);
        parcel.writeString(openOkb);
        parcel.writeList(protocols);
        parcel.writeString(protocolTime);
    }
}
