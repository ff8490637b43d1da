/*
 * Shows one quiz question with up to two answer choices and animates feedback once one is picked.
 * setQuestion fills the title and binds the first two answers to the selector views. A click
 * starts the clicked selector's background animation and resets the other one, and the selector's
 * animation-end callback stores the chosen answer. The first pick slides the tips text in while
 * pushing the answer area down; later picks only fade the tips text out and back in with the new
 * verdict. Both paths end in skipToNextQuestion, which tells the SelectListener only when the
 * stored answer is correct.
 */
package com.miratia.client.bonus.app.answer.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miratia.app.ifinance.share.lottery.Answer;
import com.miratia.app.ifinance.share.lottery.Question;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.answer.interfaces.SelectListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class QuestionView extends RelativeLayout implements View.OnClickListener, QuestionSelectorView.AnimationListener {

    private MiratiaTextView contentTextView, tipsTextView;
    private QuestionSelectorView question1SelectorView;
    private QuestionSelectorView question2SelectorView;
    //底部布局
    private LinearLayout answerLayout;
    /**
     * Offset already applied to the answer area: 0 until the first pick finishes, then transYScal.
     * onAnimationEnd uses it to choose between the slide-in and the fade swap.
     */
    private int currentTransY;
    /**
     * Answer from the last selector whose animation finished; both the tips text and
     * skipToNextQuestion read it.
     */
    private Answer answer;
    /**
     * Index passed back through SelectListener; it is only updated when setQuestion gets a
     * non-null question.
     */
    private int position;
    private SelectListener selectListener;
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }


    public QuestionView(Context context) {
        super(context);
        init(context);
    }

    public QuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("NewApi")
    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Inflates the card layout into this view and pads left, top and right by 16dp with no bottom
     * padding. It registers this view as both click and animation listener on the two selectors.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_card_question,this, true);
        int padding = ViewCalculateUtils.getInstance().dip2px(context, 16);
        setPadding(padding, padding, padding, 0);
        contentTextView = findViewById(R.id.contentTextView);
        tipsTextView = findViewById(R.id.tipsTextView);
        question1SelectorView =findViewById(R.id.question1SelectorView);
        question1SelectorView.setOnClickListener(this);
        question1SelectorView.setAnimatorListener(this);
        question2SelectorView =findViewById(R.id.question2SelectorView);
        question2SelectorView.setAnimatorListener(this);
        question2SelectorView.setOnClickListener(this);
        answerLayout = findViewById(R.id.answerLayout);

        // 14dp converted to pixels; used both as the tips slide distance and as the answer-area
        // push distance.
        transYScal = ViewCalculateUtils.getInstance().dip2px(context, 14);
    }

    private int transYScal;



    /**
     * Clears both texts and hides both selectors first so a reused view shows nothing stale; a
     * null question leaves it in that empty state.
     */
    public void setQuestion(Question question, int position){
        contentTextView.setText("");
        tipsTextView.setText("");
        question1SelectorView.setVisibility(GONE);
        question2SelectorView.setVisibility(GONE);
        if(question == null) {
            return;
        }
        this.position = position;

        setTextViewValue(this.contentTextView, question.getqTitle());
        List<Answer> answerList = question.getAnswers();
        if(answerList!=null){
            // Only indexes 0 and 1 are bound and further answers are ignored. With a single answer
            // the second selector stays hidden.
            for (int i = 0; i < answerList.size(); i++) {
                if(i == 0){
                    Answer answer = answerList.get(0);
                    question1SelectorView.setQuestion(answer);
                    question1SelectorView.setVisibility(VISIBLE);
                    question1SelectorView.setTag(answer);
                }else if(i == 1){
                    Answer answer = answerList.get(1);
                    question2SelectorView.setQuestion(answer);
                    question2SelectorView.setVisibility(VISIBLE);
                    question2SelectorView.setTag(answer);
                }
            }
        }

    }

    private void setTextViewValue(MiratiaTextView textView, CharSequence value) {
        if(value == null) {
            value = "";
        }
        if(textView != null) {
            textView.setText(value);
        }
    }



    @Override
    public void onClick(View view) {
        // The clicked selector runs its background animation and the other returns to its default
        // background, so the earlier choice is visually cleared.
        if(view == question1SelectorView){
            question1SelectorView.startAnimatorBg();
            question2SelectorView.setBgImageDefault();
        }else if(view == question2SelectorView){
            question1SelectorView.setBgImageDefault();
            question2SelectorView.startAnimatorBg();
        }

    }

    @Override
    public void onAnimationEnd(QuestionSelectorView view) {
        // Ignores callbacks that carry no answer, so the tips text and the listener only react to
        // a real choice.
        if(view == null || view.getAnswer() == null) {
            return;
        }
        answer = view.getAnswer();
        // The first finished pick, with the offset still 0, slides the tips in; later picks only
        // swap the tips text.
        if(currentTransY  == 0){
            startMoveAnimator();
        }else {
            startChangeTipsAnimator();
        }

        // Set after the branch so the check above sees 0 only once; from then on every pick takes
        // the fade swap path.
        currentTransY = transYScal;
    }

    /**
     * Delay in milliseconds before either feedback animation starts.
     */
    private int startDelay = 100;

    /**
     * 回答正确后skip到下道题目
     */

    public void skipToNextQuestion(){
        // A wrong or missing answer does nothing, so the user stays on the question and can pick
        // again. The listener receives the stored position and a null second argument.
        if(answer != null && answer.isCorrect()){
            if(selectListener!=null){
                selectListener.onSelectCorrect(position, null);
            }
        }
    }

    /**
     * Plays three animators together for 500ms after the start delay: tips alpha 0 to 1, tips
     * translation from -transYScal to 0, and answer area translation from 0 to transYScal. For
     * example, with 14dp the tips drop 14dp into place while the answers move 14dp down.
     */
    private void startMoveAnimator(){
        AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tipsTextView, View.ALPHA, 0, 1);
        final ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(tipsTextView, View.TRANSLATION_Y, -transYScal, 0);
        objectAnimator1.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the translation animator carries this listener. Since all three share one
                // duration it ends with the set, so the question advances once per slide-in.
                skipToNextQuestion();
            }
            @Override
            public void onAnimationStart(Animator animation) {
                // The tips are prepared here, at the real start after the delay, so they stay
                // invisible and raised until the animation shows them; a null answer is shown as
                // wrong.
                tipsTextView.setVisibility(VISIBLE);
                tipsTextView.setAlpha(0);
                tipsTextView.setTranslationY(-transYScal);
                if(answer == null || !answer.isCorrect()){
                    tipsTextView.setText(R.string.tips_wrong);
                    tipsTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_red));
                }else {
                    tipsTextView.setText(R.string.tips_right);
                    tipsTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_gold));
                }
            }
        });
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(answerLayout, View.TRANSLATION_Y, 0, transYScal);

        animatorSet.play(objectAnimator1).with(objectAnimator).with(objectAnimator2);
        animatorSet.setStartDelay(startDelay);
        animatorSet.setDuration(500);
        animatorSet.start();

    }

    /**
     * 点击a/b改变答案
     */
    private void startChangeTipsAnimator(){
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        // Fades out, then back in. The text and colour change in the fade-out end callback while
        // the tips are fully transparent, so the old verdict never shows in the new colour.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tipsTextView, View.ALPHA, 1, 0);
        objectAnimator.addListener(new AnimatorListenerAdapter() {


            @Override
            public void onAnimationEnd(Animator animation) {
                tipsTextView.setAlpha(0);
                if(answer == null || !answer.isCorrect()){
                    tipsTextView.setText(R.string.tips_wrong);
                    tipsTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_red));
                }else {
                    tipsTextView.setText(R.string.tips_right);
                    tipsTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_gold));
                }
            }
        });
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(tipsTextView, View.ALPHA, 0, 1);
        objectAnimator.setDuration(100);
        objectAnimator1.setDuration(100);
        animatorSet.playSequentially(objectAnimator, objectAnimator1);
        animatorSet.addListener(new AnimatorListenerAdapter() {


            @Override
            public void onAnimationEnd(Animator animation) {
                // Forces full opacity once the whole set ends, before advancing, so the tips stay
                // visible whatever alpha the last frame left.
                tipsTextView.setAlpha(1);
                skipToNextQuestion();
            }
        });
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }
}
