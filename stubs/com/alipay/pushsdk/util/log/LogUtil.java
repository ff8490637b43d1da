// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.util.log.LogUtil: the push SDK's log,
// written to android.util.Log under the tag "mPush" (or the tag given).
package com.alipay.pushsdk.util.log;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "mPush";

    private LogUtil() {
    }

    public static String makeLogTag(String name) {
        return TAG + "." + name;
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }
}
