package com.miratia.client.thcommonui.api.guide;

import android.content.Context;

import com.miratia.client.thutils.api.ScreenUtil;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getInstance().getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil.getInstance().getScreenHeight(context);
    }

    /**
     * Height of the system status bar, 0 when the system does not give one.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
