/*
 * Shows one product type's high-end fund list in a pull-to-refresh, load-more recycler view,
 * acting as the view half of a presenter contract. newInstance stores the product type in the
 * arguments, initExtraData builds the presenter from them, initViews wires the adapter and refresh
 * listeners, and onLazyInitView copies the host activity's filter and makes the first request.
 * User gestures go to the presenter's refresh or loadMore. The presenter answers through the show
 * methods, which switch the state layout, replace or append adapter data and drive the footer. The
 * presenter is disposed when the view is destroyed.
 */
package com.miratia.client.fund.app.heightend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.base.BaseFundFragment;
import com.miratia.client.fund.app.heightend.adapter.HeightEndFundListAdapter;
import com.miratia.client.fund.app.heightend.contract.HeightEndFundListContract;
import com.miratia.client.fund.app.heightend.presenter.HeightEndFundListPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.MiratiaRefreshBottomView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;

import java.util.List;

/**
 * @Displayname: HeightEndFundListFragment
 * @Description:高端理财-产品列表fragment
 */
public class HeightEndFundListFragment extends BaseFundFragment implements HeightEndFundListContract.View, THRefreshLayout.OnLoadMoreListener, THRefreshLayout.OnRefreshListener, THRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    THRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout)
    THDataStateLayout mStateLayout;
    @BindView(R.id.recycler_view)
    THRecyclerView mRecyclerView;

    private HeightEndFundListAdapter mAdapter;//适配器
    private HeightEndFundListPresenter mPresenter;//控制器
    private int mProductType;//产品类型

    private MiratiaRefreshBottomView mRefreshBottomView;//刷新控件底部界面

    public HeightEndFundListFragment() {
    }

    /**
     * 产品类型作为fragment的参数
     *
     * @param productType 产品类型
     * @return fragment
     */
    public static HeightEndFundListFragment newInstance(int productType) {
        HeightEndFundListFragment fragment = new HeightEndFundListFragment();
        Bundle args = new Bundle();
        // The key must match the one read in initExtraData; without it the presenter is never
        // created.
        args.putInt("product_type", productType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_height_end_fund_list;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // mPresenter stays null when no arguments were set, so the later calls that use it without
        // a check depend on the fragment being made through newInstance.
        if (getArguments() != null) {
            mPresenter = new HeightEndFundListPresenter(this);
            mProductType = getArguments().getInt("product_type");
            mPresenter.setProductType(mProductType);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter = new HeightEndFundListAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The footer is cast to MiratiaRefreshBottomView because showNoMoreView sets its message
        // text.
        mRefreshBottomView = mRefreshLayout.getBottomView();
        mStateLayout.setEmptyViewIco(R.drawable.ic_empty_concerns);
        mStateLayout.setEmptyViewText(R.string.height_end_fund_list_empty_tip);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //拿到当前的筛选条件
        if (_mActivity instanceof HeightEndFundActivity) {
            HeightEndFundActivity activity = (HeightEndFundActivity) _mActivity;
            mPresenter.setCacheLimit(activity.getCurrentCacheLimit());
        }
        //请求接口
        mPresenter.refresh();
    }

    /**
     * 设置缓冲期筛选条件
     *
     * @param cacheLimit 缓冲期
     */
    public void setCacheLimit(int cacheLimit) {
        // Calls made before initExtraData has built the presenter are dropped, which is why
        // onLazyInitView reads the filter from the activity itself.
        if (mPresenter != null) {
            //当前筛选条件设置后，刷新
            mPresenter.setCacheLimit(cacheLimit);
            mPresenter.refresh();
        }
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
    public void showListView(List<FundInfo> list) {
        // Refresh results replace the whole list and leave any empty or error state, while
        // showMoreListView only appends to what is already shown.
        mStateLayout.showContentView();
        mAdapter.setDataList(list);
    }

    @Override
    public void showMoreListView(List<FundInfo> list) {
        mAdapter.addDataList(list);
    }

    @Override
    public void showEmptyView() {
        mStateLayout.showEmptyView();
    }

    @Override
    public void showNetErrorView() {
        mStateLayout.showNetErrorView();
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showLoadingMore(boolean loadingMore) {
        mRefreshLayout.setLoadingMore(loadingMore);
    }

    @Override
    public void showNoMoreView(boolean noMore) {
        // The footer flag and its message are always changed together, so the footer text matches
        // whether more pages can load.
        if (noMore) {
            mRefreshLayout.setNoMore(true);
            mRefreshBottomView.setNoMoreMsg();
        } else {
            mRefreshLayout.setNoMore(false);
            mRefreshBottomView.setLoadingMsg();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data list directly; the same constant first
        // argument is passed by the adapter's own click handlers.
        FundInfo item = mAdapter.getDataList().get(position);
        //点击跳转私募产品详情
        H5AndNativeSkipManager.getInstance().openPrivateFundDetail("100000001", item.getFundCode(), item.getFundName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here ties the presenter's pending work to the view's lifetime; the null check
        // covers a fragment created without arguments.
        if (mPresenter != null) {
            mPresenter.dispose();
        }
    }
}
