package com.miratia.client.thutils.api.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar color, translucency (immersion) and icon style, each applied only where the
 * platform supports it. The boolean results tell whether the change was made.
 */
public class StatusBarCompat {

    /**
     * Immersion (content drawn under a transparent status bar) needs Lollipop.
     */
    public static boolean isSupportStatusBarImmersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Sets the status bar to color (a color value, not a resource id).
     */
    public static boolean setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return false;
        }
        return setStatusBarColor(activity.getWindow(), color);
    }

    /**
     * Sets the status bar color, then dark icons when lightStatusBar is true (for light colors)
     * or light icons when false.
     */
    public static boolean setStatusBarColor(Window window, int color, boolean lightStatusBar) {
        boolean isSet = setStatusBarColor(window, color);
        if (isSet) {
            setLightStatusBar(window, lightStatusBar);
        }
        return isSet;
    }

    private static boolean setStatusBarColor(Window window, int color) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        return new StatusBarLollipopImpl().setStatusBarColor(window, color);
    }

    /**
     * translucent true lets the content draw under a transparent status bar; false gives the
     * space back to the status bar.
     */
    @TargetApi(21)
    public static boolean setTranslucent(Window window, boolean translucent) {
        if (window == null || !isSupportStatusBarImmersion()) {
            return false;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (translucent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decorView.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            decorView.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        return true;
    }

    /**
     * light true gives dark status bar icons and text (for a light background), false light
     * ones. Needs Marshmallow.
     */
    @TargetApi(23)
    public static boolean setLightStatusBar(Window window, boolean light) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * isColorWhite "1" (or "true") asks for white status bar text, anything else for dark text.
     */
    public static boolean setStatusBarTextStyle(Activity activity, String isColorWhite) {
        if (activity == null) {
            return false;
        }
        boolean white = "1".equals(isColorWhite) || "true".equals(isColorWhite);
        return setLightStatusBar(activity.getWindow(), !white);
    }

    /**
     * Hides the title and the status bar; must run before the activity's onCreate sets content.
     */
    public static void setFullScreenBeforeOnCreate(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
