/*
 * Runs the screen for selling a wallet fund holding. onCreate binds the views, makes a
 * ThWalletSellPresenter with this activity as its view, reads the fund code from the intent and
 * asks the presenter for the fund data and bonus tips. The presenter answers through the contract
 * callbacks (setFundInfo, showChannelView, bindArrivalInfo, bindTaxAndTimeView and others), which
 * fill the channel selector, amount input, tax view, redeem type chooser and contract view.
 * Listener callbacks send user changes to amount, channel, fund and contract back to the presenter
 * or into setNextStepState. On submit, showTradePassword builds SellInfoParams and hands them to
 * fastRedeemRepeat. The repeat dialog, checkBonus and onContinueClick all end in
 * showPswInputDialog.
 */
package com.miratia.client.trade.trade.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.lottery.CardUsageInfo;
import com.miratia.app.ifinance.share.resp.ArrivalInfoResp;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.client.trade.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.channel.ThChooseWalletFundListFragment;
import com.miratia.client.thcommonui.api.channel.interfaces.OnWalletFundClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.password.model.SellInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.SellInputTradePswFragment;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.redeem.widget.BonusTipsView;
import com.miratia.client.trade.redeem.widget.RedeemChannelSelectorView;
import com.miratia.client.trade.redeem.widget.RedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemTaxView;
import com.miratia.client.trade.trade.contract.ThWalletFundSellContract;
import com.miratia.client.trade.trade.presenter.ThWalletSellPresenter;
import com.miratia.client.trade.trade.widget.RedeemTypeChooseView;
import com.miratia.client.trade.trade.widget.contract.ContractView;

/**
 * Serves both as the presenter's contract view and as the listener for its own child widgets, so
 * most methods here are callbacks that other objects invoke, not steps this class drives.
 */
public class ThWalletFundSellActivity extends BaseTradeActivity implements OnWalletFundClickListener, OnAmountInputChangeListener, BonusTipsView.OnBonusTipsDialogListener, RedeemChannelSelectorView.OnRedeemChannelSelectorListener, RedeemTaxView.OnRedeemTaxListener, ThWalletFundSellContract.View, ContractView.OnContractListener {

    @BindView(R.id.state_layout)
    THDataStateLayout mStateLayout;

    @BindView(R.id.fund_name)
    MiratiaTextView fundName;

    @BindView(R.id.hold_money)
    MiratiaTextView holdMoney;

    @BindView(R.id.imgChange)
    ImageView imgChange;

    @BindView(R.id.redeem_channel_selector_view)
    RedeemChannelSelectorView mChannelView;

    @BindView(R.id.redeem_input_view)
    RedeemInputView mInputView;

    @BindView(R.id.redeem_tax_view)
    RedeemTaxView mTaxView;

    @BindView(R.id.redeem_type_choose_view)
    RedeemTypeChooseView redeemTypeChooseView;

    @BindView(R.id.contract_view)
    ContractView mContractView;

    @BindView(R.id.transTimeTv)
    MiratiaTextView transTimeTv;

    @BindView(R.id.next_step)
    THLoadingButton nextStep;

    /**
     * Holds the last visibility request from the redeem type chooser. The transaction config that
     * fills transTimeTv arrives later, so bindTaxAndTimeView checks this flag instead of trusting
     * the response alone.
     */
    private boolean showTransTimeTv;

    @BindString(R.string.total_amount)
    String totalAmountStr;

    @BindColor(R.color.white)
    int whiteColor;

    private ThWalletSellPresenter presenter;

    private FundInfo mFundInfo;
    /**
     * Starts empty and is later replaced by the intent extra, then by setFundInfo and
     * onWalletFundClick. The extra gives null if the key is absent.
     */
    private String mFundCode = "";
    private ThChooseWalletFundListFragment thChooseWalletFundListFragment;
    private LoadingHelper mLoadingDialog;
    /**
     * Keeps the parameters from the last showTradePassword so that onContinueClick opens the
     * password dialog with the same amount and channel captured at submit time.
     */
    private SellInfoParams params;

    private SellInputTradePswFragment mPswFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_fund_sell);
        // Binding must come before initViews, which touches the bound views. initExtraData must
        // come before initViewData, because the queries there use mFundCode.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.topbar_bg));
        presenter = new ThWalletSellPresenter(this);
        initViews();
        initExtraData();
        initViewData();
        UserEventAnalysis.onCommenEvent(ThWalletFundSellActivity.this, "openpage", "page_sale_fund_till");

    }

    @Override
    protected void onDestroy() {
        // The null check covers a presenter that was never assigned. The presenter is disposed
        // before the superclass tears the activity down.
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        super.initViews();

        mStateLayout.setNetErrorAction(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Retry only refetches when a fund code is known. It switches back to the content
                // view first so the error page does not stay up during the new request.
                if (!StringUtils.isEmpty(mFundCode) && presenter != null) {
                    mStateLayout.showContentView();
                    presenter.getWalletFund(mFundCode);
                }
            }
        });

        nextStep.setRound();
        // The button starts disabled. setNextStepState enables it only when the amount, contract
        // and tax checks all pass.
        nextStep.setTHEnabled(false);

        mLoadingDialog = LoadingHelper.newInstance(this);
        // Normal redeem uses business type 1004. onFastRedeemClick switches to 1005 and
        // onNormalRedeemClick switches back.
        mInputView.setBusinessType(1004);
        mInputView.setOnAmountInputChangeListener(this);
        mInputView.getBonusTipsView().setBusinessType(3);
        mInputView.getBonusTipsView().setOnBonusTipsDialogListener(this);
        mChannelView.setHB(true);
        mChannelView.setOnRedeemChannelSelectorListener(this);
        mTaxView.setOnRedeemTaxListener(this);
        redeemTypeChooseView.setOnRedeemTypeClickListener(new RedeemTypeChooseView.OnRedeemTypeClickListener() {
            @Override
            public void onOrderRedeemClick() {

            }

            @Override
            public void onNormalRedeemClick() {
                mChannelView.setFastRedeem(false);
                mInputView.setBusinessType(1004);
                // Normal redeem resets the contract with last argument "1", fast redeem with "2".
                // Both read mFundInfo, so setFundInfo must have run before a type is clicked.
                mContractView.setData(mFundInfo.getFundCode(), "", "24", "1");
            }

            @Override
            public void onFastRedeemClick() {
                mChannelView.setFastRedeem(true);
                mInputView.setBusinessType(1005);
                mContractView.setData(mFundInfo.getFundCode(), "", "24", "2");
            }

            @Override
            public void onShowContract(boolean isShow) {

            }

            @Override
            public void onShowTransInfo(boolean isShow) {
                // The flag is stored first so a config response that is still in flight obeys it.
                // A new config is fetched only when showing and a channel is selected.
                showTransTimeTv = isShow;

                if (!isShow) {
                    transTimeTv.setVisibility(View.GONE);
                }

                if (isShow && mChannelView.getSelectedChannel() != null) {
                    presenter.getTransactionConfig(mFundCode, mChannelView.getSelectedChannel().getChannelId());
                }
            }
        });
        mContractView.setOnContractListener(this);

    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFundCode = bundle.getString("extra_key_fund_code");
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Both requests are keyed by mFundCode. onWalletFundClick calls this again after switching
        // to another fund.
        presenter.getWalletFund(mFundCode);
        presenter.queryBonusTipsInfo(mFundCode);
    }

    private void bindInputWrapper(AssetsInfo data) {
        mInputView.setSelectedChannel(data);
    }

    @OnClick(R.id.next_step)
    public void onNextStepClicked() {
        UserEventAnalysis.onCommenEvent(ThWalletFundSellActivity.this, "click", "clk_sale_fund_till_next");
        if (mChannelView.getSelectedChannel() != null) {
            // Nothing happens without a selected channel. If the chooser is visible and its type
            // is not "0", only type "1" can proceed: the contract must be verified and the
            // channel's isSupportFastRedeem must not be "0", or else the channel's own toast is
            // shown. Any other non-"0" type does nothing. A hidden chooser or type "0" goes
            // straight to nextStep.
            if (redeemTypeChooseView.getVisibility() != View.GONE && !"0".equals(redeemTypeChooseView.getRedeemType())) {
                if ("1".equals(redeemTypeChooseView.getRedeemType())) {
                    if (!mContractView.isVerified()) {
                        ToastUtil.showMsg(R.string.agree_contract_first);
                    } else if (!"0".equals(mChannelView.getSelectedChannel().getIsSupportFastRedeem())) {
                        nextStep();
                    } else {
                        ToastUtil.showMsg(mChannelView.getSelectedChannel().getFastRedeemToast());
                    }
                }
            } else {
                nextStep();
            }
        }
    }

    public void setNextStepState() {
        // The checks run in order: empty or zero amount, then unverified contract, then tax view
        // not enabled. The first failing check disables the button. The button is enabled only if
        // all three pass.
        if (StringUtils.isEmpty(mInputView.getText()) || MathUtils.isEqualTo(mInputView.getText(), "0")) {
            nextStep.setTHEnabled(false);
        } else if (!mContractView.isVerified()) {
            nextStep.setTHEnabled(false);
        } else if (!mTaxView.enable()) {
            nextStep.setTHEnabled(false);
        } else {
            nextStep.setTHEnabled(true);
        }
    }

    private void nextStep() {
        String amountCompanyStr = getString(R.string.jin_e);
        // Checks again at submit. An empty amount, or one not greater than zero, shows the input
        // toast with the amount unit word. A missing channel shows the channel toast. A tax view
        // that is not enabled silently stops the flow.
        if (StringUtils.isEmpty(mInputView.getText()) || !MathUtils.isGreaterThan(MathUtils.getDecimalString(mInputView.getText()), "0")) {
            ToastUtil.showMsg(String.format(getString(R.string.commonfund_please_input_takeout_amounts), amountCompanyStr));
        } else if (mChannelView.getSelectedChannel() == null) {
            ToastUtil.showMsg(R.string.please_select_channel);
        } else if (mTaxView.enable()) {
            showTradePassword();
        }
    }

    @OnClick(R.id.imgChange)
    public void onChangeClicked() {
        UserEventAnalysis.onCommenEvent(ThWalletFundSellActivity.this, "click", "clk_fund_sell_wallet_change");
        showThWalletFundChooseFragment();
    }

    private boolean closeFundChooseFragment() {
        // Returns true only when a chooser exists, is visible and was asked to close.
        if (thChooseWalletFundListFragment != null && thChooseWalletFundListFragment.isVisible()) {
            thChooseWalletFundListFragment.closeSelf();
            return true;
        }
        return false;
    }

    private void showThWalletFundChooseFragment() {
        // A new chooser is built on each click from the presenter's fund list, marked with the
        // current code. A pick comes back through onWalletFundClick.
        thChooseWalletFundListFragment = ThChooseWalletFundListFragment.newInstance(presenter.getFundInfos(), mFundCode,true);
        thChooseWalletFundListFragment.show(getSupportFragmentManager());
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void bindArrivalInfo(ArrivalInfoResp resp) {
        // The arrival data is paired with whichever channel is selected at the moment the response
        // lands.
        redeemTypeChooseView.setData(resp,mChannelView.getSelectedChannel());
        mInputView.setFastArrival(resp.fastArrival);
    }

    @Override
    public void showRedeemTypeLayout() {
        redeemTypeChooseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRedeemTypeLayout() {
        redeemTypeChooseView.setVisibility(View.GONE);
        // Hiding the chooser also resets the contract to the normal-redeem arguments, so contract
        // data set by a fast-redeem click does not stay in place. This needs mFundInfo to be set.
        mContractView.setData(mFundInfo.getFundCode(), "", "24", "1");
    }

    //hide LoadingPage
    @Override
    public void dismissLoading() {
        mLoadingDialog.dismiss();
    }

    //ShowErrorPage
    @Override
    public void showErrorView() {
        mStateLayout.showNetErrorView();
    }

    @Override
    public void showChannelView(AssetsChannel channel, AssetsInfo wrapper) {
        // Arrival info is queried only when a default channel is given. A null wrapper still fills
        // the channel view and available amount.
        mChannelView.setData(channel, wrapper);
        mInputView.getBonusTipsView().setAvailableVol(channel.getAvaliableAmt());
        if (wrapper != null) {
            presenter.queryArrivalInfo(mFundCode, wrapper.getChannelId());
        }
    }

    @Override
    public void bindTaxAndTimeView(TransactionConfigResp resp) {
        // The text is shown only if the chooser last asked for it. Otherwise a late response keeps
        // it hidden.
        if (showTransTimeTv)
        {
            transTimeTv.setVisibility(View.VISIBLE);
            transTimeTv.setText(resp.redeemPaymentDateText);
        }
        else {
            transTimeTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.imgBack)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void setFundInfo(FundInfo fundInfo) {
        // The code from the response replaces mFundCode, so later queries use it.
        mFundCode = fundInfo.getFundCode();
        mFundInfo = fundInfo;
        mInputView.setFundInfo(mFundInfo);
        mChannelView.setWallet(TradeInfoManager.isWallet(fundInfo.getFundTypeCode()));
        // Shows the name followed by the code in brackets, for example "Fund A(000001)".
        fundName.setText(String.format("%s(%s)", fundInfo.fundName, fundInfo.fundCode));
        fundName.getPaint().setFakeBoldText(true);
        String amount = MathUtils.getDecimalString(fundInfo.getTotalAssets());
        // The formatted amount is put into the total_amount format, and the same substring is then
        // coloured white inside the result.
        holdMoney.setText(new SpanBuilder(String.format(totalAmountStr, amount))
                .setColor(whiteColor, amount).build());
    }

    @Override
    public void showChangeFund(boolean isShow) {
        imgChange.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBonusTipsView(String tips, CardUsageInfo usageInfo) {
        mInputView.setBonusTipsView(tips);
        // A null usageInfo gives an empty hold volume and a card count of 0.
        mInputView.getBonusTipsView().setNeedHoldVol(usageInfo == null ? "" : usageInfo.getNeedHoldVol());
        mInputView.getBonusTipsView().setCardNum(usageInfo == null ? 0 : usageInfo.getUsingNum().intValue());
    }

    @Override
    public void showTradePassword() {
        params = new SellInfoParams();
        params.fundCode = mFundCode;
        params.sellAmount = mInputView.getText();
        params.channel = mChannelView.getSelectedChannel();
        // A hidden chooser means "0". Otherwise the chooser's current type is sent.
        params.isFastRedeem = redeemTypeChooseView.getVisibility() == View.GONE ? "0" : redeemTypeChooseView.getRedeemType();
        // A selected channel is assumed here. portfolioCode is set only when the channel's product
        // code is not a common-fund code.
        if (!TradeInfoManager.isCommonFundByProductCode(mChannelView.getSelectedChannel().getProductCode()))
        {
            params.portfolioCode = mChannelView.getSelectedChannel().getProductCode();
        }

        // The params are kept in the field before the presenter call, so a later onContinueClick
        // can reuse them.
        presenter.fastRedeemRepeat(params);

    }

    @Override
    public void onContinueClick() {
        showPswInputDialog(params);
    }

    @OnClick(R.id.ruleTv)
    public void onRuleTvClicked() {
        // Falls back to an empty fund name before any fund has loaded.
        String fundName = mFundInfo!=null?mFundInfo.getFundName():"";
        H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.getFundRateExplanUrl(false,mFundCode,fundName,1));
    }

    @Override
    public void dismissTaxAndTimeView() {
        transTimeTv.setVisibility(View.GONE);
    }


    @Override
    public void checkBonus(SellInfoParams params) {
        // The password dialog opens right away only when showInterceptDialog returns false.
        // Otherwise this path stops here.
        if (!mInputView.getBonusTipsView().showInterceptDialog()) {
            showPswInputDialog(params);
        }
    }

    @Override
    public void showPswInputDialog(SellInfoParams params) {
        mPswFragment = SellInputTradePswFragment.newInstance(params);
        mPswFragment.show(getSupportFragmentManager());
        UserEventAnalysis.onCommenEvent(ThWalletFundSellActivity.this, "openpage", "page_sale_fund_till_pwd_push");
    }

    @Override
    public void showFastRedeemReaptDialog(SellInfoParams params, String repeatTip) {
        // An empty tip falls back to the default text. Confirm continues through checkBonus, and
        // cancel just closes the dialog.
        ThAlertDialogHelper.build(this)
                .content(StringUtils.isEmpty(repeatTip) ? getString(R.string.fastredeem_repeat_default_tip) : repeatTip)
                .confirmBtnColor(ContextCompat.getColor(this, R.color.primary_gold))
                .confirmText(getString(R.string.dialog_continue))
                .cancelBtnColor(ContextCompat.getColor(this, R.color.gray_text_light))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        checkBonus(params);
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }).create().show();
    }

    @Override
    public boolean onRedeemChannelClick(View view) {
        // Clears input focus before the channel list opens.
        mInputView.clearFocus();
        return false;
    }

    @Override
    public void onRedeemChangeSelected(AssetsInfo selected) {
        // The amount is cleared before switching, so a value checked against the old channel is
        // not carried over. Arrival info is then fetched for the new channel.
        mInputView.setInputValue("");
        bindInputWrapper(selected);
        if (mChannelView.getSelectedChannel()!=null)
        {
            presenter.queryArrivalInfo(mFundCode, mChannelView.getSelectedChannel().getChannelId());
        }
    }

    @Override
    public void onWalletFundClick(FundInfo fundInfo) {
        // Closes the chooser, clears the amount and reloads everything for the picked fund through
        // initViewData.
        closeFundChooseFragment();
        mInputView.setInputValue("");
        mFundCode = fundInfo.fundCode;
        mFundInfo = fundInfo;
        initViewData();
    }

    @Override
    public void showSubscribeExplainView(String subscribeExplain) {

    }

    @Override
    public void onContractCheck(boolean isDrawerOpened) {
        setNextStepState();
    }

    @Override
    public void onAmountInputChange(String amount, CheckAmountResult checkAmountResult) {
        // Passes the amount to the bonus tips and tax views, and the validation error to the tax
        // view, then recomputes the button. checkAmountResult must not be null.
        mInputView.getBonusTipsView().setInputVol(amount);
        mTaxView.setInputVol(amount);
        mTaxView.setError(checkAmountResult.error);
        setNextStepState();
    }

    @Override
    public void onTradeRuleClick() {

    }

    @Override
    public void onRejectClick(String url) {

    }

    @Override
    public void onModifyClick(String url) {

    }

    @Override
    public void onRedeemTaxVisible(boolean isVisible) {
        // The input background is switched on only while the tax view is hidden.
        mInputView.setInputBackground(!isVisible);
    }
}
