/*
 * Registers ShareApp with the framework under one app ID, using its class name both as the class
 * to load and as the app name.
 */
package com.miratia.client.thshare.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription basicInfo = new ApplicationDescription();
        // This is the same ID as the bundleID on InvitationShareActivity's route annotation.
        basicInfo.setAppId("18706026");
        basicInfo.setClassName(ShareApp.class.getName());
        basicInfo.setName(ShareApp.class.getName());
        addApplication(basicInfo);
    }
}
