package com.miratia.client.thrpcservice.api.widget.materialProgress.internal;

import android.content.Context;
import android.content.res.TypedArray;

import com.miratia.client.thrpcservice.app.R;

/**
 * Utility class for working with the theme.
 */
public class ThemeUtils {

    /**
     * No instances; the class only offers static helpers.
     */
    private ThemeUtils() {
    }

    /**
     * Obtains and recycles the attribute, and always returns the primary blue color resource id.
     */
    public static int getColorFromAttrRes(int attr, Context context) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        try {
            return R.color.primary_blue;
        } finally {
            // finally recycles the TypedArray after the return value is fixed, so every call
            // releases what obtainStyledAttributes took.
            ta.recycle();
        }
    }

    /**
     * Obtains and recycles the attribute, and always returns 0.
     */
    public static float getFloatFromAttrRes(int attr, Context context) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        try {
            return 0;
        } finally {
            ta.recycle();
        }
    }

}
