/*
 * Carries the data of a fund freeze step (fund code and name, the held asset used as channel, the
 * freeze details and an activity id) between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor share one order: code, name, activityId, then the two serialized objects.
 * That order differs from the declaration order, and the two methods must stay in step.
 */
package com.miratia.client.thcommonui.api.password.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeInfo;

public class FundFreezeParams implements Parcelable {
    public String fundCode;
    public String fundName;
    public AssetsInfo channel;
    public FreezeInfo freezeInfo;
    public String activityId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fundCode);
        parcel.writeString(fundName);
        parcel.writeString(activityId);
        // AssetsInfo and FreezeInfo both go through Java serialization, and the reader casts them
        // back in this same order, channel first.
        parcel.writeSerializable(channel);
        parcel.writeSerializable(freezeInfo);
    }

    public FundFreezeParams() {
    }


    public static final Creator<FundFreezeParams> CREATOR = new Creator<FundFreezeParams>() {
        @Override
        public FundFreezeParams createFromParcel(Parcel in) {
            return new FundFreezeParams(in);
        }

        @Override
        public FundFreezeParams[] newArray(int size) {
            return new FundFreezeParams[size];
        }
    };

    protected FundFreezeParams(Parcel in) {
        fundCode = in.readString();
        fundName = in.readString();
        activityId = in.readString();
        channel = (AssetsInfo) in.readSerializable();
        freezeInfo = (FreezeInfo) in.readSerializable();
    }
}
