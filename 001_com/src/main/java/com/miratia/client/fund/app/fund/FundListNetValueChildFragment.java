/*
 * A single list page of fund net-value data for one fund type. It forwards pull-to-refresh,
 * load-more, sort and index requests to a FundListChildPresenter. The presenter calls back to
 * drive the refresh indicators, the list contents and the empty or error state. Data is first
 * fetched only when the page is lazily shown, not when its views are built. Tapping a row logs an
 * event and opens that fund's detail page.
 */
package com.miratia.client.fund.app.fund;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.FundValuation;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.adapter.FundAdapter;
import com.miratia.client.fund.app.common.base.BaseFundFragment;
import com.miratia.client.fund.app.common.bean.FundItem;
import com.miratia.client.fund.app.fund.contract.FundListChildContract;
import com.miratia.client.fund.app.fund.presenter.FundListChildPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.MiratiaRefreshBottomView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.UmengEventUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

/**
 * @effect Tab页 - 列表页面
 */
public class FundListNetValueChildFragment extends BaseFundFragment implements FundListChildContract.View, THRefreshLayout.OnRefreshListener, THRefreshLayout.OnLoadMoreListener, THRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.state_layout)
    THDataStateLayout stateLayout;
    @BindView(R.id.refresh_layout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    THRecyclerView listView;

    private String fundType = "";
    private FundAdapter mAdapter;
    private int mFundListType = 0;


    public FundListNetValueChildFragment() {
    }

    public static FundListNetValueChildFragment newInstance(String fundType, int fundListType) {
        FundListNetValueChildFragment fragment = new FundListNetValueChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fund_type", fundType);
        bundle.putInt("fund_list_type", fundListType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private FundListChildPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fund_list_net_value_child;
    }

    @Override
    protected void initExtraData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing fund type becomes the empty string, so the presenter never gets null.
            fundType = bundle.getString("fund_type") == null ? "" : bundle.getString("fund_type");
            mFundListType = bundle.getInt("fund_list_type", 0);
        }
    }

    @Override
    protected void initViews() {
        //  设置下拉刷新,加载更多回调
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //  设置列表
        listView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Draws a thin divider of 0.2dp, converted to pixels, between rows.
        listView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(_mActivity, 0, ViewCalculateUtils.getInstance().dip2px(_mActivity, 0.2f), ContextCompat.getColor(_mActivity, R.color.gray_divider_line)));
        mAdapter = new FundAdapter();
        mAdapter.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);
        stateLayout.setEmptyViewIco(R.drawable.ic_empty_fund);
        stateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after a network error reruns the same refresh as pull-down.
                onRefresh();
            }
        });
    }

    @Override
    protected void initViewData() {
        // Every other use of mPresenter, except getSort, assumes this has already run. getSort
        // checks for null itself.
        mPresenter = new FundListChildPresenter(this, fundType, "net_value_type", mFundListType);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first data load waits until the page is first shown, so unseen tabs fetch nothing.
        mPresenter.refresh();
    }

    @Override
    public void refreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void loadingMore(boolean loadingMore) {
        refreshLayout.setLoadingMore(loadingMore);
    }

    @Override
    public void refreshListView(List<FundItem> dataList) {
        stateLayout.showContentView();
        mAdapter.setDataList(dataList);
        // After a refresh, jumps back to the top so the new first page is visible.
        listView.scrollToPosition(0);

    }

    @Override
    public void loadMoreListView(List<FundItem> dataList) {
        // Uses the same setDataList as refresh but keeps the scroll position.
        mAdapter.setDataList(dataList);
    }

    @Override
    public void setNoMore(boolean isNoMore) {
        refreshLayout.setNoMore(isNoMore);
        // This cast assumes the refresh layout's bottom view is a MiratiaRefreshBottomView; any
        // other type throws ClassCastException.
        MiratiaRefreshBottomView bottomView = refreshLayout.getBottomView();
        if (isNoMore) {
            bottomView.setNoMoreMsg();
        } else
            bottomView.setLoadingMsg();
    }

    @Override
    public void showEmptyView() {
        stateLayout.showEmptyView();
        // Clears the icon set in initViews, so this empty state shows no image, on a white
        // background.
        stateLayout.setEmptyViewIco(0);
        stateLayout.getEmptyView().setBackgroundColor(Color.WHITE);
    }

    @Override
    public void showNetErrorView() {
        stateLayout.showNetErrorView();
    }

    @Override
    public void onRefresh() {
        mPresenter.refresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Header rows have no fund data, so taps on them are ignored.
        if (mAdapter.isHeaderType(position)) return;
        FundValuation item = mAdapter.getDataList().get(position).getFundValuation();
        // List type 1 logs the fund code through UserEventAnalysis; all other types log the fund
        // name through Umeng instead.
        if (1 == mFundListType) {
            UserEventAnalysis.onCommenEvent(_mActivity,"click","clk_planfundlist_planfundestimate","fundid",item.getFundCode());
        } else {
            UmengEventUtils.getInstance().onEvent(_mActivity, "fund_click_id", "fundInfo", item.getFundName());
        }
        // Only the fund code and name are copied into the FundInfo passed to the detail page.
        FundInfo fundInfo = new FundInfo();
        fundInfo.setFundCode(item.getFundCode());
        fundInfo.setFundName(item.getFundName());
        H5AndNativeSkipManager.getInstance().openFundDetail("100000001", fundInfo);
    }

    public void setSort(String sortId) {
        // Re-sorts only when the id changes. Re-selecting the current sort, as the parent does on
        // every page change, triggers no reload.
        if (!mPresenter.getSort().equals(sortId))
            mPresenter.sort(sortId);
    }

    public String getSort() {
        // Reports "1" before the presenter exists.
        return mPresenter == null ? "1" : mPresenter.getSort();
    }

    public void setIndex(String indexId) {
        // Passes the id on without comparing it with the current value, unlike setSort.
        mPresenter.indexFundType(indexId);
    }

}
