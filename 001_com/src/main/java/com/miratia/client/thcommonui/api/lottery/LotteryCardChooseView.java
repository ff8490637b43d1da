/*
 * Shows a one-line summary of the lottery card chosen for an entered amount, opens the card
 * chooser on tap and takes the chosen card back. Queries and the input amount go to a
 * LotteryCardPresenter built with this view, and the presenter calls back one of the View show
 * methods to set the quote text, the new tag and the intro row. While attached, the view holds the
 * manager's common-type listener slot and an event-bus subscription. Selections arrive through
 * onSelected, and an event with id 1038 starts a fresh query. Detaching disposes the presenter and
 * drops both registrations.
 */
package com.miratia.client.thcommonui.api.lottery;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's View so the presenter drives its display, and OnSelectedListener so
 * the manager can hand back a card picked in the chooser.
 */
public class LotteryCardChooseView extends LinearLayout implements LotteryCardContract.View, LotteryCardManager.OnSelectedListener {
    @BindString(R2.string.lottery_card_coupon)
    String lotteryCardCouponStr;
    @BindString(R2.string.ineffective)
    String ineffectiveStr;
    @BindString(R2.string.effective)
    String effectiveStr;

    /**
     * color1 is the base text color of the formatted quotes, color2 the hint for available cards
     * and color3 the unavailable text; colorPrimary highlights the ineffective word inside spanned
     * quotes.
     */
    @BindColor(R2.color.text_primary)
    int color1;
    @BindColor(R2.color.text_secondary)
    int color2;
    @BindColor(R2.color.text_secondary_light)
    int color3;
    @BindColor(R2.color.primary)
    int colorPrimary;

    @BindView(R2.id.newTag)
    View newTag;
    @BindView(R2.id.quote_tv)
    MiratiaTextView quoteTv;
    @BindView(R2.id.title_tv)
    MiratiaTextView titleTv;
    @BindView(R2.id.unavailable_intro)
    MiratiaTextView unavailableIntro;
    @BindView(R2.id.alertTitle)
    MiratiaTextView changeValid;
    @BindView(R2.id.unavailable_intro_layout)
    LinearLayout unavailableIntroLayout;
    /**
     * Threshold passed on to ChangeValidListener. Only showNeedValueExperience and
     * showMeetReturnCashValueMismatch set it, and the other show methods leave it alone, so it
     * keeps the last value those two stored.
     */
    private String needValue;
    private LotteryCardPresenter mPresenter;
    /**
     * Stored by the overridden setOnClickListener and called from onClick before the chooser
     * opens; it is never attached to this layout itself.
     */
    private View.OnClickListener mDelegateOnClickListener;
    private ChangeValidListener changeValidListener;

    public LotteryCardChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates into this layout as root, and must run before ButterKnife.bind so the bound ids
        // exist in the hierarchy.
        inflate(getContext(), R.layout.view_lottery_card_choose, this);
        ButterKnife.bind(this);

        titleTv.getPaint().setFakeBoldText(true);
        // The presenter keeps this view and reports results by calling its show methods.
        mPresenter = new LotteryCardPresenter(this);
    }

    @OnClick(R2.id.unavailable_intro_layout)
    public void onChangeValidClicked() {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_till_cardlist_modify");
        // Forwards only when a show method has stored a non-empty threshold; the intro row is made
        // visible only by the two show methods that also set needValue.
        if (changeValidListener != null && !StringUtils.isEmpty(needValue)) {
            changeValidListener.onChangeValue(needValue);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
        // Claims the single common-type slot, replacing any earlier listener; the manager holds it
        // only weakly.
        LotteryCardManager.getInstance().setOnSelectedListener(LotteryCardManager.CARD_TYPE_COMMON, this);
    }

    public void setOutterView(LotteryCardContract.OutterView outterView) {
        mPresenter.setOutterView(outterView);
    }

    public void queryAvailableLotteryCards(String fundCode, String inputValue, String lotteryCardName) {
        mPresenter.queryLotteryCards(fundCode, inputValue, lotteryCardName);
    }

    public void setInputAmount(CharSequence inputAmount) {
        mPresenter.setInputText(inputAmount);
    }

    /**
     * Returns an empty string when the presenter has no current card id, otherwise the id
     * converted to text.
     */
    public String getLotteryCardId() {
        String id = "";
        if (mPresenter.getCurrentLotteryCardId() != null) {
            id = String.valueOf(mPresenter.getCurrentLotteryCardId());
        }

        return id;
    }

    public void setCurrentLotteryCard(LotteryCard card) {
        mPresenter.setCurrentLotteryCard(card);
    }

    /**
     * Returns false for empty input or when no card is current. Otherwise it compares the card's
     * minExperienceCash (0 when null) with the parsed input and returns the negation of
     * MathUtils.isGreaterThan(threshold, input); for a threshold of 100 and input "50" the result
     * is !isGreaterThan(100.0, 50.0).
     */
    public boolean isCardUsageValid(CharSequence inputText) {
        //可用
        boolean isValid = false;

        if (!StringUtils.isEmpty(inputText)) {
            double inputValue = DataConvertUtils.stringToDouble(inputText.toString());

            LotteryCard currentLotteryCard = mPresenter.getCurrentLotteryCard();
            if (currentLotteryCard != null) {
                double needValue = 0;
                if (currentLotteryCard.minExperienceCash != null) {
                    needValue = currentLotteryCard.minExperienceCash.doubleValue();
                }
                isValid = !MathUtils.isGreaterThan(needValue, inputValue);
            }
        }

        return isValid;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.mDelegateOnClickListener = l;
    }

    @OnClick(R2.id.card_content_layout)
    public void onClick(View view) {
        if (mDelegateOnClickListener != null) {
            mDelegateOnClickListener.onClick(view);
        }

        // Requires the view's context to be a BaseFragmentActivity; any other context throws
        // ClassCastException here.
        BaseFragmentActivity activity = (BaseFragmentActivity) getContext();
        // The chooser answers the view that opens it, even if another view took the slot since.
        LotteryCardManager.getInstance().setOnSelectedListener(LotteryCardManager.CARD_TYPE_COMMON, this);
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Opens the chooser through the framework's MicroApplicationContext, passing the current
        // card id and the common card type whose slot the chooser selects into.
        microApplicationContext.startActivity(
                activity.getActivityApplication(),
                LotteryCardChooseActivity.newIntent(mPresenter.getCurrentLotteryCardId(), LotteryCardManager.CARD_TYPE_COMMON)
        );
    }

    @Override
    public void showMeetReturnCashValueEffective(String cashValue) {
        // A null or empty cashValue becomes an empty string in the formatted text.
        String value = StringUtils.isEmpty(cashValue) ? "" : cashValue;

        String rightStr = getContext()
                .getString(
                        R.string.lottery_card_coupon,
                        value,
                        effectiveStr
                );
        // Plain text with a single color; any spanned text from an earlier state is replaced.
        quoteTv.setTextColor(color1);
        quoteTv.setText(rightStr);
        showNewTag(false);
        unavailableIntroLayout.setVisibility(GONE);
    }

    @Override
    public void showAvailableLotteryCard() {
        quoteTv.setTextColor(color2);
        quoteTv.setText(getContext().getString(R.string.lottery_card_has_available));

        showNewTag(true);
        unavailableIntroLayout.setVisibility(GONE);
    }

    /**
     * Toggles the new tag and sets the quote width to wrap content while the tag shows and to
     * match parent otherwise.
     */
    private void showNewTag(boolean canShow) {
        newTag.setVisibility(canShow ? VISIBLE : GONE);

        ViewGroup.LayoutParams layoutParams = quoteTv.getLayoutParams();
        layoutParams.width = canShow ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        quoteTv.setLayoutParams(layoutParams);
    }

    @Override
    public void showUnavailableLotteryCard() {
        quoteTv.setTextColor(color3);
        quoteTv.setText(getContext().getString(R.string.lottery_card_unavailable));

        showNewTag(false);
        unavailableIntroLayout.setVisibility(GONE);
    }

    @Override
    public void showNoEffectExperience(String minValue) {
        String value = getContext()
                .getString(R.string.lottery_card_experience_max, minValue, ineffectiveStr);
        // The whole text takes color1 first, then the ineffective word is given colorPrimary.
        SpannableString text = new SpanBuilder(value).setColor(color1, value)
                .setColor(colorPrimary, ineffectiveStr).build();

        quoteTv.setText(text);
        showNewTag(false);
        unavailableIntroLayout.setVisibility(GONE);
    }

    @Override
    public void showNeedValueExperience(String effectCondition, String effectValue, String needValue) {
        String value = getContext()
                .getString(R.string.lottery_card_experience_max, effectValue, ineffectiveStr);
        SpannableString spannableString = new SpanBuilder(value).setColor(color1, value)
                .setColor(colorPrimary, this.ineffectiveStr).build();

        quoteTv.setText(spannableString);
        showNewTag(false);
        // Makes the intro row visible so onChangeValidClicked can be reached, and stores needValue
        // for that click.
        unavailableIntroLayout.setVisibility(VISIBLE);
        unavailableIntro.setText(
                getContext().getString(R.string.lottery_card_experience_need_value, effectCondition)
        );
        this.needValue = needValue;
    }

    @Override
    public void showEffectExperience(String minValue, String effectValue) {
        String value = getContext()
                .getString(R.string.lottery_card_experience_effect_value, effectValue);
        // The effect-value text is formatted first and then inserted into the max-experience text;
        // both spans use color1.
        String value2 = getContext()
                .getString(R.string.lottery_card_experience_max, minValue, value);
        SpannableString text = new SpanBuilder(value2).setColor(color1, value2)
                .setColor(color1, value).build();

        quoteTv.setText(text);
        showNewTag(false);
        unavailableIntroLayout.setVisibility(GONE);
    }

    @Override
    public void showMeetReturnCashValueMismatch(String minValue, String effectCondition, String needValue) {
        // A null or empty minValue becomes an empty string in the formatted text.
        String value = StringUtils.isEmpty(minValue) ? "" : minValue;

        String value2 = getContext()
                .getString(
                        R.string.lottery_card_coupon,
                        value,
                        ineffectiveStr
                );
        SpannableString text = new SpanBuilder(value2).setColor(color1, value2)
                .setColor(colorPrimary, this.ineffectiveStr).build();
        quoteTv.setText(text);
        showNewTag(false);
        unavailableIntroLayout.setVisibility(VISIBLE);
        unavailableIntro.setText(
                getContext().getString(R.string.card_ineffective_quote, effectCondition)
        );
        this.needValue = needValue;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the common-type slot without checking that this view still holds it.
        super.onDetachedFromWindow();
        if (mPresenter != null) {
            mPresenter.dispose();
        }
        EventBusUtils.unregister(this);
        LotteryCardManager.getInstance().removeOnSelectedListener(LotteryCardManager.CARD_TYPE_COMMON);
    }

    /**
     * The event bus delivers this on the main thread; only id 1038 re-runs the presenter query,
     * and all other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (event.id == 1038) {
            mPresenter.queryLotteryCards();
        }
    }

    @Override
    public void onSelected(LotteryCard lotteryCard) {
        mPresenter.setCurrentLotteryCard(lotteryCard);
    }

    public void setChangeValidListener(ChangeValidListener changeValidListener) {
        this.changeValidListener = changeValidListener;
    }

    /**
     * Receives the stored needValue when the intro row is tapped.
     */
    public interface ChangeValidListener {
        void onChangeValue(String needValue);
    }
}
