/*
 * Hosts the fund home tab: a title bar with search, a notice strip, function entries, an index
 * market strip, and a pager of three child fund pages inside a pull-to-refresh layout. Views are
 * bound in onCreateView and wired in initViews, and loading starts in initViewData, which creates
 * a FundPresenter and registers it as a lifecycle observer. The presenter fills the sections and
 * toggles refreshing through FundContract.View. While a refresh runs, the child pages' filters
 * stay disabled until the refresh header reports that it has finished. Pull-to-refresh reloads the
 * home data, the markets and all three pages.
 */
package com.teldatro.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldatro.adapter.FundPagerAdapter;
import com.teldatro.contract.FundContract;
import com.teldatro.presenter.FundPresenter;
import com.teldatro.widget.CoordinatorLayout;
import com.teldatro.widget.FunctionsView;
import com.teldatro.widget.FundRefreshHeaderView;
import com.teldatro.widget.FundTabLayout;
import com.teldatro.widget.market.StockMarketView;
import com.miratia.app.ifinance.share.config.IndexMarket;
import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.fund.api.FundCategoryFragment;
import com.miratia.client.fund.api.FundConcernsFragment;
import com.miratia.client.fund.api.contract.OnRefreshingListener;
import com.miratia.client.router.annotation.FragmentRoute;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thcommonui.api.guide.ScreenUtils;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.OnScrollToTopListener;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.belrofen.BaseLazyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页 基金
 */
@FragmentRoute(
        routeKey = "fragment_launcher_fund",
        formerClassName = "com.teldatro.ui.FundFragment",
        formerBundleID = "100000001",
        routeParent = "activity_launcher_tab_launcher"
)
public class FundFragment extends BaseLazyFragment implements FundContract.View,
        FundRefreshHeaderView.OnRefreshFinishedListener, OnRefreshingListener,
        THSRefreshLayout.OnRefreshListener, OnScrollToTopListener {
    /**
     * Filled by FundFragment_ViewBinding when onCreateView binds the layout, and set back to null
     * on unbind.
     */
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.search_view)
    MiratiaTextView mSearchView;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.notice_view)
    CommonNoticeView mNoticeView;
    @BindView(R.id.functions_view)
    FunctionsView mFunctionsView;
    @BindView(R.id.refresh_layout)
    THSRefreshLayout mRefreshLayout;
    @BindView(R.id.tab_layout)
    FundTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.sock_market_view)
    StockMarketView mStockMarketView;

    /**
     * The three pager pages sit at positions 0, 1 and 2 in this order; setRefreshing, setFooter
     * and scrollToTop rely on that order.
     */
    private FundCategoryFragment mFundListFragment;
    private FundCategoryFragment mFundValuationFragment;
    private FundConcernsFragment mFundConcernsFragment;
    private FundPagerAdapter mPagerAdapter;
    /**
     * Null until initViewData runs, which is why onRefresh checks it before use.
     */
    private FundPresenter mPresent;

    private LoadingHelper mLoading;


    public static FundFragment newInstance() {
        return new FundFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_fund, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //首页打点，根据不同的页面设置不同的Id
        setOpenpageEventId("page_fund");
    }

    @Override
    protected void initViews() {
        super.initViews();
        //statuebar状态控制
        StatusBarCompat.setLightStatusBar(_mActivity.getWindow(), false);
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTitleLayout.getLayoutParams().height = mTitleLayout.getLayoutParams().height +
                    ScreenUtils.getStatusBarHeight(_mActivity);
            mTitleLayout.setPadding(0, ScreenUtils.getStatusBarHeight(_mActivity), 0, 0);
        }
        mCoordinatorLayout.setRefreshLayout(mRefreshLayout);
        FundRefreshHeaderView refreshHeaderView = new FundRefreshHeaderView(_mActivity);
        // The header calls back when the refresh animation ends, and that callback turns the page
        // filters back on.
        refreshHeaderView.setOnRefreshFinishedListener(this);
        mRefreshLayout.setRefreshHeader(refreshHeaderView);
        mRefreshLayout.setOnRefreshListener(this);
        mNoticeView.setOnNoticeItemClickListener(new CommonNoticeView.OnNoticeItemClickListener() {
            @Override
            public void onExitClik() {
                // Once closed, the notice view is removed and its field cleared, so later
                // showNoticeView calls do nothing.
                mCoordinatorLayout.removeNoticeView();
                mNoticeView = null;
            }

            @Override
            public void onNoticeClick(CommonNoticeViewBean commonNoticeViewBeen) {
                if (commonNoticeViewBeen != null && commonNoticeViewBeen.forwardInfo != null) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(commonNoticeViewBeen.forwardInfo);
                }
            }
        });
        // A limit of 3 keeps every page's view alive while it is off screen.
        mViewPager.setOffscreenPageLimit(3);

        mPagerAdapter = new FundPagerAdapter(getChildFragmentManager());
        // After recreation, the child FragmentManager may already hold restored pages. These are
        // reused by tag, and a new page is created only when none is found.
        mFundListFragment = (FundCategoryFragment) mPagerAdapter.findFragmentByTag(R.id.view_pager, 0, getChildFragmentManager());
        if (mFundListFragment == null) mFundListFragment = FundCategoryFragment.newInstance(3, "99", false);
        mFundValuationFragment = (FundCategoryFragment) mPagerAdapter.findFragmentByTag(R.id.view_pager, 1, getChildFragmentManager());
        if (mFundValuationFragment == null) mFundValuationFragment = FundCategoryFragment.newInstance(3, "", true);
        mFundConcernsFragment = (FundConcernsFragment) mPagerAdapter.findFragmentByTag(R.id.view_pager, 2, getChildFragmentManager());
        if (mFundConcernsFragment == null) mFundConcernsFragment = FundConcernsFragment.newInstance(false);
        List<ThBaseFragment> list = new ArrayList<>();
        list.add(mFundListFragment);
        list.add(mFundValuationFragment);
        list.add(mFundConcernsFragment);
        // Titles and fragments are given in the same order, so tab i shows page i.
        mPagerAdapter.setPages(Arrays.asList(getString(R.string.all_fund), getString(R.string.now_appraisement), getString(R.string.my_concerns)), list);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        // Registers exposure events for the search view and for each of the three tabs.
        UserEventAnalysis.onExposureEvent(this, mSearchView, "clk_fund_search");
        UserEventAnalysis.onExposureEvent(this, mTabLayout.getTabAt(0), "clk_fund_all");
        UserEventAnalysis.onExposureEvent(this, mTabLayout.getTabAt(1), "clk_fund_value");
        UserEventAnalysis.onExposureEvent(this, mTabLayout.getTabAt(2), "clk_fund_mine");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //statuebar状态控制
        StatusBarCompat.setLightStatusBar(_mActivity.getWindow(), false);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // As a lifecycle observer, the presenter gets onDestroy so it can stop its timer and
        // cancel its requests.
        mPresent = new FundPresenter(this);
        addLifecycleObserver(mPresent);
        //判断是否切换到我的自选tab
        mPresent.checkConcerns();
        mPresent.queryDataWithCache();
        // The first market query uses type "0"; timer ticks and pull-to-refresh use "1".
        mPresent.queryMarket("0");
        UserEventAnalysis.onCommenEvent(_mActivity, "openpage", "page_fund");
    }

    @Override
    public void showLoading() {
        //refresh时不显示转圈加载框
        if (!mRefreshLayout.isRefreshing()) {
            // The dialog is created on first use and reused afterwards.
            if (mLoading == null)
                mLoading = LoadingHelper.newInstance(_mActivity);
            mLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void setRefreshing(boolean state) {
        if (state) {
            // Filters on all pages are disabled while refreshing, and only onRefreshFinished turns
            // them back on; setRefreshing(false) alone does not.
            mFundListFragment.setFilterEnable(false);
            mFundValuationFragment.setFilterEnable(false);
            mFundConcernsFragment.setFilterEnable(false);
        }
        mRefreshLayout.setRefreshing(state);
    }

    @Override
    public void onRefreshFinished() {
        mFundListFragment.setFilterEnable(true);
        mFundValuationFragment.setFilterEnable(true);
        mFundConcernsFragment.setFilterEnable(true);
    }

    @Override
    public void showNoticeView(List<CommonNoticeViewBean> resp) {
        // Null after the user has closed the notice strip.
        if (mNoticeView != null) {
            mNoticeView.setData(resp);
        }
    }

    @Override
    public void showFunctionView(List<FundHomepageSubResult> resp) {
        mFunctionsView.setData(resp, this);
    }

    @Override
    public void showMarketView(List<IndexMarket> resp) {
        mStockMarketView.setData(resp);
    }

    /**
     * 显示我的自选tab
     */
    @Override
    public void switchConcernsTab() {
        // Position 2 is the concerns page.
        mViewPager.setCurrentItem(2);
    }

    /**
     * 给footer赋值
     */
    @Override
    public void setFooter(FundHomepageSubResult resp) {
        // The same banner, or null to clear it, is set on all three pages.
        mFundListFragment.setFooterBanner(resp);
        mFundValuationFragment.setFooterBanner(resp);
        mFundConcernsFragment.setFooterBanner(resp);
    }

    @Override
    public void onRefresh() {
        // A refresh that arrives before initViewData does nothing.
        if (mPresent != null) {
            mPresent.queryData();
            mPresent.queryMarket("1");
            if (mFundListFragment != null) mFundListFragment.onRefresh();
            if (mFundValuationFragment != null) mFundValuationFragment.onRefresh();
            if (mFundConcernsFragment != null) mFundConcernsFragment.onRefresh();
        }
    }

    @OnClick(R.id.title_layout)
    public void onSearch() {
        UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_search");
        FundSkipInterface.toFundSearch("100000001", "0");
    }

    @Override
    public void scrollToTop() {
        // The page is taken by position from the three page fields, since the child fragment list
        // is in add order. Nothing is done until the pages have been added.
        if (ListUtils.isEmpty(getChildFragmentManager().getFragments())) return;
        // The current position must be below the number of added child fragments; for example,
        // position 2 with only two added returns early.
        if (getChildFragmentManager().getFragments().size() <= mViewPager.getCurrentItem()) return;
        final Fragment fragment = Arrays.<Fragment>asList(mFundListFragment, mFundValuationFragment, mFundConcernsFragment).get(mViewPager.getCurrentItem());
        if (fragment instanceof OnScrollToTopListener) {
            ((OnScrollToTopListener) fragment).scrollToTop();
            // The outer layout is scrolled to the top only when the current page handles the
            // scroll itself.
            mCoordinatorLayout.scrollToTop();
        }
    }



}
