/*
 * Buys a private fund: it reads a fund code from the launching intent, loads fund information, and
 * lets the user pick a payment account and enter an amount before asking for the trade password.
 * Two presenters share the work, and the activity and commonBuyPresenter read and write the same
 * presenter fields: product code, fund info, selected account and payment-account response. On
 * start it also opens a contract-list screen for a result, and it closes unless a contract id
 * comes back. The next-step button is enabled only while isAllInfoValidate passes, and that check
 * is re-run after amount changes and account binding. Many presenter view callbacks are left empty
 * on this page.
 */
package com.miratia.client.trade.trade.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.gold.DeductResp;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardApplyResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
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
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.RateCalTradeInfoWrapper;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.R2;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.trade.contract.CommonBuyContract;
import com.miratia.client.trade.trade.contract.FundInfoContract;
import com.miratia.client.trade.trade.presenter.CommonBuyPresenter;
import com.miratia.client.trade.trade.presenter.FundInfoPresenter;
import com.miratia.client.trade.trade.widget.BuyInputView;
import com.miratia.client.trade.trade.widget.InfoDialog;
import com.miratia.client.trade.trade.widget.RiskTipView;
import com.miratia.client.trade.trade.widget.TradeRatioInfoView;

import java.util.Map;

public class PrivateFundBuyActivity
    extends BaseTradeActivity
    implements  PaymentAccountHost, OnPaymentAccountSelectedListener, CommonBuyContract.CommonBuyView,
    FundInfoContract.FundInfoView {

    /**
     * Filled by ButterKnife.bind in onCreate, like the other bound fields; they stay null until
     * then.
     */
    @BindView(R2.id.buy_amount_input)
    BuyInputView mAmountInput;

    @BindView(R2.id.fund_limit)
    MiratiaTextView mFundLimit;

    @BindView(R2.id.fund_name)
    TextView mFundName;
    @BindView(R2.id.scrollView)
    ScrollView mScrollView;

    @BindView(R2.id.next_step)
    THLoadingButton mNextStep;
    @BindView(R2.id.miratiaNoDataOrNetErrorView)
    MiratiaNoDataOrNetErrorView mNoDataOrNetErrorView;
    @BindView(R2.id.payment_account)
    PayChannelItemView paymentAccount;
    @BindView(R2.id.breakBankLimitTv)
    MiratiaTextView breakBankLimitTv;

    @BindView(R2.id.tradeRateView)
    TradeRatioInfoView tradeRateView;

    @BindView(R2.id.buy_info_tv)
    RiskTipView buyInfoTv;

    /**
     * Passed, together with tryBigMoneyStr, to the large-amount InfoDialog.
     */
    @BindString(R2.string.dont_consider)
    String dontConsiderStr;

    @BindString(R2.string.try_big_money)
    String tryBigMoneyStr;
    @BindView(R2.id.payLabel)
    MiratiaTextView payLabel;
    /**
     * Built in onCreate and registered as a lifecycle observer; its public fields hold the buy
     * state that this activity reads and writes.
     */
    private CommonBuyPresenter commonBuyPresenter;

    /**
     * Unlike commonBuyPresenter, this one is not added as a lifecycle observer.
     */
    private FundInfoPresenter fundInfoPresenter;
    private LoadingHelper loadingDialog;
    // init params
    private String fundCode;
    private String fundStatus;
    private String codeInfo;

    /**
     * Kept so that onPaymentAccountSelected can close the panel after a choice.
     */
    private ThBuyPaymentAccountFragment mChannelListFragment;

    /**
     * Set only by a successful result from the contract list, then passed into the password step.
     */
    private String userContractId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is set before binding, the presenters exist before initViews
        // wires listeners that use them, and initViewData needs the fund code read by
        // initExtraData.
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.trade.R.layout.activity_private_fund_buy);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.trade.R.color.topbar_bg));
        ButterKnife.bind(this);
        commonBuyPresenter = new CommonBuyPresenter(this);
        addLifecycleObserver(commonBuyPresenter);
        fundInfoPresenter = new FundInfoPresenter(this);

        initExtraData();
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_fund_till");
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // The trade parameters arrive as a Parcelable under this key.
        TradeParams tradeParams = (TradeParams) getIntent().getParcelableExtra("extra_key_tradeparams");
        // With no parameters or an empty fund code there is nothing to buy, so the page closes.
        if (tradeParams == null || StringUtils.isEmpty(tradeParams.fundCode)) {
            finish();
        } else {
            fundCode = tradeParams.fundCode;
            fundStatus = tradeParams.fundStatus;
            codeInfo = tradeParams.codeInfo;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // showLoading and dismissLoading use this helper, so they must not run before initViews.
        loadingDialog = LoadingHelper.newInstance(this);
        mNextStep.setRound();
        // The button starts disabled and is enabled only when isAllInfoValidate(false) later
        // returns true.
        mNextStep.setTHEnabled(false);
        payLabel.getPaint().setFakeBoldText(true);

        mNoDataOrNetErrorView.setClickListener(
            new MiratiaNoDataOrNetErrorView.ViewItemClickListener() {
                @Override
                public void onViewClick() {
                    // Retry reloads with the presenter's productCode, which initViewData sets to
                    // fundCode.
                    loadData(commonBuyPresenter.productCode);
                }
            });

        mScrollView.setOnTouchListener(
            new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    KeyBoardUtils.getInstance().hideSoftKeyBoard(PrivateFundBuyActivity.this, mScrollView);
                    // Returning false leaves the touch to the ScrollView, so it still scrolls
                    // while the keyboard is hidden.
                    return false;
                }
            });

        paymentAccount.setOnChangeBankChannelClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChannelListPanel();
                    UserEventAnalysis.onCommenEvent(PrivateFundBuyActivity.this, "click", "clk_fund_till_change");
                }
            });

        // set data
        paymentAccount.productCode = fundCode;
        // These codes match the ones showChannelListPanel passes to the account panel, so change
        // them together.
        paymentAccount.businessCode = "22";
        paymentAccount.buyWay = "2";

        mAmountInput.setBusinessType(1001);
        mAmountInput.setOnAmountInputChangeListener(new OnAmountInputChangeListener() {
            @Override
            public void onAmountInputChange(String inputText, CheckAmountResult checkAmountResult) {
                // The error text from CheckAmountResult replaces the rate line; with no error, the
                // message is cleared and the rate is shown again.
                if (commonBuyPresenter != null) {
                    if (!StringUtils.isEmpty(checkAmountResult.error)) {
                        tradeRateView.showError(checkAmountResult.error);
                    } else {
                        tradeRateView.clearErrorMsg();
                        tradeRateView.showMarlRate();
                    }
                    // The presenter gets the raw text first, then the button state is re-checked
                    // without toasts.
                    commonBuyPresenter.onAmountInputChange(inputText, false, false);
                    mNextStep.setTHEnabled(isAllInfoValidate(false));
                }
            }
        });

        // setFlags replaces all paint flags with only the underline, which turns anti-aliasing
        // off, so the next line sets it again.
        breakBankLimitTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        breakBankLimitTv.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The presenter fields are filled before loadData so that appInit and a later retry see
        // the same fund code, status and code info.
        commonBuyPresenter.productCode = fundCode;
        fundInfoPresenter.setFundStatus(fundStatus);
        commonBuyPresenter.fundStatus = fundStatus;
        commonBuyPresenter.codeInfo = codeInfo;
        loadData(fundCode);
        // The contract screen is opened at once, while fund info loads; request code 1 is matched
        // in onActivityResult.
        showSignDialog(fundCode);
    }

    private void loadData(final String fundCode) {
        fundInfoPresenter.queryFundInfo(fundCode, true,
            new FundInfoContract.FundInfoSubscriber() {
                @Override
                public void onSubscribe(FundInfo fundInfo) {
                    // Fund info is stored before appInit runs, so the presenter's setup can read
                    // it.
                    commonBuyPresenter.fundInfo = fundInfo;
                    mAmountInput.setFundInfo(commonBuyPresenter.fundInfo);
                    commonBuyPresenter.appInit(fundCode);
                }
            });
    }

    private void showSignDialog(String productCode) {
         startActivityForResult(PrivateFundContractListActviity.newIntent(productCode), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored; a cancelled result or one without data closes the page,
        // so a buy can't go ahead without a contract id.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                userContractId = data.getStringExtra("userContractId");
            } else {
                finish();
            }
        }
    }

    @OnClick(R2.id.imgBack)
    public void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R2.id.breakBankLimitTv)
    public void onClickBreakBankLimit() {
        showBigMoneyDialog();
    }

    private void showBigMoneyDialog() {
        View contentView = getLayoutInflater().inflate(com.miratia.client.trade.R.layout.view_break_bank_limit, null);
        InfoDialog infoDialog = InfoDialog.newInstance(dontConsiderStr, tryBigMoneyStr);
        infoDialog.setOnClickListener(
            new InfoDialog.OnClickListener() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onConfirmClick() {
                    // Confirm opens the large-remittance web page in the current top application;
                    // cancel adds no action of its own.
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(),
                        SLBUrl.LARGE_REMITTANCE_ENTRANCE, "", true
                    );
                }
            });
        infoDialog.setContentView(contentView);
        infoDialog.show(getSupportFragmentManager(), "smart_subscribe_info_dialog");
    }

    @OnClick(R2.id.next_step)
    public void onNextStepClicked() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_till_next");
        // Passing true makes a failed check show a toast that explains why.
        if (isAllInfoValidate(true)) {
            showPswFragment();
        }
    }

    /**
     * Returns false with no toast while paymentAccountResponse is still null. Otherwise it fails,
     * in order, on no default account, on a selected account whose isAvailable is "0", and on
     * empty amount text; only then does mAmountInput.isValid() decide. Example: response loaded,
     * default account present, no selected account, amount "100" that the input accepts, and the
     * result is true.
     */
    private boolean isAllInfoValidate(boolean hasToast) {
        boolean isValidate = false;

        if (commonBuyPresenter.paymentAccountResponse != null) {
            if (commonBuyPresenter.paymentAccountResponse.defaultPaymentAccount == null) {
                if (hasToast) {
                    ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_add_bank_card_first));
                }
            } else if (commonBuyPresenter.selectedAccount != null
                && "0".equals(commonBuyPresenter.selectedAccount.getIsAvailable())) {
                if (hasToast) {
                    ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.payment_account_not_available));
                }
            } else if (TextUtils.isEmpty(mAmountInput.getText())) {
                if (hasToast) {
                    ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_input_buy_amount));
                }
            } else if (mAmountInput.isValid()) {
                isValidate = true;
            }
        }
        return isValidate;
    }

    private void showPswFragment() {
        ApplyInfoParams params = new ApplyInfoParams();

        // Reads commonBuyPresenter.fundInfo.fundName, so this relies on loadData's callback having
        // stored fund info.
        params.fundCode = commonBuyPresenter.productCode;
        params.channel = commonBuyPresenter.selectedAccount;
        params.channelName = BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(commonBuyPresenter.selectedAccount);
        params.buyAmount = mAmountInput.getText();
        params.fundStatus = commonBuyPresenter.fundStatus;
        params.fundName = commonBuyPresenter.fundInfo.fundName;
        params.fundType = FundInfo.PRIVATE_FUND;
        params.codeInfo = commonBuyPresenter.codeInfo;
        // An empty business kind is sent when no account is selected.
        params.businessKind = commonBuyPresenter.selectedAccount != null ? commonBuyPresenter.selectedAccount.businessKind : "";
        params.userContractId = userContractId;
        BuyInputTradePswFragment.newInstance(params).show(getSupportFragmentManager());
        // portfolioCode is not assigned above, so the value ApplyInfoParams starts with is what
        // gets recorded.
        buyInfoTv.recordTime(params.fundCode, params.portfolioCode);
    }

    private void showChannelListPanel() {
        // The keyboard is hidden first so it does not cover the account panel.
        KeyBoardUtils.getInstance().hideSoftKeyBoard(this, mAmountInput);
        ThBuyPaymentAccountFragment.Params params = new ThBuyPaymentAccountFragment.Params();
        params.paymentAccountResponse = commonBuyPresenter.paymentAccountResponse;
        params.selectAccount = commonBuyPresenter.selectedAccount;
        params.productCode = commonBuyPresenter.productCode;
        params.businessCode = "22";
        params.buyWay = "2";
        params.amountInput = mAmountInput.getText();
        mChannelListFragment = ThBuyPaymentAccountFragment.newInstance(params);
        // The chosen account comes back through onPaymentAccountSelected on this activity.
        mChannelListFragment.setOnPaymentAccountSelectedListener(this);
        mChannelListFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onPaymentAccountSelected(BankCardInfoWrapper bankCardInfoWrapper) {
        // Updates the card view and presenter state, recomputes with the third flag set to true,
        // re-queries rates, tells the input about the channel, then closes the panel if it is
        // still visible.
        paymentAccount.bindPaymentAccount(bankCardInfoWrapper.bankCardInfo);
        commonBuyPresenter.selectedAccount = bankCardInfoWrapper.bankCardInfo;
        commonBuyPresenter.onAmountInputChange(mAmountInput.getText(), false, true);
        commonBuyPresenter.queryMarkRatesForServer();
        mAmountInput.setSelectedChannel(bankCardInfoWrapper.bankCardInfo);

        if (mChannelListFragment != null && mChannelListFragment.isVisible()) {
            mChannelListFragment.closeSelf();
        }
    }

    @Override
    public void onPaymentAccountChanged(PaymentAccountResponse paymentAccountResponse) {
        // Only stores the response; the button state is refreshed later by
        // bindDefaultPaymentAccount or showAddBankCard.
        commonBuyPresenter.paymentAccountResponse = paymentAccountResponse;
    }

    /**
     * Fixed to false on this page, as is isOpenSmartSubscribe below.
     */
    @Override
    public boolean isChannelOpenOneKeyBuy() {
        return false;
    }

    @Override
    public boolean isOpenSmartSubscribe() {
        return false;
    }

    @Override
    public void setRiskTip(Map<String, String> riskTipMap, String riskTipDate) {
        buyInfoTv.setData(riskTipMap, riskTipDate);
    }

    @Override
    public void showFundName(String fundName) {
        mFundName.setText(fundName);
    }

    @Override
    public void showOrHideFundLimit(String showLimitStr) {
        // An empty or null limit text hides the label instead of showing a blank line.
        if (StringUtils.isEmpty(showLimitStr)) {
            mFundLimit.setVisibility(View.GONE);
        } else {
            mFundLimit.setVisibility(View.VISIBLE);
            mFundLimit.setText(showLimitStr);
        }
    }

    @Override
    public void smartSubEnabled(boolean enabled) {
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void bindDefaultPaymentAccount(BankCardInfo bankCardInfo) {
        mAmountInput.setSelectedChannel(bankCardInfo);
        paymentAccount.bindPaymentAccount(bankCardInfo);
        // A newly bound default account can change the outcome of isAllInfoValidate, so the button
        // state is recomputed.
        mNextStep.setTHEnabled(isAllInfoValidate(false));
    }

    @Override
    public void hideAddBankCard() {
        paymentAccount.hideAddBankCard();
    }

    @Override
    public void showAddBankCard() {
        paymentAccount.showAddBankCard();
        mNextStep.setTHEnabled(isAllInfoValidate(false));
    }

    @Override
    public void showContent() {
        mScrollView.setVisibility(View.VISIBLE);
        mNextStep.setVisibility(View.VISIBLE);
        mNoDataOrNetErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // The content and button are hidden, and the error view takes their place until a retry
        // calls loadData again.
        mScrollView.setVisibility(View.GONE);
        mNextStep.setVisibility(View.GONE);
        mNoDataOrNetErrorView.showState(12);
        mNoDataOrNetErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getAmountInput() {
        return mAmountInput.getText();
    }

    @Override
    public void hideMarkRate() {
        tradeRateView.setMarkRate(null);
    }

    @Override
    public void showMarkRate(CharSequence markRate) {
        tradeRateView.setMarkRate(markRate);
    }

    /**
     * This and the empty overrides below ignore the presenter's coin, fixed-rate, alert, one-key
     * and lottery callbacks; setNextStepState does nothing either, so isAllInfoValidate alone
     * drives the button.
     */
    @Override
    public void setCoinDeductRateMoney(double coinDeductRateMoney, double coinDeductRate) {

    }

    @Override
    public void setFixRateMoney(boolean showFixRateMoney) {
    }

    @Override
    public void hideInputAlert() {
    }

    @Override
    public void showInputAlert(String message) {
    }

    @Override
    public void setCoinDeductInputLegal(boolean isInputLegal) {
    }

    @Override
    public void setNextStepState(boolean isEnabled) {
    }

    @Override
    public void setTransactioninfo(String tradeInfo) {
        tradeRateView.setTradeInfo(tradeInfo);
    }

    @Override
    public RateCalTradeInfoWrapper getRateCalTradeInfoWrapper() {
        RateCalTradeInfoWrapper rateCalTradeInfoWrapper = new RateCalTradeInfoWrapper();
        // The wallet flag is set only when the selected account's isWalletPaymentAccount equals
        // "1"; with no account, the wrapper keeps its defaults.
        if (commonBuyPresenter != null && commonBuyPresenter.getSelectedAccount() != null) {
            rateCalTradeInfoWrapper.setWalletChannel("1".equals(commonBuyPresenter.getSelectedAccount().isWalletPaymentAccount));
        }
        return rateCalTradeInfoWrapper;
    }

    @Override
    public void setOneKeyData(OneKeyBuyResp oneKeyBuyResp, boolean useBuyParams) {

    }

    @Override
    public void setCoinData(DeductResp deductResp, boolean useBuyParams) {

    }

    @Override
    public void rebindCoinData(DeductResp deductResp) {

    }

    @Override
    public void setLotteryData(LotteryCardApplyResp data) {

    }

    @Override
    protected void onSoftKeyBordShow(int keyboardHeight) {
        // The button is hidden while the keyboard is up.
        mNextStep.setVisibility(View.GONE);
    }

    @Override
    protected void onSoftKeyBordHide() {
        // Posting delays showing the button until after the current UI event instead of showing it
        // right away.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mNextStep.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void queryListChannel() {
        commonBuyPresenter.queryListChannel();
    }
}
