// Stand-in for the mPaaS framework class com.alipay.mobile.framework.service.ext.ExternalService:
// base of a service the framework creates and registers under its interface name.
package com.alipay.mobile.framework.service.ext;

import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;

public abstract class ExternalService {
    private MicroApplicationContext microApplicationContext;

    /** Called by the framework when it registers the service. */
    public final void attachContext(MicroApplicationContext context) {
        this.microApplicationContext = context;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    public final void create(Bundle params) {
        onCreate(params);
    }

    public final void destroy(Bundle params) {
        onDestroy(params);
    }

    protected abstract void onCreate(Bundle params);

    protected abstract void onDestroy(Bundle params);
}
