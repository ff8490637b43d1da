/*
 * Rotates the canvas by mRotateDegrees before the ImageView draws, while a self-posting runnable
 * adds 30 degrees each frame. updateSpinning starts or stops that runnable whenever attachment or
 * visibility changes. It removes pending posts first, so only one chain runs.
 */
package com.miratia.client.thcommonui.api.progressview.progresshud;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.miratia.client.thcommonui.api.R;

/**
 * Loading spinner: turns its image (by default the HUD spinner) a twelfth of a circle at a time
 * while it is attached and visible.
 */
public class SpinView extends ImageView implements Indeterminate {

    /**
     * Milliseconds per frame. Twelve frames of 30 degrees make one turn in about a second (996
     * ms).
     */
    private static final int FRAME_TIME = 83;

    private float mRotateDegrees;
    private int mFrameTime = FRAME_TIME;
    private boolean mNeedToUpdateView;
    private final Runnable mUpdateViewRunnable = new Runnable() {
        @Override
        public void run() {
            // The modulo keeps the angle within 0..330.
            mRotateDegrees = (mRotateDegrees + 30) % 360;
            invalidate();
            if (mNeedToUpdateView) {
                // Posts again only while spinning is wanted. Clearing the flag ends the chain at
                // the next frame at the latest.
                postDelayed(this, mFrameTime);
            }
        }
    };

    public SpinView(Context context) {
        super(context);
        init();
    }

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A src given in the layout is kept; otherwise the HUD spinner is shown.
        if (getDrawable() == null) {
            setImageResource(R.drawable.kprogresshud_spinner);
        }
    }

    @Override
    public void setAnimationSpeed(float scale) {
        if (scale > 0) {
            // A larger scale spins faster; for example, 2 gives 41 ms frames. Zero or negative
            // values are ignored.
            mFrameTime = (int) (FRAME_TIME / scale);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(mRotateDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
    }

    private void updateSpinning() {
        boolean spin = isAttachedToWindow() && getVisibility() == VISIBLE;
        // Acts only on a change, so repeated calls never add a second chain.
        if (spin != mNeedToUpdateView) {
            mNeedToUpdateView = spin;
            removeCallbacks(mUpdateViewRunnable);
            if (spin) {
                post(mUpdateViewRunnable);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateSpinning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared here so that a later attach sees a change and starts spinning again.
        mNeedToUpdateView = false;
        removeCallbacks(mUpdateViewRunnable);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateSpinning();
    }
}
