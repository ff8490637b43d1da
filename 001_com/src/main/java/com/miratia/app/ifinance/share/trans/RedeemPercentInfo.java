/*
 * Carries a redemption percentage with a flag and a message, and can travel as a Java Serializable
 * or an Android Parcelable.
 */
package com.miratia.app.ifinance.share.trans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 *
 * 赎回份额信息
 */
public class RedeemPercentInfo implements Parcelable,Serializable {
    /**
     * 赎回100%
     */
    public static final String ONE_HUNDRED_PERCENT = "1";

    /**
     * 赎回百分比
     */
    public String redeemPercent;
    public boolean flag;
    public String msg;

    public RedeemPercentInfo(){

    }

    public RedeemPercentInfo(String redeemPercent){
        this.redeemPercent = redeemPercent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(redeemPercent);
        // The boolean becomes one byte, 1 or 0, and the Parcel constructor reads any nonzero byte
        // back as true.
        parcel.writeByte(flag ? (byte) 1 : (byte) 0);
        parcel.writeString(this.msg);
    }

    /**
     * Reads the three values in the same order writeToParcel writes them: percentage, flag byte,
     * message. Changing one order without the other misreads the data.
     */
    protected RedeemPercentInfo(Parcel in) {
        this.redeemPercent = in.readString();
        this.flag = in.readByte() != 0;
        this.msg = in.readString();
    }

    public static final Creator<RedeemPercentInfo> CREATOR = new Creator<RedeemPercentInfo>() {
        @Override
        public RedeemPercentInfo createFromParcel(Parcel in) {
            return new RedeemPercentInfo(in);
        }

        @Override
        public RedeemPercentInfo[] newArray(int size) {
            return new RedeemPercentInfo[size];
        }
    };
}
