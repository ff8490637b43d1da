/*
 * Draws a check mark as a stroked polyline in a square of side mRealSize and can reveal it from
 * its left end to its right over one pass of a ValueAnimator going from 0 to 1. initPath builds
 * the full polyline into a PathMeasure and stores its length. Each draw copies the leading
 * fraction mProgress of that length into mDstPath and strokes it. The animator's listener updates
 * mProgress and requests a redraw between start() and stop(), and nothing is drawn unless the
 * checked flag is set.
 */
package com.miratia.client.thcommonui.api.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.animation.LinearInterpolator;

public class TickDrawable extends Drawable {

    private static final int DEFAULT_DURATION = 300;

    private float mRealSize = 42;
    private float mPathLength; // 路径总长度
    /**
     * Fraction of the path shown, from 0 to 1. It stays 0 until an update or draw sets it, so a
     * checked mark that was never started and has animation enabled shows nothing.
     */
    private float mProgress; // 动画执行值
    private int mDuration = DEFAULT_DURATION;
    private boolean isChecked;
    private boolean animationEnable = true;

    private Paint mPaint;
    private Path mDstPath;
    private PathMeasure mPathMeasure;
    private ValueAnimator mAnimator;
    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener;

    public TickDrawable(@ColorInt int color) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        // The 3-pixel stroke is fixed; setSize does not change it.
        mPaint.setStrokeWidth(3F);

        mPathMeasure = new PathMeasure();
        initPath();

        // One linear pass per start() with no repeat, so the shown length grows evenly over the
        // 300 ms default.
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(mDuration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        };
    }

    public TickDrawable() {
        this(Color.RED);
    }

    private void initPath() {
        Path path = new Path();
        // The three points scale with size. For 42 they are (0, 27.3), (18.06, 42) and (42, 8.4):
        // a short stroke down-right, then a long one up-right.
        path.moveTo(0, 0.65F * mRealSize);
        path.lineTo(0.43F * mRealSize, mRealSize);
        path.lineTo(mRealSize, 0.2F * mRealSize);
        // forceClosed false keeps the length to the two open segments, about 23.29 + 41.26 = 64.54
        // for size 42.
        mPathMeasure.setPath(path, false);
        // The path and its length are built only here, from the current size.
        mPathLength = mPathMeasure.getLength();
        // A fresh destination drops any segment built for the old size.
        mDstPath = new Path();
    }

    public void setSize(float size) {
        this.mRealSize = size;
        // Rebuilds the path, its length and mDstPath, but requests no redraw.
        initPath();
    }

    public void setAnimationEnable(boolean animationEnable) {
        this.animationEnable = animationEnable;
        invalidateSelf();
    }

    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
        mAnimator.setDuration(this.mDuration);
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        invalidateSelf();
    }

    public void setChecked(boolean isChecked, boolean animationEnable) {
        this.isChecked = isChecked;
        // Both flags are set before the single invalidate, so the redraw sees them together.
        this.animationEnable = animationEnable;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (isChecked) {
            // Without animation the tick is drawn complete at once
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !animationEnable) {
                // This write persists: if animation is turned back on later, the full mark still
                // shows until start() delivers an update.
                mProgress = 1.0F;
            }
            // For example, size 42 and progress 0.5 give about 32.27. That is past the bend at
            // about 23.29, so the short stroke and part of the long one show.
            float stop = mPathLength * mProgress;
            // getSegment adds to mDstPath rather than replacing it, and startWithMoveTo true
            // begins the new piece with a moveTo.
            mPathMeasure.getSegment(0, stop, mDstPath, true);
            canvas.drawPath(mDstPath, mPaint);
        }
    }

    public void start() {
        // Below Lollipop nothing starts, and draw shows the full mark instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Starting from an empty path drops the segments that earlier draws added.
            mDstPath = new Path();
            mAnimator.addUpdateListener(mAnimatorUpdateListener);
            mAnimator.start();
        }
    }

    public void stop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAnimator.removeUpdateListener(mAnimatorUpdateListener);
            // end() jumps to the final value, but the listener is already gone, so mProgress keeps
            // what the last update set.
            mAnimator.end();
        }
    }

    public boolean isRunning() {
        // Reports the animator's own state, even below Lollipop where start() never runs it.
        return mAnimator.isRunning();
    }

    public boolean isChecked() {
        return isChecked;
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
    public int getIntrinsicWidth() {
        // Truncated: size 30.7 reports 30.
        return (int) mRealSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) mRealSize;
    }
}
