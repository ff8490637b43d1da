/*
 * Shows the signed-in user's holding in one fund whose code is fixed in initExtraData: balances
 * and income figures, two chart tabs, manager and characteristic blocks, and buy, sell and
 * directed-investment buttons. onCreate binds views, registers for events, sets the fund code,
 * builds tabs and fragments, then creates the presenter and loads data. The order matters:
 * fragments need fundCode, and loadPageData needs the presenter. The View contract methods fill
 * the page. Button clicks only ask the presenter for a state check; onBuy, onSell and onDirected
 * then act on the enable flag and text they receive. Login-related bus events reload user info and
 * data.
 */
package com.miratia.client.property.grandwallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.config.ModuleRemark;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.property.grandwallet.adapter.GrandWalletCharacteristicRepeatAdapter;
import com.miratia.client.property.grandwallet.contract.GrandWalletPropertyContract;
import com.miratia.client.property.grandwallet.interactor.GrandWalletPropertyInteractor;
import com.miratia.client.property.grandwallet.presenter.GrandWalletPropertyPresenter;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.MiratiaTabDoubleLinesHeader;
import com.miratia.client.thcommonui.api.MiratiaTabHeader;
import com.miratia.client.thcommonui.api.auth.UserAuthManager2;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.fundview.incomeratio.HuobiIncomeRatioLineChartFragment;
import com.miratia.client.thcommonui.api.fundview.incomeunit.HuobiIncomeUnitFragment;
import com.miratia.client.thcommonui.api.propertyhold.PropertyHoldDetailExpandableView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.risk.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thcommonui.api.risk.CheckRiskHelper;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.risk.SellProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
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
 * 钱留宝资产持有页面
 */

@ActivityRoute(bundleID = "18706002",
        formerBundleID = "18706002",
        formerClassName = "com.miratia.client.property.grandwallet.ui.GrandWalletPropertyActivity",
        routeKey = "activity_property_grand_wallet")

public class GrandWalletPropertyActivity extends ThBaseSupportActivity implements GrandWalletPropertyContract.View
        , THRefreshLayout.OnRefreshListener {

    /**
     * Colors passed to getColorStringByNumValue as its greater, equal and lower arguments, in that
     * order; resolved in initViews.
     */
    private int greaterColor;
    private int equalColor1;
    private int lowerColor;

    /**
     * Bound by ButterKnife.bind in onCreate, after setContentView, so these fields are null before
     * that call.
     */
    @BindView(856227841)
    MiratiaTextView titleTv;
    @BindView(856227842)
    MiratiaTextView detailTv;
    @BindView(856227867)
    THRefreshLayout refreshLayout;
    @BindView(856227868)
    THDataStateLayout dataStateLayout;

    @BindView(856227875)
    MiratiaTextView newIncomeTv;
    @BindView(856227870)
    MiratiaTextView totalAmountTv;
    @BindView(856227879)
    MiratiaTextView totalIncomeTv;
    @BindView(856227877)
    MiratiaTextView tvHoldReturn;
    @BindView(856227871)
    MiratiaTextView timeTv;
    @BindView(856227872)
    MiratiaTextView waitConfirmTv;
    @BindView(856227881)
    MiratiaTextView dealRemindTv;
    @BindView(856227880)
    PropertyHoldDetailExpandableView expandableView;
    /**
     * These live in the inflated expandable detail layout, not the activity layout, so ButterKnife
     * cannot bind them; initExpandableView looks them up and they are null until then.
     */
    private MiratiaTextView incomeUnitTv;
    private MiratiaTextView holdTv;
    private MiratiaTextView freezeTv;
    private MiratiaTextView availableTv;
    private MiratiaTextView checkChannelTv;

    @BindView(856227889)
    MiratiaTabDoubleLinesHeader tabLayout;

    /**
     * Chart fragments for tab 0 and tab 1; initFragments either recovers them from the fragment
     * manager or creates them.
     */
    private HuobiIncomeRatioLineChartFragment mIncomeRatioFragment;
    private HuobiIncomeUnitFragment mFundIncomeUnitFragment;

    @BindView(856227896)
    ContactCustomerServiceView customerBtn;
    @BindView(856227897)
    MiratiaButton buyBtn;
    @BindView(856227898)
    View buyBtnDivider;
    @BindView(856227899)
    MiratiaButton sellBtn;
    @BindView(856227900)
    View sellBtnDivider;
    @BindView(856227901)
    MiratiaButton directedBtn;
    @BindView(856228174)
    MiratiaTextView charraceristicLabelTextView;
    @BindView(856228164)
    MiratiaTextView managerlabelTextView;
    @BindView(856228166)
    RelativeLayout grandwalletInvestButton;
    @BindView(856228170)
    RelativeLayout flashPurchaseButton;
    @BindView(856227969)
    LinearLayout bottomlayout;
    @BindView(856228168)
    MiratiaTextView grandwalletInvestLabel;
    @BindView(856228169)
    MiratiaTextView investRemarkTextView;
    @BindView(856228172)
    MiratiaTextView flashPurchaseLabel;
    @BindView(856228173)
    MiratiaTextView flashPurchaseRemarkTextView;
    @BindView(856228165)
    LinearLayout managerLayout;
    @BindView(856228175)
    LinearLayout lookMoreBtn;

    private MiratiaLoadingDialog loadingDialog;
    /**
     * Set once in initExtraData and used for every request, both fragments and all navigation from
     * this page.
     */
    private String fundCode;
    /**
     * Fills bottomlayout with one row per characteristic entry; created in initViewData.
     */
    private GrandWalletCharacteristicRepeatAdapter characteristicRepeatAdapter;
    /**
     * Builds an explicit intent from the application context and puts the given bundle under the
     * "data" extra.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), GrandWalletPropertyActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    /**
     * Created in initViewData, so anything calling loadPageData before that point would hit a null
     * presenter.
     */
    private GrandWalletPropertyPresenter mPresenter;

    /**
     * Snapshot of the current user, read in initViewData and re-read in onEvent; click handlers
     * check isHasLogin on it.
     */
    private UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_grandwallet);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // 埋点
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_wallet_hold");
        // Created before the presenter exists so that showLoadingDialog works from the first
        // request.
        loadingDialog = new MiratiaLoadingDialog(this, true);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onEvent receives events only between these two
        // calls.
        EventBusUtils.register(this);
        // Order is required: initViews passes fundCode to the fragments, and initViewData creates
        // the presenter that loadPageData uses.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // Must be set before initViews, because initFragments hands fundCode to both fragment
        // factories.
        fundCode = "001386";
    }

    @Override
    protected void initViews() {
        super.initViews();

        greaterColor = ContextCompat.getColor(this, R.color.white);
        equalColor1 = ContextCompat.getColor(this, R.color.white);
        lowerColor = ContextCompat.getColor(this, R.color.white);

        titleTv.setText(R.string.grandwallet);
        detailTv.setText(R.string.bill);
        // Pull-to-refresh ends up in onRefresh, which reloads through loadPageData.
        refreshLayout.setOnRefreshListener(this);

        initExpandableView();
        initTab();
        initFragments();

        managerlabelTextView.getPaint().setFakeBoldText(true);
        charraceristicLabelTextView.getPaint().setFakeBoldText(true);
        customerBtn.setOrientation(LinearLayout.VERTICAL);
        // Retry from the network-error state runs the same load path as the first load and a
        // refresh.
        dataStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPageData();
            }
        });
    }

    /**
     * A null or logged-out user counts as not logged in. When logged in, it requests page data and
     * a full state check with false as the third argument, while the buy, sell and directed clicks
     * pass true. When not logged in, it stops the refresh spinner so it does not keep spinning and
     * opens the login page.
     */
    private void loadPageData() {
        if(mUserInfo != null && mUserInfo.isHasLogin()){
            mPresenter.requestPageData(fundCode);
            mPresenter.requestFundState(fundCode, "check_all_state", false);
        }else{
            ToastUtil.showMsg(getString(R.string.please_login));
            if(refreshLayout != null){
                refreshLayout.finishRefreshing();
            }
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
        }
    }

    private void initExpandableView() {
        // The inflated detail layout is the only source of the five detail text views used by
        // setAssetsView and setIncomeUnitView.
        View detailView = expandableView.inflateExpandLayout(R.layout.view_cash_keeper_hold_detail_expandable);
        incomeUnitTv = (MiratiaTextView) detailView.findViewById(R.id.income_unit_tv);
        holdTv = (MiratiaTextView) detailView.findViewById(R.id.hold_tv);
        freezeTv = (MiratiaTextView) detailView.findViewById(R.id.freeze_tv);
        availableTv = (MiratiaTextView) detailView.findViewById(R.id.available_tv);
        checkChannelTv = (MiratiaTextView) detailView.findViewById(R.id.check_channel_tv);
    }

    private void initTab() {
        // Tab positions map to fragments in switchFragments; 0 is the income-ratio chart and 1 is
        // the income-unit view.
        tabLayout.addOnTabClickListener(new MiratiaTabHeader.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                switchFragments(position);
            }
        });
        tabLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.primary_blue));
        tabLayout.setIndicatorBgColor(ContextCompat.getColor(this, R.color.gray_divider_line));
        // Both tabs start with the placeholder value; setIncomeRatioView and setIncomeUnitView
        // later replace the text of tab 0 and tab 1 by index.
        tabLayout.addTab(getString(R.string.incomeratio_label), getString(R.string.increase_value_default));
        tabLayout.addTab(getString(R.string.incomeunit_label), getString(R.string.increase_value_default));
    }

    private void initFragments() {
        // After the activity is recreated, the fragments may already exist in the fragment
        // manager; reusing them avoids adding a second copy.
        mIncomeRatioFragment = findFragment(HuobiIncomeRatioLineChartFragment.class);
        mFundIncomeUnitFragment = findFragment(HuobiIncomeUnitFragment.class);

        // Both must be found to reuse them; if either is missing, both are created anew and loaded
        // into the container with index 0, the ratio chart, shown.
        if (mIncomeRatioFragment != null && mFundIncomeUnitFragment != null) {
            showHideFragment(mIncomeRatioFragment, mFundIncomeUnitFragment);
        } else {
            mIncomeRatioFragment = HuobiIncomeRatioLineChartFragment.newInstance(fundCode);
            mFundIncomeUnitFragment = HuobiIncomeUnitFragment.newInstance(fundCode);
            loadMultipleRootFragment(R.id.fragment_container, 0, mIncomeRatioFragment, mFundIncomeUnitFragment);
        }
    }

    /**
     * Any position other than 0 or 1 is ignored. Each switch logs its own click event before
     * showing one fragment and hiding the other.
     */
    private void switchFragments(int position) {
        if (position == 0) {
            UserEventAnalysis.onCommenEvent(this, "click", "click_wallet_hold_qiri_tab");
            showHideFragment(mIncomeRatioFragment, mFundIncomeUnitFragment);
        } else if (position == 1) {
            UserEventAnalysis.onCommenEvent(this, "click", "click_wallet_hold_profit_tab");
            showHideFragment(mFundIncomeUnitFragment, mIncomeRatioFragment);
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The user is read before loadPageData so that its login check sees the current state.
        mUserInfo = UserManager.getInstance().getUserInfo();
        characteristicRepeatAdapter =new GrandWalletCharacteristicRepeatAdapter(bottomlayout,this);
        // The presenter gets this activity as its view, which is how the contract callbacks below
        // are reached.
        mPresenter = new GrandWalletPropertyPresenter(this, new GrandWalletPropertyInteractor());
        loadPageData();
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void onRefresh() {
        loadPageData();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        refreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showContentView() {
        dataStateLayout.showContentView();
    }

    /**
     * Income, total income and holding return are colored through getColorStringByNumValue with
     * the three colors and factor 1f. The other values are shown as given, and each optional row
     * is hidden when its text is empty.
     */
    @Override
    public void setAssetsView(final AssetsInfo assetsInfo, String newIncome, String totalAmount, String totalIncome,
                              String holdReturn, String hold, String freeze, String available, String updateDate,
                              String dealRemind,String incomeUnit, String awaitAmount,String checkChannelAssetsText) {
        newIncomeTv.setText(TextStyleConvertUtils.getColorStringByNumValue(newIncome, 1f, greaterColor, equalColor1, lowerColor));
        totalAmountTv.setText(totalAmount);
        totalIncomeTv.setText(TextStyleConvertUtils.getColorStringByNumValue(totalIncome, 1f, greaterColor, equalColor1, lowerColor));
        tvHoldReturn.setText(TextStyleConvertUtils.getColorStringByNumValue(holdReturn, 1f, greaterColor, equalColor1, lowerColor));

        // An empty or null hold value shows the placeholder string instead of a blank.
        holdTv.setText(StringUtils.isEmpty(hold) ? getString(R.string.increase_value_default) : hold);
        freezeTv.setText(freeze);
        availableTv.setText(available);

        // Deal reminder is hidden when empty; otherwise the text is set and the row is made
        // visible.
        if (StringUtils.isEmpty(dealRemind)) {
            dealRemindTv.setVisibility(View.GONE);
        } else {
            dealRemindTv.setText(dealRemind);
            dealRemindTv.setVisibility(View.VISIBLE);
        }

        // Pending amount is hidden when empty or when MathUtils.isEqualTo judges it equal to "0";
        // for example "12.5" is shown through the amount_pending format string.
        if (StringUtils.isEmpty(awaitAmount) || MathUtils.isEqualTo(awaitAmount, "0")) {
            waitConfirmTv.setVisibility(View.GONE);
        } else {
            waitConfirmTv.setText(getString(R.string.amount_pending, awaitAmount));
            waitConfirmTv.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(checkChannelAssetsText)) {
            checkChannelTv.setVisibility(View.GONE);
        } else {
            checkChannelTv.setVisibility(View.VISIBLE);
            checkChannelTv.setText(checkChannelAssetsText);

            // A new listener replaces the old one on every call with non-empty text. assetsInfo is
            // final so the listener can capture it, and the channel list opens with the assetsInfo
            // from the latest call.
            checkChannelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 调起渠道资产
                    PropertySkipInterface.toPropertyChannelList("18706002",
                            assetsInfo, "0");
                }
            });
        }


    }

    /**
     * An empty manager list hides both the manager label and the layout. The item texts are filled
     * only when the list has two or more entries: title and remark from entry 0, and only the
     * remark from entry 1. With exactly one entry, the section shows with whatever text it already
     * had. The characteristic adapter gets the list in every case.
     */
    @Override
    public void setBottomView(List<ModuleRemark> managerList, List<ModuleRemark> characteristicList) {
        if (ListUtils.isEmpty(managerList)) {
            managerlabelTextView.setVisibility(View.GONE);
            managerLayout.setVisibility(View.GONE);
        } else {
            managerlabelTextView.setVisibility(View.VISIBLE);
            managerLayout.setVisibility(View.VISIBLE);
            if (managerList.size() > 1) {
                setTextViewValue(grandwalletInvestLabel, managerList.get(0).getTitle());
                setTextViewValue(investRemarkTextView, managerList.get(0).getRemark());
                setTextViewValue(flashPurchaseRemarkTextView, managerList.get(1).getRemark());
            }
        }
        if (ListUtils.isEmpty(characteristicList)) {
            charraceristicLabelTextView.setVisibility(View.GONE);
        } else {
            charraceristicLabelTextView.setVisibility(View.VISIBLE);
        }
        characteristicRepeatAdapter.setData(characteristicList);
    }
    /**
     * Non-empty text gets cash color spans in red; null or "" clears the view. "".equals(null) is
     * false, so the null check after it still catches null.
     */
    private void setTextViewValue(MiratiaTextView view, String text) {
        if (!"".equals(text) && text != null) {
            view.setText(TextStyleConvertUtils.applyCashColorSpans(text, true, ContextCompat.getColor(this, R.color.red)));
        } else {
            view.setText("");
        }
    }


    @Override
    public void setIncomeRatioView(String incomeRatio) {
        // Empty input shows the placeholder; for example "2.35" becomes "2.35" plus the
        // percent_sign resource as tab 0's value.
        String text = StringUtils.isEmpty(incomeRatio) ? getString(R.string.increase_value_default) : incomeRatio;
        tabLayout.setTabText(0, getString(R.string.incomeratio_label), text + getString(R.string.percent_sign));
    }

    @Override
    public void setIncomeUnitView(String incomeUnit) {
        // The same value also fills the detail row, and it goes into tab 1 with the yuan suffix.
        String text = StringUtils.isEmpty(incomeUnit) ? getString(R.string.increase_value_default) : incomeUnit;
        incomeUnitTv.setText(text);
        tabLayout.setTabText(1, getString(R.string.incomeunit_label), text + getString(R.string.yuan));
    }

    @Override
    public void showNetErrorView() {
        dataStateLayout.showNetErrorView();
    }

    @Override
    public void setBuyEnable(boolean enable) {
        // Only the button and divider backgrounds change here; the button still takes clicks, and
        // onBuy decides by its own flag whether to proceed.
        buyBtn.setBackgroundResource(enable ? R.drawable.button_bg_primary_without_radius : R.drawable.button_bg_disable_without_radius);
        buyBtnDivider.setBackgroundResource(enable ? R.color.blue_divider_line : R.color.primary_blue);
    }

    @Override
    public void setSellEnable(boolean enable) {
        sellBtn.setBackgroundResource(enable ? R.drawable.button_bg_primary_without_radius : R.drawable.button_bg_disable_without_radius);
        sellBtnDivider.setBackgroundResource(enable ? R.color.blue_divider_line : R.color.primary_blue);
    }

    @Override
    public void setDirectedEnable(boolean enable) {
        directedBtn.setBackgroundResource(enable ? R.drawable.button_bg_primary_without_radius : R.drawable.button_bg_disable_without_radius);
    }

    /**
     * Runs after the buy-state check. When buying is disabled, it shows the given reason, or a
     * default message when that reason is empty, and stops. Otherwise it requires login and auth,
     * then enters the wallet recharge flow with the given risk level.
     */
    @Override
    public void onBuy(boolean buyEnable, String buyUnableText, String riskLevel) {
        if (!buyEnable) {
            if (StringUtils.isEmpty(buyUnableText)) {
                ToastUtil.showMsg(R.string.fund_private_fund_buy_unavailable);
            } else {
                ToastUtil.showMsg(buyUnableText);
            }
            return;
        }

        if (!checkUserState()) {
            return;
        }

        BuyProcessSkipHelper.enterThWalletRechargeProcess(fundCode, "",
                getSupportFragmentManager(), riskLevel, "", "");
    }

    @Override
    public void onSell(boolean sellEnable, String sellUnableText) {
        if (!sellEnable) {
            if (!StringUtils.isEmpty(sellUnableText)) {
                ToastUtil.showMsg(sellUnableText);
            } else {
                ToastUtil.showMsg(R.string.fund_private_fund_sell_unavailable);
            }
            return;
        }

        if (!checkUserState()) {
            return;
        }

        openFundSell();
    }

    /**
     * Opens the common fund sell flow for fundCode with an empty second argument.
     */
    public void openFundSell() {
        SellProcessSkipHelper.skipToCommonFundSell(fundCode, "");
    }

    /**
     * When allowed, the personal and tax info check runs first; through &&, the risk check, with
     * amount 1000 and mContinueDirectedLisnter, runs only if that first check passes. The
     * investment-plan flow opens right away only when both return true.
     */
    @Override
    public void onDirected(boolean directedEnable, String directedUnableText, FundInfo fundInfo) {
        if (!directedEnable) {
            if (StringUtils.isEmpty(directedUnableText)) {
                ToastUtil.showMsg(R.string.directed_unavailable);
            } else {
                ToastUtil.showMsg(directedUnableText);
            }
            return;
        }

        // 合规检查
        if (CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(getSupportFragmentManager())
                && CheckRiskHelper.getInstance().checkRisk(fundCode, "", "", 1000, "",
                getSupportFragmentManager(), mContinueDirectedLisnter)) {
            BuyProcessSkipHelper.enterInvestPlanBuyProcess(fundCode, fundInfo.getFundRiskLevel(),
                    getSupportFragmentManager());
        }
    }

    /**
     * Has no parameter, so it reads the risk level from mPresenter.getFundInfo() instead of the
     * fundInfo passed to onDirected; it enters the same investment-plan flow.
     */
    private PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter mContinueDirectedLisnter =
            new PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter() {
                @Override
                public void onRiskAlertBuyContinue() {
                    BuyProcessSkipHelper.enterInvestPlanBuyProcess(fundCode, mPresenter.getFundInfo().getFundRiskLevel(),
                            getSupportFragmentManager());
                }
            };

    @Override
    public void showToast(String text) {
        // Empty or null messages are dropped, so no blank toast is shown.
        if (!StringUtils.isEmpty(text)) {
            ToastUtil.showMsg(text);
        }
    }

    @OnClick(856227843)
    public void back(View view) {
        super.onBackPressed();
    }

    /**
     * Uses the same view id as detailTv, so tapping the bill label opens the trade list.
     */
    @OnClick(856227842)
    public void skipToRecord(View view) {
        PropertySkipInterface.toTradeList("18706002", "2");
    }

    /**
     * One handler for three bottom views, told apart by comparing the clicked view with the bound
     * fields; each branch logs its own event first.
     */
    @OnClick({856228166, 856228170, 856228175})
    public void onViewBottomClick(View view) {
        if(view == grandwalletInvestButton){
            UserEventAnalysis.onCommenEvent(this, "click", "click_wallet_hold_buy_cycle_direct");
            DirectInvestSkipInterface.toListManager("18706002", fundCode, "");
        }else if (view == flashPurchaseButton) {
            UserEventAnalysis.onCommenEvent(this, "click", "click_wallet_hold_buy_direct");
          PropertySkipInterface.toPropertyBundle("18706002", 16);
        } else if (view == lookMoreBtn) {
            UserEventAnalysis.onCommenEvent(this, "click", "click_wallet_hold_more_details");
            // The fund name passed along comes from PropertyInfoManager, looked up by fundCode.
            H5AndNativeSkipManager.getInstance()
                    .openFundDetail("18706002", fundCode, PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode));
        }
    }

    @OnClick(856227896)
    public void contactCustomer(View view) {
        // 埋点
        UserEventAnalysis.onCommenEvent(this, "click", "click_wallet_hold_client");
        // Passes a fixed page label and the fund name to the customer service entry.
        customerBtn.skipToCustomerService("18706002",
                "\u4ea7\u54c1\u6301\u6709\u9875",
                PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode));
    }
    
    /**
     * When logged out, it opens login and stops. Otherwise it only asks the presenter for the buy
     * state with true; the actual purchase starts in onBuy.
     */
    @OnClick(856227897)
    public void buy(View view) {
        // 埋点
        UserEventAnalysis.onCommenEvent(this, "click", "click_wallet_hold_buy");
        // 跳转到交易模块
        if (!mUserInfo.isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
            ToastUtil.showMsg(R.string.please_login);
            return;
        }

        mPresenter.requestFundState(fundCode, "check_buy_state", true);
    }

    /**
     * Same flow as buy, with check_sell_state; onSell performs the sale.
     */
    @OnClick(856227899)
    public void sell(View view) {
        // 埋点
        UserEventAnalysis.onCommenEvent(this, "click", "click_wallet_hold_sell");
        // 跳转到交易模块
        if (!mUserInfo.isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
            ToastUtil.showMsg(R.string.please_login);
            return;
        }

        mPresenter.requestFundState(fundCode, "check_sell_state", true);
    }

    /**
     * Same flow as buy, with check_directed_state; onDirected performs the action.
     */
    @OnClick(856227901)
    public void direct(View view) {
        // 埋点
        UserEventAnalysis.onCommenEvent(this, "click", "click_wallet_hold_buy_cycle");
        // 跳转到交易模块
        if (!mUserInfo.isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
            ToastUtil.showMsg(R.string.please_login);
            return;
        }

        mPresenter.requestFundState(fundCode, "check_directed_state", true);
    }

    /**
     * Returns false after opening login when logged out; otherwise returns the result of the auth
     * check with the deal-password alert. onBuy and onSell proceed only on true.
     */
    private boolean checkUserState() {
        if (!mUserInfo.isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
            return false;
        }

        return UserAuthManager2.getInstance().checkUserAuthWithDealPswAlert(this);
    }


    @Override
    protected void onDestroy() {
        // Unregistering here ends the event delivery to onEvent that began in onCreate.
        super.onDestroy();
        EventBusUtils.unregister(this);

    }

    /**
     * Runs on the main thread because it touches views. Only the five listed event ids re-read the
     * user and reload the page; any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (event.id == 1001
                || event.id == 1002
                || event.id == 1030
                || event.id == 1025
                || event.id == 1046) {
            mUserInfo = UserManager.getInstance().getUserInfo();
            loadPageData();
        }
    }
}
