/*
 * Shows a private-fund list with a header for banners and status, and hands all loading to
 * FundPrivatePresenter, which reports back through the view methods here. onCreateView inflates,
 * binds and creates the presenter; initViews builds the header and adapter and wires pull-refresh,
 * load-more, retry and item taps to presenter requests; onLazyInitView registers for bus events
 * and starts the first refresh. The presenter then drives the refresh and load-more indicators and
 * picks content, empty or network-error state, while the header's onStart and onStop follow the
 * fragment's.
 */
package com.teldatro.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.adapter.FundPrivateListAdapter;
import com.teldatro.contract.FundPrivateContract;
import com.teldatro.presenter.FundPrivatePresenter;
import com.teldatro.widget.FundPrivateHeaderView;
import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.belrofen.BaseLazyFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundPrivateFragment extends BaseLazyFragment implements FundPrivateContract.FundPrivateFragmentView {
    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    /**
     * Created in initViews, so it is null until then; the lifecycle hooks below check for that.
     */
    private FundPrivateHeaderView fundPrivateHeaderView;
    private FundPrivateListAdapter mPrivateListAdapter;

    private FundPrivatePresenter mPresenter;

    private boolean hasRequestData;

    public static FundPrivateFragment newInstance() {
        return new FundPrivateFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_fundprivate, container, false);
        ButterKnife.bind(this, mRootView);
        // The presenter gets this fragment as its view; every later request, including the first
        // one in onLazyInitView, needs it to exist.
        mPresenter = new FundPrivatePresenter(this);

        return mRootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registering here pairs with unregistering in onDestroyView. The first load goes through
        // the pull-refresh path.
        EventBusUtils.register(this);
        mPresenter.requestFundPrivateByPullRefresh();
    }

    @Override
    public void initViews() {
        super.initViews();
        // _mActivity serves as the context for every view and helper built in this method.
        fundPrivateHeaderView = new FundPrivateHeaderView(_mActivity);
        fundPrivateHeaderView.setRecyclerView(recyclerView);

        mPrivateListAdapter = new FundPrivateListAdapter(_mActivity);
        recyclerView.setAdapter(mPrivateListAdapter);

        mPrivateListAdapter.setOnItemClickListener(new THRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's data list directly; a null entry at that position
                // is skipped without opening or logging anything.
                FundInfo fundInfo = mPrivateListAdapter.getDataList().get(position);
                if (fundInfo != null) {
                    // The detail page opens first and the click is logged after, both keyed on the
                    // fund code.
                    H5AndNativeSkipManager.getInstance().openPrivateFundDetail("100000001", fundInfo.getFundCode(),fundInfo.getFundName());
                    UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_private_fund_fundcode", "fundcode", fundInfo.getFundCode());
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        // Items are separated by an 8dp gap, converted to pixels for the current screen and filled
        // with the default_bg color.
        recyclerView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(_mActivity, 0,
                ViewCalculateUtils.getInstance().dip2px(_mActivity, 8),ContextCompat.getColor(_mActivity, R.color.default_bg)));

        // Load-more is on from the start; pull-refresh reloads from the beginning, while load-more
        // asks the presenter for more items.
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.requestFundPrivateByPullRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new THRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.requestFundPrivateByLoadMore();
            }
        });

        // Retry from the network-error view uses the same pull-refresh request as the first load.
        fundPrivateHeaderView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestFundPrivateByPullRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops the bus from delivering events to a fragment whose views are
        // gone.
        EventBusUtils.unregister(this);
    }
    @Override
    public void onStart() {
        super.onStart();
        // The null check covers a start that comes before initViews has built the header.
        if (fundPrivateHeaderView != null) {
            fundPrivateHeaderView.onStart();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (fundPrivateHeaderView != null) {
            fundPrivateHeaderView.onStop();
        }
    }

    @Override
    public void showRefresh() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadMore() {
        refreshLayout.setLoadingMore(true);
    }

    @Override
    public void dismissLoadMore() {
        refreshLayout.setLoadingMore(false);
    }

    @Override
    public void setRecyclerViewData(List<FundInfo> fundInfoList) {
        // The header switches to content before the list and tip data are replaced.
        fundPrivateHeaderView.showContentView();
        mPrivateListAdapter.setDataList(fundInfoList);
        fundPrivateHeaderView.setTipData(fundInfoList);

    }

    @Override
    public void showNoData() {
        // Passing null clears the list and the tip data while the header shows its empty state.
        fundPrivateHeaderView.showNoDataView();
        mPrivateListAdapter.setDataList(null);
        fundPrivateHeaderView.setTipData(null);

    }

    @Override
    public void showNetError() {
        // Banners, list and tips are all cleared before the error view is shown, so a retry starts
        // from a blank screen.
        fundPrivateHeaderView.setData(null);
        mPrivateListAdapter.setDataList(null);
        fundPrivateHeaderView.setTipData(null);
        fundPrivateHeaderView.showNetErrorView();
    }

    @Override
    public void setBannerData(List<FundHomepageSubResult> banners) {
        fundPrivateHeaderView.setData(banners);
    }

    /**
     * Runs on the main thread whatever thread posted the event, so the view calls inside touch
     * views from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // Event id 1023 reloads through the pull-refresh path; id 1002 puts the screen in its
        // empty state and resets hasRequestData; other ids are ignored.
        if (1023 == event.id) {
            mPresenter.requestFundPrivateByPullRefresh();
        } else if (1002 == event.id) {
            showNoData();
            hasRequestData = false;
        }
    }
}
