/*
 * Registers the index fund micro-application with the framework. It declares an app id that
 * matches the bundleID on IndexFundAreaActivity's route and names IndexFundApp as both its class
 * and its name.
 */
package com.miratia.client.indexfund.app;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription app = new ApplicationDescription();
        app.setAppId("18706033");
        app.setClassName(IndexFundApp.class.getName());
        app.setName(IndexFundApp.class.getName());
        addApplication(app);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
