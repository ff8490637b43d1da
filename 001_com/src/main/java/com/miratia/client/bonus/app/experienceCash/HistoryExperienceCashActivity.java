/*
 * Shows a pull-to-refresh list of history cash cards: onCreate binds views, creates the loading
 * dialog and presenter, wires listeners and then asks the presenter for the first page. The
 * presenter reports back through the view-contract methods (bindList, addList, showEmptyContent,
 * setLoadMoreEnable and so on), and each of them that delivers a result first clears both the pull
 * spinner and the blocking dialog. Item callbacks from the adapter fold or expand cards, open a
 * detail screen or show an info dialog.
 */
package com.miratia.client.bonus.app.experienceCash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.lottery.QuestionMark;
import com.miratia.client.bonus.app.BaseBonusActivity;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.experienceCash.adapter.ExperienceCashEntityAdapter;
import com.miratia.client.bonus.app.experienceCash.contract.HistoryExperienceCashContract;
import com.miratia.client.bonus.app.experienceCash.entity.CashTagEntity;
import com.miratia.client.bonus.app.experienceCash.interactor.HistoryExperienceCashInteractor;
import com.miratia.client.bonus.app.experienceCash.interfaces.OnCashClickListener;
import com.miratia.client.bonus.app.experienceCash.presenter.HistoryExperienceCashPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.dialog.MiratiaConfirmDialog;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *就体验金界面
 */


public class HistoryExperienceCashActivity extends BaseBonusActivity implements HistoryExperienceCashContract.HistoryExperienceCashActivityView, OnCashClickListener {


    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.listview)
    MiratiaVerticalRecyclerView listview;
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;
    @BindView(R.id.swipeRefreshLayout)
    THRefreshLayout swipeRefreshLayout;
    private HistoryExperienceCashPresenter mPresenter;
    private ExperienceCashEntityAdapter mAdapter;
    private MiratiaLoadingDialog loadingDialog;

    private View mFooterView;
    private MiratiaTextView mFootViewText;

    /**
     * Builds the intent from the launcher's application context rather than an activity, so it can
     * be created without a caller context.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), HistoryExperienceCashActivity.class);
        return intent;
    }


    /**
     * Order matters: views must be bound and the dialog and presenter created before initViews
     * attaches listeners, and initViews must build the adapter before initViewData triggers the
     * first query whose callbacks fill it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_cash_history);
        ButterKnife.bind(this);
        loadingDialog = new MiratiaLoadingDialog(this, true);
        mPresenter =new HistoryExperienceCashPresenter(this,new HistoryExperienceCashInteractor(this));
        initViews();
        initViewData();
    }





    /**
     * The footer has to exist before the adapter takes it and before the load-more listener can
     * hide it, hence initFooterView runs ahead of the adapter setup.
     */
    protected void initViews() {
        super.initViews();
        swipeRefreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryHistLotteryCards();
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new THRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer is hidden while a further page loads; setLoadMoreEnable(false) shows
                // it again once the presenter reports no more data.
                mFooterView.setVisibility(View.GONE);
                mPresenter.loadMoreLoteryCards();
            }
        });

        miratiaDataStateView.setEmptyViewIco(R.drawable.exprice_none);
        miratiaDataStateView.setEmptyViewText(R.string.no_cash);
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.queryHistLotteryCards();
            }
        });
        initFooterView();

        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setRefreshLayout(swipeRefreshLayout);
        // The adapter starts with null data; content arrives later through bindList or addList.
        mAdapter = new ExperienceCashEntityAdapter(this, null);
        mAdapter.addFootView(mFooterView);
        listview.setAdapter(mAdapter);



    }



    /**
     * Inflated with no parent, the footer starts hidden and only carries the fixed no-more text.
     */
    private void initFooterView() {
        mFooterView = getLayoutInflater().inflate(R.layout.view_footer_experience_cash, null, false);
        mFootViewText = (MiratiaTextView) $(mFooterView, R.id.textViewFooter);
        mFootViewText.setText(getString(R.string.no_more_cash));
        mFooterView.setVisibility(View.GONE);
    }



    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter.queryHistLotteryCards();
    }




    /**
     * Each state switch also clears both loading indicators so a finished request never leaves a
     * spinner over the empty, content or error view.
     */
    public void showEmptyContent() {
        dismissLoading();
        dismissProcessLoading();
        miratiaDataStateView.showEmptyView();
    }


    public void dismissEmptyContent() {
        dismissLoading();
        dismissProcessLoading();
        miratiaDataStateView.showContentView();
    }


    public void showNeErrorContent() {
        dismissLoading();
        dismissProcessLoading();
        miratiaDataStateView.showNetErrorView();
    }


    /**
     * The footer is the inverse of load-more: enabled hides it, disabled shows it. Skipped
     * entirely if the refresh layout is not bound.
     */
    @Override
    public void setLoadMoreEnable(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setLoadMoreEnable(enable);
            if (enable) {
                mFooterView.setVisibility(View.GONE);
            } else {
                mFooterView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void showLoading() {
        // Checks visibility first so a refresh already shown by the user's pull is not restarted.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshVisible()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissLoading() {
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshVisible()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Always ends any load-more state, even when no pull spinner was visible.
            swipeRefreshLayout.setLoadingMore(false);
        }
    }


    @Override
    public void showProcessLoading() {
        // Guarded so repeated calls neither stack nor double-dismiss the dialog.
        if (!loadingDialog.isShow()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissProcessLoading() {
        if (loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Replaces the adapter's whole data set, as after a full refresh.
     */
    public void bindList(ArrayList<CashTagEntity> allTagList) {
        dismissLoading();
        dismissProcessLoading();
        mAdapter.setData(allTagList);


    }

    public void addList(List<LotteryCard> data) {
        dismissLoading();
        dismissProcessLoading();
        // Inserts the received cards through the adapter at index 0 instead of replacing the list.
        mAdapter.addData(0, data);
    }


    @Override
    public String getHistoryString() {
        return getString(R.string.history_cash);
    }

    @Override
    public void onCashUseClick(LotteryCard lotteryCard) {


    }

    @Override
    public void onExpandClick(int position) {
        // Passes the tapped position so the adapter can collapse every other expanded card.
        mAdapter.tryFoldAllOtherItems(position);


    }

    @Override
    public void onFlodClick() {
        mAdapter.foldAllItems();
    }

    @Override
    public void onMoreInfoClick(QuestionMark questionMark) {
        showTipsDialog(questionMark);
    }


    @Override
    public void onItemClick(LotteryCard lotteryCard) {
        // Opens the detail screen for the tapped card's lotteryId, passing 0 as the second
        // argument.
        startActivity(ExperienceCashDetailActivity.newIntent(lotteryCard.lotteryId, 0));

    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        onBackPressed();
    }


    public void showTipsDialog(QuestionMark questionMark) {
        // Sets the title and left-aligned message from the question mark, filtered through
        // StringUtils, with a single acknowledge button.
        if (getSupportFragmentManager() != null) {
            MiratiaConfirmDialog miratiaConfirmDialog = new MiratiaConfirmDialog();
            miratiaConfirmDialog.setTitle(questionMark.title);
            miratiaConfirmDialog.setMsg(StringUtils.filterErrorEscape(questionMark.content));
            miratiaConfirmDialog.setMsgGravity(Gravity.LEFT);
            miratiaConfirmDialog.setBtnText(getString(R.string.has_know));
            miratiaConfirmDialog.show(getSupportFragmentManager(), "MiratiaConfirmDialog");
        }
    }

}
