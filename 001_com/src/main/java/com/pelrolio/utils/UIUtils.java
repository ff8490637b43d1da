/*
 * Maps a scroll progress value to colors that blend between two fixed RGB endpoints, for
 * backgrounds, icons and badges, and tints a drawable with one color. Each color method adds a
 * fixed per-channel delta times progress to a start color. Progress 0 gives the start color and 1
 * gives the end color. Progress is not clamped, and the int cast truncates.
 */
package com.pelrolio.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * @describe 资产页的一些UI工具类，设置颜色
 */
public class UIUtils {

    /**
     * 设置背景色
     * 255,255,255 --> 210,50,40
     */
    public static int getBackgroundColor(float progress) {
        // Example: progress 0.5 gives (232, 152, 147), because 255 - 22.5 = 232.5 truncates to
        // 232.
        return Color.rgb(
                (int) (255 - 45 * progress),
                (int) (255 - 205 * progress),
                (int) (255 - 215 * progress));
    }

    /**
     * 设置图标颜色
     * 33,38,52--> 255,255,255
     */
    public static int getImageDrawableColor(float progress) {
        return Color.rgb(
                (int) (33 + 222 * progress),
                (int) (38 + 217 * progress),
                (int) (52 + 203 * progress));
    }

    /**
     * 设置新背景颜色
     * 246,43,68 --->  255,255,255
     */
    public static int getBadgeBackgroundColor(float progress) {
        // At progress 1 every channel sums to exactly 255, so the badge ends white.
        return Color.rgb(
                (int) (246 + 9 * progress),
                (int) (43 + 212 * progress),
                (int) (68 + 187 * progress));
    }

    /**
     * 设置新文字颜色
     * 255,255,255 ---> 246,43,68
     */
    public static int getBadgeTextColor(float progress) {
        return Color.rgb(
                (int) (255 - 9 * progress),
                (int) (255 - 212 * progress),
                (int) (255 - 187 * progress));
    }

    public static Drawable getTintDrawable(Drawable drawable, int color) {
        // Wrapping through DrawableCompat lets the tint apply on every API level the support
        // library covers.
        Drawable wrap = DrawableCompat.wrap(drawable);
        // A single-color ColorStateList gives every drawable state the same tint.
        DrawableCompat.setTintList(wrap, ColorStateList.valueOf(color));
        return wrap;
    }
}
