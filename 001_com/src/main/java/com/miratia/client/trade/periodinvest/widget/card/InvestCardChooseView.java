/*
 * Row that shows which lottery card applies to a periodic investment order and lets the user pick
 * another. The view draws whatever state InvestCardPresenter reports through the CardView
 * callbacks, while callers pass in amount, period, card info and card type, and the presenter
 * decides validity. A tap opens LotteryCardChooseActivity. The choice comes back through
 * LotteryCardManager's listener for this card type, which posts event 1080 and hands the card to
 * the presenter. setCardType() must run for selections to arrive. Detaching disposes the presenter
 * and removes the listener, and restored state registers it again.
 */
package com.miratia.client.trade.periodinvest.widget.card;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.salary.InvestCardInfo;
import com.miratia.client.thcommonui.api.lottery.LotteryCardChooseActivity;
import com.miratia.client.thcommonui.api.lottery.LotteryCardManager;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.trade.R;

import java.text.DecimalFormat;

/**
 * 基金定投下完成天天赚卡券视图
 */
public class InvestCardChooseView extends LinearLayout implements
        LotteryCardManager.OnSelectedListener, InvestCardContract.CardView {


    @BindView(R.id.newTag)
    View newTag;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.change_valid)
    MiratiaTextView changeValid;
    @BindView(R.id.quote_tv)
    MiratiaTextView quoteTv;
    @BindView(R.id.title_tv)
    MiratiaTextView titleTv;
    @BindView(R.id.unavailable_intro)
    MiratiaTextView unavailableIntro;
    @BindView(R.id.unavailable_intro_layout)
    LinearLayout unavailableIntroLayout;
    @BindColor(R.color.text_secondary_light)
    int color3;
    @BindColor(R.color.text_secondary)
    int color2;
    @BindColor(R.color.primary)
    int colorPrimary;
    @BindString(R.string.not_effect)
    String noEffectStr;
    @BindString(R.string.has_effect)
    String hasEffectStr;
    @BindString(R.string.card_usage_input_invalid_create)
    String inputInvalidCreateStr;
    @BindString(R.string.card_usage_input_invalid_modify)
    String inputInvalidModifyStr;
    @BindString(R.string.card_usage_period_invalid_modify)
    String periodInvalidModifyStr;
    @BindString(R.string.card_usage_period_invalid_create)
    String periodInvalidCreateStr;

    /**
     * When false, taps only show the presenter's toast, and the arrow is made invisible.
     */
    private boolean mEnableChoose = true;
    private InvestCardPresenter mPresenter;
    private LoadingHelper mLoading;
    /**
     * Holds the caller's click listener, because setOnClickListener is overridden to store it
     * instead of registering it on this view.
     */
    private View.OnClickListener mDelegateOnClickListener;
    private int mCardType;

    /**
     * Formats needValue with two decimals, as used by showCardNotValidState.
     */
    private DecimalFormat decimalFormat;
    /**
     * needValue and needPeriod come from the last showCardNotValidState call and are passed to the
     * ChangeValidListener when the intro row is tapped.
     */
    private String needValue;
    private Integer needPeriod;

    public InvestCardChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor exists, so the view is created from XML, and the
        // layout is inflated before bind() looks up its ids.
        inflate(getContext(), R.layout.view_invest_card, this);
        ButterKnife.bind(this);
        titleTv.getPaint().setFakeBoldText(true);
        decimalFormat = new DecimalFormat("0.00");
        mPresenter = new InvestCardPresenter(this);
        // The loading dialog cannot be cancelled by the user, so it stays until the presenter
        // calls dismissLoading().
        mLoading = LoadingHelper.newInstance(getContext())
                .setCancellable(false);
    }

    @OnClick(R.id.unavailable_intro_layout)
    public void onChangeValidClicked() {
        // The listener runs only when a required amount or period was recorded; if both needValue
        // is empty and needPeriod is null, the tap does nothing.
        if (changeValidListener != null && (!StringUtils.isEmpty(needValue) || needPeriod != null)) {
            changeValidListener.onChangeValue(needValue, needPeriod);
        }
    }

    public void setCardParentView(InvestCardContract.CardParentView cardParentView) {
        mPresenter.setCardParentView(cardParentView);
    }

    public void setCardType(int cardType) {
        mCardType = cardType;
        mPresenter.setCardType(mCardType);
        // The listener is keyed by card type, so a selection made for this type in the chooser
        // comes back to onSelected().
        LotteryCardManager.getInstance().setOnSelectedListener(mCardType, this);
    }

    public void queryAvailableLotteryCards(String amount, String timeDate) {
        mPresenter.queryLotteryCards(amount, timeDate);
    }

    public void setInputAmount(CharSequence numberText) {
        mPresenter.setInputText(numberText);
    }

    public void setInvestPeriod(String period) {
        mPresenter.setPeriod(period);
    }

    public void setCardInfo(InvestCardInfo cardInfo) {
        mPresenter.setCardInfo(cardInfo);
    }

    public void setEnableChoose(boolean enableChoose) {
        mEnableChoose = enableChoose;
        arrowIv.setVisibility(mEnableChoose ? View.VISIBLE : View.INVISIBLE);
    }

    public String getCardId() {
        Long cardId = mPresenter.getCurrentLotteryCardId();
        // Non-positive or absent ids become an empty string: 1234 gives "1234", while 0 or null
        // gives "".
        return cardId == null || cardId <= 0 ? "" : String.valueOf(cardId);
    }

    public LotteryCard getCurrentLotteryCard() {
        return mPresenter.getCurrentLotteryCard();
    }

    public boolean isVerified() {
        return mPresenter.isCardUsageValid();
    }

    public boolean isInputVerified() {
        return mPresenter.isInputVerified();
    }

    public boolean isPeriodVerified() {
        return mPresenter.isPeriodVerified();
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        mDelegateOnClickListener = onClickListener;
    }

    @OnClick({R.id.card_container})
    public void onCardClick(View v) {
        // A disabled row neither calls the delegate listener nor opens the chooser.
        if (!mEnableChoose) {
            mPresenter.showDisableChooseToast();
            return;
        }
        if (mDelegateOnClickListener != null) {
            mDelegateOnClickListener.onClick(v);
        }
        // No current card is sent as -1 to the chooser.
        Long currentCardId = mPresenter.getCurrentLotteryCardId();
        // The context is cast to BaseFragmentActivity, so this view must live inside one or the
        // tap throws ClassCastException.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .startActivity(((BaseFragmentActivity) getContext()).getActivityApplication(),
                        LotteryCardChooseActivity.newIntent(
                                currentCardId == null ? -1L : currentCardId.longValue(), 1005));
    }


    @Override
    public void onSelected(LotteryCard selectedLotteryCard) {
        Bundle bundle = new Bundle();
        // A null selection posts a null card id, and the event goes out before the presenter
        // learns of the new card.
        bundle.putString("extra_key_card_id", selectedLotteryCard == null ? null
                : selectedLotteryCard.lotteryId + "");
        bundle.putInt("extra_key_card_type", mCardType);
        EventBusUtils.post(1080, bundle);
        mPresenter.setCurrentLotteryCard(selectedLotteryCard, false);
    }

    @Override
    public void showHasAvailableCardsState() {
        quoteTv.setTextColor(color2);
        quoteTv.setText(getContext().getString(R.string.has_available));
        newTag.setVisibility(View.VISIBLE);
        unavailableIntroLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoAvailableCardsState() {
        quoteTv.setTextColor(color3);
        quoteTv.setText(getContext().getString(R.string.no_available));
        newTag.setVisibility(View.GONE);
        unavailableIntroLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCardValidState(String cardValue) {
        // A null or empty card value is shown as an empty string rather than the text "null".
        cardValue = StringUtils.isEmpty(cardValue) ? "" : cardValue;
        String content = getContext().getString(R.string.card_coupon_txt,
                cardValue, hasEffectStr);
        quoteTv.setTextColor(color2);
        // Only the has-effect part of the message is coloured, using the secondary colour.
        quoteTv.setText(new SpanBuilder(content)
                .setColor(color2, hasEffectStr)
                .build());
        newTag.setVisibility(View.GONE);
        unavailableIntroLayout.setVisibility(View.GONE);
    }

    @Override
    public void enableClick(boolean enableClick) {
        setClickable(enableClick);
    }

    @Override
    public void showCardNotValidState(double inputAmount, double needAmount, String period, String cardValue, Integer needPeriod) {

        String intro = "";
        String inputAmountStr = MathUtils.getDecimalString(inputAmount);

        // The intro picks a message by which limits exist: amount above 0 and a period give the
        // combined text, amount alone or period alone give the matching single text, and neither
        // gives an empty intro.
        if (MathUtils.isGreaterThan(inputAmount, 0) && !StringUtils.isEmpty(period)) {
            intro = getContext().getString(R.string.input_period_alert_txt, period, inputAmountStr + "");
        } else if (MathUtils.isGreaterThan(inputAmount, 0)) {
            intro = getContext().getString(R.string.input_alert_txt, inputAmountStr + "");
        } else if (!StringUtils.isEmpty(period)) {
            intro = getContext().getString(R.string.period_alert_txt, period);
        }

        cardValue = StringUtils.isEmpty(cardValue) ? "" : cardValue;
        quoteTv.setTextColor(color2);

        // Without card info the not-effective label is highlighted in the primary colour; with
        // card info the same template shows the has-effect label uncoloured.
        if (mPresenter.getCardInfo() == null) {
            String content = getContext().getString(R.string.card_coupon_txt, cardValue, noEffectStr);
            quoteTv.setText(new SpanBuilder(content)
                    .setColor(colorPrimary, noEffectStr)
                    .build());
        } else {
            quoteTv.setText(getContext().getString(R.string.card_coupon_txt, cardValue, hasEffectStr));
        }

        newTag.setVisibility(View.GONE);
        unavailableIntroLayout.setVisibility(View.VISIBLE);
        unavailableIntro.setText(intro);

        // The required amount is kept only when an input amount above 0 was reported; if the value
        // reaching the formatter is 100.5, needValue becomes "100.50".
        if (MathUtils.isGreaterThan(inputAmount, 0)) {
            needValue = decimalFormat.format(MathUtils.getDecimalDouble(needAmount));
        } else {
            needValue = "";
        }

        // The period is stored even when null, and a null period counts as absent in
        // onChangeValidClicked().
        this.needPeriod = needPeriod;
    }

    @Override
    public void showInputAlertCreate() {
        ToastUtil.showMsg(inputInvalidCreateStr);
    }

    @Override
    public void showInputAlertModify() {
        ToastUtil.showMsg(inputInvalidModifyStr);
    }

    @Override
    public void showPeriodInvalidToastCreate(String period) {
        ToastUtil.showMsg(String.format(periodInvalidCreateStr, period));
    }

    @Override
    public void showPeriodInvalidToastModify(String period) {
        ToastUtil.showMsg(String.format(periodInvalidModifyStr, period));
    }

    @Override
    public void showLoading() {
        mLoading.show();
    }

    @Override
    public void dismissLoading() {
        mLoading.dismiss();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPresenter != null) {
            mPresenter.dispose();
        }
        // Removing the listener stops a detached view from receiving later selections for this
        // card type.
        LotteryCardManager.getInstance().removeOnSelectedListener(mCardType);
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        // Only enableChoose and cardType are saved; presenter state such as the chosen card is not
        // part of this snapshot.
        final Parcelable superState = super.onSaveInstanceState();
        final InvestCardChooseView.SavedState ss = new InvestCardChooseView.SavedState(superState);
        ss.enableChoose = mEnableChoose;
        ss.cardType = mCardType;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above.
        final InvestCardChooseView.SavedState ss = (InvestCardChooseView.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        mEnableChoose = ss.enableChoose;
        mCardType = ss.cardType;
        // Calling the setters instead of assigning fields also restores the arrow visibility and
        // registers the selection listener again.
        setEnableChoose(mEnableChoose);
        setCardType(mCardType);
    }

    private ChangeValidListener changeValidListener;

    public void setChangeValidListener(ChangeValidListener changeValidListener) {
        this.changeValidListener = changeValidListener;
    }

    public interface ChangeValidListener {
        void onChangeValue(String value, Integer period);
    }

    /**
     * Parcelable snapshot of the two restored settings; the read order in the Parcel constructor
     * must match writeToParcel.
     */
    static class SavedState extends View.BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        boolean enableChoose;
        int cardType;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // The boolean travels as one byte, with any non-zero value read as true.
            this.enableChoose = in.readByte() != 0;
            this.cardType = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (this.enableChoose ? 1 : 0));
            out.writeInt(this.cardType);
        }
    }
}
