/*
 * Lists the user's past holdings in a pull-to-refresh list, with an empty state and a
 * retry-on-error state. onCreate binds the views, then initViews sets up the list and the refresh
 * listener, and initViewData builds the adapter and SalaryReocrdListPresenter and starts the first
 * load. Start-up, pull-down and the retry action all go through loadData to the presenter. The
 * presenter then calls back into the view methods here to show progress, data, an error or the
 * empty state.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.directedinvest.app.DirectedInvestBaseActivity;
import com.miratia.client.directedinvest.app.R;
import com.miratia.client.directedinvest.directedinvest.adapter.SalaryDirectedInvestHistoryListAdatper;
import com.miratia.client.directedinvest.directedinvest.contract.SalaryRecordListContract;
import com.miratia.client.directedinvest.directedinvest.interactor.SalaryRecordListInteractor;
import com.miratia.client.directedinvest.directedinvest.presenter.SalaryReocrdListPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * Listens for pull-to-refresh and row clicks, and serves as the record-list view that the
 * presenter reports to.
 */
public class SalaryDirectedInvestHistoryListActivity extends DirectedInvestBaseActivity implements THRefreshLayout.OnRefreshListener,
        THRecyclerViewAdapter.OnItemClickListener, SalaryRecordListContract.RecordListView {

    @BindView(R.id.action_bar_middle)
    MiratiaTextView actionBarMiddle;
    @BindView(R.id.action_bar_right)
    MiratiaTextView actionBarRight;
    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.noDataOrNetErrorView)
    THDataStateLayout noDataOrNetErrorView;
    private UserInfo userInfo;
    /**
     * Holds the rows; each successful load replaces its whole list.
     */
    private SalaryDirectedInvestHistoryListAdatper mAdapter;
    private SalaryReocrdListPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.directedinvest.app.ui.R.layout.activity_invest_salary_history_list);
        // Colours the status bar white to match this page.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.directedinvest.app.ui.R.color
                .white));
        // Views must be bound before initViews and initViewData, since both use the bound fields.
        ButterKnife.bind(this);
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_gzb_hold_history");
    }

    @Override
    protected void initViews() {

        // Rows are separated by a decoration of the divider-height dimension, painted in the
        // default background colour.
        int dividerHeight = getResources().getDimensionPixelOffset(com.miratia.client.directedinvest.app.ui.R.dimen.historical_list_divider_height);
        int dividerColor = ContextCompat.getColor(this, com.miratia.client.directedinvest.app.ui.R.color.default_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(this, 0, dividerHeight, dividerColor));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initViewData() {
        actionBarMiddle.setText(com.miratia.client.directedinvest.app.ui.R.string.hold_his);
        // The right action-bar slot is cleared, as this page has no right-hand action.
        actionBarRight.setText("");
        userInfo = UserManager.getInstance().getUserInfo();
        mAdapter = new SalaryDirectedInvestHistoryListAdatper(this);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        mPresenter = new SalaryReocrdListPresenter(new SalaryRecordListInteractor(), this);
        // The error view's retry action runs the same load as start-up and pull-down.
        noDataOrNetErrorView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * The single entry point for loading; each call asks the presenter for the record list again.
     */
    private void loadData() {
        mPresenter.requestSalaryRecordList();
    }

    @Override
    public void onItemClick(View view, int position) {
        //Do nothing
    }

    @Override
    public void loadDataSuccess(AssetsHoldResp dataResult) {
        // A successful reply hides any error or empty view and fills the list from the asset
        // entries in the response's assetsHold.
        noDataOrNetErrorView.showContentView();
        mAdapter.setDataList(dataResult.assetsHold.getAssetsInfos());
    }

    @Override
    public void showLoading() {
        // The refresh spinner doubles as the loading indicator for every load.
        refreshLayout.startRefresh();
    }

    @Override
    public void dismissLoading() {
        refreshLayout.finishRefreshing();
    }

    @Override
    public void showNetErrorView(String errorMsg) {
        // Stops the spinner, shows the message and switches to the error view, whose retry action
        // reloads.
        refreshLayout.finishRefreshing();
        ToastUtil.showMsg(errorMsg);
        noDataOrNetErrorView.showNetErrorView();
    }

    @Override
    public void showNoDataView() {
        // Shows the empty-state image and the no-holdings text.
        noDataOrNetErrorView.showEmptyView(com.miratia.client.directedinvest.app.ui.R.drawable.yeb_empty,com.miratia.client.directedinvest.app.ui.R.string.nohold);
    }

    @OnClick(R.id.action_bar_back)
    public void onBack(View view){
        // The action-bar back button acts like the system back key.
        onBackPressed();
    }

    /**
     * Built on the application context with no extras, since this screen loads its own data.
     */
    public static Intent newIntent(){
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), SalaryDirectedInvestHistoryListActivity.class);
        return intent;
    }
}
