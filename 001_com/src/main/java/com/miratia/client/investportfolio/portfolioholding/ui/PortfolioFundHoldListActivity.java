/*
 * Shows the user's portfolio fund holdings: a header with total, pending, total-profit and
 * latest-profit figures above a list of held combinations, inside a pull-to-refresh layout.
 * onCreate binds the views, builds the header and list, and creates a
 * PortfolioFundHoldListPresenter that is given this activity as its view for the contract
 * callbacks below. A reload is requested from four places: the first load, pull-to-refresh, the
 * data-state view's retry action and certain EventBus events. Taps lead to the history screen, a
 * buy-more H5 page, a holding's detail or the trade list.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.combine.prod.CombineAssetInfo;
import com.miratia.app.ifinance.share.resp.combine.HoldHomepageResp;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.investportfolio.app.BaseInvestPortfolioActivity;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.investportfolio.portfolioholding.adapter.PortfolioHoldListAdapter;
import com.miratia.client.investportfolio.portfolioholding.contract.PortfolioFundHoldListContract;
import com.miratia.client.investportfolio.portfolioholding.interactor.PortfolioFundHoldInteractor;
import com.miratia.client.investportfolio.portfolioholding.presenter.PortfolioFundHoldListPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.MiratiaRefreshHeaderView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PortfolioFundHoldListActivity extends BaseInvestPortfolioActivity implements View.OnClickListener,
        PortfolioFundHoldListContract.PortfolioFundHoldListActivityView, THRefreshLayout.OnRefreshListener,
        THRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.action_bar_middle)
    MiratiaTextView textViewTitle;
    @BindView(R.id.action_bar_right)
    MiratiaTextView rightText;
    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;

    /**
     * Assigned in initViewData; the retry action, onRefresh and the event handler all call it, so
     * each needs it to be non-null.
     */
    private PortfolioFundHoldListPresenter assetsListPersenter;

    private MiratiaRefreshHeaderView refreshHeaderView;

    private PortfolioHoldListAdapter assetsListAdapter;

    /**
     * Not bound by ButterKnife; initViews finds it inside the inflated header, so it lives in the
     * list header rather than in the activity layout.
     */
    THDataStateLayout miratiaDataStateView;

    RelativeLayout headerLayout;

    MiratiaTextView totalAssetsTextView;
    MiratiaTextView pendingAssetsTextView;
    MiratiaTextView profitTotalTextView;
    MiratiaTextView profitNewTextView;
    MiratiaTextView tradeRecordTextView;


    public static Intent newIntent(Bundle bundle) {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PortfolioFundHoldListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it refreshWhenLoginStateChanged
        // receives no events.
        EventBusUtils.register(this);
        setContentView(R.layout.activity_portfolio_fund_hold_list);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Must follow setContentView, because binding looks up the @BindView ids in the content
        // view just set, and initViews relies on those fields being non-null.
        ButterKnife.bind(this);
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        textViewTitle.setText(getString(R.string.investport_assets));
        rightText.setText(R.string.history_hold);
        refreshHeaderView = new MiratiaRefreshHeaderView(this);
        refreshLayout.setHeaderView(refreshHeaderView);
        refreshLayout.setOnRefreshListener(this);

        int dividerHeight = getResources().getDimensionPixelOffset(R.dimen.assets_divider_height);
        int color = ContextCompat.getColor(this, R.color.default_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
                new CustomRecyclerViewSpaceItemDecoration(this, 0, dividerHeight, color));

        // The header is inflated without being attached; initViewData adds it to the list with
        // addHeaderView.
        headerLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_item_hold_list_header,
                miratiaDataStateView, false);
        totalAssetsTextView = (MiratiaTextView) headerLayout.findViewById(R.id.totalAssetsTextView);
        pendingAssetsTextView = (MiratiaTextView) headerLayout.findViewById(R.id.pendingAssetsTextView);
        profitTotalTextView = (MiratiaTextView) headerLayout.findViewById(R.id.profitTotalTextView);
        profitNewTextView = (MiratiaTextView) headerLayout.findViewById(R.id.profitNewTextView);
        tradeRecordTextView = (MiratiaTextView) headerLayout.findViewById(R.id.tradeRecordTextView);
        tradeRecordTextView.setOnClickListener(this);
        // The data-state view can only be reached once the header exists, so this lookup must stay
        // after the inflate.
        miratiaDataStateView = (THDataStateLayout) headerLayout.findViewById(R.id.miratiaDataStateView);
        // Retry reloads through the presenter, which is assigned in initViewData, and onCreate
        // runs that method right after this one.
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assetsListPersenter.loadData();
            }
        });
    }

    @Override
    protected void initViewData() {

        assetsListAdapter = new PortfolioHoldListAdapter(this);
        assetsListAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(assetsListAdapter);
        // The header built in initViews must already exist here.
        recyclerView.addHeaderView(headerLayout);


        PortfolioFundHoldInteractor interactor = new PortfolioFundHoldInteractor();
        assetsListPersenter = new PortfolioFundHoldListPresenter(this, interactor);
        // First load; results come back through the contract callbacks below.
        assetsListPersenter.loadData();
    }

    @Override
    public void onRefresh() {
        assetsListPersenter.loadData();
    }

    /**
     * Entry point for the three click bindings; it dispatches on the clicked view's id and ignores
     * a null view or any other id.
     */
    @OnClick({R.id.action_bar_back, R.id.action_bar_right, R.id.buyMoreButton})
    public void onViewClicked(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.action_bar_back:
                onBackPressed();
                break;
            case R.id.action_bar_right:
                toHistoryHold();
                break;
            case R.id.buyMoreButton:
                H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.PORTFOLIO_HOLD_BUYMORE);
                break;
        }
    }

    private void toHistoryHold() {
        mMicroApplicationContext.startActivity(mApp, PortfolioFundHistoryHoldActivity.newIntent());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row view's tag must hold a CombineAssetInfo: a null tag does nothing, and a tag of
        // any other type throws ClassCastException. The position argument is not used.
        CombineAssetInfo info = (CombineAssetInfo) view.getTag();
        if (info != null) {
            // Opens the detail for the tapped combination, identified only by its combineCode; the
            // other arguments are fixed.
            PropertySkipInterface.toHoldDetail("18706015", "", info.combineCode, "", "2");
        }
    }

    @Override
    public void loadDataSuccess(HoldHomepageResp respData) {
        // A null response changes nothing on screen.
        if (respData != null) {
            setValueData(totalAssetsTextView, respData.totalAsset);

            // Profit strings go through the colored number formatting, and an empty or missing
            // value shows the no-data text instead.
            if (!StringUtils.isEmpty(respData.totalIncome)) {
                profitTotalTextView.setText(TextStyleConvertUtils.getColorStringByNumValueNoSymbol
                        (respData.totalIncome));

            } else {
                profitTotalTextView.setText(R.string.text_nodata);
            }
            if (!StringUtils.isEmpty(respData.latestIncome)) {
                profitNewTextView.setText(TextStyleConvertUtils.getColorStringByNumValueNoSymbol
                        (respData.latestIncome));
            } else {
                profitNewTextView.setText(R.string.text_nodata);
            }

            //确认资产一栏如果没有数据则高度置0
            if (StringUtils.isEmpty(respData.conformingAsset)) {
                pendingAssetsTextView.setText("");
                RelativeLayout.LayoutParams pendingAssetsTextViewLayoutParams = (RelativeLayout.LayoutParams) pendingAssetsTextView.getLayoutParams();
                pendingAssetsTextViewLayoutParams.height = 0;
                pendingAssetsTextView.setLayoutParams(pendingAssetsTextViewLayoutParams);
            } else {
                pendingAssetsTextView.setText(respData.conformingAsset);
                RelativeLayout.LayoutParams pendingAssetsTextViewLayoutParams = (RelativeLayout.LayoutParams) pendingAssetsTextView.getLayoutParams();
                pendingAssetsTextViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                pendingAssetsTextView.setLayoutParams(pendingAssetsTextViewLayoutParams);
            }
            // Runs after the height choice above. For an empty value it replaces the blank text
            // with the no-data text, yet the zero height keeps that row collapsed.
            setValueData(pendingAssetsTextView, respData.conformingAsset);

            // An empty or missing list still resets the adapter with a new empty list, so rows
            // from an earlier load are cleared before the empty view appears.
            if (!ListUtils.isEmpty(respData.combineAssetInfos)) {
                assetsListAdapter.setDataList(respData.combineAssetInfos);
                miratiaDataStateView.showContentView();
            } else {
                assetsListAdapter.setDataList(new ArrayList<CombineAssetInfo>());
                miratiaDataStateView.showEmptyView(R.drawable.yeb_empty, R.string.noassets);
            }
        }
    }

    @Override
    public void showLoading() {
        // Null-checked, like the other refresh-layout calls below, so a callback that arrives
        // while the field is null does nothing.
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void dismissLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefreshing();
        }
    }

    @Override
    public void loadDataFail() {
        // On failure the spinner is stopped here too. The data-state view then switches to its
        // network-error view, whose retry action reloads.
        if (refreshLayout != null) {
            refreshLayout.finishRefreshing();
        }
        miratiaDataStateView.showNetErrorView();
    }

    @Override
    public void showNoDataView() {
        // Uses the same empty image and text that loadDataSuccess shows for an empty list, but
        // leaves the adapter's rows unchanged.
        miratiaDataStateView.showEmptyView(R.drawable.yeb_empty, R.string.noassets);
    }

    /**
     * Shows data as given, or the no-data string when data is null or empty.
     */
    private void setValueData(MiratiaTextView textView, String data) {
        if (StringUtils.isEmpty(data)) {
            textView.setText(R.string.text_nodata);
        } else {
            textView.setText(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWhenLoginStateChanged(EventBusUtils.CommonEvent event) {
        // Reloads for exactly these three event ids and ignores every other CommonEvent.
        if (event.id == 1034
                || event.id == 1030
                || event.id == 1025) {
            assetsListPersenter.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no further event reaches a destroyed screen.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the trade-record label in the header uses this listener; the other views route
        // clicks through onViewClicked or the item listener.
        if (v == tradeRecordTextView) {
            PropertySkipInterface.toTradeList("18706015", "4", 1);
        }
    }
}
