/*
 * Keeps one lazily created instance in a volatile field, built under a class lock with a second
 * null check, and offers a shake animation for views.
 */
package com.miratia.client.thcommonui.api.anim;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Shared view animations.
 */
public class AnimHelper {

    private static volatile AnimHelper instance;

    private AnimHelper() {
    }

    public static AnimHelper getInstance() {
        if (instance == null) {
            synchronized (AnimHelper.class) {
                if (instance == null) {
                    instance = new AnimHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Shakes the view sideways a few times, to draw attention to an error message.
     */
    public void startErrorAlerAnim(View view) {
        if (view == null) {
            return;
        }
        // A travel of 10 dp, converted to px so the shake looks the same at every density.
        float distance = 10 * view.getResources().getDisplayMetrics().density;
        TranslateAnimation shake = new TranslateAnimation(0, distance, 0, 0);
        shake.setDuration(500);
        // Runs the translation back and forth four times within the 500 ms.
        shake.setInterpolator(new CycleInterpolator(4));
        // Clears any running animation so a repeated call restarts the shake.
        view.clearAnimation();
        view.startAnimation(shake);
    }
}
