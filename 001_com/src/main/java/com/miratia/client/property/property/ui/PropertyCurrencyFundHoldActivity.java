/*
 * Shows the user's holding in one fund, identified by a code passed in the launching intent: asset
 * figures, two tabs backed by a rate chart fragment and a per-unit income fragment, a transaction
 * record list, and buy, sell and invest-plan buttons. onCreate binds views and registers on the
 * event bus. It then reads the code, builds the views, and creates the presenter. The presenter
 * requests the page data and, except for the code "001386", the trade state. It fills the screen
 * and continues trade flows by calling back into the contract View methods implemented here.
 * Pull-to-refresh, the network-error retry and four event-bus ids all repeat the page and state
 * requests.
 */
package com.miratia.client.property.property.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.InvestText;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.property.adapter.PropertyDetailTransactionRecordAdapter;
import com.miratia.client.property.property.contract.PropertyCurrencyFundHoldContract;
import com.miratia.client.property.property.interactor.PropertyCurrencyFundHoldInteractor;
import com.miratia.client.property.property.presenter.PropertyCurrencyFundHoldPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.MiratiaTabDoubleLinesHeader;
import com.miratia.client.thcommonui.api.MiratiaTabHeader;
import com.miratia.client.thcommonui.api.auth.UserAuthManager2;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.fundview.incomeratio.HuobiIncomeRatioLineChartFragment;
import com.miratia.client.thcommonui.api.fundview.incomeunit.HuobiIncomeUnitFragment;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.propertyhold.PropertyHoldDetailExpandableView;
import com.miratia.client.thcommonui.api.record.TransRecordListActivity;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract's View for the presenter, and as the refresh listener of the pull-down
 * layout bound below.
 */
public class PropertyCurrencyFundHoldActivity extends BasePropertyActivity implements PropertyCurrencyFundHoldContract.View, THRefreshLayout.OnRefreshListener {
    @BindView(R2.id.data_state_layout)
    THDataStateLayout dataStateLayout;
    @BindView(R2.id.refresh_layout)
    THRefreshLayout refreshLayout;
    @BindView(R2.id.other_channel_label_textview)
    MiratiaTextView otherChannelLabelTextview;
    @BindView(R2.id.other_channnel_summary_textView)
    MiratiaTextView otherChannnelSummaryTextView;
    @BindView(R2.id.new_income_tv)
    MiratiaTextView newIncomeTv;
    @BindView(R2.id.wait_confirm_tv)
    MiratiaTextView waitConfirmTv;
    @BindView(R2.id.total_amount_tv)
    MiratiaTextView totalAmountTv;
    @BindView(R2.id.time_tv)
    MiratiaTextView timeTv;
    @BindView(R2.id.total_income_tv)
    MiratiaTextView totalIncomeTv;
    @BindView(R2.id.deal_remind_tv)
    MiratiaTextView dealRemindTv;
    @BindView(R2.id.expandable_view)
    PropertyHoldDetailExpandableView expandableView;
    @BindView(R2.id.tab_layout)
    MiratiaTabDoubleLinesHeader tabLayout;
    @BindView(R2.id.title_tv)
    MiratiaTextView titleTv;
    @BindView(R2.id.detail_tv)
    MiratiaTextView detailTv;
    @BindView(R2.id.sub_title_tv)
    MiratiaTextView subTitleTv;
    @BindView(R2.id.tv_hold_return)
    MiratiaTextView tvHoldReturn;
    @BindView(R2.id.directed_container)
    LinearLayout directedContainer;
    @BindView(R2.id.directed_title_tv)
    MiratiaTextView directedTitleTv;
    @BindView(R2.id.directed_msg_tv)
    MiratiaTextView directedMsgTv;
    @BindView(R2.id.directed_divider_view)
    View directedDividerView;
    @BindView(R2.id.freeze_container)
    LinearLayout freezeContainer;
    @BindView(R2.id.freeze_msg_tv)
    MiratiaTextView freezeMsgTv;
    @BindView(R2.id.freeze_divider_view)
    View freezeDividerView;
    @BindView(R2.id.transaction_record_list)
    NoScrollListView listView;
    @BindView(R2.id.trade_record_layout)
    LinearLayout tradeRecordLayout;
    @BindView(R2.id.divider_liner)
    View dividerLiner;
    @BindView(R2.id.contact_btn)
    ContactCustomerServiceView customerBtn;
    @BindView(R2.id.buy_btn)
    MiratiaButton buyBtn;
    @BindView(R2.id.buy_btn_divider)
    View buyBtnDivider;
    @BindView(R2.id.sell_btn)
    MiratiaButton sellBtn;
    @BindView(R2.id.sell_btn_divider)
    View sellBtnDivider;
    @BindView(R2.id.directed_btn)
    MiratiaButton directedBtn;
    /**
     * Created in initViewData, after all views are ready, because its requests lead back into View
     * callbacks that touch them.
     */
    private PropertyCurrencyFundHoldPresenter mPresenter;
    /**
     * Read from the intent in initExtraData before initViews runs, since titles, fragments and
     * every request use it.
     */
    private String fundCode;
    /**
     * The three colors are resolved once in initViews and passed to TextStyleConvertUtils to color
     * income figures by their numeric value.
     */
    private int greaterColor;
    private int equalColor1;
    private int lowerColor;
    private PropertyDetailTransactionRecordAdapter mAdapter;
    private HuobiIncomeRatioLineChartFragment mIncomeRatioFragment;
    private HuobiIncomeUnitFragment mFundIncomeUnitFragment;
    /**
     * These three views live in the layout inflated into the expandable panel, so they are looked
     * up by hand in initExpandableView rather than bound by ButterKnife.
     */
    private MiratiaTextView incomeUnitTv;
    private MiratiaTextView holdTv;
    private MiratiaTextView checkChannelTv;


    /**
     * Packs the code into a Bundle stored under the "data" extra, which initExtraData reads back
     * with the same key. A null code is stored as "", so the key is never missing.
     */
    public static Intent newIntent(String fundCode) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PropertyCurrencyFundHoldActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("extra_key_with_fundCode", fundCode == null ? "" : fundCode);
        intent.putExtra("data", bundle);
        return intent;
    }

    /**
     * Order matters here: the layout must be set before ButterKnife.bind, and binding must come
     * before initViews uses the fields. initExtraData must also run before initViews and
     * initViewData, which both read fundCode. The event-bus registration is paired with the
     * unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_fund_hold);

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_gzb_e_hold");
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            // Reads the value through the shared skip helper from the same "data" bundle that
            // newIntent writes. fundCode stays null if there is no intent.
            fundCode = PropertySkipInterface.getExtraDataByKey(intent.getBundleExtra("data"), "extra_key_with_fundCode");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        greaterColor = ContextCompat.getColor(this, R.color.yeb_recharge_limit_tip);
        equalColor1 = ContextCompat.getColor(this, R.color.black_text);
        lowerColor = ContextCompat.getColor(this, R.color.deficit_property);
        // The title comes from a name lookup keyed by the code, and the subtitle shows the raw
        // code itself.
        titleTv.setText(PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode));
        subTitleTv.setText(fundCode);
        detailTv.setText(R.string.property_fund_detail_fund_detail);
        refreshLayout.setOnRefreshListener(this);
        initExpandableView();
        initTab();
        initFragments();
        initListView();
        customerBtn.setOrientation(LinearLayout.VERTICAL);
        // The retry repeats both requests that onRefresh makes. mPresenter exists by the time this
        // can be clicked, because initViewData runs right after initViews in onCreate.
        dataStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.requestPageData(fundCode);
                mPresenter.requestState(fundCode, "check_all_state", false);
            }
        });
    }

    private void initExpandableView() {
        // The inflated view is kept only long enough to find the three text views. The arrow
        // listener logs an analytics click and adds no expand behavior of its own.
        View detailView = expandableView.inflateExpandLayout(R.layout.view_currency_fund_hold_expandable);
        expandableView.setOnArrowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserEventAnalysis.onCommenEvent(PropertyCurrencyFundHoldActivity.this, "click", "clk_fund_own_fold_row");
            }
        });
        incomeUnitTv = (MiratiaTextView) detailView.findViewById(R.id.income_unit_tv);
        holdTv = (MiratiaTextView) detailView.findViewById(R.id.hold_tv);
        checkChannelTv = (MiratiaTextView) detailView.findViewById(R.id.check_channel_tv);
    }

    private void initTab() {
        tabLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.primary_blue));
        tabLayout.setIndicatorBgColor(ContextCompat.getColor(this, R.color.gray_divider_line));
        // Tab 0 is the rate tab and tab 1 the per-unit tab. The same indices are used by
        // switchFragments and by setIncomeRatioView and setIncomeUnitView. The second line shows a
        // default placeholder until the presenter supplies values.
        tabLayout.addTab(getString(R.string.incomeratio_label), getString(R.string.increase_value_default));
        tabLayout.addTab(getString(R.string.incomeunit_label), getString(R.string.increase_value_default));
        tabLayout.addOnTabClickListener(new MiratiaTabHeader.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                switchFragments(index);
            }
        });
    }

    private void initFragments() {
        // On recreation, the fragment manager may already hold both fragments, so they are reused
        // instead of being added twice. If either is missing, both are rebuilt and loaded into the
        // container with index 0, the rate chart, shown. The else branch likewise shows the rate
        // chart and hides the unit fragment.
        mIncomeRatioFragment = findFragment(HuobiIncomeRatioLineChartFragment.class);
        mFundIncomeUnitFragment = findFragment(HuobiIncomeUnitFragment.class);
        if (mIncomeRatioFragment == null || mFundIncomeUnitFragment == null) {
            mIncomeRatioFragment = HuobiIncomeRatioLineChartFragment.newInstance(fundCode);
            mFundIncomeUnitFragment = HuobiIncomeUnitFragment.newInstance(fundCode);
            loadMultipleRootFragment(R.id.fragment_container, 0, mIncomeRatioFragment, mFundIncomeUnitFragment);
        } else {
            showHideFragment(mIncomeRatioFragment, mFundIncomeUnitFragment);
        }
    }

    private void initListView() {
        // Starts with no data; setTransactionRecordView supplies the records once the presenter
        // has them.
        mAdapter = new PropertyDetailTransactionRecordAdapter(this, null);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserEventAnalysis.onCommenEvent(PropertyCurrencyFundHoldActivity.this, "click", "clk_gzb_e_hold_view_record_delt");
                // The clicked position is used directly as an index into the adapter's data list.
                TransInfo item = mAdapter.getData().get(position);
                // The business code and portfolio code decide the target. Records that
                // PropertyInfoManager classes as a strategy transform open the conversion detail,
                // and all others open the trade history detail.
                if (PropertyInfoManager.getInstance().isStrategyTransform(item.getBusinessCode(), item.getPortfolioCode())) {
                    //转化记录详情
                    skipToStrategyTransform(item);
                } else {
                    //交易记录详情
                    skipToDealHistoryDetail(item);
                }
            }
        });
    }

    /**
     * Indices other than 0 and 1 are ignored. For example, tab 1 shows the unit fragment and hides
     * the rate chart.
     */
    private void switchFragments(int tabIndex) {
        if (tabIndex == 0) {
            showHideFragment(mIncomeRatioFragment, mFundIncomeUnitFragment);
        } else if (tabIndex == 1) {
            showHideFragment(mFundIncomeUnitFragment, mIncomeRatioFragment);
        }
    }

    /**
     * 转化记录详情
     *
     * @param transInfo
     */
    private void skipToStrategyTransform(TransInfo transInfo) {
        // Passes the record's serial number, channel id and portfolio code, not the whole record
        // as skipToDealHistoryDetail does.
        PropertySkipInterface.toConversionDetail("18706002", transInfo.getAppsheetSerialNo(), transInfo.getChannelId(), transInfo.getPortfolioCode());
    }

    /**
     * 交易记录详情
     *
     * @param transInfo
     */
    private void skipToDealHistoryDetail(TransInfo transInfo) {
        PropertySkipInterface.toHistoryDetail("18706002", transInfo);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Both branches set all five views, so the result does not depend on layout defaults. For
        // "001386", the trade record section is replaced by the other-channel label and summary.
        if("001386".equals(fundCode)) {
            otherChannelLabelTextview.setVisibility(View.VISIBLE);
            tradeRecordLayout.setVisibility(View.GONE);
            dividerLiner.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            otherChannnelSummaryTextView.setVisibility(View.VISIBLE);
        }else {
            otherChannelLabelTextview.setVisibility(View.GONE);
            tradeRecordLayout.setVisibility(View.VISIBLE);
            dividerLiner.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            otherChannnelSummaryTextView.setVisibility(View.GONE);
        }
        // The directed and freeze rows start hidden. They are shown only through setDirectedView
        // and showFreezeManagerView.
        directedContainer.setVisibility(View.GONE);
        directedDividerView.setVisibility(View.GONE);
        freezeContainer.setVisibility(View.GONE);
        freezeDividerView.setVisibility(View.GONE);
        mPresenter = new PropertyCurrencyFundHoldPresenter(this, new PropertyCurrencyFundHoldInteractor(this));
        mPresenter.requestPageData(fundCode);
        // For "001386", no state request is made and the three buttons are drawn disabled. Their
        // click handlers show a no-trade toast for this code instead.
        if("001386".equals(fundCode)) {
            setBuyEnable(false);
            setRedeemAndConvertEnable(false);
            setDirectedEnable(false);
        }else {
            mPresenter.requestState(fundCode, "check_all_state", false);
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    /**
     * The contract's hide maps to the base class's dismissLoadingDialog.
     */
    @Override
    public void hideLoadingDialog() {
        super.dismissLoadingDialog();
    }

    /**
     * Repeats the same pair of requests as the retry action and the event handler. The spinner is
     * cleared when the presenter calls setRefreshing.
     */
    @Override
    public void onRefresh() {
        mPresenter.requestPageData(fundCode);
        mPresenter.requestState(fundCode, "check_all_state", false);
    }

    /**
     * Reveals the freeze row and its divider with the given text. The tap on the row is handled by
     * freezeManage.
     */
    @Override
    public void showFreezeManagerView(String freezeText) {
        freezeContainer.setVisibility(View.VISIBLE);
        freezeDividerView.setVisibility(View.VISIBLE);
        freezeMsgTv.setText(freezeText);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showContentView() {
        dataStateLayout.showContentView();
    }

    /**
     * newIncome, totalIncome and holdReturn are colored with greaterColor, equalColor1 or
     * lowerColor according to their numeric value. The incomeUnit argument is not read here;
     * setIncomeUnitView fills incomeUnitTv instead.
     */
    @Override
    public void setAssetsView(final AssetsInfo info, String newIncome, String totalAmount, String totalIncome, String holdReturn, String hold, String date, String remind, String incomeUnit, String perFund, String channelAssetsText) {
        newIncomeTv.setText(TextStyleConvertUtils.getColorStringByNumValue(newIncome, 1f, greaterColor, equalColor1, lowerColor));
        totalAmountTv.setText(totalAmount);
        totalIncomeTv.setText(TextStyleConvertUtils.getColorStringByNumValue(totalIncome, 1f, greaterColor, equalColor1, lowerColor));
        tvHoldReturn.setText(TextStyleConvertUtils.getColorStringByNumValue(holdReturn, 1f, greaterColor, equalColor1, lowerColor));

        holdTv.setText(hold);
        timeTv.setText(getString(R.string.update_by) + date);
        // An empty reminder hides the line instead of showing blank text.
        if (StringUtils.isEmpty(remind)) {
            dealRemindTv.setVisibility(View.GONE);
        } else {
            dealRemindTv.setText(remind);
            dealRemindTv.setVisibility(View.VISIBLE);
        }
        // The pending line is hidden when perFund is empty or MathUtils.isEqualTo reports it equal
        // to "0". Otherwise it is prefixed with the pending label.
        if (StringUtils.isEmpty(perFund) || MathUtils.isEqualTo(perFund, "0")) {
            waitConfirmTv.setVisibility(View.GONE);
        } else {
            waitConfirmTv.setText(getString(R.string.assets_pending) + perFund);
            waitConfirmTv.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(channelAssetsText)) {
            checkChannelTv.setVisibility(View.GONE);
        } else {
            checkChannelTv.setVisibility(View.VISIBLE);
            checkChannelTv.setText(channelAssetsText);
            // The listener is replaced on each call, so it always captures the latest AssetsInfo.
            // For "001386", the channel list call adds a trailing "1" argument.
            checkChannelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserEventAnalysis.onCommenEvent(PropertyCurrencyFundHoldActivity.this, "click", "clk_fund_own_channels_link");
                    if("001386".equals(fundCode)) {
                        PropertySkipInterface.toPropertyChannelList("18706002", info, "1");
                    }else {
                        PropertySkipInterface.toPropertyChannelList("18706002", info);
                    }
                }
            });
        }
    }

    @Override
    public void setIncomeRatioView(String currentIncomeRatio) {
        // An empty rate falls back to the default placeholder. The percent-sign string is appended
        // in both cases, so "2.35" becomes "2.35" followed by that sign.
        String s = StringUtils.isEmpty(currentIncomeRatio) ? getString(R.string.miratia_yebao_value_default) : currentIncomeRatio;
        tabLayout.setTabText(0, getString(R.string.incomeratio_label), s + getString(R.string.percent_sign));
    }

    @Override
    public void setIncomeUnitView(String currentIncomeUnit) {
        // The same value, or its placeholder, goes both to the expandable panel's incomeUnitTv and
        // to tab 1. The currency-unit string is appended only on the tab.
        String s = StringUtils.isEmpty(currentIncomeUnit) ? getString(R.string.miratia_yebao_value_default) : currentIncomeUnit;
        if (!StringUtils.isEmpty(currentIncomeUnit)) {
            incomeUnitTv.setText(currentIncomeUnit);
        } else {
            incomeUnitTv.setText(getString(R.string.miratia_yebao_value_default));
        }
        tabLayout.setTabText(1, getString(R.string.incomeunit_label), s + getString(R.string.yuan));
    }

    /**
     * 设置定投管家相关信息
     *
     * @param investText
     */
    @Override
    public void setDirectedView(InvestText investText) {
        // The row stays hidden for "001386", for a null InvestText and for flag "0". Flag "1" puts
        // the plan count into the title. Any other flag shows the row with an empty title and the
        // manager text.
        if("001386".equals(fundCode)) {
            directedContainer.setVisibility(View.GONE);
            directedDividerView.setVisibility(View.GONE);

        }else {
            if (investText == null || "0".equals(investText.getInvestStatusFlag())) {
                directedContainer.setVisibility(View.GONE);
                directedDividerView.setVisibility(View.GONE);
            } else {
                directedContainer.setVisibility(View.VISIBLE);
                directedDividerView.setVisibility(View.VISIBLE);
                if ("1".equals(investText.getInvestStatusFlag())) {
                    directedTitleTv.setText(getString(R.string.directed_number, investText.getInvestCount()));
                } else {
                    directedTitleTv.setText("");
                }
                directedMsgTv.setText(investText.getInvestManagerText());
            }
        }
    }

    @Override
    public void setDirectedEnable(boolean enable) {
        // Only the background changes; the button stays clickable, and taps still go through
        // direct().
        directedBtn.setBackgroundResource(enable ? R.drawable.button_bg_primary_without_radius : R.drawable.button_bg_disable_without_radius);
    }

    @Override
    public void setBuyEnable(boolean enable) {
        buyBtn.setBackgroundResource(enable ? R.drawable.button_bg_primary_without_radius : R.drawable.button_bg_disable_without_radius);
        // The divider color changes along with the button background, so the pair reads as one
        // state.
        buyBtnDivider.setBackgroundResource(enable ? R.color.blue_divider_line : R.color.primary_blue);
    }

    @Override
    public void setRedeemAndConvertEnable(boolean sellEnable) {
        sellBtn.setBackgroundResource(sellEnable ? R.drawable.button_bg_primary_without_radius : R.drawable.button_bg_disable_without_radius);
        sellBtnDivider.setBackgroundResource(sellEnable ? R.color.blue_divider_line : R.color.primary_blue);
    }

    /**
     * A disabled result shows the given toast, or a fallback string when it is empty, and stops.
     * An enabled result checks login and the trade password again. If the presenter reports
     * isDistribute, a confirmation dialog comes before goBuy; otherwise goBuy runs directly.
     */
    @Override
    public void skipToBuy(boolean enable, String buyToast) {
        if (!enable) {
            if (StringUtils.isEmpty(buyToast)) {
                ToastUtil.showMsg(R.string.fund_private_fund_buy_unavailable);
            } else {
                ToastUtil.showMsg(buyToast);
            }
            return;
        }

        if (checkUserState()) {
            if (mPresenter.isDistribute()) {
                //先弹框提示，确认后再购买
                showCanceledTipDialog();
            } else {
                goBuy();
            }
        }

    }

    /**
     * 购买提示弹框
     */
    private void showCanceledTipDialog() {
        // Confirm dismisses the dialog and then starts the purchase. Cancel only dismisses it.
        final MiratiaAlertDialog canceledTipDialog = new MiratiaAlertDialog();
        canceledTipDialog.setMsg(getString(R.string.dialog_canceled_tip_msg));
        canceledTipDialog.setConfirmText(getString(R.string.dialog_canceled_tip_confirm));
        canceledTipDialog.setCancleText(getString(R.string.cancel));
        canceledTipDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                canceledTipDialog.dismiss();
                goBuy();
            }

            @Override
            public void onClickCancle() {
                canceledTipDialog.dismiss();
            }
        });
        canceledTipDialog.show(getSupportFragmentManager(), "canceled_tip_dialog");
    }

    private void goBuy() {
        // The fund's risk level comes from the presenter's FundInfo, so it relies on the presenter
        // having loaded that info.
        BuyProcessSkipHelper.enterCommonFundBuyProcess(fundCode, "", getSupportFragmentManager(), mPresenter.getFundInfo().getFundRiskLevel());
    }

    /**
     * A disabled result shows the given toast or the fallback string. An enabled result requires
     * login and the trade password, then asks the presenter for the redeem prompt. The confirm
     * button in showPromptDialog leads on to goSell.
     */
    @Override
    public void skipToConvertAndRedeem(boolean enable, String toast) {
        if (!enable) {
            ToastUtil.showMsg(StringUtils.isEmpty(toast) ? getString(R.string.directed_enable_toast) : toast);
            return;
        }

        if (checkUserState()) {
            mPresenter.getRedeemPrompt(fundCode);
        }

    }

    @Override
    public void skipToDirected(boolean directedEnable, String directedToast) {
        if (!directedEnable) {
            if (StringUtils.isEmpty(directedToast)) {
                ToastUtil.showMsg(R.string.directed_enable_toast);
            } else {
                ToastUtil.showMsg(directedToast);
            }
            return;
        }

        // No login check here; direct() already did it before requesting the state.
        BuyProcessSkipHelper.enterInvestPlanBuyProcess(fundCode, mPresenter.getFundInfo().getFundRiskLevel(), getSupportFragmentManager());
    }

    @Override
    public void goSell(boolean enable) {
        // Does nothing when selling is disabled.
        if (enable) {
            TradeSkipInterface.toCommonSellAndConversion("18706002", fundCode);
        }
    }

    @Override
    public void showPromptDialog(String content, String promptCode, ForwardInfo forwardInfo) {
        // On confirm, the sell or convert flag is read from the presenter at click time rather
        // than when the dialog was built. goSell runs before the dialog is dismissed.
        final PromptDialog dialog = PromptDialog.newInstance(content, promptCode, forwardInfo);
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onConfirm() {
                goSell(mPresenter.getSellOrConvertEnable());
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "prompt_dialog");
    }

    @Override
    public void setTransactionRecordView(List<TransInfo> transInfoList) {
        // Replaces the adapter's whole list with the presenter's records.
        mAdapter.setData(transInfoList);
    }

    @Override
    public void showNetErrorView() {
        dataStateLayout.showNetErrorView();
    }

    @OnClick(R2.id.icon_arrow_back)
    public void back(View view) {
        super.onBackPressed();
    }

    @OnClick(R2.id.check_all_trade_record_tv)
    public void checkAllTransactionRecord(View view) {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_gzb_e_hold_view_all_record");
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Without the presenter's AssetsInfo, the tap is silently ignored. With it, the product
        // code and fund name come from that info and the code from fundCode.
        if (mPresenter.getAssetsInfo() != null) {
            microContext.startActivity(
                    this.getActivityApplication(), TransRecordListActivity.newIntentFund(fundCode, mPresenter.getAssetsInfo().getProductCode(), mPresenter.getAssetsInfo().getFundName(), "1"));
        }
    }

    @OnClick(R2.id.detail_tv)
    public void onDetail(View view) {
        // Opens the fund detail only when both the code and the fund name held by the presenter
        // are non-empty. The FundInfo is built fresh with just those two fields.
        if (!StringUtils.isEmpty(fundCode) && !StringUtils.isEmpty(mPresenter.getFundName())) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_hold_fund_detl_fundname", "fundcode", fundCode);
            FundInfo fundInfo = new FundInfo();
            fundInfo.setFundCode(fundCode);
            fundInfo.setFundName(mPresenter.getFundName());
            H5AndNativeSkipManager.getInstance().openFundDetail("18706002", fundInfo);
        }
    }

    @OnClick(R2.id.contact_btn)
    public void contactCustomer(View view) {
        // Passes a fixed page label and the fund name looked up by code to the customer-service
        // view.
        customerBtn.skipToCustomerService("18706002", "\u4ea7\u54c1\u6301\u6709\u9875",PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode));
    }

    @OnClick(R2.id.directed_btn)
    public void direct(View view) {
        // For "001386", trading is blocked with a toast. Otherwise login and the trade password
        // are checked before the directed-state request.
        if ("001386".equals(fundCode)) {
            ToastUtil.showMsg(R.string.other_channel_no_trade);
        } else {
            if (checkUserState()) {
                mPresenter.requestState(fundCode, "check_directed_state", true);
            }
        }
    }

    @OnClick(R2.id.directed_container)
    public void onDirected(View view) {
        // Guarded only by fundCode. The product code is read from the presenter's AssetsInfo at
        // click time.
        if (!StringUtils.isEmpty(fundCode)) {
            DirectInvestSkipInterface.toListManager("18706002", fundCode, mPresenter.getAssetsInfo().getProductCode());
        }
    }

    @OnClick(R2.id.buy_btn)
    public void buy(View view) {
        // Follows the same pattern as direct(): a toast for "001386", otherwise a login and
        // password check before the buy-state request.
        if ("001386".equals(fundCode)) {
            ToastUtil.showMsg(R.string.other_channel_no_trade);
        } else {
            if (checkUserState()) {
                mPresenter.requestState(fundCode, "check_buy_state", true);
            }
        }
    }

    @OnClick(R2.id.sell_btn)
    public void sell(View view) {
        // Unlike buy and direct, no login check comes before the request. skipToConvertAndRedeem
        // performs it once the result is enabled.
        if ("001386".equals(fundCode)) {
            ToastUtil.showMsg(R.string.other_channel_no_trade);
        } else {
            mPresenter.requestState(fundCode, "check_sell_state", true);
        }
    }

    /**
     * check 是否登录 & 是否设置交易密码
     *
     * @return
     */
    private boolean checkUserState() {
        // Returns true only when a user is logged in and the trade-password check passes. When no
        // user is logged in, it opens the login bundle and returns false. A logged-in user without
        // a password also gets false.
        boolean isLoginAndHasDealPsw = false;
        boolean isLogin = UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().isHasLogin();
        if (isLogin) {
            boolean isHasDealPsw = UserAuthManager2.getInstance().checkUserAuthWithDealPswAlert(this);
            if (isHasDealPsw) {
                isLoginAndHasDealPsw = true;
            }
        } else {
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
        }
        return isLoginAndHasDealPsw;
    }

    @OnClick(R2.id.freeze_container)
    public void freezeManage(View view) {
        // Opens the freeze management page for this fund when the freeze row is tapped.
        DirectInvestSkipInterface.toFundFreezeManager("18706002", fundCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate, so the destroyed activity no longer receives
        // events.
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread, so the presenter calls and the view updates they cause run
     * there. Only ids 1001, 1002, 1030 and 1025 trigger a reload; all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (event.id == 1001
                || event.id == 1002
                || event.id == 1030
                || event.id == 1025) {
            mPresenter.requestPageData(fundCode);
            mPresenter.requestState(fundCode, "check_all_state", false);

        }
    }
}
