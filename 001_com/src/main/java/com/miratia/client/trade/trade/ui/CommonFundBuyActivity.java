/*
 * Runs the fund purchase screen. It reads trade parameters from the launching intent and loads
 * fund information through FundInfoPresenter, then starts CommonBuyPresenter, which calls back
 * through the view methods here to bind the payment account, fees, coin deduction, one-key buy and
 * risk text. Each user change to the amount, account, contract, one-key buy, smart subscription or
 * coin deduction is sent back to the presenter to recalculate rates. The fields inputValid and
 * inputAmount, plus the presenter's selectedAccount and paymentAccountResponse, decide whether
 * submission opens the trade password fragment.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindColor;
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
import com.miratia.client.trade.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.channel.PayChannelItemView;
import com.miratia.client.thcommonui.api.channel.PaymentAccountHost;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPaymentAccountSelectedListener;
import com.miratia.client.thcommonui.api.channel.payment.ThBuyPaymentAccountFragment;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInputWrapper;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.lottery.LotteryCardChooseView;
import com.miratia.client.thcommonui.api.lottery.LotteryCardContract;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.password.model.ApplyInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.BuyInputTradePswFragment;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.RateCalTradeInfoWrapper;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.trade.contract.CommonBuyContract;
import com.miratia.client.trade.trade.contract.FundInfoContract;
import com.miratia.client.trade.trade.presenter.CommonBuyPresenter;
import com.miratia.client.trade.trade.presenter.FundInfoPresenter;
import com.miratia.client.trade.trade.widget.InfoDialog;
import com.miratia.client.trade.trade.widget.OneKeyBuySettingView;
import com.miratia.client.trade.trade.widget.RiskTipView;
import com.miratia.client.trade.trade.widget.SmartSubscribeSettingView;
import com.miratia.client.trade.trade.widget.TradeRatioInfoView;
import com.miratia.client.trade.trade.widget.coindeduct.CoinBottomDialog;
import com.miratia.client.trade.trade.widget.coindeduct.CoinDeductView;
import com.miratia.client.trade.trade.widget.contract.ApplyContractView;
import com.miratia.client.trade.trade.widget.contract.ContractView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One instance serves as payment account host and selection listener, as outer view of the lottery
 * card picker, as view for both presenters and as host of the coin dialog, so callbacks from all
 * these components land on the same object and its fields.
 */
public class CommonFundBuyActivity extends BaseTradeActivity implements PaymentAccountHost,
        OnPaymentAccountSelectedListener, LotteryCardContract.OutterView, CommonBuyContract.CommonBuyView, FundInfoContract.FundInfoView,
        CoinBottomDialog.CoinDialogHost {

    /**
     * Shown and dismissed by the presenter through showLoading and dismissLoading.
     */
    private LoadingHelper loadingDialog;
    /**
     * True only when the latest amount check returned no error; onNextStepClicked reads it, and
     * the contract listener passes it to setNextStepState.
     */
    private boolean inputValid;
    /**
     * Set when the coin dialog sends the user off to get coins; onResume consumes it once to
     * refetch deduction data, so other resumes do not trigger that request.
     */
    private boolean gotoGetCoinFlag;

    @BindView(R2.id.notice_view)
    CommonNoticeView noticeWithExitButtonView;
    @BindView(R2.id.one_key_buy)
    OneKeyBuySettingView oneKeyBuy;
    @BindView(R2.id.smart_subscribe_view)
    SmartSubscribeSettingView subscribeSettingView;
    @BindView(R2.id.payment_account)
    PayChannelItemView paymentAccount;
    @BindView(R2.id.fund_name)
    TextView mFundName;
    @BindView(R2.id.coin_deduct_view)
    CoinDeductView coinDeductView;
    @BindView(R2.id.buy_amount_input)
    AmountInput mAmountInput;
    @BindView(R2.id.contract_view)
    ApplyContractView mContractView;
    @BindView(R2.id.subscribe_explain_tv)
    MiratiaTextView mSubscribeExplainTv;
    @BindView(R2.id.scrollView)
    ScrollView mScrollView;
    @BindView(R2.id.next_step)
    THLoadingButton mNextStep;
    @BindView(R2.id.tradeRateView)
    TradeRatioInfoView tradeRateView;
    @BindView(R2.id.lottery_card_choose)
    LotteryCardChooseView mLotteryCardChooseView;
    @BindView(R2.id.miratiaNoDataOrNetErrorView)
    MiratiaNoDataOrNetErrorView mNoDataOrNetErrorView;
    @BindView(R2.id.fund_limit)
    MiratiaTextView mFundLimit;
    @BindView(R2.id.buy_info_tv)
    RiskTipView buyInfoTv;
    @BindView(R2.id.breakBankLimitTv)
    MiratiaTextView breakBankLimitTv;
    @BindView(R2.id.payLabel)
    MiratiaTextView payLabel;
    @BindView(R2.id.buyAmountLabel)
    MiratiaTextView buyAmountLabel;
    @BindString(R2.string.break_bank_limit)
    String breakBankLimitStr;
    @BindString(R2.string.dont_consider)
    String dontConsiderStr;
    @BindString(R2.string.try_big_money)
    String tryBigMoneyStr;
    @BindString(R2.string.risk_tip)
    String riskTipStr;
    @BindString(R2.string.buy_info)
    String buyInfoStr;

    /**
     * Last amount text reported by the input wrapper, valid or not; null until the first report,
     * and setNextStepState treats empty as a reason to keep the button disabled.
     */
    private String inputAmount;
    /**
     * Copied from the trade parameters and only forwarded into the password step's parameters.
     */
    private String activityId;
    /**
     * True when the screen was opened with a coupon id; showCardMarquee replaces the notice only
     * in that case.
     */
    private boolean enterWithCard;
    @ColorInt
    @BindColor(R2.color.gray_input_hint)
    int grayColor;
    @ColorInt
    @BindColor(R2.color.alert_red)
    int redColor;
    @ColorInt
    @BindColor(R2.color.primary_gold)
    int goldColor;

    private FundInfoPresenter fundInfoPresenter;
    private CommonBuyPresenter commonBuyPresenter;
    private AmountInputWrapper inputWrapper;

    /**
     * Most recently opened account picker, kept so a selection can close it.
     */
    private ThBuyPaymentAccountFragment mChannelListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.trade.R.layout.activity_common_fund_buy);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.trade.R.color.topbar_bg));

        // Both presenters are created before binding and initViews because the listeners set up
        // there call into them.
        commonBuyPresenter = new CommonBuyPresenter(this);
        fundInfoPresenter = new FundInfoPresenter(this);
        loadingDialog = LoadingHelper.newInstance(this);
        ButterKnife.bind(this);
        // initViews must run before initExtraData, which relies on bound views and on the
        // inputWrapper created in initViews.
        initViews();

        // initExtraData may finish the activity and return early; the page event below is still
        // logged, with the event name chosen by distribute mode.
        initExtraData();
        if(fundInfoPresenter.isDistribute()){
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_fund_till_zhineng");
        }else{
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_fund_till");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(gotoGetCoinFlag){
            // Cleared before the request so a later resume does not repeat the query.
            gotoGetCoinFlag = false;
            commonBuyPresenter.requestUserCoinDeductInfo();
        }
    }

    @Override
    public void onGotoGetCoin() {
        gotoGetCoinFlag = true;
    }

    @Override
    public void initViews() {
        super.initViews();
        mNextStep.setRound();
        // Starts disabled; it is enabled only through setNextStepState once the contract is
        // verified and a valid amount exists.
        mNextStep.setTHEnabled(false);
        buyAmountLabel.getPaint().setFakeBoldText(true);
        payLabel.getPaint().setFakeBoldText(true);

        // The label shows the string followed by "?", with only the string part underlined.
        breakBankLimitTv.setText(new SpanBuilder(breakBankLimitStr + "?").setUnderline(breakBankLimitStr).build());
        // The wrapper gets its type and target here; bindInputWrapper later adds the account and
        // listener, and loadData adds fund info.
        inputWrapper = AmountInputWrapper.builder().type(1001).target(mAmountInput);
        mNoDataOrNetErrorView.setClickListener(new MiratiaNoDataOrNetErrorView.ViewItemClickListener() {
            @Override
            public void onViewClick() {
                // Retry from the error view repeats the whole load with the product code stored by
                // initExtraData.
                loadData(commonBuyPresenter.productCode);
            }
        });

        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.getInstance().hideSoftKeyBoard(CommonFundBuyActivity.this, mScrollView);
                // Returning false lets the scroll view keep handling the touch, so scrolling still
                // works while the keyboard is dismissed.
                return false;
            }
        });

        mContractView.setOnContractListener(new ContractView.OnContractListener() {
            @Override
            public void showSubscribeExplainView(String subscribeExplain) {
                if (StringUtils.isEmpty(subscribeExplain)) {
                    mSubscribeExplainTv.setVisibility(View.GONE);
                } else {
                    mSubscribeExplainTv.setText(subscribeExplain);
                    mSubscribeExplainTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onContractCheck(boolean isCheck) {
                // Ticking or unticking the contract changes the outcome of setNextStepState, so
                // the button is re-evaluated with the last validity, and the presenter reruns its
                // amount logic.
                setNextStepState(inputValid);
                commonBuyPresenter.onAmountInputChange(inputAmount, oneKeyBuy.isChannelOpenOneKeyBuy(), subscribeSettingView.isOpen());
            }
        });

        paymentAccount.setOnChangeBankChannelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChannelListPanel();
                if(fundInfoPresenter.isDistribute()){
                    UserEventAnalysis.onCommenEvent(CommonFundBuyActivity.this, "click", "clk_fund_till_zhineng_change");
                }else{
                    UserEventAnalysis.onCommenEvent(CommonFundBuyActivity.this, "click", "clk_fund_till_change");
                }
            }
        });
        mLotteryCardChooseView.setOutterView(this);
        mLotteryCardChooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fundInfoPresenter.isDistribute()){
                    UserEventAnalysis.onCommenEvent(CommonFundBuyActivity.this, "click", "clk_fund_till_zhineng_cardlist");
                }else{
                    UserEventAnalysis.onCommenEvent(CommonFundBuyActivity.this, "click", "clk_fund_till_cardlist");
                }
            }
        });
        mLotteryCardChooseView.setChangeValidListener(new LotteryCardChooseView.ChangeValidListener() {
            @Override
            public void onChangeValue(String validAmount) {
                // The card picker can supply a valid amount; it is written into the field with the
                // cursor moved to the end of the new text.
                mAmountInput.getInput().setText(validAmount);
                mAmountInput.getInput().setSelection(validAmount.length());
            }
        });
        oneKeyBuy.setOneKeyBuyStsObserver(new OneKeyBuySettingView.OneKeyBuyStsObserver() {
            @Override
            public void onOneKeyBuyStrChanged(boolean isChecked) {
                // A one-key toggle updates the channel display and coin deduction eligibility
                // first, then recalculates rates with the new state and the current smart
                // subscription state.
                paymentAccount.showOneKeyBuy(isChecked);
                coinDeductView.setOneKeyBuyState(oneKeyBuy.isFundOpenOneKeyBuy(isChecked));
                coinDeductView.checkCoinDeductState();
                commonBuyPresenter.calculateMarkRates(isChecked, subscribeSettingView.isOpen());
            }
        });
        subscribeSettingView.setSubsSettingViewStsObserver(new SmartSubscribeSettingView.SubsSettingViewStsObserver() {
            @Override
            public void subsSettingViewStrChanged(boolean isChecked) {
                // Logged on every toggle, whichever state results.
                UserEventAnalysis.onCommenEvent(CommonFundBuyActivity.this, "click", "clk_fund_till_zhineng_on");
                coinDeductView.setSmartSubState(isChecked);
                coinDeductView.checkCoinDeductState();
                // Rates are recomputed with the current one-key state and the new subscription
                // state.
                commonBuyPresenter.calculateMarkRates(oneKeyBuy.isChannelOpenOneKeyBuy(), isChecked); //智能定投时，费率信息
            }

            @Override
            public void subSettingViewHide(boolean isChecked) {
            }
        });

        coinDeductView.setCallback(new CoinDeductView.OnCoinDeductUseChangeCallback() {
            @Override
            public void onCoinDeductUseChange(boolean enabled) {
                // Deduction state is not passed here; the presenter reads it back through
                // getRateCalTradeInfoWrapper when recalculating.
                commonBuyPresenter.calculateMarkRates(oneKeyBuy.isChannelOpenOneKeyBuy(),subscribeSettingView.isOpen()); // 更新费率信息
            }

            @Override
            public void onCoinViewClick() {
                if(fundInfoPresenter.isDistribute()){
                    UserEventAnalysis.onCommenEvent(CommonFundBuyActivity.this, "click", "clk_fund_till_zhineng_coins");
                }else {
                    UserEventAnalysis.onCommenEvent(CommonFundBuyActivity.this, "click", "clk_fund_till_coins");
                }
            }
        });
    }

    /**
     * Rebinds amount checking to the given account; called for the default account and for every
     * later selection. Each reported change sets inputValid from whether the check has an error,
     * stores the amount, re-evaluates the button, informs the card picker and has the presenter
     * recompute.
     */
    private void bindInputWrapper(BankCardInfo account) {
        inputWrapper.account(account).listener(new OnAmountInputChangeListener() {
            @Override
            public void onAmountInputChange(String amount, CheckAmountResult result) {
                // A non-empty error marks the amount invalid and shows the message in the rate
                // view; otherwise the error is cleared and the rate shown again.
                if (!StringUtils.isEmpty(result.error)) { //有错误信息

                    tradeRateView.showError(result.error);
                    inputValid = false;
                    mNextStep.setTHEnabled(false);
                } else {
                    inputValid = true;
                    tradeRateView.clearErrorMsg();
                    tradeRateView.showMarlRate();
                }
                // Stored whether valid or not; the submit checks and setNextStepState read this
                // field.
                inputAmount = amount;
                setNextStepState(inputValid);
                mLotteryCardChooseView.setInputAmount(inputAmount);
                commonBuyPresenter.onAmountInputChange(inputAmount, oneKeyBuy.isChannelOpenOneKeyBuy(),
                        subscribeSettingView.isOpen());
            }
        }).done();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent =getIntent();
        TradeParams params = intent.getParcelableExtra("extra_key_tradeparams");
        // Without parameters or a fund code the screen closes and nothing else is loaded.
        if (params == null || StringUtils.isEmpty(params.fundCode)) {
            finish();
            return;
        }
        commonBuyPresenter.productCode = params.fundCode;
        setNoticeData(intent.getStringExtra("activity_msg"));
        activityId = params.activityId;
        String fundStatus = params.fundStatus; //基金状态
        fundInfoPresenter.setFundStatus(fundStatus);
        // Both presenters get the same status; "1" selects the distribute path here and in
        // showSmartSubsSettingView, showChannelListPanel and initAgreementView.
        commonBuyPresenter.fundStatus = fundStatus;

        String couponId = params.couponId;
        // For example a coupon id "C1" gives true, while a null or empty id gives false.
        enterWithCard = !StringUtils.isEmpty(couponId);
        boolean isDistribute = "1".equals(fundStatus);
        coinDeductView.setDistribute(isDistribute);

        // Lottery cards are queried with the fund code and coupon id, alongside the fund info
        // load.
        mLotteryCardChooseView.queryAvailableLotteryCards(params.fundCode, "1", couponId);

        paymentAccount.productCode = commonBuyPresenter.productCode;
        // The same fixed business code and buy way are passed again in showChannelListPanel.
        paymentAccount.businessCode = "22";
        paymentAccount.buyWay = "2";
        loadData(params.fundCode);
    }

    private void setNoticeData(String noticeMsg) {
        // Both buttons are always hidden; a non-empty message becomes a one-item list, and an
        // empty one hides the view, which hideCardMarquee relies on.
        noticeWithExitButtonView.setExitButtonVisiable(false);
        noticeWithExitButtonView.setArrowButtonVisiable(false);
        if(!StringUtils.isEmpty(noticeMsg)){
            noticeWithExitButtonView.setVisibility(View.VISIBLE);
            List<CommonNoticeViewBean> datas = new ArrayList<>();
            CommonNoticeViewBean bean = new CommonNoticeViewBean();
            bean.title = noticeMsg;
            datas.add(bean);
            noticeWithExitButtonView.setData(datas);
        }else{
            noticeWithExitButtonView.setVisibility(View.GONE);
        }

    }

    private void showSmartSubsSettingView(BankCardInfo bankCardInfo) {
        // 支持智能定投
        boolean isSubscribe = "1".equals(fundInfoPresenter.getFundStatus());
        if (isSubscribe) {
            // Shown only for a non-yeb account when the fund has smart subscription enabled.
            boolean canFundSmartSub = (!bankCardInfo.isYeb() && fundInfoPresenter.isSmartSubEnabled());
            if (canFundSmartSub) {
                subscribeSettingView.show();
            } else {
                subscribeSettingView.hide();
            }
        }
    }


    private void loadData(String fundCode) {
        // Fund info comes first; on success it is stored in the presenter and the input wrapper
        // before the presenter's combined request flow starts and the agreement view is set up.
        fundInfoPresenter.queryFundInfo(fundCode,false,new FundInfoContract.FundInfoSubscriber() {
            @Override
            public void onSubscribe(FundInfo fundInfo) {
                commonBuyPresenter.fundInfo = fundInfo;
                inputWrapper.fundInfo(commonBuyPresenter.fundInfo);
                commonBuyPresenter.appInit(fundCode); // 集中请求流程
                initAgreementView();
            }
        });
    }

    @OnClick(R2.id.imgBack)
    public void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R2.id.ruleTv)
    public void onRuleTvClicked() {
        if(fundInfoPresenter.isDistribute()){
            UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_till_zhineng_rule");
        }else{
            UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_till_rule");
        }
        // Falls back to an empty name when fund info has not loaded yet.
        String fundName = (commonBuyPresenter != null && commonBuyPresenter.fundInfo != null
                ? commonBuyPresenter.fundInfo.getFundName() : "");
        H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.getFundRateExplanUrl(false, commonBuyPresenter.productCode, fundName, 0));
    }



    @OnClick(R2.id.breakBankLimitTv)
    public void onBigMoneyClicked() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_till_description");
        showBigMoneyDialog();
    }

    @OnClick(R2.id.next_step)
    public void onNextStepClicked() {
        if(fundInfoPresenter.isDistribute()){
            UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_till_zhineng_ok", "fundcode",
                    fundInfoPresenter.getFundCode());
        }else{
            UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_till_OK", "fundcode",
                    fundInfoPresenter.getFundCode());
        }
        // The click is logged before any check; an invalid amount or an unloaded account response
        // then ends it silently.
        if (!inputValid || commonBuyPresenter.paymentAccountResponse == null) return;
        // Checks run in order and the first failure shows a toast: no default account, the
        // selected account marked "0" for availability, an empty amount, then an unverified
        // contract.
        if (commonBuyPresenter.paymentAccountResponse.defaultPaymentAccount == null) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_add_bank_card_first));
        } else if (commonBuyPresenter.selectedAccount != null && "0".equals(commonBuyPresenter.selectedAccount.getIsAvailable())) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.payment_account_not_available));
        } else if (TextUtils.isEmpty(inputAmount)) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_input_buy_amount));
        } else if (!mContractView.isVerified()) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_check_contract));
        }else {
                // Smart-subscription funds never pass one-key buy; a yeb account first gets a
                // dialog offering to change the channel or continue.
                if (fundInfoPresenter.isSmartSubEnabled()) {
                    if (commonBuyPresenter.selectedAccount.isYeb()) {
                        showSubscribeYebChannelDialog();
                    } else{
                        showPswFragment(false);
                    }
                } else {
                    // Only funds without smart subscription pass the one-key state, and only when
                    // the channel has one-key buy on.
                    showPswFragment(oneKeyBuy.isChannelOpenOneKeyBuy()); //只有非智能+一键同时开通且选中一键才能传okb
                }
        }
    }

    private void showPswFragment(boolean isOneKeyBuy) {

        ApplyInfoParams params = new ApplyInfoParams();
        params.fundCode = commonBuyPresenter.productCode;
        // The card id is attached only when the picker accepts the card for this amount.
        if(mLotteryCardChooseView.isCardUsageValid(inputAmount)){ //是否可用
            params.lotteryCardId = mLotteryCardChooseView.getLotteryCardId();
        }
        params.channel = commonBuyPresenter.selectedAccount;
        params.activityId = activityId;
        params.channelName = BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(commonBuyPresenter.selectedAccount);
        params.buyAmount = inputAmount;
        params.fundStatus = commonBuyPresenter.fundStatus;

        //一键购买 只有银行卡 才有一键，余额宝 第三方 都是普通支付
        if (fundInfoPresenter.isSmartSubEnabled() && subscribeSettingView.isOpen()) {
            params.subBussinessKind = "wpa";
        }
        // "okb" is used only when one-key was requested and the account is a bank card; otherwise
        // the account's own business kind, or empty without an account.
        if (isOneKeyBuy && commonBuyPresenter.selectedAccount.isBank()) {
            params.businessKind = "okb";
        }else{
            params.businessKind = commonBuyPresenter.selectedAccount != null ? commonBuyPresenter.selectedAccount.businessKind : "";
        }

        params.deductCoinCount = coinDeductView.getDeductCoinCount();
        // "1" only when one-key buy is being opened for the first time, otherwise empty.
        params.openOkb = oneKeyBuy.openOneKeyBuyFirstTime() ? "1" : ""; //okb

        params.protocols = mContractView.getProtocols();
        // The protocol time is the current time as fourteen digits, year through second.
        params.protocolTime = TimeUtils.getFormatedDateTimeStr(System.currentTimeMillis(), "yyyyMMddHHmmss");

        BuyInputTradePswFragment.newInstance(params).show(getSupportFragmentManager());

        // The risk tip view records the time for this fund after the password fragment is shown.
        buyInfoTv.recordTime(params.fundCode, params.portfolioCode);
    }

    @Override
    protected void onDestroy() {
        // Both presenters are disposed before the base class tears down.
        if (commonBuyPresenter != null) {
            commonBuyPresenter.dispose();
        }
        if (fundInfoPresenter != null) {
            fundInfoPresenter.dispose();
        }
        super.onDestroy();
    }

    /**
     * Hides the keyboard and opens the account picker with a snapshot of the current state; later
     * changes on this screen do not update an open picker.
     */
    private void showChannelListPanel() {
        KeyBoardUtils.getInstance().hideSoftKeyBoard(CommonFundBuyActivity.this, mAmountInput);
        ThBuyPaymentAccountFragment.Params params = new ThBuyPaymentAccountFragment.Params();
        params.paymentAccountResponse = commonBuyPresenter.paymentAccountResponse;
        params.selectAccount = commonBuyPresenter.selectedAccount;
        params.productCode = commonBuyPresenter.productCode;
        // Subscribe mode follows the same "1" fund status test used elsewhere.
        params.isSubscribe = "1".equals(commonBuyPresenter.fundStatus);
        params.mSmartSubEnabled = fundInfoPresenter.mSmartSubEnabled;
        params.businessCode = "22";
        params.buyWay = "2";
        params.amountInput = inputAmount;
        params.enableDeduct = coinDeductView.isEnableCoinByServer();
        params.isOpenOneKeyBuy = oneKeyBuy.isFundOpenOneKeyBuy();
        params.isSmartSubscribe = subscribeSettingView.isOpen();
        params.freeFlag = oneKeyBuy.getFreeFlag();
        mChannelListFragment = ThBuyPaymentAccountFragment.newInstance(params);
        mChannelListFragment.setOnPaymentAccountSelectedListener(this);
        mChannelListFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onPaymentAccountSelected(BankCardInfoWrapper accountInfoWrapper) {
        // The presenter's selection is updated first, then every dependent widget. The wrapper is
        // rebound so limits follow the new account, and a server rate query runs before the picker
        // closes if it is still visible.
        commonBuyPresenter.selectedAccount = accountInfoWrapper.bankCardInfo;
        paymentAccount.bindPaymentAccount(accountInfoWrapper.bankCardInfo);
        showSmartSubsSettingView(accountInfoWrapper.bankCardInfo);
        oneKeyBuy.onPaymentAccountChanged(accountInfoWrapper.bankCardInfo); //更新一键购买的显示
        bindInputWrapper(accountInfoWrapper.bankCardInfo);
        coinDeductView.setChannel(accountInfoWrapper.bankCardInfo); //设置主渠道
        coinDeductView.checkCoinDeductState();
        commonBuyPresenter.queryMarkRatesForServer(); // 主动查询费率
        if (mChannelListFragment != null && mChannelListFragment.isVisible()) {
            mChannelListFragment.closeSelf();
        }
    }

    @Override
    public boolean isOpenSmartSubscribe() {
        // Lets the payment account picker read the smart subscription toggle.
        return subscribeSettingView.isOpen();
    }

    @Override
    public boolean isChannelOpenOneKeyBuy() {
        // Lets the payment account picker read the one-key buy state.
        return oneKeyBuy.isChannelOpenOneKeyBuy();
    }

    @Override
    public void onPaymentAccountChanged(PaymentAccountResponse paymentAccountResponse) {
        // onNextStepClicked returns silently until this response has been set.
        this.commonBuyPresenter.paymentAccountResponse = paymentAccountResponse;
    }

    @Override
    public void showFundName(String fundName) {
        mFundName.setText(fundName);
        mFundName.getPaint().setFakeBoldText(true);
    }

    @Override
    public void showOrHideFundLimit(String fundTips) {
        if(StringUtils.isEmpty(fundTips)) {
            mFundLimit.setVisibility(View.GONE);
        } else {
            mFundLimit.setVisibility(View.VISIBLE);
            mFundLimit.setText(fundTips);
        }
    }

    @Override
    public void smartSubEnabled(boolean mSmartSubEnabled) {
        // The enabled state is read from fundInfoPresenter instead of the parameter.
        coinDeductView.setSmartSubEnabled(fundInfoPresenter.isSmartSubEnabled());
        coinDeductView.checkCoinDeductState();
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
    public void bindDefaultPaymentAccount(BankCardInfo accountInfo) {
        // Applies the presenter's default account to the same widgets as a manual selection and
        // also passes one-key support to the coin view. It does not set selectedAccount and
        // finishes by rerunning the amount logic instead of a server rate query.
        oneKeyBuy.onPaymentAccountChanged(accountInfo);
        showSmartSubsSettingView(accountInfo);
        coinDeductView.setChannel(accountInfo); //设置主银行卡
        coinDeductView.setSupportOneKeyBuy(oneKeyBuy.isFundSupportOneKeyBuy());
        coinDeductView.checkCoinDeductState();
        paymentAccount.bindPaymentAccount(accountInfo);
        bindInputWrapper(accountInfo);
        commonBuyPresenter.onAmountInputChange(inputAmount, oneKeyBuy.isChannelOpenOneKeyBuy(),
                subscribeSettingView.isOpen());
    }

    @Override
    public void hideAddBankCard() {
        paymentAccount.hideAddBankCard();
    }

    @Override
    public void showAddBankCard() {
        paymentAccount.showAddBankCard();
        // Finishes the wrapper with whatever account and fund info it already holds, since no
        // account is bound on this path.
        inputWrapper.done();
    }


    @Override
    public void showContent() {
        mScrollView.setVisibility(View.VISIBLE);
        mNextStep.setVisibility(View.VISIBLE);
        mNoDataOrNetErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Content and button are hidden together so no purchase can be started from the error
        // state.
        mScrollView.setVisibility(View.GONE);
        mNextStep.setVisibility(View.GONE);
        mNoDataOrNetErrorView.showState(12);
        mNoDataOrNetErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInputAlert() {

    }

    @Override
    public void showInputAlert(String msg) {

    }

    @Override
    public void hideMarkRate() {
        // Passing null clears the displayed rate.
        tradeRateView.setMarkRate(null);
    }

    @Override
    public void setCoinDeductInputLegal(boolean isLegal) {
    }

    @Override
    public void setNextStepState(boolean enable) {
        // 只要没有阅读协议和风险提示,next 均不可用
        if (!mContractView.isVerified()) {
            mNextStep.setTHEnabled(false);
        } else if (StringUtils.isEmpty(inputAmount)) {
            mNextStep.setTHEnabled(false);
        } else {
            mNextStep.setTHEnabled(enable);
        }
    }

    @Override
    public String getAmountInput() {
        return inputAmount;
    }

    @Override
    public void showMarkRate(CharSequence markRate) {
        tradeRateView.setMarkRate(markRate);
    }

    @Override
    public void setCoinDeductRateMoney(double rateValue, double deductCoinWorth) {
        coinDeductView.setRateMoney(rateValue, deductCoinWorth);
    }

    @Override
    public void setFixRateMoney(boolean isDeduct) {
        coinDeductView.setFixRateMoney(isDeduct);
    }

    @Override
    public void setTransactioninfo(String transactioninfo) {
        tradeRateView.setTradeInfo(transactioninfo);
    }

    @Override
    public RateCalTradeInfoWrapper getRateCalTradeInfoWrapper() {
        // Built fresh on each call from the current widget state; the presenter uses it for rate
        // calculation.
        RateCalTradeInfoWrapper calTradeInfoWrapper = new RateCalTradeInfoWrapper();
        if(commonBuyPresenter != null && commonBuyPresenter.getSelectedAccount() != null){
            // Wallet channel is true only when the selected account's flag equals "1", and stays
            // at its default when no account is selected.
            calTradeInfoWrapper.setWalletChannel("1".equals(commonBuyPresenter.getSelectedAccount().isWalletPaymentAccount));
        }
        calTradeInfoWrapper.setSmartSubscribeOpen(subscribeSettingView.isOpen());
        calTradeInfoWrapper.setOneKeyBuyOpen(oneKeyBuy.isChannelOpenOneKeyBuy());
        calTradeInfoWrapper.freeFlag = oneKeyBuy.getFreeFlag();
        calTradeInfoWrapper.setCoinDeduct(coinDeductView.isEnableDeduct());
        return calTradeInfoWrapper;
    }

    @Override
    public void setOneKeyData(OneKeyBuyResp data, boolean isOneKeyBuyEnabled) {
        oneKeyBuy.bindData(data);
        // After binding one-key data, rates are recomputed with the view's own one-key state and
        // the subscription toggle.
        commonBuyPresenter.calculateMarkRates(oneKeyBuy.isChannelOpenOneKeyBuy(),subscribeSettingView.isOpen());

    }

    @Override
    public void setCoinData(DeductResp coinData, boolean enabled) {
        coinDeductView.setCoinDeductData(coinData, enabled);
        // The same deduction response also feeds the smart subscription setting view.
        subscribeSettingView.setData(coinData);
    }

    @Override
    public void rebindCoinData(DeductResp coinDeductResp) {
        coinDeductView.setCoinDeductData(coinDeductResp);
        // Rebinds fresh deduction data, for example after the refetch in onResume, then re-checks
        // whether deduction applies.
        coinDeductView.checkCoinDeductState();
    }

    @Override
    public void queryListChannel() {
        commonBuyPresenter.queryListChannel();
    }

    @Override
    public void setLotteryData(LotteryCardApplyResp data) {

    }

    @Override
    public void setRiskTip(Map<String, String> textMap, String text) {
        buyInfoTv.setData(textMap, text);
    }

    private void showBigMoneyDialog() {
        // Builds the large-amount info dialog from an inflated layout with three bold titles; both
        // buttons log a click, and confirm also opens the large remittance page in the top
        // application.
        View bigMoneyView = getLayoutInflater().inflate(com.miratia.client.trade.R.layout.view_break_bank_limit, null);
        ((MiratiaTextView) bigMoneyView.findViewById(com.miratia.client.trade.R.id.titleTv)).getPaint().setFakeBoldText(true);
        ((MiratiaTextView) bigMoneyView.findViewById(com.miratia.client.trade.R.id.title1_tv)).getPaint().setFakeBoldText(true);
        ((MiratiaTextView) bigMoneyView.findViewById(com.miratia.client.trade.R.id.title2_tv)).getPaint().setFakeBoldText(true);
        InfoDialog dialog = InfoDialog.newInstance(dontConsiderStr, tryBigMoneyStr);
        dialog.setOnClickListener(new InfoDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                UserEventAnalysis.onCommenEvent(CommonFundBuyActivity.this, "click",
                        "clk_fund_till_description_popup_no");
            }

            @Override
            public void onConfirmClick() {
                UserEventAnalysis.onCommenEvent(CommonFundBuyActivity.this, "click",
                        "clk_fund_till_description_popup_remit");
                H5AndNativeSkipManager.getInstance().openNormalH5Page(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(),
                         SLBUrl.LARGE_REMITTANCE_ENTRANCE, "", true);
            }
        });
        dialog.setContentView(bigMoneyView);
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_fund_till_description_popup");
        // The dialog is shown under the tag "smart_subscribe_info_dialog".
        dialog.show(getSupportFragmentManager(), "smart_subscribe_info_dialog");
    }


    private void showSubscribeYebChannelDialog() {
        // Non-cancelable prompt for smart subscription with a yeb account: confirm reopens the
        // account picker, cancel continues to the password step without one-key buy.
        ThAlertDialogHelper.build(this)
                .cancelable(false)
                .content(getString(com.miratia.client.trade.R.string.smart_subscribe_yeb_tips))
                .confirmText(getString(com.miratia.client.trade.R.string.change))
                .cancelText(getString(com.miratia.client.trade.R.string.dialog_continue))
                .cancelBtnColor(grayColor)
                .confirmBtnColor(goldColor)
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        showChannelListPanel();
                    }

                    @Override
                    public void onClickCancel() {
                        showPswFragment(false);
                    }
                }).create().show();
    }

    private void showCloesSubscribeDialog() {
        // Non-cancelable prompt: confirm switches smart subscription on, cancel goes straight to
        // the password step without one-key buy.
        ThAlertDialogHelper.build(this)
                .cancelable(false)
                .content(getString(com.miratia.client.trade.R.string.smart_close_subscribe_tips))
                .confirmText(getString(com.miratia.client.trade.R.string.use_smart_subscribe))
                .cancelText(getString(com.miratia.client.trade.R.string.dialog_continue))
                .cancelBtnColor(grayColor)
                .confirmBtnColor(goldColor)
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        subscribeSettingView.setOpenState(true);
                    }

                    @Override
                    public void onClickCancel() {
                        showPswFragment(false);
                    }
                }).create().show();
    }


    @Override
    protected void onSoftKeyBordShow(int keyboardHeight) {
        // The next-step button is hidden while the keyboard is up.
        mNextStep.setVisibility(View.GONE);
    }

    @Override
    protected void onSoftKeyBordHide() {
        // Re-showing is posted to the decor view, so it happens in a later message on the main
        // thread instead of inside the keyboard callback.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mNextStep.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 协议初始化
     */
    private void initAgreementView(){
        // The agreement view needs fund info and is skipped without it.
        if(commonBuyPresenter.fundInfo==null){
            return;
        }
        FundInfo fundInfo = commonBuyPresenter.fundInfo;
        String bussCode;
        String buyWay;
        // Status "1" uses business code "20" with an empty buy way; any other status uses "22"
        // with buy way "1".
        if("1".equals(commonBuyPresenter.fundStatus)){
            bussCode = "20";
            buyWay = "";
        }else{
            bussCode = "22";
            buyWay = "1";
        }
        mContractView.setData(fundInfo.getFundCode(),"",bussCode,buyWay);
    }

    @Override
    public void showCardMarquee(String marqueeMsg) {
        // The marquee replaces the notice only when the screen was opened with a coupon.
        if(enterWithCard){
            setNoticeData(marqueeMsg);
        }
    }

    @Override
    public void hideCardMarquee() {
        // An empty message hides the notice view.
        setNoticeData("");
    }


}
