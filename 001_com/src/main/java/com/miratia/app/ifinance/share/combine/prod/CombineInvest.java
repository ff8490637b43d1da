/*
 * Serializable bundle of two BannerItem lists, top and middle, plus a list of CombineProdInfo;
 * every field is public and the constructor sets none, so each list stays null until filled.
 */
package com.miratia.app.ifinance.share.combine.prod;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.List;

public class CombineInvest implements Serializable {
    public List<BannerItem> topBanners;
    public List<BannerItem> middleBanners;
    public List<CombineProdInfo> combineProdInfos;

    public CombineInvest() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
