/*
 * Runs the screen that creates or edits a smart periodic investment plan. The fragment reads the
 * fund code, any existing plan, fund info, payment accounts and earnings info from its arguments.
 * initViewData hands these to an InvestPlanPresenter, which fills the fields back through the View
 * callbacks, so initExtraData must populate them first. Each amount edit passes through the
 * presenter's decimal trimming and then showMarkRate, which sets inputValueGreaterMin; that flag
 * gates the next-step button and the final checks. Account choice goes through a bottom panel, and
 * confirmation opens a trade-password fragment built from the presenter's selections. Bank-card
 * EventBus events refresh the payment accounts through the host activity.
 */
package com.miratia.client.trade.periodinvest;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.invest.InvestDate;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.channel.ThBuyPaymentAccountFragment;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPaymentAccountSelectedListener;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.password.model.InvestPlanParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.InvestPlanTradePswFragment;
import com.miratia.client.thcommonui.api.picker.picker.InvestDateOptionPicker;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thcommonui.api.wheelview.WheelDataStringConverter;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.app.R2;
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
 * 智能定投投资计划界面
 */
public class SmartDirectInvestPlanFragment extends BaseInvestPlanFragment
    implements InvestPlanContract.View, OnPaymentAccountSelectedListener {

  /**
   * Argument keys shared by newInstance, which writes them, and initExtraData, which reads them
   * back.
   */
  public static String EXTRA_FUND_CODE_KEY = "fundCode";
  public static String EXTRA_INVEST_PLAN_RESULT_KEY = "invest_plan_result";
  public static String EXTRA_FUND_INFO_KEY = "fund_info";
  public static String EXTRA_PAYMENT_ACCOUNT_RESPONSE_KEY = "payment_account_response";
  public static String EXTRA_EARNINGS_INVEST_INFO_KEY = "earnings_invest_info";
  @BindView(R2.id.buy_amount_radio_describe) MiratiaTextView buyAmountRadioDescribeView;
  @BindView(R2.id.scrollview) ScrollView scrollView;
  @BindView(R2.id.invest_nick_name) MiratiaEditText investNickNameTv;
  @BindView(R2.id.fund_pay_info_input) BuyAmountInputView inputView;
  @BindView(R2.id.pay_channel_layout) PayChannelItemView payChannelView;
  @BindView(R2.id.fund_limit_info_tv) MiratiaTextView fundLimitTv;
  @BindView(R2.id.invest_period_content_tv) MiratiaTextView investPeriodTv;
  @BindView(R2.id.invest_date_content_value_tv) MiratiaTextView investDateTv;
  @BindView(R2.id.next_invest_time_tv) MiratiaTextView nextInvestDateTipTv;
  @BindString(R2.string.next_invest_time_str) String nextInvestTimeStr;
  @BindView(R2.id.next_step_btn) MiratiaButton nextStepBtn;
  @BindView(R2.id.contract_iv) ImageView contractIv;
  @BindView(R2.id.contract_tv) MiratiaTextView contractTv;
  @BindView(R2.id.discribtion_radio_button) MiratiaTextView discribtionRadioButton;

  @BindString(R2.string.invest_contract_string) String mAgreeString;
  @BindString(R2.string.invest_contract_name) String mInvestContract;
  @BindString(R2.string.highrisk_fund_agreenment_name) String mHighRiskAgreement;
  @BindString(R2.string.not_american_contract_name) String mNotAmericanAgreement;
  @BindString(R2.string.hongkong_contract_name) String mHongKongAgreement;
  @ColorInt @BindColor(R2.color.blue_3286ff) int blueColor;
  @ColorInt @BindColor(R2.color.text_color_666666) int grayColor;
  @ColorInt @BindColor(R2.color.red_d0021b) int redColor;

  private String mFundCode;
  private InvestPlanResult mInvestPlanResult;
  private FundInfo fundInfo;
  private PaymentAccountResponse paymentAccountResponse;
  private EarningsInvestInfo earningsInvestInfo;
  /**
   * Created on the first panel open and reused afterwards, so later opens only show the existing
   * instance again.
   */
  private ThBuyPaymentAccountFragment mChannelListFragment;

  /**
   * Flipped by the checkbox icon and starts false, so the user must tick the agreement before
   * onNextStep proceeds.
   */
  private boolean mContractChecked;
  private InvestPlanPresenter mPresenter;
  /**
   * True only when the last showMarkRate run found a non-zero amount not below the fixed minimum;
   * an amount equal to the minimum counts as passing. It is ANDed into both the button's enabled
   * state and its background.
   */
  private boolean inputValueGreaterMin = false;

  /**
   * Packs all inputs into the argument bundle; any may be null, and a null investPlanResult makes
   * the screen create a new plan instead of modifying one.
   */
  public static SmartDirectInvestPlanFragment newInstance(String fundCode,
      InvestPlanResult investPlanResult, FundInfo fundInfo,
      PaymentAccountResponse paymentAccountResponse, EarningsInvestInfo earningsInvestInfo) {
    SmartDirectInvestPlanFragment fragment = new SmartDirectInvestPlanFragment();
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_FUND_CODE_KEY, fundCode);
    bundle.putSerializable(EXTRA_INVEST_PLAN_RESULT_KEY, investPlanResult);
    bundle.putSerializable(EXTRA_FUND_INFO_KEY, fundInfo);
    bundle.putSerializable(EXTRA_PAYMENT_ACCOUNT_RESPONSE_KEY, paymentAccountResponse);
    bundle.putSerializable(EXTRA_EARNINGS_INVEST_INFO_KEY, earningsInvestInfo);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Registers for EventBus events before reading arguments; the inputView only receives the fund
   * code when arguments exist.
   */
  @Override protected void initExtraData() {
    super.initExtraData();
    EventBusUtils.register(this);
    Bundle bundle = getArguments();
    if (bundle != null) {
      mFundCode = bundle.getString(EXTRA_FUND_CODE_KEY);
      mInvestPlanResult = (InvestPlanResult) bundle.getSerializable(EXTRA_INVEST_PLAN_RESULT_KEY);
      fundInfo = (FundInfo) bundle.getSerializable(EXTRA_FUND_INFO_KEY);
      paymentAccountResponse =
          (PaymentAccountResponse) bundle.getSerializable(EXTRA_PAYMENT_ACCOUNT_RESPONSE_KEY);
      earningsInvestInfo =
          (EarningsInvestInfo) bundle.getSerializable(EXTRA_EARNINGS_INVEST_INFO_KEY);
      inputView.setFundCode(mFundCode);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_smart_invest_plan;
  }

  @Override protected void initViews() {
    // Tapping anywhere in the scroll area drops focus from the amount field and hides the
    // keyboard; returning false lets the ScrollView still scroll.
    scrollView.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        inputView.getEditText().clearFocus();
        KeyBoardUtils.getInstance().hideSoftKeyBoard(mParent, scrollView);
        return false;
      }
    });
    initInputView();

    /**
     * 点击支付渠道（切换银行卡）
     */
    payChannelView.setOnChangeBankChannelClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        showChannelListPanel();
        UserEventAnalysis.onCommenEvent(mParent, "click", "clk_fund_till_change");
      }
    });
    // Enlarges the tap area of the checkbox on all sides and of the contract text only above and
    // below, so small targets are easier to hit.
    ViewCalculateUtils.getInstance().increaseTouchDelegate(contractIv, 10);
    ViewCalculateUtils.getInstance().increaseTouchDelegate(contractTv, 0, 10, 0, 10);
  }

  @Override protected void initViewData() {
    super.initViewData();
    // The presenter needs the argument fields, so it is built here rather than earlier; the same
    // product code literal is sent again in showPswFragment.
    mPresenter =
        new InvestPlanPresenter(this, mFundCode, "20000003", mInvestPlanResult, fundInfo,
            paymentAccountResponse, earningsInvestInfo);

    // A blank fixed minimum becomes "0", so the minimum check in showMarkRate compares against
    // zero and any positive amount passes.
    if (earningsInvestInfo != null && StringUtils.isEmpty(earningsInvestInfo.getFixedMin())) {
      earningsInvestInfo.setFixedMin("0");
    }

    // When editing an existing plan, the fund code is taken from the plan and account switching is
    // hidden. The profit range and button state are then computed from the stored amount before
    // the user types anything.
    if (!StringUtils.isEmpty(mFundCode) || mInvestPlanResult != null) {
      if (mInvestPlanResult != null) {
        mFundCode = mInvestPlanResult.getFundCode();
        hideChangeChannelButton();
      }

      if (mInvestPlanResult != null) {
        showMarkRate(earningsInvestInfo, MathUtils.getDecimalString(mInvestPlanResult.getInvestAmount()));
      }
    }
  }

  private void initInputView() {
    inputView.setLabel(getString(R.string.base_amount));
    // Tapping the input widget moves focus to it; returning false keeps the default touch
    // handling.
    inputView.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        inputView.requestFocus();
        return false;
      }
    });

    // Gaining focus shows the cursor and the soft keyboard; losing focus only hides the cursor.
    inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          inputView.getEditText().setCursorVisible(true);
          KeyBoardUtils.getInstance().showSoftKeyBoard(mParent);
        } else {
          inputView.getEditText().setCursorVisible(false);
        }
      }
    });
    inputView.getEditText().addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence cs, int start, int before, int count) {
      }

      // mPresenter is null until initViewData, so early text events are ignored. keepTowDecimal
      // may edit the Editable, so the text is read again afterwards and the mark rate and button
      // check see the trimmed value.
      @Override public void afterTextChanged(Editable editable) {
        if (mPresenter == null) {
          return;
        }

        mPresenter.keepTowDecimal(editable);
        String input = inputView.getInputText();
        onAmountInputChange(input);
        mPresenter.checkNextEnable(inputView.getInputText(), investNickNameTv.getText().toString(),
            nextStepBtn.isClickable(), mContractChecked);
      }
    });
  }

  /**
   * A non-empty amount recomputes the profit range; an empty one goes to hideMarkRate, which
   * re-runs showMarkRate on the current text.
   */
  public void onAmountInputChange(String input) {
    if (mPresenter == null) {
      return;
    }

    if (!StringUtils.isEmpty(input) && earningsInvestInfo != null) {
      showMarkRate(earningsInvestInfo, input);
    } else {
      hideMarkRate();
    }
  }

  @Override public void setInvestName(String investName) {
    investNickNameTv.setText(investName);
  }

  /**
   * An empty limit hides the line entirely instead of showing blank text.
   */
  @Override public void setFundLimit(String fundLimit) {
    if (StringUtils.isEmpty(fundLimit)) {
      fundLimitTv.setVisibility(View.GONE);
    } else {
      fundLimitTv.setVisibility(View.VISIBLE);
      fundLimitTv.setText(fundLimit);
    }
  }

  @Override public void setDefaultChannel(BankCardInfo defaultPayChannel) {
    payChannelView.bindPaymentAccount(defaultPayChannel);
  }

  @Override public void hideChangeChannelButton() {
    payChannelView.hideChangeAccount();
  }

  @Override public void showAddChannelView() {
    payChannelView.showAddBankCard();
  }

  @Override public void hideAddChannelView() {
    payChannelView.hideAddBankCard();
  }

  @Override public void showMarkRate(List<MarkRate> markRateList, String inputValue) {

  }
  /**
   * Decides the amount hint and the button state. A zero amount or missing info hides the hint and
   * disables the button. An amount below the fixed minimum shows a red alert, for example fixedMin
   * 100 with input 50. Otherwise the flag is set and a profit range amount times regionMin to
   * amount times regionMax is shown. For example, 1000 with bounds 0.05 and 0.12 gives the
   * products 50 and 120, formatted by MathUtils.getDecimalString.
   */
  public void showMarkRate(EarningsInvestInfo mEarningsInvestInfo, String inputValue) {
    float regionBaseValue = DataConvertUtils.stringToFloat(inputValue);
    if (mEarningsInvestInfo == null || MathUtils.isEqualTo(regionBaseValue, 0.0)) {
      inputView.hideMarkRate();
      inputValueGreaterMin = false;
      setNextStepEnable(false);
    } else {
      String fixedMin = mEarningsInvestInfo.getFixedMin();
      float fixedMinValue = DataConvertUtils.stringToFloat(fixedMin);
      // The alert text embeds the raw fixedMin string and is coloured red over its full length.
      if (MathUtils.isGreaterThan(fixedMinValue, regionBaseValue)) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(
            getString(R.string.smart_minx_fix_amount, mEarningsInvestInfo.getFixedMin()));
        ssb.setSpan(new ForegroundColorSpan(redColor), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputView.showInputAlert(ssb);
        inputValueGreaterMin = false;
        setNextStepEnable(false);
      } else {
        // The flag must be set before setNextStepEnable, because that method ANDs its argument
        // with it.
        inputValueGreaterMin =true;
        String regionMin = mEarningsInvestInfo.getStrategyInvestRegionMin();
        String regionMax = mEarningsInvestInfo.getStrategyInvestRegionMax();
        // Without both region bounds there is no range to show, but the amount is still valid, so
        // the button is enabled.
        if (StringUtils.isEmpty(regionMin) || StringUtils.isEmpty(regionMax)) {
          inputView.hideMarkRate();
          setNextStepEnable(true);
        } else {
          float regionMinValue = DataConvertUtils.stringToFloat(regionMin);
          float regionMaxValue = DataConvertUtils.stringToFloat(regionMax);
          // If any factor is zero, the range is hidden and the button state is left as it was.
          if (MathUtils.isEqualTo(regionBaseValue, 0.0) || MathUtils.isEqualTo(regionMinValue, 0.0)
              || MathUtils.isEqualTo(regionMaxValue, 0.0)) {
            inputView.hideMarkRate();
          } else {
            String label = getString(R.string.smart_profit_amount);
            SpannableStringBuilder ssb = new SpannableStringBuilder(label);
            ssb.append(" ");
            ssb.append(MathUtils.getDecimalString(regionBaseValue * regionMinValue));
            ssb.append("～");
            ssb.append(MathUtils.getDecimalString(regionBaseValue * regionMaxValue));
            ssb.append(getString(R.string.yuan));
            // The red span starts at the end of the label, so the space, both amounts, the
            // separator and the unit are red while the label keeps its default colour.
            ssb.setSpan(new ForegroundColorSpan(redColor), label.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputView.showMarkRate(ssb);
            setNextStepEnable(true);
          }
        }
      }
    }
  }

  /**
   * Recomputes from the current text instead of hiding outright, so a valid amount keeps its hint.
   */
  @Override public void hideMarkRate() {
    showMarkRate(earningsInvestInfo, inputView.getInputText());
  }

  @Override public void setBuyAmountInputView(String amount) {
    inputView.setInputText(amount);
  }

  @Override public void showInputAlert(String info) {
    // Passing the same string as both the full text and the coloured part makes the whole alert
    // red.
    inputView.showInputAlert(TextStyleConvertUtils.buildPartColorSpanText(info, info, redColor));
  }

  @Override public void hideInputAlert() {
    inputView.hideInputAlert();
  }

  /**
   * A non-empty fixed minimum from the earnings info replaces the presenter's value in the hint
   * and is formatted to two decimals.
   */
  @Override public void showMinBuyAmount(String decimalMinBuyAmount) {
	String minAmountLimit = decimalMinBuyAmount;
	if (earningsInvestInfo != null) {
	  String fixedMin = earningsInvestInfo.getFixedMin();
	  if (!StringUtils.isEmpty(fixedMin)) {
		minAmountLimit = MathUtils.getDecimalString(fixedMin, 2);
	  }
	}
	inputView.getEditText().setHint(String.format(getString(R.string.smart_min_invest_amount), minAmountLimit));
  }

  @Override public void setInvestPeriod(String period) {
    investPeriodTv.setText(period);
  }

  @Override public void setInvestDate(String date) {
    investDateTv.setText(date);
  }

  /**
   * 下次定投时间
   * @param date
   */
  @Override public void setNextInvestDate(String date) {
    // The colour is reset to gray on every call; an empty date shows the placeholder value, and
    // otherwise only the date part is red.
    nextInvestDateTipTv.setTextColor(grayColor);
    if (StringUtils.isEmpty(date)) {
      nextInvestDateTipTv.setText(
          String.format(nextInvestTimeStr, getString(R.string.default_null_value)));
    } else {
      nextInvestDateTipTv.setText(
          TextStyleConvertUtils.buildPartColorSpanText(String.format(nextInvestTimeStr, date), date,
              redColor));
    }
  }

  @Override public void setProfitRate(String remark, String rate) {
  }

  /**
   * Builds the ordered agreement list: the investment contract always, two extra agreements for
   * one specific fund code, and the high-risk agreement when riskLevel is "5". Clicks are routed
   * by comparing the clicked text with each name, so the bound name strings must stay distinct for
   * every link to open its own page.
   */
  @Override public void setContractView(String fundCode, String riskLevel) {
    List<String> agreementList = new ArrayList<>();
    agreementList.add(mInvestContract);
    if ("968006".equals(fundCode)) {
      agreementList.add(mNotAmericanAgreement);
      agreementList.add(mHongKongAgreement);
    }
    if ("5".equals(riskLevel)) {
      agreementList.add(mHighRiskAgreement);
    }
    StringUtils.buildClickedSpanText(contractTv, mAgreeString, blueColor,
        new StringUtils.ClickableSpanListener() {
          @Override public void onSpanClicked(int position, String clickedText) {
            if (mInvestContract.equals(clickedText)) {
              H5AndNativeSkipManager.getInstance()
                  .openNormalH5Page(mParent.getActivityApplication(),
                      SLBUrl.PERIOD_INVEST_AGREEMENT);
            } else if (mHighRiskAgreement.equals(clickedText)) {
              H5AndNativeSkipManager.getInstance()
                  .openNormalH5Page(mParent.getActivityApplication(),
                      SLBUrl.HIGHRISK_FUND_AGREENMENT_URL);
            } else if (mNotAmericanAgreement.equals(clickedText)) {
              H5AndNativeSkipManager.getInstance()
                  .openNormalH5Page(mParent.getActivityApplication(), SLBUrl.NOT_AMERICAN_TAX_URL);
            } else if (mHongKongAgreement.equals(clickedText)) {
              H5AndNativeSkipManager.getInstance()
                  .openNormalH5Page(mParent.getActivityApplication(),SLBUrl.HONGKONG_FUND_AGREENMENT_URL);
            }
          }
        }, agreementList);
  }

  @Override public void setNextStepEnable(boolean enable) {
    // The button is enabled only when the caller allows it and the amount has passed the minimum
    // check. The presenter is then asked to re-evaluate with the current amount, name and contract
    // state.
    nextStepBtn.setEnabled(enable&&inputValueGreaterMin);
    if (mPresenter != null) {
      mPresenter.checkNextEnable(inputView.getInputText(),
          investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
    }
  }

  @Override public void setNextStepBackground(boolean enable) {
    // Uses the same AND as setNextStepEnable, so the colour matches the enabled state.
    nextStepBtn.setBackgroundResource(
        enable&&inputValueGreaterMin ? R.color.primary_blue : R.color.btn_disable);
  }

  @OnClick(R2.id.discribtion_radio_button) public void onClickDiscribtionRadioButton() {
    UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_intelligent_charge");
    H5AndNativeSkipManager.getInstance()
		.openNormalH5Page(mParent.getActivityApplication(), SLBUrl.SMARTDIRECTINVEST_RATE_INTRO_URL);
  }

  /**
   * Drops focus and hides the keyboard before the panel opens. buyWay is "2" with no existing plan
   * and "1" when modifying, and the amount typed so far is passed along. The isShowing check
   * prevents adding the same panel twice.
   */
  private void showChannelListPanel() {
    inputView.getEditText().clearFocus();
    KeyBoardUtils.getInstance().hideSoftKeyBoard(getActivity(), inputView);
    ThBuyPaymentAccountFragment.Params params = new ThBuyPaymentAccountFragment.Params();
    params.paymentAccountResponse = mPresenter.getPaymentAccountResponse();
    params.selectAccount = mPresenter.getSelectedChannel();
    params.productCode = mFundCode;
    params.businessCode = "39";
    params.buyWay = mInvestPlanResult == null ? "2" : "1";
    params.amountInput = inputView.getInputText();

    if (mChannelListFragment == null) {
      mChannelListFragment = ThBuyPaymentAccountFragment.newInstance(params);
      mChannelListFragment.setOnPaymentAccountSelectedListener(this);
    }
    if (!mChannelListFragment.isShowing()) {
      mChannelListFragment.show(getChildFragmentManager());
    }
  }

  /**
   * The new channel is stored before the amount check and the mark-rate query, so both run against
   * the chosen account. The panel closes only if it is visible, and the button state is
   * re-evaluated last.
   */
  @Override public void onPaymentAccountSelected(BankCardInfoWrapper bankCardInfoWrapper) {
    String inputValue = inputView.getInputText();
    mPresenter.setSelectedChannel(bankCardInfoWrapper.bankCardInfo);
    mPresenter.onAmountInputChange(inputValue);
    mPresenter.queryMarkRates(inputValue);
    if (mChannelListFragment != null && mChannelListFragment.isVisible()) {
      mChannelListFragment.closeSelf();
    }
    mPresenter.checkNextEnable(inputValue, investNickNameTv.getText().toString(),
        nextStepBtn.isClickable(), mContractChecked);
  }

  /**
   * Toggles the agreement flag, swaps the checkbox icon to match, and lets the presenter
   * re-evaluate the button.
   */
  @OnClick(R2.id.contract_iv) public void onContract(View view) {
    mContractChecked = !mContractChecked;
    contractIv.setImageResource(
        mContractChecked ? R.drawable.icon_check_square_checked : R.drawable.icon_check_square_unchecked);
    mPresenter.checkNextEnable(inputView.getInputText(), investNickNameTv.getText().toString(),
        nextStepBtn.isClickable(), mContractChecked);
  }

  @OnClick(R2.id.invest_period_rl) public void onInvestPeriod(View view) {
    // The period picker opens only when the presenter has periods; each wheel row shows the item's
    // text, and picking stores the choice and re-checks the button.
    if (!ListUtils.isEmpty(mPresenter.getPeriodList())) {
      InvestDateOptionPicker picker =
          new InvestDateOptionPicker(mParent, mPresenter.getPeriodList(),
              new WheelDataStringConverter<InvestDate>() {
                @Override public String convert(InvestDate item) {
                  return item.text;
                }
              });
      picker.setCanceledOnTouchOutside(true);
      picker.setTopPadding(ViewCalculateUtils.getInstance().dip2px(mParent, 10.0F));
      picker.setSelectedItem(mPresenter.getSelectedPeriod());
      picker.setOnOptionPickListener(new InvestDateOptionPicker.OnOptionPickListener() {
        @Override public void onOptionPicked(int index, InvestDate item) {
          mPresenter.setSelectedPeriod(item);
          mPresenter.checkNextEnable(inputView.getInputText(),
              investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
        }
      });
      picker.show();
    }
  }

  @OnClick(R2.id.invest_date_rl) public void onInvestDate(View view) {
    // Unlike the period picker, this one is gated on an existing selected date rather than on a
    // non-empty list.
    if (mPresenter.getSelectedDate() != null) {
      InvestDateOptionPicker picker =
          new InvestDateOptionPicker(mParent, mPresenter.getDateList(),
              new WheelDataStringConverter<InvestDate>() {
                @Override public String convert(InvestDate item) {
                  return item.text;
                }
              });
      picker.setCanceledOnTouchOutside(true);
      picker.setTopPadding(ViewCalculateUtils.getInstance().dip2px(mParent, 10.0F));
      picker.setSelectedItem(mPresenter.getSelectedDate());
      picker.setOnOptionPickListener(new InvestDateOptionPicker.OnOptionPickListener() {
        @Override public void onOptionPicked(int index, InvestDate item) {
          mPresenter.setSelectedDate(item);
          mPresenter.checkNextEnable(inputView.getInputText(),
              investNickNameTv.getText().toString(), nextStepBtn.isClickable(), mContractChecked);
        }
      });
      picker.show();
    }
  }

  @OnClick(R2.id.next_step_btn) public void onNextStep(View view) {
    UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_intelligent_next");
    // Validation runs in a fixed order and stops at the first failure with a toast: no channel, a
    // channel whose isAvailable is "0", an empty amount, an amount below the minimum, a missing
    // period or date, an unticked contract, or an unchanged plan. Only if every check passes does
    // the password step open. With no payment account response, the tap only logs the analytics
    // event.
    if (mPresenter.getPaymentAccountResponse() != null) {
      if (mPresenter.getSelectedChannel() == null) {
        ToastUtil.showMsg(getString(R.string.please_add_bank_card_first));
      }else if (mPresenter.getSelectedChannel()!=null&&"0".equals(mPresenter.getSelectedChannel().getIsAvailable())) {
        ToastUtil.showMsg(getString(R.string.payment_account_not_available));
      }
      else if (TextUtils.isEmpty(inputView.getInputText())) {
        ToastUtil.showMsg(getString(R.string.please_input_invest_amount));
      }
      else if(!inputValueGreaterMin) {
        ToastUtil.showMsg(getString(R.string.smart_profit_amount_not_greater_Min));
      }
      else {
        boolean noSelectPeriod =
            (mPresenter.getSelectedPeriod() == null || mPresenter.getSelectedDate() == null);
        if (noSelectPeriod) {
          ToastUtil.showMsg(getString(R.string.please_choose_invest_period));
        } else {
          if (!mContractChecked) {
            ToastUtil.showMsg(R.string.please_check_contract);
            return;
          }
          String inputValue = inputView.getInputText();
          String investNickName = investNickNameTv.getText().toString();
          // The presenter compares the amount and name against the existing plan, and a false
          // result blocks submission.
          boolean change = mPresenter.isPlanChanged(mInvestPlanResult, inputValue, investNickName);
          if (!change) {
            ToastUtil.showMsg(R.string.plan_not_change);
            return;
          }
          showPswFragment();
        }
      }
    }
  }

  /**
   * Relies on onNextStep having confirmed that the channel, period and date are non-null, since
   * each is dereferenced here. action is "A" with a buyPlanNo of "" for a new plan, and "M" with
   * the plan's number when modifying. The target profit rate comes from the presenter's earnings
   * info default yield.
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
    params.action = mInvestPlanResult == null ? "A" : "M";
    params.buyPlanNo = mInvestPlanResult == null ? "" : mInvestPlanResult.getBuyPlanNo();
    params.planName = investNickNameTv.getText().toString();
    params.businessKind = mPresenter.getSelectedChannel().businessKind;
    params.productCode = "20000003";
    params.targetProfitRate = mPresenter.getEarningsInvestInfo().getYieldRatioDefault();
    InvestPlanTradePswFragment pswFragment = InvestPlanTradePswFragment.newInstance(params);
    pswFragment.show(getChildFragmentManager());
  }

  /**
   * Pairs with the registration in initExtraData, so events stop arriving once the view is gone.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBusUtils.unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventBusUtils.CommonEvent event) {
    // Both event ids trigger the same payment-channel refresh.
    if (event.id == 1024) {
      updateBankCardChannel();
    } else if (event.id == 1036) {
      updateBankCardChannel();
    }
  }

  /**
   * Works only when the host is DirectedInvestPlanActivity. On success the presenter's payment
   * accounts are replaced; on failure nothing changes and the previous accounts stay in use.
   */
  private void updateBankCardChannel() {
    if (getActivity() instanceof DirectedInvestPlanActivity) {
      DirectedInvestPlanActivity activity = (DirectedInvestPlanActivity) getActivity();
      activity.refreshChannel(new DirectedInvestContract.OnQueryPaymentChannel() {
        @Override public void onSucceed(PaymentAccountResponse paymentAccountResponse) {
          mPresenter.setPaymentAccountResponse(paymentAccountResponse);
        }

        @Override public void onFailed() {
        }
      });
    }
  }

}
