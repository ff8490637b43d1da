/*
 * Runs a purchase screen for one portfolio. It takes a portfolio code from the launching intent
 * and asks PortfolioApplyPrePresenter for pre-trade info, then PortfolioBuyPresenter for payment
 * accounts. Results come back through the view callbacks those presenters call. Typing an amount,
 * toggling the contract checkbox and choosing a payment account each pass the current amount text
 * to portfolioBuyPresenter.onAmountInputChange, which drives hints, rates and next-step state. The
 * presenters' public fields (productCode, transPreInfo, paymentAccountResponse, selectedAccount)
 * are the state this activity and the presenters share. Next step checks that state and opens a
 * trade-password fragment built from it. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.miratia.client.trade.trade.ui;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.button.switchbutton.SwitchButton;
import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thcommonui.api.channel.PaymentAccountHost;
import com.miratia.client.thcommonui.api.channel.ThBuyPaymentAccountFragment;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPaymentAccountSelectedListener;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.password.model.ApplyInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.BuyInputTradePswFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.UmengEventUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.trade.contract.CommonBuyContract;
import com.miratia.client.trade.trade.contract.PortfolioApplyPreContract;
import com.miratia.client.trade.trade.presenter.PortfolioApplyPrePresenter;
import com.miratia.client.trade.trade.presenter.PortfolioBuyPresenter;
import com.miratia.client.trade.trade.widget.BuyAmountInputView;
import com.miratia.client.trade.trade.widget.PayChannelItemView;
import com.miratia.client.trade.trade.widget.TradeInfoExpandableView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener and host for the payment-account panel and the view contracts of both
 * presenters, so every presenter result lands in one of the methods below.
 */
public class SalaryPlusBuyActivity extends BaseTradeActivity implements OnPaymentAccountSelectedListener, CommonBuyContract.CommonBuyView, PortfolioApplyPreContract.View,
        PaymentAccountHost {

    @BindString(R.string.agreeString)
    String agreeString;

    @BindString(R.string.portfolio_contract)
    String portfolioContract;

    @BindString(R.string.portfolio_contract_full)
    String portfolioContractFull;

    @BindString(R.string.highRiskAgreeMent)
    String highRiskAgreeMent;

    @BindView(R.id.img_contract_check)
    ImageView contractCheck;

    @BindView(R.id.tv_contract_text)
    MiratiaTextView contractText;

    @BindView(R.id.payment_account)
    PayChannelItemView paymentAccount;

    @BindView(R.id.btn_switch)
    MiratiaSwitchButton btnSwitch;

    @BindView(R.id.amount_input)
    BuyAmountInputView mAmountInput;

    @BindView(R.id.tv_next_step)
    View mNextStep;

    @BindView(R.id.ll_contract_layout)
    View contractLayout;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.view_trade_info)
    TradeInfoExpandableView tradeInfoView;

    @BindView(R.id.dataOrNetError)
    MiratiaNoDataOrNetErrorView mNoDataOrNetErrorView;

    @BindColor(R.color.blue_1890FF)
    @ColorInt
    int blueColor;

    @BindColor(R.color.red_FF5353)
    @ColorInt
    int redColor;

    private PortfolioBuyPresenter portfolioBuyPresenter;
    private MiratiaLoadingDialog loadingDialog;

    private ThAlertDialogHelper buyTypeConfirmDialogHelper;
    /**
     * Kept so onPaymentAccountSelected can close the panel it opened; it is replaced each time
     * showChannelListPanel runs.
     */
    private ThBuyPaymentAccountFragment mChannelListFragment;

    /**
     * Starts unchecked, so next step shows a toast until the user taps the checkbox; only
     * onContractCheckClicked flips it.
     */
    private boolean mContractChecked = false;
    private PortfolioApplyPrePresenter applyPrePresenter;
    /**
     * Filled from the intent in initExtraData and read in initContractView, where the value "5"
     * adds a second agreement link.
     */
    private String fundRiskLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_plus_buy);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        EventBusUtils.register(this);
        // Both presenters are created before binding and loading because initExtraData writes
        // productCode into portfolioBuyPresenter and starts the query through applyPrePresenter.
        portfolioBuyPresenter = new PortfolioBuyPresenter(this);
        applyPrePresenter = new PortfolioApplyPrePresenter(this);
        loadingDialog = new MiratiaLoadingDialog(this, true);
        // Views must be bound before initViews, because every listener below is attached to a
        // bound field.
        ButterKnife.bind(this);
        initViews();
        // Must run before initViewData so fundRiskLevel is already set when the agreement spans
        // are built.
        initExtraData();
        initViewData();
        UserEventAnalysis.onCommenEvent(this,"openpage","page_fund_till");
    }

    @Override
    public void initViews() {
        super.initViews();

        mNoDataOrNetErrorView.setClickListener(new MiratiaNoDataOrNetErrorView.ViewItemClickListener() {
            @Override
            public void onViewClick() {
                // Retry reuses the code stored by initExtraData rather than reading the intent
                // again.
                loadData(portfolioBuyPresenter.productCode);
            }
        });

        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mAmountInput.getEditText().clearFocus();
                KeyBoardUtils.getInstance().hideSoftKeyBoard(SalaryPlusBuyActivity.this, mScrollView);
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
                // while any touch on it drops focus and hides the keyboard.
                return false;
            }
        });

        paymentAccount.setOnChangeBankChannelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChannelListPanel();
                UserEventAnalysis.onCommenEvent(SalaryPlusBuyActivity.this,"click","clk_fund_till_change");
            }
        });

        mAmountInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mAmountInput.requestFocus();
                // Only forces focus; returning false lets the input widget handle the touch
                // normally.
                return false;
            }
        });

        mAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus controls both the cursor and the keyboard, so the cursor only shows while
                // the keyboard is being requested.
                if (hasFocus) {
                    mAmountInput.getEditText().setCursorVisible(true);
                    KeyBoardUtils.getInstance().showSoftKeyBoard(SalaryPlusBuyActivity.this);
                } else {
                    mAmountInput.getEditText().setCursorVisible(false);
                }
            }
        });

        mAmountInput.getEditText().addTextChangedListener(mAmountInputTextWatcher);

        btnSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                UserEventAnalysis.onCommenEvent(SalaryPlusBuyActivity.this,"click","clk_gzb_buy_auto_transfer");
                // Only switching auto-transfer off shows the notice; switching it on only logs the
                // click.
                if (!isChecked) {
                    showCloseAutoTransformAlert();
                }
            }
        });

        // Colours the portfolioContract part of the full sentence in blue.
        contractText.setText(TextStyleConvertUtils.buildPartColorSpanText(portfolioContractFull, portfolioContract, blueColor));

        // Enlarges the touch areas of the small checkbox and the contract text so taps near them
        // still register.
        ViewCalculateUtils.getInstance().increaseTouchDelegate(contractCheck, 10);
        ViewCalculateUtils.getInstance().increaseTouchDelegate(contractText, 0, 10, 0, 10);
    }

    private void showCloseAutoTransformAlert() {
        ConfirmAlertDialogHelper instance = ConfirmAlertDialogHelper.getInstance(this, getString(R.string.close_auto_trans_alert),
                getString(R.string.know_it));
        instance.setShowButton(false, true);
        instance.show();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        final String portfolioCode = getIntent().getStringExtra("extra_key_portfolio_code");
        // With no code the screen closes and nothing is loaded.
        if (TextUtils.isEmpty(portfolioCode)) {
            finish();
        } else {
            fundRiskLevel = getIntent().getStringExtra("extra_key_fund_risk");
            portfolioBuyPresenter.productCode = portfolioCode;
            tradeInfoView.bindPortfolioCode(portfolioCode);
            mAmountInput.setFundCode(portfolioCode);
            mAmountInput.setIsPortfolio(true);
            loadData(portfolioCode);
        }
    }

    private void loadData(String portfolioCode) {
        // Account loading is chained after pre-trade info arrives: the TransPreInfo callback
        // stores it on portfolioBuyPresenter and only then lists payment accounts for business
        // code "22". The config callback only feeds the tax text.
        applyPrePresenter.queryApplyPre(portfolioCode, new PortfolioApplyPreContract.PortfolioApplyPreSubscriber() {
            @Override
            public void onSubscribe(TransPreInfo transPreInfo) {
                portfolioBuyPresenter.transPreInfo = transPreInfo;
                portfolioBuyPresenter.listPaymentAccount("22",  true);
            }

            @Override
            public void onSubscribe(TransactionConfigResp transactionConfigResp) {
                portfolioBuyPresenter.setTaxInfoText(transactionConfigResp);
            }
        });
    }

    @OnClick(R.id.img_contract_check)
    public void onContractCheckClicked() {
        mContractChecked = !mContractChecked;
        contractCheck.setImageResource(mContractChecked ? R.drawable.icon_check_square_checked : R.drawable.icon_check_square_unchecked);
        // Re-runs the amount check with the unchanged text so the next-step state reflects the new
        // checkbox value.
        portfolioBuyPresenter.onAmountInputChange(mAmountInput.getEditText().getText().toString());
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        initContractView();
    }

    private void initContractView() {
        final List<String> agreementList = new ArrayList<>();
        // List positions match the span indexes in onSpanClicked: 0 opens the portfolio service
        // page and 1 opens the high-risk agreement, which exists only when the risk level is "5".
        agreementList.add(portfolioContract);
        // 风险等级为 5 时追加高风险协议
        if ("5".equals(fundRiskLevel)) {
            agreementList.add(highRiskAgreeMent);
        }
        StringUtils.buildClickedSpanText(contractText, agreeString, blueColor, new StringUtils.ClickableSpanListener() {
            @Override
            public void onSpanClicked(int index, String text) {
                if (index == 0) {
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.PORTFOLIO_SERVICE_URL);
                } else if (index == 1) {
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.HIGHRISK_FUND_AGREENMENT_URL);
                }
            }
        }, agreementList);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.tv_next_step)
    public void onNextStepClicked() {
        UserEventAnalysis.onCommenEvent(this,"click","clk_fund_till_next");
        UmengEventUtils.getInstance().onEvent(this, "Fund_purchase_Amount_next");
        UmengEventUtils.getInstance().onEvent(this, "btn_till_confirm_next");
        // Before the account list has loaded, paymentAccountResponse is null and the tap does
        // nothing, not even a toast.
        if (portfolioBuyPresenter.paymentAccountResponse != null) {
            // Checks run in a fixed order and only the first failure is shown. Example: with
            // accounts loaded, amount "100" and the checkbox unchecked, only please_check_contract
            // appears.
            if (portfolioBuyPresenter.paymentAccountResponse.defaultPaymentAccount == null) {
                ToastUtil.showMsg(getString(R.string.please_add_bank_card_first));
            } else if (portfolioBuyPresenter.selectedAccount != null && "0".equals(portfolioBuyPresenter.selectedAccount.getIsAvailable())) {
                ToastUtil.showMsg(getString(R.string.payment_account_not_available));
            } else if (TextUtils.isEmpty(mAmountInput.getEditText().getText())) {
                ToastUtil.showMsg(getString(R.string.please_input_buy_amount));
            } else if (!mContractChecked) {
                ToastUtil.showMsg(R.string.please_check_contract);
            } else {
                showPswFragment();
            }
        }
    }

    private void showPswFragment() {
        // Dropping focus first keeps the amount keyboard from staying up under the password
        // fragment.
        mAmountInput.getEditText().clearFocus();
        ApplyInfoParams params = new ApplyInfoParams();
        // The target fund code comes from applyPrePresenter's copy of the pre-trade info, while
        // the other fields come from portfolioBuyPresenter.
        params.fundCode = applyPrePresenter.transPreInfo.targetFundCode;
        params.portfolioCode = portfolioBuyPresenter.productCode;
        params.channel = portfolioBuyPresenter.selectedAccount;
        params.channelName = BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(portfolioBuyPresenter.selectedAccount);
        params.buyAmount = mAmountInput.getEditText().getText().toString();
        // Maps the switch to the flag strings "1" for on and "0" for off.
        params.autoConvertGZB = btnSwitch.isChecked() ? "1" : "0";
        // Falls back to an empty business kind when no account has been selected.
        params.businessKind = portfolioBuyPresenter.selectedAccount != null ? portfolioBuyPresenter.selectedAccount.businessKind : "";
        BuyInputTradePswFragment mPswFragment = BuyInputTradePswFragment.newInstance(params);
        mPswFragment.show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event reaches the activity while it is being torn down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * 展示选择支付渠道面板
     */
    private void showChannelListPanel() {
        // Focus and keyboard are cleared first so the panel isn't covered by the keyboard.
        mAmountInput.getEditText().clearFocus();
        KeyBoardUtils.getInstance().hideSoftKeyBoard(this, mAmountInput);
        ThBuyPaymentAccountFragment.Params params = new ThBuyPaymentAccountFragment.Params();
        params.paymentAccountResponse = portfolioBuyPresenter.paymentAccountResponse;
        params.selectAccount = portfolioBuyPresenter.selectedAccount;
        params.productCode = portfolioBuyPresenter.productCode;
        // Uses the same business code "22" as every listPaymentAccount call here, so the panel and
        // the account list agree.
        params.businessCode = "22";
        params.buyWay = "2";
        params.amountInput = mAmountInput.getEditText().getText().toString();
        mChannelListFragment = ThBuyPaymentAccountFragment.newInstance(params);
        // Selections and account-list changes from the panel come back through
        // onPaymentAccountSelected and onPaymentAccountChanged.
        mChannelListFragment.setOnPaymentAccountSelectedListener(this);
        mChannelListFragment.show(getSupportFragmentManager());
    }

    // 支付渠道选择回调
    @Override
    public void onPaymentAccountSelected(BankCardInfoWrapper wrapper) {
        // The card is shown, stored as selectedAccount, and then used to recheck the current
        // amount and refresh rates, so later checks and the password params see the new account.
        paymentAccount.bindPaymentAccount(wrapper.bankCardInfo);
        portfolioBuyPresenter.selectedAccount = wrapper.bankCardInfo;
        portfolioBuyPresenter.onAmountInputChange(mAmountInput.getEditText().getText().toString());
        portfolioBuyPresenter.queryMarkRates();
        // Closes the panel only while it is still showing, which avoids closing one already
        // dismissed.
        if (mChannelListFragment != null && mChannelListFragment.isVisible()) {
            mChannelListFragment.closeSelf();
        }
    }

    // 支付方式变更回调
    @Override
    public void onPaymentAccountChanged(PaymentAccountResponse response) {
        // Kept so the next-step check and a reopened panel use the latest account list.
        portfolioBuyPresenter.paymentAccountResponse = response;
    }

    @Override
    public void showMinBuyAmount(String decimalMinBuyAmount) {
        // Puts the presenter's minimum amount into the min_buy_amount template as the empty-field
        // hint.
        mAmountInput.getEditText().setHint(String.format(getString(R.string.min_buy_amount), decimalMinBuyAmount));
    }

    @Override
    public void bindTransPreInfo(TransPreInfo transPreInfo) {
        tradeInfoView.bindTradeInfo(transPreInfo.targetFundCode, transPreInfo.applyPreFunds);
    }

    @Override
    public void bindConvert(boolean autoConvert) {
        btnSwitch.setChecked(autoConvert);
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
    public void bindDefaultPaymentAccount(BankCardInfo defaultPaymentAccount) {
        paymentAccount.bindPaymentAccount(defaultPaymentAccount);
    }

    @Override
    public void hideAddBankCard() {
        paymentAccount.hideAddBankCard();
    }

    @Override
    public void showAddBankCard() {
        paymentAccount.showAddBankCard();
    }

    @Override
    public void showContent() {
        mScrollView.setVisibility(View.VISIBLE);
        contractLayout.setVisibility(View.VISIBLE);
        mNextStep.setVisibility(View.VISIBLE);
        mNoDataOrNetErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        mScrollView.setVisibility(View.GONE);
        contractLayout.setVisibility(View.GONE);
        mNextStep.setVisibility(View.GONE);
        // Swaps the whole content, contract row and button for the error view, whose click handler
        // retries loadData.
        mNoDataOrNetErrorView.showState(12);
        mNoDataOrNetErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getAmountInput() {
        return mAmountInput.getEditText().getText().toString();
    }

    @Override
    public void hideMarkRate() {
        mAmountInput.hideMarkRate();
    }

    @Override
    public void showMarkRate(CharSequence rateText) {
        mAmountInput.showMarkRate(rateText);
    }

    @Override
    public void showMarkRateError() {
        mAmountInput.showMarkRateError();
    }

    @Override
    public void hideInputAlert() {
        mAmountInput.hideInputAlert();
    }

    @Override
    public void showInputAlert(String alert) {
        // The entire alert string is coloured red.
        mAmountInput.showInputAlert(TextStyleConvertUtils.buildPartColorSpanText(alert, alert, redColor));
    }

    @Override
    public void setNextStepState(final boolean isValid) {
        // While the contract is unchecked the button stays clickable whatever isValid says, so a
        // tap reaches onNextStepClicked and shows why it can't proceed. Example: isValid false and
        // checkbox unchecked gives a clickable button with the btn_disable background.
        if (mAmountInput.getEditText().getText() == null || !mContractChecked) {
            mNextStep.setClickable(true);
        } else {
            mNextStep.setClickable(isValid);
        }
        // The background always follows isValid, even when clickability was forced above.
        mNextStep.setBackgroundResource(isValid ? R.color.primary_blue : R.color.btn_disable);
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by the interface.
     */
    private TextWatcher mAmountInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Trimming happens before the text is read, so the presenter only sees the trimmed
            // value. Each delete on the Editable calls this watcher again.
            keepTowDecimal(editable);
            String input = mAmountInput.getEditText().getText().toString();
            portfolioBuyPresenter.onAmountInputChange(input);
        }
    };

    /**
     * 保持小数点后两位；无小数点时整数部分最多 9 位
     */
    private void keepTowDecimal(Editable editable) {
        String temp = editable.toString();
        int posDot = temp.indexOf(".");
        // Without a dot the value is cut to 9 characters, e.g. "1234567890" becomes "123456789".
        // Once a dot is present this cap no longer applies.
        if (posDot < 0) {
            if (temp.length() > 9) {
                editable.delete(9, temp.length());
            }
            return;
        }
        // More than two digits after the dot removes the character at posDot + 3. For "12.345",
        // posDot is 2 and 6 - 2 - 1 = 3 > 2, so delete(5, 6) leaves "12.34". A longer tail is cut
        // one character per watcher pass.
        if (temp.length() - posDot - 1 > 2) {
            editable.delete(posDot + 3, posDot + 4);
        }
    }

    @Override
    protected void onSoftKeyBordShow(int softKeyboardHeight) {
        // The button and contract row are hidden while the keyboard is up so they don't sit above
        // it.
        mNextStep.setVisibility(View.GONE);
        contractLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onSoftKeyBordHide() {
        // Posting puts the restore on the UI message queue, so it runs after the current
        // keyboard-hide handling has finished.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mNextStep.setVisibility(View.VISIBLE);
                contractLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * MAIN thread mode keeps the reload, and the view callbacks it triggers, on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        // Both event ids trigger the same payment-account reload with business code "22".
        if (event.id == 1024) {
            portfolioBuyPresenter.listPaymentAccount("22", true);
        } else if (event.id == 1036) {
            portfolioBuyPresenter.listPaymentAccount("22",  true);
        }
    }

}
