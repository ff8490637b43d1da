/*
 * Screen that lists a user's history cards through a presenter and reports back to it through
 * CardHistoryContract. onCreate inflates the layout, binds views with ButterKnife and colours the
 * status bar. initViews then wires pull-refresh, load-more and network-retry to the presenter.
 * Only after that does initViewData create the adapter and presenter and send the first
 * pull-refresh request. The presenter answers through the view methods here: it toggles refresh
 * and load-more indicators, passes the list, switches to the empty or error state, and sets the
 * footer text. Card clicks arrive through OnCardClickListener, and only the tips click shows
 * anything.
 */
package com.miratia.client.bonus.app.cardManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.lottery.QuestionMark;
import com.miratia.client.bonus.app.BaseBonusActivity;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.cardManager.adapter.CardEntityAdapter;
import com.miratia.client.bonus.app.cardManager.contract.CardHistoryContract;
import com.miratia.client.bonus.app.cardManager.entity.CardTagEntity;
import com.miratia.client.bonus.app.cardManager.interfaces.OnCardClickListener;
import com.miratia.client.bonus.app.cardManager.presenter.CardHistoryPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.dialog.MiratiaConfirmDialog;
import com.miratia.client.thcommonui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;

/**
 * app 历史卡券
 */
public class CardHistoryActivity extends BaseBonusActivity implements CardHistoryContract.CardHistoryActivityView, OnCardClickListener {

    /**
     * The three view fields are filled by ButterKnife.bind in onCreate through
     * CardHistoryActivity_ViewBinding, which clears them again on unbind.
     */
    @BindView(R.id.swipeRefreshLayout)
    THRefreshLayout swipeRefreshLayout;
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;
    @BindView(R.id.listview)
    MiratiaVerticalRecyclerView listview;


    /**
     * Both are created in initViewData and stay null before it runs; the listeners set in
     * initViews read mPresenter only when they fire.
     */
    private CardEntityAdapter mAdapter;
    private CardHistoryPresenter mPresenter;

    /**
     * Footer messages are read from resources once in initViews and then reused by
     * showNoMoreDataTxt and showLoadMoreDataTxt.
     */
    private String noMoreData;
    private String loading;

    public CardHistoryActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Builds an explicit Intent from the application context held by LauncherApplicationAgent, so
     * a caller needs no Activity; no extras are added.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), CardHistoryActivity.class);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_history);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before initViews, which uses them.
        ButterKnife.bind(this);
        int bottomColor = ContextCompat.getColor(this, R.color.white);
        StatusBarCompat.setStatusBarColor(this, bottomColor);
        // Listeners are registered before initViewData sends the first request, so its results and
        // any error land on fully wired views.
        initViews();
        initViewData();

    }


    @Override
    protected void initViews() {
        super.initViews();

        noMoreData = getString(R.string.no_more_cash);
        loading = getString(R.string.loading);

        // Load-more is turned on and the list is tied to the refresh layout, so scrolling to the
        // end can trigger the load-more listener below.
        swipeRefreshLayout.setLoadMoreEnable(true);
        listview.setRefreshLayout(swipeRefreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listview.setLayoutManager(layoutManager);

        // Pull-down asks the presenter for a pull-refresh request.
        swipeRefreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRefresh() {
                mPresenter.requestCardHistoryByPullRefresh();
            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new THRefreshLayout.OnLoadMoreListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onLoadMore() {
                mPresenter.requestCardHistoryByLoadMore();
            }
        });

        // The network-error view's retry action sends the same pull-refresh request as a
        // pull-down.
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                mPresenter.requestCardHistoryByPullRefresh();
            }
        });
        // The empty-state text and icon are set here and appear when showNoDataView is called.
        miratiaDataStateView.setEmptyViewText(R.string.no_cash);
        miratiaDataStateView.setEmptyViewIco(R.drawable.card_none);

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mAdapter = new CardEntityAdapter(this);
        listview.setAdapter(mAdapter);

        // The presenter gets this activity as its CardHistoryActivityView, and the first request
        // goes out at once, so the list starts loading as the screen opens.
        mPresenter = new CardHistoryPresenter(this);
        mPresenter.requestCardHistoryByPullRefresh();
    }

    @OnClick(R.id.imgBack)
    public void onClickImgBack() {
        this.onBackPressed();
    }


    @Override
    public void showPullRefresh() {
        // The spinner is started only if it is not already visible, so repeated calls leave it as
        // it is.
        if (!swipeRefreshLayout.isRefreshVisible()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissPullRefresh() {
        // The spinner is stopped only when it is visible.
        if (swipeRefreshLayout.isRefreshVisible()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void dismissLoadMore() {
        swipeRefreshLayout.setLoadingMore(false);
    }

    @Override
    public void setListData(ArrayList<CardTagEntity> lotteryCards) {
        // The state layout is switched to content before the list goes to the adapter, so data
        // arriving after an empty or error state still shows.
        miratiaDataStateView.showContentView();
        mAdapter.setData(lotteryCards);
    }

    @Override
    public void showNoDataView() {
        miratiaDataStateView.showEmptyView();
    }

    @Override
    public void showNetErrorView() {
        miratiaDataStateView.showNetErrorView();
    }

    @Override
    public void showNoMoreDataTxt() {
        // The footer message switches between noMoreData and loading; the presenter chooses which
        // one to show.
        swipeRefreshLayout.getBottomView().setMsg(noMoreData);
    }

    @Override
    public void showLoadMoreDataTxt() {
        swipeRefreshLayout.getBottomView().setMsg(loading);
    }

    /**
     * 获取历史券string
     */
    @Override
    public String getHistoryCardString() {
        // Lets code that holds only the view interface read the history-card label from resources.
        return getString(R.string.history_card);

    }


    public void showTipsDialog(QuestionMark questionMark) {
        // The dialog shows the QuestionMark title and its content after
        // StringUtils.filterErrorEscape, aligned left, with one acknowledge button.
        if (null != getSupportFragmentManager()) {

            MiratiaConfirmDialog tipsDialog = new MiratiaConfirmDialog();
            tipsDialog.setTitle(questionMark.title);

            tipsDialog.setMsg(StringUtils.filterErrorEscape(questionMark.content));
            tipsDialog.setMsgGravity(Gravity.LEFT);
            tipsDialog.setBtnText(getString(R.string.has_know));
            // Shown under the tag "MiratiaConfirmDialog" in the support fragment manager.
            tipsDialog.show(getSupportFragmentManager(), "MiratiaConfirmDialog");
        }

    }


    /**
     * 点击规则
     */
    @Override
    public void onTipsClick(QuestionMark questionMark) {
        // A tips click hands its QuestionMark to showTipsDialog.
        showTipsDialog(questionMark);
    }

    /**
     * 点击使用
     */
    @Override
    public void onUseClick(LotteryCard lotteryCard) {
    }

    /**
     * 点击立即领取收益
     */
    @Override
    public void onGetProfitClick(LotteryCard lotteryCard) {

    }

    /**
     * 点击卡券本身
     */
    @Override
    public void onItemClick(LotteryCard lotteryCard) {

    }
}
