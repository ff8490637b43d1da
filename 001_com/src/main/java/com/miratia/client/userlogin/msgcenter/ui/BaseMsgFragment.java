package com.miratia.client.userlogin.msgcenter.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.msgpusher.PushMessage;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.msgcenter.contract.MsgCenterContract;
import com.miratia.client.userlogin.msgcenter.presenter.MsgCenterFragmentPresenter;

import java.util.List;

/**
 * Description:  消息中心碎片基类
 */

public abstract class BaseMsgFragment extends ThBaseFragment implements MsgCenterContract.BaseMsgFragmentView {

    protected MsgCenterFragmentPresenter mPresenter;
    protected THRecyclerView recyclerView;

    protected THSRefreshLayout swipeRefreshLayout;

    protected THDataStateLayout miratiaDataStateView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contextView = inflater.inflate(R.layout.fragment_msg_new, container, false);
        swipeRefreshLayout = contextView.findViewById(R.id.refreshLayout);
        miratiaDataStateView = contextView.findViewById(R.id.miratiaDataStateView);
        recyclerView = contextView.findViewById(R.id.recyclerView);
        initRecycleView();
        return contextView;
    }

    protected void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);

        swipeRefreshLayout.setLoadMoreEnable(true);
        swipeRefreshLayout.setOnRefreshListener(new THSRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.listPushMessageByPullRefresh();
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new THSRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.listPushMessageByLoadMore();
            }
        });

        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initViewData();
    }

    @Override
    protected void initViewData() {
        //presenter
        mPresenter = new MsgCenterFragmentPresenter(this);
        mPresenter.setLoadDataType(getLoadDataType());
        addLifecycleObserver(mPresenter);//添加到Lifecycle监听
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initAdapter();
        //load data
        mPresenter.listPushMessageByPullRefresh();
    }

    public void refreshData() {
        mPresenter.listPushMessageByPullRefresh();
    }

    /**
     * 获取加载数据的类型
     *
     * @return 加载数据的类型
     */
    protected abstract String getLoadDataType();

    /**
     * 初始化适配器
     */
    protected abstract void initAdapter();

    @Override
    public void setUnreadData(PushMessage maxPushMessage, Integer countTotal, List<PushMessage> pushMessages) {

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
    public void showNoDataView() {
        miratiaDataStateView.showEmptyView();
    }

    @Override
    public void showNoMoreData(boolean isNoMoreData) {
        if (isNoMoreData) {
            swipeRefreshLayout.setNoMoreData();
        } else {
            swipeRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void onDestroy() {
        if(mPresenter!=null)
            mPresenter.dispose();
        super.onDestroy();
    }

    public void setSwipRefreshEnabled(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
            if (!enable) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

    }

}
