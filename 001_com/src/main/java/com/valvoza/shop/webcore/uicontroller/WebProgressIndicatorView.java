/*
 * Draws the strip as a rectangle whose width is currentProgress percent of the view's width, and
 * moves it with value animators. One animator is kept at a time: start, setProgress and finish
 * cancel the running one before starting their own. The fade that finish chains after its move
 * ends in reset.
 */
package com.valvoza.shop.webcore.uicontroller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valvoza.shop.webcore.util.ThreadUtils;

/**
 * The built-in top progress bar: a coloured strip across the top whose length follows the page's
 * progress. start shows it, setProgress moves it, finish runs it to the end and fades it out,
 * reset hides it at zero.
 */
public class WebProgressIndicatorView extends BaseIndicatorView {

    private static final String TAG = "WebProgressIndicator";
    private static final int DEFAULT_COLOR = Color.parseColor("#1AAD19");
    private static final int DEFAULT_HEIGHT_DP = 3;
    /**
     * Length in milliseconds of every move of the strip; the fade after finish uses FADE_DURATION
     * instead.
     */
    private static final long MOVE_DURATION = 200;
    private static final long FADE_DURATION = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Strip length as a percentage from 0 to 100, written on each animation frame and read by
     * onDraw.
     */
    private float currentProgress;
    /**
     * The running move or fade, or null once cancelled.
     */
    private ValueAnimator animator;

    public WebProgressIndicatorView(Activity activity) {
        super(activity);
        // A FrameLayout skips onDraw by default, so without this the strip would never be painted.
        setWillNotDraw(false);
        paint.setColor(DEFAULT_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * A colour name or #RRGGBB text; one that does not parse keeps the current colour.
     */
    public void setIndicatorColor(String color) {
        try {
            setIndicatorColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "unknown indicator colour: " + color);
        }
    }

    @Override
    public FrameLayout.LayoutParams getIndicatorLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ThreadUtils.dp2px(getContext(), DEFAULT_HEIGHT_DP));
    }

    @Override
    public void start() {
        cancelAnimation();
        setAlpha(1f);
        setVisibility(View.VISIBLE);
        // Animates from the current length to 10 percent, so the strip shows before any progress
        // is reported.
        animateTo(10, MOVE_DURATION, false);
    }

    @Override
    public void setProgress(int progress) {
        // A call made without start, or after reset hid the strip, shows it again at full opacity.
        if (getVisibility() != View.VISIBLE) {
            setAlpha(1f);
            setVisibility(View.VISIBLE);
        }
        // Equal or lower values are ignored, and values above 100 are capped. For example, at 40 a
        // report of 30 does nothing, while a report of 120 animates to 100.
        if (progress > currentProgress) {
            cancelAnimation();
            animateTo(Math.min(progress, 100), MOVE_DURATION, false);
        }
    }

    @Override
    public void finish() {
        cancelAnimation();
        // Runs the strip to 100 and, unless cancelled on the way, fades it out and then resets it.
        animateTo(100, MOVE_DURATION, true);
    }

    @Override
    public void reset() {
        cancelAnimation();
        // Zeroed so the next start or setProgress animates from the left edge.
        currentProgress = 0;
        setAlpha(1f);
        setVisibility(View.GONE);
        invalidate();
    }

    /**
     * Fills the available width even when added with a wrapping width; the height is the one given
     * or the default strip height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A height that is not exact falls back to the default: 3 dp at density 2.0 gives (int) (3
        // * 2 + 0.5) = 6 px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : ThreadUtils.dp2px(getContext(), DEFAULT_HEIGHT_DP);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At 45 percent on a 1080 px wide view the rectangle is 486 px long.
        canvas.drawRect(0, 0, getWidth() * currentProgress / 100f, getHeight(), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any move or fade, so no listener keeps invalidating or resets the view after it
        // has left the window.
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    private void animateTo(float target, long duration, final boolean fadeOutAtEnd) {
        // Starts from currentProgress, so a new move picks up where a cancelled one stopped.
        animator = ValueAnimator.ofFloat(currentProgress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if (fadeOutAtEnd) {
            animator.addListener(new AnimatorListenerAdapter() {
                // Cancelling an animator also calls onAnimationEnd, so this flag keeps a cancelled
                // finish from fading out.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        fadeOut();
                    }
                }
            });
        }
        animator.start();
    }

    private void fadeOut() {
        // Stored in the same field as the moves, so cancelAnimation stops a fade as well.
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(FADE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAlpha((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    reset();
                }
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            // The field is cleared before cancel, which runs the cancel and end listeners at once,
            // so nothing they start is overwritten with null afterwards.
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }
}
