/*
 * Shows the user's held portfolio products as a refreshable list with a summary header, and acts
 * as the view side of a presenter contract. Every load goes through requestAssetsInfo, which
 * creates the presenter on first use and hands it this activity. The contract methods at the
 * bottom then drive the refresh spinner, the header and the list through the adapter. A load
 * starts on first setup, on pull-to-refresh, on the header's network-error retry and on four
 * EventBus event ids. Tapping a row opens a detail screen chosen by fund template, or shows a
 * dialog when none applies.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.investportfolio.app.BaseInvestPortfolioActivity;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.investportfolio.portfolioholding.adapter.SmartInvestHoldingManagerAdapter;
import com.miratia.client.investportfolio.portfolioholding.contract.SmartInvestHoldingManagerContract;
import com.miratia.client.investportfolio.portfolioholding.presenter.SmartInvestHoldingManagerPresenter;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智投宝持有页面
 */
@ActivityRoute(bundleID = "18706015",
        routeKey = "activity_smart_invest_holding_manager")
public class SmartInvestHoldingManagerActivity extends BaseInvestPortfolioActivity implements THRecyclerViewAdapter.OnItemClickListener, SmartInvestHoldingManagerContract.NormalFundPropertyFragmentView {
    @BindView(R.id.action_bar_back)
    ImageView imgBack;
    @BindView(R.id.action_bar_middle)
    MiratiaTextView tvTitle;
    @BindView(R.id.action_bar_right)
    MiratiaTextView tvHistory;
    @BindView(R.id.buyMoreButton)
    MiratiaTextView buyMoreButton;
    @BindView(R.id.contactServiceView)
    ContactCustomerServiceView contactServiceView;
    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    /**
     * Holds the header holder and the row data. It is created in initViews, so every contract
     * callback below assumes initViews has already run.
     */
    private SmartInvestHoldingManagerAdapter propertyListAdapter;
    /**
     * Created on the first requestAssetsInfo call and reused for every later load.
     */
    private SmartInvestHoldingManagerPresenter mPresenter;

    public SmartInvestHoldingManagerActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_invest_holding);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        // Paired with the unregister call in onDestroy. Without this registration,
        // handleEventBusEvent never receives events.
        EventBusUtils.register(this);
        // Binding must come before initViews, which reads the bound refreshLayout and recyclerView
        // fields; those would still be null without it.
        ButterKnife.bind(this);
        // initViews creates the adapter that initViewData then attaches and loads into, so these
        // two calls must keep this order.
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_autoinvestmentarrangement");
    }

    @Override
    protected void initViews() {
        int itemSpace = getResources().getDimensionPixelOffset(R.dimen.assets_divider_height);
        int color = ContextCompat.getColor(this, R.color.default_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(this, 0, itemSpace, color));
        refreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh runs the same load as the first open.
                requestAssetsInfo();
            }
        });
        propertyListAdapter = new SmartInvestHoldingManagerAdapter(this);
        // In the header's network-error state, a tap reissues the same request.
        propertyListAdapter.getHeaderHolder().setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                requestAssetsInfo();
            }
        });
    }

    /**
     * Single entry point for every reload. Calling it several times reuses one presenter rather
     * than creating a new one each time.
     */
    private void requestAssetsInfo() {
        if (mPresenter == null) {
            mPresenter = new SmartInvestHoldingManagerPresenter();
        }
        mPresenter.requestAssetsInfo(this);
    }

    /**
     * 初始化控件数据
     */
    @Override
    protected void initViewData() {
        super.initViewData();
        tvTitle.setText(R.string.smart);
        tvHistory.setText(R.string.history_hold);
        // The adapter must be attached before the first request, so that the results arriving
        // through setAssetsListData have a list to fill.
        recyclerView.setAdapter(propertyListAdapter);
        recyclerView.addHeaderView(propertyListAdapter.getHeaderHolder().getHeaderView());
        propertyListAdapter.setOnItemClickListener(this);
        // onCreate logs a second openpage event with a different page name right after this method
        // returns.
        UserEventAnalysis.onCommenEvent(this,"openpage","page_zuhe_hold");
        requestAssetsInfo();
    }

    /**
     * Builds the launch intent from the application context, so callers need no Context of their
     * own.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),SmartInvestHoldingManagerActivity.class);
    }

    @OnClick({R.id.action_bar_back,R.id.action_bar_right,R.id.contactServiceView,R.id.buyMoreButton})
    public void onViewClick(View view) {
        // The clicked view is matched by identity against the bound fields, so this depends on the
        // ButterKnife binding having run.
        if(view == imgBack){
            onBackPressed();
        }else if(view == tvHistory){
            UserEventAnalysis.onCommenEvent(this,"click","clk_zuhe_hold_history");
            PropertySkipInterface.toPropertyAssestHistoryList("18706015", "2", "2");
        }else if(view == contactServiceView){
            contactServiceView.skipToCustomerService("18706015", "智投宝(持有)");
            UserEventAnalysis.onCommenEvent(this,"click","clk_zuhe_hold_client");
        }else if(view == buyMoreButton){
            H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.PORTFOLIO_HOLD_BUYMORE, getString(R.string.investport_assets), true);
            UserEventAnalysis.onCommenEvent(this,"click","clk_zuhe_hold_buy_more");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as an index into the adapter's data list; an index outside
        // that list throws.
        AssetsInfo assetsInfo = propertyListAdapter.getDataList().get(position);
        skipToPropertyDetail(assetsInfo);
        UserEventAnalysis.onCommenEvent(this,"click","clk_zuhe_hold_single","productCode",assetsInfo.getProductCode());
    }

    /**
     * Does nothing for a null item. Template "2" goes to salary-strategy holdings when
     * PortFolioInfoManager flags the product code, and otherwise to the portfolio holding detail.
     * Any other template, null included, shows the dialog; for example, template "2" with an
     * unflagged code opens the portfolio detail.
     */
    private void skipToPropertyDetail(AssetsInfo assetsInfo) {
        if (assetsInfo != null) {
            String fundTemplate = assetsInfo.getFundTemplate();
            // Calling equals on the literal keeps a null template from throwing, so that case
            // falls through to the dialog.
            if ("2".equals(fundTemplate) && PortFolioInfoManager.getInstance().isSalaryEnhance(assetsInfo.getProductCode())) {
                //薪资策略持有详情
                DirectInvestSkipInterface.toSalaryStrategyHold("18706015", assetsInfo.getFundCode(), assetsInfo.getProductCode());
            } else if ("2".equals(fundTemplate)) {
                //组合持有详情
                InvestPortFolioSkipInterface.toInvestPortFolioHoldDetail("18706015", assetsInfo.getProductCode());
            } else {
                // Shown instead of navigating when the product has no native detail screen for its
                // template.
                showNoSkipDailog();
            }
        }
    }

    private void showNoSkipDailog() {
        ConfirmAlertDialogHelper dialogHelper = ConfirmAlertDialogHelper.getInstance(this, getString(R.string.service_tip), getString(R.string.portfolio_cantskip_tip), getString(R.string.ok));
        dialogHelper.setShowButton(false, true);
        dialogHelper.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so events stop being delivered only at the very end of
        // teardown.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent commonEvent) {
        // Any of these four ids triggers a reload, and every other event is ignored. The MAIN
        // thread mode means the reload and the view updates it causes start on the UI thread.
        if (1030 == commonEvent.id || 1046 == commonEvent.id || 1025 == commonEvent.id
                || 1048 == commonEvent.id) {
            requestAssetsInfo();
        }
    }

    @Override
    public void showLoadingView() {
        // Loading is shown only through the pull-to-refresh spinner, with no separate progress
        // view.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoadingView() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showErrorView() {
        // Errors are shown inside the adapter, and the header holds the retry action set in
        // initViews.
        propertyListAdapter.showErrorData();
    }

    @Override
    public void setHeaderViewData(SpannableStringBuilder newProfitSpannable, SpannableStringBuilder totalProfitSpannable, String totalAssetsString, String unConfirmAsset) {
        propertyListAdapter.setHeaderViewData(newProfitSpannable, totalProfitSpannable, totalAssetsString, unConfirmAsset);
    }

    @Override
    public void setDirectInvestData(boolean visible, String investNum, String directInvestTip) {
        propertyListAdapter.setDirectInvestData(visible, investNum, directInvestTip);
    }

    @Override
    public void showEmptyDataView() {
        // The empty state is signalled by handing the adapter a null list rather than an empty
        // one.
        propertyListAdapter.setDataList(null);
    }

    @Override
    public void setAssetsListData(List<AssetsInfo> assetsData) {
        propertyListAdapter.setDataList(assetsData);
    }
}
