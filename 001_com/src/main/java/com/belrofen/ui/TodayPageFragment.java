/*
 * Runs a home screen built as a pull-to-refresh list: an asset-summary header (with a notice
 * strip), a product header, a card list and an image footer, all filled from one HomeResp that the
 * presenter delivers through the view-contract callbacks. initViewData asks for cached data first.
 * reloadData, pull-to-refresh, the error-view retry and several event-bus ids ask for fresh data.
 * handleHomeInfo keeps the newest response in result and binds it at once only while the refresh
 * layout is idle; otherwise the refresh-state reset callback binds it when the refresh ends.
 * showResult is the response currently on screen, and the click handler, the guide and the
 * default-value reset all read it. Scrolling drives the top-bar animation and the status-bar
 * style.
 */
package com.belrofen.ui;

import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.android.phone.client.launcher.TabLauncher;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.resp.homepage.HomeResp;
import com.miratia.app.ifinance.share.resp.homepage.TabIcon;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.router.annotation.FragmentRoute;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.ItemDecoratorCondition;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thcommonui.api.guide.Controller;
import com.miratia.client.thcommonui.api.guide.HighLight;
import com.miratia.client.thcommonui.api.guide.NewbieGuide;
import com.miratia.client.thcommonui.api.guide.OnGuideChangedListener;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thcommonui.api.noticeview.BasePropertyNoticeView;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.RefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.SimpleRefreshLayout;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.CrashReportUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.belrofen.BaseLazyFragment;
import com.belrofen.adapter.TodayPageAdapter;
import com.belrofen.contract.TodayPageContract;
import com.belrofen.presenter.TodayPagePresenter;
import com.belrofen.template.LoginAssetsTmpl;
import com.belrofen.template.LoginProdsTmpl;
import com.belrofen.template.TopBar;
import com.belrofen.template.interfaces.IInvestProdsItemParentView;
import com.belrofen.template.interfaces.OnEyeClickListener;
import com.belrofen.utils.YuebaoSkipUtils;
import com.belrofen.widget.JointlyRefreshHeaderView;
import com.belrofen.widget.TodayNoticeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentRoute(routeKey = "fragment_launcher_today",
        formerBundleID = "100000001",
        formerClassName = "com.belrofen.ui.TodayPageFragment",
        routeParent = "activity_launcher_tab_launcher")
public class TodayPageFragment extends BaseLazyFragment implements
        TodayPageContract.TodayPageView, IInvestProdsItemParentView {
    @BindColor(R.color.whiter)
    int whiteColor;
    @BindColor(R.color.main_blue)
    int blueColor1;
    @BindColor(R.color.divider_H02)
    int dividerColor;

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.header_bg_layout)
    FrameLayout headerBGLayout;
    @BindView(R.id.netErrorLayout)
    LinearLayout netErrorLayout;
    @BindView(R.id.main_list)
    THHeaderAndFooterRecyclerView mainList;
    @BindView(R.id.spaceHolder)
    Space spaceHolder;
    @BindView(R.id.netErrorView)
    NetErrorView netErrorView;
    @BindView(R.id.refreshLayout)
    SimpleRefreshLayout refreshLayout;
    private View rootView;

    private JointlyRefreshHeaderView headerView;
    private RatioImageView footerView;
    private TodayPageAdapter adapter;
    private LoginAssetsTmpl loginAssetsTmplView;
    private LoginProdsTmpl loginProdsTmplView;
    private View loginHeaderView;
    Unbinder unbinder;
    /**
     * result is the newest response received and showResult is the one last bound; setData
     * compares them by reference, so binding the same object twice does nothing.
     */
    private HomeResp showResult, result;
    private TodayPagePresenter presenter;
    /**
     * Header background icon; stays null until setHeaderBg is called, and initRefreshLayout passes
     * whatever value it holds at that time.
     */
    private TabIcon headerBg;
    private LayoutInflater inflater;
    /**
     * Pixel height from the today_header_height dimension, set in onViewCreated; it is the divisor
     * for the top-bar fraction in animateTopBarLogin, not the local of the same name in
     * initMainList.
     */
    private int headerHeight;
    private TodayNoticeView todayNotice;
    /**
     * Passed to presenter.homeInfo by the next reloadData and then cleared; only event 1002 sets
     * it back to true, and it starts as false.
     */
    private boolean isFirstLoad;
    /**
     * Cleared when a refresh starts and set again in the reset callback after the stored result is
     * bound, so onSupportVisible shows the guide only outside an active refresh.
     */
    private boolean refreshingFinished;

    public static TodayPageFragment newInstance() {
        return new TodayPageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept because initMainList inflates its header views later, outside this callback.
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.fragment_today_290, container, false);
        // The unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Read before the superclass call so headerHeight is already set when scroll callbacks
        // start using it.
        headerHeight = this.getResources().getDimensionPixelOffset(R.dimen
                .today_header_height);
        // The presenter and the event-bus registration are created before super.onViewCreated,
        // because initViewData and reloadData call the presenter directly.
        presenter = new TodayPagePresenter(this);
        EventBusUtils.register(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        UserEventAnalysis.onCommenEvent(_mActivity, "openpage", "page_home");
        // showGuide does not show anything at once; it waits for the next global layout of the
        // root view.
        if (refreshingFinished && showResult != null) {
            showGuide();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initRefreshLayout();
        initPreLoadLayout();
        initMainList();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // read from cache
        presenter.homeInfoCache();
        // The sign-in query runs on every load path (cache, reload, pull-to-refresh), always with
        // false.
        topBar.querySignInPage(false);
    }

    @Override
    public void reloadData() {
        // Scrolls back to the top and shows the asset values again before asking for fresh data;
        // isFirstLoad is used once and then cleared.
        mainList.smoothScrollToPosition(0);
        loginAssetsTmplView.showOrHideValue(true);
        presenter.homeInfo(isFirstLoad);
        topBar.querySignInPage(false);
        isFirstLoad = false;
    }

    /**
     * Sizes the header background and the drag limit in proportion to the screen width, with casts
     * that truncate: at a width of 1080 px the background is 799 px tall, its image is shifted up
     * by 280 px, and the maximum drag is 561 px. If the width is 0 or less, the layouts keep their
     * XML sizes.
     */
    private void initRefreshLayout() {
        int windowsWidth = ScreenUtil.getInstance().getScreenWidth(getContext());
        if (windowsWidth > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerBGLayout
                    .getLayoutParams();
            params.height = (int) (windowsWidth * .74f);
            headerBGLayout.setLayoutParams(params);

            View headBGView = headerBGLayout.findViewById(R.id.homeBGImageView);
            FrameLayout.LayoutParams headBGViewParams = (FrameLayout.LayoutParams) headBGView
                    .getLayoutParams();
            // The negative top margin pushes the top part of the image above the frame.
            headBGViewParams.setMargins(0, -1 * (int) (windowsWidth * .26f), 0, 0);
            headBGView.setLayoutParams(headBGViewParams);

            refreshLayout.setMaxDragDistance((int) (windowsWidth * .52f));
        }
        // The refresh header follows mainList scrolling, so the header background can move with
        // the list.
        headerView = new JointlyRefreshHeaderView(_mActivity);
        headerView.addScrollListener(mainList);
        headerView.setTextColor(whiteColor);
        //header bg img
        headerView.setHeaderBGImg(this, headerBGLayout, headerBg);
        refreshLayout.setRefreshHeader(headerView);
        // Pull-to-refresh requests fresh data with false, while the error-view retry uses true.
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.homeInfo(false);
                topBar.querySignInPage(false);
            }
        });
        // reset binds the response that handleHomeInfo stored while a refresh was running. If no
        // response has arrived yet, result and showResult are both null and setData skips binding.
        refreshLayout.setRefreshStateListener(new SimpleRefreshLayout.IRefreshStateChangeListener() {

            @Override
            public void reset() {
                setData(result);
                refreshingFinished = true;
            }

            @Override
            public void pull() {

            }

            @Override
            public void refreshing() {
                refreshingFinished = false;
            }

            @Override
            public void complete() {

            }

            @Override
            public void onPositionChange(float offscale, float headerHeight, float setHeaderOffset, boolean isPulling, SimpleRefreshLayout.State state) {

            }
        });
    }

    private void initPreLoadLayout() {
        // Retry from the error view requests fresh data with true.
        netErrorView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.homeInfo(true);
            }
        });
    }

    private void initMainList() {
        mainList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The gap between rows is 10 dp, drawn in the divider colour.
        int height = ViewCalculateUtils.getInstance().dip2px(_mActivity, 10);
        CustomRecyclerViewSpaceItemDecoration customRecyclerViewSpaceItemDecoration
                = new CustomRecyclerViewSpaceItemDecoration(_mActivity,
                0, height, dividerColor);
        customRecyclerViewSpaceItemDecoration
                .setItemDecoratorCondition(new ItemDecoratorCondition() {
                    @Override
                    public boolean showDecoration(int pos) {
                        // With the wrapping adapter and two headers, three cards and one footer,
                        // the item count is 6. Position 0 returns false (0 < 1), position 4, the
                        // last card, returns false (6 - 1 - 1), and positions 1, 2, 3 and the
                        // footer at 5 return true. Any other adapter type gets a gap on every row.
                        if (mainList.getAdapter() instanceof THHeaderAndFooterRecyclerView.WrapAdapter) {
                            THHeaderAndFooterRecyclerView.WrapAdapter adapter = (THHeaderAndFooterRecyclerView.WrapAdapter) mainList.getAdapter();
                            if (pos < adapter.getHeadersCount() - 1) {
                                return false;
                            } else if (pos == adapter.getItemCount() - adapter.getFootersCount() - 1) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
        mainList.addItemDecoration(customRecyclerViewSpaceItemDecoration);
        adapter = new TodayPageAdapter(_mActivity);
        mainList.setAdapter(adapter);
        // Inflated against mainList so it gets RecyclerView layout params, but it is not attached
        // here; addHeaderView below adds it.
        loginHeaderView = inflater.inflate(R.layout
                .layout_login_assets_tmpl_item, mainList, false);
        loginAssetsTmplView = (LoginAssetsTmpl) loginHeaderView.findViewById(R.id.assets_header);
        int windowsWidth = ScreenUtil.getInstance().getScreenWidth(getContext());
        // The asset header height is 48% of the screen width minus the theme's action bar size,
        // for example 1080 * 0.48 - 168 = 350 px. It is applied only when positive and only when
        // the width is known.
        if (windowsWidth > 0) {
            TypedArray actionbarSizeTypedArray = _mActivity.obtainStyledAttributes(new
                    int[]{android.R.attr.actionBarSize});
            float actionBarHeight = actionbarSizeTypedArray.getDimension(0, 0.0f);
            actionbarSizeTypedArray.recycle();
            int headerHeight = (int) (windowsWidth * .48f - actionBarHeight);
            if (headerHeight > 0) {
                ViewGroup.LayoutParams layoutParams = loginAssetsTmplView.getLayoutParams();
                layoutParams.height = headerHeight;
                loginAssetsTmplView.setLayoutParams(layoutParams);
            }
        }
        // Toggling visibility on the asset header mirrors the same state onto the product header.
        loginAssetsTmplView.setEyeClickListener(new OnEyeClickListener() {
            @Override
            public void onEyeClick(boolean showValue) {
                loginProdsTmplView.showOrHideValue(showValue);
            }
        });
        // Works only when the context is a BaseFragmentActivity. It logs two click events, then
        // opens assetReportUrl only if a response is on screen and the URL is not empty. Report
        // type "2" passes an extra parameter list; any other type uses the overload whose last
        // flag is true.
        loginAssetsTmplView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof BaseFragmentActivity) {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_asset");
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_asset_main");
                    if (showResult != null && !StringUtils.isEmpty(showResult.assetReportUrl)) {
                        if ("2".equals(showResult.assetReportType)) {
                            List<ZhuantiBean.TopicParam> paramList = new ArrayList<>();
                            ZhuantiBean bean = new ZhuantiBean();
                            ZhuantiBean.TopicParam param = bean.new TopicParam("isHideNativeActionBar", "true");
                            paramList.add(param);
                            H5AndNativeSkipManager.getInstance().openNormalH5Page(((BaseFragmentActivity) getContext()).getActivityApplication(), showResult.assetReportUrl, "", true, false, paramList);
                        } else {
                            H5AndNativeSkipManager.getInstance().openNormalH5Page(((BaseFragmentActivity) getContext()).getActivityApplication(), showResult.assetReportUrl, "", true, true);
                        }

                    }
                }
            }
        });

        // The notice strip sits inside the asset header layout, so it scrolls with that header.
        todayNotice = (TodayNoticeView) loginHeaderView.findViewById(R.id.today_notice);

        loginProdsTmplView = (LoginProdsTmpl) inflater.inflate(R.layout
                .layout_login_prods_tmpl_item, mainList, false);
        // Header order matters: the asset header is position 0 and the product header is position
        // 1, and the decoration condition and animateTopBarLogin both depend on this.
        mainList.addHeaderView(loginHeaderView);
        mainList.addHeaderView(loginProdsTmplView);

        // The footer starts with a zero height ratio; setData raises it only when the response
        // carries a banner.
        footerView = new RatioImageView(_mActivity);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.setHeightRatio(0.0f);
        mainList.addFooterView(footerView);
        // Each scroll step recomputes the top-bar animation and the status-bar style.
        mainList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                animateTopBarLogin();
            }
        });
    }

    private void animateTopBarLogin() {
        if (loginHeaderView != null) {
            // The fraction is how far the asset header has scrolled off, relative to headerHeight:
            // a top of -150 with a headerHeight of 300 gives 0.5.
            float fraction = (float) (-loginHeaderView.getTop()) / (float) headerHeight;
            LinearLayoutManager layoutManager = null;
            if (mainList.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager = (LinearLayoutManager) mainList.getLayoutManager();
            }
            // Once the first visible position is past the asset header, the fraction is forced to
            // 1 and a light status bar is turned on; otherwise the light status bar is turned off.
            if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() > 0) {
                fraction = 1.0f;
                StatusBarCompat.setLightStatusBar(_mActivity.getWindow(), true);
            } else {
                StatusBarCompat.setLightStatusBar(_mActivity.getWindow(), false);
            }
            topBar.setAnimValue(fraction);
        }
    }


    @Override
    public void handleHomeInfo(HomeResp result, CardObj unloginFeaturesData,
                               boolean isFromCache) {
        // While a refresh is in progress the response is only stored, and the reset callback binds
        // it when the refresh layout returns to RESET.
        this.result = result;
        if (refreshLayout != null && SimpleRefreshLayout.State.RESET == refreshLayout.getState()) {
            setData(result);
        }
        this.result = result;
    }

    private void setData(HomeResp result) {
        // The reference check skips the rebind when reset fires after the same response was
        // already bound here.
        if (result != showResult) {
            loginAssetsTmplView.bindAssets(result.totalAsset, result.latestIncome);
            loginAssetsTmplView.bindActivityEntry(result.activityEntry);
            loginProdsTmplView.bindProds(result.investProds);
            loginProdsTmplView.showSalaryPlusRedPoint(result.showSalaryPlusRedPoint);
            Banner yebMgrBanner = result.yebMgrBanner;
            if (yebMgrBanner != null) {
                ImageLoaderProvider.imageLoader().displayImage(yebMgrBanner.iconUrl,
                        footerView, ImageLoaderProvider.getInstance().getmLoadNoImgOptions());
                // With a banner the footer loads its icon and takes a 0.2 height ratio. Without
                // one, its drawable is cleared so no earlier banner image stays, and the ratio
                // returns to 0.
                footerView.setHeightRatio(0.2f);
            } else {
                footerView.setImageDrawable(null);
                footerView.setHeightRatio(0.0f);
            }
            // The notices and the card list are bound before showResult is updated, so showResult
            // becomes the new response only after all views have its data.
            bindNotice(result.marquees);
            adapter.setDataList(result.cards);
            showResult = result;

            // Shows the guide only while the fragment is visible; onSupportVisible handles the
            // case where the data arrives while it is hidden.
            if (isVisible() && showResult != null) {
                showGuide();
            }
        }
    }

    private void showGuide() {
        // Waits for a layout pass so the product items to be highlighted have positions on screen.
        // The listener removes itself after its first call, so each showGuide call builds the
        // guide once. It builds three pages highlighting product items 1, 2 and 3 as rounded
        // rectangles with radius 20. When the guide is removed, the host activity is cast and
        // asked to run its update check and its new-user security tip.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                NewbieGuide.with(_mActivity)
                        .setLabel("key_newbie_guide_today_page_is_show")
                        .addHighLight(loginProdsTmplView.getProdItems()[1], HighLight.Type
                                .ROUND_RECTANGLE, 20)
                        .setLayoutRes(R.layout.view_today_guide_1)
                        .setSkipId(R.id.skip_tv)
                        .asPage()
                        .addHighLight(loginProdsTmplView.getProdItems()[2], HighLight.Type
                                .ROUND_RECTANGLE, 20)
                        .setLayoutRes(R.layout.view_today_guide_2)
                        .setSkipId(R.id.skip_tv)
                        .asPage()
                        .addHighLight(loginProdsTmplView.getProdItems()[3], HighLight.Type
                                .ROUND_RECTANGLE, 20)
                        .setLayoutRes(R.layout.view_today_guide_3)
                        .setSkipId(R.id.skip_tv)
                        .asPage()
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {

                            }

                            @Override
                            public void onRemoved(Controller controller) {
                                TabLauncher activity = (TabLauncher) _mActivity;
                                activity.checkUpdate();
                                activity.checkNewUserSecurityTip();
                            }
                        })
                        .show();
                // removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean); older levels
                // need the deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    private void bindNotice(List<Banner> notices) {
        // Binds unless the strip is both hidden and closed by the user, so once the user closes
        // it, later responses do not bring it back. The exit listener is set again on every bind.
        if (todayNotice != null && (todayNotice.getVisibility() != View.GONE || !todayNotice.closedByUser)) {
            todayNotice.setData(notices);
            todayNotice.setOnNoticeItemClickListener(new BasePropertyNoticeView.OnNoticeItemClickListener() {
                @Override
                public void onExitClik() {
                    todayNotice.setVisibility(View.GONE);
                    todayNotice.closedByUser = true;
                }
            });
        }
    }

    @Override
    public void showContent() {
        // The refresh target follows whichever view is visible, so the pull gesture acts on the
        // list here and on the error container in showError and showPreLoad.
        if (refreshLayout != null) {
            refreshLayout.setTargetView(mainList);
            mainList.setVisibility(View.VISIBLE);

            netErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        // A null mainList means the views are not bound; a handled exception and user data are
        // reported, and the view changes below are skipped.
        if (mainList == null) {
            CrashReportUtils.postCatchedException(new CrashReportUtils.ThReportException("TodayPageFragment->showError()"));
            CrashReportUtils.putUserData("showErrorViewNull", CrashReportUtils.getUtdid());
            CrashReportUtils.putUserData("showErrorViewNull", "time = " + System.currentTimeMillis());
        }
        if (mainList != null) {
            mainList.setVisibility(View.GONE);

            netErrorLayout.setVisibility(View.VISIBLE);
            refreshLayout.setTargetView(netErrorLayout);
            netErrorView.setVisibility(View.VISIBLE);
            // Error and preload share netErrorLayout: error shows the error view and hides the
            // spacer, and preload does the reverse.
            spaceHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPreLoad() {
        if (refreshLayout != null) {
            refreshLayout.setTargetView(netErrorLayout);
            mainList.setVisibility(View.GONE);

            netErrorLayout.setVisibility(View.VISIBLE);
            netErrorView.setVisibility(View.GONE);
            spaceHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // Only toggles the refresh indicator; when it stops, the reset callback binds any stored
        // result.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissLoading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding, so no event handler runs against views that have been
        // released.
        EventBusUtils.unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // Each of these ids triggers a full reloadData: scroll to top, show values, fetch fresh
        // data and query sign-in.
        if (event.id == 1021
                || event.id == 1036
                || event.id == 1030
                || event.id == 1025
                || event.id == 1001
                || event.id == 1039) {
            reloadData();
        }
        if (event.id == 1023) {
            reloadData();
        }
        // Blanks the values on screen and marks the next reload as a first load.
        if (event.id == 1002) {
            showDefaultView();
            isFirstLoad = true;
        }
        //salary plus red point
        if (event.id == 1048) {
            loginProdsTmplView.showSalaryPlusRedPoint(false);
        }

        // 1048 and 1049 only hide or show the red point on the product header, without reloading.
        if (event.id == 1049) {
            loginProdsTmplView.showSalaryPlusRedPoint(true);
        }

        // Reloads only when the bundle's "data" string equals "2".
        if (event.id == 1045) {
            String businessCode = event.data.getString("data");
            if ("2".equals(businessCode)) {
                reloadData();
            }
        }

        // Passes the bundle's tip text to the top bar; it may be null if the bundle lacks the key.
        if (event.id == 1050) {
            String signInHomeTip = event.data.getString("pointsSignExtraTip");
            topBar.bindData(true, signInHomeTip, null);
        }
    }

    //skipTo,yueBao
    public void skipToYeb(ForwardInfo yuebaoPendingForwardInfo) {
        // Passes this fragment and false to the shared helper.
        YuebaoSkipUtils.yuebaoSkip(_mActivity, yuebaoPendingForwardInfo, this, false);
    }

    /**
     * If called before initRefreshLayout, the icon is only stored and used there; afterwards it is
     * applied directly to the refresh header.
     */
    public void setHeaderBg(TabIcon headerBg) {
        this.headerBg = headerBg;
        if (headerView != null) {
            headerView.setHeaderBGImg(this, headerBg);
        }
    }

    /**
     * Changes the on-screen response in place: the totals become the default placeholder string,
     * right1Txt and left2Txt of every product are blanked, and the red point is cleared; then the
     * two headers are rebound. Notices, cards and the footer are left as they are, and nothing
     * happens if no response has been shown.
     */
    private void showDefaultView() {
        if (showResult != null) {
            showResult.totalAsset = this.getString(R.string.no_value_default);
            showResult.latestIncome = this.getString(R.string.no_value_default);
            if (!ListUtils.isEmpty(showResult.investProds)) {
                int size = showResult.investProds.size();
                for (int i = 0; i < size; i++) {
                    showResult.investProds.get(i).right1Txt = "";
                    showResult.investProds.get(i).left2Txt = "";
                }
            }
            showResult.showSalaryPlusRedPoint = false;
            loginAssetsTmplView.bindAssets(showResult.totalAsset, showResult.latestIncome);
            loginProdsTmplView.bindProds(showResult.investProds);
            loginProdsTmplView.showSalaryPlusRedPoint(showResult.showSalaryPlusRedPoint);
        }

    }

}
