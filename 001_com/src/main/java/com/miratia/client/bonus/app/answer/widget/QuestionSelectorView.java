package com.miratia.client.bonus.app.answer.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miratia.app.ifinance.share.lottery.Answer;
import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * One answer choice of a question card. Tapping it (handled by QuestionView) fades in the right or
 * wrong background for its answer; when that animation ends the listener is told which choice it
 * was.
 */
public class QuestionSelectorView extends RelativeLayout {

    private static final int ANIMATION_DURATION = 200;

    private ImageView selectBGImageView;
    private MiratiaTextView selectTextView;
    private Answer answer;
    private AnimationListener animationListener;
    private ObjectAnimator bgAnimator;

    public QuestionSelectorView(Context context) {
        this(context, null);
    }

    public QuestionSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_selector_question, this);
        selectBGImageView = findViewById(R.id.selectBGImageView);
        selectTextView = findViewById(R.id.selectTextView);
        setBgImageDefault();
    }

    public void setAnimatorListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Shows the answer's text on the unselected background.
     */
    public void setQuestion(Answer answer) {
        this.answer = answer;
        selectTextView.setText(answer == null || answer.getAnswer() == null ? "" : answer.getAnswer());
        setBgImageDefault();
    }

    public Answer getAnswer() {
        return answer;
    }

    /**
     * Back to the unselected background, stopping a running selection animation first.
     */
    public void setBgImageDefault() {
        if (bgAnimator != null) {
            bgAnimator.removeAllListeners();
            bgAnimator.cancel();
            bgAnimator = null;
        }
        selectBGImageView.setAlpha(1f);
        selectBGImageView.setImageResource(R.drawable.img_option_normal);
    }

    /**
     * Fades in the right background for a correct answer and the wrong one otherwise (also for a
     * missing answer), then reports this view to the listener.
     */
    public void startAnimatorBg() {
        if (bgAnimator != null) {
            bgAnimator.removeAllListeners();
            bgAnimator.cancel();
        }
        selectBGImageView.setImageResource(answer != null && answer.isCorrect()
                ? R.drawable.img_option_selectright : R.drawable.img_option_selectwrong);
        bgAnimator = ObjectAnimator.ofFloat(selectBGImageView, View.ALPHA, 0f, 1f);
        bgAnimator.setDuration(ANIMATION_DURATION);
        bgAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bgAnimator = null;
                if (animationListener != null) {
                    animationListener.onAnimationEnd(QuestionSelectorView.this);
                }
            }
        });
        bgAnimator.start();
    }

    public interface AnimationListener {
        void onAnimationEnd(QuestionSelectorView view);
    }
}
