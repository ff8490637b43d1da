/*
 * A progress bar that moves to a new value by animating through the values in between, reporting
 * start, each step and end to an optional listener. A single ValueAnimator, built in the
 * constructor, drives the bar through the superclass setter. The public setProgress and setMax are
 * ignored while the isAnimating flag is set; the animator's start sets it, and its end or
 * cancelAnimation clears it. The bar's look comes from a two-layer drawable, a rounded track under
 * a left-clipped rounded fill, which is rebuilt whenever the colour or corner radius changes.
 */
package com.miratia.client.property.yuebao.widget;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.ProgressBar;

public class AnimateProgressBar extends ProgressBar {
    private static final String TAG = AnimateProgressBar.class.getName();
    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#2F78EC");
    private static final int DEFAULT_PROGRESS_BACKGROUND_COLOR = Color.parseColor("#772F78EC");
    private static final long DEFAULT_DURATION = 1000;
    private static final float DEFAULT_CORNER_RADIUS = 60;

    private ValueAnimator mProgressAnimator;
    /**
     * True from the animator's start callback until its end callback or cancelAnimation. While
     * true it blocks new animations and outside setProgress or setMax calls.
     */
    private boolean isAnimating = false;
    private AnimateProgressListener mAnimateProgressListener;
    private int progressColor = DEFAULT_PROGRESS_COLOR;
    private int backgroundColor = DEFAULT_PROGRESS_BACKGROUND_COLOR;
    private float cornerRadius = DEFAULT_CORNER_RADIUS;

    public AnimateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The animator exists before any caller can reach the duration, delay or interpolator
        // setters, which use it without a null check.
        setUpAnimator();
        setUpProgressDrawable();
    }

    public AnimateProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimateProgressBar(Context context) {
        this(context, null);
    }

    private void setUpAnimator() {
        mProgressAnimator = new ValueAnimator();
        mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Calls the superclass setter, because this class's own setProgress returns early
                // while isAnimating is true and would freeze the bar during the animation.
                AnimateProgressBar.super.setProgress((Integer) animation.getAnimatedValue());

                //在动画进行中的回调,查找百分比
                if (mAnimateProgressListener != null) {
                    mAnimateProgressListener.onAnimationProgress(getProgress());
                }
            }
        });
        mProgressAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The flag is raised here rather than in setProgressWithAnim, so it follows the
                // animator's own state. getProgress here still reads the start value.
                isAnimating = true;
                if (mAnimateProgressListener != null) {
                    mAnimateProgressListener.onAnimationStart(getProgress(), getMax());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                if (mAnimateProgressListener != null) {
                    mAnimateProgressListener.onAnimationEnd(getProgress(), getMax());
                }
            }
        });

        mProgressAnimator.setDuration(DEFAULT_DURATION);
    }

    /**
     * ProgressBar sets the level of the layer with id progress in proportion to progress over max,
     * and the ClipDrawable shows that share of the fill from the left edge. With max 100 and
     * progress 30, the left 30% of the fill shows over the track.
     */
    private void setUpProgressDrawable() {
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable1.setColor(progressColor);
        gradientDrawable1.setCornerRadius(cornerRadius);
        ClipDrawable clipDrawable = new ClipDrawable(gradientDrawable1, Gravity.LEFT,
                ClipDrawable.HORIZONTAL);

        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setColor(backgroundColor);
        gradientDrawable2.setCornerRadius(cornerRadius);

        Drawable[] progressDrawArrays = {
                gradientDrawable2,
                clipDrawable
        };

        LayerDrawable layerDrawable = new LayerDrawable(progressDrawArrays);
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        super.setProgressDrawable(layerDrawable);
    }

    /**
     * 设置进度条进度,以动画的形式
     *
     * @param progress 进度条进度
     */
    public void setProgressWithAnim(int progress) {
        // A call made while an animation runs is dropped with a warning, not queued.
        if (isAnimating) {
            Log.w(TAG, "now is animating. cant override animator");
            return;
        }
        //动画未初始化时先初始化,避免出现Null异常
        if (mProgressAnimator == null) {
            setUpAnimator();
        }

        // Animates from whatever is shown now to the new value, so a move from 20 to 80 passes
        // through each integer between them over the set duration.
        mProgressAnimator.setIntValues(getProgress(), progress);
        mProgressAnimator.start();
    }

    /**
     * Returns without effect while animating, so an outside update cannot fight the animator. The
     * value is not stored for later.
     */
    @Override
    public synchronized void setProgress(int progress) {
        if (isAnimating) {
            return;
        }
        super.setProgress(progress);
    }

    public void cancelAnimation() {
        if (!isAnimating) {
            Log.w(TAG, "now is no animating.");
            return;
        }
        if (mProgressAnimator != null) {
            // Cancelling a running animator also delivers its end callback, so the listener's
            // onAnimationEnd still fires. The flag is cleared here as well.
            mProgressAnimator.cancel();
        }
        isAnimating = false;
    }

    @Override
    public synchronized void setMax(int max) {
        if (isAnimating) {
            return;
        }
        super.setMax(max);
    }

    public long getAnimDuration() {
        return mProgressAnimator.getDuration();
    }

    public void setAnimDuration(long duration) {
        mProgressAnimator.setDuration(duration);
    }

    public void setStartDelay(long startDelay) {
        mProgressAnimator.setStartDelay(startDelay);
    }

    public void setAnimInterpolator(@NonNull TimeInterpolator value) {
        mProgressAnimator.setInterpolator(value);
    }

    public void setAnimateProgressListener(AnimateProgressListener mAnimateProgressListener) {
        this.mAnimateProgressListener = mAnimateProgressListener;
    }

    /**
     * 设置进度条颜色
     *
     * @param progressColor 进度条颜色
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        setUpProgressDrawable();
    }

    /**
     * 设置进度条背景颜色
     */
    @Override
    public void setBackgroundColor(int color) {
        // Overrides the View method: it changes the track layer's colour rather than the view's
        // background, and it rebuilds the whole drawable.
        this.backgroundColor = color;
        setUpProgressDrawable();
    }

    /**
     * 设置进度条，背景的圆角
     *
     * @param radius 数值越大，越接近圆形
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        setUpProgressDrawable();
    }

    /**
     * Stops the animator when the view leaves the window, so progress updates stop arriving for a
     * detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
    }

    /**
     * 进度条动画监听
     */
    public interface AnimateProgressListener {
        /**
         * 进度条开始动画
         */
        void onAnimationStart(int progress, int totalProgress);

        /**
         * 进度条配置动画进行中的回调
         *
         * @param progress 当前进度
         */
        void onAnimationProgress(int progress);

        /**
         * 进度条配置动画结束的回调
         *
         * @param progress 当前进度
         */
        void onAnimationEnd(int progress, int totalProgress);
    }

    /**
     * Lets the listener above implement only start and end; cancel and repeat do nothing.
     */
    private abstract class SimpleAnimatorListener implements Animator.AnimatorListener {
        @Override
        public abstract void onAnimationStart(Animator animation);

        @Override
        public abstract void onAnimationEnd(Animator animation);

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
