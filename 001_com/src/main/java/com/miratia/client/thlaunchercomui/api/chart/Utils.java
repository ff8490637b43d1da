package com.miratia.client.thlaunchercomui.api.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Measuring helpers of the pie chart: dp/px conversion from the display metrics given to init
 * (the system's until then), text sizes and angle normalisation.
 */
public abstract class Utils {

    private static DisplayMetrics mMetrics;

    private static final Rect mCalcTextHeightRect = new Rect();

    private static final Paint.FontMetrics mFontMetrics = new Paint.FontMetrics();

    public static void init(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        return mMetrics != null ? mMetrics : Resources.getSystem().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return dp * metrics().density;
    }

    public static float convertPixelsToDp(float px) {
        return px / metrics().density;
    }

    public static int calcTextWidth(Paint paint, String demoText) {
        return (int) paint.measureText(demoText);
    }

    public static int calcTextHeight(Paint paint, String demoText) {
        Rect r = mCalcTextHeightRect;
        r.set(0, 0, 0, 0);
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }

    /**
     * Height of one line of text drawn with paint (ascent plus descent).
     */
    public static float getLineHeight(Paint paint) {
        paint.getFontMetrics(mFontMetrics);
        return mFontMetrics.descent - mFontMetrics.ascent;
    }

    /**
     * The angle brought into [0, 360).
     */
    public static float getNormalizedAngle(float angle) {
        while (angle < 0f) {
            angle += 360f;
        }
        return angle % 360f;
    }
}
