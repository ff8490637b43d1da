// Stand-in for the mPaaS framework class com.alipay.mobile.framework.LauncherApplicationAgent: the
// application-level agent the framework creates at start; it gives the code the Application and
// the MicroApplicationContext. preInit/postInit are the hooks the framework calls before and after
// it loads the bundles.
package com.alipay.mobile.framework;

import android.app.Application;

public class LauncherApplicationAgent {
    private static LauncherApplicationAgent instance;

    private final Application application;
    private final Object bundleContext;
    private final MicroApplicationContext microApplicationContext;

    public LauncherApplicationAgent(Application application, Object bundleContext) {
        this.application = application;
        this.bundleContext = bundleContext;
        this.microApplicationContext = new MicroApplicationContext(application);
        instance = this;
    }

    public static LauncherApplicationAgent getInstance() {
        return instance;
    }

    public Application getApplicationContext() {
        return application;
    }

    public Object getBundleContext() {
        return bundleContext;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    public void preInit() {
    }

    public void postInit() {
    }
}
