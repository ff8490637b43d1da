package com.miratia.client.thcommonui.api.progressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.miratia.client.thcommonui.api.R;

/**
 * Horizontal progress bar: a track in the background colour filled from the left in the progress
 * colour. showAnimator fills it evenly over the given time, e.g. along a playing voice clip, and
 * stopAnimation empties it again. Max, progress and both colours may be set with the ProgressView
 * attributes.
 */
public class MiratiaProgressView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max;
    private float progress;
    private ValueAnimator animator;

    public MiratiaProgressView(Context context) {
        this(context, null);
    }

    public MiratiaProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiratiaProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyleAttr, 0);
        max = Math.max(1, a.getInt(R.styleable.ProgressView_max, 100));
        progress = Math.max(0, Math.min(max, a.getInt(R.styleable.ProgressView_progress, 0)));
        backgroundPaint.setColor(a.getColor(R.styleable.ProgressView_backgroundColor, 0xFFEEEEEE));
        progressPaint.setColor(a.getColor(R.styleable.ProgressView_progressColor, 0xFF3F7BFF));
        a.recycle();
    }

    /**
     * Colour of the empty track.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * Fills the bar from empty to full over the given milliseconds.
     */
    public void showAnimator(int duration) {
        stopAnimator();
        animator = ValueAnimator.ofFloat(0, max);
        animator.setDuration(Math.max(0, duration));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Stops the filling and empties the bar.
     */
    public void stopAnimation() {
        stopAnimator();
        progress = 0;
        invalidate();
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, top, right, bottom, backgroundPaint);
        float filled = left + (right - left) * (progress / max);
        canvas.drawRect(left, top, filled, bottom, progressPaint);
    }
}
