/*
 * Button that shows an animated LoadingDrawable left of its text while loading. The first
 * setLoading(true) builds the drawable, attaches it and registers a listener that redraws the
 * button on every animator frame. Later calls only start or stop it, and the drawable stays
 * attached after stopping. onDraw shifts the canvas to place drawable and text near the middle.
 */
package com.miratia.client.thcommonui.api.button;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import com.miratia.client.thcommonui.api.drawable.LoadingDrawable;

public class THLoadingButton extends THButton {

    private LoadingDrawable mLoadingDrawable;

    public THLoadingButton(Context context) {
        super(context);
    }

    public THLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public THLoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setLoading(boolean loading) {
        // false acts only when the drawable exists and is running; otherwise the call does
        // nothing.
        if (!loading && mLoadingDrawable != null && mLoadingDrawable.isRunning()) {
            mLoadingDrawable.stop();
            mLoadingDrawable.setLoading(false);
        } else if (loading) {
            // Setup happens once; later true calls reuse the same drawable and listener.
            if (mLoadingDrawable == null) {
                setGravity(Gravity.CENTER_VERTICAL);
                mLoadingDrawable = new LoadingDrawable();
                mLoadingDrawable.setBounds(0, 0, mLoadingDrawable.getMinimumWidth(), mLoadingDrawable.getMinimumHeight());
                setCompoundDrawablePadding(20);

                setCompoundDrawables(mLoadingDrawable, null, null, null);

                mLoadingDrawable.setAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Redraws on each animation frame so the drawable's changes reach the
                        // screen.
                        invalidate();
                    }
                });
            }
            mLoadingDrawable.setLoading(true);
            // Avoids restarting an animation that is already running.
            if (!mLoadingDrawable.isRunning()) {
                mLoadingDrawable.start();
            }
        }
    }


    /**
     * Reports whether the animation runs, not the drawable's loading flag.
     */
    public boolean isLoading() {
        if (mLoadingDrawable == null) {
            return false;
        } else {
            return mLoadingDrawable.isRunning();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getCompoundDrawables()[0];

        if (drawable != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawable.getIntrinsicWidth();
            // With three paddings the text ends up two paddings left of center, e.g. width 600,
            // text 200, padding 20, drawable 40 gives 200 - 60 - 40 = 100, and the text starts at
            // 160 instead of 200.
            canvas.translate((getWidth() - textWidth) / 2 - drawablePadding*3 - drawableWidth, 0);
        }

        super.onDraw(canvas);
    }
}
