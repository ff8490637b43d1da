/*
 * Builds the public-fund home page as a vertical stack of section views inside contentContainer,
 * filled by FundPresenter through the FundContract.View callbacks. On lazy init it turns on the
 * refresh spinner, asks the presenter for cached data and then for a live request; pull-to-refresh
 * and the network-error retry both call requestData again. Each show* callback creates its section
 * view on first use and reuses it afterwards. It appends the view, with an 8dp divider for most
 * sections, only the first time, and hides both when the data is empty. Sections therefore sit in
 * the order the presenter first calls them, and banner auto play follows onStart and onStop.
 */
package com.teldatro.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.contract.FundContract;
import com.teldatro.presenter.FundPresenter;
import com.teldatro.template.FreshRecommendView;
import com.teldatro.template.FundDiscussView;
import com.teldatro.template.FundFunctionView;
import com.teldatro.template.FundHotPointRecommendView;
import com.teldatro.template.HotRecommendView;
import com.teldatro.template.IndexRecommendView;
import com.teldatro.template.PortfolioStrategyView;
import com.teldatro.widget.FundNoticeView;
import com.miratia.app.ifinance.share.fund.FundHomepageCommonResult;
import com.miratia.app.ifinance.share.fund.FundHomepageFundResult;
import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.banner.ThBanner;
import com.miratia.client.thcommonui.api.banner.listener.OnBannerListener;
import com.miratia.client.thcommonui.api.banner.loader.ThBannerImageLoader;
import com.miratia.client.thcommonui.api.noticeview.BaseNoticeView;
import com.miratia.client.thcommonui.api.noticeview.BasePropertyNoticeView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.UmengEventUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class FundPublicFragment extends ThBaseFragment implements FundContract.View, THRefreshLayout.OnRefreshListener {

    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.stateLayout)
    THDataStateLayout stateLayout;
    @BindView(R.id.contentContainer)
    LinearLayout contentContainer;


    /**
     * Created in onCreateView, so it already exists when onLazyInitView queries it.
     */
    private FundPresenter mPresenter;

    /**
     * Becomes true once the user taps the notice's exit button; from then on showNoticeView
     * ignores new notice data for the life of this fragment, so a refresh does not bring the bar
     * back.
     */
    private boolean noticeClose=false;
    /**
     * Stays null until the first showBannerView call, which is why onStart and onStop check it
     * before touching auto play.
     */
    private ThBanner<FundHomepageSubResult> posterView;
    private FundNoticeView noticeView;
    private FundFunctionView fundFunctionView;
    private FreshRecommendView freshRecommendView;
    private HotRecommendView hotRecommendView;
    private IndexRecommendView indexRecommendView;
    private FundHotPointRecommendView hotPointRecommendView;
    private PortfolioStrategyView portfolioStrategyView;
    private FundDiscussView fundDiscussView;

    public static FundPublicFragment newInstance() {
        return new FundPublicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View mRootView = inflater.inflate(R.layout.fragment_fundpublic, container, false);
        // Must run before anything reads refreshLayout, stateLayout or contentContainer, since
        // those fields are filled here.
        ButterKnife.bind(this, mRootView);
        mPresenter=new FundPresenter(this);
        return mRootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initViews();
        // The spinner is turned off again by showContentView or showNetErrorView.
        refreshLayout.setRefreshing(true);
        // Cache is queried before the live request; because every show* method reuses its view, a
        // later response updates the same sections instead of adding duplicates.
        mPresenter.getCacheData();
        mPresenter.requestData();
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout.setOnRefreshListener(this);
        stateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry sets the spinner by hand because onRefresh only starts the request and
                // does not show it.
                refreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        mPresenter.requestData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner is only built once data arrives, so it may not exist yet when the fragment
        // starts.
        if (posterView != null) {
            posterView.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (posterView != null) {
            posterView.stopAutoPlay();
        }
    }

    @Override
    public void showContentView() {
        refreshLayout.setRefreshing(false);
        stateLayout.showContentView();
    }

    @Override
    public void showNoticeView(List<FundHomepageSubResult> notice) {
        //公告栏
        if(!noticeClose) {
            // The view and its two listeners are set up once; later calls only push new data into
            // it.
            if (noticeView == null) {
                noticeView = new FundNoticeView(_mActivity);
                noticeView.setOnNoticeItemClickListener(new BasePropertyNoticeView.OnNoticeItemClickListener() {
                    @Override
                    public void onExitClik() {
                        // Hides the bar right away, and the flag stops later calls from showing it
                        // again.
                        noticeClose = true;
                        noticeView.setVisibility(View.GONE);
                    }
                });
                noticeView.setOnNoticeClickListener(new BaseNoticeView.OnNoticeClickListener<FundHomepageSubResult>() {
                    @Override
                    public void onNoticeClick(FundHomepageSubResult appNotice) {
                        // The click is logged with the notice title before navigating to the
                        // item's forward info.
                        UmengEventUtils.getInstance().onEvent(_mActivity, "Fund_Main_Notify", "defaultKey", appNotice.getTitle());
                        H5AndNativeSkipManager.getInstance().skipByInfo(appNotice.getForwardInfo());
                    }
                });
            }
            noticeView.setData(notice);
            // The notice bar gets no divider, so it is added with null and later hidden directly
            // rather than through setViewVisibility.
            addView(noticeView, null);
            noticeView.setVisibility(ListUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showBannerView(final List<FundHomepageSubResult> bannerList) {
        //海报
        if(posterView == null){
            // First-time setup: 10dp padding on the left, top and right with none at the bottom,
            // full-size layout params and a white background.
            posterView = new ThBanner<>(_mActivity);
            int padding = ViewCalculateUtils.getInstance().dip2px(_mActivity, 10);
            posterView.setPadding(padding, padding, padding, 0);
            posterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            posterView.setBackgroundResource(R.color.white);
        }

        // Added even when the list is empty, so the banner's slot in the container is fixed by the
        // first call and merely hidden when there is nothing to show.
        addView(posterView, null);

        if (ListUtils.isEmpty(bannerList)) {
            posterView.setVisibility(View.GONE);
        } else {
            posterView.setVisibility(View.VISIBLE);
            // Loader and click listener are replaced on every non-empty update; the listener
            // captures this call's bannerList, so click positions index into the latest list.
            posterView.setImageLoader(new ThBannerImageLoader<FundHomepageSubResult>() {
                @Override
                protected String getImageUrl(FundHomepageSubResult fundHomepageSubResult) {
                    return fundHomepageSubResult.getIconURL();
                }
            });
            posterView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position comes from the banner and indexes the list captured when this
                    // listener was set.
                    FundHomepageSubResult itemData = bannerList.get(position);
                    UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_home_fund_focus", "id", itemData.getForwardInfo().getBundleId());
                    H5AndNativeSkipManager.getInstance().skipByInfo(itemData.getForwardInfo());
                }
            });
            // The new list is handed over first and then playback is started.
            posterView.update(bannerList);
            posterView.start();
        }
    }

    @Override
    public void showFunctionView(List<FundHomepageSubResult> functionList) {
        //业务入口
        if (fundFunctionView == null) {
            fundFunctionView = new FundFunctionView(_mActivity);
        }
        fundFunctionView.setData(functionList);
        // A fresh divider is made on every call but is only inserted the first time, when the
        // section is not yet in the container; on later calls it is dropped.
        addView(fundFunctionView, mockDividerView());
        // Passing true makes setViewVisibility toggle the divider that addView placed right after
        // this section.
        setViewVisibility(fundFunctionView, !ListUtils.isEmpty(functionList), true);
    }

    @Override
    public void showFreshRecommendView(FundHomepageFundResult freshRecommend) {
        //新基金推荐
        if (freshRecommendView == null) {
            freshRecommendView = new FreshRecommendView(_mActivity);
        }
        freshRecommendView.setData(freshRecommend);
        addView(freshRecommendView, mockDividerView());
        // Unlike the sections below, a null result is treated the same as an empty recommend list.
        setViewVisibility(freshRecommendView, !(freshRecommend == null || ListUtils.isEmpty(freshRecommend.getFundRecommend())), true);
    }

    @Override
    public void showHotRecommendView(FundHomepageFundResult hotRecommend) {
        //热销基金推荐
        if (hotRecommendView == null) {
            hotRecommendView = new HotRecommendView(_mActivity);
        }
        hotRecommendView.setData(hotRecommend);
        addView(hotRecommendView, mockDividerView());
        setViewVisibility(hotRecommendView, !ListUtils.isEmpty(hotRecommend.getFundRecommend()), true);
    }

    @Override
    public void showIndexRecommendView(FundHomepageFundResult indexRecommend) {
        //指数基金推荐
        if (indexRecommendView == null) {
            indexRecommendView = new IndexRecommendView(_mActivity);
        }
        indexRecommendView.setData(indexRecommend);
        addView(indexRecommendView, mockDividerView());
        setViewVisibility(indexRecommendView, !ListUtils.isEmpty(indexRecommend.getFundRecommend()), true);
    }

    @Override
    public void showHotPointRecommendView(FundHomepageCommonResult hotPointRecommend) {
        //热点推荐
        if (hotPointRecommendView == null) {
            hotPointRecommendView = new FundHotPointRecommendView(_mActivity);
        }
        hotPointRecommendView.setData(hotPointRecommend);
        addView(hotPointRecommendView, mockDividerView());
        setViewVisibility(hotPointRecommendView, !ListUtils.isEmpty(hotPointRecommend.getSubResults()), true);

    }

    @Override
    public void showPortfolioStrategyView(FundHomepageFundResult portfolioStrategy) {
        //投顾策略
        if (portfolioStrategyView == null) {
            portfolioStrategyView = new PortfolioStrategyView(_mActivity);
        }
        portfolioStrategyView.setData(portfolioStrategy);
        addView(portfolioStrategyView, mockDividerView());
        setViewVisibility(portfolioStrategyView, !ListUtils.isEmpty(portfolioStrategy.getFundRecommend()), true);
    }

    @Override
    public void showDiscussView(FundHomepageCommonResult discuss) {
        //找基金
        if (fundDiscussView==null) {
            fundDiscussView =new FundDiscussView(_mActivity);
        }
        fundDiscussView.setData(discuss);
        // No divider is added here, so false is passed; otherwise the child after this view, which
        // belongs to another section, would be hidden or shown with it.
        addView(fundDiscussView,null);
        setViewVisibility(fundDiscussView,!ListUtils.isEmpty(discuss.getSubResults()),false);
    }

    @Override
    public void showNetErrorView() {
        refreshLayout.setRefreshing(false);
        // The full-page error appears only when nothing has been added yet; if sections are
        // already in the container, they stay on screen and only the spinner stops.
        if(contentContainer.getChildCount()<=0){
            stateLayout.showNetErrorView();
        }
    }

    /**
     * Adding is idempotent: a view already in the container is left where it is. Because the
     * divider is inserted right after its view on first add, it always sits at indexOfChild(view)
     * + 1.
     */
    private void addView(View view, View divider) {
        if (contentContainer.indexOfChild(view) < 0) {
            contentContainer.addView(view);
            if (divider != null) {
                contentContainer.addView(divider);
            }
        }
    }

    /**
     * Relies on addView's layout: the divider is the next child. Example: a section at index 2 and
     * its divider at 3; an empty list hides both. If the view is the last child, only the view
     * itself is changed.
     */
    private void setViewVisibility(View view, boolean isVisibility, boolean hasDivider) {
        view.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        if(hasDivider && contentContainer.indexOfChild(view) + 1  < contentContainer.getChildCount()){
            contentContainer.getChildAt(contentContainer.indexOfChild(view) + 1).setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A new instance is built per call because a View can have only one parent. It is full width,
     * 8dp high and uses the default_bg color.
     */
    private View mockDividerView() {
        View dividerView = new View(_mActivity);
        dividerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewCalculateUtils.getInstance().dip2px(_mActivity, 8)));
        dividerView.setBackgroundResource(R.color.default_bg);
        return dividerView;
    }
}
