/*
 * Base for indeterminate progress drawables driven by an array of Animators that subclasses must
 * assign before draw, start, stop or isRunning runs. start launches every animator once, and draw
 * invalidates itself while any animator has started, which asks for another frame after each one.
 * stop ends all the animators, so the redraw loop halts at the next draw.
 */
package com.miratia.client.thrpcservice.api.widget.materialProgress;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;

abstract class IndeterminateProgressDrawableBase extends ProgressDrawableBase implements Animatable {
    protected Animator[] mAnimators;

    public IndeterminateProgressDrawableBase(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Redraws continuously while animating; without this the drawable would freeze after one
        // frame.
        if (isStarted()) {
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        // Skips restarting when any animator has already started, so a second start call has no
        // effect.
        if (!isStarted()) {
            for (Animator animator: mAnimators) {
                animator.start();
            }
            invalidateSelf();
        }
    }

    /**
     * True as soon as one animator reports started, e.g. one started of three gives true.
     */
    private boolean isStarted() {
        boolean started = false;
        for (Animator animator: mAnimators) {
            if (animator.isStarted()) {
                started = true;
                break;
            }
        }
        return started;
    }

    @Override
    public void stop() {
        for (Animator animator: mAnimators) {
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        boolean running = false;
        for (Animator animator: mAnimators) {
            if (animator.isRunning()) {
                running = true;
                break;
            }
        }
        return running;
    }
}
