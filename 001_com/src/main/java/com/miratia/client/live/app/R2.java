/*
 * Holds the resource id constants of this package as compile-time ints, grouped in nested classes
 * by resource type. Each constant carries the support annotation for its type, so lint can flag an
 * id passed where another kind of resource is expected. The names match the color, dimen,
 * drawable, id and string groups in R. Unlike R, there is no attr or layout group, and the numbers
 * differ from R's. Within each group the values rise by one from the first constant in
 * alphabetical order, so adding or renaming a resource shifts the ids that follow it.
 */
package com.miratia.client.live.app;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

public final class R2 {
    /**
     * The color names here match R.color one for one, but the value of any name here must not be
     * mixed with R's value for the same name.
     */
    public static final class color {
        @ColorRes
        public static final int accent = 0x7f060001;
        /**
         *全局背景色
         */
        @ColorRes
        public static final int background = 0x7f060002;
        @ColorRes
        public static final int background_label = 0x7f060003;
        @ColorRes
        public static final int background_tip = 0x7f060004;
        @ColorRes
        public static final int divider = 0x7f060005;
        @ColorRes
        public static final int divider_bottom = 0x7f060006;
        @ColorRes
        public static final int divider_list = 0x7f060007;
        @ColorRes
        public static final int icons = 0x7f060008;
        @ColorRes
        public static final int primary = 0x7f060009;
        @ColorRes
        public static final int primary_light = 0x7f06000a;
        @ColorRes
        public static final int text_bg = 0x7f06000b;
        @ColorRes
        public static final int text_fall = 0x7f06000c;
        @ColorRes
        public static final int text_label = 0x7f06000d;
        @ColorRes
        public static final int text_primary = 0x7f06000e;
        @ColorRes
        public static final int text_rise = 0x7f06000f;
        @ColorRes
        public static final int text_secondary = 0x7f060010;
        @ColorRes
        public static final int text_secondary_light = 0x7f060011;
        @ColorRes
        public static final int white = 0x7f060012;
    }
    public static final class dimen {
        @DimenRes
        public static final int actionbar_size = 0x7f080001;
        /**
         * 列表间距
         */
        @DimenRes
        public static final int margin_16 = 0x7f080002;
        @DimenRes
        public static final int primary_large = 0x7f080003;
        @DimenRes
        public static final int primary_middle = 0x7f080004;
        @DimenRes
        public static final int primary_small = 0x7f080005;
        @DimenRes
        public static final int primary_xsmall = 0x7f080006;
        @DimenRes
        public static final int primary_xxsmall = 0x7f080007;
        @DimenRes
        public static final int primary_xxxlarge = 0x7f080008;
        @DimenRes
        public static final int secondary_large = 0x7f080009;
        @DimenRes
        public static final int secondary_middle = 0x7f08000a;
        @DimenRes
        public static final int unimportant_middle = 0x7f08000b;
        @DimenRes
        public static final int unimportant_small = 0x7f08000c;
    }
    /**
     * Only two drawables are listed, the back and share icons, matching R.drawable.
     */
    public static final class drawable {
        @DrawableRes
        public static final int ic_back_gray = 0x7f090001;
        @DrawableRes
        public static final int ic_share_gray = 0x7f090002;
    }
    /**
     * R numbers title_layout before back_iv, while here ids follow alphabetical order, so the same
     * name does not hold the same position in the two classes.
     */
    public static final class id {
        @IdRes
        public static final int back_iv = 0x7f0c0001;
        @IdRes
        public static final int share_iv = 0x7f0c0002;
        @IdRes
        public static final int title_layout = 0x7f0c0003;
        @IdRes
        public static final int title_tv = 0x7f0c0004;
        @IdRes
        public static final int web_container = 0x7f0c0005;
    }
    /**
     * R2 keeps only the one string, home; R's layout entry has no counterpart here.
     */
    public static final class string {
        @StringRes
        public static final int home = 0x7f150001;
    }
}
