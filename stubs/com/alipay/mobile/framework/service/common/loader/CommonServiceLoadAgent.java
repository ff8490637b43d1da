// Stand-in for the mPaaS framework class
// com.alipay.mobile.framework.service.common.loader.CommonServiceLoadAgent: hooks the framework
// calls around loading the common services.
package com.alipay.mobile.framework.service.common.loader;

public abstract class CommonServiceLoadAgent {
    public abstract void preLoad();

    public abstract void postLoad();

    public abstract void afterBootLoad();
}
