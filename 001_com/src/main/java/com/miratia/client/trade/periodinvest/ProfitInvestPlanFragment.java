/*
 * Runs a form for creating or editing a periodic investment plan with a target profit rate. The
 * form collects an amount, a plan nickname, a period, a date, a profit rate, a payment account and
 * agreement consent. newInstance packs the inputs into arguments, and initExtraData unpacks them
 * and builds the InvestPlanPresenter that holds the selections and the validation. Every input
 * change calls the presenter's checkNextEnable with the current amount, nickname, button
 * clickability and consent flag. The next step runs a chain of checks and then opens the trade
 * password fragment with an InvestPlanParams. EventBus registration made in initExtraData is
 * undone in onDestroyView, and two event ids trigger a payment channel refresh through the host
 * activity.
 */
package com.miratia.client.trade.periodinvest;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.common.logging.api.LoggerFactory;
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
import com.miratia.client.trade.trade.widget.StopProfitRateChooseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 止盈定投
 */
public class ProfitInvestPlanFragment extends BaseInvestPlanFragment implements InvestPlanContract.View, OnPaymentAccountSelectedListener, PaymentAccountHost {

    /**
     * Argument keys written by newInstance and read back by initExtraData; the two sides must use
     * the same constant for each value.
     */
    public static String EXTRA_FUND_CODE_KEY = "fundCode";
    public static String EXTRA_INVEST_PLAN_RESULT_KEY = "invest_plan_result";
    public static String EXTRA_FUND_INFO_KEY = "fund_info";
    public static String EXTRA_PAYMENT_ACCOUNT_RESPONSE_KEY = "payment_account_response";
    public static String EXTRA_EARNINGS_INVEST_INFO_KEY = "earnings_invest_info";
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.input_view)
    BuyAmountInputView inputView;
    /**
     * The agreement label strings serve twice in setContractView: as the clickable span texts and
     * as the keys matched against the clicked text to pick a page.
     */
    @BindString(R.string.fund_can_directed_invest_limit)
    String mInvestContract;
    @BindString(R.string.can_directed_invest_limit_agree)
    String mAgreeString;
    @BindString(R.string.fund_high_risk_agreement)
    String mHighRiskAgreement;
    @BindString(R.string.fund_hk_agreement)
    String mHongKongAgreement;
    @BindString(R.string.fund_usa_hk_agreement)
    String mNotAmericanAgreement;
    @BindString(R.string.earnings_invest_agreement)
    String limitProfitAgreement;
    @BindView(R.id.payment_account)
    PayChannelItemView payChannelView;
    /**
     * Blue colours the agreement links, red colours alerts and highlighted values, and gray
     * colours the next-investment-date tip.
     */
    @ColorInt
    @BindColor(R.color.blue)
    int blueColor;
    @ColorInt
    @BindColor(R.color.red)
    int redColor;
    @ColorInt
    @BindColor(R.color.gray)
    int grayColor;
    @BindView(R.id.invest_period_tv)
    MiratiaTextView investPeriodTv;
    @BindView(R.id.invest_date_tv)
    MiratiaTextView investDateTv;
    @BindView(R.id.next_invest_date_tip_tv)
    MiratiaTextView nextInvestDateTipTv;
    @BindString(R.string.normal_invest_next_invest_time)
    String nextInvestTimeStr;
    @BindView(R.id.next_step_btn)
    MiratiaButton nextStepBtn;
    @BindView(R.id.contract_iv)
    ImageView contractIv;
    @BindView(R.id.contract_tv)
    MiratiaTextView contractTv;
    @BindView(R.id.invest_nick_name_tv)
    MiratiaEditText investNickNameTv;
    @BindView(R.id.fund_limit_tv)
    MiratiaTextView fundLimitTv;
    @BindView(R.id.profit_rate_tv)
    MiratiaTextView profitRateTv;
    @BindView(R.id.profit_rate_tip_tv)
    MiratiaTextView profitRateTipTv;
    /**
     * Comes from the arguments, but initExtraData replaces it with the plan's own fund code when
     * an existing plan was passed.
     */
    private String mFundCode;
    /**
     * Null when a new plan is being created. Non-null means an existing plan is being edited,
     * which switches buyWay, action and buyPlanNo and hides the change-channel button.
     */
    private InvestPlanResult mInvestPlanResult;
    private InvestPlanPresenter mPresenter;
    /**
     * Starts false and changes only in onContract, so the next step refuses to continue until the
     * user ticks the box.
     */
    private boolean mContractChecked;
    /**
     * The payment account panel currently shown, if any; showChannelListPanel dismisses it before
     * replacing it.
     */
    private ThBuyPaymentAccountFragment mChannelListFragment;
    private StopProfitRateChooseFragment stopProfitRateChooseFragment;

    /**
     * Serializable values go into the arguments Bundle so the fragment can be rebuilt from them
     * after recreation; any of them may be null.
     */
    public static ProfitInvestPlanFragment newInstance(String fundCode, InvestPlanResult investPlanResult, FundInfo fundInfo, PaymentAccountResponse paymentAccountResponse,EarningsInvestInfo earningsInvestInfo) {
        ProfitInvestPlanFragment fragment = new ProfitInvestPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FUND_CODE_KEY, fundCode);
        bundle.putSerializable(EXTRA_INVEST_PLAN_RESULT_KEY, investPlanResult);
        bundle.putSerializable(EXTRA_FUND_INFO_KEY, fundInfo);
        bundle.putSerializable(EXTRA_PAYMENT_ACCOUNT_RESPONSE_KEY, paymentAccountResponse);
        bundle.putSerializable(EXTRA_EARNINGS_INVEST_INFO_KEY, earningsInvestInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profit_invest_plan;
    }

    /**
     * Calls super first. Builds the presenter and registers for events only when a fund code or an
     * existing plan is present. For example, an empty fund code with no plan leaves mPresenter
     * null.
     */
    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFundCode = bundle.getString(EXTRA_FUND_CODE_KEY);
            mInvestPlanResult = (InvestPlanResult) bundle.getSerializable(EXTRA_INVEST_PLAN_RESULT_KEY);
            FundInfo fundInfo = (FundInfo) bundle.getSerializable(EXTRA_FUND_INFO_KEY);
            PaymentAccountResponse paymentAccountResponse = (PaymentAccountResponse) bundle.getSerializable(EXTRA_PAYMENT_ACCOUNT_RESPONSE_KEY);
            EarningsInvestInfo earningsInvestInfo = (EarningsInvestInfo) bundle.getSerializable(EXTRA_EARNINGS_INVEST_INFO_KEY);
            if (!StringUtils.isEmpty(mFundCode) || mInvestPlanResult != null) {
                // When a plan is being edited, its fund code wins over the argument, and the user
                // may not switch the payment channel.
                if (mInvestPlanResult != null) {
                    mFundCode = mInvestPlanResult.getFundCode();
                    hideChangeChannelButton();
                }
                EventBusUtils.register(this);
                mPresenter = new InvestPlanPresenter(this, mFundCode, "", mInvestPlanResult, fundInfo, paymentAccountResponse,earningsInvestInfo);
                inputView.setFundCode(mFundCode);
            }
        }
    }

    /**
     * Wires the listeners. Each listener that touches mPresenter assumes initExtraData has already
     * created it.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // Tapping the scroll area drops focus from the amount field and hides the keyboard.
        // Returning false lets the ScrollView still handle the touch and scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputView.getEditText().clearFocus();
                KeyBoardUtils.getInstance().hideSoftKeyBoard(mParent, scrollView);
                return false;
            }
        });

        // Only afterTextChanged is used, so that any edit to the nickname re-runs the next-step
        // check.
        investNickNameTv.addTextChangedListener(new TextWatcher() {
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

        payChannelView.setOnChangeBankChannelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChannelListPanel();
                //用户行为分析
                UserEventAnalysis.onCommenEvent(mParent, "click", "clk_fund_till_change");
            }
        });

        // Returns false after requesting focus so that the default touch handling, such as cursor
        // placement, still runs.
        inputView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputView.requestFocus();
                return false;
            }
        });
        // The cursor is shown only while the field has focus; gaining focus also opens the
        // keyboard.
        inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputView.getEditText().setCursorVisible(true);
                    KeyBoardUtils.getInstance().showSoftKeyBoard(mParent);
                } else {
                    inputView.getEditText().setCursorVisible(false);
                }
            }
        });
        inputView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // keepTowDecimal gets the Editable before the text is read back, so
            // onAmountInputChange and checkNextEnable see any change it makes. Editing s here
            // fires this watcher again.
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.keepTowDecimal(s);
                String input = inputView.getInputText();
                mPresenter.onAmountInputChange(input);
                mPresenter.checkNextEnable(input, investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
            }
        });
        // Widens the tap targets of the consent checkbox and its label beyond their drawn size.
        ViewCalculateUtils.getInstance().increaseTouchDelegate(contractIv, 10);
        ViewCalculateUtils.getInstance().increaseTouchDelegate(contractTv, 0, 10, 0, 10);
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void initViewData() {
        super.initViewData();
    }

    @Override
    public void setInvestName(String investName) {
        investNickNameTv.setText(investName);
    }

    /**
     * An empty or null limit hides the label rather than showing blank text.
     */
    @Override
    public void setFundLimit(String fundLimit) {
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

    /**
     * Asks TradeInfoManager for a fee text, passing an empty current fund amount and the typed
     * amount parsed to a double.
     */
    @Override
    public void showMarkRate(List<MarkRate> markRateList, String inputValue) {
        String currentFundAmount = "";
        CharSequence rateText = TradeInfoManager.calculateFundRateInvest(currentFundAmount, markRateList, DataConvertUtils.stringToDouble(inputValue));
        CharSequence charSequence = rateText;
        inputView.showMarkRate(charSequence);
    }

    @Override
    public void hideMarkRate() {
        inputView.hideMarkRate();
    }

    @Override
    public void setBuyAmountInputView(String amount) {
        inputView.setInputText(amount);
    }

    /**
     * The whole message is passed as both the full text and the coloured part, so all of it turns
     * red.
     */
    @Override
    public void showInputAlert(String info) {
        inputView.showInputAlert(TextStyleConvertUtils.buildPartColorSpanText(info, info, redColor));
    }

    @Override
    public void hideInputAlert() {
        inputView.hideInputAlert();
    }


    /**
     * Sets the button state, then feeds the new clickability back into checkNextEnable so the
     * presenter decides with the button's current state.
     */
    @Override
    public void setNextStepEnable(boolean enable) {
        nextStepBtn.setEnabled(enable);
        mPresenter.checkNextEnable(inputView.getInputText(), investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
    }

    /**
     * Only the background resource changes here; enabled state is set separately in
     * setNextStepEnable.
     */
    @Override
    public void setNextStepBackground(boolean enable) {
        nextStepBtn.setBackgroundResource(enable ? R.color.primary_blue : R.color.btn_disable);
    }

    /**
     * The minimum amount is formatted into the min_invest_amount hint and shows only while the
     * field is empty.
     */
    @Override
    public void showMinBuyAmount(String decimalMinBuyAmount) {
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

    /**
     * An empty date yields the sentence with the placeholder value. Otherwise the date is inserted
     * into nextInvestTimeStr and only that date is coloured red.
     */
    @Override
    public void setNextInvestDate(String date) {
        nextInvestDateTipTv.setTextColor(grayColor);
        if (StringUtils.isEmpty(date)) {
            nextInvestDateTipTv.setText(String.format(nextInvestTimeStr, getString(R.string.default_null_value)));
        } else {
            nextInvestDateTipTv.setText(TextStyleConvertUtils.buildPartColorSpanText(String.format(nextInvestTimeStr, date), date, redColor));
        }
    }

    /**
     * An empty rate shows the placeholder; otherwise the decimal string is converted to a percent
     * text with two-digit precision arguments. The remark is a format string filled with that
     * text.
     */
    @Override
    public void setProfitRate(String remark, String rate) {
        String rateText;
        if (StringUtils.isEmpty(rate)) {
            rateText = getString(R.string.default_null_value);
        } else {
            rateText = DataConvertUtils.decimalToPercent(DataConvertUtils.stringToDouble(rate), 2, 2);
        }
        profitRateTv.setText(rateText);
        // A remark whose format does not fit is logged and skipped, so the tip keeps its earlier
        // text and the rate label is still set.
        try {
            profitRateTipTv.setText(TextStyleConvertUtils.applyColorSpans(String.format(remark, rateText), true, redColor));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("profit rate tip format error : ", e.getMessage());
        }
    }

    /**
     * Builds the agreement list in a fixed order. The base agreement comes first, fund 968006 adds
     * two agreements, risk level 5 adds the high-risk one, and the profit agreement comes last.
     * For example, risk level 5 on another fund gives three links.
     */
    @Override
    public void setContractView(String fundCode, String riskLevel) {
        List<String> agreementList = new ArrayList<>();
        agreementList.add(mInvestContract);
        if ("968006".equals(fundCode)) {
            agreementList.add(mNotAmericanAgreement);
            agreementList.add(mHongKongAgreement);
        }
        if ("5".equals(riskLevel)) {
            agreementList.add(mHighRiskAgreement);
        }
        agreementList.add(limitProfitAgreement);
        // The click handler compares the clicked span text against each label, so the labels must
        // be distinct; a text matching none opens nothing.
        StringUtils.buildClickedSpanText(contractTv, mAgreeString, blueColor, new StringUtils.ClickableSpanListener() {
            @Override
            public void onSpanClicked(int index, String text) {
                if (mInvestContract.equals(text)) {
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(mParent.getActivityApplication(), SLBUrl.PERIOD_INVEST_AGREEMENT);
                } else if (mHighRiskAgreement.equals(text)) {
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(mParent.getActivityApplication(), SLBUrl.HIGHRISK_FUND_AGREENMENT_URL);
                } else if (mNotAmericanAgreement.equals(text)) {
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(mParent.getActivityApplication(), SLBUrl.NOT_AMERICAN_TAX_URL);
                } else if (mHongKongAgreement.equals(text)) {
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(mParent.getActivityApplication(), SLBUrl.HONGKONG_FUND_AGREENMENT_URL);
                }else if (limitProfitAgreement.equals(text)) {
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(mParent.getActivityApplication(), SLBUrl.PROFIT_INVEST_AGREEMENT);
                }
            }
        }, agreementList);
    }

    /**
     * The channel is stored first because the amount handling and fee query that follow may depend
     * on it. The panel is closed only if still visible, and the button state is re-evaluated last.
     */
    @Override
    public void onPaymentAccountSelected(BankCardInfoWrapper wrapper) {
        String inputValue = inputView.getInputText();
        mPresenter.setSelectedChannel(wrapper.bankCardInfo);
        mPresenter.onAmountInputChange(inputValue);
        mPresenter.queryMarkRates(inputValue);
        if (mChannelListFragment != null && mChannelListFragment.isVisible()) {
            mChannelListFragment.closeSelf();
        }
        mPresenter.checkNextEnable(inputValue, investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
    }

    /**
     * Keeps the presenter's account list in step with changes made inside the payment panel.
     */
    @Override
    public void onPaymentAccountChanged(PaymentAccountResponse paymentAccountResponse) {
        mPresenter.setPaymentAccountResponse(paymentAccountResponse);
    }

    /**
     * Opens the period wheel only when the presenter has periods. The current period is
     * preselected, and a pick is stored and re-validated.
     */
    @OnClick(R.id.invest_period_layout)
    public void onInvestPeriod(View view) {
        if (!ListUtils.isEmpty(mPresenter.getPeriodList())) {
            InvestDateOptionPicker picker = new InvestDateOptionPicker(mParent, mPresenter.getPeriodList(), new WheelDataStringConverter<InvestDate>() {
                @Override
                public String convert(InvestDate item) {
                    return item.text;
                }
            });
            picker.setCanceledOnTouchOutside(true);
            picker.setTopPadding(ViewCalculateUtils.getInstance().dip2px(mParent, 10));
            picker.setSelectedItem(mPresenter.getSelectedPeriod());
            picker.setOnOptionPickListener(new InvestDateOptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, InvestDate item) {
                    mPresenter.setSelectedPeriod(item);
                    mPresenter.checkNextEnable(inputView.getInputText(), investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
                }
            });
            picker.show();
        }
    }

    /**
     * Unlike the period picker, this one is gated on a selected date existing rather than on the
     * list being non-empty.
     */
    @OnClick(R.id.invest_date_layout)
    public void onInvestDate(View view) {
        if (mPresenter.getSelectedDate() != null) {
            InvestDateOptionPicker picker = new InvestDateOptionPicker(mParent, mPresenter.getDateList(), new WheelDataStringConverter<InvestDate>() {
                @Override
                public String convert(InvestDate item) {
                    return item.text;
                }
            });
            picker.setCanceledOnTouchOutside(true);
            picker.setTopPadding(ViewCalculateUtils.getInstance().dip2px(mParent, 10));
            picker.setSelectedItem(mPresenter.getSelectedDate());
            picker.setOnOptionPickListener(new InvestDateOptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, InvestDate item) {
                    mPresenter.setSelectedDate(item);
                    mPresenter.checkNextEnable(inputView.getInputText(), investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
                }
            });
            picker.show();
        }
    }
    
    /**
     * Does nothing without earnings info. Otherwise the chooser gets the max, min and default
     * yield ratios, and the value the user confirms is stored in the presenter before
     * re-validation.
     */
    @OnClick(R.id.profit_rate_layout)
    public void onProfitRate(View view){
        if(mPresenter.getEarningsInvestInfo()!=null){
            stopProfitRateChooseFragment = StopProfitRateChooseFragment.newInstance(mPresenter.getEarningsInvestInfo().getYieldRatioMax(),mPresenter.getEarningsInvestInfo().getYieldRatioMin(),mPresenter.getEarningsInvestInfo().getYieldRatioDefault());
            stopProfitRateChooseFragment.setOnClickFinishListener(new StopProfitRateChooseFragment.OnClickFinishListener() {
                @Override
                public void onClickFinish(String mStopProfit) {
                    mPresenter.setProfitRate(mStopProfit);
                    String inputValue = inputView.getInputText();
                    mPresenter.checkNextEnable(inputValue, investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
                }
            });
            // Shown through the activity's fragment manager rather than the child manager used by
            // the other panels.
            stopProfitRateChooseFragment.show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Flips consent, swaps the checkbox icon to match, and re-runs the next-step check.
     */
    @OnClick(R.id.contract_iv)
    public void onContract(View view) {
        mContractChecked = !mContractChecked;
        contractIv.setImageResource(mContractChecked ? R.drawable.icon_check_square_checked : R.drawable.icon_check_square_unchecked);
        mPresenter.checkNextEnable(inputView.getInputText(), investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
    }


    /**
     * Logs the analytics events, then validates in order: a channel exists, the channel is not
     * marked unavailable with "0", an amount is entered, a period and date are chosen, and consent
     * is given. The first failure shows its toast and stops.
     */
    @OnClick(R.id.next_step_btn)
    public void onNextStep(View view) {
        //用户行为分析
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_fund_till_next");
        //友盟事件统计
        UmengEventUtils.getInstance().onEvent(getActivity(), "Fund_purchase_Amount_next");
        //友盟统计
        UmengEventUtils.getInstance().onEvent(getActivity(), "btn_till_confirm_next");
        String inputValue = inputView.getInputText();
        // Without a payment account response nothing at all happens on tap, not even a toast.
        if (mPresenter.getPaymentAccountResponse() != null) {
            if (mPresenter.getSelectedChannel() == null) {
                //没有可支付的渠道
                ToastUtil.showMsg(getString(R.string.please_add_bank_card_first));
            } else if (mPresenter.getSelectedChannel() != null && "0".equals(mPresenter.getSelectedChannel().getIsAvailable())) {
                //不可用卡
                ToastUtil.showMsg(getString(R.string.payment_account_not_available));
            }  else if (TextUtils.isEmpty(inputValue)){
                ToastUtil.showMsg(getString(R.string.please_input_invest_amount));
            }else if (mPresenter.getSelectedPeriod() == null || mPresenter.getSelectedDate() == null) {
                ToastUtil.showMsg(getString(R.string.please_choose_invest_period));
            } else if (!mContractChecked) {
                ToastUtil.showMsg(R.string.please_check_contract);
            } else {
                // An edit that leaves the amount and nickname unchanged against the original plan,
                // as judged by isPlanChanged, is refused with a toast instead of opening the
                // password step.
                String investNickName = investNickNameTv.getText().toString();
                if(!mPresenter.isPlanChanged(mInvestPlanResult, inputValue, investNickName)){
                    ToastUtil.showMsg(R.string.plan_not_change);
                }else{
                    showPswFragment();
                }
            }
        }
    }

    /**
     * Only one panel is kept: a showing one is dismissed and dropped before a new one is built.
     * Focus and keyboard are cleared so the keyboard does not cover the panel.
     */
    private void showChannelListPanel() {
        if (mChannelListFragment != null && mChannelListFragment.isShowing()) {
            mChannelListFragment.dismissAllowingStateLoss();
            mChannelListFragment = null;
        }
        inputView.getEditText().clearFocus();
        KeyBoardUtils.getInstance().hideSoftKeyBoard(getActivity(), inputView);
        ThBuyPaymentAccountFragment.Params params = new ThBuyPaymentAccountFragment.Params();
        params.paymentAccountResponse = mPresenter.getPaymentAccountResponse();
        params.selectAccount = mPresenter.getSelectedChannel();
        //目标基金代码
        params.productCode = mFundCode;
        //业务类型
        params.businessCode = "39";
        //购买方式
        params.buyWay = mInvestPlanResult == null ? "2" : "1";
        //输入的金额
        params.amountInput = inputView.getInputText();
        mChannelListFragment = ThBuyPaymentAccountFragment.newInstance(params);
        mChannelListFragment.setOnPaymentAccountSelectedListener(this);
        // This fragment is the selection listener, so picks come back through
        // onPaymentAccountSelected.
        mChannelListFragment.show(getChildFragmentManager());
    }

    /**
     * Expects a selected channel, period, date and earnings info, since each is dereferenced here.
     * onNextStep checks the first three before calling.
     */
    private void showPswFragment() {
        inputView.getEditText().clearFocus();
        InvestPlanParams params = new InvestPlanParams();
        params.fundCode = mFundCode;
        params.channel = mPresenter.getSelectedChannel();
        params.channelName = BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(params.channel);
        params.investAmount = inputView.getInputText();
        params.investPeriodValue = mPresenter.getSelectedPeriod().value;
        params.investDateValue = mPresenter.getSelectedDate().value;
        // "A" is sent for a new plan and "M" with the plan's number for an edited one; a new plan
        // sends an empty plan number.
        params.action = mInvestPlanResult == null ? "A" : "M";
        params.buyPlanNo = mInvestPlanResult == null ? "" : mInvestPlanResult.getBuyPlanNo();
        params.planName = investNickNameTv.getText().toString();
        params.businessKind = mPresenter.getSelectedChannel().businessKind;
        params.productCode = "20002001";
        params.targetProfitRate = mPresenter.getEarningsInvestInfo().getYieldRatioDefault();
        InvestPlanTradePswFragment pswFragment = InvestPlanTradePswFragment.newInstance(params);
        pswFragment.show(getChildFragmentManager());
    }

    /**
     * Unregisters to match the registration in initExtraData, so that events no longer reach a
     * fragment whose view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread; only ids 1024 and 1036 trigger a channel refresh, and all
     * other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (event.id == 1024
                || event.id == 1036) {
            updateBankCardChannel();
        }
    }

    /**
     * Refreshes only when hosted by DirectedInvestPlanActivity. On success the new account
     * response replaces the presenter's; on failure the old one stays.
     */
    private void updateBankCardChannel() {
        if (getActivity() instanceof DirectedInvestPlanActivity) {
            DirectedInvestPlanActivity activity = (DirectedInvestPlanActivity) getActivity();
            activity.refreshChannel(new DirectedInvestContract.OnQueryPaymentChannel() {
                @Override
                public void onSucceed(PaymentAccountResponse paymentAccountResponse) {
                    mPresenter.setPaymentAccountResponse(paymentAccountResponse);
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }
}
