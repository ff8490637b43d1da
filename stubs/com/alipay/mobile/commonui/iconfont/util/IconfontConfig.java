// Stand-in for mPaaS commonui's com.alipay.mobile.commonui.iconfont.util.IconfontConfig: the
// application context the icon-font helpers work with (set when IconfontManager is first used).
package com.alipay.mobile.commonui.iconfont.util;

import android.content.Context;

public final class IconfontConfig {
    private static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        if (appContext != null) {
            context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        }
    }
}
