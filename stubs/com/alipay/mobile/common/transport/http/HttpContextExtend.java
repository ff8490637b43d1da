// Stand-in for the mPaaS transport class com.alipay.mobile.common.transport.http.HttpContextExtend:
// the transport's per-process HTTP context, created once (only on devices below API 21).
package com.alipay.mobile.common.transport.http;

import android.content.Context;

public class HttpContextExtend {
    private static HttpContextExtend instance;
    private final Context context;

    private HttpContextExtend(Context context) {
        this.context = context;
    }

    public static synchronized HttpContextExtend createInstance(Context context) {
        if (instance == null) {
            instance = new HttpContextExtend(context);
        }
        return instance;
    }
}
