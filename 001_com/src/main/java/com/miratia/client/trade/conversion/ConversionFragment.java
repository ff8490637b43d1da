/*
 * Drives the fund-conversion screen: the user picks a channel, enters a volume and accepts the
 * contract, and the screen then opens a trade-password dialog with a filled-in ApplyInfo. The host
 * calls setData with the source and target funds, which asks ConversionPresenter for channels. The
 * presenter answers through showChannelView, showTaxView or showErrorView. Picking a channel asks
 * the presenter for transaction config, and each channel, amount or contract change re-runs
 * setSureBtnEnable. onSure repeats those checks with toasts before opening the dialog. setData
 * needs onCreateView to have run first, because it uses the bound views and the presenter.
 */
package com.miratia.client.trade.conversion;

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
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.R;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.password.ui.fragment.FundConversionPswFragment;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.conversion.contract.ConversionContract;
import com.miratia.client.trade.conversion.presenter.ConversionPresenter;
import com.miratia.client.trade.redeem.widget.BonusTipsView;
import com.miratia.client.trade.redeem.widget.RedeemChannelSelectorView;
import com.miratia.client.trade.redeem.widget.RedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemTaxView;
import com.miratia.client.trade.trade.widget.FundConversionView;
import com.miratia.client.trade.trade.widget.RiskTipView;
import com.miratia.client.trade.trade.widget.contract.ApplyContractView;
import com.miratia.client.trade.trade.widget.contract.ContractView;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 基金转换
 */
public class ConversionFragment extends ThBaseFragment implements OnAmountInputChangeListener,
        ConversionContract.View, BonusTipsView.OnBonusTipsDialogListener, RedeemChannelSelectorView.
        OnRedeemChannelSelectorListener, FundConversionView.OnFundConversionListener, ContractView.OnContractListener {

    @BindView(R.id.state_layout)
    THDataStateLayout mStateLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.content_view)
    LinearLayout mContentView;
    @BindView(R.id.notice_view)
    CommonNoticeView mNoticeView;
    @BindView(R.id.fund_conversion_view)
    FundConversionView mFundConversionView;
    @BindView(R.id.conversion_channel_selector_view)
    RedeemChannelSelectorView mChannelView;
    @BindView(R.id.conversion_input_view)
    RedeemInputView mInputView;
    @BindView(R.id.conversion_tax_view)
    RedeemTaxView mTaxView;
    @BindView(R.id.contract_view)
    ApplyContractView mContractView;
    @BindView(R.id.sure_btn)
    THButton mSureBtn;
    @BindView(R.id.agreement_tv)
    RiskTipView tvDoubleConfirm;

    /**
     * Created in initViewData, so it is null until onCreateView has finished; setData dereferences
     * it when the source fund is present.
     */
    private ConversionPresenter mPresenter;
    /**
     * Taken from the source fund in setData, and used for the network retry, the
     * transaction-config query and the share/amount unit choice in onSure.
     */
    private String mFundCode;
    /**
     * Kept from setData and handed to tvDoubleConfirm each time setContractView runs; it is null
     * if setData has not been called yet.
     */
    private Map<String, String> mRiskTips;
    private LoadingHelper mLoading;
    /**
     * False only until the first onSupportVisible call, which sets it to true, so the risk check
     * is skipped that first time and runs on each later return.
     */
    private boolean isFirstVisible;

    public static ConversionFragment newInstance() {
        ConversionFragment fragment = new ConversionFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initViews, because initViews calls methods on the bound fields.
        View view = inflater.inflate(com.miratia.client.trade.R.layout.fragment_conversion, container, false);
        ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView, so conversion events reach onEvent only
        // while the view exists.
        EventBusUtils.register(this);

        initExtraData();
        // initViews runs before the presenter exists, so the listeners it installs must not use
        // mPresenter until later; the retry handler checks it for null.
        initViews();
        initViewData();

        return view;
    }

    public void setData(FundInfo fromFund, FundInfo toFund, String fee, String chance,
                        CardUsageInfo cardUsageInfo,Map<String, String> riskTips) {
        mRiskTips=riskTips;
        // set view data
        mFundConversionView.setFromFund(fromFund, fee);
        int riskLevel = UserManager.getInstance().getUserInfo().getClientRiskLevel();
        // Maps the client risk level to a string for the target-fund view: 0 becomes "1", and any
        // other value, for example 2 or 5, becomes "3".
        riskLevel = riskLevel == 0 ? 1 : 3;
        mFundConversionView.setToFund(toFund, riskLevel + "");
        // The notice is checked against the target fund here, while onFundConversionChanged checks
        // whichever fund the conversion view reports.
        showMaxNoticeView(toFund);
        // With a null source fund, no channel query is made and mFundCode keeps any earlier value.
        if (fromFund != null) {
            mFundCode = fromFund.getFundCode();
            mPresenter.queryChanel(mFundCode);
            mChannelView.setHB(PropertyInfoManager.getInstance().isHuobi(mFundCode));
            mChannelView.setPortfolioCode(fromFund.getPortfolioCode());
        }

        mInputView.setFundInfo(fromFund);
        mInputView.setBonusTipsView(chance);
        // A missing cardUsageInfo falls back to an empty hold volume and a card count of 0.
        mInputView.getBonusTipsView().setNeedHoldVol(cardUsageInfo == null ? "" : cardUsageInfo.getNeedHoldVol());
        mInputView.getBonusTipsView().setCardNum(cardUsageInfo == null ? 0:cardUsageInfo.getUsingNum());
    }
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        super.initViews();
        //定义网络异常显示视图
        mStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(mFundCode) && mPresenter != null) {
                    mStateLayout.showContentView();
                    mPresenter.queryChanel(mFundCode);
                }
            }
        });
        // Tapping the content area drops focus from the input, and returning false lets the touch
        // carry on to the scrolling content.
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mInputView.clearFocus();
                return false;
            }
        });
        mNoticeView.setLeftImageVisible(false);
        mNoticeView.setExitButtonVisiable(false);
        mNoticeView.setArrowButtonVisiable(false);
        // Hidden at start; showMaxNoticeView shows it only when a limit in range is present.
        mNoticeView.setVisibility(View.GONE);
        mFundConversionView.setOnFundConversionListener(this);
        mChannelView.setConversion(true);
        mChannelView.setOnRedeemChannelSelectorListener(this);
        mInputView.setBusinessType(1007);
        mInputView.setScrollView(mScrollView);
        mInputView.setOnAmountInputChangeListener(this);
        mInputView.getBonusTipsView().setBusinessType(2);
        mInputView.getBonusTipsView().setOnBonusTipsDialogListener(this);
        mTaxView.setConversion(true);
        mTaxView.setOnRedeemTaxListener(new RedeemTaxView.OnRedeemTaxListener() {
            @Override
            public void onTradeRuleClick() {

            }

            @Override
            public void onRejectClick(String message) {
                // A reject from the tax view replaces the input text with the string the tax view
                // supplies.
                mInputView.setInputValue(message);
            }

            @Override
            public void onModifyClick(String message) {

            }

            @Override
            public void onRedeemTaxVisible(boolean isVisible) {
                // The input's background flag is always the opposite of the tax view's visibility.
                mInputView.setInputBackground(!isVisible);
            }
        });
        mContractView.setOnContractListener(this);
        mSureBtn.setRound();
        // Starts disabled; only setSureBtnEnable turns it on.
        mSureBtn.setTHEnabled(false);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new ConversionPresenter(this);
        // Registering the presenter lets it follow this fragment's lifecycle.
        addLifecycleObserver(mPresenter);
    }

    @Override
    public void showLoading() {
        // The loading helper is created on first use and reused for later shows.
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
        mStateLayout.showNetErrorView();
    }

    @Override
    public void showMaxNoticeView(FundInfo outFundInfo) {
        //最大转换份额限制
        if (outFundInfo == null || outFundInfo.applyDayMaxAmt == null) {
            mNoticeView.setVisibility(View.GONE);
        } else {
            if (MathUtils.isLessThan(outFundInfo.applyDayMaxAmt, "0")
                    || MathUtils.isGreaterThan(outFundInfo.applyDayMaxAmt, "1000000")) {
                mNoticeView.setVisibility(View.GONE);
                return;
            }
            mNoticeView.setVisibility(View.VISIBLE);
            CommonNoticeViewBean bean = new CommonNoticeViewBean();
            bean.title = getString(com.miratia.client.trade.R.string.input_more_than_fund_max_convert, outFundInfo.fundName,
                    MathUtils.getDecimalString(outFundInfo.applyDayMaxAmt));
            mNoticeView.setData(Arrays.asList(bean));
        }
    }

    @Override
    public void showChannelView(AssetsChannel assetsChannel, AssetsInfo selectChannel) {
        //渠道相关
        mChannelView.setData(assetsChannel, selectChannel);
        // The channel's available volume also goes to the bonus tips, which compare it with the
        // typed volume.
        mInputView.getBonusTipsView().setAvailableVol(assetsChannel.getAvaliableVol());
    }

    @Override
    public void showTaxView(TransactionConfigResp transactionConfigResp) {
        mTaxView.setData(transactionConfigResp);
    }

    @Override
    public void showTradePassword() {
        mInputView.clearFocus();
        // This method is also reached from onContinueClick, which does not repeat onSure's checks;
        // with no source fund, target fund or channel, it does nothing.
        if (mFundConversionView.getFromFundInfo() != null && mFundConversionView.getToFundInfo() != null
                && mChannelView.getSelectedChannel() != null) {
            ApplyInfo applyInfo = new ApplyInfo();
            applyInfo.setFundCode(mFundConversionView.getFromFundInfo().getFundCode());
            applyInfo.setTargetFundCode(mFundConversionView.getToFundInfo().getFundCode());
            applyInfo.setPortfolioCode(mFundConversionView.getFromFundInfo().getPortfolioCode());
            applyInfo.setTransactionAccountId(mChannelView.getSelectedChannel().getAccountNo());
            applyInfo.setChannelId(mChannelView.getSelectedChannel().getChannelId());
            // The volume is the raw input text, not the normalised decimal string that onSure
            // compares.
            applyInfo.setApplicationVol(mInputView.getText());
            applyInfo.setDepositAcct(mChannelView.getSelectedChannel().getDepositacct());
            applyInfo.setProtocols(mContractView.getProtocols());
            FundConversionPswFragment fragment = FundConversionPswFragment.newInstance(applyInfo);
            fragment.show(getActivity().getSupportFragmentManager());
            // The time is recorded against the target fund's code and portfolio after the dialog
            // is shown.
            tvDoubleConfirm.recordTime(mFundConversionView.getToFundInfo().fundCode, mFundConversionView.getToFundInfo().portfolioCode);
        }
    }

    @Override
    public void onFundConversionChanged(FundInfo outFundInfo) {
        // A null fund leaves the tax flag, the contract, the risk tips and the notice as they
        // were.
        if (outFundInfo == null) {
            return;
        }
        boolean isHuobi = PropertyInfoManager.getInstance().isHuobi(outFundInfo.getFundCode());
        mTaxView.setHB(isHuobi);
        setContractView(outFundInfo);
        showMaxNoticeView(outFundInfo);
    }

    @Override
    public boolean onRedeemChannelClick(View v) {
        mInputView.clearFocus();
        return false;
    }

    @Override
    public void onRedeemChangeSelected(AssetsInfo channel) {
        if (channel == null) {
            return;
        }
        // The choice goes to the input and tax views first. The transaction-config request then
        // uses mFundCode with this channel's id, account and product code, and its result comes
        // back through showTaxView.
        mInputView.setSelectedChannel(channel);
        mTaxView.setAvailableVol(channel.getAvaliableVol());
        mPresenter.getTransactionConfig(mFundCode, channel.getChannelId(), channel.getAccountNo(), channel.productCode);
        setSureBtnEnable();
    }

    @Override
    public void onAmountInputChange(String amount, CheckAmountResult result) {
        // The tax view has to receive the new volume and error before setSureBtnEnable reads
        // mTaxView.enable().
        mInputView.getBonusTipsView().setInputVol(amount);
        mTaxView.setInputVol(amount);
        mTaxView.setError(result.error);
        setSureBtnEnable();
    }

    @Override
    public void onContinueClick() {
        // Continuing from the bonus-tips dialog goes straight to the password dialog.
        showTradePassword();
    }

    @Override
    public void showSubscribeExplainView(String subscribeUrl) {
    }

    @Override
    public void onContractCheck(boolean isChecked) {
        setSureBtnEnable();
    }

    private void setContractView(FundInfo fundInfo) {
        if (fundInfo == null) {
            return;
        }
        // Contract data is looked up by fund code; the other arguments are fixed.
        mContractView.setData(fundInfo.getFundCode(), "", "36", "");

        // The risk tips combine the map from setData with this fund's risk level.
        tvDoubleConfirm.setData(mRiskTips,fundInfo.getFundRiskLevel());
    }

    @OnClick(R.id.sure_btn)
    public void onSure() {
        // Each check stops at the first failure. The risk check and the bonus intercept show their
        // own UI and add no toast here.
        if (mFundConversionView.getFromFundInfo() == null) {
            ToastUtil.showMsg(com.miratia.client.trade.R.string.please_choose_turn_in_fund);
            return;
        }
        if (!mFundConversionView.checkRisk()) {
            return;
        }
        if(mChannelView.getSelectedChannel() == null){
            ToastUtil.showMsg(com.miratia.client.trade.R.string.please_choose_conversion_channel);
            return;
        }
        // The volume must be non-empty and its decimal form above zero, so "0" and "0.00" are
        // rejected.
        if (StringUtils.isEmpty(mInputView.getText()) || !MathUtils.isGreaterThan(MathUtils.getDecimalString(mInputView.getText()), "0")) {
            String unit;
            // The unit word in the toast depends on isHuobi for mFundCode.
            if (PropertyInfoManager.getInstance().isHuobi(mFundCode)) {
                unit = getString(com.miratia.client.trade.R.string.jin_e);
            } else {
                unit = getString(com.miratia.client.trade.R.string.fen_e);
            }
            ToastUtil.showMsg(String.format(getString(com.miratia.client.trade.R.string.conversion_please_input_amounts), unit));
            return;
        }
        if(!mTaxView.enable()) {
            ToastUtil.showMsg(mTaxView.getError());
            return;
        }
        if(!mContractView.isVerified()){
            ToastUtil.showMsg(com.miratia.client.trade.R.string.please_check_contract);
            return;
        }
        // When the bonus dialog is shown, the flow stops here and resumes through onContinueClick.
        if(mInputView.getBonusTipsView().showInterceptDialog()){
            return;
        }
        showTradePassword();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mFundConversionView != null && !isFirstVisible) {
            mFundConversionView.checkRisk();
        }
        isFirstVisible = true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if(mInputView != null) {
            mInputView.clearFocus();
        }
    }

    /**
     * Uses the same checks and order as onSure, without the risk check and the bonus intercept.
     * The first failing check disables the button, which is enabled only when all five pass.
     */
    private void setSureBtnEnable(){
        if (mFundConversionView.getFromFundInfo() == null) {
            mSureBtn.setTHEnabled(false);
            return;
        }
        if (mChannelView.getSelectedChannel() == null) {
            mSureBtn.setTHEnabled(false);
            return;
        }
        if (StringUtils.isEmpty(mInputView.getText()) || !MathUtils.isGreaterThan(MathUtils.getDecimalString(mInputView.getText()), "0")) {
            mSureBtn.setTHEnabled(false);
            return;
        }
        if(!mTaxView.enable()) {
            mSureBtn.setTHEnabled(false);
            return;
        }
        if(!mContractView.isVerified()){
            mSureBtn.setTHEnabled(false);
            return;
        }

        mSureBtn.setTHEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event){
        // 1023: conversion completed
        if(event.id == 1023 && mFundConversionView != null){
            // Runs on the main thread and finishes the host activity, but only while the
            // conversion view is still bound.
            getActivity().finish();
        }
    }
}
