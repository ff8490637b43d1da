// Stand-in for the mPaaS commonui class com.alipay.mobile.commonui.iconfont.util.UIPropUtil: turns
// the icon-font colour and size strings into values: "#RRGGBB" / "#AARRGGBB" colours, a
// ";"-separated "normal;pressed[;disabled]" colour list into a ColorStateList, and sizes with a
// px, dp/dip or sp unit (no unit: dp) into pixels.
package com.alipay.mobile.commonui.iconfont.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;

public final class UIPropUtil {

    private UIPropUtil() {
    }

    /** The colour, or -1 when the value is not a colour. */
    public static int getColorByValue(String value) {
        if (value == null) {
            return -1;
        }
        String color = value.trim();
        if (color.startsWith("0x") || color.startsWith("0X")) {
            color = "#" + color.substring(2);
        } else if (!color.startsWith("#")) {
            color = "#" + color;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }

    /** colors[0] normal, colors[1] pressed, colors[2] (optional) disabled. */
    public static ColorStateList genTextSelector(Context context, String[] colors) {
        if (colors == null || colors.length == 0) {
            return null;
        }
        int normal = getColorByValue(colors[0]);
        int pressed = colors.length > 1 ? getColorByValue(colors[1]) : normal;
        if (colors.length > 2) {
            int disabled = getColorByValue(colors[2]);
            return new ColorStateList(new int[][]{
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{android.R.attr.state_pressed},
                    new int[]{}},
                    new int[]{disabled, pressed, normal});
        }
        return new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{}},
                new int[]{pressed, normal});
    }

    /** The size in pixels; throws NumberFormatException when it is not a number with a known unit. */
    public static float getPx(String size, Context context) {
        if (size == null) {
            throw new NumberFormatException("null size");
        }
        String value = size.trim().toLowerCase(java.util.Locale.US);
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        if (value.endsWith("px")) {
            unit = TypedValue.COMPLEX_UNIT_PX;
            value = value.substring(0, value.length() - 2);
        } else if (value.endsWith("dip")) {
            value = value.substring(0, value.length() - 3);
        } else if (value.endsWith("dp")) {
            value = value.substring(0, value.length() - 2);
        } else if (value.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
            value = value.substring(0, value.length() - 2);
        }
        float number = Float.parseFloat(value.trim());
        if (context == null) {
            return number;
        }
        return TypedValue.applyDimension(unit, number, context.getResources().getDisplayMetrics());
    }
}
