/*
 * Draws a spinner of twelve rounded bars around the centre of a square whose side is twice the
 * radius, each bar fainter than the one before, and moves it by stepping which position holds the
 * brightest bar. A ValueAnimator counts 0 to 12 over and over. Once start() registers this
 * drawable as its update listener, each update stores the count in mIndex and asks for a redraw.
 * Nothing is drawn unless setLoading(true) is in effect, so visibility and the animator are
 * controlled separately.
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

public class LoadingDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {

    private static final int DEFAULT_DURATION = 800;

    private float mRadius = 21;// 一半的默认大小
    /**
     * Derived from the radius; with the default radius: 21 / 5 = 4.2.
     */
    private float mWidth = mRadius / 5;// 振子宽度

    private static final int COUNT = 12;// 振子的个数
    /**
     * Position of the brightest bar; draw turns the canvas by mIndex × 30 degrees, so 12 and 0
     * look the same.
     */
    private int mIndex = 0;// 动画开始的振子索引
    private int mDuration = DEFAULT_DURATION;// 动画时长

    private boolean isLoading;// 是否在加载中

    private Paint mPaint;
    private RectF mRectF;
    private ValueAnimator mAnimator;
    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener;

    public LoadingDrawable() {
        // One bar centred on x = mRadius, from the top edge down to half the radius; with radius
        // 21 it spans 18.9..23.1 across and 0..10.5 down. setSize rebuilds it for the new radius.
        mRectF = new RectF(mRadius - mWidth / 2, 0, mRadius + mWidth / 2, mRadius / 2);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);

        // mIndex is 0 here, so each cycle goes through all 12 positions. The interpolator is
        // linear and the animator repeats forever, so the spinner steps at an even rate, one full
        // turn per duration.
        mAnimator = ValueAnimator.ofInt(mIndex, COUNT);
        mAnimator.setDuration(mDuration);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
    }

    public void setSize(float size) {
        // size is the full side. Size 50 gives radius 25 and width 5, so the bar spans 22.5..27.5
        // across and 0..12.5 down. No redraw is requested here.
        this.mRadius = size / 2;
        this.mWidth = mRadius / 5;
        mRectF.set(mRadius - mWidth / 2, 0, mRadius + mWidth / 2, mRadius / 2);
    }

    /**
     * 设置动画时间
     *
     * @param mDuration 时间
     */
    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
        // Only the timing changes; the animator still counts over 0..12.
        mAnimator.setDuration(this.mDuration);
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        invalidateSelf();
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        this.mAnimatorUpdateListener = listener;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The animator may run while this is false; draw then leaves the canvas untouched.
        if (isLoading) {
            int saveCount = canvas.save();
            // The integer maths is exact because 360 divides by 12: mIndex 5 gives 150 degrees
            // about the centre (mRadius, mRadius).
            canvas.rotate(mIndex * 360 / COUNT, mRadius, mRadius);

            // Each pass draws one bar at the top of the current rotation and then turns 30 degrees
            // clockwise. Bar i therefore lands at (mIndex + i) × 30 degrees with alpha 255 - 20 ×
            // i: 255 for the first bar, 35 for the twelfth.
            for (int i = 0; i < COUNT; i++) {
                mPaint.setAlpha(255 - 20 * i);
                canvas.drawRoundRect(mRectF, 10, 10, mPaint);
                canvas.rotate(360F / COUNT, mRadius, mRadius);
            }
            // Undoes all thirteen rotations, so later drawing on the same canvas is not turned.
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator was built with ofInt, so the value is an Integer in 0..12.
        mIndex = (int) animator.getAnimatedValue();
        invalidateSelf();
        // The outside listener is called only below Lollipop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && mAnimatorUpdateListener != null) {
            mAnimatorUpdateListener.onAnimationUpdate(animator);
        }
    }

    public void start() {
        // stop() removes this listener, so updates reach onAnimationUpdate only between start()
        // and stop().
        mAnimator.addUpdateListener(this);
        mAnimator.start();
    }

    public void stop() {
        mAnimator.removeUpdateListener(this);
        // end() jumps to the final value, but the listener is already removed, so mIndex keeps its
        // last value.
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

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        // The side is twice the radius, truncated: 42 by default, and setSize(43.5) gives 43.
        return (int) (mRadius * 2);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (mRadius * 2);
    }
}
