/*
 * Lists smart subscription plans for one fixed fund code and product code in a pull-to-refresh
 * list. The presenter fetches the records and answers through the RecordListView methods. These
 * switch the state layout between content, empty and network error, and control the refresh
 * indicator. The same request, with "0" and the two codes, is sent on start, on pull to refresh,
 * on the network-error retry and when a matching bus event arrives. The activity registers with
 * the event bus in onCreate, then unregisters and disposes the presenter in onDestroy.
 */
package com.miratia.client.property.grandwallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.grandwallet.adapter.SmartSubscribeFundListAdapter;
import com.miratia.client.property.grandwallet.contract.SmartSubscribeFundListContract;
import com.miratia.client.property.grandwallet.presenter.SmartSubscribeFundListPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartSubscribeFundListActivity extends BasePropertyActivity
        implements SmartSubscribeFundListContract.RecordListView, THSRefreshLayout.OnRefreshListener {
    @BindView(R.id.action_bar_middle)
    MiratiaTextView actionBarMiddle;
    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    THSRefreshLayout refreshLayout;
    @BindView(R.id.noDataOrNetErrorView)
    THDataStateLayout noDataOrNetErrorView;
    private SmartSubscribeFundListAdapter mAdapter;
    private SmartSubscribeFundListPresenter presenter;
    private String fundCode = "001386"; //001386写死
    /**
     * Sent with fundCode on every request; neither value changes at runtime.
     */
    private String productCode = "000000";

    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                SmartSubscribeFundListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view setup; the matching unregister in onDestroy keeps the
        // subscription from outliving the activity.
        EventBusUtils.register(this);
        setContentView(R.layout.activity_smart_subscribe_fund_list);

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        ButterKnife.bind(this);

        initExtraData();
        initViews();
        initViewData();
        // Records a page-open analytics event once setup is done.
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_wallet_hold_orderlock_smartbuy");
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        actionBarMiddle.setText(R.string.smart_subscribe);
        mAdapter = new SmartSubscribeFundListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The retry reads presenter, which initViewData assigns after initViews returns; it is
        // only read when the user taps retry.
        noDataOrNetErrorView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestRecordData("0", fundCode, productCode);
            }
        });
    }

    @Override
    protected void initViewData() {
        presenter = new SmartSubscribeFundListPresenter(this);
        presenter.requestRecordData("0", fundCode, productCode);
    }

    @OnClick(R.id.action_bar_back)
    public void onViewClicked(View view) {
        this.onBackPressed();
    }

    @Override
    public void loadDataSuccess(InvestPlanResp data) {
        noDataOrNetErrorView.showContentView();
        // The content view is shown first, then the plan list replaces the adapter's data.
        mAdapter.setDataList(data.getInvestPlanResults());
    }

    @Override
    public void showNetErrorView() {
        noDataOrNetErrorView.showNetErrorView();
    }

    @Override
    public void showNoDataView() {
        noDataOrNetErrorView.showEmptyView(R.drawable.investplan_none, R.string.no_smart_subscribe);
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        refreshLayout.setRefreshing(isRefresh);
    }

    @Override
    public void onRefresh() {
        presenter.requestRecordData("0", fundCode, productCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Unregistering before dispose means no later bus event can start a request on the
        // disposed presenter.
        presenter.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanListChanged(EventBusUtils.CommonEvent event) {
        // Events with any other id are ignored; a match reloads with the same arguments as a
        // refresh.
        if (event.id == 1046) {
            presenter.requestRecordData("0", fundCode, productCode);
        }
    }
}
