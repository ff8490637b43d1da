/*
 * Runs a paged list screen: subclasses supply the adapter, the request for one page and the
 * handling of each result, while this class keeps the page counter and switches the view states.
 * The first load hides the refresh layout as its progress state, a swipe refresh restarts at page
 * one, and a load-more from the list advances the page unless mAllDataLoaded is set. loadData
 * chooses the listener: load-more replies go straight to onLoadMoreSuccess, while refresh replies
 * pass a success-code check first, and failures give a toast and sometimes the error state.
 */
package com.miratia.client.thcommonui.api.baselistactivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.adapter.BaseArrayAdapter;
import com.miratia.client.thcommonui.api.listview.loadlistview.XListView;
import com.miratia.client.thcommonui.api.refreshlayout.MiratiaSwipeRefreshLayout;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thutils.api.ToastUtil;

/**
 * Function : 列表界面基类
 */
public abstract class MiratiaBaseListActivity<T, V extends Response> extends MiratiaBaseActivity {
    protected XListView mList;
    protected BaseArrayAdapter<T> mAdapter;
    protected MiratiaSwipeRefreshLayout mRefreshLayout;
    private MiratiaNoDataOrNetErrorView mNoDataView;

    /**
     * Page of the latest request; set back to FIRST_PAGE on any request that is not a load-more,
     * and raised by one before each load-more.
     */
    protected int mPage = FIRST_PAGE;
    private static final int FIRST_PAGE = 1;

    protected int mDataCount = -1;
    /**
     * While true, a load-more returns at once without changing mPage or sending a request; this
     * class only reads it.
     */
    protected boolean mAllDataLoaded;

    /**
     * Load-more replies skip the retCode and null checks of the refresh path, so onLoadMoreSuccess
     * receives the result unchecked.
     */
    private OnRpcListner<V> mLoadMoreListener = new OnRpcListner<V>() {

        @Override
        public void onExecuteStart() {

        }

        @Override
        public void onExecuteFinish(V result) {
            onLoadMoreSuccess(result);
        }

        @Override
        public void onNetErrorListner() {

        }
    };
    private TextView mActionbarTitle;
    private View mImgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        // initViews looks views up with $, so the layout must be set before it.
        initViews();
    }

    /**
     * 初始化页面
     */
    @Override
    public void initViews() {
        mNoDataView = $(R.id.no_data_or_error_view);
        mActionbarTitle = $(R.id.actionbar_title);
        mImgBack = $(R.id.imgBack);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mList = $(R.id.list);
        // Pull-to-load starts off; this class only ever turns it off.
        mList.setPullLoadEnable(false);
        mList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadData(false, true);
            }
        });
        // The adapter exists before the first loadData call below, so requestListData and the
        // success callbacks can use it.
        mAdapter = generateAdapter(this);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                MiratiaBaseListActivity.this.onListItemClick(parent, view, position, id);
            }
        });

        mRefreshLayout = $(R.id.refresh);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refresh turns pull-to-load off and starts again from page one.
                mList.setPullLoadEnable(false);

                mPage = FIRST_PAGE;
                refreshData();
            }
        });

        // The first load runs last, once every view and listener it may touch is in place.
        loadData(true, false);
    }

    /**
     * 设置actionbar
     */
    protected void setActionbarTitle(CharSequence title) {
        mActionbarTitle.setText(title);
    }

    public void refreshData() {
        loadData(false, false);
    }

    /**
     * Example: after pages 1 and 2, a load-more makes mPage 3 and uses mLoadMoreListener, while a
     * refresh sets mPage back to 1 and uses mRefreshListener. Callers here never pass both flags
     * as true.
     */
    private void loadData(boolean isFirstLoad, boolean isLoadMore) {
        if (isLoadMore) {
            if (mAllDataLoaded) {
                return;
            } else {
                mPage++;
            }
        } else {
            mPage = FIRST_PAGE;
        }

        // A first load hides the refresh layout, a load-more shows no indicator, and any other
        // request turns the swipe spinner on unless the swipe gesture already did.
        if (isFirstLoad) {
            showProgress();
        } else if (isLoadMore) {

        } else if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(true);
        }

        OnRpcListner listner = (isLoadMore ? mLoadMoreListener : mRefreshListener);

        requestListData(mPage, isFirstLoad, listner);
    }

    private OnRpcListner<V> mRefreshListener = new OnRpcListner<V>() {

        @Override
        public void onExecuteStart() {

        }

        @Override
        public void onExecuteFinish(V result) {
            // Only "000000" counts as success; other codes show the server's message and leave the
            // current views unchanged, but a first load still in the progress state shows the error state.
            if (result != null && "000000".equals(result.retCode)) {
                onRefreshSuccess(result);
            } else if (result != null) {
                ToastUtil.showMsg(result.retMsg);
                if (mRefreshLayout.getVisibility() == View.GONE) {
                    showError();
                }
            } else {
                // A null reply counts as a server error, with the same check on the progress
                // state.
                ToastUtil.showMsg(getString(R.string.server_error));
                if (mRefreshLayout.getVisibility() == View.GONE) {
                    showError();
                }
            }

            // The spinner stops whatever the outcome, after onRefreshSuccess has run.
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }

        }

        @Override
        public void onNetErrorListner() {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }

            // A network failure shows the error state every time, hiding the list even if it
            // already held rows.
            showError();

            ToastUtil.showMsg(getString(R.string.net_error));
        }
    };

    protected void showProgress() {
        // Hiding the refresh layout hides the list too; the refresh listener reads this GONE state
        // as a first load still pending.
        mRefreshLayout.setVisibility(View.GONE);
    }

    protected void showError() {
        // The error and empty states make the refresh layout visible again, so a swipe can start a
        // new refresh, and they hide the list behind the placeholder view.
        mRefreshLayout.setVisibility(View.VISIBLE);
        mNoDataView.setVisibility(View.VISIBLE);
        // 网络错误状态
        mNoDataView.showState(12);
        mList.setVisibility(View.GONE);
    }

    protected void showEmpty() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mNoDataView.setVisibility(View.VISIBLE);
        // 无数据状态
        mNoDataView.showState(11);
        mList.setVisibility(View.GONE);
    }

    protected void showData() {
        // This class never calls showData or showEmpty; choosing them after a result is left to
        // subclasses.
        mRefreshLayout.setVisibility(View.VISIBLE);
        mNoDataView.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    /**
     * listview点击事件回调
     */
    protected abstract void onListItemClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * 生成适配器
     *
     * @param context 界面
     */
    protected abstract BaseArrayAdapter<T> generateAdapter(Context context);

    /**
     * 重新加载数据
     *
     * @param page        页号
     * @param isFirstLoad 是否首次加载
     * @param listener    回调
     */
    protected abstract void requestListData(int page, boolean isFirstLoad, OnRpcListner<V> listener);

    /**
     * 加载更多成功后的操作
     *
     * @param result 返回结果
     */
    protected abstract void onLoadMoreSuccess(V result);

    /**
     * 重新加载数据成功后的操作
     *
     * @param result 返回结果
     */
    protected abstract void onRefreshSuccess(V result);
}
