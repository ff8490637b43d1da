/*
 * Response subclass that carries three lists: banners and marquees, both of Banner, and a list of
 * MyCard. It is Serializable, so it can be passed around whole. The constructor leaves every list
 * null until a caller fills it.
 */
package com.miratia.app.ifinance.share.resp;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.mine.MyCard;

import java.io.Serializable;
import java.util.List;

public class MyResp extends Response implements Serializable {

    public List<Banner> banners;
    public List<Banner> marquees;
    public List<MyCard> myCards;

    public MyResp() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
