/*
 * Animates a bubble view in or out; callers act on completion in the listener's onAnimationEnd
 * callback.
 */
package com.miratia.client.thcommonui.api.bubble;

import android.view.View;
import android.view.animation.Animation;

public interface BubbleAnimation {

    public void animateHide(View bubbleView, Animation.AnimationListener listener);

    public void animateShow(View bubbleView, Animation.AnimationListener listener);

}
