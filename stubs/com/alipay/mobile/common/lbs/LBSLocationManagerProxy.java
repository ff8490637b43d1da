// Stand-in for the mPaaS class com.alipay.mobile.common.lbs.LBSLocationManagerProxy: location
// requests. Device stand-in: the host has no location provider, so every request fails (the
// listener gets onLocationFailed on the main thread).
package com.alipay.mobile.common.lbs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LBSLocationManagerProxy {
    /** No location provider on this device. */
    public static final int ERROR_NO_PROVIDER = -1;
    private static final LBSLocationManagerProxy INSTANCE = new LBSLocationManagerProxy();

    public static LBSLocationManagerProxy getInstance() {
        return INSTANCE;
    }

    public void doRequestLocationUpdates(Context context, boolean needAddress, final LBSLocationListener listener,
                                         long interval, long timeout, boolean once, String bizType,
                                         boolean useCache, String source) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationFailed(ERROR_NO_PROVIDER);
            }
        });
    }

    public void removeUpdates(Context context, LBSLocationListener listener) {
    }
}
