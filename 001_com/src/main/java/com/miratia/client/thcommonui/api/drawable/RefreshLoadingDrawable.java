/*
 * Draws a refresh ring: a full circle in the background colour with a three-quarter arc in the
 * foreground colour over it, the whole turned by mDegrees about the centre. start() attaches an
 * inner listener to a ValueAnimator that counts 0 to 360 repeatedly; each update writes the value
 * to mDegrees and asks for a redraw. stop() detaches that listener, puts the angle back to 0 and
 * halts the animator. Drawing happens only while setLoading(true) is in effect, whether or not the
 * animator runs.
 */
package com.miratia.client.thcommonui.api.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.animation.LinearInterpolator;

public class RefreshLoadingDrawable extends Drawable {
    private static final int DEFAULT_DURATION = 600;// 默认动画时长
    private static final int DEFAULT_BACK_COLOR = Color.parseColor("#BCBFC4");// 默认的背景颜色
    private static final int DEFAULT_FORE_COLOR = Color.parseColor("#D23228");// 默认的前景颜色

    private float mRadius = 21;// 一半的默认大小
    private int mStrokeWidth = 5;// 画笔宽度
    private int mDegrees = 0;// 动画开始的角度
    private int mDuration = DEFAULT_DURATION;// 动画时长

    private int mBackColor = DEFAULT_BACK_COLOR;// 背景色
    private int mForeColor = DEFAULT_FORE_COLOR;// 前景色

    private boolean isLoading;// 是否在加载中

    private Paint mPaint;
    private RectF mRectF;
    private ValueAnimator mAnimator;
    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener;

    public RefreshLoadingDrawable() {
        // The stroke is centred on the rectangle's edge, so insetting by the full stroke width
        // keeps it inside the square. With radius 21 and stroke 5 this gives 5,5 to 37,37: the
        // ring has diameter 32 and its outer edge spans 2.5..39.5.
        mRectF = new RectF(mStrokeWidth, mStrokeWidth, 2 * mRadius - mStrokeWidth, 2 * mRadius - mStrokeWidth);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // mDegrees is 0 here, so each cycle is one full turn per duration, 600 ms by default.
        mAnimator = ValueAnimator.ofInt(mDegrees, 360);
        mAnimator.setDuration(mDuration);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());

        mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator was built with ofInt, so the value is an Integer in 0..360.
                mDegrees = (int) animation.getAnimatedValue();
                invalidateSelf();
            }
        };
    }

    public void setSize(float size) {
        this.mRadius = size / 2;
        // Only the radius changes and the stroke stays 5, so size 30 gives 5,5 to 25,25. No redraw
        // is requested.
        mRectF.set(mStrokeWidth, mStrokeWidth, 2 * mRadius - mStrokeWidth, 2 * mRadius - mStrokeWidth);
    }

    /**
     * 设置动画时间
     *
     * @param duration 时间
     */
    public void setDuration(int duration) {
        this.mDuration = duration;
        mAnimator.setDuration(this.mDuration);
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        invalidateSelf();
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void reset() {
        // If the listener is still attached, the next animator update overwrites this angle.
        mDegrees = 0;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (isLoading) {
            int saveCount = canvas.save();
            canvas.rotate(mDegrees, mRadius, mRadius);

            mPaint.setColor(mBackColor);
            // A 360-degree sweep starting from the top paints the whole ring in the background
            // colour before the foreground arc goes over it.
            canvas.drawArc(mRectF, 270, 360, false, mPaint);

            mPaint.setColor(mForeColor);
            // The arc runs clockwise from 3 o'clock round to 12 o'clock, which leaves the
            // top-right quarter in the background colour; the canvas rotation moves that gap
            // around.
            canvas.drawArc(mRectF, 0, 270, false, mPaint);
            canvas.restoreToCount(saveCount);
        }
    }

    public void start() {
        mAnimator.addUpdateListener(mAnimatorUpdateListener);
        mAnimator.start();
    }

    public void stop() {
        mAnimator.removeUpdateListener(mAnimatorUpdateListener);
        // The listener is removed before the reset, so no later update can overwrite the 0 angle.
        reset();
        // Animator.pause exists from KitKat on; older versions end the animator instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            mAnimator.pause();
        else
            mAnimator.end();
    }

    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    public void setPrimaryColors(int... colors) {
        // Needs at least two colours; null or fewer leave both unchanged, and any extras are
        // ignored. No redraw is requested, so the new colours show on the next draw.
        if (colors == null || colors.length < 2) return;
        mBackColor = colors[0];
        mForeColor = colors[1];
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        // Twice the radius, truncated: 42 by default.
        return (int) (mRadius * 2);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (mRadius * 2);
    }
}
