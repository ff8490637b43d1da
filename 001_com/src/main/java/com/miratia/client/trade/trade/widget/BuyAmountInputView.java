/*
 * Shows a buy-amount input box with one area under it that holds either a validation alert or a
 * fee-rate row, never both. Callers use the show and hide methods, which set the state bits and
 * then call showOrHideAlertLayout. That method turns the bits into visibility for the divider, the
 * alert text, the rate row and the tip icon. Tapping the tip icon opens a rate explanation page
 * built from the fund code and the portfolio flag, so setFundCode and setIsPortfolio must run
 * before the user taps it.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.app.R2;

/**
 * 买入金额输入框
 */
public class BuyAmountInputView extends LinearLayout {
    /**
     * Bit flags held in state. The show methods assign one flag instead of OR-ing it in, so state
     * is only ever 0, 1 or 2.
     */
    private static final int STATE_HIDE_ALL = 0;
    private static final int STATE_SHOW_ALERT = 1;
    private static final int STATE_SHOW_RATE = 1 << 1;
    @BindView(R2.id.label)
    MiratiaTextView labelTextView;
    @BindView(R2.id.amount_input)
    MiratiaEditText amountInput;
    @BindView(R2.id.divider)
    View divider;
    @BindView(R2.id.alert_text)
    MiratiaTextView alert;
    @BindView(R2.id.imgTips)
    ImageView imgTips;
    @BindView(R2.id.taxLayout)
    RelativeLayout taxLayout;
    @BindView(R2.id.tax_text)
    MiratiaTextView taxText;

    private int state = STATE_HIDE_ALL;
    /**
     * Read only when the rate row is shown, so a change takes effect on the next show or hide
     * call, not at once.
     */
    private boolean mDismissImgTip;
    private boolean mIsPortfolio;
    private String mFundCode;
    /**
     * Kept for the analytics call in onViewClicked. It is assigned after init(), which does not
     * read it.
     */
    private Context context;

    /**
     * A null label is ignored, and nothing happens while the views are unbound.
     */
    public void setLabel(String label){
        if(label!=null&&labelTextView!=null){
            labelTextView.setText(label);
        }
    }

    public BuyAmountInputView(Context context) {
        this(context, null);
    }

    public BuyAmountInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyAmountInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        this.context = context;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    private void init() {
        // Binding searches this view's children by id, so it must come after inflation.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_buy_amount_input_view, this, true);
        ButterKnife.bind(this, this);
    }

    public MiratiaEditText getEditText() {
        return amountInput;
    }

    /**
     * A null text clears the field instead of being passed on.
     */
    public void setInputText(CharSequence text) {
        if (null != amountInput) {
            amountInput.setText(text == null ? "" : text);
        }
    }

    /**
     * Returns the empty string, never null, when the field is unbound or has no text.
     */
    public String getInputText() {
        String result = "";
        if ((null != amountInput) && (null != amountInput.getText())) {
            result = amountInput.getText().toString();
        }
        return result;
    }

    /**
     * Assigning instead of OR-ing drops the alert flag, so a visible alert is replaced by the rate
     * row.
     */
    public void showMarkRate(CharSequence rateText) {
        taxText.setText(rateText);
        this.state = STATE_SHOW_RATE;
        showOrHideAlertLayout();
    }

    /**
     * Shows the rate row like showMarkRate, but with a fixed could-not-get-rate message instead of
     * a rate.
     */
    public void showMarkRateError() {
        taxText.setText(getContext().getString(com.miratia.client.thcommonui.api.R.string.cannt_get_rateinfo));
        this.state = STATE_SHOW_RATE;
        showOrHideAlertLayout();
    }

    /**
     * Clears only the rate bit. For example, state 2 becomes 2 & ~2 = 0 and everything hides,
     * while state 1 stays 1 and the alert remains.
     */
    public void hideMarkRate() {
        state &= ~STATE_SHOW_RATE;
        showOrHideAlertLayout();
    }

    public void hideInputAlert() {
        state &= ~STATE_SHOW_ALERT;
        showOrHideAlertLayout();
    }

    /**
     * Sets state to exactly 1, which removes the rate row.
     */
    public void showInputAlert(CharSequence alert) {
        this.alert.setText(alert);
        this.state = STATE_SHOW_ALERT;
        showOrHideAlertLayout();
    }

    /**
     * The rate bit is tested first, so it would win if both bits were set. The tip icon is changed
     * only in the rate branch, and the other branches leave it as it was.
     */
    private void showOrHideAlertLayout() {
        if ((state & STATE_SHOW_RATE) == STATE_SHOW_RATE) {
            divider.setVisibility(VISIBLE);
            alert.setVisibility(GONE);
            if (mDismissImgTip) {
                imgTips.setVisibility(GONE);
            } else {
                imgTips.setVisibility(VISIBLE);
            }
            taxLayout.setVisibility(VISIBLE);
        } else if ((state & STATE_SHOW_ALERT) == STATE_SHOW_ALERT) {
            divider.setVisibility(VISIBLE);
            alert.setVisibility(VISIBLE);
            taxLayout.setVisibility(GONE);
        } else {
            divider.setVisibility(GONE);
            alert.setVisibility(GONE);
            taxLayout.setVisibility(GONE);
        }
    }

    /**
     * 设置是否隐藏费率说明图标
     */
    public void setDissmissImgTip(boolean dismissImgTip) {
        this.mDismissImgTip = dismissImgTip;
    }

    public void setIsPortfolio(boolean isPortfolio) {
        mIsPortfolio = isPortfolio;
    }

    public void setFundCode(String fundCode) {
        this.mFundCode = fundCode;
    }

    /**
     * Logs a click event, then opens the explanation page only when the host is a
     * BaseFragmentActivity; in any other host only the event is logged. The fund code is appended
     * as is, so a null code becomes the text null in the URL.
     */
    @OnClick(R2.id.imgTips)
    public void onViewClicked() {

        UserEventAnalysis.onCommenEvent(context, "click", "clk_fund_till_rules_link");

        if (getContext() instanceof BaseFragmentActivity) {
            ActivityApplication activityApplication = ((BaseFragmentActivity) getContext()).getActivityApplication();
            if (mIsPortfolio) {
                H5AndNativeSkipManager.getInstance().openNormalH5Page(activityApplication, SLBUrl.PORTFOLIO_FUND_RATE_EXPLAIN_URL + mFundCode);
            } else {
                H5AndNativeSkipManager.getInstance().openNormalH5Page(activityApplication, SLBUrl.FUND_RATE_EXPLAIN_URL + mFundCode);
            }
        }
    }
}
