// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.thirdparty.vivo.VivoPushManager: the vivo
// push channel. The vivo push SDK is not part of this build, so push is never supported.
package com.alipay.pushsdk.thirdparty.vivo;

import android.content.Context;

public final class VivoPushManager {

    private static VivoPushManager sInstance;

    private final Context context;

    private VivoPushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VivoPushManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VivoPushManager(context);
        }
        return sInstance;
    }

    public boolean isPushSupported() {
        return false;
    }
}
