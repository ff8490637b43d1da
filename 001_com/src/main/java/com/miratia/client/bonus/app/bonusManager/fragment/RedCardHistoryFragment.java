/*
 * Shows the red-card history list with pull-to-refresh, load-more and empty or network-error
 * states. It uses the same layout, adapter and interactor as the experience-card fragment, but
 * with RedCardHistoryPresenter and card group type 1. onCreateView binds the views, initViews
 * wires the listeners and creates the presenter, and onLazyInitView creates the adapter and issues
 * the first query. The presenter reports back through the view callbacks, which update the refresh
 * layout, the state view and the adapter.
 */
package com.miratia.client.bonus.app.bonusManager.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.BonusDetailActivity;
import com.miratia.client.bonus.app.bonusManager.adapter.BonusCardHistoryAdapter;
import com.miratia.client.bonus.app.bonusManager.interactor.BonusManagerHistoryInteractor;
import com.miratia.client.bonus.app.bonusManager.interfaces.OnBonusCardClickListener;
import com.miratia.client.bonus.app.bonusManager.presenter.RedCardHistoryPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

import java.util.List;

/**
 * 红包卡历史卡包Fragment
 */

public class RedCardHistoryFragment extends BaseBonusHistoryFragment implements OnBonusCardClickListener {

    public static RedCardHistoryFragment newInstance() {
        return new RedCardHistoryFragment();
    }

    @BindView(R.id.refreshLayout)
    THSRefreshLayout swipeRefreshLayout;

    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;

    @BindView(R.id.recyclerView)
    THRecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bonus_history, container, false);
        // Fills the three @BindView fields, which initViews needs when it runs from onViewCreated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        // Unlike the experience-card fragment, no load-more flags are set on the refresh layout,
        // so its own defaults decide when load-more fires.
        recyclerView.setLayoutManager(layoutManager);

        //下拉刷新、加载更多
        swipeRefreshLayout.setOnRefreshListener(new THSRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryListDataByPullRefresh();
            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new THSRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.queryListDataByLoadMore();
            }
        });

        //空页面和错误页面
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying from the network-error view issues the same pull-refresh query.
                mPresenter.queryListDataByPullRefresh();
            }
        });
        miratiaDataStateView.setEmptyViewIco(R.drawable.state_empty_default);
        miratiaDataStateView.setEmptyViewText(R.string.no_card);

        // The listeners above read mPresenter only when an event fires, so creating it last is
        // enough. It is then registered to follow the fragment's lifecycle.
        mPresenter = new RedCardHistoryPresenter(new BonusManagerHistoryInteractor(), this);
        addLifecycleObserver(mPresenter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mAdapter = new BonusCardHistoryAdapter(_mActivity);
        // Group type 1 here, and 0 in the experience-card fragment.
        mAdapter.setCardGroupType(1);
        mAdapter.setBonusCardClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // The first query waits until the adapter exists, since setListData and addListData write
        // to it.
        mPresenter.queryListDataByPullRefresh();
    }

    @Override
    public void setSwipRefreshEnabled(boolean enable) {
        // The field is null before the views are bound and after unbind, so the call is skipped
        // then.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    @Override
    public void showPullRefresh() {
        // Avoids re-setting the spinner when it is already showing.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissPullRefresh() {
        swipeRefreshLayout.setRefreshing(false);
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
    public void addListData(List<LotteryCard> dataList) {
        mAdapter.addDataList(dataList);
    }

    @Override
    public void setListData(List<LotteryCard> dataList) {
        // The content view is shown before the list is replaced, which clears any empty or error
        // state. addListData appends without touching the state view.
        miratiaDataStateView.showContentView();
        mAdapter.setDataList(dataList);
    }

    @Override
    public void showNoMoreData(boolean showNoMoreData) {
        // true stops further load-more, and false clears that state.
        if (showNoMoreData) {
            swipeRefreshLayout.setNoMoreData();
        } else {
            swipeRefreshLayout.resetNoMoreData();
        }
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
    public void refreshDataAfterLogin() {
        // The presenter is null until initViews runs and the adapter until lazy init, so an
        // earlier login refresh is dropped; lazy init starts its own first load.
        if (mPresenter != null && mAdapter != null) {
            mPresenter.queryListDataByPullRefresh();
        }
    }

    @Override
    public void onUseClick(LotteryCard lotteryCard) {

    }

    @Override
    public void onDetailClick(LotteryCard lotteryCard) {
        // Opens the detail screen for every card, without the unsupported-version check made in
        // the experience-card fragment.
        startActivity(BonusDetailActivity.newIntent(lotteryCard.getLotteryId()));
    }
}
