package com.valvoza.shop.webcore.util;

import android.app.Activity;
import android.content.Context;

/**
 * View helpers for the page container.
 */
public class ThreadUtils {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * The activity that owns the window content: an activity embedded in another (an activity
     * group) hands on to its outermost parent.
     */
    public static Activity getActivityHost(Activity activity) {
        Activity host = activity;
        while (host.getParent() != null) {
            host = host.getParent();
        }
        return host;
    }
}
