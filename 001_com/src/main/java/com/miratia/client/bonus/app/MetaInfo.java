/*
 * Registers the bonus micro-application with the framework, describing it by an app id and by
 * BonusApp's class name, used as both class and name.
 */
package com.miratia.client.bonus.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ApplicationDescription app = new ApplicationDescription();
        app.setAppId("18706031");
        app.setClassName(BonusApp.class.getName());
        app.setName(BonusApp.class.getName());
        this.addApplication(app);
    }
}
