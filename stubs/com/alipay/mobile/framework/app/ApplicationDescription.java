// Stand-in for the mPaaS framework class com.alipay.mobile.framework.app.ApplicationDescription:
// one micro application a bundle registers (app id, class to create, name).
package com.alipay.mobile.framework.app;

public class ApplicationDescription {
    private String appId;
    private String className;
    private String name;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
