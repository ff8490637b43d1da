/*
 * Registers LiveApp with the framework under a single app id, using its class name as both class
 * and display name.
 */
package com.miratia.client.live.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ApplicationDescription appDescription = new ApplicationDescription();
        appDescription.setAppId("18706036");
        appDescription.setClassName(LiveApp.class.getName());
        appDescription.setName(LiveApp.class.getName());
        addApplication(appDescription);

    }
}
