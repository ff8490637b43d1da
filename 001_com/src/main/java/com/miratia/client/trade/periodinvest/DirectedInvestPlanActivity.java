/*
 * Drives a form for creating or editing a recurring investment plan for one fund, then hands the
 * filled-in plan to a trade password fragment for submission. The launching intent's TradeParams
 * seed a new presenter, the child widgets are configured and wired to this activity as their
 * listener, and four presenter queries load the data, which returns through the
 * DirectedInvestPlanContract.View methods. Each widget callback passes the change on to the
 * widgets that depend on it and recomputes the confirm button's state through isVerified. The
 * invest type read from the presenter (1, 2 or 3) picks the page variant, the analytics event
 * names, the protocol type and which fields are sent. Loading requests share one indicator,
 * counted by tags.
 */
package com.miratia.client.trade.periodinvest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.invest.InvestDate;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.R;
import com.miratia.client.trade.R2;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.password.model.InvestPlanParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.InvestPlanTradePswFragment;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.periodinvest.contract.DirectedInvestPlanContract;
import com.miratia.client.trade.periodinvest.presenter.DirectedInvestPlanPresenter;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestCardView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestChannelView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestInputView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestOKBView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestPeriodView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestProfitView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestRemarkView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestTaxView;
import com.miratia.client.trade.trade.widget.RiskTipView;
import com.miratia.client.trade.trade.widget.contract.ApplyContractView;
import com.miratia.client.trade.trade.widget.contract.ContractView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the hub between the presenter and the form widgets: it implements the contract view plus
 * every widget listener, so widgets never talk to each other directly and all cross-updates pass
 * through the callbacks below.
 */
public class DirectedInvestPlanActivity extends ThBaseSupportActivity implements View.OnFocusChangeListener, InvestPlanTradePswFragment.OnInvestTradeErrorListener,
        DirectedInvestPlanContract.View, DirectedInvestCardView.OnDirectedInvestCardListener, DirectedInvestChannelView.OnDirectedInvestChannelSelectorListener, DirectedInvestInputView.OnDirectedInvestInputListener, DirectedInvestOKBView.OnDirectedInvestOKBListener, DirectedInvestPeriodView.OnDirectedInvestPeriodListener, ContractView.OnContractListener {

    @BindView(R2.id.fund_name_tv)
    MiratiaTextView mFundNameTv;
    @BindView(R2.id.double_sure_tv)
    RiskTipView mDoubleSureTv;
    @BindView(R2.id.input_view)
    DirectedInvestInputView mInputView;
    @BindView(R2.id.content_view)
    LinearLayout mContentView;
    @BindView(R2.id.card_view)
    DirectedInvestCardView mCardView;
    @BindView(R2.id.channel_view)
    DirectedInvestChannelView mChannelView;
    @BindView(R2.id.notice_view)
    CommonNoticeView mNoticeView;
    @BindView(R2.id.okb_view)
    DirectedInvestOKBView mOKBView;
    @BindView(R2.id.period_view)
    DirectedInvestPeriodView mPeriodView;
    @BindView(R2.id.contract_view)
    ApplyContractView mContractView;
    @BindView(R2.id.subscribe_explain_tv)
    MiratiaTextView mSubscribeExplainTv;
    @BindView(R2.id.sure_btn)
    THButton mSureBtn;
    @BindView(R2.id.profit_view)
    DirectedInvestProfitView mProfitView;
    @BindView(R2.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R2.id.title_right_tv)
    MiratiaTextView mTitleRightTv;
    @BindView(R2.id.tax_view)
    DirectedInvestTaxView mTaxView;
    @BindView(R2.id.remark_view)
    DirectedInvestRemarkView mRemarkView;
    @BindView(R.id.state_layout)
    THDataStateLayout mStateLayout;

    /**
     * Tags of loading requests still in progress. The shared indicator stays up while any tag
     * remains. Because an ArrayList keeps duplicates and remove drops only one occurrence, a tag
     * shown twice must be hidden twice.
     */
    private List<String> mLoadingTagList;
    /**
     * Created lazily by the first showLoading call; until then hideLoading does nothing.
     */
    private LoadingHelper mLoading;

    /**
     * Replaced on every initExtraData call with valid extras, and stays null if the first intent
     * lacks them.
     */
    private DirectedInvestPlanPresenter mPresenter;
    /**
     * Card id captured once in onCreate and never refreshed in onNewIntent. It decides whether the
     * selected card is carried along when switching plan type, and it is passed to the card view
     * beside the presenter's current card id.
     */
    private String mExtraCardId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: views must be bound before initExtraData, because initViews and
        // initViewData use them straight away.
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.trade.R.layout.activity_directed_invest_plan);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.trade.R.color.trade_background));
        ButterKnife.bind(this);
        initExtraData(getIntent());
        // finish() does not end onCreate, so this return is what keeps initViews from
        // dereferencing a null presenter when the extras were missing.
        if (mPresenter == null) {
            return;
        }
        mExtraCardId = mPresenter.getCardId();
        initViews();
        initViewData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent builds a new presenter and reruns the whole setup on the existing views,
        // but mExtraCardId keeps the value from the first creation.
        super.onNewIntent(intent);
        initExtraData(intent);
        initViews();
        initViewData();
    }

    /**
     * Finishes the activity and leaves mPresenter unchanged when the extras or the TradeParams
     * under "extra_key_tradeparams" are missing.
     */
    protected void initExtraData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        TradeParams params = bundle.getParcelable("extra_key_tradeparams");
        if (params == null) {
            finish();
            return;
        }
        mPresenter = new DirectedInvestPlanPresenter(this, params);
        // Registers the presenter as a lifecycle observer of this activity.
        addLifecycleObserver(mPresenter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        super.initViews();
        // Event names follow the invest type: 2 gives the profit page, 3 gives the value page, and
        // any other value, such as 1, falls back to the common page.
        UserEventAnalysis.onCommenEvent(this, "openpage", 2 == mPresenter.getInvestType() ? "page_fund_till_profit" : (3 == mPresenter.getInvestType() ? "page_fund_till_value" : "page_fund_till_common"));
        mTitleTv.getPaint().setFakeBoldText(true);
        mTitleRightTv.getPaint().setFakeBoldText(true);
        mNoticeView.setExitButtonVisiable(false);
        mNoticeView.setArrowButtonVisiable(false);
        mNoticeView.setVisibility(View.GONE);
        // Retry on the network error view: it does nothing without a presenter or fund code,
        // otherwise it shows the content again and reissues the same four queries as initViewData.
        mStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter == null || StringUtils.isEmpty(mPresenter.getFundCode())) {
                    return;
                }
                mStateLayout.showContentView();
                mPresenter.queryInit();
                mPresenter.queryFundInfo();
                mPresenter.queryChannel();
                mPresenter.queryPreInfo();
            }
        });
        // Tapping anywhere in the content drops focus from the amount input, which fires
        // onFocusChange. Returning false leaves the touch unconsumed, so normal handling still
        // follows.
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mInputView.clearFocus();
                return false;
            }
        });
        mPresenter.initView();

        // Every widget receives the invest type and create flag it needs and registers this
        // activity as its listener; the callbacks below rely on these registrations.
        mInputView.setInvestType(mPresenter.getInvestType());
        mInputView.setOnFocusChangeListener(this);
        mInputView.setOnDirectedInvestInputListener(this);
        mTaxView.setFundCode(mPresenter.getFundCode());
        mTaxView.setInvestType(mPresenter.getInvestType());
        mChannelView.setCreate(mPresenter.isCreate());
        mChannelView.setInvestInfo(mPresenter.getInvestInfo());
        mChannelView.setFundCode(mPresenter.getFundCode());
        mChannelView.setInvestType(mPresenter.getInvestType());
        mChannelView.setDirectedInvestChannelSelectorListener(this);
        mOKBView.setCreate(mPresenter.isCreate());
        mOKBView.setInvestInfo(mPresenter.getInvestInfo());
        mOKBView.setOnDirectedInvestOKBListener(this);
        mPeriodView.setInvestType(mPresenter.getInvestType());
        mPeriodView.setOnDirectedInvestPeriodListener(this);
        mCardView.setInvestType(mPresenter.getInvestType());
        mCardView.setOnDirectedInvestCardListener(this);
        mContractView.setOnContractListener(this);
        mSureBtn.setRound();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The second argument is true only for type 3. Both the presenter's current card id and
        // the card id captured at creation are passed.
        mCardView.init(mPresenter.isCreate(), 3 == mPresenter.getInvestType(), mPresenter.getFundCode(), mPresenter.getCardId(), mPresenter.getInvestInfo(), mExtraCardId);
        // Maps invest type to a protocol type string: 3 gives "3", 2 gives "2", and every other
        // value gives "1".
        String protocolType = 3 == mPresenter.getInvestType() ? "3" : (2 == mPresenter.getInvestType() ? "2" : "1");
        mContractView.setData(mPresenter.getFundCode(), "", "39", protocolType);
        // The results of these queries come back through the View methods implemented below, such
        // as showFundName, showChannelView and showPeriodView.
        mPresenter.queryInit();
        mPresenter.queryFundInfo();
        mPresenter.queryChannel();
        mPresenter.queryPreInfo();
    }

    @OnClick(R2.id.back_iv)
    public void onBack() {
        finish();
    }

    @OnClick(R2.id.title_right_tv)
    public void onTitleRight() {
        UserEventAnalysis.onCommenEvent(this, "click", 2 == mPresenter.getInvestType() ? "clk_fund_till_profit_try" : (3 == mPresenter.getInvestType() ? "clk_fund_till_value_try" : "clk_fund_till_common_try"));
        if (1 == mPresenter.getInvestType()) {//普通定投
            // The current card is carried along only when a card id came with the launching
            // intent; otherwise the chooser gets null.
            LotteryCard card = StringUtils.isEmpty(mExtraCardId) ? null : mCardView.getCurrentLotteryCard();
            if (ListUtils.isEmpty(mPresenter.getEarningsInvestInfoList())) {
                return;
            }
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(getActivityApplication(), DirectedInvestTypeChooseActivity.newIntent(mPresenter.getFundCode(), mPresenter.getEarningsInvestInfoList(), card));
        } else {//目标收益/定值定投
            if (mPresenter.getInvestType() == 2) {
                LotteryCard currCard = mCardView.getCurrentLotteryCard();
                // Blocks the switch when a card id is set and the current card has
                // supportProfitInvest 1 but supportNormalInvest not 1. For example, values 0 and 1
                // show the toast and stay on the page, while 1 and 1 let the switch go ahead.
                if (!StringUtils.isEmpty(mPresenter.getCardId()) && currCard != null && 1 != currCard.supportNormalInvest.intValue() && 1 == currCard.supportProfitInvest.intValue()) {
                    //卡券有效且只支持目标收益类型
                    ToastUtil.showMsg(com.miratia.client.trade.R.string.card_support_only_profit);
                    return;
                }
            }
            // Reuses the presenter's TradeParams with investType forced to 1, so the target page
            // opens as the type 1 plan.
            TradeParams params = mPresenter.getTradeParams();
            if (params != null) {
                params.setInvestType(1);
                // The coupon id is empty unless a card id came with the intent and a current card
                // exists; in that case it is the card's lottery id as a string.
                params.setCouponId(StringUtils.isEmpty(mExtraCardId) || mCardView.getCurrentLotteryCard() == null ? "" : String.valueOf(mCardView.getCurrentLotteryCard().getLotteryId()));
                TradeSkipInterface.toPeriodInvestPlan(params);
            }
        }
    }

    @OnClick(R2.id.sure_btn)
    public void onSure() {
        UserEventAnalysis.onCommenEvent(this, "click", 2 == mPresenter.getInvestType() ? "clk_fund_till_profit_ok" : (3 == mPresenter.getInvestType() ? "clk_fund_till_value_ok" : "clk_fund_till_common_ok"));
        if (TextUtils.isEmpty(mInputView.getText())) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_input_invest_amount));
            return;
        }
        if (mChannelView.getSelectedChannel() == null) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_add_bank_card_first));
            return;
        } else if (!mChannelView.isChannelEnable()) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.payment_account_not_available));
            return;
        } else if (mPresenter.isCreate() && !mChannelView.isVerified()) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.payment_account_not_available));
            return;
        } else if (!mPeriodView.isVerified()) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_choose_invest_period));
            return;
        } else if (!mContractView.isVerified()) {
            ToastUtil.showMsg(com.miratia.client.trade.R.string.please_check_contract);
            return;
        } else if (!isVerified()) {
            return;
        }
        // In edit mode, submission goes ahead only when something differs from the saved plan:
        // amount, remark, period, date, profit value or business kind.
        if (!mPresenter.isCreate() && !mPresenter.isPlanChanged(mInputView.getText(), mRemarkView.getText(),
                mPeriodView.getSelectedDate1().value,
                mPeriodView.getSelectedDate2().value, mProfitView.getSelectedValue(),
                mOKBView.isChannelOpenOneKeyBuy() ?
                        "w61" :
                        (mChannelView.getSelectedChannel() != null ? mChannelView.getSelectedChannel().businessKind : ""))) {
            ToastUtil.showMsg(com.miratia.client.trade.R.string.plan_not_change);
            return;
        }

        showTradePassword();
    }

    /**
     * Gathers the form state into InvestPlanParams and opens the password fragment that performs
     * the trade. It relies on onSure having already confirmed a selected channel and period.
     */
    private void showTradePassword() {

        InvestPlanParams params = new InvestPlanParams();
        params.fundCode = mPresenter.getFundCode();
        params.channel = mChannelView.getSelectedChannel();
        params.channelName = BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(params.channel);
        params.investAmount = mInputView.getText();
        params.investPeriodValue = mPeriodView.getSelectedDate1().value;
        params.investDateValue = mPeriodView.getSelectedDate2().value;
        // "A" is sent for a new plan and "M" for an edit; the plan number is filled only for an
        // edit whose invest info is present, and is "" otherwise.
        params.action = mPresenter.isCreate() ? "A" : "M";
        params.buyPlanNo = !mPresenter.isCreate() && mPresenter.getInvestInfo() != null ? mPresenter.getInvestInfo().getBuyPlanNo() : "";
        params.planName = mRemarkView.getText();
        // The card id is sent only when the card view accepts the current amount and period, so a
        // card that no longer fits is dropped from the request.
        if (mCardView.isVerified()) {
            params.cardId = mCardView.getCardId();
        }
        // Product code is sent for types 2 and 3, but the target profit rate only for type 2, the
        // only variant that shows the profit view.
        if (2 == mPresenter.getInvestType()) {
            params.productCode = mPresenter.getProductCode();
            params.targetProfitRate = mProfitView.getSelectedValue();
        }
        if (3 == mPresenter.getInvestType()) {
            params.productCode = mPresenter.getProductCode();
        }
        // Uses "w61" when the one-key-buy view allows setting the business kind; otherwise it uses
        // the channel's own kind. The channel is non-null because onSure checked it.
        if (mOKBView.canSetBusinessKind()) {
            params.businessKind = "w61";
        } else {
            params.businessKind = mChannelView.getSelectedChannel().businessKind;
        }
        // "1" only when one-key-buy is being opened for the first time, otherwise an empty string.
        params.openOkb = mOKBView.openOneKeyBuyFirstTime() ? "1" : "";

        params.protocols = mContractView.getProtocols();
        // Protocol acceptance time is the current moment as a 14-digit string: four-digit year,
        // then month, day, hour, minute and second.
        params.protocolTime = TimeUtils.getFormatedDateTimeStr(System.currentTimeMillis(), "yyyyMMddHHmmss");

        InvestPlanTradePswFragment fragment = InvestPlanTradePswFragment.newInstance(params);
        // Only type 3 listens for trade errors, so onValuationInvestError is never reached for
        // types 1 and 2.
        if (3 == mPresenter.getInvestType()) {
            fragment.setOnInvestTradeErrorListener(this);
        }
        fragment.show(getSupportFragmentManager());

        // Records the confirmation time for the risk tip; this needs the presenter's fund info to
        // be loaded.
        mDoubleSureTv.recordTime(mPresenter.getFundInfo().fundCode, mPresenter.getFundInfo().portfolioCode);
    }

    /**
     * Shared gate for the confirm button and the last check in onSure. Card and one-key-buy state
     * are not part of it. Because it always checks the channel, an unverified channel also stops
     * onSure in edit mode, there without a toast.
     */
    private boolean isVerified() {
        return !StringUtils.isEmpty(mInputView.getText()) && mInputView.isVerified() && mChannelView.isVerified() && mPeriodView.isVerified() && mContractView.isVerified();
    }

    @Override
    public void showLoading(String tag) {
        if (mLoading == null) {
            mLoading = LoadingHelper.newInstance(this);
        }
        if (mLoadingTagList == null) {
            mLoadingTagList = new ArrayList<>();
        }
        // Example: showLoading("a") then showLoading("b") leaves two tags. hideLoading("a") keeps
        // the indicator shown, and hideLoading("b") dismisses it.
        mLoadingTagList.add(tag);
        mLoading.show();
    }

    @Override
    public void hideLoading(String tag) {
        if (mLoading != null && mLoadingTagList != null) {
            mLoadingTagList.remove(tag);
            if (ListUtils.isEmpty(mLoadingTagList)) {
                mLoading.dismiss();
            }
        }
    }

    @Override
    public void showErrorView() {
        // Shows the net error view, whose retry action was set in initViews.
        mStateLayout.showNetErrorView();
    }

    @Override
    public void hideChooseTypeButton() {
        mTitleRightTv.setVisibility(View.GONE);
    }

    @Override
    public void showPeriodInvestView() {
        mProfitView.setVisibility(View.GONE);
        mTitleTv.setText(com.miratia.client.trade.R.string.period_invest_plan);
        mTitleRightTv.setText(com.miratia.client.trade.R.string.try_other_invest);
        mInputView.setBusinessType(1010);
        mCardView.setCardType(1002);
    }

    @Override
    public void showProfitInvestView() {
        mProfitView.setVisibility(View.VISIBLE);
        mTitleTv.setText(com.miratia.client.trade.R.string.profit_invest_plan);
        mTitleRightTv.setText(com.miratia.client.trade.R.string.try_period_invest);
        mInputView.setBusinessType(1011);
        mCardView.setCardType(1003);
    }

    @Override
    public void showValuationInvestView() {
        mProfitView.setVisibility(View.GONE);
        mTitleTv.setText(com.miratia.client.trade.R.string.valuation_invest_plan);
        mTitleRightTv.setText(com.miratia.client.trade.R.string.try_period_invest);
        mInputView.setBusinessType(1012);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void showFundName(FundInfo info) {
        // Shows the name with the code in parentheses. The input view receives the presenter's
        // fund info rather than the argument.
        mFundNameTv.setText(info.getFundName() + "(" + info.getFundCode() + ")");
        mInputView.setFundInfo(mPresenter.getFundInfo());
    }

    @Override
    public void setRemarkView(String planName) {
        mRemarkView.getEditTextView().setText(StringUtils.isEmpty(planName) ? "" : planName);
    }

    @Override
    public void setInputView(EarningsInvestInfo investInfo, String defaultAmount) {
        mInputView.setEarningsInvestInfo(investInfo);
        // Fills the default amount only without a presenter card id or for type 3; with a card on
        // type 1 or 2 the field is left untouched here.
        if (StringUtils.isEmpty(mPresenter.getCardId()) || 3 == mPresenter.getInvestType()) {
            mInputView.setInputValue(defaultAmount);
        }
        mTaxView.setEarningsInvestInfo(investInfo);
    }

    @Override
    public void setCoinDeduct(boolean flag) {
        mTaxView.setCoinDeductEnable(flag);
        mChannelView.setDeductEnable(flag);
    }

    @Override
    public void showChannelView(PaymentAccountResponse response) {
        // The channel view receives even a null response; wallet mark rates go to the tax view
        // only when a wallet account is present.
        mChannelView.setData(response);
        if (response != null && response.walletPaymentAccount != null) {
            mTaxView.setWalletMarkRateList(response.walletPaymentAccount.markRates);
        }
    }

    @Override
    public void showOKBView(OneKeyBuyResp response) {
        mOKBView.setData(response);
    }

    @Override
    public void showPeriodView(List<InvestDate> investDateList, Map<String, String> investPeriodMap, String defaultPeriodKey, String defaultDateKey) {
        mPeriodView.setData(investDateList, investPeriodMap, defaultPeriodKey, defaultDateKey);
    }

    @Override
    public void showProfitView(String defaultKey, String firstProfitValue, String defaultProfitValue) {
        mProfitView.setData(defaultKey, firstProfitValue, defaultProfitValue);
    }

    @Override
    public void showNextInvestDate(String nextInvestDate) {
        mTaxView.setNextInvestDate(nextInvestDate);
    }

    @Override
    public void setRiskTip(Map<String, String> tipMap, String tipJson) {
        // The risk tip is shown only when creating a plan; when editing it is hidden outright.
        if (mPresenter.isCreate()) {
            mDoubleSureTv.setData(tipMap, tipJson);
        } else {
            mDoubleSureTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDirectedInvestChannelSelected(BankCardInfo channelInfo) {
        mInputView.setSelectedChannel(channelInfo);
        mOKBView.setSelectedChannel(channelInfo);
        mTaxView.setSelectedChannel(channelInfo);
        mSureBtn.setTHEnabled(isVerified());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!mPresenter.isCreate() && mCardView.getCurrentLotteryCard() != null && !mCardView.isInputVerified()) {
            mCardView.showInputAlertModify();
        }
    }

    @Override
    public void onDirectedInvestInputValue(String amount) {
        mTaxView.setInputValue(amount);
        mCardView.setInputAmount(amount);
        mSureBtn.setTHEnabled(isVerified());
    }

    @Override
    public void onDirectedInvestInputError(String error) {
        mTaxView.setError(error);
        mSureBtn.setTHEnabled(isVerified());
    }

    @Override
    public void onDirectedInvestOKBChanged(boolean channelOpen, boolean okbFree) {
        mChannelView.setOKOpen(channelOpen);
        mChannelView.setOKBFreeFlag(okbFree);
        // The tax view gets the OKB view's own channel-open state rather than the channelOpen
        // argument.
        mTaxView.setOKBOpen(mOKBView.isChannelOpenOneKeyBuy());
        mTaxView.setOKBFreeFlag(okbFree);
        mSureBtn.setTHEnabled(isVerified());
    }

    @Override
    public void onDirectedInvestPeriodSelected(InvestDate date1, InvestDate date2) {
        mPresenter.queryNextInvestDate(date1, date2);
        mCardView.setInvestPeriod(date1.value);
        mSureBtn.setTHEnabled(isVerified());
        if (!mPresenter.isCreate() && mCardView.getCurrentLotteryCard() != null && !mCardView.isPeriodVerified()) {
            mCardView.showPeriodInvalidToastModify(mCardView.getCurrentLotteryCard().getInvestTxt());
        }
    }

    @Override
    public void onShowCardMarquee(List<CommonNoticeViewBean> list) {
        mNoticeView.setVisibility(View.VISIBLE);
        mNoticeView.setData(list);
    }

    @Override
    public void onHideCardMarquee() {
        mNoticeView.setVisibility(View.GONE);
    }

    @Override
    public void onCardFillInputValue(String amount) {
        mInputView.setInputValue(amount);
        mSureBtn.setTHEnabled(isVerified());
    }

    @Override
    public void onCardFillPeriodValue(int month) {
        mPeriodView.setSelectedDate1(String.valueOf(month));
        mSureBtn.setTHEnabled(isVerified());
    }

    @Override
    public void showSubscribeExplainView(String explainTxt) {
        // Empty or null text hides the explanation instead of showing a blank line.
        if (StringUtils.isEmpty(explainTxt)) {
            mSubscribeExplainTv.setVisibility(View.GONE);
        } else {
            mSubscribeExplainTv.setText(explainTxt);
            mSubscribeExplainTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onContractCheck(boolean checked) {
        mSureBtn.setTHEnabled(isVerified());
    }

    @Override
    public void onValuationInvestError(String errorMsg) {
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_fund_till_value_nonsupport");
        ThAlertDialogHelper.build(this)
                .cancelable(false)
                .title(getString(com.miratia.client.trade.R.string.profit_invest_disable_dialog_title))
                .cancelText(getString(com.miratia.client.trade.R.string.profit_invest_disable_dialog_cancel))
                .confirmText(getString(com.miratia.client.trade.R.string.valuation_invest_disable_dialog_confirm))
                .content(errorMsg)
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        UserEventAnalysis.onCommenEvent(DirectedInvestPlanActivity.this, "click", "clk_fund_till_value_nonsupport_kown");
                        mChannelView.showChannelSelector();
                    }

                    @Override
                    public void onClickCancel() {
                        UserEventAnalysis.onCommenEvent(DirectedInvestPlanActivity.this, "click", "clk_fund_till_value_nonsupport_plan");
                        DirectInvestSkipInterface.toListManager("18706002");
                    }
                })
                .create()
                .show();
    }
}
