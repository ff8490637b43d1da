/*
 * Runs the screen where a user creates a new conditional buy order or modifies an existing one: a
 * target fund, a trigger point, an amount, an end date and a payment account, then a password
 * step. ConditionBuyPresenter holds the shared order state (fund code, order info, fund info,
 * payment accounts) and calls back through the ConditionBuyView methods, while FundInfoPresenter
 * loads fund details for the chosen code. onCreate must build both presenters before initExtraData
 * writes intent data into them, and that data must be in place before initViews and initViewData
 * read it. Point, amount and contract changes feed setNextStepState, which enables the button;
 * onNextStepClicked repeats the checks with toasts before assembleParams builds the order passed
 * to ConditionOrderPswFragment.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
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
import com.miratia.app.ifinance.share.resp.condition.ConditionFundInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.channel.PayChannelItemView;
import com.miratia.client.thcommonui.api.channel.PaymentAccountHost;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPaymentAccountSelectedListener;
import com.miratia.client.thcommonui.api.channel.payment.ThBuyPaymentAccountFragment;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.condition.ConditionFundListHelper;
import com.miratia.client.thcommonui.api.condition.OnConditionFundSelectedListener;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInputWrapper;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.password.ui.fragment.ConditionOrderPswFragment;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.RateCalTradeInfoWrapper;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.R2;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.trade.contract.ConditionBuyContract;
import com.miratia.client.trade.trade.contract.FundInfoContract;
import com.miratia.client.trade.trade.presenter.ConditionBuyPresenter;
import com.miratia.client.trade.trade.presenter.FundInfoPresenter;
import com.miratia.client.trade.trade.widget.ConditionDateView;
import com.miratia.client.trade.trade.widget.InfoDialog;
import com.miratia.client.trade.trade.widget.OneKeyBuySettingView;
import com.miratia.client.trade.trade.widget.RiskTipView;
import com.miratia.client.trade.trade.widget.TradeNotieView;
import com.miratia.client.trade.trade.widget.TradeRatioInfoView;
import com.miratia.client.trade.trade.widget.condition.ConditionChoosePointView;
import com.miratia.client.trade.trade.widget.condition.ConditionTrackIndexView;
import com.miratia.client.trade.trade.widget.condition.PointInput;
import com.miratia.client.trade.trade.widget.contract.ApplyContractView;
import com.miratia.client.trade.trade.widget.contract.ContractView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters and as the listener for fund-list and payment-account
 * choices, so most state changes arrive here as callbacks rather than from direct user input.
 */
public class ConditionBuyActivity extends BaseTradeActivity implements PaymentAccountHost
        , OnPaymentAccountSelectedListener, OnConditionFundSelectedListener
        , ConditionBuyContract.ConditionBuyView, FundInfoContract.FundInfoView{

    @BindView(R2.id.fund_name)
    TextView mFundName;

    @BindView(R2.id.buyAmountLabel)
    MiratiaTextView buyAmountLabel;
    @BindView(R2.id.buy_amount_input)
    AmountInput mAmountInput;

    @BindView(R2.id.amount_input_parent)
    View amountInputParent;

    @BindView(R2.id.breakBankLimitTv)
    MiratiaTextView breakBankLimitTv;
    /**
     * The text shown by breakBankLimitTv is this string with "?" appended, and initViews
     * underlines only this part.
     */
    @BindString(R2.string.break_bank_limit)
    String breakBankLimitStr;

    @BindView(R2.id.fund_limit)
    MiratiaTextView mFundLimit;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @ColorInt
    @BindColor(R2.color.primary_gold)
    int goldColor;
    @ColorInt
    @BindColor(R2.color.alert_red)
    int redColor;
    @ColorInt
    @BindColor(R2.color.gray_input_hint)
    int grayColor;
    /**
     * Applied to the fund name in showFundName once a real fund name replaces the placeholder
     * text.
     */
    @ColorInt
    @BindColor(R2.color.white)
    int whiteColor;
    @ColorInt
    @BindColor(R2.color.text_primary)
    int textPrimaryColor;

    @BindView(R2.id.miratiaNoDataOrNetErrorView)
    MiratiaNoDataOrNetErrorView mNoDataOrNetErrorView;

    /**
     * Starts disabled in initViews; only setNextStepState turns it on, and the amount listener
     * turns it off when the amount check reports an error.
     */
    @BindView(R2.id.next_step)
    THLoadingButton mNextStep;

    @BindView(R2.id.notice_view)
    TradeNotieView noticeWithExitButtonView;

    //当前跟踪指数
    @BindView(R2.id.track_index)
    ConditionTrackIndexView traceIndexView;
    //选择点位
    @BindView(R2.id.condition_choose)
    ConditionChoosePointView choosePointView;
    //协议
    @BindView(R2.id.contract_view)
    ApplyContractView mContractView;
    @BindView(R.id.subscribe_explain_tv)
    MiratiaTextView mSubscribeExplainTv;
    //条件终止日
    @BindView(R2.id.condition_date)
    ConditionDateView dateView;
    //支付方式
    @BindView(R2.id.payLabel)
    MiratiaTextView payLabel;
    @BindView(R2.id.payment_account)
    PayChannelItemView paymentAccount;
    //手续费
    @BindView(R2.id.tradeRateView)
    TradeRatioInfoView tradeRateView;
    @BindView(R2.id.one_key_buy)
    OneKeyBuySettingView oneKeyBuy;

    /**
     * This icon and tvChangeFund are shown one at a time: the text while no fund is chosen, the
     * icon once a fund code exists, and neither when an existing order is being modified.
     */
    @BindView(R2.id.imgChangeFund)
    View imgChangeFund;
    @BindView(R2.id.tvChangeFund)
    View tvChangeFund;

    //条件投资说明
    @BindString(R2.string.risk_tip)
    String riskTipStr;
    /**
     * Shows the risk description for new orders; at confirmation its recordTime is called with the
     * loaded fund's codes.
     */
    @BindView(R2.id.buy_info_tv)
    RiskTipView buyInfoTv;
    @BindString(R2.string.buy_info)
    String buyInfoStr;

    //大额申购选项
    @BindString(R2.string.dont_consider)
    String dontConsiderStr;

    /**
     * Confirm label of the same dialog; confirming opens the large remittance H5 page.
     */
    @BindString(R2.string.try_big_money)
    String tryBigMoneyStr;

    /**
     * Owns the order state that the rest of this class reads and writes directly through its
     * public fields, such as fundCode, selectedAccount and paymentAccountResponse.
     */
    private ConditionBuyPresenter conditionBuyPresenter;
    private ConditionFundListHelper conditionFundListHelper;
    private FundInfoPresenter fundInfoPresenter;

    /**
     * Latest amount string reported by the amount wrapper's listener; it is null until the first
     * change, and the presenter reads it back through getAmountInput.
     */
    private String inputAmount;

    /**
     * Kept so onPaymentAccountSelected can close the panel after a choice is made.
     */
    private ThBuyPaymentAccountFragment mChannelListFragment;
    /**
     * Built in initViews with a type and target only; bindInputWrapper later adds the account and
     * the change listener, and both the Next-step gate and the click handler call isValid on it.
     */
    private AmountInputWrapper inputWrapper;

    private LoadingHelper loadingDialog;

    /**
     * Set when the fund risk check fails for a new order; while it is set, onResume runs the check
     * again, and either risk-alert listener clears it.
     */
    private boolean isShowingRiskDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.trade.R.layout.activity_condition_buy);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.trade.R.color.topbar_bg));
        // Binding must happen before any view field is used, which initViews and the presenter
        // callbacks do.
        ButterKnife.bind(this);

        // Subscribes onEvent to bus events; the matching unregister is in onDestroy.
        EventBusUtils.register(this);

        loadingDialog = LoadingHelper.newInstance(this);

        // The presenters must exist before initExtraData, which stores the intent's fund code or
        // order into them, and registering them as lifecycle observers ties them to this
        // activity's lifecycle.
        conditionBuyPresenter = new ConditionBuyPresenter(this);
        addLifecycleObserver(conditionBuyPresenter);
        fundInfoPresenter = new FundInfoPresenter(this);
        addLifecycleObserver(fundInfoPresenter);

        // A fund picked from this helper's list comes back through onConditionFundSelected.
        conditionFundListHelper = ConditionFundListHelper.getInstance(this);
        conditionFundListHelper.setOnConditionFundSelectedListener(this);

        initExtraData();

        initViews();
        initViewData();

        UserEventAnalysis.onCommenEvent(this, "openpage", "page_condition_till_buy");
    }

    @Override
    public void initViews() {
        super.initViews();

        mNextStep.setRound();
        // Kept off until setNextStepState finds every input valid.
        mNextStep.setTHEnabled(false);

        buyAmountLabel.getPaint().setFakeBoldText(true);
        payLabel.getPaint().setFakeBoldText(true);

        // The label text is underlined but the trailing "?" is not.
        breakBankLimitTv.setText(new SpanBuilder(breakBankLimitStr + "?").setUnderline(breakBankLimitStr).build());

        // The same "conditionApply" plan type is passed to the fund list and written into the
        // assembled order.
        choosePointView.setPointType("conditionApply");
        // Every edit of the trigger point re-evaluates whether Next step can be enabled.
        choosePointView.setPointInputWatcher(new PointInput.PointInputWatcher() {
            @Override
            public void onPointInputChanged(String point) {
                setNextStepState();
            }
        });
        choosePointView.setOnActionListener(new ConditionChoosePointView.OnActionListener() {
            @Override
            public void onRateClicked() {
                UserEventAnalysis.onCommenEvent(ConditionBuyActivity.this, "click", "clk_condition_till_buy_percent");
            }

            @Override
            public void onInputFocused() {
                UserEventAnalysis.onCommenEvent(ConditionBuyActivity.this, "click", "clk_condition_till_buy_point");
            }
        });


        // Only the type and target are set now; the account and listener are attached in
        // bindInputWrapper once an account is known.
        inputWrapper = AmountInputWrapper.builder()
                .type(1001)
                .target(mAmountInput);

        // With no target fund yet, the input uses the full background; showMarkRate later switches
        // between the two backgrounds based on whether rate text exists.
        if (conditionBuyPresenter.noTarget()) {
            amountInputParent.setBackgroundResource(com.miratia.client.trade.R.drawable.bg_sell_input_full);
        }

        mAmountInput.setFakeHint(getString(com.miratia.client.trade.R.string.condition_buy_input_hint_default));
        // The fake hint stays until fund info loads (loadData hides it), so tapping it before a
        // fund is chosen only shows a prompt to pick a fund.
        mAmountInput.getFakeHinit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showMsg(com.miratia.client.trade.R.string.please_choose_fund_first);
            }
        });
        mAmountInput.getInput().setScrollView(mScrollView);


        // Retry reloads everything for whatever fund code the presenter holds now.
        mNoDataOrNetErrorView.setClickListener(new MiratiaNoDataOrNetErrorView.ViewItemClickListener() {
            @Override
            public void onViewClick() {
                loadData(conditionBuyPresenter.fundCode);
            }
        });

        // Hides the keyboard on any touch of the scroll area; returning false lets the scroll view
        // still handle the touch.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.getInstance().hideSoftKeyBoard(ConditionBuyActivity.this, mScrollView);
                return false;
            }
        });
        // Gives focus to the scroll view so no input starts focused.
        mScrollView.requestFocus();

        // The contract view reports its explanation text and checkbox changes here: empty text
        // hides the explanation line, and each check change re-evaluates the button and asks the
        // presenter to recalculate for the current amount.
        mContractView.setOnContractListener(new ContractView.OnContractListener() {
            @Override
            public void showSubscribeExplainView(String explainStr) {
                if (StringUtils.isEmpty(explainStr)){
                    mSubscribeExplainTv.setVisibility(View.GONE);
                } else {
                    mSubscribeExplainTv.setText(explainStr);
                    mSubscribeExplainTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onContractCheck(boolean subscribeCheckStatus) {
                setNextStepState();
                conditionBuyPresenter.onAmountInputChange(inputAmount, oneKeyBuy.isChannelOpenOneKeyBuy());
            }
        });
        // Placeholder until showFundName sets the real name.
        mFundName.setText(com.miratia.client.trade.R.string.please_choose_target_fund);
        tvChangeFund.setVisibility(View.VISIBLE);

        // When modifying, the payment account cannot be changed: the arrow is hidden and no change
        // listener is set, and the one-key display follows the existing order.
        if (conditionBuyPresenter.isModify()) {
            paymentAccount.showOneKeyBuy(conditionBuyPresenter.isModifyOneKeyBuyOrder());
            paymentAccount.showArrowRight(false);
        } else{
            // Opening the account panel needs a fund, so without one only a prompt is shown.
            paymentAccount.setOnChangeBankChannelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (conditionBuyPresenter.noTarget()){
                        ToastUtil.showMsg(com.miratia.client.trade.R.string.please_choose_fund_first);
                    } else {
                        showChannelListPanel();
                    }
                }
            });
        }
        // When no fund is known yet, productCode is set later in onConditionFundSelected.
        if (!conditionBuyPresenter.noTarget()) {
            paymentAccount.productCode = conditionBuyPresenter.fundCode;
        }
        // The same business code "22" and buy way "2" are passed again in showChannelListPanel,
        // and "22" is passed to the contract view in loadData.
        paymentAccount.businessCode = "22";
        paymentAccount.buyWay = "2";

        oneKeyBuy.setModify(conditionBuyPresenter.isModify());
        // Toggling one-key buy updates the account row and asks the presenter to query rates for
        // the new mode.
        oneKeyBuy.setOneKeyBuyStsObserver(new OneKeyBuySettingView.OneKeyBuyStsObserver() {
            @Override
            public void onOneKeyBuyStrChanged(boolean open) {
                paymentAccount.showOneKeyBuy(open);
                conditionBuyPresenter.queryMarkRates(open);
            }
        });

        initActivityNotice();

        // This overrides the visibility set just above: modify mode hides both controls, and
        // otherwise the text or the icon shows depending on whether a fund code is already
        // present.
        if (conditionBuyPresenter.isModify()) {
            tvChangeFund.setVisibility(View.GONE);
            imgChangeFund.setVisibility(View.GONE);
        } else {
            if (StringUtils.isEmpty(conditionBuyPresenter.fundCode)){
                tvChangeFund.setVisibility(View.VISIBLE);
                imgChangeFund.setVisibility(View.GONE);
            } else {
                tvChangeFund.setVisibility(View.GONE);
                imgChangeFund.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Shows the activity message from the intent as a one-item list with no exit button, or hides
     * the notice when the message is empty.
     */
    private void initActivityNotice(){
        String msg = conditionBuyPresenter.activityMsg;
        noticeWithExitButtonView.setExitButtonVisiable(false);
        if (!StringUtils.isEmpty(msg)){
            noticeWithExitButtonView.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            list.add(msg);
            noticeWithExitButtonView.setData(list);
        } else{
            noticeWithExitButtonView.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the account and a listener to the amount wrapper. On each change, an error from the
     * amount check is shown in the rate view and disables the button; otherwise any error is
     * cleared and the rate shown. The amount is then stored, the button state recomputed from all
     * checks, and the presenter told to recalculate with the current one-key state. It is called
     * whenever a default or a selected account is bound.
     */
    private void bindInputWrapper(BankCardInfo account) {
        inputWrapper.account(account)
                .listener(new OnAmountInputChangeListener() {
                    @Override
                    public void onAmountInputChange(String amount, CheckAmountResult result) {
                        if (!StringUtils.isEmpty(result.error)) {
                            tradeRateView.showError(result.error);
                            mNextStep.setTHEnabled(false);
                        } else {
                            tradeRateView.clearErrorMsg();
                            tradeRateView.showMarlRate();
                        }
                        inputAmount = amount;
                        setNextStepState();
                        conditionBuyPresenter.onAmountInputChange(inputAmount, oneKeyBuy.isChannelOpenOneKeyBuy());
                    }
                })
                .done();
    }

    /**
     * Reads two optional extras. An order present in the intent wins and puts the presenter in
     * modify mode through setOrderInfo, even if TradeParams also carries a fund code. Otherwise
     * the fund code and condition point come from TradeParams. If both are missing, nothing is
     * written, and the activity message and fund status are not set either.
     */
    @Override
    protected void initExtraData() {
        super.initExtraData();

        Intent intentObj = getIntent();
        TradeParams intentTradeParams = intentObj.getParcelableExtra("extra_key_tradeparams");
        ConditionOrderInfo orderInfo = (ConditionOrderInfo) intentObj.getSerializableExtra("extra_data_key_condition_order");
        boolean fundCodeMissed = intentTradeParams ==null ||
                StringUtils.isEmpty(intentTradeParams.fundCode);

        boolean orderMiss = orderInfo ==null;

        if (!fundCodeMissed || !orderMiss){
            if (orderMiss){
                // Reached only when TradeParams is non-null with a non-empty fund code, because
                // the outer check fails when both extras are missing.
                conditionBuyPresenter.fundCode = intentTradeParams.fundCode;
                conditionBuyPresenter.conditionPoint = intentTradeParams.conditionPoint;
            } else {
                conditionBuyPresenter.setOrderInfo(orderInfo);
            }
            conditionBuyPresenter.activityMsg = intentObj.getStringExtra("activity_msg");
            fundInfoPresenter.setFundStatus("0");
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Uses the fund code from the extras, which can be empty when the page opens without a
        // fund.
        loadData(conditionBuyPresenter.fundCode);
    }

    /**
     * conditionInit runs for every code, including an empty one, while fund details are queried
     * only for a non-empty code. When details arrive they are stored in the presenter and the
     * amount wrapper before the null check, so a null result also clears the previous fund there.
     * A non-null result hides the fake hint, sets up the contract view, refreshes the risk tip
     * and, for new orders only, runs the risk check, whose failure sets isShowingRiskDialog so
     * onResume can check again.
     */
    private void loadData(String newFundCode) {
        conditionBuyPresenter.conditionInit(newFundCode);
        if (!StringUtils.isEmpty(newFundCode)){
            fundInfoPresenter.queryFundInfo(newFundCode, false, new FundInfoContract.FundInfoSubscriber() {
                @Override
                public void onSubscribe(FundInfo fundInfo) {
                    conditionBuyPresenter.fundInfo = fundInfo;
                    inputWrapper.fundInfo(conditionBuyPresenter.fundInfo);
                    if (fundInfo == null) {
                        return;
                    }

                    mAmountInput.hideFakeHint();

                    mContractView.setData(fundInfo.getFundCode(), "", "22", "3");
                    checkUserRisk();

                    if (!conditionBuyPresenter.isModify()) {
                        boolean isPass = CheckRiskHelper.getInstance().checkRisk(fundInfo.fundCode, fundInfo.fundName, "",
                                fundInfo.fundRiskLevel, getSupportFragmentManager(), continueBuyLisnter, abondonBuyLisnter);
                        isShowingRiskDialog = !isPass;
                    }
                }
            }, false);
        }
    }

    /**
     * Accepting the risk alert only clears the flag, so the page stays open.
     */
    private PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter = new PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter() {
        @Override
        public void onRiskAlertBuyContinue() {
            isShowingRiskDialog = false;
        }
    };

    /**
     * Declining the risk alert clears the flag and leaves the page.
     */
    private PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter abondonBuyLisnter = new PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter() {
        @Override
        public void onRiskAlertBuyAbondon() {
            isShowingRiskDialog = false;
            onBackPressedSupport();
        }
    };

    /**
     * The risk tip shows only for a new order whose fund info has loaded; in modify mode or
     * without fund info it is hidden. Bus event 1023 also triggers this refresh.
     */
    @Override
    public void checkUserRisk() {
        if(!conditionBuyPresenter.isModify()
                && conditionBuyPresenter.fundInfo != null){
            buyInfoTv.setData(conditionBuyPresenter.riskDescriptionMap, conditionBuyPresenter.fundInfo.getFundRiskLevel());
        } else {
            buyInfoTv.setVisibility(View.GONE);
        }
    }

    /**
     * Both the icon and the text open the condition fund list with the plan type and the current
     * fund code; a pick returns through onConditionFundSelected.
     */
    @OnClick({R2.id.imgChangeFund, R2.id.tvChangeFund})
    public void onChangeFundClicked() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_condition_till_buy_fund");
        conditionFundListHelper.loadDataAndShowFundList("conditionApply", conditionBuyPresenter.fundCode);
    }

    @OnClick(R2.id.imgBack)
    public void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R2.id.ruleTv)
    public void onRuleTvClicked() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_condition_till_buy_rule");
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.CONDITION_ORDER_BUY_RULE);
    }

    @OnClick(R2.id.breakBankLimitTv)
    public void onBigMoneyClicked(){
        showBigMoneyDialog();
    }

    /**
     * Repeats the Next-step gate with a message for each failure, checked in this order: for
     * modify mode an unchanged order, missing payment data (silent), no fund, no default account,
     * an unavailable selected account, the point, the amount, the wrapper check (silent, since its
     * error is already in the rate view), the end date and the contract. Only when all pass does
     * the password fragment open.
     */
    @OnClick(R2.id.next_step)
    public void onNextStepClicked() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_condition_till_buy_ok");
        if (!isChangeValid()) {
            return;
        }

        // The account response arrives via onPaymentAccountChanged; until then the tap is ignored
        // without a message.
        if (conditionBuyPresenter.paymentAccountResponse == null){
            return;
        }
        if (conditionBuyPresenter.noTarget()){
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_choose_fund_first));
            return;
        }
        if (conditionBuyPresenter.paymentAccountResponse.defaultPaymentAccount == null){
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_add_bank_card_first));
            return;
        }
        if (conditionBuyPresenter.selectedAccount != null &&
                "0".equals(conditionBuyPresenter.selectedAccount.getIsAvailable())){
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.payment_account_not_available));
            return;
        }

        if (choosePointView.isInvalid()){
            ToastUtil.showMsg(com.miratia.client.trade.R.string.please_input_choose_point);
            return;
        }
        if (StringUtils.isEmpty(inputAmount)){
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_input_buy_amount));
            return;
        }
        if (!inputWrapper.isValid()){
            return;
        }

        if (!dateView.isSelected()){
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_choose_valid_date));
            return;
        }

        if (!mContractView.isVerified()) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_check_contract));
            return;
        }

        showPswFragment();
    }

    /**
     * Builds the order from the presenter's existing order (null for a new one), its condition
     * fund info and the selected account, then records the risk-tip time; that call reads
     * fundInfoPresenter.fundInfo directly, so it relies on the fund query having filled it.
     */
    private void showPswFragment(){
        ConditionOrderPswFragment.newInstance(assembleParams(conditionBuyPresenter.orderInfo,
                conditionBuyPresenter.conditionFundInfo,
                conditionBuyPresenter.selectedAccount))
                .show(getSupportFragmentManager());
        buyInfoTv.recordTime(fundInfoPresenter.fundInfo.fundCode, fundInfoPresenter.fundInfo.portfolioCode);

    }

    /**
     * When an order exists, it is copied through a JSON round trip so the fields set below do not
     * alter the presenter's original. The account and conditionFundInfo fields are read directly,
     * so both must be non-null.
     */
    private ConditionOrderInfo assembleParams(ConditionOrderInfo orderInfo,
                                              ConditionFundInfo conditionFundInfo,
                                              BankCardInfo account
                                              ) {
        ConditionOrderInfo conditionOrderInfo;
        if (orderInfo == null) {
            conditionOrderInfo = new ConditionOrderInfo();
        } else {
            conditionOrderInfo = GsonUtils.fromJson(GsonUtils.toJson(orderInfo), ConditionOrderInfo.class);
        }

        // "M" marks a modification and "A" a new order, following isModify.
        conditionOrderInfo.action = conditionBuyPresenter.isModify() ?
                "M" : "A";
        conditionOrderInfo.planType = "conditionApply";
        conditionOrderInfo.fundCode = conditionFundInfo.fundCode;
        conditionOrderInfo.fundName = conditionFundInfo.fundName;
        conditionOrderInfo.indexFundCode = conditionFundInfo.inxexFundCode;
        conditionOrderInfo.indexFundName = conditionFundInfo.indexFundName;
        conditionOrderInfo.latestPoint = conditionFundInfo.latestPoint;
        conditionOrderInfo.latestDate = conditionFundInfo.latestDate;

        conditionOrderInfo.applicationAmount = inputAmount;
        // "w61" whenever the account's channel has one-key buy open; otherwise the selected
        // account's own business kind, or "" when no account is selected. isChangeValid uses the
        // same rule for the new value.
        conditionOrderInfo.businessKind = oneKeyBuy.isChannelOpenOneKeyBuy() ?
                "w61" :
                (conditionBuyPresenter.selectedAccount != null ?
                conditionBuyPresenter.selectedAccount.businessKind : "");

        // "1" only when one-key buy is being opened for the first time with this order, otherwise
        // empty.
        conditionOrderInfo.openOkb = oneKeyBuy.openOneKeyBuyFirstTime() ? "1" : "";

        conditionOrderInfo.transactionAccountId = account.transactionAccountId;
        conditionOrderInfo.bankId = account.bankId;
        conditionOrderInfo.channelId = account.channelId;
        conditionOrderInfo.bankSerialNo = account.cardNo;
        conditionOrderInfo.bankMobileNo = account.mobileNo;

        conditionOrderInfo.trackPoint = choosePointView.getPoint();
        conditionOrderInfo.trackType = "5";
        conditionOrderInfo.terminationDate = dateView.getDate();

        conditionOrderInfo.protocols = mContractView.getProtocols();
        // Stamps the current time as a 14-digit yyyyMMddHHmmss string for the contract acceptance.
        conditionOrderInfo.protocolTime = TimeUtils.getFormatedDateTimeStr(System.currentTimeMillis(), "yyyyMMddHHmmss");
        return conditionOrderInfo;
    }

    /**
     * New orders always pass. For a modification the point and amount are compared with
     * MathUtils.isEqualTo and the end date with equals, so the stored terminationDate must be
     * non-null.
     */
    private boolean isChangeValid(){
        if (!conditionBuyPresenter.isModify()){
            return true;
        }

        boolean isUnchanged = false;
        boolean isSamePoint = MathUtils.isEqualTo(conditionBuyPresenter.orderInfo.trackPoint, choosePointView.getPoint());
        boolean isSameAmount = MathUtils.isEqualTo(conditionBuyPresenter.orderInfo.applicationAmount, inputAmount);
        boolean isSameDate = conditionBuyPresenter.orderInfo.terminationDate.equals(dateView.getDate());

        String oldBusinessKind = conditionBuyPresenter.orderInfo.businessKind;
        String newBusinessKind = oneKeyBuy.isChannelOpenOneKeyBuy() ? "w61" :
                (conditionBuyPresenter.selectedAccount != null ? conditionBuyPresenter.selectedAccount.businessKind : "");
        // Only whether each side is "w61" matters: old "w61" and new "w61" count as the same, and
        // two different non-"w61" kinds also count as the same, so only switching one-key buy on
        // or off counts as a change here.
        boolean isOldBusinessKindModify = "w61".equals(oldBusinessKind);
        boolean isNewBusinessKindModify = "w61".equals(newBusinessKind);
        boolean isSameBusinessKind = (isOldBusinessKindModify && isNewBusinessKindModify) ||
                (!isOldBusinessKindModify && !isNewBusinessKindModify);

        // isUnchanged is true when nothing differs from the existing order (point, amount, date and
        // one-key mode all match). In that case submitting is refused with a toast and false is
        // returned.
        isUnchanged = isSamePoint && isSameAmount && isSameDate && isSameBusinessKind;
        if (isUnchanged){
            ToastUtil.showMsg(com.miratia.client.trade.R.string.condition_not_change);

            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // fundInfo is non-null here, since the flag is only set after fundInfo is assigned in
        // onSubscribe. The continue listener is passed on re-check as well, so accepting the alert
        // clears the flag.
        if (isShowingRiskDialog) {
            FundInfo fundInfo = conditionBuyPresenter.fundInfo;
            boolean isPass = CheckRiskHelper.getInstance().checkRisk(fundInfo.fundCode,
                    fundInfo.fundName, "", fundInfo.fundRiskLevel,
                    getSupportFragmentManager(), continueBuyLisnter, abondonBuyLisnter);
            // Once the check passes, the flag drops and later resumes skip it.
            isShowingRiskDialog = !isPass;
        }
    }

    @Override
    protected void onDestroy() {
        // Presenters are disposed before the bus unregister and super.onDestroy; the null checks
        // cover the case where onCreate did not get as far as creating them.
        if (conditionBuyPresenter != null) conditionBuyPresenter.dispose();
        if (fundInfoPresenter !=null) fundInfoPresenter.dispose();

        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Does nothing until the payment account response has arrived. It hides the keyboard, then
     * opens the panel with the current selection, amount and one-key flags and the same business
     * code and buy way as the account row. The choice comes back through onPaymentAccountSelected.
     */
    private void showChannelListPanel() {
        if (conditionBuyPresenter.paymentAccountResponse != null) {
            KeyBoardUtils.getInstance().hideSoftKeyBoard(this, mAmountInput);
            ThBuyPaymentAccountFragment.Params params = new ThBuyPaymentAccountFragment.Params();
            params.paymentAccountResponse = conditionBuyPresenter.paymentAccountResponse;
            params.selectAccount = conditionBuyPresenter.selectedAccount;
            params.productCode = conditionBuyPresenter.fundCode;
            params.businessCode = "22";
            params.buyWay = "2";
            params.amountInput = inputAmount;
            params.isOpenOneKeyBuy = oneKeyBuy.isFundOpenOneKeyBuy();
            params.freeFlag = oneKeyBuy.getFreeFlag();
            
            mChannelListFragment = ThBuyPaymentAccountFragment.newInstance(params);
            mChannelListFragment.setOnPaymentAccountSelectedListener(this);
            mChannelListFragment.show(getSupportFragmentManager());
        }
    }

    /**
     * On the first fund choice (no code yet), the "choose" text is swapped for the change icon.
     * The new code then goes to the presenter and the account row before a full reload, so
     * loadData and later queries use it.
     */
    @Override
    public void onConditionFundSelected(ConditionFundInfo fundInfo) {
        if (StringUtils.isEmpty(conditionBuyPresenter.fundCode)){
            imgChangeFund.setVisibility(View.VISIBLE);
            tvChangeFund.setVisibility(View.GONE);
        }
        conditionBuyPresenter.fundCode = fundInfo.fundCode;
        paymentAccount.productCode = fundInfo.fundCode;
        loadData(fundInfo.fundCode);
    }

    /**
     * The one-key view learns of the new account before the isChannelOpenOneKeyBuy reads below.
     * The account row, the presenter's selection and the amount wrapper are then updated, server
     * rates queried and the current amount re-run against the new account.
     */
    @Override
    public void onPaymentAccountSelected(BankCardInfoWrapper paymentAccount) {
        oneKeyBuy.onPaymentAccountChanged(paymentAccount.bankCardInfo);
        this.paymentAccount.bindPaymentAccount(paymentAccount.bankCardInfo);
        conditionBuyPresenter.selectedAccount = paymentAccount.bankCardInfo;
        bindInputWrapper(paymentAccount.bankCardInfo);
        conditionBuyPresenter.queryMarkRatesForServer(oneKeyBuy.isChannelOpenOneKeyBuy());
        conditionBuyPresenter.onAmountInputChange(inputAmount, oneKeyBuy.isChannelOpenOneKeyBuy());

        // Closes the panel only if it is still showing.
        if (mChannelListFragment != null && mChannelListFragment.isVisible())
            mChannelListFragment.closeSelf();
    }

    /**
     * Stores the response; the Next-step gate, the click handler and the account panel all depend
     * on it being present.
     */
    @Override
    public void onPaymentAccountChanged(PaymentAccountResponse paymentAccountResponse) {
        conditionBuyPresenter.paymentAccountResponse = paymentAccountResponse;
    }

    @Override
    public void setAmountInput(String amount) {
        mAmountInput.getInput().setText(amount);
    }

    /**
     * Replaces the placeholder with the fund name in bold white.
     */
    @Override
    public void showFundName(String fundName) {
        mFundName.setText(fundName);
        mFundName.getPaint().setFakeBoldText(true);
        mFundName.setTextColor(whiteColor);
    }

    /**
     * The modify flag is set before bindData so the one-key view binds the data knowing whether
     * this is an existing one-key order.
     */
    @Override
    public void setOneKeyData(OneKeyBuyResp oneKeyData, boolean isModifyOneKeyBuyOrder) {
        oneKeyBuy.setModifyOneKeyBuy(isModifyOneKeyBuyOrder);
        oneKeyBuy.bindData(oneKeyData);
    }

    @Override
    public boolean isChannelOpenOneKeyBuy() {
        return oneKeyBuy.isChannelOpenOneKeyBuy();
    }

    @Override
    public void bindChoosePoint(String point, String rate, boolean isWinnerPoint) {
        choosePointView.bindChoosePoint(point, rate, isWinnerPoint);
    }

    @Override
    public void bindTrackIndexInfo(ConditionFundInfo conditionFundInfo) {
        traceIndexView.bindData(conditionFundInfo);
    }

    @Override
    public void bindValidDate(String startDate, String endDate, String defaultDate) {
        dateView.bindValidDate(startDate, endDate, defaultDate);
    }

    /**
     * An empty description hides the limit line; otherwise it shows the text.
     */
    @Override
    public void showOrHideFundLimit(String desc) {
        if (StringUtils.isEmpty(desc)){
            mFundLimit.setVisibility(View.GONE);
        } else {
            mFundLimit.setVisibility(View.VISIBLE);
            mFundLimit.setText(desc);
        }
    }

    @Override
    public void smartSubEnabled(boolean isSmartSubEnabled) {
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Same sequence as a manual account choice, but with no server rate query and no panel to
     * close.
     */
    @Override
    public void bindDefaultPaymentAccount(BankCardInfo defaultAccount) {
        paymentAccount.bindPaymentAccount(defaultAccount);
        oneKeyBuy.onPaymentAccountChanged(defaultAccount);
        bindInputWrapper(defaultAccount);
        conditionBuyPresenter.onAmountInputChange(inputAmount, oneKeyBuy.isChannelOpenOneKeyBuy());
    }

    @Override
    public void hideAddBankCard() {
        paymentAccount.hideAddBankCard();
    }

    /**
     * Finishes the wrapper directly with done() instead of through bindInputWrapper, so no account
     * or listener is attached here.
     */
    @Override
    public void showAddBankCard() {
        paymentAccount.showAddBankCard();
        inputWrapper.done();
    }

    @Override
    public void showContent() {
        mScrollView.setVisibility(View.VISIBLE);
        mNextStep.setVisibility(View.VISIBLE);
        mNoDataOrNetErrorView.setVisibility(View.GONE);
    }

    /**
     * Hides the form and the button and shows the error view in state 12; its retry goes through
     * the listener set in initViews.
     */
    @Override
    public void showError() {
        mScrollView.setVisibility(View.GONE);
        mNextStep.setVisibility(View.GONE);
        mNoDataOrNetErrorView.showState(12);
        mNoDataOrNetErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * A null rate clears the rate display.
     */
    @Override
    public void hideMarkRate() {
        tradeRateView.setMarkRate(null);
    }

    /**
     * Enables Next step only when all of these hold: contract verified, a non-empty amount the
     * wrapper accepts, a valid point, a chosen end date, a loaded response with a default account,
     * and a selected account not marked "0". A null selected account counts as available. For
     * example, a valid setup whose selected account has isAvailable "0" leaves the button
     * disabled. The missing-fund case is not checked here but in onNextStepClicked.
     */
    private void setNextStepState(){
        boolean isInPutHasError = !mContractView.isVerified();
        boolean isMoneyAmountInvalid = StringUtils.isEmpty(inputAmount) || !inputWrapper.isValid();
        boolean isChoosePointInvalid = choosePointView.isInvalid();

        boolean isValidDateSelected = dateView.isSelected();
        boolean isPaymentAccountAvailable = conditionBuyPresenter.paymentAccountResponse != null
                && conditionBuyPresenter.paymentAccountResponse.defaultPaymentAccount != null;
        boolean currentAccountHasAvailable = true;
        if (conditionBuyPresenter.selectedAccount != null && "0".equals(conditionBuyPresenter.selectedAccount.getIsAvailable()))
        { currentAccountHasAvailable = false; }

        if (isInPutHasError || isMoneyAmountInvalid
                || isChoosePointInvalid
                || !isPaymentAccountAvailable
                || !currentAccountHasAvailable
                || !isValidDateSelected) {
            mNextStep.setTHEnabled(false);
        } else {
            mNextStep.setTHEnabled(true);
        }
    }

    @Override
    public String getAmountInput() {
        return inputAmount;
    }

    /**
     * Empty rate text uses the full input background, as in initViews when no fund is chosen;
     * otherwise the normal background.
     */
    @Override
    public void showMarkRate(CharSequence rateText) {
        tradeRateView.setMarkRate(rateText);
        amountInputParent.setBackgroundResource(StringUtils.isEmpty(rateText) ? com.miratia.client.trade.R.drawable.bg_sell_input_full : com.miratia.client.trade.R.drawable.bg_sell_input);
    }

    @Override
    public void setTransactionInfo(String transactionInfo) {
        tradeRateView.setTradeInfo(transactionInfo);
    }

    /**
     * A new wrapper is built on each call. The wallet flag is set only when an account is
     * selected, true when isWalletPaymentAccount is "1"; the one-key state and free flag come from
     * the one-key view.
     */
    @Override
    public RateCalTradeInfoWrapper getRateCalTradeInfoWrapper() {
        RateCalTradeInfoWrapper rateCalTradeInfoWrapper = new RateCalTradeInfoWrapper();
        if (conditionBuyPresenter != null && conditionBuyPresenter.getSelectedAccount() != null) {
            rateCalTradeInfoWrapper.setWalletChannel("1".equals(conditionBuyPresenter.getSelectedAccount().isWalletPaymentAccount));
        }
        rateCalTradeInfoWrapper.setOneKeyBuyOpen(oneKeyBuy.isChannelOpenOneKeyBuy());
        rateCalTradeInfoWrapper.freeFlag = oneKeyBuy.getFreeFlag();
        return rateCalTradeInfoWrapper;
    }

    /**
     * Handled on the main thread; only id 1023 is acted on, refreshing the risk tip, and every
     * other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent commonEvent){
        switch (commonEvent.id){
            case 1023:
                checkUserRisk();
                break;
        }
    }

    /**
     * Inflates the dialog body with no parent, since the dialog hosts it. Cancel does nothing
     * beyond the dialog's own handling, and confirm opens the large remittance page in the top
     * micro-application.
     */
    private void showBigMoneyDialog(){
        View contentView = getLayoutInflater().inflate(com.miratia.client.trade.R.layout.view_break_bank_limit, null);

        InfoDialog dialog = InfoDialog.newInstance(dontConsiderStr, tryBigMoneyStr);

        dialog.setOnClickListener(new InfoDialog.OnClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                H5AndNativeSkipManager.getInstance().openNormalH5Page(LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext()
                        .getTopApplication(), SLBUrl.LARGE_REMITTANCE_ENTRANCE, "", true);
            }
        });
        dialog.setContentView(contentView);
        dialog.show(getSupportFragmentManager(), "smart_subscribe_info_dialog");
    }
}
