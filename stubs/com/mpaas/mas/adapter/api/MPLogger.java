// Stand-in for the mPaaS analytics adapter com.mpaas.mas.adapter.api.MPLogger: launch, login and
// upload reports. Plain no-effect stand-in (reports go to android.util.Log only).
package com.mpaas.mas.adapter.api;

import android.app.Activity;
import android.util.Log;

public class MPLogger {
    private static final String TAG = "MPLogger";

    public static void enableAutoLog() {
    }

    public static void reportClientLaunch() {
        Log.i(TAG, "clientLaunch");
    }

    public static void reportLaunchTime(Activity activity) {
        Log.i(TAG, "launchTime " + activity.getClass().getName());
    }

    public static void reportUserLogin(String userId) {
        Log.i(TAG, "userLogin " + userId);
    }

    public static void setUserId(String userId) {
    }

    public static void uploadAll() {
    }
}
