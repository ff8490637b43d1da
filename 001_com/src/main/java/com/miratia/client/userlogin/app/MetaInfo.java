/*
 * Registers the login micro application with the framework: the constructor builds one application
 * description with a fixed app id, names UserLoginApp as both its class and name, and adds it.
 */
package com.miratia.client.userlogin.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * @desc: 用户登录微应用的基本信息
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ApplicationDescription applicationDescription = new ApplicationDescription();
        applicationDescription.setAppId("18706001");
        applicationDescription.setClassName(UserLoginApp.class.getName());
        applicationDescription.setName(UserLoginApp.class.getName());
        this.addApplication(applicationDescription);
    }

}
