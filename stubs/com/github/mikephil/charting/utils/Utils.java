// Stand-in for MPAndroidChart 3.0.0-beta1 com.github.mikephil.charting.utils.Utils: the dp to pixel
// conversion the chart stand-ins use for sizes given in dp.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
