package com.miratia.client.thutils.api.statusbar;

import android.content.Context;
import android.content.res.Resources;

public class StatusBarTools {

    /**
     * Height of the system status bar in pixels, read from the platform dimension
     * "status_bar_height"; 0 when the platform does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
