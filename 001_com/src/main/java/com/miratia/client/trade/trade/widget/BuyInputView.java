/*
 * A vertical layout that shows a bold title above an amount input, and sets up that input through
 * one AmountInputWrapper created in the constructor. Each public setter stores one value: the
 * business type, fund, portfolio pre-trade info, payment account or change listener. It then
 * passes all stored values to the wrapper again, so the setters can be called in any order and
 * each call applies everything set so far; values not yet set go in as null or 0. getText,
 * setInputValue and clearFocus act directly on the inner input, and isValid asks the wrapper.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.trade.R;
import com.miratia.client.trade.R2;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInputWrapper;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class BuyInputView extends LinearLayout {

    @BindView(R2.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R2.id.amount_input_view)
    AmountInput mAmountInputView;
    private int mAmountInputBusinessType;
    private FundInfo mFundInfo;
    private TransPreInfo mPortfolioInfo;
    private BankCardInfo mSelectedChannel;
    private OnAmountInputChangeListener mListener;
    private AmountInputWrapper mAmountInputWrapper;

    public BuyInputView(Context context) {
        this(context, null);
    }

    public BuyInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before binding, so the bound ids can be found in
        // its children.
        inflate(context, R.layout.view_buy_input, this);
        setOrientation(VERTICAL);
        // In the layout editor, binding and wrapper creation are skipped, which leaves
        // mAmountInputWrapper null; isValid checks for that.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);
        // Fake bold is set on the paint, so it thickens whatever typeface the text view already
        // uses.
        mTitleTv.getPaint().setFakeBoldText(true);
        mAmountInputWrapper = AmountInputWrapper.builder();
    }

    public void setBusinessType(int type) {
        mAmountInputBusinessType = type;
        setAmountInputWrapper();
    }

    public void setFundInfo(FundInfo fundInfo) {
        mFundInfo = fundInfo;
        setAmountInputWrapper();
    }

    public void setPortfolioInfo(TransPreInfo portfolioInfo) {
        mPortfolioInfo = portfolioInfo;
        setAmountInputWrapper();
    }

    public void setSelectedChannel(BankCardInfo channel) {
        mSelectedChannel = channel;
        setAmountInputWrapper();
    }

    public void setOnAmountInputChangeListener(OnAmountInputChangeListener listener) {
        mListener = listener;
        setAmountInputWrapper();
    }

    public String getText() {
        return mAmountInputView.getInput().getText().toString();
    }

    public void setInputValue(String inputValue) {
        mAmountInputView.getInput().setText(inputValue);
    }

    @Override
    public void clearFocus() {
        // Only the inner amount input gives up focus; this layout's own focus handling in the
        // superclass is not called.
        mAmountInputView.clearFocus();
    }

    /**
     * The same builder gets all six values and done() on every setter call, so a later setter such
     * as setSelectedChannel reconfigures the input with the current fund and type as well.
     */
    private void setAmountInputWrapper() {
        mAmountInputWrapper
                .type(mAmountInputBusinessType)
                .target(mAmountInputView)
                .fundInfo(mFundInfo)
                .portfolioTransPre(mPortfolioInfo)
                .account(mSelectedChannel)
                .listener(mListener)
                .done();
    }

    /**
     * Returns false when the wrapper was never created.
     */
    public boolean isValid() {
        return mAmountInputWrapper != null && mAmountInputWrapper.isValid();
    }
}
