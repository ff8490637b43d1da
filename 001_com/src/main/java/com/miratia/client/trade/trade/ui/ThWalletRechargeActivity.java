/*
 * Drives a page for buying a wallet fund by recharge, from reading the trade parameters in the
 * intent to opening the trade password sheet. onCreate binds the views, builds a
 * ThWalletRechargePresenter with this activity as its view, and then runs initViews, initExtraData
 * and initViewData in that order. The ThWalletRechargeActivityView callbacks fill the fund header,
 * payment channel, rate text and notices. Each amount change goes through an AmountInputWrapper
 * whose listener updates the shared fields inputAmount and inputValid. Those fields and the
 * contract checkbox state decide whether the next-step button is enabled. Switching the wallet
 * fund replaces fundCode and runs initViewData again.
 */
package com.miratia.client.trade.trade.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.channel.PayChannelItemView;
import com.miratia.client.thcommonui.api.channel.PaymentAccountHost;
import com.miratia.client.thcommonui.api.channel.ThChooseWalletFundListFragment;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPaymentAccountSelectedListener;
import com.miratia.client.thcommonui.api.channel.interfaces.OnWalletFundClickListener;
import com.miratia.client.thcommonui.api.channel.payment.ThBuyPaymentAccountFragment;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInputWrapper;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.lottery.LotteryCardChooseView;
import com.miratia.client.thcommonui.api.lottery.LotteryCardContract;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.password.model.ApplyInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.BaseInputTradePswFragment;
import com.miratia.client.thcommonui.api.password.ui.fragment.BuyInputTradePswFragment;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.R2;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.trade.contract.ThWalletRechargeContract;
import com.miratia.client.trade.trade.interactor.ThWalletRechargeInteractor;
import com.miratia.client.trade.trade.presenter.ThWalletRechargePresenter;
import com.miratia.client.trade.trade.widget.InfoDialog;
import com.miratia.client.trade.trade.widget.TradeRatioInfoView;
import com.miratia.client.trade.trade.widget.contract.ApplyContractView;
import com.miratia.client.trade.trade.widget.contract.ContractView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包充值购买页
 *
 */
@ActivityRoute(bundleID = "18706004", routeKey = "activity_th_wallet")
public class ThWalletRechargeActivity extends BaseTradeActivity implements PaymentAccountHost,
        OnPaymentAccountSelectedListener, OnWalletFundClickListener, LotteryCardContract.OutterView
        , ThWalletRechargeContract.ThWalletRechargeActivityView {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null until then; some ids
     * come from R2 and some from R.
     */
    @BindView(R2.id.imgBack)
    ImageView imgBack;
    @BindView(R2.id.contract_view)
    ApplyContractView mContractView;
    @BindView(R2.id.imgChange)
    ImageView imgChange;
    @BindView(R2.id.fund_name)
    MiratiaTextView fundName;
    @BindView(R2.id.hold_money)
    MiratiaTextView holdMoney;
    @BindView(R2.id.notice_view)
    CommonNoticeView noticeWithExitButtonView;
    @BindView(R2.id.lottery_card_choose)
    LotteryCardChooseView lotteryCardChoose;
    @BindView(R2.id.buyAmountLabel)
    MiratiaTextView buyAmountLabel;
    @BindView(R2.id.buy_amount_input)
    AmountInput buyAmountInput;
    @BindView(R2.id.subscribe_explain_tv)
    MiratiaTextView mSubscribeExplainTv;
    @BindView(R2.id.bigMoneyTv)
    MiratiaTextView bigMoneyTv;
    @BindView(R.id.payLabel)
    MiratiaTextView payLabel;
    @BindView(R2.id.payment_account)
    PayChannelItemView paymentAccount;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tradeRateView)
    TradeRatioInfoView tradeRateView;
    @BindView(R2.id.next_step)
    THLoadingButton nextStep;
    @BindView(R.id.miratiaNoDataOrNetErrorView)
    MiratiaNoDataOrNetErrorView miratiaNoDataOrNetErrorView;

    /**
     * Strings bound by ButterKnife: sevenDayRatioStr is a format string with one argument, used in
     * showFundInfo, and groupApplyTip is shown when the amount is below groupApplyAmount.
     */
    @BindString(R2.string.try_big_money)
    String tryBigMoneyStr;
    @BindString(R2.string.dont_consider)
    String dontConsiderStr;
    @BindString(R2.string.big_money_tips)
    String bigMoneyTipsStr;
    @BindString(R2.string.seven_day_ratio)
    String sevenDayRatioStr;
    @BindString(R2.string.less_than_groupapplyamout)
    String groupApplyTip;

    /**
     * redColor colours the spans in setWalletText, and whiteColor highlights the ratio number in
     * the fund header.
     */
    @BindColor(R2.color.primary)
    int redColor;
    @BindColor(R2.color.white)
    int whiteColor;


    /**
     * Comes from the intent and is replaced when a wallet fund is picked; every fund, channel and
     * contract query uses it.
     */
    private String fundCode;
    /**
     * Normalised in initExtraData so that it is never null; a non-empty value hides the
     * change-fund icon in showChangeFund.
     */
    private String cardId = "";
    /**
     * Set once in initExtraData and not recomputed on a fund switch; showCardMarquee shows the
     * notice only while it is true.
     */
    private boolean enterWithCard;//带券进入时显示公告栏

    /**
     * Built in initViews with only its target input; fund info, account and listener are attached
     * later in bindInputWrapper and showFundInfo.
     */
    private AmountInputWrapper inputWrapper;
    private ThChooseWalletFundListFragment thChooseWalletFundListFragment;//基金选择器
    private BuyInputTradePswFragment mPswFragment;//密码输入框
    private LoadingHelper mLoadingDialog;

    private ThBuyPaymentAccountFragment mChannelListFragment;
    /**
     * Last amount that passed the wrapper's check; it is not cleared when a later input has an
     * error, so inputValid must be read with it.
     */
    private String inputAmount;
    /**
     * Result of the most recent amount check, including the group-apply minimum; setNextStepState
     * and onNextStepClicked both rely on it.
     */
    private boolean inputValid;
    private ThWalletRechargePresenter mPresenter;
    /**
     * Optional minimum amount from the trade params; when it is empty, checkInputValue skips the
     * minimum check.
     */
    private String groupApplyAmount;
    private String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initExtraData writes into paymentAccount,
        // and initViewData needs the fundCode that initExtraData sets.
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.trade.R.layout.activity_huobi_fund_buy);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.trade.R.color.topbar_bg));
        ButterKnife.bind(this);
        // Registers for onReceiveEventBus; onDestroy unregisters.
        EventBusUtils.register(this);
        mPresenter = new ThWalletRechargePresenter(this, new ThWalletRechargeInteractor(this));
        initViews();
        initExtraData();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_wallet_buy");
        // The result is discarded here; onNextStepClicked checks auth again before any trade.
        CheckAuthHelper.getInstance().isAuth(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        buyAmountLabel.getPaint().setFakeBoldText(true);
        payLabel.getPaint().setFakeBoldText(true);
        mLoadingDialog = LoadingHelper.newInstance(this);
        ViewCalculateUtils.getInstance().increaseTouchDelegate(bigMoneyTv, ViewCalculateUtils.getInstance().dip2px(this, 10.0F));
        // Only the target is set here, and done() is called later once an account is known.
        inputWrapper = AmountInputWrapper.builder().type(1003)
                .target(buyAmountInput);
        nextStep.setRound();
        // Starts disabled and is enabled only through setNextStepState or showNextEnable once an
        // amount and the contract pass.
        nextStep.setTHEnabled(false);
        paymentAccount.showOneKeyBuy(false);
        paymentAccount.setOnChangeBankChannelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChannelListPanel();
            }
        });
        // Shows the subscribe explanation only when the contract view supplies non-empty text; a
        // checkbox change re-evaluates the button with the last inputValid.
        mContractView.setOnContractListener(new ContractView.OnContractListener() {
            @Override
            public void showSubscribeExplainView(String explainStr) {
                if (StringUtils.isEmpty(explainStr)) {
                    mSubscribeExplainTv.setVisibility(View.GONE);
                } else {
                    mSubscribeExplainTv.setText(explainStr);
                    mSubscribeExplainTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onContractCheck(boolean isAllChecked) {
                setNextStepState(inputValid);
            }
        });

    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // Without params or a fund code the page finishes, and none of the fields below are set.
        TradeParams params = getIntent().getParcelableExtra("extra_key_tradeparams");
        if (params != null && !StringUtils.isEmpty(params.fundCode)) {
            cardId = params.couponId;
            // A null coupon id becomes "", so later isEmpty checks and queries never see null.
            cardId = TextUtils.isEmpty(cardId) ? "" : cardId;
            enterWithCard = !StringUtils.isEmpty(cardId);
            fundCode = params.fundCode;
            groupApplyAmount = params.groupApplyAmount;
            activityId = params.activityId;
            //提前设置paymentAccount为默认参数
            paymentAccount.productCode = fundCode;
            paymentAccount.businessCode = "22";
            paymentAccount.buyWay = "2";
        } else {
            finish();
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Also runs again from onWalletFundClick, so the coupon query, the card listeners, the
        // fund info, the wallet list and the contract data are all reloaded for the new fundCode.
        lotteryCardChoose.queryAvailableLotteryCards(fundCode, "1", cardId);
        lotteryCardChoose.setOutterView(this);
        lotteryCardChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(ThWalletRechargeActivity.this, "click", "click_wallet_buy_money_change");
            }
        });
        lotteryCardChoose.setChangeValidListener(new LotteryCardChooseView.ChangeValidListener() {
            @Override
            public void onChangeValue(String value) {
                // Writes the coupon-chosen amount into the input and moves the cursor to its end.
                buyAmountInput.getInput().setText(value);
                buyAmountInput.getInput().setSelection(value.length());
            }
        });
        mPresenter.queryFundInfo(fundCode);
        mPresenter.getWalletFund();
        mContractView.setData(fundCode, "", "22", "1");
    }

    /**
     * Rebinds the wrapper to the presenter's current fund info and the given account, then calls
     * done(); it runs for the default account and for every account selection.
     */
    private void bindInputWrapper(BankCardInfo channel) {
        inputWrapper.fundInfo(mPresenter.getFundInfo()).account(channel).listener(new OnAmountInputChangeListener() {
            @Override
            public void onAmountInputChange(String input, CheckAmountResult mCheckAmountResult) {
                // The bank-limit flag and the error text from each check are shown before the
                // validity is decided.
                tradeRateView.showBigMoneyEntry(mCheckAmountResult.overBankLimit);
                tradeRateView.showError(mCheckAmountResult.error);
                // On an error the amount is marked invalid, but inputAmount keeps its previous
                // passing value.
                if (!StringUtils.isEmpty(mCheckAmountResult.error)) {
                    inputValid = false;
                    nextStep.setTHEnabled(false);
                } else {
                    inputValid = true;
                    tradeRateView.showMarlRate();
                    inputAmount = input;
                    // checkInputValue can set inputValid back to false, so the call below reads
                    // the field; e.g. min "1000" and input "500" set inputValid false and leave
                    // the button disabled.
                    checkInputValue(inputAmount);
                    lotteryCardChoose.setInputAmount(inputAmount);

                }
                setNextStepState(inputValid);
            }
        }).done();
    }

    @Override
    public void showNextError(int error) {
        // Codes 0 to 4 map to string resources; any other code leaves the message empty.
        String errorStr = "";
        switch (error) {
            case 0:
                errorStr = getString(com.miratia.client.trade.R.string.please_add_card);
                break;
            case 1:
                errorStr = getString(com.miratia.client.trade.R.string.input_recharge_value);
                break;
            case 2:
                errorStr = getString(com.miratia.client.trade.R.string.recharge_value_cant_zero);
                break;
            case 3:
                errorStr = getString(com.miratia.client.trade.R.string.recharge_value_beyond_limit);
                break;
            case 4:
                errorStr = getString(com.miratia.client.trade.R.string.channel_disable);
                break;
            default:
                break;
        }
        ToastUtil.showMsg(errorStr);
    }

    /**
     * Builds the password sheet's ApplyInfoParams from the chosen channel, coupon, amount, the
     * contract's protocols and the current time.
     */
    @Override
    public void showPswView(BankCardInfo channel, String amount) {
        ApplyInfoParams params = new ApplyInfoParams();
        params.fundCode = fundCode;
        params.channel = channel;
        params.channelName = BankCardInfoManager.getInstance().appendBankName(this, fundCode, channel.getBankName(), channel.getBusinessKind(), channel.getChannelId(), channel.getCardNo());
        params.lotteryCardId = lotteryCardChoose.getLotteryCardId();
        params.buyAmount = amount;

        // Fund "001386" always uses business kind "w0"; other funds take the channel's business
        // kind, or "" when the channel is null.
        if ("001386".equals(fundCode)) {
            params.businessKind = "w0";
        } else {
            params.businessKind = channel != null ? channel.businessKind : "";
        }
        params.groupApplyAmount = groupApplyAmount;
        params.activityId = activityId;
        params.protocols = mContractView.getProtocols();
        // The local current time formatted as yyyyMMddHHmmss gives a 14-digit timestamp.
        params.protocolTime = TimeUtils.getFormatedDateTimeStr(System.currentTimeMillis(), "yyyyMMddHHmmss");
        mPswFragment = BuyInputTradePswFragment.newInstance(params);
        mPswFragment.setOnButtonClickListener(new BaseInputTradePswFragment.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                UserEventAnalysis.onCommenEvent(ThWalletRechargeActivity.this, "click", "clk_cash_manage_buy_confirm");
            }
        });
        mPswFragment.show(getSupportFragmentManager());
    }

    /**
     * Hides the keyboard, then opens the account picker with the presenter's cached response, its
     * current selection and the entered amount; results return through onPaymentAccountChanged and
     * onPaymentAccountSelected.
     */
    private void showChannelListPanel() {
        KeyBoardUtils.getInstance().hideSoftKeyBoard(this, buyAmountInput);
        ThBuyPaymentAccountFragment.Params params = new ThBuyPaymentAccountFragment.Params();
        params.paymentAccountResponse = mPresenter.paymentAccountResponse;
        params.selectAccount = mPresenter.selectedAccount;
        params.productCode = fundCode;
        params.businessCode = "22";
        params.buyWay = "2";
        params.amountInput = inputAmount;
        mChannelListFragment = ThBuyPaymentAccountFragment.newInstance(params);
        mChannelListFragment.setOnPaymentAccountSelectedListener(this);
        mChannelListFragment.show(getSupportFragmentManager());
    }

    @Override
    public void showLimitAlert(String errorMsg) {
        dismissFundLimitTip();
    }

    @Override
    public void dismissLimitAlert() {
    }

    @Override
    public void showFundLimitTip() {
        dismissLimitAlert();
    }

    /**
     * The default account is dereferenced here, so it must be non-null; the view, the wrapper and
     * the channel's transaction config are all updated for it.
     */
    @Override
    public void bindDefaultPaymentAccount(BankCardInfo defaultAccount) {
        paymentAccount.bindPaymentAccount(defaultAccount);
        bindInputWrapper(defaultAccount);
        mPresenter.getTransactionConfig(fundCode, defaultAccount.getChannelId());
    }

    @Override
    public void hideAddBankCard() {
        paymentAccount.hideAddBankCard();
    }

    /**
     * Calls done() again with the fund info and account the wrapper already holds.
     */
    @Override
    public void showAddBankCard() {
        paymentAccount.showAddBankCard();
        inputWrapper.done();
    }

    @Override
    public void dismissFundLimitTip() {
    }

    @Override
    public void showNextEnable(boolean nextEnable) {
        nextStep.setTHEnabled(nextEnable);
    }

    @Override
    public void changeExperienceView(String amount) {
        lotteryCardChoose.setInputAmount(amount);
    }

    @Override
    public void setWalletText(String text) {
        // Escape sequences are filtered before the colour spans are applied with redColor.
        tradeRateView.setMarkRate(TextStyleConvertUtils.applyColorSpans(StringUtils.filterErrorEscape(text), true, redColor));
    }

    @Override
    public void setLargeRemittanceFlag(String flag) {
        tradeRateView.setLargeRemittanceFlag(flag);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showFundInfo(FundInfo info) {
        // The init and channel queries are sent before the null check, so they run even when info
        // is null.
        mPresenter.appInit(fundCode);
        mPresenter.queryListChannel(fundCode, "22");
        if (info != null) {
            // Shown as "name(code)", for example a fund named "Cash" with code "000001" reads
            // "Cash(000001)".
            fundName.setText(info.getFundName() + "(" + info.getFundCode() + ")");
            fundName.getPaint().setFakeBoldText(true);
            // The ratio is formatted to three decimals by MathUtils and given a % suffix; only
            // that number is coloured white inside the formatted label.
            String num = MathUtils.getDecimalString(info.fundIncomeRatio, 3) + "%";
            String holdString = String.format(sevenDayRatioStr, num);
            holdMoney.setText(new SpanBuilder(holdString).setColor(whiteColor, num).build());
        }
        // Updates the wrapper's fund info without calling done(), so it takes effect on the next
        // bindInputWrapper.
        inputWrapper.fundInfo(info);

    }

    @Override
    public void setTransactioninfo(String info) {
        tradeRateView.setTradeInfo(info);
    }

    @Override
    public void setLargeRemittanceView(boolean visible) {
        bigMoneyTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showChangeFund(boolean visible) {
        // When the page was entered with a coupon, the change-fund icon stays hidden whatever the
        // presenter asks.
        if (!StringUtils.isEmpty(cardId)) {
            imgChange.setVisibility(View.GONE);
        } else {
            imgChange.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Enabled only when the contract is verified, the last passing amount is non-empty and valid
     * is true; with the contract unchecked, "100" and true still leave it disabled.
     */
    @Override
    public void setNextStepState(boolean valid) {
        if (!mContractView.isVerified()) {
            nextStep.setTHEnabled(false);
        } else {
            if (StringUtils.isEmpty(inputAmount)) {
                nextStep.setTHEnabled(false);
            } else {
                nextStep.setTHEnabled(valid);
            }
        }
    }

    /**
     * Applies the group-apply minimum first, then enables the button from inputValid; the
     * emptiness test reads the field, which the listener has just set to the same value.
     */
    private void checkInputValue(String inputAmount) {
        if (!StringUtils.isEmpty(groupApplyAmount) && MathUtils.isLessThan(inputAmount, groupApplyAmount)) {
            tradeRateView.showError(groupApplyTip);
            inputValid = false;
            showNextEnable(false);
            return;
        }
        if (StringUtils.isEmpty(this.inputAmount)) {
            showNextEnable(false);
        } else {
            tradeRateView.showMarlRate();
            showNextEnable(inputValid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventBus(EventBusUtils.CommonEvent event) {
        // Only events with id 1073 close this page; every other id is ignored.
        if (event.id == 1073) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter before unregistering from the event bus and before the superclass
        // teardown.
        mPresenter.dispose();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }


    @OnClick(R2.id.imgBack)
    public void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R2.id.ruleTv)
    public void onRuleTvClicked() {
        // Falls back to an empty name when the presenter or its fund info is missing, so the rule
        // URL can still be built.
        String fundName = mPresenter == null || mPresenter.mFundInfo == null ? "" : mPresenter.mFundInfo.getFundName();
        H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.getFundRateExplanUrl(false, fundCode, fundName, 0));
    }

    @OnClick(R2.id.imgChange)
    public void onChangeClicked() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_till_wallet_change");
        showThWalletFundChooseFragment();
    }

    @OnClick(R.id.bigMoneyTv)
    public void onBigMoneyClicked() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_till_remit");
        showBigMoneyDialog();
    }

    @OnClick(R2.id.next_step)
    public void onNextStepClicked() {
        // Auth and trade password come first, then the contract check; an invalid amount returns
        // silently with no toast.
        if (CheckAuthHelper.getInstance().isAuth(this) && CheckAuthHelper.getInstance().hasTraderPWD(this)) {
            if (!mContractView.isVerified()) {//如果协议未勾选，将不允许跳转到下一步
                ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_check_contract));
                return;
            }
            if (inputValid) {
                mPresenter.nextSept(inputAmount);
            }
        }
    }

    /**
     * Inflates a header with three bold titles into an InfoDialog; cancel does nothing, and
     * confirm opens the large remittance H5 page using the top application.
     */
    private void showBigMoneyDialog() {
        View mHeadView = getLayoutInflater().inflate(com.miratia.client.trade.R.layout.view_break_bank_limit, null);
        ((MiratiaTextView) mHeadView.findViewById(com.miratia.client.trade.R.id.titleTv)).getPaint().setFakeBoldText(true);
        ((MiratiaTextView) mHeadView.findViewById(com.miratia.client.trade.R.id.title1_tv)).getPaint().setFakeBoldText(true);
        ((MiratiaTextView) mHeadView.findViewById(com.miratia.client.trade.R.id.title2_tv)).getPaint().setFakeBoldText(true);
        InfoDialog dialog = InfoDialog.newInstance(dontConsiderStr, tryBigMoneyStr);
        dialog.setOnClickListener(new InfoDialog.OnClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                H5AndNativeSkipManager.getInstance().openNormalH5Page(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(), SLBUrl.LARGE_REMITTANCE_ENTRANCE, "", true);
            }
        });
        dialog.setContentView(mHeadView);
        dialog.show(getSupportFragmentManager(), "smart_subscribe_info_dialog");
    }

    @Override
    public void onPaymentAccountChanged(PaymentAccountResponse response) {
        // Caches the refreshed account list in the presenter so that the next showChannelListPanel
        // reuses it.
        mPresenter.paymentAccountResponse = response;
    }

    @Override
    public void onPaymentAccountSelected(BankCardInfoWrapper channelWrapper) {
        // Updates the view, the presenter's selection and the wrapper; the transaction config is
        // fetched only for a non-null account, and the picker closes if it is showing.
        paymentAccount.bindPaymentAccount(channelWrapper.bankCardInfo);
        mPresenter.selectedAccount = channelWrapper.bankCardInfo;
        bindInputWrapper(channelWrapper.bankCardInfo);
        if (channelWrapper.bankCardInfo != null) {
            mPresenter.getTransactionConfig(fundCode, channelWrapper.bankCardInfo.getChannelId());
        }
        if (mChannelListFragment != null && mChannelListFragment.isVisible()) {
            mChannelListFragment.closeSelf();
        }
    }

    @Override
    public void onWalletFundClick(FundInfo mFundInfo) {
        // Clears the amount before swapping fundCode; cardId, groupApplyAmount and
        // paymentAccount.productCode keep their values from the intent because initExtraData does
        // not run again.
        closeFundChooseFragment();
        buyAmountInput.getInput().setText("");
        this.fundCode = mFundInfo.fundCode;
        initViewData();
    }

    private boolean closeFundChooseFragment() {
        // Returns true only when a visible chooser was closed.
        if (thChooseWalletFundListFragment != null && thChooseWalletFundListFragment.isVisible()) {
            thChooseWalletFundListFragment.closeSelf();
            return true;
        }
        return false;
    }

    private void showThWalletFundChooseFragment() {
        // Uses the presenter's wallet fund list with the current fundCode.
        thChooseWalletFundListFragment = ThChooseWalletFundListFragment.newInstance(mPresenter.getFundInfos(), fundCode, false);
        thChooseWalletFundListFragment.show(getSupportFragmentManager());
    }

    /**
     * 设置公告栏
     */
    private void setNoticeData(String msg) {
        // The exit and arrow buttons are always hidden; a non-empty message becomes a one-item
        // list, and an empty one hides the bar.
        noticeWithExitButtonView.setExitButtonVisiable(false);
        noticeWithExitButtonView.setArrowButtonVisiable(false);
        if (!StringUtils.isEmpty(msg)) {
            noticeWithExitButtonView.setVisibility(View.VISIBLE);
            List<CommonNoticeViewBean> dataList = new ArrayList<>();
            CommonNoticeViewBean messageContent = new CommonNoticeViewBean();
            messageContent.title = msg;
            dataList.add(messageContent);
            noticeWithExitButtonView.setData(dataList);
        } else {
            noticeWithExitButtonView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCardMarquee(String marquee) {
        // Marquee text is shown only for pages opened with a coupon.
        if (enterWithCard) {
            setNoticeData(marquee);
        }
    }

    @Override
    public void hideCardMarquee() {
        // Hides the notice bar whatever the value of enterWithCard.
        setNoticeData("");
    }
}
