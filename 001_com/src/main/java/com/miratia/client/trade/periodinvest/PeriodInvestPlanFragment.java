/*
 * Presents the form for setting up or editing a periodic fixed-amount fund investment and, once
 * every field passes its checks, opens the trade-password fragment that submits the plan.
 * initExtraData reads the arguments packed by newInstance and builds an InvestPlanPresenter. After
 * that, each user edit (amount, plan name, period, date, agreement checkbox, payment account) is
 * forwarded to the presenter, which validates it and calls back through the
 * InvestPlanContract.View methods to update the views. A non-null InvestPlanResult switches the
 * screen into edit mode: the fund code comes from that plan, the change-account button is hidden,
 * and submission uses action "M" with its plan number instead of "A". Payment-account data is
 * refreshed either from the child ThBuyPaymentAccountFragment panel or, on certain EventBus
 * events, through the hosting DirectedInvestPlanActivity.
 */
package com.miratia.client.trade.periodinvest;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.invest.InvestDate;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.channel.PaymentAccountHost;
import com.miratia.client.thcommonui.api.channel.ThBuyPaymentAccountFragment;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPaymentAccountSelectedListener;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.password.model.InvestPlanParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.InvestPlanTradePswFragment;
import com.miratia.client.thcommonui.api.picker.picker.InvestDateOptionPicker;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thcommonui.api.wheelview.WheelDataStringConverter;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.UmengEventUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.periodinvest.contract.DirectedInvestContract;
import com.miratia.client.trade.periodinvest.contract.InvestPlanContract;
import com.miratia.client.trade.periodinvest.presenter.InvestPlanPresenter;
import com.miratia.client.trade.trade.widget.BuyAmountInputView;
import com.miratia.client.trade.trade.widget.PayChannelItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定期定额协议填写界面
 * 下一步时进入定投交易密码界面
 */
public class PeriodInvestPlanFragment extends BaseInvestPlanFragment implements InvestPlanContract.View, OnPaymentAccountSelectedListener,PaymentAccountHost{
    /**
     * Argument keys shared by newInstance, which writes them, and initExtraData, which reads them
     * back, so both sides must keep using these same constants.
     */
    public static String EXTRA_FUND_CODE_KEY = "fund_code";
    public static String EXTRA_INVEST_PLAN_RESULT_KEY = "invest_plan_result";
    public static String EXTRA_FUND_INFO_KEY = "fund_info";
    public static String EXTRA_PAYMENT_ACCOUNT_RESPONSE_KEY = "payment_account_response";
    public static String EXTRA_EARNINGS_INVEST_INFO_KEY = "earnings_invest_info";
    /**
     * Colors injected by Butter Knife. redColor marks input alerts and the highlighted
     * next-investment date, blueColor styles the clickable agreement titles, and grayColor is the
     * base color of the next-date tip.
     */
    @ColorInt
    @BindColor(889520128)
    int redColor;
    @ColorInt
    @BindColor(889520145)
    int blueColor;
    @ColorInt
    @BindColor(889520132)
    int grayColor;
    /**
     * Format string with one placeholder, which setNextInvestDate fills with either the date or a
     * placeholder value.
     */
    @BindString(889651323)
    String nextInvestTimeStr;
    /**
     * Agreement titles. setContractView shows them as clickable spans, and its click handler
     * compares the clicked text against these same strings to choose which page to open, so the
     * shown text and the comparisons always come from one source.
     */
    @BindString(889651302)
    String mInvestContract;
    @BindString(889651204)
    String mAgreeString;
    @BindString(889651326)
    String mNotAmericanAgreement;
    @BindString(889651295)
    String mHongKongAgreement;
    @BindString(889651291)
    String mHighRiskAgreement;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.input_view)
    BuyAmountInputView inputView;
    @BindView(R.id.invest_nick_name_tv)
    MiratiaEditText investNickNameTv;
    @BindView(R.id.payment_account_cell)
    PayChannelItemView payChannelView;
    @BindView(R.id.fund_limit_tv)
    MiratiaTextView fundLimitTv;
    @BindView(R.id.invest_period_tv)
    MiratiaTextView investPeriodTv;
    @BindView(R.id.invest_date_tv)
    MiratiaTextView investDateTv;
    @BindView(R.id.contract_iv)
    ImageView contractIv;
    @BindView(R.id.contract_tv)
    MiratiaTextView contractTv;
    @BindView(R.id.next_invest_date_tip_tv)
    MiratiaTextView nextInvestDateTipTv;
    @BindView(R.id.next_step_btn)
    MiratiaButton nextStepBtn;
    /**
     * Toggled only by onContract. It starts false, so the user must tick the agreement before
     * onNextStep will continue.
     */
    private boolean mContractChecked;
    /**
     * Created in initExtraData only when a fund code or an existing plan is supplied; the
     * listeners and the callbacks below all call through it.
     */
    private InvestPlanPresenter mPresenter;
    private String mFundCode;
    /**
     * Non-null means an existing plan is being edited; null means a new plan is being created.
     * This choice drives the fund code source, buyWay, action and buyPlanNo.
     */
    private InvestPlanResult mInvestPlanResult;
    /**
     * The account-selection panel currently shown, if any. It is kept so it can be closed after a
     * selection or dismissed before a new one is opened.
     */
    private ThBuyPaymentAccountFragment mChannelListFragment;

    public PeriodInvestPlanFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Packs all inputs as arguments so they survive fragment recreation. The four objects are
     * stored as Serializable, and any of them may be null; initExtraData handles the case where
     * neither a fund code nor a plan is given.
     */
    public static PeriodInvestPlanFragment newInstance(String fund_code, InvestPlanResult investPlanResult, FundInfo fundInfo,PaymentAccountResponse paymentAccountResponse, EarningsInvestInfo earningsInvestInfo) {
        PeriodInvestPlanFragment fragment = new PeriodInvestPlanFragment();
        Bundle extra = new Bundle();
        extra.putString(EXTRA_FUND_CODE_KEY,fund_code);
        extra.putSerializable(EXTRA_INVEST_PLAN_RESULT_KEY,investPlanResult);
        extra.putSerializable(EXTRA_FUND_INFO_KEY,fundInfo);
        extra.putSerializable(EXTRA_PAYMENT_ACCOUNT_RESPONSE_KEY,paymentAccountResponse);
        extra.putSerializable(EXTRA_EARNINGS_INVEST_INFO_KEY,earningsInvestInfo);
        fragment.setArguments(extra);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_period_invest_plan;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle extraData = getArguments();
        if (extraData != null) {
            mFundCode = extraData.getString(EXTRA_FUND_CODE_KEY);
            mInvestPlanResult = (InvestPlanResult) extraData.getSerializable(EXTRA_INVEST_PLAN_RESULT_KEY);
            FundInfo fundInfo = (FundInfo) extraData.getSerializable(EXTRA_FUND_INFO_KEY);
            PaymentAccountResponse paymentAccountResponse = (PaymentAccountResponse) extraData.getSerializable(EXTRA_PAYMENT_ACCOUNT_RESPONSE_KEY);
            EarningsInvestInfo earningsInvestInfo = (EarningsInvestInfo) extraData.getSerializable(EXTRA_EARNINGS_INVEST_INFO_KEY);

            // With neither a fund code nor an existing plan there is nothing to build the form
            // from, so the method returns before registering for events or creating the presenter.
            if (StringUtils.isEmpty(mFundCode) && mInvestPlanResult == null) {
                return;
            }
            if (mInvestPlanResult != null) {
                // In edit mode the plan's own fund code replaces any passed-in code, so the
                // presenter, the input view and the final submission all use the plan's fund.
                mFundCode = mInvestPlanResult.getFundCode();

                //修改定投计划时不能修改付款方式，隐藏更换按钮
                hideChangeChannelButton();
            }

            // Registration happens only past the early return above; onDestroyView unregisters.
            EventBusUtils.register(this);
            mPresenter = new InvestPlanPresenter(this, mFundCode, "", mInvestPlanResult,fundInfo,paymentAccountResponse,earningsInvestInfo);
            inputView.setFundCode(mFundCode);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Touching the scroll area drops focus from the amount field and hides the keyboard.
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputView.getEditText().clearFocus();
                KeyBoardUtils.getInstance().hideSoftKeyBoard(mParent, scrollView);
                return false;
            }
        });

        // Any change to the plan name re-runs the presenter's validation with the current amount,
        // name, button clickability and checkbox state.
        investNickNameTv.addTextChangedListener(new TextWatcher() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.checkNextEnable(inputView.getInputText(), investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
            }
        });

        // Opens the payment-account panel and records the click for event analysis.
        payChannelView.setOnChangeBankChannelClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                showChannelListPanel();
                UserEventAnalysis.onCommenEvent(mParent, "click", "clk_fund_till_change");
            }
        });

        // A touch anywhere on the input view moves focus onto it, which triggers the focus
        // listener below to show the keyboard. Returning false keeps normal touch handling.
        inputView.setOnTouchListener(new View.OnTouchListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputView.requestFocus();
                return false;
            }
        });

        inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cursor is visible only while the field has focus; losing focus just hides
                // the cursor and leaves the keyboard alone.
                if (hasFocus) {
                    inputView.getEditText().setCursorVisible(true);
                    KeyBoardUtils.getInstance().showSoftKeyBoard(mParent);
                } else {
                    inputView.getEditText().setCursorVisible(false);
                }
            }
        });
        inputView.getEditText().addTextChangedListener(new TextWatcher() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The presenter receives the raw Editable before the text is read back, so any
                // change it makes to the field is what the amount update and the validation below
                // see.
                mPresenter.keepTowDecimal(s);

                String input = inputView.getInputText();
                // Updates amount-dependent state first, then re-checks whether the next step may
                // be enabled with the same input string.
                mPresenter.onAmountInputChange(input);
                mPresenter.checkNextEnable(input, investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
            }
        });
        // Widens the tap targets of the small checkbox icon and the agreement text so they are
        // easier to hit.
        ViewCalculateUtils.getInstance().increaseTouchDelegate(contractIv, 10);
        ViewCalculateUtils.getInstance().increaseTouchDelegate(contractTv, 0, 10, 0, 10);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
    }

    @Override
    public void setInvestName(String investName) {
        investNickNameTv.setText(investName);
    }

    @Override
    public void setFundLimit(String fundLimit) {
        // An empty limit hides the label entirely instead of leaving an empty line in the form.
        if (StringUtils.isEmpty(fundLimit)) {
            fundLimitTv.setVisibility(View.GONE);
        } else {
            fundLimitTv.setVisibility(View.VISIBLE);
            fundLimitTv.setText(fundLimit);
        }
    }

    @Override
    public void setDefaultChannel(BankCardInfo defaultPayChannel) {
        payChannelView.bindPaymentAccount(defaultPayChannel);
    }

    @Override
    public void hideChangeChannelButton() {
        payChannelView.hideChangeAccount();
    }

    @Override
    public void showAddChannelView() {
        payChannelView.showAddBankCard();
    }

    @Override
    public void hideAddChannelView() {
        payChannelView.hideAddBankCard();
    }

    @Override
    public void showMarkRate(List<MarkRate> markRateList, String inputValue) {
        String fundName = "";
        // The fee text is computed from the presenter's rate list and the typed amount converted
        // to a double, with an empty fund name; the resulting styled text is shown under the
        // input.
        CharSequence rateText = TradeInfoManager.calculateFundRateInvest(fundName, markRateList, DataConvertUtils.stringToDouble(inputValue));
        inputView.showMarkRate(rateText);
    }

    @Override
    public void hideMarkRate() {
        inputView.hideMarkRate();
    }

    @Override
    public void setBuyAmountInputView(String amount) {
        inputView.setInputText(amount);
    }

    @Override
    public void showInputAlert(String info) {
        // The highlighted part passed is the whole message, so the entire alert is drawn in red.
        inputView.showInputAlert(TextStyleConvertUtils.buildPartColorSpanText(info, info, redColor));

    }

    @Override
    public void hideInputAlert() {
        inputView.hideInputAlert();
    }

    @Override
    public void setNextStepEnable(boolean enable) {
        // The button is enabled first, and then the presenter re-evaluates using the button's
        // current clickable state together with the amount, name and checkbox.
        nextStepBtn.setEnabled(enable);
        mPresenter.checkNextEnable(inputView.getInputText(), investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
    }

    @Override
    public void setNextStepBackground(boolean enable) {
        // Changes only the background color, blue when enabled and the disabled color otherwise.
        // The enabled state is set separately by setNextStepEnable.
        nextStepBtn.setBackgroundResource(enable ? R.color.primary_blue : R.color.btn_disable);
    }

    @Override
    public void showMinBuyAmount(String decimalMinBuyAmount) {
        // The empty amount field shows the presenter's formatted minimum in its hint, through the
        // min_invest_amount format string.
        inputView.getEditText().setHint(String.format(getString(R.string.min_invest_amount), decimalMinBuyAmount));
    }

    @Override
    public void setInvestPeriod(String period) {
        investPeriodTv.setText(period);
    }

    @Override
    public void setInvestDate(String date) {
        investDateTv.setText(date);
    }

    @Override
    public void setNextInvestDate(String date) {
        // The color is reset to gray on every call. An empty date fills the format with the
        // default placeholder and no highlight. Otherwise only the date substring inside the
        // formatted sentence is drawn in red.
        nextInvestDateTipTv.setTextColor(grayColor);
        if (StringUtils.isEmpty(date)) {
            nextInvestDateTipTv.setText(String.format(nextInvestTimeStr, getString(R.string.default_null_value)));
        } else {
            nextInvestDateTipTv.setText(TextStyleConvertUtils.buildPartColorSpanText(String.format(nextInvestTimeStr, date), date, redColor));
        }
    }

    @Override
    public void setProfitRate(String remark, String rate) {
    }

    @Override
    public void setContractView(String fundCode, String riskLevel) {
        // The plan contract is always listed first. Fund code "968006" adds the not-American and
        // Hong Kong agreements, and risk level "5" adds the high-risk agreement. For example, that
        // fund at that level shows four titles in the order contract, not-American, Hong Kong,
        // high-risk, while any other fund at another level shows only the contract.
        List<String> agreementList = new ArrayList<>();
        agreementList.add(mInvestContract);
        if ("968006".equals(fundCode)) {
            agreementList.add(mNotAmericanAgreement);
            agreementList.add(mHongKongAgreement);

        }
        if ("5".equals(riskLevel)) {
            agreementList.add(mHighRiskAgreement);
        }


        // Renders mAgreeString into contractTv with each listed title as a blue clickable span;
        // the listener gets the text of the span that was tapped.
        StringUtils.buildClickedSpanText(contractTv, mAgreeString, blueColor, new StringUtils.ClickableSpanListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onSpanClicked(int id, String content) {
                // Dispatch is by exact text match against the bound title strings, tested in this
                // order, so each title opens its own page and unmatched text does nothing.
                if (mInvestContract.equals(content)) {
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(mParent.getActivityApplication(), SLBUrl.PERIOD_INVEST_AGREEMENT);
                } else if (mHighRiskAgreement.equals(content)) {
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(mParent.getActivityApplication(), SLBUrl.HIGHRISK_FUND_AGREENMENT_URL);
                } else if (mNotAmericanAgreement.equals(content)) {
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(mParent.getActivityApplication(), SLBUrl.NOT_AMERICAN_TAX_URL);
                } else if (mHongKongAgreement.equals(content)) {
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(mParent.getActivityApplication(), SLBUrl.HONGKONG_FUND_AGREENMENT_URL);
                }
            }
        }, agreementList);
    }

    @Override
    public void onPaymentAccountSelected(BankCardInfoWrapper wrapper) {
        String inputValue = inputView.getInputText();
        // The new account must be stored before the amount is re-evaluated and fees are queried,
        // so both use the newly chosen account rather than the old one.
        mPresenter.setSelectedChannel(wrapper.bankCardInfo);
        mPresenter.onAmountInputChange(inputValue);
        mPresenter.queryMarkRates(inputValue);

        // The panel is closed only if it still exists and is visible. Validation then runs again,
        // because a change of account can change whether the next step is allowed.
        if (mChannelListFragment != null && mChannelListFragment.isVisible()) {
            mChannelListFragment.closeSelf();
        }
        mPresenter.checkNextEnable(inputValue, investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);

    }

    @Override
    public void onPaymentAccountChanged(PaymentAccountResponse paymentAccountResponse) {
        // Stores the refreshed account list reported by the panel. onNextStep requires this
        // response to be non-null before it checks anything else.
        mPresenter.setPaymentAccountResponse(paymentAccountResponse);
    }

    @OnClick(R.id.invest_period_tv_layout)
    public void onInvestPeriod(View view) {
        // The picker opens only when the presenter has period options. It shows each InvestDate by
        // its text, starts on the current selection, and stores the picked item before validation
        // runs again.
        if (!ListUtils.isEmpty(mPresenter.getPeriodList())) {
            InvestDateOptionPicker picker = new InvestDateOptionPicker(mParent, mPresenter.getPeriodList(), new WheelDataStringConverter<InvestDate>() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public String convert(InvestDate investDate) {
                    return investDate.text;
                }
            });
            picker.setCanceledOnTouchOutside(true);
            picker.setTopPadding(ViewCalculateUtils.getInstance().dip2px(mParent, 10f));
            picker.setSelectedItem(mPresenter.getSelectedPeriod());
            picker.setOnOptionPickListener(new InvestDateOptionPicker.OnOptionPickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onOptionPicked(int index, InvestDate item) {
                    mPresenter.setSelectedPeriod(item);
                    mPresenter.checkNextEnable(inputView.getInputText(), investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
                }
            });
            picker.show();
        }
    }

    @OnClick(R.id.invest_date_tv_layout)
    public void onInvestDate(View view) {
        // This picker opens only while a date is already selected in the presenter. It lists the
        // presenter's date options, starts on the current date, and stores the choice before
        // validation runs again.
        if (mPresenter.getSelectedDate() != null) {
            InvestDateOptionPicker picker = new InvestDateOptionPicker(mParent, mPresenter.getDateList(), new WheelDataStringConverter<InvestDate>() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public String convert(InvestDate investDate) {
                    return investDate.text;
                }
            });
            picker.setCanceledOnTouchOutside(true);
            picker.setTopPadding(ViewCalculateUtils.getInstance().dip2px(mParent, 10f));
            picker.setSelectedItem(mPresenter.getSelectedDate());
            picker.setOnOptionPickListener(new InvestDateOptionPicker.OnOptionPickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onOptionPicked(int index, InvestDate item) {
                    mPresenter.setSelectedDate(item);
                    mPresenter.checkNextEnable(inputView.getInputText(), investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
                }
            });
            picker.show();
        }
    }

    @OnClick(R.id.contract_iv)
    public void onContract(View view) {
        // Flips the agreement flag, swaps the checkbox icon to match, and re-runs validation so
        // the next-step state follows the checkbox.
        mContractChecked = !mContractChecked;
        contractIv.setImageResource(mContractChecked ? R.drawable.icon_check_square_checked : R.drawable.icon_check_square_unchecked);
        mPresenter.checkNextEnable(inputView.getInputText(), investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
    }

    @OnClick(R.id.next_step_btn)
    public void onNextStep(View view) {
        // Both event-analysis and Umeng click events are recorded on every tap, even when the
        // checks below stop the submission.
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_fund_till_next");
        //友盟--点击下一步
        UmengEventUtils.getInstance().onEvent(getActivity(),"Fund_purchase_Amount_next");
        UmengEventUtils.getInstance().onEvent(getActivity(),"btn_till_confirm_next");

        String inputValue = inputView.getInputText();
        // Without a payment-account response the tap does nothing past logging. Otherwise the
        // checks run in this order, and only the first failure shows a toast: no account selected,
        // account flagged unavailable with "0", empty amount, missing period or date, unticked
        // agreement, unchanged plan.
        if (mPresenter.getPaymentAccountResponse() != null) {

            if (mPresenter.getSelectedChannel() == null) {
                ToastUtil.showMsg(getString(R.string.please_add_bank_card_first));
            } else if (mPresenter.getSelectedChannel() != null && "0".equals(mPresenter.getSelectedChannel().getIsAvailable())) {
                ToastUtil.showMsg(getString(R.string.payment_account_not_available));
            } else if (TextUtils.isEmpty(inputValue)) {
                ToastUtil.showMsg(getString(R.string.please_input_invest_amount));
            } else {
                // Both a period and a date are required. Either one missing gives the same "choose
                // period" message.
                boolean noSelectPeriod = mPresenter.getSelectedPeriod() == null || mPresenter.getSelectedDate() == null;
                if (noSelectPeriod) {
                    ToastUtil.showMsg(getString(R.string.please_choose_invest_period));
                } else if (!mContractChecked) {
                    ToastUtil.showMsg(R.string.please_check_contract);
                } else {

                    String investNickName = investNickNameTv.getText().toString();
                    // The presenter compares the stored plan (null for a new plan) against the
                    // typed amount and name. When it reports no change, the user is told so and
                    // the password step is skipped.
                    boolean isPlanChanged = mPresenter.isPlanChanged(mInvestPlanResult, inputValue, investNickName);

                    if (!isPlanChanged) {
                        ToastUtil.showMsg(R.string.plan_not_change);
                    } else {
                        showPswFragment();
                    }
                }
            }
        }
    }

    private void showChannelListPanel() {
        // Any panel still showing is dismissed and dropped first, so at most one panel is open.
        // dismissAllowingStateLoss lets the dismissal go through even after the fragment state has
        // been saved.
        if (mChannelListFragment != null && mChannelListFragment.isShowing()) {
            mChannelListFragment.dismissAllowingStateLoss();
            mChannelListFragment = null;
        }

        // Hides the keyboard and clears focus so the panel isn't covered and the amount cursor
        // stops.
        inputView.getEditText().clearFocus();
        KeyBoardUtils.getInstance().hideSoftKeyBoard(getActivity(), inputView);

        ThBuyPaymentAccountFragment.Params params = new ThBuyPaymentAccountFragment.Params();
        // The panel gets the current account list, the current selection and the typed amount, so
        // it can show the selection and judge accounts against that amount.
        params.paymentAccountResponse = mPresenter.getPaymentAccountResponse();
        params.selectAccount = mPresenter.getSelectedChannel();
        params.productCode = mFundCode;
        params.businessCode = "39";
        // buyWay is "2" for a new plan and "1" when editing, and businessCode is the fixed "39";
        // the panel reports its choice back through onPaymentAccountSelected on this fragment.
        params.buyWay = mInvestPlanResult==null?"2":"1";
        params.amountInput = inputView.getInputText();

        mChannelListFragment = ThBuyPaymentAccountFragment.newInstance(params);
        mChannelListFragment.setOnPaymentAccountSelectedListener(this);


        mChannelListFragment.show(getChildFragmentManager());
    }

    /**
     * Reached only after onNextStep has confirmed that a channel, a period and a date are
     * selected, since their fields are read directly here.
     */
    private void showPswFragment() {
        inputView.getEditText().clearFocus();
        InvestPlanParams params = new InvestPlanParams();
        params.fundCode = mFundCode;
        params.channel = mPresenter.getSelectedChannel();
        // The displayed channel name is derived from the selected card by the bank-card manager,
        // not taken from the card alone.
        params.channelName = BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(params.channel);
        params.investAmount = inputView.getInputText();
        params.investPeriodValue = mPresenter.getSelectedPeriod().value;
        params.investDateValue = mPresenter.getSelectedDate().value;
        // "A" submits a new plan with an empty plan number; "M" modifies the edited plan,
        // identified by its buyPlanNo.
        params.action = mInvestPlanResult == null ? "A" : "M";//定投协议添加和修改区分
        params.buyPlanNo = mInvestPlanResult == null ? "" : mInvestPlanResult.getBuyPlanNo();
        params.planName = investNickNameTv.getText().toString();
        // The business kind travels with the selected channel, so the password step uses the same
        // account the user picked.
        params.businessKind = mPresenter.getSelectedChannel().businessKind;
        InvestPlanTradePswFragment pswFragment = InvestPlanTradePswFragment.newInstance(params);
        pswFragment.show(getChildFragmentManager());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initExtraData, so events stop arriving once the view is
        // gone.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (event.id == 1024 || event.id == 1036) {
            updateBankCardChannel();
        }
    }

    private void updateBankCardChannel() {
        // A refresh is possible only when the host is DirectedInvestPlanActivity; under any other
        // host the event has no effect.
        if (getActivity() instanceof DirectedInvestPlanActivity) {
            DirectedInvestPlanActivity activity = (DirectedInvestPlanActivity) getActivity();
            activity.refreshChannel(new DirectedInvestContract.OnQueryPaymentChannel() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onSucceed(PaymentAccountResponse paymentAccountResponse) {
                    // On success the presenter receives the new account list. On failure the
                    // previous response stays in place, so the form keeps its earlier accounts.
                    mPresenter.setPaymentAccountResponse(paymentAccountResponse);
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }
}
