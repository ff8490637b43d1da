/*
 * Drives the home screen: a refreshable RecyclerView topped by five header providers, plus a top
 * bar, a floating button, a "more content" hint and a guide mask. HomePagePresenter, created in
 * onViewCreated, runs the queries and pushes results back through the bind and show view methods,
 * which hand each piece to the top bar, a header provider or the adapter. Views are bound in
 * onCreateView and the list is built in the lazy initViews. The first queries run from
 * initViewData at idle time. Pull-to-refresh, certain event-bus ids and reloadData re-run the
 * queries, but only once lazy setup has happened.
 */
package com.belrofen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.local.home.AssetsHeaderData;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.router.annotation.FragmentRoute;
import com.miratia.client.thbeans.api.emergencyDialog.Payload;
import com.miratia.client.thcommonui.api.bubble.HoleHostListener;
import com.miratia.client.thcommonui.api.bubble.HoleLayout;
import com.miratia.client.thcommonui.api.dialog.miratiaAppNoticeDialog.MiratiaAppNoticeDialog;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.listener.OnRefreshListener;
import com.miratia.client.thlaunchercomui.api.OnScrollToTopListener;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.LinearScrollLayoutManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.GuidePreferencesUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.belrofen.adapter.HomePageAdapter;
import com.belrofen.contract.HomePageContract;
import com.belrofen.fixcard.AssetHeaderProvider;
import com.belrofen.fixcard.FestivalPicHeaderProvider;
import com.belrofen.fixcard.FixPortalHeaderProvider;
import com.belrofen.fixcard.HotSpotHeaderProvider;
import com.belrofen.fixcard.NoticeHeaderProvider;
import com.belrofen.localbean.FloatImageData;
import com.belrofen.localbean.RemindHeaderData;
import com.belrofen.presenter.HomePagePresenter;
import com.belrofen.widget.FloatingButton;
import com.belrofen.widget.HomeTopBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers this fragment with the router under routeKey, nested under routeParent.
 */
@FragmentRoute(
        routeKey = "fragment_launcher_home",
        routeParent = "activity_launcher_tab_launcher",
        formerClassName = "com.belrofen.ui.TodayPageFragment",
        formerBundleID = "100000001"
)
public class HomePageFragment extends BaseLazyFragment implements OnScrollToTopListener, HomePageContract.HomePageView {

    /**
     * ButterKnife fills these fields in onCreateView. They are usable only between that bind and
     * the unbind in onDestroyView.
     */
    @BindView(R2.id.home_page_list)
    RecyclerView homeList;
    @BindView(R2.id.fab)
    FloatingButton fab;
    @BindView(R2.id.bubbleConatiner)
    FrameLayout bubbleContainer;
    @BindView(R2.id.top_bar)
    HomeTopBar topBar;
    @BindView(R2.id.more_content)
    View moreContent;
    @BindView(R2.id.refresh_layout)
    THSRefreshLayout refreshLayout;

    /**
     * Held so onDestroyView can release the view bindings.
     */
    Unbinder unbinder;

    private HomePageAdapter adapter;

    /**
     * Kept from onCreateView because initMainList runs later, from lazy setup, and passes it to
     * each header provider.
     */
    private LayoutInflater inflater;

    private FixPortalHeaderProvider fixPortalHeaderProvider;
    private FestivalPicHeaderProvider festivalPicHeaderProvider;
    private AssetHeaderProvider assetHeaderProvider;
    private NoticeHeaderProvider noticeHeaderProvider;
    private HotSpotHeaderProvider hotSpotHeaderProvider;


    private HomePagePresenter presenter;

    /**
     * Mirrors a stored preference. Once it is true, showContentLayout never makes the hint visible
     * again.
     */
    private boolean moreContentShown;
    /**
     * Whether the status bar supports immersion. It is passed to HoleLayout.setHolePath when the
     * guide hole is placed.
     */
    private boolean isFullActivity;


    /**
     * Set by onSupportVisible and onSupportInvisible. showGuideLayout draws the guide only while
     * this is true.
     */
    private boolean isVisibleFragment;

    private LinearScrollLayoutManager layoutManager;
    /**
     * Kept so onDestroyView can cancel a running fade before the views are unbound.
     */
    private ViewPropertyAnimator moreContentAnimator;

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarCompat.setLightStatusBar(_mActivity.getWindow(), false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The layout is inflated without attaching to container, so the returned view is what the
        // fragment host adds.
        View view = inflater.inflate(com.miratia.client.launcher.ui.R.layout.fragment_home_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOpenpageEventId("page_home");
        // Assigned right after super.onViewCreated, which may already run lazy setup on restore.
        // That order works because initViewData, the first user of presenter, is deferred to an
        // idle callback that runs after this method returns.
        presenter = new HomePagePresenter(this, topBar, getContext());
        // The event-bus registration just below is undone in onDestroyView, so onEvent only
        // receives events while this view exists.
        addLifecycleObserver(presenter);
        //注册事件总线
        EventBusUtils.register(this);
    }

    @Override
    protected void initViews() {
        super.initViews();


        // initRefreshLayout installs a scroll listener that reads adapter and layoutManager, which
        // initMainList only creates afterwards. This is fine because the listener only fires once
        // the list scrolls.
        initViewSize();
        initRefreshLayout();
        initMainList();

    }

    private void initViewSize() {
        // Reads the persisted flag written by showMoreContentAction, so a hint dismissed earlier
        // stays hidden.
        moreContentShown = PreferencesUtils.getBoolean(_mActivity, "key_home_more_content_shown");

        isFullActivity = StatusBarCompat.isSupportStatusBarImmersion();
    }

    @Override
    protected void initViewData() {
        // While the presenter reports the guide as pending, scrolling and pull-to-refresh are
        // locked. showGuideLayout or a click on the guide mask unlocks them.
        setScrollAndRefreshEnable(!presenter.getNeesShowGuide());
        // The first load reads cached page info. reloadData calls queryIndexPageInfo instead.
        presenter.queryIndexPageInfoCache();
        presenter.queryMessage();

        presenter.querySmartReminder();//智能提醒

        topBar.querySignInPage(false);//累计签到

        UserEventAnalysis.onCommenEventUserState(_mActivity, "openpage", "page_home");
    }

    /**
     * The null checks let this run before initMainList has created layoutManager.
     */
    private void setScrollAndRefreshEnable(boolean b) {
        if (layoutManager != null) {
            layoutManager.setCanVerticalScroll(b);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshEnable(b);
        }
    }

    /**
     * Does nothing until lazy setup has run, because homeList and topBar must be built.
     * canScrollVertically(-1) is true when content lies above, so the scroll to the top only
     * happens when the list is not already there. After that it re-queries page info, messages,
     * reminders and sign-in.
     */
    public void reloadData() {
        if (lazyViewInitialized) {
            if (homeList.canScrollVertically(-1)) {
                homeList.smoothScrollToPosition(0);
            }
            if (presenter != null) {
                presenter.queryIndexPageInfo();
                presenter.queryMessage();
                presenter.querySmartReminder();

            }
            topBar.querySignInPage(false);//累计签到
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setWhiteStyle();
        // A pull on the refresh layout reloads the whole page through reloadData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData();
            }
        });

        homeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical movement hides a visible floating button. onScrollStateChanged
                // shows it again when scrolling stops.
                if (dy != 0 && fab.getVisibility() == View.VISIBLE) {
                    fab.hideWithAnim();
                }

                // The top bar receives every scroll delta, including zero.
                topBar.onScroll(dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 1107 is posted only while the list is moving and more content lies below. The
                // else branch posts 1106 when the list goes idle or can no longer scroll down.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && homeList.canScrollVertically(1)) {
                    EventBusUtils.post(1107);
                } else {

                    EventBusUtils.post(1106);
                    if (fab.getVisibility() == View.VISIBLE) {
                        fab.showWithAnim();
                    }
                    // Requires more than two items. With 10 items, stopping with the last visible
                    // position at 8 or 9 counts as near the end and dismisses the hint.
                    if (adapter.getItemCount() > 2 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                        showMoreContentAction();
                    }
                }
            }
        });
    }

    private void initMainList() {
        // Kept in a field so setScrollAndRefreshEnable can lock vertical scrolling.
        layoutManager = new LinearScrollLayoutManager(_mActivity);

        homeList.setLayoutManager(layoutManager);
        // A 20 dp value, converted to pixels, is given to the spacing decoration along with the
        // home_bg color.
        int spaceHeight = ViewCalculateUtils.getInstance().dip2px(_mActivity, 20f);
        homeList.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(_mActivity, 0, spaceHeight, ContextCompat.getColor(getContext(), com.miratia.client.launcher.ui.R.color.home_bg)));

        // The adapter starts with no data. bindListData supplies the cards later.
        adapter = new HomePageAdapter(null);
        homeList.setAdapter(adapter);

        // Header views are added in this order: fix portal, festival picture, asset, notice, hot
        // spot. Only the asset provider is also registered as a lifecycle observer.
        fixPortalHeaderProvider = new FixPortalHeaderProvider(_mActivity, inflater, homeList);
        adapter.addHeaderView(fixPortalHeaderProvider.provideView());

        festivalPicHeaderProvider = new FestivalPicHeaderProvider(_mActivity, inflater, homeList);
        adapter.addHeaderView(festivalPicHeaderProvider.provideView());
        assetHeaderProvider = new AssetHeaderProvider(_mActivity, inflater, homeList);
        adapter.addHeaderView(assetHeaderProvider.provideView());
        addLifecycleObserver(assetHeaderProvider);

        noticeHeaderProvider = new NoticeHeaderProvider(_mActivity, inflater, homeList);
        adapter.addHeaderView(noticeHeaderProvider.provideView());

        hotSpotHeaderProvider = new HotSpotHeaderProvider(_mActivity, inflater, homeList);
        adapter.addHeaderView(hotSpotHeaderProvider.provideView());

    }

    @Override
    public void onDestroyView() {
        // The fade is cancelled before the bindings are released. Its end listener checks
        // moreContent for null because the views are unbound right after.
        if (moreContentAnimator != null) {
            moreContentAnimator.cancel();
        }
        EventBusUtils.unregister(this);
        unbinder.unbind();
        super.onDestroyView();

    }

    @OnClick(R2.id.more_content)
    public void showMoreContent() {
        UserEventAnalysis.onCommenEventUserState(_mActivity, "click", "clk_home_more_tip");
        // Scrolls toward the end of the list and dismisses the hint at once, without waiting for
        // the scroll listener.
        homeList.smoothScrollToPosition(adapter.getItemCount());
        showMoreContentAction();
    }

    private void showMoreContentAction() {
        // Persists the flag so the hint stays hidden on later launches. The view then fades to
        // alpha 0 over 300 ms and becomes GONE.
        moreContentShown = true;
        PreferencesUtils.putBoolean(_mActivity, "key_home_more_content_shown", true);
        moreContentAnimator = moreContent.animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (moreContent != null) {
                    moreContent.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // The loading state is shown both on the pull-refresh header and on the asset header.
        refreshLayout.setRefreshing(true, true);
        assetHeaderProvider.setRefreshing(true);
    }


    @Override
    public void dismissLoading() {
        refreshLayout.setRefreshing(false, true);
        assetHeaderProvider.setRefreshing(false);
    }

    @Override
    public void showContentLayout() {
        // The hint appears only if it has never been dismissed.
        if (!moreContentShown) {
            moreContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindHeaderBackground(ViewCardItem viewCardItem, String homeBg, String assetsHeaderBg) {
        // A non-empty homeBg goes to the top bar and the portal header as a raw string. If
        // Color.parseColor rejects it, only the refresh layout falls back to the default header
        // color, and the error is logged. An empty value resets all three to their defaults. The
        // festival picture and the assets background are bound in both cases.
        if (!StringUtils.isEmpty(homeBg)) {
            topBar.setTopBgColor(homeBg);
            fixPortalHeaderProvider.setFixPortalBgColor(homeBg);
            try {
                refreshLayout.setBackgroundColor(Color.parseColor(homeBg));
            } catch (IllegalArgumentException e) {
                refreshLayout.setBackgroundColor(ContextCompat.getColor(_mActivity, com.miratia.client.launcher.ui.R.color.home_header_default_bg));
                THLog.error("HomePageFragment", "bindHeaderBackground : " + e.toString());
            }
        } else {
            topBar.setTopBgColor(null);
            fixPortalHeaderProvider.setFixPortalBgColor(null);
            refreshLayout.setBackgroundColor(ContextCompat.getColor(_mActivity, com.miratia.client.launcher.ui.R.color.home_header_default_bg));
        }
        festivalPicHeaderProvider.bindData(viewCardItem);
        assetHeaderProvider.setAssetsHeaderBg(assetsHeaderBg);
    }

    @Override
    public void bindListData(List<ViewCard> dataList) {
        adapter.setNewData(dataList);
    }

    @Override
    public void bindSmartRemind(RemindHeaderData remindHeaderData) {
        topBar.bindSmartRemindData(remindHeaderData);//智能提醒
    }

    @Override
    public void bindSmartRemindIcon(ViewCardItem viewCardItem) {
        topBar.bindSmartRemindIconData(viewCardItem);//首页left icon
    }

    @Override
    public void bindAssetsHeaderData(AssetsHeaderData assetsHeaderData) {
        assetHeaderProvider.bindData(assetsHeaderData);
    }

    @Override
    public void bindHeaderNotice(List<CommonNoticeViewBean> dataList) {
        noticeHeaderProvider.bindData(dataList);
    }

    @Override
    public void bindEmergencyNotice(List<CommonNoticeViewBean> dataList) {
        // Emergency notices reuse the notice header, but its exit button is hidden before the data
        // is bound.
        noticeHeaderProvider.getNotice().setExitButtonVisiable(false);
        noticeHeaderProvider.bindData(dataList);

    }

    @Override
    public void bindPortalsHeaderData(List<FixPortalHeaderProvider.FixPortalHeaderData> dataList) {
        fixPortalHeaderProvider.bindData(dataList);
    }

    @Override
    public void bindHotSpotHeaderData(HotSpotHeaderProvider.HotSpotHeaderData data) {
        hotSpotHeaderProvider.bindData(data);
    }

    @Override
    public void bindFloatImage(final FloatImageData floatImageData) {
        // Data and click listener are set together so the click always uses this floatImageData.
        // Each click is logged, but navigation happens only when forwardInfo is present.
        if (fab != null) {
            fab.setData(floatImageData);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEventUserState(_mActivity, "click", "clk_home_newcust");
                    if (floatImageData != null && floatImageData.forwardInfo != null) {
                        H5AndNativeSkipManager.getInstance().skipByInfo(floatImageData.forwardInfo);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        // Each id in this list triggers a full reload. The checks below are not in an else chain,
        // so they are still evaluated after a reload.
        if (event.id == 1021
                || event.id == 1036
                || event.id == 1030
                || event.id == 1025
                || event.id == 1001
                || event.id == 1039
                || event.id == 1063
                || event.id == 1031
                || event.id == 1023
                || event.id == 1002) {
            reloadData();
        }
        // 1050 marks the top bar as signed in. 1035 only re-queries messages.
        if (event.id == 1050) {
            if (topBar != null) {
                topBar.bindSignData(true, null);
            }
        } else if (event.id == 1035) {
            presenter.queryMessage();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Puts the status bar back to translucent with the light flag off. The host's guide mask
        // is hidden so it does not stay over whatever becomes visible next.
        StatusBarCompat.setTranslucent(_mActivity.getWindow(), true);
        StatusBarCompat.setLightStatusBar(_mActivity.getWindow(), false);
        isVisibleFragment = false;
        if (getActivity() instanceof HoleHostListener) {
            final HoleLayout holeLayout = ((HoleHostListener) getActivity()).getHoleLayout();
            if (holeLayout != null) {
                holeLayout.setVisibility(View.GONE);//遮罩设置隐藏
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Must be true before the showGuideLayout check below.
        isVisibleFragment = true;
        if (presenter != null) {
            presenter.queryMessage();
        }
        // Recomputed on each visibility change, so the guide hole uses the current value.
        isFullActivity = StatusBarCompat.isSupportStatusBarImmersion();
        Window window = null;
        // The window is taken only when the context is a FragmentActivity. Otherwise null is
        // passed to StatusBarCompat.
        if (getContext() instanceof FragmentActivity) {
            window = ((FragmentActivity) getContext()).getWindow();
        }
        //设置沉浸式
        StatusBarCompat.setTranslucent(window, true);
        StatusBarCompat.setLightStatusBar(window, false);
        // The guide is shown on every visibility while the presenter reports it as pending.
        // Clicking the mask clears this through setNeedShowGuide(false).
        if (presenter != null && presenter.getNeesShowGuide()) {
            showGuideLayout();//新手蒙板
        }

    }

    @Override
    public void showEmergencyDialog(final Payload payload) {
        if (_mActivity != null) {
            MiratiaAppNoticeDialog mMiratiaAppNoticeDialog = new MiratiaAppNoticeDialog();
            // The close callback does nothing. A tap on the image navigates to the payload's
            // forward info.
            mMiratiaAppNoticeDialog.setOnClickBtnListner(new MiratiaAppNoticeDialog.OnClickBtnListner() {
                @Override
                public void onClickColseImg() {

                }

                @Override
                public void onClickAd() {
                    H5AndNativeSkipManager.getInstance().skipByInfo(payload.getForwardInfo());
                }
            });
            mMiratiaAppNoticeDialog.setImgUrl(payload.getIconUrl());
            // Shown on the activity's support fragment manager under the tag "emergencyDialog".
            mMiratiaAppNoticeDialog.show(_mActivity.getSupportFragmentManager(), "emergencyDialog");
        }
    }

    @Override
    public void showGuideLayout() {
        FragmentActivity activity = getActivity();
        // Drawing the guide needs a host that implements HoleHostListener, this fragment visible,
        // and the asset header built. Every failed check unlocks scrolling and refresh, so the
        // lock set in initViewData is never left in place.
        if (activity instanceof HoleHostListener && isVisibleFragment && assetHeaderProvider != null) {
            HoleLayout holeLayout = ((HoleHostListener) activity).getHoleLayout();
            if (holeLayout == null) {
                setScrollAndRefreshEnable(true);
                return;
            }
            // A click hides the mask, saves the guide date under its key, unlocks the list, and
            // tells the presenter the guide is done and to set the home background.
            holeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);

                    GuidePreferencesUtils.saveGuideDate(getActivity(), "guide_key_tablauncher_today");
                    /**
                     * 新手蒙板点击时，需要修改recylerview是否能上下滑动
                     */
                    setScrollAndRefreshEnable(true);
                    if (null != presenter) {
                        presenter.setNeedShowGuide(false);
                        presenter.setHomeBackground();
                    }
                }
            });
            RelativeLayout relativeLayout = assetHeaderProvider.getLayoutChart();
            if (relativeLayout == null) {//拿不到对象
                setScrollAndRefreshEnable(true);
                return;
            }
            // Cuts a hole around the asset chart. A null rect, or one whose top and bottom are
            // both 0, counts as not placed: the mask is hidden and the list unlocked. A rect with
            // top 0 and bottom 120 is accepted.
            Rect chartRect = holeLayout.setHolePath(relativeLayout, isFullActivity, HoleLayout.Position.TOP);
            if (chartRect != null && (chartRect.top != 0 || chartRect.bottom != 0)) {
                holeLayout.setGuideViewType(1);
            } else {
                holeLayout.setVisibility(View.GONE);
                setScrollAndRefreshEnable(true);
            }
        } else {
            setScrollAndRefreshEnable(true);
        }
    }

    /**
     * 实现OnScrollToTopListener接口
     * 需要自己实现回滚到到顶部的逻辑
     */
    @Override
    public void scrollToTop() {
        // Scrolls only when the first visible item is not position 0, so a call made at the top
        // does nothing.
        if (((LinearLayoutManager) homeList.getLayoutManager()).findFirstVisibleItemPosition() != 0) {
            homeList.smoothScrollToPosition(0);
        }
    }
}
