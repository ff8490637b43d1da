/*
 * Drives the fund redemption screen. The host calls setData with the fund and product codes, which
 * asks RedeemPresenter for the fund's details and its redemption channels, and the presenter
 * answers through the RedeemContract.View callbacks that fill the child views. The channel
 * selector, amount input, tax view and redeem-to selector report back through the listener methods
 * here, and each change that affects validity ends in setSureBtnEnable. Pressing confirm repeats
 * those checks, lets the bonus tips view intercept, and then opens the trade password dialog built
 * from the current codes, amount and selected channel. setData needs onCreateView to have run
 * first, because the presenter and the views are only set up there.
 */
package com.miratia.client.trade.redeem;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.lottery.CardUsageInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.password.model.SellInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.BaseInputTradePswFragment;
import com.miratia.client.thcommonui.api.password.ui.fragment.SellInputTradePswFragment;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.trade.R;
import com.miratia.client.trade.redeem.contract.RedeemContract;
import com.miratia.client.trade.redeem.presenter.RedeemPresenter;
import com.miratia.client.trade.redeem.widget.BonusTipsView;
import com.miratia.client.trade.redeem.widget.RedeemChannelSelectorView;
import com.miratia.client.trade.redeem.widget.RedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemTaxView;
import com.miratia.client.trade.redeem.widget.RedeemToSelectorView;

/**
 * <pre>
 *     赎回页 RedeemFragment
 *     fundCode : 基金代码
 *     productCode : 如果是组合，则为组合代码
 * </pre>
 */

public class RedeemFragment extends ThBaseFragment implements OnAmountInputChangeListener,
        BaseInputTradePswFragment.OnForgotPWDClickListener, RedeemContract.View, BonusTipsView.OnBonusTipsDialogListener
        , RedeemChannelSelectorView.OnRedeemChannelSelectorListener, RedeemTaxView.OnRedeemTaxListener, RedeemToSelectorView.OnRedeemToListener {
    /**
     * Created in initViewData and registered as a lifecycle observer, so it is null until
     * onCreateView has run.
     */
    private RedeemPresenter mPresenter;
    /**
     * Filled by showFundName and passed to the trade rule page URL; it stays null until fund info
     * has arrived.
     */
    private String fundName;

    public String getFundName() {
        return fundName;
    }

    @BindView(R.id.state_layout)
    THDataStateLayout mSateLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.content_view)
    LinearLayout mContentView;
    @BindView(R.id.fund_name_tv)
    MiratiaTextView mFundNameTv;
    @BindView(R.id.redeem_channel_selector_view)
    RedeemChannelSelectorView mChannelView;
    @BindView(R.id.redeem_input_view)
    RedeemInputView mInputView;
    @BindView(R.id.redeem_tax_view)
    RedeemTaxView mTaxView;
    @BindView(R.id.redeem_to_selector_view)
    RedeemToSelectorView mRedeemToView;
    @BindView(R.id.redeem_date_time_tv)
    MiratiaTextView mRedeemDateTimeTv;
    @BindView(R.id.sure_btn)
    THButton mSureBtn;

    /**
     * Built lazily on the first showLoading, so a hideLoading before any showLoading does nothing.
     */
    private LoadingHelper mLoading;

    /**
     * Set by setData; the retry action, the transaction config query and the trade password
     * parameters all read these codes.
     */
    private String mFundCode;
    private String mProductCode;

    public static RedeemFragment newInstance() {
        return new RedeemFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem, container, false);
        ButterKnife.bind(this, view);
        // The order matters: views must be bound before initViews wires their listeners, and the
        // presenter created in initViewData must exist before setData is called.
        initExtraData();
        initViews();
        initViewData();
        return view;
    }


    /**
     * 设置赎回信息
     *
     * @param fundCode       基金代码
     * @param productCode    组合代码
     * @param cardName       卡名字
     * @param cardUsageInfos 卡使用信息
     */
    public void setData(String fundCode, String productCode, String cardName, CardUsageInfo cardUsageInfos) {
        mFundCode = fundCode;
        mProductCode = productCode;
        //查询基金名称
        mPresenter.queryFundInfo(mFundCode);
        //查询支持的赎回渠道
        mPresenter.queryChanel(fundCode, productCode);
        mInputView.setBonusTipsView(cardName);
        // A null card usage falls back to an empty required holding volume and a card count of
        // zero.
        mInputView.getBonusTipsView().setNeedHoldVol(cardUsageInfos == null ? "" : cardUsageInfos.getNeedHoldVol());
        mInputView.getBonusTipsView().setCardNum(cardUsageInfos == null ? 0 : cardUsageInfos.getUsingNum().intValue());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        super.initViews();
        UserEventAnalysis.onCommenEvent(_mActivity, "openpage", "page_fund_sell");
        mSateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only after setData has supplied a fund code, repeating the same two
                // queries that setData issues.
                if (!StringUtils.isEmpty(mFundCode) && mPresenter != null) {
                    mSateLayout.showContentView();
                    mPresenter.queryFundInfo(mFundCode);
                    mPresenter.queryChanel(mFundCode, mProductCode);
                }
            }
        });
        //设置空白区域点击事件
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so children still receive it, while
                // any touch on the content area takes focus off the amount input.
                mInputView.clearFocus();
                return false;
            }
        });

        mChannelView.setOnRedeemChannelSelectorListener(this);
        mInputView.setBusinessType(1002);
        mInputView.setScrollView(mScrollView);
        mInputView.setOnAmountInputChangeListener(this);
        mInputView.getBonusTipsView().setBusinessType(1);
        mInputView.getBonusTipsView().setOnBonusTipsDialogListener(this);
        mRedeemToView.setOnRedeemToListener(this);
        mTaxView.setOnRedeemTaxListener(this);
        mSureBtn.setRound();
        // The confirm button starts disabled until a channel is selected and a positive amount
        // passes the tax check in setSureBtnEnable.
        mSureBtn.setTHEnabled(false);

    }


    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new RedeemPresenter(this);
        addLifecycleObserver(mPresenter);
    }

    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = LoadingHelper.newInstance(_mActivity);
        }
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showErrorView() {
        mSateLayout.showNetErrorView();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showFundName(FundInfo fundInfo) {
        // Shows the name with the code in brackets, so name X and code 123 give "X(123)".
        mFundNameTv.setText(fundInfo.getFundName() + "(" + fundInfo.getFundCode() + ")");
        mInputView.setFundInfo(fundInfo);
        fundName = fundInfo.getFundName();
    }

    @Override
    public void setRedeemTaxMinHoldVol(String minHoldVol) {
        mTaxView.setMinHoldVol(minHoldVol);
    }


    @Override
    public void showChannelView(AssetsChannel assetsChannel, AssetsInfo assetsInfo) {
        mChannelView.setData(assetsChannel, assetsInfo);
        // The bonus tips view receives the channel's available volume here and the input volume
        // later from onAmountInputChange.
        mInputView.getBonusTipsView().setAvailableVol(assetsChannel.getAvaliableVol());
    }

    @Override
    public void showTaxView(TransactionConfigResp config) {
        mTaxView.setData(config);
    }

    @Override
    public void setRedeemToDate(String trandyDate, String navDate, String arriveDate) {
        // An empty arrival date clears the label instead of leaving earlier text in place.
        mRedeemDateTimeTv.setText(StringUtils.isEmpty(arriveDate) ? "" : arriveDate);
        mRedeemToView.setRedeemPaymentDate(trandyDate, navDate, arriveDate);
    }

    /**
     * 输入交易密码
     */
    @Override
    public void showTradePassword() {
        mInputView.clearFocus();
        SellInfoParams sellInfoParams = new SellInfoParams();
        sellInfoParams.fundCode = mFundCode;
        sellInfoParams.sellAmount = mInputView.getText();
        sellInfoParams.channel = mChannelView.getSelectedChannel();
        // The product code is sent as portfolioCode only when TradeInfoManager does not class it
        // as a common fund; otherwise portfolioCode stays unset.
        if (!TradeInfoManager.isCommonFundByProductCode(mChannelView.getSelectedChannel().getProductCode())) {
            sellInfoParams.portfolioCode = mChannelView.getSelectedChannel().getProductCode();
        }
        UserEventAnalysis.onCommenEvent(_mActivity, "openpage", "page_fund_sell_popup_tradepwd");
        SellInputTradePswFragment fragment = SellInputTradePswFragment.newInstance(sellInfoParams);
        fragment.setOnForgotPWDClickListener(this);
        fragment.show(getActivity().getSupportFragmentManager());
    }

    /**
     * 赎回渠道选择
     *
     * @return true:拦截，false:不拦截
     */
    @Override
    public boolean onRedeemChannelClick(View view) {
        mInputView.clearFocus();
        // Always returns false, so the selector goes on with its own handling after focus is
        // cleared.
        return false;
    }

    /**
     * 赎回渠道选中
     *
     * @param assetsInfo {@link AssetsInfo}
     */
    @Override
    public void onRedeemChangeSelected(AssetsInfo assetsInfo) {
        // A null selection is ignored and leaves the previous channel's state in place.
        if (assetsInfo != null) {
            mRedeemToView.setData(assetsInfo);
            mInputView.setSelectedChannel(assetsInfo);
            mTaxView.setAvailableVol(assetsInfo.getAvaliableVol());
            // Transaction config is queried again for each channel, using that channel's id,
            // account number and product code.
            mPresenter.getTransactionConfig(mFundCode, assetsInfo.getChannelId(), assetsInfo.getAccountNo(), assetsInfo.productCode);
            // Switching channel resets the amount to "0". If the input then reads "0", the next
            // call disables the button, because zero is not greater than zero.
            mInputView.setInputValue("0");
            setSureBtnEnable();
        }

    }

    /**
     * 输入金额改变
     *
     * @param currentText 当前金额
     * @param result      输入金额结果
     */
    @Override
    public void onAmountInputChange(String currentText, CheckAmountResult result) {
        mInputView.getBonusTipsView().setInputVol(currentText);
        mTaxView.setInputVol(currentText);
        // The tax view gets the check result's error, and setSureBtnEnable then reads the tax
        // view's enable() state.
        mTaxView.setError(result.error);
        setSureBtnEnable();
    }

    /**
     * 拦截器继续按钮点击
     */
    @Override
    public void onContinueClick() {
        // Continuing past the bonus tips intercept goes straight to the password dialog without
        // repeating the other onSure checks.
        showTradePassword();
    }

    /**
     * 赎回到方式是否启用，启用时隐藏到账时间
     */
    @Override
    public void onRedeemToEnable(boolean enable) {
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when
        // the redeem-to option toggles.
        mRedeemDateTimeTv.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 赎回到方式选中
     */
    @Override
    public void onRedeemToSelected(String date) {
        // The selected redeem-to value is passed to the channel selector as its business kind.
        mChannelView.setBusinessKind(date);
    }

    /**
     * 交易规则点击
     */
    @Override
    public void onTradeRuleClick() {
        // fundName is null here until showFundName has run.
        H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.getFundRateExplanUrl(false, mFundCode, fundName, 1));
    }

    /**
     * 赎回拒绝按钮
     */
    @Override
    public void onRejectClick(String maxVol) {
        // Both the reject and the modify actions replace the amount with the maximum volume the
        // tax view supplies.
        mInputView.setInputValue(maxVol);
    }

    /**
     * 赎回修改按钮
     */
    @Override
    public void onModifyClick(String maxVol) {
        // Same effect as onRejectClick.
        mInputView.setInputValue(maxVol);
    }

    @Override
    public void onRedeemTaxVisible(boolean visible) {
        // The input's own background is shown only while the tax view is hidden.
        mInputView.setInputBackground(!visible);
    }

    /**
     * 忘记密码点击
     */
    @Override
    public void onForgotPWDClick() {
        UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_sell_popup_tradepwd_foget");
    }

    @OnClick(R.id.sure_btn)
    public void onSure() {
        UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_sell_ok");
        //数量不为空且大于0
        if (!StringUtils.isEmpty(mInputView.getText()) && MathUtils.isGreaterThan(MathUtils.getDecimalString(mInputView.getText()), "0")) {
            if (mChannelView.getSelectedChannel() == null) {

                ToastUtil.showMsg(R.string.please_select_channel);
            } else {
                if (mTaxView.enable() == false) {
                    ToastUtil.showMsg(mTaxView.getError());
                } else if (!mInputView.getBonusTipsView().showInterceptDialog()) {
                    showTradePassword();
                }
            }

        } else {
            // The sell-amount message template is filled with the unit string.
            ToastUtil.showMsg(String.format(getString(R.string.commonfund_please_input_sell_amounts), getString(R.string.fen_e)));
        }
    }

    /**
     * 页面不可见时清除输入框焦点
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // mInputView is null before binding and after unbind, hence the check.
        if (mInputView != null) {
            mInputView.clearFocus();
        }
    }

    /**
     * Mirrors the checks in onSure except the bonus tips intercept. The button is enabled only
     * with a selected channel, an amount greater than zero and an enabled tax view, so a selected
     * channel with "10" entered and a tax error leaves it disabled.
     */
    private void setSureBtnEnable() {
        if (mChannelView.getSelectedChannel() == null) {
            mSureBtn.setTHEnabled(false);
        } else {
            if (!StringUtils.isEmpty(mInputView.getText()) && MathUtils.isGreaterThan(MathUtils.getDecimalString(mInputView.getText()), "0")) {
                if (mTaxView.enable() == false) {
                    mSureBtn.setTHEnabled(false);
                } else {
                    mSureBtn.setTHEnabled(true);
                }
            } else {
                mSureBtn.setTHEnabled(false);
            }
        }

    }
}
