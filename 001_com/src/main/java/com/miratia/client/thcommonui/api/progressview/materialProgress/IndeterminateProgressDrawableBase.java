/*
 * Base for animated progress drawables that run the Animators held in mAnimators. Subclasses must
 * fill that array before start, stop or isRunning is called, because each of them loops over it.
 * While any animator is started, each draw call asks for another frame, so drawing repeats until
 * stop ends them all.
 */
package com.miratia.client.thcommonui.api.progressview.materialProgress;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

abstract class IndeterminateProgressDrawableBase
    extends ProgressDrawableBase implements Animatable {

  protected Animator[] mAnimators;

  public IndeterminateProgressDrawableBase(Context context) {
    super(context);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override public void draw(Canvas canvas) {
    super.draw(canvas);
    if (isStarted()) invalidateSelf();
  }

  @Override public void start() {
    // Returning early when any animator has already started keeps running animations from being
    // restarted partway through.
    if (isStarted()) return;
    for (Animator animator : mAnimators) animator.start();
    invalidateSelf();
  }

  private boolean isStarted() {
    boolean isStarted = false;
    for (Animator animator : mAnimators) {
      if (animator.isStarted()) {
        isStarted = true;
        break;
      }
    }
    return isStarted;
  }

  @Override public void stop() {
    for (Animator animator : mAnimators) animator.end();
  }

  @Override public boolean isRunning() {
    boolean isRunning = false;
    for (Animator animator : mAnimators) {
      if (animator.isRunning()) {
        isRunning = true;
        break;
      }
    }
    return isRunning;
  }
}
