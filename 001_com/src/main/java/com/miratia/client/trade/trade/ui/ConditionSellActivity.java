/*
 * Runs a screen that creates or modifies a conditional sell order for a fund, tied to a chosen
 * point of a tracked index. onCreate binds the views and builds the presenter, then reads the
 * intent extras into the presenter, sets up the widgets and asks the presenter to load data. The
 * presenter reports back through the view-contract methods (showFundName, showChannelView,
 * showTaxView and others), which fill the widgets. Widget listeners all lead to setNextStepState,
 * which gates the confirm button. onSure repeats the same checks with a toast for the first
 * failure, then builds a ConditionOrderInfo and opens a password fragment. The presenter's
 * fundCode, orderInfo and modify flag are the shared state that nearly every method reads.
 */
package com.miratia.client.trade.trade.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionFundInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.condition.ConditionFundListHelper;
import com.miratia.client.thcommonui.api.condition.OnConditionFundSelectedListener;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.password.ui.fragment.ConditionOrderPswFragment;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.R2;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.redeem.widget.RedeemChannelSelectorView;
import com.miratia.client.trade.redeem.widget.RedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemTaxView;
import com.miratia.client.trade.redeem.widget.RedeemToSelectorView;
import com.miratia.client.trade.trade.contract.ConditionSellContract;
import com.miratia.client.trade.trade.presenter.ConditionSellPresenter;
import com.miratia.client.trade.trade.widget.ConditionDateView;
import com.miratia.client.trade.trade.widget.condition.ConditionChoosePointView;
import com.miratia.client.trade.trade.widget.condition.ConditionTrackIndexView;
import com.miratia.client.trade.trade.widget.condition.PointInput;
import com.miratia.client.trade.trade.widget.contract.ContractView;

/**
 * Implements the fund picker, amount input, channel selector, tax, redeem-to and presenter
 * view-contract callbacks, so every widget and presenter event arrives in this one activity.
 */
public class ConditionSellActivity extends BaseTradeActivity implements OnConditionFundSelectedListener, OnAmountInputChangeListener, RedeemChannelSelectorView.OnRedeemChannelSelectorListener, RedeemTaxView.OnRedeemTaxListener, RedeemToSelectorView.OnRedeemToListener, ConditionSellContract.ConditionSellView {

    /**
     * imgChangeFund and tvChangeFund both call onChangeFundClicked. At most one of them is
     * visible: the text while no fund is chosen, the icon once a fund is set, and neither in
     * modify mode.
     */
    @BindView(R2.id.imgChangeFund)
    View imgChangeFund;
    @BindView(R2.id.contract_view)
    ContractView mContractView;
    @BindView(R2.id.fund_name)
    MiratiaTextView mFundNameTv;
    @BindView(R2.id.redeem_channel_selector_view)
    RedeemChannelSelectorView mChannelView;
    @BindView(R2.id.redeem_input_view)
    RedeemInputView mInputView;
    @BindView(R2.id.condition_choose)
    ConditionChoosePointView choosePointView;
    @BindView(R2.id.sure_btn)
    THButton mSureBtn;
    @BindView(R2.id.scrollView)
    ScrollView mScrollView;
    @BindView(R2.id.content_view)
    LinearLayout mContentView;
    @BindView(R2.id.redeem_date_time_tv)
    MiratiaTextView mRedeemDateTimeTv;
    @BindView(R2.id.redeem_to_selector_view)
    RedeemToSelectorView mRedeemToView;
    @BindView(R2.id.redeem_tax_view)
    RedeemTaxView mTaxView;
    @BindView(R2.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R2.id.rule_tv)
    MiratiaTextView mRuleTv;
    @BindView(R2.id.miratiaNoDataOrNetErrorView)
    MiratiaNoDataOrNetErrorView mNoDataOrNetErrorView;
    @BindView(R2.id.condition_date)
    ConditionDateView dateView;
    @BindView(R2.id.tvChangeFund)
    View tvChangeFund;
    @BindView(R2.id.track_index)
    ConditionTrackIndexView traceIndexView;

    @ColorInt
    @BindColor(R2.color.text_secondary)
    int color2;
    /**
     * Applied to the fund name in showFundName when real fund data arrives, replacing the
     * placeholder styling.
     */
    @BindColor(R2.color.white)
    int whiteColor;
    /**
     * Obtained with getInstance(this) and given this activity as its selection listener, so a
     * picked fund comes back through onConditionFundSelected.
     */
    private ConditionFundListHelper conditionFundListHelper;
    /**
     * Owns the screen state read throughout: fundCode, conditionPoint, orderInfo,
     * conditionFundInfo and the modify flag. Also registered as a lifecycle observer.
     */
    private ConditionSellPresenter conditionSellPresenter;
    private LoadingHelper mLoading;


    /**
     * The order of calls matters. The presenter must exist before initExtraData writes into it.
     * initExtraData must run before initViews, which reads isModify and fundCode to pick which
     * change-fund control to show. initViewData comes last because it uses the configured views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.trade.R.layout.activity_condition_sell);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.trade.R.color.trade_background));
        mLoading = LoadingHelper.newInstance(this);
        ButterKnife.bind(this);
        conditionSellPresenter = new ConditionSellPresenter(this);
        addLifecycleObserver(conditionSellPresenter);
        conditionFundListHelper = ConditionFundListHelper.getInstance(this);
        conditionFundListHelper.setOnConditionFundSelectedListener(this);
        initExtraData();
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_condition_till_sell");
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        TradeParams tradeParams = intent.getParcelableExtra("extra_key_fund_params");
        // The fund params count as empty when the extra is missing or its fundCode is empty. In
        // that case the conditionPoint they carry is ignored as well.
        boolean fundParamsEmpty = tradeParams == null || StringUtils.isEmpty(tradeParams.fundCode);
        ConditionOrderInfo orderInfo = (ConditionOrderInfo) intent.getSerializableExtra("extra_data_key_condition_order");
        boolean orderEmpty = orderInfo == null;
        // An existing order takes precedence over the plain fund parameters
        if (!fundParamsEmpty || !orderEmpty) {
            // With neither extra present, nothing is written and the screen opens with no fund
            // chosen.
            if (!orderEmpty) {
                conditionSellPresenter.setOrderInfo(orderInfo);
            } else {
                // Copied only when no order was passed, so these two fields start a new order for
                // a preselected fund.
                conditionSellPresenter.fundCode = tradeParams.fundCode;
                conditionSellPresenter.conditionPoint = tradeParams.conditionPoint;
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Bolds the title and rule text by setting the fake-bold flag on their paint.
        mTitleTv.getPaint().setFakeBoldText(true);
        mRuleTv.getPaint().setFakeBoldText(true);

        // A touch anywhere in the content makes the container focusable and moves focus to it,
        // which takes focus away from the inputs. Returning false lets the touch still reach the
        // children and the scroll view.
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mContentView.setFocusable(true);
                mContentView.setFocusableInTouchMode(true);
                mContentView.requestFocus();
                return false;
            }
        });
        // The retry action on the error view simply reruns the whole data load.
        mNoDataOrNetErrorView.setClickListener(new MiratiaNoDataOrNetErrorView.ViewItemClickListener() {
            @Override
            public void onViewClick() {
                initViewData();
            }
        });

        // Uses the same plan type string as the fund list request and the order built in
        // assembleParams.
        choosePointView.setPointType("conditionRedeem");
        // Every edit of the point re-evaluates whether the confirm button may be enabled.
        choosePointView.setPointInputWatcher(new PointInput.PointInputWatcher() {
            @Override
            public void onPointInputChanged(String currentPoint) {
                setNextStepState();
            }
        });

        choosePointView.setOnActionListener(new ConditionChoosePointView.OnActionListener() {
            @Override
            public void onRateClicked() {
                UserEventAnalysis.onCommenEvent(ConditionSellActivity.this, "click", "clk_condition_till_sell_percent");
            }

            @Override
            public void onInputFocused() {
                UserEventAnalysis.onCommenEvent(ConditionSellActivity.this, "click", "clk_condition_till_sell_point");
            }
        });

        mChannelView.setOnRedeemChannelSelectorListener(this);

        mInputView.getNumberInput().setScrollView(mScrollView);
        mInputView.setBusinessType(1014);
        mInputView.setOnAmountInputChangeListener(this);
        // The fake hint covers the input until showChannelView hides it. Tapping it earlier only
        // shows a toast asking the user to choose a fund first.
        mInputView.setFakeHint(getString(com.miratia.client.trade.R.string.condition_sell_input_hint_default));

        mInputView.getFakeHint().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showMsg(com.miratia.client.trade.R.string.please_choose_fund_first);
            }
        });

        // These handlers only log the chosen fraction and warn when no fund is chosen. No amount
        // is set in this class.
        mInputView.getAmountInput().setSellPortionBtnClickListener(new AmountInput.SellPortionBtnClickListener() {
            @Override
            public void onQuarterClicked() {
                UserEventAnalysis.onCommenEvent(ConditionSellActivity.this, "click", "clk_condition_till_sell_1_4");
                if (conditionSellPresenter.noTarget()) {
                    ToastUtil.showMsg(com.miratia.client.trade.R.string.please_choose_fund_first);
                }
            }

            @Override
            public void onThirdClicked() {
                UserEventAnalysis.onCommenEvent(ConditionSellActivity.this, "click", "clk_condition_till_sell_1_3");
                if (conditionSellPresenter.noTarget()) {
                    ToastUtil.showMsg(com.miratia.client.trade.R.string.please_choose_fund_first);
                }
            }

            @Override
            public void onHalfClicked() {
                UserEventAnalysis.onCommenEvent(ConditionSellActivity.this, "click", "clk_condition_till_sell_1_2");
                if (conditionSellPresenter.noTarget()) {
                    ToastUtil.showMsg(com.miratia.client.trade.R.string.please_choose_fund_first);
                }
            }

            @Override
            public void onAllClicked() {
                UserEventAnalysis.onCommenEvent(ConditionSellActivity.this, "click", "clk_condition_till_sell_all");
                if (conditionSellPresenter.noTarget()) {
                    ToastUtil.showMsg(com.miratia.client.trade.R.string.please_choose_fund_first);
                }
            }
        });

        mRedeemToView.setOnRedeemToListener(this);
        // The bank channel part of the redeem-to selector is hidden on this screen.
        mRedeemToView.hideBankChannelLayout();

        mTaxView.setOnRedeemTaxListener(this);
        mTaxView.setIsCondition(true);
        // Called once at start so the input background matches a hidden tax view, which means
        // setInputBackground(true).
        onRedeemTaxVisible(false);

        mContractView.setOnContractListener(new ContractView.OnContractListener() {
            @Override
            public void showSubscribeExplainView(String contractId) {

            }

            @Override
            public void onContractCheck(boolean isChecked) {
                // Checking or unchecking the contract re-evaluates the confirm button.
                setNextStepState();
            }
        });
        // Starts in the no-fund state: disabled button, placeholder fund name and a no-channel UI.
        // The later data callbacks replace these.
        mSureBtn.setRound();
        mSureBtn.setTHEnabled(false);
        mFundNameTv.setText(com.miratia.client.trade.R.string.please_choose_target_fund);
        tvChangeFund.setVisibility(View.VISIBLE);
        mChannelView.showNoChannelUI();

        // In modify mode both change controls are hidden, so an existing order cannot be moved to
        // another fund. The VISIBLE set just above is overridden here in every branch.
        if (conditionSellPresenter.isModify()) {
            tvChangeFund.setVisibility(View.GONE);
            imgChangeFund.setVisibility(View.GONE);
        } else {
            if (StringUtils.isEmpty(conditionSellPresenter.fundCode)) {
                tvChangeFund.setVisibility(View.VISIBLE);
                imgChangeFund.setVisibility(View.GONE);
            } else {
                tvChangeFund.setVisibility(View.GONE);
                imgChangeFund.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Runs at start, on retry and after a fund is picked. With no target it only initialises the
     * condition data and requests the transaction config with empty channel and account. With a
     * fund it also queries channels and fund info and loads the contract view for that fund code.
     */
    @Override
    protected void initViewData() {
        if (conditionSellPresenter.noTarget()) {
            conditionSellPresenter.conditionInit();
            conditionSellPresenter.getTransactionConfig("", "");
        } else {
            conditionSellPresenter.queryListChannel();
            conditionSellPresenter.queryFundInfo();
            mContractView.setData(conditionSellPresenter.fundCode, "", "24", "3");
            conditionSellPresenter.conditionInit();
        }
    }


    @Override
    public void showContent() {
        mScrollView.setVisibility(View.VISIBLE);
        mSureBtn.setVisibility(View.VISIBLE);
        mNoDataOrNetErrorView.setVisibility(View.GONE);
    }

    /**
     * Hides the form and the confirm button and shows the error view in state 12. Its retry action
     * calls initViewData.
     */
    @Override
    public void showError() {
        mScrollView.setVisibility(View.GONE);
        mSureBtn.setVisibility(View.GONE);
        mNoDataOrNetErrorView.showState(12);
        mNoDataOrNetErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the plan type and the current fund code to the fund list helper, which loads and
     * shows the list.
     */
    @OnClick({R2.id.imgChangeFund, R2.id.tvChangeFund})
    public void onChangeFundClicked() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_condition_till_sell_fund");
        conditionFundListHelper.loadDataAndShowFundList("conditionRedeem", conditionSellPresenter.fundCode);
    }

    /**
     * The emptiness check must run before fundCode is overwritten, because afterwards it is never
     * empty. So the text-to-icon swap happens only on the first pick.
     */
    @Override
    public void onConditionFundSelected(ConditionFundInfo conditionFundInfo) {
        if (StringUtils.isEmpty(conditionSellPresenter.fundCode)) {
            imgChangeFund.setVisibility(View.VISIBLE);
            tvChangeFund.setVisibility(View.GONE);
        }
        conditionSellPresenter.fundCode = conditionFundInfo.fundCode;
        // Resets the amount to "0" so a share amount entered for the previous fund does not carry
        // over. The reload below then takes the fund branch of initViewData.
        mInputView.setInputValue("0");
        initViewData();

    }

    @Override
    public void showLoading() {
        mLoading.show();
    }

    @Override
    public void dismissLoading() {
        mLoading.dismiss();
    }

    @Override
    public void setAmountInput(String amount) {
        mInputView.setInputValue(amount);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showFundName(FundInfo fundInfo) {
        mFundNameTv.setTextColor(whiteColor);
        // Shows the name followed by the code in brackets, for example "Alpha Index(000001)".
        mFundNameTv.setText(fundInfo.getFundName() + "(" + fundInfo.getFundCode() + ")");
        mInputView.setFundInfo(fundInfo);

    }

    @Override
    public void bindChoosePoint(String indexPoint, String percent, boolean isFifteenPoint) {
        choosePointView.bindChoosePoint(indexPoint, percent, isFifteenPoint);
    }

    @Override
    public void bindTrackIndexInfo(ConditionFundInfo conditionFundInfo) {
        traceIndexView.bindData(conditionFundInfo);
    }

    @Override
    public void bindValidDate(String validDate, String latestDate, String lastValidDate) {
        dateView.bindValidDate(validDate, latestDate, lastValidDate);
    }

    @Override
    public void setRedeemTaxMinHoldVol(String minHoldVol) {
        mTaxView.setMinHoldVol(minHoldVol);
    }

    /**
     * Called when channel data is ready. It hides the fake hint so the real input becomes usable.
     * In modify mode the channel is locked to the one in the order.
     */
    @Override
    public void showChannelView(AssetsChannel channel, AssetsInfo info) {
        mChannelView.setData(channel, info);
        mInputView.hideFakeHint();
        if (conditionSellPresenter.isModify()) {
            mChannelView.setChangeEnable(false);
        }
    }

    /**
     * Sends the same business kind to both the channel selector and the redeem-to selector.
     */
    @Override
    public void bindBusinessKind(String businessKind) {
        mChannelView.setBusinessKind(businessKind);
        mRedeemToView.setBusinessKind(businessKind);
    }

    @Override
    public void showTaxView(TransactionConfigResp conditionSellTaxInfo) {
        mTaxView.setData(conditionSellTaxInfo);
    }

    @Override
    public void setRedeemToDate(String date1, String date2, String date3) {
        // Shows only the third date, or an empty string when that date is null or empty. All three
        // dates go to the redeem-to selector.
        mRedeemDateTimeTv.setText(StringUtils.isEmpty(date3) ? "" : date3);
        mRedeemToView.setRedeemPaymentDate(date1, date2, date3);
    }

    /**
     * Clears input focus first in every case. Returns true after showing a toast when no fund is
     * chosen, and false otherwise.
     */
    @Override
    public boolean onRedeemChannelClick(View view) {
        mInputView.clearFocus();
        if (conditionSellPresenter.noTarget()) {
            ToastUtil.showMsg(com.miratia.client.trade.R.string.please_choose_fund_first);
            return true;
        }
        return false;
    }

    /**
     * A null selection is ignored. Otherwise the new channel goes to the redeem-to view, which is
     * editable only for new orders, and to the input and the tax view. The transaction config is
     * requested again for this channel and account before the button is re-evaluated.
     */
    @Override
    public void onRedeemChangeSelected(AssetsInfo newAssetsInfo) {
        if (newAssetsInfo != null) {
            mRedeemToView.setData(newAssetsInfo, !conditionSellPresenter.isModify());
            mInputView.setSelectedChannel(newAssetsInfo);
            mTaxView.setAvailableVol(newAssetsInfo.getAvaliableVol());
            conditionSellPresenter.getTransactionConfig(newAssetsInfo.getChannelId(), newAssetsInfo.getAccountNo());
            setNextStepState();
        }

    }

    /**
     * An errorColor of -1 hands the tax view only the error text. Any other value hands it the
     * whole result. Either way the input volume is updated first and the button is re-evaluated
     * afterwards.
     */
    @Override
    public void onAmountInputChange(String value, CheckAmountResult amountResult) {
        mTaxView.setInputVol(value);
        if (amountResult.errorColor == -1) {
            mTaxView.setError(amountResult.error);
        } else {
            mTaxView.setError(amountResult);
        }
        setNextStepState();
    }

    @Override
    public void onRedeemToEnable(boolean enable) {
        // INVISIBLE, rather than GONE, keeps the date text's layout space while the redeem-to
        // selector is enabled.
        mRedeemDateTimeTv.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onRedeemToSelected(String businessKind) {
        // Choosing a redeem-to option changes the channel selector's business kind to match.
        mChannelView.setBusinessKind(businessKind);
    }

    @Override
    public void onTradeRuleClick() {
        // Opens the fee explanation page for the current fund code and the presenter's fund name.
        H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.getFundRateExplanUrl(false, conditionSellPresenter.fundCode, conditionSellPresenter.getFundName(), 1));
    }

    @Override
    public void onRejectClick(String inputValue) {
        mInputView.setInputValue(inputValue);
    }

    @Override
    public void onRedeemTaxVisible(boolean isVisible) {
        // The input background is the inverse of the tax view's visibility.
        mInputView.setInputBackground(!isVisible);
    }

    @Override
    public void onModifyClick(String amountStr) {
        mInputView.setInputValue(amountStr);
    }

    /**
     * isChangeValid runs first, so an unchanged modification stops before any other check. The
     * checks below repeat the conditions of setNextStepState, plus a no-target check, and show a
     * toast only for the first one that fails. For example, with a valid point and an amount of
     * "0", only the amount toast appears.
     */
    @OnClick(R2.id.sure_btn)
    public void onSure() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_condition_till_sell_ok");
        if (!isChangeValid()) {
            return;
        }
        if (conditionSellPresenter.noTarget()) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_choose_fund_first));
        } else if (choosePointView.isInvalid()) {
            ToastUtil.showMsg(com.miratia.client.trade.R.string.please_input_choose_point);
        } else if (StringUtils.isEmpty(mInputView.getText()) || !MathUtils.isGreaterThan(MathUtils.getDecimalString(mInputView.getText()), "0")) {
            ToastUtil.showMsg(String.format(getString(com.miratia.client.trade.R.string.commonfund_please_input_sell_amounts), getString(com.miratia.client.trade.R.string.fen_e)));
        } else if (mChannelView.getSelectedChannel() == null) {
            ToastUtil.showMsg(com.miratia.client.trade.R.string.please_select_channel);
        } else if (!mTaxView.enable()) {
            ToastUtil.showMsg(mTaxView.getError());
        } else if (!dateView.isSelected()) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_choose_valid_date));
        } else if (!mContractView.isVerified()) {
            ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_check_contract));
        } else {
            // Focus is cleared before the password fragment opens.
            mInputView.clearFocus();
            showPswFragment();
        }
    }

    private void showPswFragment() {
        // The presenter's orderInfo may be null. assembleParams then creates a new order. The
        // selected channel is known to be non-null here because onSure checked it.
        ConditionOrderPswFragment.newInstance(assembleParams(conditionSellPresenter.orderInfo, conditionSellPresenter.conditionFundInfo, mChannelView.getSelectedChannel())).show(getSupportFragmentManager());
    }

    /**
     * When an order is passed in, it is filled in place and returned. In modify mode this changes
     * the presenter's own orderInfo object. conditionFundInfo must be non-null, since its fields
     * are read without a check.
     */
    private ConditionOrderInfo assembleParams(ConditionOrderInfo conditionOrderInfo, ConditionFundInfo conditionFundInfo, AssetsInfo assetsInfo) {
        if (conditionOrderInfo == null) {
            conditionOrderInfo = new ConditionOrderInfo();
        }
        // "M" marks a modification of the passed order and "A" a new order.
        conditionOrderInfo.action = conditionSellPresenter.isModify() ? "M" : "A";
        conditionOrderInfo.planType = "conditionRedeem";
        conditionOrderInfo.fundCode = conditionFundInfo.fundCode;
        conditionOrderInfo.fundName = conditionFundInfo.fundName;
        conditionOrderInfo.indexFundCode = conditionFundInfo.inxexFundCode;
        conditionOrderInfo.indexFundName = conditionFundInfo.indexFundName;
        conditionOrderInfo.latestPoint = conditionFundInfo.latestPoint;
        conditionOrderInfo.latestDate = conditionFundInfo.latestDate;

        // Stores the raw input text, not the decimal-normalised string used in the validity
        // checks.
        conditionOrderInfo.applicationVol = mInputView.getText();
        conditionOrderInfo.transactionAccountId = assetsInfo.accountNo;
        conditionOrderInfo.channelId = assetsInfo.channelId;
        conditionOrderInfo.businessKind = assetsInfo.businessKind;

        conditionOrderInfo.trackPoint = choosePointView.getPoint();
        conditionOrderInfo.trackType = "4";
        conditionOrderInfo.terminationDate = dateView.getDate();
        return conditionOrderInfo;
    }

    /**
     * Applies only in modify mode. The point and volume are compared with MathUtils.isEqualTo,
     * while the termination date uses String.equals, so the stored date must be non-null here. If
     * all three match the original order, a toast is shown and false is returned.
     */
    private boolean isChangeValid() {
        if (!conditionSellPresenter.isModify()) {
            return true;
        }
        boolean flag1 = MathUtils.isEqualTo(conditionSellPresenter.orderInfo.trackPoint, choosePointView.getPoint());
        boolean flag2 = MathUtils.isEqualTo(conditionSellPresenter.orderInfo.applicationVol, mInputView.getText());
        boolean flag3 = conditionSellPresenter.orderInfo.terminationDate.equals(dateView.getDate());
        if (flag1 && flag2 && flag3) {
            ToastUtil.showMsg(com.miratia.client.trade.R.string.condition_not_change);
            return false;
        }
        return true;
    }

    /**
     * Enables the button only when all six checks pass: contract, point, amount, tax, channel and
     * date. It does not test for a target fund directly, but a channel normally exists only after
     * a fund has been chosen.
     */
    private void setNextStepState() {
        boolean isContract = mContractView.isVerified();
        boolean conditionValid = !choosePointView.isInvalid();
        boolean amountValid = !StringUtils.isEmpty(mInputView.getText()) && MathUtils.isGreaterThan(MathUtils.getDecimalString(mInputView.getText()), "0");
        boolean taxValid = mTaxView.enable();
        boolean isChannel = mChannelView.getSelectedChannel() != null;
        boolean isSelected = dateView.isSelected();

        if (isContract && amountValid && taxValid && isChannel && conditionValid && isSelected) {
            mSureBtn.setTHEnabled(true);
        } else {
            mSureBtn.setTHEnabled(false);
        }
    }

    /**
     * Closes the screen without any confirmation.
     */
    @OnClick(R2.id.back_iv)
    public void onBack() {
        finish();
    }

    @OnClick(R2.id.rule_tv)
    public void onRule() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_condition_till_sell_rule");
        // Opens the fixed conditional-sell rule page, unlike onTradeRuleClick, which opens a page
        // for the current fund.
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.CONDITION_ORDER_SELL_RULE);
    }
}
