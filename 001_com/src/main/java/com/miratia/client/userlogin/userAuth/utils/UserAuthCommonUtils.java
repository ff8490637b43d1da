/*
 * Animates a view open or closed by tweening its layout height and alpha together over a given
 * duration with an accelerate-decelerate curve. expand measures the height the view's content
 * needs and grows it from zero, then hands sizing back to WRAP_CONTENT. fold shrinks the view from
 * its current height to zero and then marks it GONE. A folded view is left GONE with height 0,
 * which is the state that lets a later expand run again.
 */
package com.miratia.client.userlogin.userAuth.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

public class UserAuthCommonUtils {
    /**
     * Runs only when the layout height is 0 or one of the negative LayoutParams constants. The
     * parent must be a View that has already been laid out, because its width sets the measuring
     * width.
     */
    public static void expand(final View view, int duration) {
        if (view.getLayoutParams().height <= 0) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
            // Measuring at the parent's exact width with an unspecified height gives the full
            // height the content needs when wrapped to that width.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            final int expandSize = view.getMeasuredHeight();

            // Height is forced to 0 before the tween starts, so the first frame draws collapsed
            // rather than at any earlier size.
            view.getLayoutParams().height = 0;

            final int foldSize = 0;

            Animator expandShowAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1);
            ValueAnimator expandSizeAnim = ValueAnimator.ofInt(foldSize, expandSize);
            expandSizeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the tweened height into the params and requests layout, so
                    // the parent repositions the siblings as the view grows.
                    view.getLayoutParams().height = (int)animation.getAnimatedValue();
                    view.requestLayout();
                }
            });

            AnimatorSet animator = new AnimatorSet();
            animator.playTogether(expandShowAnim, expandSizeAnim);
            animator.setDuration(duration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restores WRAP_CONTENT after the tween, so the view follows later content
                    // changes instead of staying pinned at the measured pixel height.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            });
            animator.start();
        }
    }

    public static void fold(final View view, int duration) {
        fold(view, duration, null);
    }

    public static void fold(final View view, int duration, Animator.AnimatorListener listener) {
        // Skips only a view that is both GONE and already 0 high. Any other view starts shrinking
        // from getHeight().
        if (view.getVisibility() != View.GONE || view.getLayoutParams().height != 0) {
            final int foldSize = 0;
            final int expandSize = view.getHeight();

            Animator foldHideAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0);

            ValueAnimator foldSizeAnim = ValueAnimator.ofInt(expandSize, foldSize);
            foldSizeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    view.getLayoutParams().height = (int) animation.getAnimatedValue();
                    view.requestLayout();
                }
            });

            AnimatorSet animator = new AnimatorSet();
            animator.playTogether(foldHideAnim, foldSizeAnim);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(duration);

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only visibility is set at the end, which leaves the height at 0 and lets
                    // expand's guard pass next time.
                    view.setVisibility(View.GONE);
                }
            });
            if (listener != null) {
                // The caller's listener is attached to the same set, so it is told when the fold
                // finishes.
                animator.addListener(listener);
            }
            animator.start();
        }
    }
}
