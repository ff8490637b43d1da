/*
 * An amount-entry row for a periodic investment plan, plus a clickable rule link. The fund info,
 * selected account, earnings info and business type each have a setter, and every setter pushes
 * all current values into one AmountInputWrapper, so the wrapper always holds the latest
 * combination whatever the call order. The wrapper checks the typed amount and reports through
 * onAmountInputChange, which passes the value and any error to the listener. isVerified asks the
 * wrapper for its validity.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.trade.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInputWrapper;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.netenv.SLBUrl;

public class DirectedInvestInputView extends RelativeLayout implements OnAmountInputChangeListener
{
    public interface OnDirectedInvestInputListener
    {
        void onDirectedInvestInputValue(String value);

        void onDirectedInvestInputError(String errorString);
    }

    @BindView(R.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R.id.amount_input_view)
    AmountInput    mAmountInputView;
    @BindView(R.id.rule_tv)
    MiratiaTextView mRuleTv;
    @BindString(R.string.deal_rule)
    String mRuleStr;
    private FundInfo               mFundInfo;
    private BankCardInfo           mSelectedChannel;
    private EarningsInvestInfo     mEarningsInvestInfo;
    /**
     * Passed to the wrapper as its type on every reconfigure.
     */
    private int                    mAmountInputBusinessType;
    /**
     * Chooses the title text and the rule-click event id; the value 3 switches both to the
     * base-amount variants.
     */
    private int                    mInvestType;
    private OnDirectedInvestInputListener mListener;
    private AmountInputWrapper     mAmountInputWrapper;
    public DirectedInvestInputView(Context context) {
        this(context, null);
    }

    public DirectedInvestInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectedInvestInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_directed_invest_input, this);
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            mTitleTv.getPaint().setFakeBoldText(true);

            // Without LinkMovementMethod, the clickable span set below would not receive taps.
            mRuleTv.setMovementMethod(LinkMovementMethod.getInstance());
            // Created once; every later setter reconfigures this same instance.
            mAmountInputWrapper = AmountInputWrapper.builder();

            // The whole rule string becomes one clickable span, drawn in the text_primary color.
            mRuleTv.setText(new SpanBuilder(mRuleStr)
                    .setClickable(new SpanBuilder.THClickableSpan(mRuleTv, ContextCompat.getColor(context, R.color.text_primary))
                    {

                        @Override
                        public void onClick(@NonNull View widget) {
                            String uicode = "clk_fund_till_common_rule";
                            if (2 == mInvestType)
                                uicode = "clk_fund_till_profit_rule";
                            else if (3 == mInvestType)
                                uicode = "clk_fund_till_value_rule";
                            UserEventAnalysis.onCommenEvent(context, "click", uicode);
                            // Without fund info, a tap only logs the event and opens no page.
                            if (mFundInfo != null)
                                H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.getFundRateExplanUrl(false, mFundInfo.getFundCode(), mFundInfo.getFundName(), 0));
                        }
                    }, mRuleStr).build());
        }
    }

    public void setBusinessType(int businessType) {
        mAmountInputBusinessType = businessType;
        setAmountInputWrapper();
    }

    public void setInvestType(int type) {
        mInvestType = type;
        mTitleTv.setText(3 == mInvestType ? R.string.invest_amount_base : R.string.invest_amount);
    }

    public void setFundInfo(FundInfo fundInfo) {
        mFundInfo = fundInfo;
        // Applied in both this setter and setEarningsInvestInfo, so fixedMin is copied whichever
        // of the two arrives second. This changes the passed FundInfo object itself.
        if (mEarningsInvestInfo != null && mFundInfo != null) mFundInfo.fixedMin = mEarningsInvestInfo.fixedMin;
        setAmountInputWrapper();
    }

    public void setSelectedChannel(BankCardInfo selectedChannel) {
        mSelectedChannel = selectedChannel;
        setAmountInputWrapper();
    }
    public void setEarningsInvestInfo(EarningsInvestInfo earningsInvestInfo) {
        mEarningsInvestInfo = earningsInvestInfo;
        if (mEarningsInvestInfo != null && mFundInfo != null) mFundInfo.fixedMin = mEarningsInvestInfo.fixedMin;
        setAmountInputWrapper();
    }

    public void setOnDirectedInvestInputListener(OnDirectedInvestInputListener listener) {
        mListener = listener;
    }

    public String getText() {
        return mAmountInputView.getInput().getText().toString();
    }

    public void setInputValue(String value) {
        mAmountInputView.getInput().setText(value);
    }

    /**
     * Clears focus only on the inner amount input, not on this layout.
     */
    @Override
    public void clearFocus() {
        mAmountInputView.clearFocus();
    }

    /**
     * Reflects the wrapper's validity for the current input and configuration.
     */
    public boolean isVerified() {
        return mAmountInputWrapper.isValid();
    }

    /**
     * The listener is attached to the inner text field, so it reports the field's focus changes,
     * not this layout's.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener){
        mAmountInputView.getInput().setOnFocusChangeDelegateListener(listener);
    }
    /**
     * Values that have not been set yet reach the wrapper as null or 0.
     */
    private void setAmountInputWrapper() {
        mAmountInputWrapper.type(mAmountInputBusinessType)
                .target(mAmountInputView)
                .fundInfo(mFundInfo)
                .account(mSelectedChannel)
                .earningsInvestInfo(mEarningsInvestInfo)
                .listener(this)
                .done();
    }

    /**
     * When there is no result, the error is sent as an empty string. The value is always reported
     * before the error, and both are dropped when no listener is set.
     */
    @Override
    public void onAmountInputChange(String amount, CheckAmountResult result) {
        if (mListener != null) {
            mListener.onDirectedInvestInputValue(amount);
            mListener.onDirectedInvestInputError(result == null ? "" : result.error);
        }
    }
}
