/*
 * A Lottie view that floats at its resting position and slides sideways off it on request.
 * showWithAnim and hideWithAnim run one of two translation animators, cancelling the other when
 * needed, and the end listeners track whether the button is shown. When the content is a Lottie
 * animation, playback pauses once the button is hidden and resumes once it is shown again. setData
 * picks between a looping Lottie animation from a URL and a still image loaded with Glide.
 */
package com.belrofen.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.LottieUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.belrofen.localbean.FloatImageData;

public class FloatingButton extends LottieAnimationView {

    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;

    /**
     * Slide distance in pixels; each new instance recomputes it from its own context.
     */
    private static int TRANSLATION_MAX;
    private boolean isShow = true;
    /**
     * True when the current content is a Lottie animation, which the animator listeners then pause
     * or resume.
     */
    private boolean isAnim;

    private static final int DURATION = 300;

    public FloatingButton(Context context) {
        super(context, null, 0);
        init();
    }

    public FloatingButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public FloatingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        TRANSLATION_MAX = ViewCalculateUtils.getInstance().dip2px(getContext(), 120);

        showAnimator = ObjectAnimator.ofFloat(this, FloatingButton.TRANSLATION_X, TRANSLATION_MAX, 0);
        // The slide back in waits 1000 ms and then takes 300 ms.
        showAnimator.setStartDelay(1000);
        showAnimator.setDuration(DURATION);
        showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after cancel, so a cancelled show still marks
                // the button shown.
                isShow = true;
                if (isAnim && !isAnimating()){
                    resumeAnimation();
                }
            }
        });

        hideAnimator = ObjectAnimator.ofFloat(this, FloatingButton.TRANSLATION_X, 0, TRANSLATION_MAX);
        hideAnimator.setDuration(DURATION);
        hideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This runs on cancel too, so when showWithAnim cancels a hide the state flips to
                // hidden and playback pauses before the show starts.
                isShow = false;
                if (isAnim && isAnimating()){
                    pauseAnimation();
                }
            }
        });
    }

    public void showWithAnim() {
        // Returns early when already shown with no hide under way, or when a show is already
        // running.
        if ((isShow && !(hideAnimator != null && hideAnimator.isRunning()))
                || (showAnimator != null && showAnimator.isRunning())) {
            return;
        }

        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.cancel();
        }

        showAnimator.start();
    }

    public void hideWithAnim() {
        // isStarted also counts the 1000 ms start delay, so a pending show counts as a move toward
        // shown and gets cancelled here.
        if ((!isShow && !(showAnimator != null && showAnimator.isStarted()))
                || (hideAnimator != null && hideAnimator.isRunning())) {
            return;
        }

        if (showAnimator != null && showAnimator.isStarted()) {
            showAnimator.cancel();
        }

        hideAnimator.start();
    }

    public void setData(FloatImageData data){
        if (data == null){
            isAnim = false;

            setVisibility(GONE);
        }else {
            // Null data hides the whole view and turns off the Lottie pause and resume handling.
            isAnim = LottieUtil.isLottileAni(data.iconAnimationType);

            if (isAnim){
                // The Lottie content loops forever; only the hide and show listeners pause and
                // resume it.
                setRepeatCount(ValueAnimator.INFINITE);
                setAnimationFromUrl(data.adsIcon);
                playAnimation();
            }else {
                // LottieAnimationView is an ImageView, so Glide can load a still image into it
                // directly.
                GlideProvider.getInstance().loadImage(getContext(), this , data.adsIcon);
            }
            setVisibility(VISIBLE);
        }

    }
}
