/*
 * Runs the screen for buying a portfolio by amount. It reads the portfolio code from the launching
 * intent, binds the views and creates a PortfolioBuyPresenter; the presenter then feeds results
 * back through the view-contract methods such as showPortfolioView, bindDefaultPaymentAccount and
 * showMarkRate. The presenter's public paymentAccountResponse and selectedAccount fields are
 * shared state: this activity writes them and reads them when validating. Each amount change,
 * contract tick, account change or account binding re-runs isAllInfoValidate(false) to enable or
 * disable the confirm button. The confirm click runs the same check with toasts and, if it passes,
 * opens the trade-password fragment with an ApplyInfoParams built from the current input.
 */
package com.miratia.client.trade.trade.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.gold.DeductResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.R;
import com.miratia.client.trade.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.channel.PayChannelItemView;
import com.miratia.client.thcommonui.api.channel.PaymentAccountHost;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPaymentAccountSelectedListener;
import com.miratia.client.thcommonui.api.channel.payment.ThBuyPaymentAccountFragment;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.password.model.ApplyInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.BuyInputTradePswFragment;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.RateCalTradeInfoWrapper;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.redeem.widget.PortfolioInfoView;
import com.miratia.client.trade.trade.contract.PortfolioBuyContract;
import com.miratia.client.trade.trade.presenter.PortfolioBuyPresenter;
import com.miratia.client.trade.trade.widget.BuyInputView;
import com.miratia.client.trade.trade.widget.InfoDialog;
import com.miratia.client.trade.trade.widget.RiskTipView;
import com.miratia.client.trade.trade.widget.TradeRatioInfoView;
import com.miratia.client.trade.trade.widget.coindeduct.CoinDeductView;
import com.miratia.client.trade.trade.widget.contract.ContractView;

import java.util.Map;

/**
 * 智投宝购买
 *
 */
public class InvestPortfolioBuyActivity extends BaseTradeActivity implements PaymentAccountHost, OnPaymentAccountSelectedListener, PortfolioBuyContract.PortfolioBuyActivityView {
    /**
     * Set only in initExtraData. It is passed to the presenter, the payment views, the contract
     * view and the H5 pages, so it must be read before initViews runs.
     */
    private String mPortfolioCode;
    /**
     * Read once in initExtraData from PortFolioInfoManager. It picks the analytics event names,
     * hides the rule link, shows the intro text, and adds fund name and codes to the password
     * request.
     */
    private boolean isExponentWheeled;//是否是指数轮动
    private String fundRiskLevel;
    /**
     * Created in initViews, so showLoading and dismissLoading null-check it in case the presenter
     * calls them before it exists.
     */
    private LoadingHelper loadingDialog;
    @BindView(R2.id.contract_view)
    ContractView mContractView;

    @BindView(R2.id.buy_amount_input)
    BuyInputView buyInputView;
    @BindView(R2.id.tradeRateView)
    TradeRatioInfoView tradeRateView;
    @BindView(R2.id.buy_info_tv)
    RiskTipView buyInfoTv;
    @BindView(R2.id.subscribe_explain_tv)
    MiratiaTextView mSubscribeExplainTv;
    /**
     * Kept so onPaymentAccountSelected can close the panel after a choice. It is replaced on each
     * showChannelListPanel call.
     */
    private ThBuyPaymentAccountFragment mChannelListFragment;
    @BindView(R2.id.payLabel)
    MiratiaTextView payLabel;
    @BindView(R2.id.payment_account)
    PayChannelItemView paymentAccount;
    @BindView(R2.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R2.id.tvExponentWheeledIntro)
    MiratiaTextView tvExponentWheeledIntro;//指数轮动介绍
    @BindView(R2.id.rule_tv)
    MiratiaTextView mRuleTv;
    @BindView(R2.id.sure_btn)
    THButton mSureBtn;

    /**
     * Created in initViews with mPortfolioCode. Most callbacks dereference it, so it must exist
     * before any view event fires.
     */
    private PortfolioBuyPresenter portfolioBuyPresenter;

    @BindView(R2.id.portfolio_info_view)
    PortfolioInfoView mPortfolioInfoView;

    @BindView(R2.id.breakBankLimitTv)
    MiratiaTextView breakBankLimitTv;//突破银行单笔限额

    @BindView(R2.id.coin_deduct_view)
    CoinDeductView coinDeductView;

    @BindString(R.string.dont_consider)
    String dontConsiderStr;

    @BindString(R2.string.try_big_money)
    String tryBigMoneyStr;
    @BindString(R2.string.expond_wheel_intro)
    String expondWheelStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.trade.R.layout.activity_portfolio_buy);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.trade.R.color.trade_background));
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
        // Only the page-open event name differs between the two portfolio kinds.
        if (isExponentWheeled) {
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "page_fund_till_zhishulundong");
        } else {
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "page_fund_till_zhitoubao");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * init extra data
     */
    @Override
    protected void initExtraData() {
        super.initExtraData();
        // The trade parameters come under the key "extra_key_tradeparams". A missing object or an
        // empty portfolio code makes the activity call finish().
        TradeParams tradeParams = getIntent().getParcelableExtra("extra_key_tradeparams");
        if (tradeParams != null && !StringUtils.isEmpty(tradeParams.getPortfolioFundCode())) {
            mPortfolioCode = tradeParams.getPortfolioFundCode();
            // The kind is derived from the code by a static lookup, not taken from the intent.
            isExponentWheeled = PortFolioInfoManager.isExponentWheeledbyPortfolioCode(mPortfolioCode);
            fundRiskLevel = tradeParams.fundRisk;
        } else {
            finish();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitleTv.getPaint().setFakeBoldText(true);
        // Only the non-exponent-wheeled kind shows the rule link, so onRule can only be reached
        // for that kind.
        if (isExponentWheeled) {
            mRuleTv.setVisibility(View.GONE);
        } else {
            mRuleTv.getPaint().setFakeBoldText(true);
        }

        mSureBtn.setRound();
        // The button starts disabled and is only turned on by isAllInfoValidate(false) in the
        // callbacks below.
        mSureBtn.setTHEnabled(false);
        // The business type value 1009 is passed to the input view as it stands.
        buyInputView.setBusinessType(1009);
        buyInputView.setOnAmountInputChangeListener(new OnAmountInputChangeListener() {
            @Override
            public void onAmountInputChange(String amount, CheckAmountResult result) {
                // The listener is set before the presenter is created a few lines below, so a
                // change that fires earlier is ignored rather than dereferencing null.
                if (portfolioBuyPresenter != null) {
                    // A non-empty result.error replaces the rate line with the error. Otherwise
                    // the error is cleared and the rate is shown again. The amount is forwarded to
                    // the presenter either way.
                    if (!StringUtils.isEmpty(result.error)) {
                        tradeRateView.showError(result.error);
                    } else {
                        tradeRateView.clearErrorMsg();
                        tradeRateView.showMarlRate();
                    }
                    portfolioBuyPresenter.onAmountInputChange(amount);

                    // Passing false keeps this silent, because the user is still typing. Toasts
                    // appear only from the confirm click.
                    mSureBtn.setTHEnabled(isAllInfoValidate(false));
                }
            }
        });
        loadingDialog = LoadingHelper.newInstance(this);
        portfolioBuyPresenter = new PortfolioBuyPresenter(mPortfolioCode, this);

        addLifecycleObserver(portfolioBuyPresenter);

        // The change-account click opens the account list panel.
        paymentAccount.setOnChangeBankChannelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChannelListPanel();
            }
        });
        // These three values match the ones passed in showChannelListPanel, so the inline account
        // view and the panel are set up alike.
        paymentAccount.productCode = mPortfolioCode;
        paymentAccount.businessCode = "22";
        paymentAccount.buyWay = "2";

        mContractView.setOnContractListener(new ContractView.OnContractListener() {
            @Override
            public void showSubscribeExplainView(String text) {
                if (StringUtils.isEmpty(text)) {
                    mSubscribeExplainTv.setVisibility(View.GONE);
                } else {
                    mSubscribeExplainTv.setText(text);
                    mSubscribeExplainTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onContractCheck(boolean check) {
                // Ticking or unticking the contract re-checks the form, since
                // mContractView.isVerified() is one of the validation steps.
                mSureBtn.setTHEnabled(isAllInfoValidate(false));
            }
        });

        // Underlined so the text reads as a link. Its click is handled by onClickBreakBankLimit.
        breakBankLimitTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        breakBankLimitTv.getPaint().setAntiAlias(true);

        coinDeductView.setSupportOneKeyBuy(false);
        coinDeductView.setDistribute(false);
        coinDeductView.setCallback(new CoinDeductView.OnCoinDeductUseChangeCallback() {
            @Override
            public void onCoinDeductUseChange(boolean isUseCoinDeduct) {
                // Turning coin deduction on or off asks the presenter to recalculate the rate.
                // getRateCalTradeInfoWrapper reports the deduct flag from coinDeductView.
                portfolioBuyPresenter.calculateMarkRate();
            }

            @Override
            public void onCoinViewClick() {
                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(InvestPortfolioBuyActivity.this, "click", "clk_fund_till_zhitoubao_coins");
            }
        });

        payLabel.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        if (isExponentWheeled) {
            SpanBuilder builder = new SpanBuilder(expondWheelStr);
            // Colors the last 16 characters of the intro string. For example, with a 40-character
            // string the span covers 24 to 40.
            int index = expondWheelStr.length();
            builder.setColor(ContextCompat.getColor(this, com.miratia.client.trade.R.color.primary), index - 16, index);
            tvExponentWheeledIntro.setText(builder.build());
            tvExponentWheeledIntro.setVisibility(View.VISIBLE);
        }
        // Business code "22" matches the value given to the payment account views. The empty
        // strings are passed as they are.
        mContractView.setData("", mPortfolioCode, "22", "");
        // Called after all views and listeners are ready, so anything the presenter updates in
        // response already has its target wired.
        portfolioBuyPresenter.applyInit(mPortfolioCode);
    }

    private void showChannelListPanel() {
        if (isExponentWheeled) {
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(InvestPortfolioBuyActivity.this, "click", "clk_fund_till_zhishulundong_chage");
        } else {
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(InvestPortfolioBuyActivity.this, "click", "clk_fund_till_zhitoubao_change");
        }
        // The keyboard is hidden first so it does not cover the bottom panel.
        KeyBoardUtils.getInstance().hideSoftKeyBoard(this, buyInputView);
        ThBuyPaymentAccountFragment.Params params = new ThBuyPaymentAccountFragment.Params();
        //传递入参
        params.paymentAccountResponse = portfolioBuyPresenter.paymentAccountResponse;
        params.selectAccount = portfolioBuyPresenter.selectedAccount;
        params.productCode = mPortfolioCode;
        params.businessCode = "22";
        params.buyWay = "2";
        params.amountInput = buyInputView.getText();
        params.enableDeduct = coinDeductView.isEnableCoinByServer();
        // Before the presenter has a TransPreInfo, an empty target fund code is sent instead of
        // dereferencing null.
        params.targetFundCode = portfolioBuyPresenter.getmTransPreInfo() == null ? "" : portfolioBuyPresenter.getmTransPreInfo().targetFundCode;
        mChannelListFragment = ThBuyPaymentAccountFragment.newInstance(params);
        // This activity is the listener, so a choice in the panel comes back through
        // onPaymentAccountSelected.
        mChannelListFragment.setOnPaymentAccountSelectedListener(InvestPortfolioBuyActivity.this);
        mChannelListFragment.show(getSupportFragmentManager());
    }

    @OnClick(R2.id.back_iv)
    public void onBack() {
        finish();
    }

    @OnClick(R2.id.rule_tv)
    public void onRule() {
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(InvestPortfolioBuyActivity.this, "click", "clk_fund_till_zhitoubao_rule");
        // Opens the rate explanation H5 page for this portfolio, using the presenter's current
        // portfolio name.
        H5AndNativeSkipManager.getInstance().openNormalH5Page(InvestPortfolioBuyActivity.this.getActivityApplication(), SLBUrl.getFundRateExplanUrl(true, mPortfolioCode, portfolioBuyPresenter.getPortfolioName(), 0));
    }


    @OnClick(R2.id.breakBankLimitTv)
    public void onClickBreakBankLimit() {
        showBigMoneyDialog();
    }

    private void showBigMoneyDialog() {
        // The layout is inflated with no parent and then given to the dialog as its content.
        View view = getLayoutInflater().inflate(com.miratia.client.trade.R.layout.view_break_bank_limit, null);
        // The cancel button shows dontConsiderStr and the confirm button shows tryBigMoneyStr. The
        // clicks go to DialogClickCallback.
        InfoDialog infoDialog = InfoDialog.newInstance(dontConsiderStr, tryBigMoneyStr);
        infoDialog.setOnClickListener(new DialogClickCallback());
        infoDialog.setContentView(view);
        infoDialog.show(getSupportFragmentManager(), "smart_subscribe_info_dialog");
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showMsg(msg);
    }

    @Override
    public void showPortfolioView(TransPreInfo transPreInfo) {
        // Shows the funds in the portfolio and passes the pre-trade info to the input view.
        // transPreInfo is used without a null check.
        mPortfolioInfoView.setData(mPortfolioCode, transPreInfo.getApplyPreFunds());
        buyInputView.setPortfolioInfo(transPreInfo);
    }

    @Override
    public void bindDefaultPaymentAccount(BankCardInfo bankCardInfo) {
        buyInputView.setSelectedChannel(bankCardInfo);
        paymentAccount.bindPaymentAccount(bankCardInfo);
        coinDeductView.setChannel(bankCardInfo);
        // Coin deduction depends on the channel, so its state is re-checked after the channel is
        // set.
        coinDeductView.checkCoinDeductState();
        mSureBtn.setTHEnabled(isAllInfoValidate(false));
    }

    @Override
    public void onPaymentAccountChanged(PaymentAccountResponse paymentAccountResponse) {
        // Validation reads this field first, so the confirm button stays disabled until the
        // account response has been stored here.
        this.portfolioBuyPresenter.paymentAccountResponse = paymentAccountResponse;
    }

    @Override
    public void onPaymentAccountSelected(BankCardInfoWrapper selectItem) {
        // A null item or one with no bank card is ignored, leaving the current account and the
        // open panel as they are.
        if (selectItem != null && selectItem.bankCardInfo != null) {
            buyInputView.setSelectedChannel(selectItem.bankCardInfo);
            // Stored on the presenter so the rate query, validation and the password request all
            // use the new account.
            portfolioBuyPresenter.selectedAccount = selectItem.bankCardInfo;
            paymentAccount.bindPaymentAccount(selectItem.bankCardInfo);
            portfolioBuyPresenter.queryMarkRates();
            coinDeductView.setChannel(selectItem.bankCardInfo);
            coinDeductView.checkCoinDeductState();
            mSureBtn.setTHEnabled(isAllInfoValidate(false));
            // The panel is closed only if it is still showing. This also covers a selection made
            // while the panel is not in view.
            if (mChannelListFragment != null && mChannelListFragment.isVisible()) {
                mChannelListFragment.closeSelf();
            }
        }
    }

    @Override
    public void hideAddBankCard() {
        paymentAccount.hideAddBankCard();
    }

    @Override
    public void showAddBankCard() {
        paymentAccount.showAddBankCard();
        // Showing the add-card entry can mean there is no usable account, so the button state is
        // re-evaluated.
        mSureBtn.setTHEnabled(isAllInfoValidate(false));
    }

    @Override
    public RateCalTradeInfoWrapper getRateCalTradeInfoWrapper() {
        RateCalTradeInfoWrapper info = new RateCalTradeInfoWrapper();
        if (portfolioBuyPresenter != null
                && portfolioBuyPresenter.getSelectedAccount() != null) {
            // The wallet flag is true only when isWalletPaymentAccount equals "1". With no
            // selected account it is left at the wrapper's default.
            info.setWalletChannel("1".equals(portfolioBuyPresenter.getSelectedAccount().isWalletPaymentAccount));
        }
        info.setCoinDeduct(coinDeductView.isEnableDeduct());
        return info;
    }

    @Override
    public String getAmountInput() {
        return buyInputView.getText();
    }

    @Override
    public void showMarkRate(CharSequence rate) {
        tradeRateView.setMarkRate(rate);
    }

    @Override
    public void hideMarkRate() {
        // A null rate clears the displayed rate.
        tradeRateView.setMarkRate(null);
    }

    @Override
    public void setTransactioninfo(String days) {
        tradeRateView.setTradeInfo(days);
    }

    @Override
    public void setCoinData(DeductResp resp) {
        coinDeductView.setCoinDeductData(resp, false);
    }

    @Override
    public void setCoinDeductRateMoney(double buyInputValue, double markRate) {
        coinDeductView.setRateMoney(buyInputValue, markRate);
    }

    @Override
    public void setFixRateMoney(boolean isFixRateMoney) {
        coinDeductView.setFixRateMoney(isFixRateMoney);
    }

    @Override
    public void setRiskTip(Map<String, String> data) {
        // The risk level comes from PortFolioInfoManager by portfolio code and is turned into a
        // string with String.valueOf. For example, a level of 3 becomes "3".
        buyInfoTv.setData(data, String.valueOf(PortFolioInfoManager.getInstance().getPortfolioRiskLevelByPortfolioCode(mPortfolioCode)));
    }

    @OnClick(R2.id.sure_btn)
    public void onNextStepClicked() {
        if (isExponentWheeled) {
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(InvestPortfolioBuyActivity.this, "click", "clk_fund_till_zhishulundong_ok");
        } else {
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(InvestPortfolioBuyActivity.this, "click", "clk_fund_till_zhitoubao_ok");
        }
        // The check is run again with tips on, so a click on a stale enabled state still cannot
        // reach the password step with invalid data.
        if (isAllInfoValidate(true)) {
            showPswFragment();
        }
    }

    /**
     * 校验所有信息
     *
     */
    private boolean isAllInfoValidate(boolean showTips) {
        // The checks run in a fixed order, and the first failure returns false, so at most one
        // toast is shown. No account response yet fails silently, because data is still loading. A
        // missing default account asks the user to add a card. A selected account with isAvailable
        // "0" is rejected. An empty amount asks for input. An invalid amount fails silently, since
        // the input listener already shows that error in tradeRateView. An unticked contract is
        // rejected last. For example, a valid amount of "100" with the contract unticked shows
        // only the contract toast.
        if (portfolioBuyPresenter.paymentAccountResponse == null) {
            return false;
        }
        if (portfolioBuyPresenter.paymentAccountResponse.defaultPaymentAccount == null) {
            if (showTips) {
                ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_add_bank_card_first));
            }
            return false;
        }
        if (portfolioBuyPresenter.selectedAccount != null && "0".equals(portfolioBuyPresenter.selectedAccount.getIsAvailable())) {
            if (showTips) {
                ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.payment_account_not_available));
            }
            return false;
        }
        if (TextUtils.isEmpty(buyInputView.getText())) {
            if (showTips) {
                ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_input_buy_amount));
            }
            return false;
        }
        if (!buyInputView.isValid()) {
            return false;
        }

        if (!mContractView.isVerified()) {
            if (showTips) {
                ToastUtil.showMsg(com.miratia.client.trade.R.string.please_check_contract);
            }
            return false;
        }
        return true;
    }

    /**
     * show input trade psw fragment and then start pay
     */
    private void showPswFragment() {
        ApplyInfoParams configure = new ApplyInfoParams();
        // Dereferences the presenter's TransPreInfo, so this relies on pre-trade info having
        // arrived before validation passes.
        configure.fundCode = this.portfolioBuyPresenter.getmTransPreInfo().targetFundCode;
        configure.portfolioCode = mPortfolioCode;
        configure.channel = this.portfolioBuyPresenter.selectedAccount;
        // The display name comes from BankCardInfoManager, built from the selected account.
        configure.channelName = BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(portfolioBuyPresenter.selectedAccount);
        configure.buyAmount = this.buyInputView.getText();
        configure.businessKind = this.portfolioBuyPresenter.selectedAccount != null ? this.portfolioBuyPresenter.selectedAccount.businessKind : "";
        // Only the exponent-wheeled kind sends the portfolio name and the list of pre-apply funds.
        if (isExponentWheeled) {
            configure.fundName = portfolioBuyPresenter.getmTransPreInfo().portfolioName;
            configure.fundCodes = portfolioBuyPresenter.getmTransPreInfo().applyPreFunds;
        }
        configure.deductCoinCount = coinDeductView.getDeductCoinCount();
        configure.protocols = mContractView.getProtocols();
        // The protocol time is the current moment in the 14-digit pattern yyyyMMddHHmmss.
        configure.protocolTime = TimeUtils.getFormatedDateTimeStr(System.currentTimeMillis(), "yyyyMMddHHmmss");

        BuyInputTradePswFragment tradePswFragment = BuyInputTradePswFragment.newInstance(configure);
        tradePswFragment.show(getSupportFragmentManager());
        // The risk-tip view records the fund code and portfolio code after the password fragment
        // is shown.
        buyInfoTv.recordTime(configure.fundCode, configure.portfolioCode);
    }

    /**
     * Handles the large-amount dialog. Confirm opens the large remittance entry page in the
     * current top application, and cancel does nothing in this class.
     */
    private class DialogClickCallback implements InfoDialog.OnClickListener {

        @Override
        public void onConfirmClick() {
            H5AndNativeSkipManager.getInstance().openNormalH5Page(
                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(), SLBUrl.LARGE_REMITTANCE_ENTRANCE, "", true);
        }

        @Override
        public void onCancelClick() {

        }
    }

}
