/*
 * A RelativeLayout that inflates a fixed layout holding three FrameLayouts: a stable area the code
 * never hides, a fold area and an expand area whose layout height is driven between zero and its
 * content height. Callers fill the areas through the inflate methods. They then switch state
 * instantly with foldNow/expandNow, or with animation through fold/expand, which cross-fade the
 * fold and expand areas while animating the expand area's height. mIsExpand changes immediately in
 * the Now methods but only at the end of an animation, so it reports the settled state. The expand
 * target height comes from setExpandSize or from a single measurement on the first animated
 * expand.
 */
package com.miratia.client.thcommonui.api;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * 可折叠/展开的控件
 */

public class ExpandableView extends RelativeLayout {
    private FrameLayout mStableContainer;
    private FrameLayout mFoldContainer;
    private FrameLayout mExpandContainer;
    private LayoutInflater mLayoutInflater;
    /**
     * A value of zero or less means the size is unknown. In that case expand() measures the
     * container once and caches the result here, so later content changes keep the old size until
     * setExpandSize is called again.
     */
    private int mExpandSize = -1;
    private AnimatorSet mFoldAnim;
    private AnimatorSet mExpandAnim;
    private boolean mIsExpand;
    /**
     * Taken from the system short animation time and shared by both animations; getDuration
     * exposes it so callers can sync their own animations.
     */
    private int mAnimDuration;

    public ExpandableView(Context context) {
        this(context, null);
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mLayoutInflater = LayoutInflater.from(getContext());
        mLayoutInflater.inflate(R.layout.layout_expandable_view, this, true);
        mStableContainer = (FrameLayout) findViewById(R.id.stable_container);
        mFoldContainer = (FrameLayout) findViewById(R.id.fold_container);
        mExpandContainer = (FrameLayout) findViewById(R.id.expand_container);
        // Zeroing the height before the first layout pass makes the widget start collapsed.
        ViewGroup.LayoutParams expandParams = mExpandContainer.getLayoutParams();
        expandParams.height = 0;
        mAnimDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * Inflating with attachToRoot false lets the container generate the root's layout params; the
     * view is then added explicitly and returned so the caller can look up its children.
     */
    public View inflateStableLayout(@LayoutRes int layoutResId) {
        View view = mLayoutInflater.inflate(layoutResId, mStableContainer,false);
        mStableContainer.addView(view);
        return view;
    }

    public View inflateFoldLayout(@LayoutRes int layoutResId) {
        View view = mLayoutInflater.inflate(layoutResId, mFoldContainer, false);
        mFoldContainer.addView(view);
        return view;
    }

    public View inflateExpandLayout(@LayoutRes int layoutResId) {
        View view = mLayoutInflater.inflate(layoutResId, mExpandContainer, false);
        mExpandContainer.addView(view);
        return view;
    }

    public View inflateExpandLayout(View layout, RelativeLayout.LayoutParams params) {
        mExpandContainer.addView(layout, params);
        return layout;
    }

    /**
     * Only removes content; it leaves the expand height, mIsExpand and the cached mExpandSize as
     * they are.
     */
    public void reset() {
        mStableContainer.removeAllViews();
        mFoldContainer.removeAllViews();
        mExpandContainer.removeAllViews();
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    /**
     * 设置展开部分的大小，如果不设置的话，则会在第一次展开时自动计算其大小
     *
     * @param size 展开部分大小
     */
    public void setExpandSize(int size) {
        mExpandSize = size;
    }

    public View getExpandContainer() {
        return mExpandContainer;
    }

    /**
     * Restores the fold alpha, which an expand animation leaves at 0, and collapses the expand
     * area with no animation.
     */
    public void foldNow() {
        mFoldContainer.setAlpha(1);
        ViewGroup.LayoutParams lp = mExpandContainer.getLayoutParams();
        lp.height = 0;
        mExpandContainer.requestLayout();
        mIsExpand = false;
    }

    /**
     * Uses WRAP_CONTENT rather than mExpandSize and resets the expand alpha, which a fold
     * animation leaves at 0.
     */
    public void expandNow() {
        mExpandContainer.setAlpha(1);
        ViewGroup.LayoutParams lp = mExpandContainer.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        mExpandContainer.requestLayout();
        mIsExpand = true;
    }

    /**
     * Calls made while a fold animation runs are ignored. The start heights are read from the
     * current layout, so the view must already be laid out. For example, with the expand area at
     * 300 and the fold area at 80, the expand height animates from 300 to 80 while the fold area
     * fades in and the expand area fades out, then snaps to 0 at the end.
     */
    public void fold() {
        if (mFoldAnim == null || !mFoldAnim.isRunning()) {
            int foldStart = mFoldContainer.getHeight();
            int expandStart = mExpandContainer.getHeight();
            ObjectAnimator foldAlpha = ObjectAnimator.ofFloat(mFoldContainer, View.ALPHA, 0, 1);
            ObjectAnimator expandAlpha = ObjectAnimator.ofFloat(mExpandContainer, View.ALPHA, 1, 0);

            ValueAnimator expandHeightAnim = ValueAnimator.ofInt(expandStart, foldStart);
            expandHeightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams lp = mExpandContainer.getLayoutParams();
                    lp.height = value;
                    mExpandContainer.requestLayout();
                }
            });
            mFoldAnim = new AnimatorSet();
            mFoldAnim.playTogether(foldAlpha, expandAlpha, expandHeightAnim);
            mFoldAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            mFoldAnim.setDuration(mAnimDuration);
            mFoldAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end listener forces the height to 0 because the animation itself stops
                    // at the fold area's height, not at zero.
                    ViewGroup.LayoutParams lp = mExpandContainer.getLayoutParams();
                    lp.height = 0;
                    mExpandContainer.requestLayout();
                    mIsExpand = false;
                }
            });
            mFoldAnim.start();
        }
    }

    /**
     * Calls made while an expand animation runs are ignored. For example, with the fold area at 80
     * and mExpandSize at 300, the expand height animates from 80 to 300 while the fold area fades
     * out and the expand area fades in.
     */
    public void expand() {
        if (mExpandAnim == null || !mExpandAnim.isRunning()) {
            if (mExpandSize <= 0) {
                // Measures at the current width (EXACTLY) with an unbounded height (UNSPECIFIED)
                // to get the content's natural height, because the container's own height is 0 or
                // being animated.
                mExpandContainer.measure(View.MeasureSpec.makeMeasureSpec(mExpandContainer.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                mExpandSize = mExpandContainer.getMeasuredHeight();
            }
            // The height is reset without requesting a layout; the first animation frame
            // overwrites it and requests one.
            ViewGroup.LayoutParams lp = mExpandContainer.getLayoutParams();
            lp.height = 0;
            int foldStart = mFoldContainer.getHeight();
            ObjectAnimator foldAlpha = ObjectAnimator.ofFloat(mFoldContainer, View.ALPHA, 1, 0);
            ObjectAnimator expandAlpha = ObjectAnimator.ofFloat(mExpandContainer, View.ALPHA, 0, 1);
            ValueAnimator expandHeightAnim = ValueAnimator.ofInt(foldStart, mExpandSize);
            expandHeightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams lp = mExpandContainer.getLayoutParams();
                    lp.height = value;
                    mExpandContainer.requestLayout();
                }
            });
            mExpandAnim = new AnimatorSet();
            mExpandAnim.playTogether(foldAlpha, expandAlpha, expandHeightAnim);
            mExpandAnim.setDuration(mAnimDuration);
            mExpandAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            mExpandAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the flag is updated, so the height stays at mExpandSize rather than
                    // WRAP_CONTENT as expandNow would set.
                    mIsExpand = true;
                }
            });
            mExpandAnim.start();
        }
    }

    public int getDuration() {
        return mAnimDuration;
    }
}
