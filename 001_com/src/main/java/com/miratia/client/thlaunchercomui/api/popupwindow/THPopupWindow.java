package com.miratia.client.thlaunchercomui.api.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import razerdp.basepopup.BasePopupWindow;

/**
 * Base of the app's drop-down popups: subclasses give their content in onCreateContentView; the
 * popup opens below its anchor and fades in and out unless a subclass gives other animations.
 */
public abstract class THPopupWindow extends BasePopupWindow {

    private static final int ANIMATION_DURATION = 200;

    public THPopupWindow(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }
}
