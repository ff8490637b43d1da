/*
 * Registers PropertyApp with the framework under app ID 18706002, using its class name as both the
 * class name and the name.
 */
package com.miratia.client.property.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo
{

    public MetaInfo()
    {
        ApplicationDescription appInfo = new ApplicationDescription();
        appInfo.setAppId("18706002");
        appInfo.setClassName(PropertyApp.class.getName());
        appInfo.setName(PropertyApp.class.getName());
        addApplication(appInfo);
    }
}
