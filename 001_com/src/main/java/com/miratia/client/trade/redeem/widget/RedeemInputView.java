/*
 * Holds the redemption amount entry: a title, a bonus tip banner and an AmountInput. Each setter
 * for business type, fund, portfolio pre-trade info, selected channel, fast arrival and listener
 * stores its value. It then reapplies all six to the input through one reused AmountInputWrapper,
 * so the input reflects the latest full set whatever the call order. Values not yet set go in as
 * null, or zero for the type. The other methods forward text, hint and focus calls to the inner
 * input, swap its background or move its container around the bonus tip.
 */
package com.miratia.client.trade.redeem.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.config.ArrivalInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.trade.R;
import com.miratia.client.trade.R2;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInputWrapper;
import com.miratia.client.thcommonui.api.edittext.numberinput.NumberInput;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 赎回金额输入
 */

public class RedeemInputView extends LinearLayout {
    /**
     * These bound views are filled by ButterKnife.bind in the constructor and stay null in the
     * layout editor.
     */
    @BindView(R2.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R2.id.bonus_tips_view)
    BonusTipsView mBonusTipsView;
    @BindView(R2.id.amount_input_view)
    AmountInput mAmountInputView;
    @BindView(R2.id.input_container)
    RelativeLayout mInputContainer;
    @BindDrawable(R2.drawable.bg_sell_input)
    Drawable mInputBackgroundWithTax;
    @BindDrawable(R2.drawable.bg_sell_input_full)
    Drawable mInputBackgroundWithOutTax;

    private FundInfo mFundInfo;
    private TransPreInfo mPortfolioInfo;
    private AssetsInfo mSelectedChannel;
    /**
     * Starts at 0, so the first setBusinessType with any non-zero value triggers a refresh.
     */
    private int mAmountInputBusinessType;
    private ArrivalInfo mFastArrival;
    private OnAmountInputChangeListener mListener;
    /**
     * Built once in the constructor and reused; each refresh sets every field on it again.
     */
    private AmountInputWrapper mAmountInputWrapper;


    public RedeemInputView(Context context) {
        this(context, null);
    }

    public RedeemInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedeemInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_redeem_input, this);
        setOrientation(VERTICAL);
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            mTitleTv.getPaint().setFakeBoldText(true);
            mAmountInputWrapper = AmountInputWrapper.builder();
            // The portion shortcut buttons only log analytics events here; the amount itself is
            // handled inside AmountInput.
            mAmountInputView.setSellPortionBtnClickListener(new AmountInput.SellPortionBtnClickListener() {
                @Override
                public void onQuarterClicked() {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_sell_1_4");
                }

                @Override
                public void onThirdClicked() {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_sell_1_3");
                }

                @Override
                public void onHalfClicked() {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_sell_1_2");
                }

                @Override
                public void onAllClicked() {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_sell_all");
                }
            });
        }
    }

    public void setBusinessType(int businessType) {
        // Skips the refresh when the type is unchanged, so calling setBusinessType(1002) twice
        // applies it once.
        if (mAmountInputBusinessType != businessType) {
            mAmountInputBusinessType = businessType;
            // 标题随业务类型切换
            if (mAmountInputBusinessType == 1002) {
                mTitleTv.setText(R.string.sell_amount_fen);
            } else if (mAmountInputBusinessType == 1007) {
                mTitleTv.setText(R.string.turn_out_count);
            } else if (mAmountInputBusinessType == 1004 || mAmountInputBusinessType == 1005) {
                mTitleTv.setText(R.string.takeout_money);
            }
            setAmountInputWrapper();
        }
    }

    public void setFundInfo(FundInfo fundInfo) {
        this.mFundInfo = fundInfo;
        setAmountInputWrapper();
    }

    public void setPortfolioInfo(TransPreInfo portfolioInfo) {
        this.mPortfolioInfo = portfolioInfo;
        setAmountInputWrapper();
    }

    public void setSelectedChannel(AssetsInfo selectedChannel) {
        this.mSelectedChannel = selectedChannel;
        setAmountInputWrapper();
    }

    public void setFastArrival(ArrivalInfo fastArrival) {
        this.mFastArrival = fastArrival;
        setAmountInputWrapper();
    }

    public void setOnAmountInputChangeListener(OnAmountInputChangeListener listener) {
        this.mListener = listener;
        setAmountInputWrapper();
    }

    /**
     * Returns the raw text, which can be empty.
     */
    public String getText() {
        return mAmountInputView.getInput().getText().toString();
    }

    public void setInputValue(String value) {
        // A value equal to zero clears the field rather than showing a literal zero.
        if (MathUtils.isEqualTo(value, "0")) {
            mAmountInputView.getInput().setText("");
        } else {
            mAmountInputView.getInput().setText(value);
        }
    }

    public void setFakeHint(String hint) {
        mAmountInputView.setFakeHint(hint);
    }

    public void hideFakeHint() {
        mAmountInputView.hideFakeHint();
    }

    public MiratiaTextView getFakeHint() {
        return mAmountInputView.getFakeHinit();
    }

    /**
     * Clears focus on the inner input only; the layout's own clearFocus is not called.
     */
    @Override
    public void clearFocus() {
        mAmountInputView.clearFocus();
    }

    public void setInputBackground(boolean hasBonus) {
        // hasBonus true picks the full background, false the plain one, loaded from resources on
        // each call.
        mInputContainer.setBackground(ContextCompat.getDrawable(getContext(), hasBonus ? R.drawable.bg_sell_input_full:R.drawable.bg_sell_input));
    }

    /**
     * On focus gain this view's top scrolls to the top of the scroll view. getTop is measured in
     * this view's parent, so this lands right only when that parent is the scroll view's content.
     */
    public void setScrollView(final NestedScrollView scrollView) {
        mAmountInputView.getInput().setOnFocusChangeDelegateListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, getTop());
                }
            }
        });
    }

    /**
     * An empty tip hides the banner and sets the container's top margin to 0. A non-empty tip
     * shows it and sets the margin to -20dp so the container overlaps the banner's bottom. The
     * cast needs the container's layout params to be LinearLayout.LayoutParams.
     */
    public void setBonusTipsView(String tipText) {
        if (StringUtils.isEmpty(tipText)) {
            mBonusTipsView.setVisibility(GONE);
            LayoutParams layoutParams = (LayoutParams) mInputContainer.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin,layoutParams.bottomMargin);
            mInputContainer.setLayoutParams(layoutParams);
        } else {
            mBonusTipsView.setVisibility(VISIBLE);
            LayoutParams layoutParams = (LayoutParams) mInputContainer.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, ViewCalculateUtils.getInstance().dip2px(getContext(), -20), layoutParams.rightMargin,layoutParams.bottomMargin);
            mInputContainer.setLayoutParams(layoutParams);
            mBonusTipsView.setTipText(tipText);
        }
    }

    /**
     * These accessors expose the inner widgets so hosts can configure them directly.
     */
    public NumberInput getNumberInput() {
        return mAmountInputView.getInput();
    }

    public AmountInput getAmountInput() {
        return mAmountInputView;
    }

    public BonusTipsView getBonusTipsView() {
        return mBonusTipsView;
    }

    /**
     * Pushes every stored value, null ones included, then calls done() on the wrapper.
     */
    private void setAmountInputWrapper() {
        mAmountInputWrapper.type(mAmountInputBusinessType)
                .target(mAmountInputView)
                .fundInfo(mFundInfo)
                .portfolioTransPre(mPortfolioInfo)
                .assets(mSelectedChannel)
                .fastArrival(mFastArrival)
                .listener(mListener)
                .done();
    }
}
