/*
 * Serializable holder for one banner's title, two subtitles, icon URL and ForwardInfo;
 * CombineInvest keeps lists of these for its top and middle banners.
 */
package com.miratia.app.ifinance.share.combine.prod;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

public class BannerItem implements Serializable {
    public String title;
    public String subTitle1;
    public String subTitle2;
    public String iconUrl;
    public ForwardInfo forwardInfo;

    public BannerItem() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
