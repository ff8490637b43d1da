/*
 * Registers the trade module with the framework as one application description. Both its class
 * name and name are TradeApp's fully qualified class name, under a fixed app id.
 */
package com.miratia.client.trade.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * 交易模块
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription appDescription = new ApplicationDescription();
        appDescription.setAppId("18706004");
        appDescription.setClassName(TradeApp.class.getName());
        appDescription.setName(TradeApp.class.getName());
        addApplication(appDescription);
    }
}
