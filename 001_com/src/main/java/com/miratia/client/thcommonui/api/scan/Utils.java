/*
 * Converts dp and sp to pixels and pixels to dp with the display's density, adding 0.5 before the
 * int cast to round to the nearest pixel.
 */
package com.miratia.client.thcommonui.api.scan;

import android.content.Context;

/**
 * Unit conversions for the scan views.
 */
public class Utils {

    private Utils() {
    }

    public static int dip2px(Context context, int dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: density 2.75 and 3dp give 8.25 + 0.5 = 8.75, cast to 8.
        return (int) (dipValue * density + 0.5f);
    }

    public static int px2dip(Context context, int pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }

    public static int sp2px(Context context, int spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }
}
