// Stand-in for the mPaaS analytics adapter com.mpaas.mas.adapter.api.MPTracker: page lifecycle
// tracking. Plain no-effect stand-in.
package com.mpaas.mas.adapter.api;

import android.app.Activity;

public class MPTracker {

    public static void onActivityCreate(Activity activity) {
    }

    public static void onActivityResume(Activity activity) {
    }

    public static void onActivityPause(Activity activity) {
    }

    public static void onActivityDestroy(Activity activity) {
    }

    public static void onActivityWindowFocusChanged(Activity activity, boolean hasFocus) {
    }
}
