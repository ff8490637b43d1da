/*
 * Holds one shared sans-serif typeface in a static field, created on the first call and returned
 * on every later call.
 */
package com.miratia.client.thutils.api;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface the app's text widgets share, created once.
 */
public class FontsUtils {

    private static final String NORMAL_FAMILY = "sans-serif";

    private static Typeface sNormalTypeface;

    /**
     * Synchronized so that first calls from several threads store a single typeface; the context
     * argument is not read.
     */
    public static synchronized Typeface getNormalTypeface(Context context) {
        if (sNormalTypeface == null) {
            sNormalTypeface = Typeface.create(NORMAL_FAMILY, Typeface.NORMAL);
        }
        return sNormalTypeface;
    }
}
