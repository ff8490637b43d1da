/*
 * Bean for an ad banner image; it has no fields, and its constructor's only statement is a branch
 * that never runs.
 */
package com.miratia.client.parentfund.parentfund.beans;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * @Description:    广告栏图片bean
 */

public class AdsImageBean {

    public AdsImageBean() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
