/*
 * Registers one application with the framework under a fixed id, giving ParentFundApp's fully
 * qualified class name as both its class and its name.
 */
package com.miratia.client.parentfund.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // 挂有一个ApplicationDescription信息，依次描述
        ApplicationDescription app1 = new ApplicationDescription();

        // 这里的appid必须唯一！！
        app1.setAppId("18706013");
        app1.setClassName(ParentFundApp.class.getName());
        app1.setName(ParentFundApp.class.getName());
        addApplication(app1);
    }
}
