/*
 * Fades a view in from fully transparent to opaque, or out from opaque to transparent, over a set
 * duration. The caller's listener receives the animation's events.
 */
package com.miratia.client.thcommonui.api.bubble;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fade in and Fade out Bubble animation.
 */
public class FadeBubbleAnimation implements BubbleAnimation {

  /**
   * 400 ms, kept by the no-argument constructor.
   */
  private long fadeDuration = 400;

  public FadeBubbleAnimation() {
  }

  public FadeBubbleAnimation(long fadeDuration) {
    this.fadeDuration = fadeDuration;
  }

  @Override
  public void animateShow(View view, Animation.AnimationListener listener) {
    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
    alphaAnimation.setDuration(fadeDuration);
    alphaAnimation.setAnimationListener(listener);
    view.startAnimation(alphaAnimation);
  }

  @Override
  public void animateHide(View view, Animation.AnimationListener listener) {
    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
    alphaAnimation.setDuration(fadeDuration);
    alphaAnimation.setAnimationListener(listener);
    // fillAfter is not set, so after the fade-out ends the view draws at full opacity again unless
    // the listener hides it.
    view.startAnimation(alphaAnimation);
  }
}
