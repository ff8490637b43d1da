/*
 * Declares a subclass of BaseMetaInfo for this package that adds no fields or behaviour of its
 * own.
 */
package com.miratia.client.jaqlib.app;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.BaseMetaInfo;

public  class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
