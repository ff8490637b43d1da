/*
 * Gives the framework a BaseMetaInfo subclass; its constructor's Boolean.FALSE branch never runs,
 * so construction does nothing.
 */
package com.miratia.client.thfundthirdparty.app;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.BaseMetaInfo;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
