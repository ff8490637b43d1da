// Stand-in for the mPaaS Nebula class com.alipay.mobile.nebula.util.H5Log: the H5 container's log,
// written to android.util.Log.
package com.alipay.mobile.nebula.util;

import android.util.Log;

public class H5Log {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }
}
