/*
 * Shows one paged, pull-to-refresh list of funds. It reads its fund type and list type from the
 * arguments and lets a FundListChildPresenter load the data. Refresh and load-more gestures, retry
 * on network error, sorting and index filtering go to the presenter, which calls back through the
 * View methods here to update the spinners, state layout, adapter and footer. When the fund type
 * is empty, scrolling past the presenter's HB header position tells a parent FundListFragment to
 * switch its header view.
 */
package com.miratia.client.fund.app.fund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundInfo;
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

public class FundListChildFragment extends BaseFundFragment implements FundListChildContract.View,
        THRefreshLayout.OnRefreshListener,
        THRefreshLayout.OnLoadMoreListener,
        THRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.list_view)
    THRecyclerView listView;
    @BindView(R.id.refresh_layout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    THDataStateLayout stateLayout;

    private FundListChildPresenter mPresenter;
    private FundAdapter mAdapter;
    private String fundType = "";
    private int mCurrentPosition, mFundListType = 0;

    public FundListChildFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * param1 becomes the fund type and param2 the list type; both are read back in initExtraData.
     */
    public static FundListChildFragment newInstance(String param1, int param2) {
        FundListChildFragment fragment = new FundListChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fund_type", param1);
        bundle.putInt("fund_list_type", param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fund_list_child;
    }

    @Override
    protected void initExtraData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing fund type becomes "", which the scroll listener treats as the case that
            // drives the parent's header.
            fundType = bundle.getString("fund_type") == null ? "" : bundle.getString("fund_type");
            mFundListType = bundle.getInt("fund_list_type", 0);
        }
    }

    @Override
    protected void initViews() {
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        listView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Draws a 0.2dp divider between rows in the gray divider colour.
        listView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(_mActivity, 0, ViewCalculateUtils.getInstance().dip2px(_mActivity, 0.2f), ContextCompat.getColor(_mActivity, R.color.gray_divider_line)));
        listView.setNestedScrollingEnabled(true);
        mAdapter = new FundAdapter();
        mAdapter.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);
        listView.addOnScrollListener(scrollListener);
        stateLayout.setEmptyViewIco(R.drawable.ic_empty_fund);
        // Retry on the network error view runs the same full refresh as pull-to-refresh.
        stateLayout.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    protected void initViewData() {
        // onLazyInitView calls mPresenter.refresh, so it relies on this having run first.
        mPresenter = new FundListChildPresenter(this, fundType, "all_fund_type", mFundListType);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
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
        // Only a refresh jumps back to the top; loadMoreListView keeps the scroll position.
        listView.scrollToPosition(0);
    }

    @Override
    public void loadMoreListView(List<FundItem> dataList) {
        mAdapter.setDataList(dataList);
    }

    @Override
    public void setNoMore(boolean isNoMore) {
        // The footer text is switched together with the layout's no-more flag so the two stay in
        // step.
        refreshLayout.setNoMore(isNoMore);
        // The cast assumes the refresh layout's bottom view is a MiratiaRefreshBottomView.
        MiratiaRefreshBottomView bottomView = refreshLayout.getBottomView();
        if (isNoMore) {
            bottomView.setNoMoreMsg();
        } else {
            bottomView.setLoadingMsg();
        }
    }

    @Override
    public void showEmptyView() {
        stateLayout.showEmptyView();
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
        // Header rows carry no fund, so clicks on them are ignored; the position indexes the
        // adapter's data list, which includes those headers.
        if (!mAdapter.isHeaderType(position)) {
            FundInfo item = mAdapter.getDataList().get(position).getFundInfo();
            // List type 1 logs the fund code through UserEventAnalysis; any other type logs the
            // fund name through Umeng before opening the detail page.
            if (1 == mFundListType) {
                UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_planfundlist", "fundid", item.getFundCode());
            } else {
                UmengEventUtils.getInstance().onEvent(_mActivity, "fund_click_id", "fundInfo", item.getFundName());
            }
            H5AndNativeSkipManager.getInstance().openFundDetail("100000001", item);
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only the list with an empty fund type switches the parent's header view.
            if ("".equals(fundType)) {
                int hbHeaderPosition = mPresenter.getHBHeaderPosition();
                // mCurrentPosition is the first visible row from the previous scroll event, since
                // it is updated only after this check. At the top or on the header row the parent
                // header is turned off; past the header it is turned on. Rows between the top and
                // the header leave it as is, and a header position of 0 or less never turns it on.
                if (mCurrentPosition == 0 || mCurrentPosition == hbHeaderPosition) {
                    if (getParentFragment() instanceof FundListFragment) {
                        ((FundListFragment) getParentFragment()).changeHeaderView(false);
                    }
                } else if (hbHeaderPosition > 0 && mCurrentPosition > hbHeaderPosition) {
                    if (getParentFragment() instanceof FundListFragment) {
                        ((FundListFragment) getParentFragment()).changeHeaderView(true);
                    }
                }
                // The cast holds because initViews installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (mCurrentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager.findFirstVisibleItemPosition();
                }
            }
        }
    };

    /**
     * 排序
     *
     * @param sortId 排序类型
     */
    public void setSort(String sortId) {
        // Reloads only when the sort actually changes; the adapter gets the new sort type before
        // the presenter requests data.
        if (!mPresenter.getSort().equals(sortId)) {
            mAdapter.setSortType(sortId);
            mPresenter.sort(sortId);
        }
    }

    /**
     * Passes the index type to the presenter without checking whether it changed.
     */
    public void setIndex(String indexType) {
        mPresenter.indexFundType(indexType);
    }
}
