/*
 * Animates the view's own layout height between zero and the tallest height it has had, so one
 * call collapses or expands it. onSizeChanged records the largest height seen, onDraw shifts the
 * text up in proportion to the height that is missing, and switchShrink runs a decelerating
 * ValueAnimator that rewrites the layout height on each frame.
 */
package com.miratia.client.fund.api.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ShrinkTextView extends MiratiaTextView {

    /**
     * Largest height reported to onSizeChanged; it only grows, and it is the target when
     * expanding. If the view never had a size it stays 0.
     */
    private int maxHeight;
    private int duration = 500;
    private ValueAnimator displayAnimator;

    public ShrinkTextView(Context context) {
        super(context);
    }

    public ShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > maxHeight)
            maxHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The upward shift is 60% of the missing height. For example, maxHeight 100 and height 40
        // give a translate of -36 px.
        canvas.translate(0, 0 - (0.6f * (maxHeight - getHeight())));
        super.onDraw(canvas);
    }

    /**
     * A visible height collapses to 0 and a zero height expands to maxHeight. A running animator
     * is cancelled first so two animators do not write the same layout params.
     */
    public void switchShrink() {
        if (displayAnimator != null && displayAnimator.isRunning()) {
            displayAnimator.cancel();
        }
        int height = getHeight();
        if (height > 0)
            displayAnimator = startZoomAnim(height, 0);
        else
            displayAnimator = startZoomAnim(height, maxHeight);
    }

    private ValueAnimator startValAnim(int startVal, int endVal, ValueAnimator.AnimatorUpdateListener updateListener, long duration) {
        ValueAnimator result = ValueAnimator.ofInt(startVal, endVal);
        result.setDuration(duration);
        result.setInterpolator(new DecelerateInterpolator());
        result.addUpdateListener(updateListener);
        result.start();
        return result;
    }

    private <V extends View> ValueAnimator startZoomAnim(int fromVal, int toVal) {

        return startValAnim(fromVal, toVal, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                // The animated Integer is read back through its string form. This needs layout
                // params to be set already.
                lp.height = Integer.valueOf(animation.getAnimatedValue().toString());
                setLayoutParams(lp);
            }
        }, duration);
    }
}
