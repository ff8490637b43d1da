/*
 * Shows a pull-to-refresh, load-more list of FundInfo rows for one fund code, with a
 * FundIncomeUnitPresenter driving this activity through the IncomeUnitView contract. The base
 * class hooks run in order: initExtraData reads the fund code, initViews binds the views and
 * attaches the adapter, and initViewData creates the presenter and starts the first refresh. The
 * presenter then calls back into the show and dismiss methods, the list-data methods and the empty
 * or error methods. The refresh, load-more and retry listeners all use mPresenter.
 */
package com.miratia.client.fund.app.fund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.base.BaseFundActivity;
import com.miratia.client.fund.app.fund.adapter.FundIncomeUnitAdapter;
import com.miratia.client.fund.app.fund.contract.FundIncomeUnitContract;
import com.miratia.client.fund.app.fund.interactor.FundIncomeUnitInteractor;
import com.miratia.client.fund.app.fund.presenter.FundIncomeUnitPresenter;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

import java.util.List;

@ActivityRoute(bundleID = "18706030", routeKey = "fund_income_unit_list",
        formerBundleID = "18706030", formerClassName = "com.miratia.client.fund.app.fund.FundIncomeUnitAtivity")
public class FundIncomeUnitAtivity extends BaseFundActivity implements FundIncomeUnitContract.IncomeUnitView {
    @BindView(R.id.refreshLayout)
    THSRefreshLayout swipeRefreshLayout;
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;
    @BindView(R.id.recyclerView)
    THRecyclerView recyclerView;
    @BindView(R.id.labelLayout)
    LinearLayout labelLayout;
    private FundIncomeUnitAdapter mAdapter;
    private FundIncomeUnitPresenter mPresenter;
    /**
     * Stays "" when the intent has no "data" bundle or the bundle has no "fundCode", and the
     * presenter gets that empty code.
     */
    private String fundCode = "";

    /**
     * A null bundle adds no extra, so initExtraData leaves fundCode as "".
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), FundIncomeUnitAtivity.class);
        if (bundle != null)
            intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_income_unit;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("data");
            if (bundle != null) {
                fundCode = bundle.getString("fundCode", "");
            }
        }
    }

    @OnClick({R.id.back_iv})
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binding must come before initRecycleView and setAdapter, because both use the annotated
        // view fields.
        ButterKnife.bind(this);
        initRecycleView();
        mAdapter = new FundIncomeUnitAdapter(FundIncomeUnitAtivity.this);
        recyclerView.setAdapter(mAdapter);
    }

    protected void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setLoadMoreEnable(true);
        // The listeners set up here dereference mPresenter, which is assigned only in
        // initViewData, so they depend on that hook having run before the user can trigger them.
        swipeRefreshLayout.setOnRefreshListener(new THSRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryNetWorthByPushRefresh();
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new THSRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.queryNetWorthByLoadMore();
            }
        });
        // Retry after a network error calls the same query as a pull-down refresh.
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.queryNetWorthByPushRefresh();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Created here and not in initViews, because fundCode must already have been read by
        // initExtraData.
        mPresenter = new FundIncomeUnitPresenter(FundIncomeUnitAtivity.this, new FundIncomeUnitInteractor(), fundCode);
        addLifecycleObserver(mPresenter);
        // Starts the first load as a pull refresh, so the first page goes through setListData and
        // later pages through addListData.
        mPresenter.queryNetWorthByPushRefresh();
    }

    @Override
    public void showPullRefresh() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissPullRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadMore() {
        swipeRefreshLayout.setLoadingMore(true);
    }

    @Override
    public void dismissLoadMore() {
        swipeRefreshLayout.setLoadingMore(false);
    }

    @Override
    public void showNetErrorView() {
        miratiaDataStateView.showNetErrorView();
    }

    @Override
    public void setListData(List<FundInfo> infos) {
        // Switches the state layout back to content before replacing the rows, so content that
        // follows an empty or error view becomes visible again.
        miratiaDataStateView.showContentView();
        mAdapter.setDataList(infos);
    }

    @Override
    public void addListData(List<FundInfo> infos) {
        // Appends without touching the state layout, because load-more only happens while content
        // is already showing.
        mAdapter.addDatas(infos);
    }

    @Override
    public void showNoDataView() {
        miratiaDataStateView.showEmptyView();
    }

    @Override
    public void showNoMoreData(boolean show) {
        // true marks the list as having no more data. false resets that mark, for example after a
        // refresh reloads the first page.
        if (show) {
            swipeRefreshLayout.setNoMoreData();
        } else {
            swipeRefreshLayout.resetNoMoreData();
        }
    }
}
