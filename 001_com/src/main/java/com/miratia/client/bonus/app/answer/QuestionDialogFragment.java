/*
 * Shows a lottery card's questions in a non-cancelable dialog. Once they are answered, it switches
 * to an all-correct result view whose receipt button hands the answers to a listener. A
 * QuestionAdapter drives the pages and calls back through the QuestionView contract:
 * changeQuestion updates the header and index, scrollNext moves the pager after a delay, and
 * checkFillAnswers stores the answers and starts the result animation. currentPosition and
 * cardAnswers are saved across recreation, and a restored position equal to the question count
 * shows the result directly. The listener is not saved, so the host must set it again after
 * recreation.
 */
package com.miratia.client.bonus.app.answer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miratia.app.ifinance.share.lottery.CardAnswer;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.lottery.Question;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.answer.adapter.QuestionAdapter;
import com.miratia.client.bonus.app.answer.contract.QuestionDialogContract;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.guide.ScreenUtils;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.viewpager.wrappingviewpager.WrappingViewPager;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.io.Serializable;
import java.util.List;

public class QuestionDialogFragment extends ThBaseDialogFragment implements QuestionDialogContract.QuestionView {

    public static final String DIALOG_TAG = "QuestionDialogFragment";
    public static final String KEY_LOTTERY_CARD = "key_lotterycard";
    public static final String KEY_CORRECT_TIPS = "key_correctTips";
    public static final String KEY_POSITION = "key_position";
    public static final String KEY_CARD_ANSWERS = "key_cardAnswers";
    private LotteryCard lotteryCard;
    private String correctTips;
    private int currentPosition;
    private View rootView;
    @BindView(R.id.dialogLayout)
    RelativeLayout dialogLayout;//弹窗区域
    @BindView(R.id.headerBGImageView)
    MiratiaImageView headerBGImageView;
    @BindView(R.id.headerTextView)
    MiratiaTextView headerTextView;
    @BindView(R.id.indexTextView)
    MiratiaTextView indexTextView;
    @BindView(R.id.viewPager)
    WrappingViewPager viewPager;//内容区域
    @BindView(R.id.viewQuestionResult)
    LinearLayout viewQuestionResult;//全部答对结果显示区域
    @BindView(R.id.correctImageView)
    ImageView correctImageView;
    @BindView(R.id.tipsTextView)
    MiratiaTextView tipsTextView;
    @BindView(R.id.receiptButton)
    MiratiaTextView receiptButton;//全部答对领取
    @BindView(R.id.closeButton)
    ImageView closeButton;//关闭弹窗
    private QuestionAdapter adapter;
    private Unbinder unbinder;
    //动画
    private ObjectAnimator resultViewAnimator;
    private ObjectAnimator correctContentAnimator;
    private int screenWidth;
    private Handler handler;
    private List<CardAnswer> cardAnswers;
    /**
     * Delay in milliseconds before a page scroll or the slide-out starts. scrollDuration is the
     * length of page scrolls, the slide-out and the fade-in, each 500 ms.
     */
    private int scrollDelay = 200;
    private int scrollDuration = 500;
    private int correctDialogHeight;

    /**
     * Receives the answers on receipt. It lives only in memory and is null after recreation until
     * setQuestionListner is called again.
     */
    private QuestionListner questionListner;

    /**
     * The card and tips travel in the arguments so they survive recreation. The current position
     * and the answers are saved separately in onSaveInstanceState.
     */
    public static QuestionDialogFragment newInstance(LotteryCard mLotteryCard, String correctTips) {
        QuestionDialogFragment questionDialogFragment = new QuestionDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LOTTERY_CARD, mLotteryCard);
        args.putString(KEY_CORRECT_TIPS, correctTips);
        questionDialogFragment.setArguments(args);
        return questionDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null) {
            lotteryCard = (LotteryCard) extras.getSerializable(KEY_LOTTERY_CARD);
            correctTips = extras.getString(KEY_CORRECT_TIPS, "");
        }
        // Saved state replaces the defaults of position 0 and no answers, while the card and tips
        // always come from the arguments.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_POSITION, 0);
            cardAnswers = (List<CardAnswer>) savedInstanceState.getSerializable(KEY_CARD_ANSWERS);
        }
        // Back presses and outside taps do not close the dialog, so only the close and receipt
        // buttons dismiss it.
        this.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The window drops its title, and its transparent background leaves only the sized
        // dialogLayout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Context context = getContext();
        // initViews also creates the handler. Without a context the handler stays null, and
        // scrollNext then does nothing.
        if (context != null) {
            initViews(context);
        }
        initViewData();
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context,
                "openpage", "page_card_detail_popup");
        return rootView;
    }

    public void setQuestionListner(QuestionListner questionListner) {
        this.questionListner = questionListner;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt(KEY_POSITION, currentPosition);
            outState.putSerializable(KEY_CARD_ANSWERS, (Serializable) cardAnswers);
        }
    }

    @Override
    public void onDestroyView() {
        // Animators and pending scrolls are stopped before the views are unbound, because their
        // callbacks touch the bound views. rootView is then cleared so that any later
        // setCorrectContent call returns early.
        if (resultViewAnimator != null) {
            resultViewAnimator.cancel();
        }
        if (correctContentAnimator != null) {
            correctContentAnimator.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        rootView = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    private void initViews(Context context) {
        //全部回答正确的结果区域隐藏
        viewQuestionResult.setVisibility(View.GONE);
        correctImageView.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
        // The dialog is fixed at 270 by 406 dp while questions are shown. setCorrectContent later
        // shrinks it to correctDialogHeight, 251 dp.
        layoutParams.height = ViewCalculateUtils.getInstance().dip2px(context, 406.0F);
        layoutParams.width = ViewCalculateUtils.getInstance().dip2px(context, 270.0F);
        dialogLayout.setLayoutParams(layoutParams);
        headerBGImageView.setHeightProportion(0.4148F);
        // User swipes are blocked, so pages change only through scrollNext.
        viewPager.setForbidScrollByUser(true);//禁止用户滑动
        viewPager.setScrollDuration(scrollDuration);
        handler = new Handler();
        screenWidth = ScreenUtils.getScreenWidth(context);
        correctDialogHeight = ViewCalculateUtils.getInstance().dip2px(context, 251.0F);
    }

    protected void initViewData() {
        if (lotteryCard != null && !ListUtils.isEmpty(lotteryCard.questionList)) {
            // A position equal to the count means every question is done. startResultAnimator
            // stores that count before the result shows, so a three-question card saves position 3
            // and a recreated dialog skips straight to the result.
            if (currentPosition == lotteryCard.questionList.size()) {
                setCorrectContent();//已答完全部题目，直接显示全部答对的结果
            } else {
                adapter = new QuestionAdapter(this);
                adapter.setDatas(lotteryCard.questionList, currentPosition);
                viewPager.addOnPageChangeListener(adapter);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(currentPosition);
            }
        }
        tipsTextView.setText(StringUtils.isEmpty(correctTips) ? "" : correctTips);
    }

    @OnClick(R.id.closeButton)
    public void onCloseDialog() {
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(getContext(),
                "click", "clk_card_detail_popup_cancel");
        dismissAllowingStateLoss();
    }

    /**
     * cardAnswers is null here if checkFillAnswers never ran and nothing was restored.
     */
    @OnClick(R.id.receiptButton)
    public void onClickReceipt() {
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(getContext(),
                "click", "clk_card_detail_popup_ok");
        // The dialog is dismissed before the listener runs. cardAnswers is restored with the
        // result from saved state.
        dismissAllowingStateLoss();
        if (questionListner != null) {
            questionListner.onClickReceipt(cardAnswers);
        }
    }

    @Override
    public void changeQuestion(int position, int size, Question question) {
        currentPosition = position;
        // The index is shown one-based: position 0 of 5 questions passes 1 and 5 to the
        // card_question_index format.
        indexTextView.setText(getString(R.string.card_question_index, position + 1, size));
        // A null question or an empty header shows an empty header instead of failing.
        String questionHeader = question == null ? "" : question.getqHeader();
        headerTextView.setText(StringUtils.isEmpty(questionHeader) ? "" : questionHeader);
    }

    @Override
    public void checkFillAnswers(List<CardAnswer> cardAnswers) {
        // Each answer is stamped with the card's lotteryId before it is kept. An empty or null
        // list is stored as is, and the animation still starts.
        if (lotteryCard != null && !ListUtils.isEmpty(cardAnswers)) {
            for (CardAnswer cardAnswer : cardAnswers) {
                cardAnswer.cardId = lotteryCard.lotteryId;
            }
        }
        this.cardAnswers = cardAnswers;
        startResultAnimator();
    }

    @Override
    public void startResultAnimator() {
        // Storing the question count as the position makes a recreated dialog open on the result
        // through initViewData. Without an adapter the value falls back to 1.
        currentPosition = adapter != null ? adapter.getCount() : 1;
        //向右移出
        resultViewAnimator = ObjectAnimator.ofFloat(dialogLayout, View.TRANSLATION_X, 0, screenWidth);
        resultViewAnimator.setStartDelay(scrollDelay);
        resultViewAnimator.setDuration(scrollDuration);
        resultViewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setCorrectContent();
            }
        });
        resultViewAnimator.start();
    }

    @Override
    public void scrollNext(final int next) {
        if (handler != null) {
            // Pending callbacks are cleared first, so only the latest request runs if several
            // arrive within scrollDelay.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The views may be unbound by the time the delayed scroll runs, which is why
                    // viewPager is checked for null.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(next, true);
                    }
                }
            }, scrollDelay);
        }
    }

    private void setCorrectContent() {
        // Swaps the question pages for the result area: the header reads correct_all and the index
        // is blanked. The layout shrinks and is reset to x 0 and alpha 0, so the dialog that slid
        // out fades back in place.
        if (rootView != null) {
            headerTextView.setText(R.string.correct_all);
            indexTextView.setText("");
            if (dialogLayout != null) {
                ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
                layoutParams.height = correctDialogHeight;
                dialogLayout.setLayoutParams(layoutParams);
                dialogLayout.setAlpha(0);
                dialogLayout.setTranslationX(0);
            }
            viewPager.setVisibility(View.GONE);
            viewQuestionResult.setVisibility(View.VISIBLE);
            correctImageView.setVisibility(View.VISIBLE);
            correctContentAnimator = ObjectAnimator.ofFloat(dialogLayout, View.ALPHA, 0, 1);
            correctContentAnimator.setDuration(scrollDuration);
            correctContentAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end listener sets the final state of translation 0 and alpha 1, which
                    // also applies when the fade is cancelled partway.
                    if (dialogLayout != null) {
                        dialogLayout.setTranslationX(0);
                        dialogLayout.setAlpha(1);
                    }
                }
            });
            correctContentAnimator.start();
        }
    }

    /**
     * Callback the host registers through setQuestionListner to receive the filled answers when
     * the receipt button is pressed.
     */
    public interface QuestionListner {
        void onClickReceipt(List<CardAnswer> cardAnswers);
    }
}
