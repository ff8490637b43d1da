/*
 * Registers FamilyFundApp with the framework as an application under a fixed app id, using its
 * class name as both class name and name.
 */
package com.miratia.client.familyfund.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {

        final ApplicationDescription app = new ApplicationDescription();
        app.setAppId("18706006");
        app.setClassName(FamilyFundApp.class.getName());
        app.setName(FamilyFundApp.class.getName());
        addApplication(app);
    }

}
