/*
 * Registers the fund micro-application with the framework as one ApplicationDescription whose
 * fixed app id is paired with FundApp as both class and name.
 */
package com.miratia.client.fund.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ApplicationDescription applicationDescription = new ApplicationDescription();
        applicationDescription.setAppId("18706030"); // 基金模块id
        applicationDescription.setClassName(FundApp.class.getName());
        applicationDescription.setName(FundApp.class.getName());
        this.addApplication(applicationDescription);

    }

}
