/*
 * Lists the user's past portfolio holdings with pull-to-refresh. The presenter is created before
 * initViews, because the refresh listener and the retry action both call its
 * queryPortfolioHoldHist; initViewData then sends the first query. Results come back through the
 * view interface. showLoading and dismissLoading toggle the refresh spinner rather than a dialog,
 * and showContent, showEmpty or showNetFail switch the data-state layout. A separate button opens
 * a fixed web page for buying more.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.combine.prod.CombineHist;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.investportfolio.app.BaseInvestPortfolioActivity;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.investportfolio.portfolioholding.adapter.PortfolioHistoryHoldListAdapter;
import com.miratia.client.investportfolio.portfolioholding.contract.PortfolioFundHistoryHoldContract;
import com.miratia.client.investportfolio.portfolioholding.presenter.PortfolioFundHistoryHoldPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.MiratiaRefreshHeaderView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.easyrecyclerview.decoration.DividerDecoration;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

public class PortfolioFundHistoryHoldActivity extends BaseInvestPortfolioActivity implements PortfolioFundHistoryHoldContract.View {

    @BindView(R.id.action_bar_middle)
    MiratiaTextView actionBarMiddle;
    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;

    private PortfolioHistoryHoldListAdapter adapter;
    private PortfolioFundHistoryHoldPresenter presenter;

    /**
     * Carries no extras, so this page passes no parameters to the holdings query.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PortfolioFundHistoryHoldActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_fund_history_hold_list);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        // Must come before initViews, whose listeners use presenter, and before initViewData,
        // which sends the first query.
        presenter = new PortfolioFundHistoryHoldPresenter(this);
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        actionBarMiddle.setText(getString(R.string.history_hold));
        miratiaDataStateView.setRefreshLayout(refreshLayout);
        MiratiaRefreshHeaderView view = new MiratiaRefreshHeaderView(this);
        refreshLayout.setHeaderView(view);
        refreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.queryPortfolioHoldHist();
            }
        });
        adapter = new PortfolioHistoryHoldListAdapter(this);
        // Draws a 0.5dp line in the gray divider colour between rows. setDrawLastItem(false)
        // leaves the last row without one.
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(this, R.color.gray_divider_line), ViewCalculateUtils.getInstance().dip2px(this, 0.5f), 0, 0);
        dividerDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.queryPortfolioHoldHist();
            }
        });
    }

    @Override
    protected void initViewData() {
        // First load. showLoading turns on the refresh spinner, so no pull from the user is
        // needed.
        presenter.queryPortfolioHoldHist();
    }

    @OnClick({R.id.action_bar_back, R.id.buyMoreButton})
    public void onViewClicked(View view) {
        // One handler serves both ids by switching on the clicked view's id; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.action_bar_back:
                onBackPressed();
                break;
            // Opens the buy-more web page through the shared H5 manager, passing the activity's
            // application.
            case R.id.buyMoreButton:
                //跳转h5
                H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.PORTFOLIO_HOLD_BUYMORE);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Loading appears as the refresh header spinning, the same indicator a user pull produces.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showContent(List<CombineHist> combineHists) {
        // The data is set before the content view is shown; an empty list still ends on the
        // content view here.
        adapter.setDataList(combineHists);
        miratiaDataStateView.showContentView();
    }

    @Override
    public void showNetFail() {
        miratiaDataStateView.showNetErrorView();
    }

    @Override
    public void showEmpty() {
        // Passes this page's own empty icon and text with each call instead of setting them
        // beforehand.
        miratiaDataStateView.showEmptyView(R.drawable.yeb_empty, R.string.no_hold);
    }
}
