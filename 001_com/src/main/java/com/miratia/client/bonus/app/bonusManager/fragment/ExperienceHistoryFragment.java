/*
 * Shows the experience-card history as a list that grows through load-more, with pull-to-refresh
 * and empty or network-error states. onCreateView binds the views, then initViews wires the
 * listeners and creates an ExperienceHistoryPresenter. The adapter and the first query wait until
 * onLazyInitView. The presenter drives the screen back through the view callbacks: setListData
 * replaces the list, addListData appends to it, and the show/dismiss methods toggle the refresh,
 * load-more and state views.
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
import com.miratia.client.bonus.app.bonusManager.presenter.ExperienceHistoryPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

/**
 * 经验卡历史卡包Fragment
 */

public class ExperienceHistoryFragment extends BaseBonusHistoryFragment implements OnBonusCardClickListener {

    public static ExperienceHistoryFragment newInstance() {
        return new ExperienceHistoryFragment();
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
        // attachToRoot is false because the returned view is added by the fragment machinery.
        // ButterKnife.bind fills the three @BindView fields that initViews needs.
        View rootView = inflater.inflate(R.layout.fragment_bonus_history, container, false);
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
        recyclerView.setLayoutManager(layoutManager);

        //下拉刷新、加载更多
        swipeRefreshLayout.setLoadMoreEnable(true);
        // Load-more fires automatically near the list end, even when the first results do not fill
        // the screen.
        swipeRefreshLayout.setEnableAutoLoadMore(true);
        swipeRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);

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
                // A tap on the network-error view retries with the same pull-refresh query.
                mPresenter.queryListDataByPullRefresh();
            }
        });
        miratiaDataStateView.setEmptyViewIco(R.drawable.state_empty_default);
        miratiaDataStateView.setEmptyViewText(R.string.no_card);

        // The listeners above read mPresenter only when an event fires, so creating it last is
        // enough. Registering it as a lifecycle observer lets it follow this fragment's lifecycle.
        mPresenter = new ExperienceHistoryPresenter(new BonusManagerHistoryInteractor(), this);
        addLifecycleObserver(mPresenter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // mAdapter stays null until this point. addListData and setListData write to it, and
        // refreshDataAfterLogin checks it.
        mAdapter = new BonusCardHistoryAdapter(_mActivity);
        mAdapter.setBonusCardClickListener(this);
        // Group type 0 here, while the red-card history fragment passes 1 to the same adapter.
        mAdapter.setCardGroupType(0);
        recyclerView.setAdapter(mAdapter);
        // The first load starts only once the adapter is attached to the list.
        mPresenter.queryListDataByPullRefresh();
    }

    @Override
    public void setSwipRefreshEnabled(boolean enable) {
        // The field is null before binding and after unbind, so the call is skipped then.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    @Override
    public void showPullRefresh() {
        // Skips setRefreshing(true) when the spinner is already showing, for example after a user
        // pull.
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
        // Showing the content view first hides any earlier empty or error state. addListData only
        // appends and leaves the state view as it is.
        miratiaDataStateView.showContentView();
        mAdapter.setDataList(dataList);
    }

    @Override
    public void showNoMoreData(boolean showNoMoreData) {
        // true marks the list as exhausted, and false clears that mark so load-more can fire
        // again.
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
        // Before initViews has run there is no presenter, and before lazy init no adapter, so a
        // login refresh does nothing; lazy init starts its own first load.
        if (mPresenter != null && mAdapter != null) {
            mPresenter.queryListDataByPullRefresh();
        }
    }

    @Override
    public void onUseClick(LotteryCard lotteryCard) {

    }

    @Override
    public void onDetailClick(LotteryCard lotteryCard) {
        // The detail screen opens only when the card has no unsupported-version text; otherwise
        // the click does nothing.
        if (StringUtils.isEmpty(lotteryCard.getUnSupportVersionText()) == true) {
            startActivity(BonusDetailActivity.newIntent(lotteryCard.getLotteryId()));
        }
    }
}
