/*
 * Shows a pull-to-refresh, paged list of the user's followed funds for one fund module, either
 * public ("0") or private ("1"), and hands all loading to FundConcernsPresenter, which calls back
 * through the View methods to switch the state layout between content, empty, network-error and a
 * login prompt. The base fragment's hooks must run in order: initExtraData registers on the event
 * bus, reads the module and creates the presenter, initViews wires the state layout and list, and
 * initViewData starts the first refresh. Refresh, load-more, retry, bus events and setSort all
 * pass the current userInfo field to the presenter. When hosted by FundConcernsActivity, the
 * fragment also shows, hides and switches that activity's header depending on the list state and
 * scroll position.
 */
package com.miratia.client.fund.app.concerns;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.adapter.FundAdapter;
import com.miratia.client.fund.app.common.base.BaseFundFragment;
import com.miratia.client.fund.app.common.bean.FundItem;
import com.miratia.client.fund.app.concerns.contract.FundConcernsContract;
import com.miratia.client.fund.app.concerns.presenter.FundConcernsPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.MiratiaRefreshBottomView;
import com.miratia.client.thcommonui.api.risk.CheckRiskHelper;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.UmengEventUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundConcernsFragment extends BaseFundFragment implements
        FundConcernsContract.View,
        THRefreshLayout.OnRefreshListener,
        THRefreshLayout.OnLoadMoreListener,
        THRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.state_layout)
    THDataStateLayout stateLayout;
    @BindView(R.id.refresh_layout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    THHeaderAndFooterRecyclerView listView;

    /**
     * Bundle key for the module code; newInstance writes it and initExtraData reads it back.
     */
    private static final String TYPE_FUND_MODULE = "fundModule";
    public static final String TYPE_FUND_MODULE_PUBLIC_FUND = "0"; //公募基金
    public static final String TYPE_FUND_MODULE_PRIVATE_FUND = "1"; //私募基金

    private FundAdapter mAdapter;
    /**
     * Module code from the arguments: "0" sends item clicks to the public fund detail, and any
     * other value takes the private path through the risk check.
     */
    private String fundModule;
    private FundConcernsPresenter mPresenter;
    /**
     * Starts as UserManager's user, then is replaced from PreferencesUtils when the login button
     * is tapped or event 1001 arrives; every presenter call receives this field as it is at that
     * moment.
     */
    private UserInfo userInfo;
    /**
     * Inflated once in initStateLayout and reused each time showUnLoginView runs.
     */
    private View loginView;

    public FundConcernsFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The only place that sets the arguments; a fragment built with the bare constructor has null
     * arguments, and initExtraData would then throw.
     */
    public static FundConcernsFragment newInstance(String fundModule) {
        FundConcernsFragment fragment = new FundConcernsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_FUND_MODULE, fundModule);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fund_concerns;
    }

    @Override
    protected void initExtraData() {
        EventBusUtils.register(this);
        // Falls back to the public module when the key is absent.
        fundModule = getArguments().getString(TYPE_FUND_MODULE, TYPE_FUND_MODULE_PUBLIC_FUND);
        userInfo = UserManager.getInstance().getUserInfo();
        // Must exist before initViewData, which calls refreshData right away.
        mPresenter = new FundConcernsPresenter(this, fundModule);
        if (TYPE_FUND_MODULE_PRIVATE_FUND.equals(fundModule)) {
            UserEventAnalysis.onCommenEvent(_mActivity, "openpage", "page_private_fund_collect");
        }
    }

    @Override
    public void initViews() {
        initStateLayout();
        initRecyclerView();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter.refreshData(userInfo);
    }

    private void initStateLayout() {
        stateLayout.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // Retries with whatever userInfo holds when the button is tapped.
                mPresenter.refreshData(userInfo);
            }
        });
        stateLayout.setEmptyViewIco(R.drawable.ic_empty_concerns);
        stateLayout.setEmptyViewText(R.string.notification_concern_nothing);

        loginView = LayoutInflater.from(_mActivity).inflate(R.layout.view_state_fund_concerns_unlogin,
                null);
        loginView.findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // Re-reads the stored user first; if that user is already logged in the tap does
                // nothing, and the list is reloaded only by event 1001.
                userInfo = PreferencesUtils.getUserInfo();
                if (!userInfo.isHasLogin()) {
                    UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Load-more starts enabled; setFooterView later marks when there is no more data.
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        listView.setLayoutManager(new LinearLayoutManager(_mActivity));
        listView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(_mActivity,
                0,
                getResources().getDimensionPixelSize(R.dimen.divider_height),
                ContextCompat.getColor(_mActivity, R.color.gray_divider_line)));
        // scrollListener is a field initializer, so it is already set by the time this runs.
        listView.addOnScrollListener(scrollListener);
        mAdapter = new FundAdapter();
        mAdapter.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshData(userInfo);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMoreData(userInfo);
    }

    @Override
    public void onItemClick(View view, int i) {
        // Position i indexes getDataList() directly, so the data list must line up with adapter
        // positions, header rows included.
        if (!mAdapter.isHeaderType(i)) {
            FundInfo item = mAdapter.getDataList().get(i).getFundInfo();
            if (TYPE_FUND_MODULE_PUBLIC_FUND.equals(fundModule)) {
                UmengEventUtils.getInstance().onEvent(_mActivity, "fund_click_id", "fundInfo",
                        item.getFundName());
                H5AndNativeSkipManager.getInstance().openFundDetail("100000001",
                        item);
            } else {
                skipPrivateFund(item);
            }
        }
    }

    private void skipPrivateFund(FundInfo item) {
        // Opens the private fund detail only when the risk check returns true; otherwise the tap
        // records no event and opens nothing.
        if (CheckRiskHelper.getInstance().checkRiskPrivateFundList(_mActivity.getSupportFragmentManager())) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click",
                    "clk_private_fund_collect_fundcode");
            H5AndNativeSkipManager.getInstance().openPrivateFundDetail("100000001",
                    item.getFundCode(), item.getFundName());
        }
    }

    //显示未登录
    @Override
    public void showUnLoginView() {
        // The header is hidden in the login, empty and error states and shown again only in
        // showContentView.
        stateLayout.showCustomView(loginView);
        if (_mActivity instanceof FundConcernsActivity) {
            ((FundConcernsActivity) _mActivity).setHeaderViewVisible(false);
        }
    }

    //设置下拉刷新状态
    @Override
    public void setRefreshing(boolean isRefreshing) {
        refreshLayout.setRefreshing(isRefreshing);
    }

    //设置加载更多状态
    @Override
    public void setLoadingMore(boolean isLoadingMore) {
        refreshLayout.setLoadingMore(isLoadingMore);
    }

    //显示内容布局
    @Override
    public void showContentView(List<FundItem> data) {
        stateLayout.showContentView();
        mAdapter.setDataList(data);
        // Each new list is shown from the top, and the scroll listener takes its position from the
        // next scroll event.
        listView.scrollToPosition(0);
        if (_mActivity instanceof FundConcernsActivity) {
            ((FundConcernsActivity) _mActivity).setHeaderViewVisible(true);
        }
    }

    //显示空白布局
    @Override
    public void showEmptyView() {
        // Sets the same icon and text as initStateLayout again before showing the empty state.
        stateLayout.setEmptyViewText(R.string.notification_concern_nothing);
        stateLayout.setEmptyViewIco(R.drawable.ic_empty_concerns);
        stateLayout.showEmptyView();
        if (_mActivity instanceof FundConcernsActivity) {
            ((FundConcernsActivity) _mActivity).setHeaderViewVisible(false);
        }
    }

    //显示网络异常布局
    @Override
    public void showNetErrorView() {
        stateLayout.showNetErrorView();
        if (_mActivity instanceof FundConcernsActivity) {
            ((FundConcernsActivity) _mActivity).setHeaderViewVisible(false);
        }
    }

    //显示错误提示
    @Override
    public void showErrorMsg(String msg) {
        // A null or empty message falls back to the generic server error string.
        if (StringUtils.isEmpty(msg)) {
            ToastUtil.showMsg(R.string.server_error);
        } else {
            ToastUtil.showMsg(msg);
        }
    }

    //设置脚布局状态
    @Override
    public void setFooterView(boolean isAllLoaded) {
        // The footer text follows the flag: the no-more message when everything is loaded,
        // otherwise the loading message.
        refreshLayout.setNoMore(isAllLoaded);
        // The cast expects the refresh layout's bottom view to be a MiratiaRefreshBottomView.
        MiratiaRefreshBottomView bottomView = refreshLayout.getBottomView();
        if (isAllLoaded) {
            bottomView.setNoMoreMsg();
        } else {
            bottomView.setLoadingMsg();
        }
    }

    //RecyclerView滚动监听
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example with header position 5: a previous position of 0 or 5 calls
            // changeHeaderView(false), 6 or more calls changeHeaderView(true), and 1 to 4 changes
            // nothing; when the header position is 0 or less, only position 0 acts.
            int mHBHeaderPosition = mPresenter.getHBHeaderPosition();
            if (mCurrentPosition == 0 || mCurrentPosition == mHBHeaderPosition) {
                if (_mActivity instanceof FundConcernsActivity) {
                    ((FundConcernsActivity) _mActivity).changeHeaderView(false);
                }
            } else if (mHBHeaderPosition > 0 && mCurrentPosition > mHBHeaderPosition) {
                if (_mActivity instanceof FundConcernsActivity) {
                    ((FundConcernsActivity) _mActivity).changeHeaderView(true);
                }
            }
            // mCurrentPosition is updated only after the checks above, so each decision uses the
            // first visible position from the previous callback.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (mCurrentPosition != manager.findFirstVisibleItemPosition()) {
                mCurrentPosition = manager.findFirstVisibleItemPosition();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initExtraData, so no bus events reach a destroyed view.
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread so the presenter callbacks can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWhenConcernsChanged(EventBusUtils.CommonEvent event) {
        // Event 1027 refreshes with the current user; event 1001 re-reads the user and refreshes
        // only if logged in; any other id is ignored.
        if (event.id == 1027) {
            mPresenter.refreshData(userInfo);
        } else if (event.id == 1001) {
            userInfo = PreferencesUtils.getUserInfo();
            if (userInfo.isHasLogin()) {
                mPresenter.refreshData(userInfo);
            }
        }
    }

    /**
     * First visible adapter position seen at the last scroll; starts at 0.
     */
    private int mCurrentPosition;

    /**
     * Needs initRecyclerView and initExtraData to have run, and gives the adapter the sort type
     * before the presenter sorts.
     */
    public void setSort(String sortId) {
        mAdapter.setSortType(sortId);
        mPresenter.sort(userInfo, sortId);
    }
}
