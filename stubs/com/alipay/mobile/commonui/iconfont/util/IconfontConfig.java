// Stand-in for the mPaaS commonui class com.alipay.mobile.commonui.iconfont.util.IconfontConfig: the
// application context the icon-font code resolves colours and sizes with; IconfontManager sets it.
package com.alipay.mobile.commonui.iconfont.util;

import android.content.Context;

public final class IconfontConfig {

    private static volatile Context sContext;

    private IconfontConfig() {
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
