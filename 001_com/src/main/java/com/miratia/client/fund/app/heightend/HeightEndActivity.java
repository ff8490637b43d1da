/*
 * Screen listing private funds in a pull-to-refresh recycler view with a header and a footer. The
 * presenter calls back through the view methods. setRecyclerViewData shows the list with its
 * header and footer. showNoData and showNetError switch the header's state and clear the adapter,
 * and setBannerData fills the header banner. Reloads come from pull refresh, the header's retry
 * action and some EventBus events, and onDestroy ends both the EventBus registration and the
 * presenter's requests.
 */
package com.miratia.client.fund.app.heightend;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.base.BaseFundActivity;
import com.miratia.client.fund.app.heightend.adapter.HeightEndAdapter;
import com.miratia.client.fund.app.heightend.contract.HeightEndContract;
import com.miratia.client.fund.app.heightend.presenter.HeightEndPresenter;
import com.miratia.client.fund.app.heightend.widget.HeightEndHeaderView;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私有基金
 */
public class HeightEndActivity extends BaseFundActivity implements HeightEndContract.View, THSRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    THHeaderAndFooterRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    THSRefreshLayout mRefreshLayout;

    private HeightEndAdapter mPrivateListAdapter;
    private HeightEndHeaderView mHeaderView;
    private View mFooterView;

    private HeightEndPresenter mPresenter;

    /**
     * Built from the application context, so the intent can be created without an activity at
     * hand.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), HeightEndActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_height_end;
    }

    @Override
    protected void initViews() {
        super.initViews();
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.primary));
        // Registered here and unregistered in onDestroy; handleEventBusEvent only receives events
        // between the two.
        EventBusUtils.register(this);
        // Must run before mRecyclerView and mRefreshLayout are used below, because binding is what
        // assigns those fields.
        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //初始化header
        mHeaderView = new HeightEndHeaderView(this);
        // Retry from the error state sends the same request as a pull refresh.
        mHeaderView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestFundPrivate();
            }
        });

        //初始化Footer
        mFooterView = LayoutInflater.from(this).inflate(R.layout.view_privatefund_footer, mRecyclerView, false);
        ((MiratiaButton) mFooterView.findViewById(R.id.btnAllFund)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FundSkipInterface.toHeightEndFundList("100000001", 99);
            }
        });

        mPrivateListAdapter = new HeightEndAdapter();
        mRecyclerView.setAdapter(mPrivateListAdapter);

        // Only pull refresh is on; every reload path in this class calls requestFundPrivate, with
        // no paging.
        mRefreshLayout.setLoadMoreEnable(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The first request starts as soon as the presenter exists. Its callbacks use the header,
        // footer and adapter built in initViews.
        mPresenter = new HeightEndPresenter(this);
        mPresenter.requestFundPrivate();
    }

    @Override
    public void onRefresh() {
        mPresenter.requestFundPrivate();
    }

    @Override
    public void showRefresh() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setRecyclerViewData(List<FundPrivateItem> list) {
        mHeaderView.showContentView();

        // Removing before adding stops a second copy of the header or footer from being attached
        // when data arrives again.
        mRecyclerView.removeHeaderView(mHeaderView);
        mRecyclerView.removeFooterView(mFooterView);

        mRecyclerView.addHeaderView(mHeaderView);
        mRecyclerView.addFooterView(mFooterView);

        mPrivateListAdapter.setDataList(list);
    }

    @Override
    public void showNoData() {
        // The header is re-attached so the no-data state stays visible after the list is cleared.
        // The footer is left as it was.
        mHeaderView.showNoDataView();
        mRecyclerView.removeHeaderView(mHeaderView);
        mRecyclerView.addHeaderView(mHeaderView);
        mPrivateListAdapter.setDataList(null);
    }

    @Override
    public void showNetError() {
        // Clears the banner too, so no stale banner sits beside the error state.
        mHeaderView.setBannerData(null);
        mHeaderView.showNetErrorView();
        mRecyclerView.removeHeaderView(mHeaderView);
        mRecyclerView.addHeaderView(mHeaderView);
        mPrivateListAdapter.setDataList(null);
    }

    @Override
    public void setBannerData(List<FundHomepageSubResult> list) {
        mHeaderView.setBannerData(list);
    }

    @OnClick(R.id.back_iv)
    public void onBackClick() {
        this.onBackPressed();
    }

    @OnClick(R.id.search_btn)
    public void openSearchActivity() {
        FundSkipInterface.toFundSearch("100000001", "1");
        UserEventAnalysis.onCommenEvent(this, "click", "clk_private_fund_search");
    }

    @OnClick(R.id.info_iv)
    public void onInfo() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.GRADATION_ILLUSTRATION, getString(R.string.gradation_illustration), false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skips the forward while the header has not been created.
        if (mHeaderView != null) {
            mHeaderView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHeaderView != null) {
            mHeaderView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // The presenter is null if the activity ends before initViewData ran; otherwise its
        // pending requests are disposed.
        if (mPresenter != null) {
            mPresenter.dispose();
        }
    }

    /**
     * Runs on the main thread, which the view updates need. Ids 1023 and 1001 reload the list,
     * 1002 shows the no-data state, and any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        if ((1023 == event.id) || (1001 == event.id)) {
            mPresenter.requestFundPrivate();
        } else if (1002 == event.id) {
            showNoData();
        }
    }
}
