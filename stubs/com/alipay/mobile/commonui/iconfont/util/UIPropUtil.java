// Stand-in for mPaaS commonui's com.alipay.mobile.commonui.iconfont.util.UIPropUtil: turns the
// colour and size strings of icon-font properties into Android values.
package com.alipay.mobile.commonui.iconfont.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class UIPropUtil {

    /**
     * "#RGB", "#RRGGBB", "#AARRGGBB" or the same in hex with "0x" or no prefix. Returns -1 (unset)
     * for an empty or unreadable value.
     */
    public static int getColorByValue(String value) {
        if (value == null) {
            return -1;
        }
        String hex = value.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        } else if (hex.startsWith("0x") || hex.startsWith("0X")) {
            hex = hex.substring(2);
        }
        if (hex.length() == 3) {
            StringBuilder sb = new StringBuilder(6);
            for (int i = 0; i < 3; i++) {
                sb.append(hex.charAt(i)).append(hex.charAt(i));
            }
            hex = sb.toString();
        }
        try {
            if (hex.length() == 6 || hex.length() == 8) {
                return Color.parseColor("#" + hex);
            }
        } catch (IllegalArgumentException e) {
            return -1;
        }
        return -1;
    }

    /**
     * Text colours for the view states: colors[0] normal, colors[1] pressed, colors[2] (if given)
     * disabled.
     */
    public static ColorStateList genTextSelector(Context context, String[] colors) {
        if (colors == null || colors.length == 0) {
            return null;
        }
        int normal = getColorByValue(colors[0]);
        int pressed = colors.length > 1 ? getColorByValue(colors[1]) : normal;
        if (colors.length > 2) {
            int disabled = getColorByValue(colors[2]);
            return new ColorStateList(
                    new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                    new int[]{disabled, pressed, normal});
        }
        return new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{pressed, normal});
    }

    /**
     * A size such as "12", "12px", "12dp"/"12dip" or "12sp" in pixels; a bare number is taken as
     * dp. Throws NumberFormatException for an unreadable number.
     */
    public static float getPx(String size, Context context) {
        if (size == null) {
            throw new NumberFormatException("null size");
        }
        String s = size.trim().toLowerCase();
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        if (s.endsWith("px")) {
            unit = TypedValue.COMPLEX_UNIT_PX;
            s = s.substring(0, s.length() - 2);
        } else if (s.endsWith("dip")) {
            s = s.substring(0, s.length() - 3);
        } else if (s.endsWith("dp")) {
            s = s.substring(0, s.length() - 2);
        } else if (s.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
            s = s.substring(0, s.length() - 2);
        }
        float value = Float.parseFloat(s.trim());
        DisplayMetrics metrics = context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        return TypedValue.applyDimension(unit, value, metrics);
    }
}
