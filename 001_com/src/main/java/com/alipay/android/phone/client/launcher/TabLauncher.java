/*
 * Hosts four bottom tabs (home, fund, discovery, mine) in one activity and shows one fragment at a
 * time, recording the shown slot in currentFragmentIndex. onCreate checks the login state, builds
 * or recovers the fragments, wires the tab bar and starts business checks through
 * LauncherBusinessManager. It also fires RPCs for home-page ad data and per-tab unread counts. Tab
 * taps, router keys and the skipTo methods all end in switchFragment, which moves the tab bar,
 * logs a click event and swaps the visible fragment. EventBus events, resume and new intents
 * trigger rechecks, badge refreshes and routing.
 */
package com.alipay.android.phone.client.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.network.NetworkFetcher;
import com.alipay.android.phone.client.launcher.interceptor.LauncherBusinessManager;
import com.alipay.android.phone.client.launcher.widget.TabLayoutView;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.veltavo.ui.DiscoveryFragment;
import com.teldatro.ui.FundFragment;
import com.valvatec.ui.AdActivity;
import com.pelrolio.ui.PropertyFragment;
import com.miratia.app.ifinance.share.resp.AppHomePageResp;
import com.miratia.app.ifinance.share.resp.MessageCenterResp;
import com.miratia.app.ifinance.share.resp.homepage.TabIcon;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.app.mgr.entity.cms.ThAppHomePage;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.bundleskip.throuter.facade.template.IRouteParent;
import com.miratia.client.bundleskip.throuter.launcher.ThRouter;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.securitylock.api.THSecurityManager;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.bubble.HoleHostListener;
import com.miratia.client.thlaunchercomui.api.OnScrollToTopListener;
import com.miratia.client.thpush.api.PushMessageManager;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.AllFundInfoProvider;
import com.miratia.client.thrpcservice.api.dataManager.AppNoticeManager;
import com.miratia.client.thrpcservice.api.dataManager.BannerInfoManager;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;
import com.miratia.client.thrpcservice.api.messageRpcService.MessageRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.LottieUtil;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.belrofen.HomePageFragment;
import com.belrofen.ui.TodayPageFragment;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.belrofen.widget.GuideLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * tabHost类
 */
@ActivityRoute(bundleID = "100000001", routeKey = "activity_launcher_tab_launcher")
public class TabLauncher extends ThBaseSupportActivity implements IRouteParent, HoleHostListener {

    /**
     * The three views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R2.id.tab_layout_view)
    TabLayoutView tabLayoutView;
    @BindView(R2.id.holeLayout)
    GuideLayout holeLayout;
    @BindView(R2.id.layoutParent)
    RelativeLayout layoutParent;
    /**
     * Slots are indexed by HOME, FUND, DISCOVERY and MINE. They are filled by initFragments,
     * either with new instances or with fragments the fragment manager kept across recreation.
     */
    private ThBaseFragment[] mFragments = new ThBaseFragment[4];

    /**
     * Makes onWindowFocusChanged pass the launch intent to the push handler only once.
     */
    private boolean firstLaunch = true;
    /**
     * Replaced by a fresh instance whenever event 1001 arrives.
     */
    private LauncherBusinessManager mLauncherBusinessManager;
    private static final int HOME = 0;
    private static final int FUND = 1;
    private static final int DISCOVERY = 2;
    private static final int MINE = 3;

    private static final int TAB_COUNT = 4;
    /**
     * True during the 3-second window after a first back press, when a second press exits.
     */
    private boolean isExit = false;

    /**
     * Passed as the mobile type argument of the home-page RPC.
     */
    private static final String MOBILETYPE = "1";//mobileType字段设置：1安卓
    private int mScreenWidth;
    /**
     * Width threshold in cacheAdImage that chooses between imgUrl1 and imgUrl2.
     */
    private static final int DEFAULT_SCREEN_WIDTH = 720;
    /**
     * -1 means no fragment is recorded as shown, and switchFragment then hides nothing.
     */
    private int currentFragmentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setTranslucent(getWindow(), true);
        setContentView(com.miratia.client.launcher.ui.R.layout.tablauncher);
        ButterKnife.bind(this);

        //已登录但用户ID无效时，清除用户信息并跳转至登录页面
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // A logged-in user with a negative id is treated as invalid. The stored user is cleared,
        // the login page is opened and a toast is shown, and onCreate still continues.
        if (userInfo.hasLogin) {
            if (userInfo.appUserId < 0) {
                UserManager.getInstance().clearUserInfo();
                UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
                ToastUtil.showMsg(ResUtils.getStringByName("token_otd_tip", "com.miratia.client.thutils.app"));
            }
        }
        THSecurityManager.getInstance().validate();
        // initFragments must run after ButterKnife.bind and before initView, because the tab
        // listener set in initView indexes mFragments.
        initFragments();
        initView();
        initExtraData();
        // Registration here is paired with unregistration in onDestroy.
        EventBusUtils.register(this);//注册eventbus
        AllFundInfoProvider.getInstance().initAllFundInfo();
        //业务检查
        mLauncherBusinessManager = new LauncherBusinessManager(this);
        mLauncherBusinessManager.checkAll();
        // Records that the first entry has passed.
        PreferencesUtils.putBoolean(this, "firstEnter", false);
        // The width is set before the home-page request starts, so the asynchronous cacheAdImage
        // callback sees the real value.
        mScreenWidth = ScreenUtil.getInstance().getScreenWidth(this);

        //获取首页数据
        requestAppHomePageData();
        queryMyMessageAlert();
        //检查本地是否有跳过的html代码
        HtmlLaunchAppHandler.getInstance().handleData(this,false);
        //自动登录
        UserRpcService.autoLogin();

        // Routing of the launch intent waits until the message queue is idle, after the first
        // layout work. Returning false removes the handler, so it runs once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                ThRouter.routeToChild(getIntent(), TabLauncher.this);
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badges are refreshed each time the activity comes back to the foreground.
        queryMyMessageAlert();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The index is written before super so it is part of the saved bundle.
        outState.putInt("currentFragmentIndex", currentFragmentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // The index falls back to 0 when it is missing. Only the tab bar is reselected, later
            // on an idle pass; no fragment is shown or hidden here.
            currentFragmentIndex = savedInstanceState.getInt("currentFragmentIndex", 0);
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    tabLayoutView.setCurrentItem(currentFragmentIndex);
                    return false;
                }
            });
        }
    }

    private void initFragments() {
        // A HomePageFragment already in the fragment manager means the activity is being
        // recreated, so the existing four fragments are reused instead of creating new ones.
        HomePageFragment homeTodayFragment = findFragment(HomePageFragment.class);
        if (homeTodayFragment == null) {
            mFragments[HOME] = HomePageFragment.newInstance();
            mFragments[FUND] = FundFragment.newInstance();
            mFragments[DISCOVERY] = DiscoveryFragment.newInstance();
            mFragments[MINE] = PropertyFragment.newInstance();
            //将首页、发现、基金、我的对应的类名注册到跳转管理器
            H5AndNativeSkipManager.getInstance().initHomeTabClassName(HomePageFragment.class.getCanonicalName(),
                    DiscoveryFragment.class.getCanonicalName(), FundFragment.class.getCanonicalName(),
                    PropertyFragment.class.getCanonicalName(), "", "");
            // Matches the HOME slot that loadMultipleRootFragment shows first. On the recreation
            // branch the index stays -1 unless onRestoreInstanceState sets it.
            currentFragmentIndex = HOME;
            // All four fragments are added to layoutContainer in slot order, with HOME as the
            // visible one.
            loadMultipleRootFragment(com.miratia.client.launcher.ui.R.id.layoutContainer, HOME,
                    mFragments[HOME],
                    mFragments[FUND],
                    mFragments[DISCOVERY],
                    mFragments[MINE]);
        } else {
            mFragments[HOME] = homeTodayFragment;
            mFragments[FUND] = findFragment(FundFragment.class);
            mFragments[DISCOVERY] = findFragment(DiscoveryFragment.class);
            mFragments[MINE] = findFragment(PropertyFragment.class);
        }
    }

    /**
     * 初始化底部Tab
     */
    private void initView() {
        tabLayoutView.setOnItemClickListener(new TabLayoutView.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Tapping the tab that is already shown scrolls that page to the top instead of
                // switching.
                if (currentFragmentIndex == position) {
                    scrollToTop(position);//返回顶部
                } else {
                    switchFragment(position);//跳转至指定页面
                }
            }

            @Override
            public void setTodayHeaderBg(TabIcon tabIcon) {

            }
        });

        // Selects the first tab when the bar is set up.
        tabLayoutView.setCurrentItem(0);//初始为首页

    }

    @Override
    protected void initExtraData() {
        super.initExtraData();

    }

    //设置为首页
    public void skipToToday() {
        // 0 is the HOME slot. skipToFund, skipToDiscovery and skipToMine likewise pass 1, 2 and 3.
        switchFragment(0);
    }

    /** A Yuebao target picked on the home list: the today page opens it. */
    public void setYuebaoPendingForwardInfo(ForwardInfo forwardInfo) {
        // The today page is looked up in the fragment manager. If none is found, the forward info
        // is dropped silently.
        TodayPageFragment todayPage = findFragment(TodayPageFragment.class);
        if (todayPage != null) {
            todayPage.skipToYeb(forwardInfo);
        }
    }

    public void skipToDiscovery() {
        switchFragment(2);
    }

    public void skipToFund() {
        switchFragment(1);
    }

    public void skipToMine() {
        switchFragment(3);
    }

    /**
     * 检查版本更新（与启动时 checkAll 中的更新检查相同）
     */
    public void checkUpdate() {
        // Reruns the update pre-check and update interceptors, in that order, outside the startup
        // check sequence.
        mLauncherBusinessManager.check(mLauncherBusinessManager.mCheckUpdatePreInterceptor,
                mLauncherBusinessManager.mCheckUpdateInterceptor);
    }

    /**
     * 新用户安全提示（设置手势密码）
     */
    public void checkNewUserSecurityTip() {
        // Runs only the gesture interceptor.
        mLauncherBusinessManager.check(mLauncherBusinessManager.mGestureInterceptor);
    }

    /**
     * position must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException when
     * mFragments is indexed below.
     */
    private void switchFragment(int position) {
        tabLayoutView.setCurrentItem(position);

        switch (position) {
            case 0:
                UserEventAnalysis.onCommenEvent(this, "click", "clk_home_home");
                break;
            case 1:
                UserEventAnalysis.onCommenEvent(this, "click", "clk_home_fund");
                break;
            case 2:
                UserEventAnalysis.onCommenEvent(this, "click", "clk_home_view");
                break;
            case 3:
                // Opening the mine tab also refreshes unread badges before the click event is
                // logged.
                queryMyMessageAlert();
                UserEventAnalysis.onCommenEvent(this, "click", "clk_home_my");
                break;
        }

        // The previously shown fragment is hidden unless none was recorded. The index is updated
        // last, so it always names the fragment just shown.
        ThBaseFragment currentFragment = currentFragmentIndex == -1 ? null : mFragments[currentFragmentIndex];
        showHideFragment(mFragments[position], currentFragment);
        currentFragmentIndex = position;
    }

    /**
     * 滑动顶部
     */
    private void scrollToTop(int position) {
        // Fragments that do not implement OnScrollToTopListener ignore a repeated tap.
        if (mFragments[position] instanceof OnScrollToTopListener) {
            ((OnScrollToTopListener) mFragments[position]).scrollToTop();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For an intent delivered to the running activity, push-click handling runs first, then
        // pending HTML data (flag true, whereas onCreate passes false), then routing to a child
        // tab.
        if (intent != null) {
            PushMessageManager.getInstance(TabLauncher.class, AdActivity.class).onClickMsgFromHome(this, intent);
            //检查本地否有跳过的html代码
            HtmlLaunchAppHandler.getInstance().handleData(this,true);
            ThRouter.routeToChild(intent, this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Push handling of the launch intent waits for the first window focus. firstLaunch is
        // cleared only when an intent was present.
        if (hasFocus && firstLaunch) {
            Intent intent = getIntent();
            if (intent != null) {
                PushMessageManager.getInstance(TabLauncher.class, AdActivity.class).onClickMsgFromHome(this, intent);
                firstLaunch = false;
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back first pops any fragment back stack. Otherwise, the first press shows a toast and
        // opens a 3000 ms window, and a second press inside that window sets two preference flags,
        // logs the exit and finishes through super.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else if (!isExit) {
            isExit = true;
            ToastUtil.showMsg(getString(com.miratia.client.launcher.ui.R.string.click_exit));
            // The Handler is bound to the calling thread's looper, here the main thread, and
            // resets the flag after 3 * 1000 = 3000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 3 * 1000);
        } else {
            //用于标记APP-自动弹显理财年终奖弹窗
            PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_LOVEFUND_BONUS",true);
            PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_CMS",true);
            UserEventAnalysis.onCommenEvent(this, "exitapp", "exitapp");
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and resets the notice and banner managers before the activity
        // is torn down.
        EventBusUtils.unregister(this);
        AppNoticeManager.getSingleton().cleanAppNotice();
        BannerInfoManager.getSingleton().setBannerHide(false);
        super.onDestroy();
    }

    /**
     * EventBus监听者部分
     *
     * @param commonEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent commonEvent) {
        // Event 1001 builds a new business manager and runs seven interceptors in the listed
        // order. It then runs the shared login-state action and, on an idle pass, forces lazy view
        // initialisation of the home fragment if it has not happened yet.
        if (1001 == commonEvent.id) {
            mLauncherBusinessManager = new LauncherBusinessManager(this);
            mLauncherBusinessManager.check(mLauncherBusinessManager.mBindPhoneInterceptor,
                    mLauncherBusinessManager.mProtocolPreInterceptor,
                    mLauncherBusinessManager.mProtocolInterceptor,
                    mLauncherBusinessManager.mAppNoticePreInterceptor,
                    mLauncherBusinessManager.mADInterceptor,
                    mLauncherBusinessManager.mBonusInterceptor,
                    mLauncherBusinessManager.mOCRInfoInterceptor);
            loginStateChangeCommonAction();
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    if (mFragments[HOME] instanceof HomePageFragment) {
                        HomePageFragment fragment = (HomePageFragment) mFragments[HOME];
                        if (!fragment.isLazyViewInitialized()) {
                            fragment.getSupportDelegate().invokeOnLazyInitView();
                        }
                    }
                    return false;
                }
            });
        } else if (1002 == commonEvent.id) {
            // Event 1002 finishes activities through the framework context, clears all four tab
            // badges and then runs the same shared action and lazy-init step as event 1001.
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().finishAllActivities(this);
            if (tabLayoutView != null) {
                // 清除Tab提示小红点
                tabLayoutView.setPointVisiblePosition(0, 0, 0, 0);
            }

            loginStateChangeCommonAction();
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    if (mFragments[HOME] instanceof HomePageFragment) {
                        HomePageFragment fragment = (HomePageFragment) mFragments[HOME];
                        if (!fragment.isLazyViewInitialized()) {
                            fragment.getSupportDelegate().invokeOnLazyInitView();
                        }
                    }
                    return false;
                }
            });
        } else if (1021 == commonEvent.id || 1036 == commonEvent.id) {
            // Events 1021 and 1036 only refresh badges. Event 1047 finishes activities and opens
            // the H5 page at SLBUrl.GZB_LIST_URL. Any other id is ignored.
            queryMyMessageAlert();
        } else if (1047 == commonEvent.id) {
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().finishAllActivities(this);
            H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.GZB_LIST_URL);
        }
    }

    /**
     * 登录操作相关，公共操作方法
     */
    private void loginStateChangeCommonAction() {
        // When the home tab is showing, it is re-shown through switchFragment, which also logs a
        // home click. Notices are then fetched with false.
        if (currentFragmentIndex == 0) {
            skipToToday();
        }
        AppNoticeManager.getSingleton().fetchAppNotices(false);
    }


    /**
     * 跳转至相应home页
     */
    @Override
    public void routeToChild(String contentRawKey, Bundle bundle) {
        // Keys other than the four listed leave the current tab unchanged.
        if ("fragment_launcher_home".equals(contentRawKey)) {
            skipToToday();
        } else if ("fragment_launcher_fund".equals(contentRawKey)) {
            skipToFund();
        } else if ("fragment_launcher_discovery".equals(contentRawKey)) {
            skipToDiscovery();
        } else if ("fragment_launcher_mine".equals(contentRawKey)) {
            skipToMine();
        }

    }

    @Override
    public GuideLayout getHoleLayout() {
        return holeLayout;
    }

    /**
     * 获取首页数据
     */
    private void requestAppHomePageData() {
        MessageRpcService.queryHomePage(new OnRpcListner() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object result) {
                // The untyped result is cast to AppHomePageResp. Only a non-null response with
                // retCode "000000" caches images and stores the list under "apphome"; failures and
                // network errors are ignored.
                AppHomePageResp response = (AppHomePageResp) result;
                if (response != null && "000000".equals(response.retCode)) {
                    //缓存广告页图片
                    cacheAdImage(response.thAppHomePage);
                    PreferencesUtils.addObject("apphome",response.thAppHomePage);
                }
            }

            @Override
            public void onNetErrorListner() {

            }
        }, MOBILETYPE);
    }

    /**
     * 获取我的消息提示
     */
    public void queryMyMessageAlert() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Badges are queried only for a user with a non-empty customer token, and that token is
        // sent with the request.
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getCustToken())) {
            HomeRpcService.queryMyMessageAlert(new OnRpcListner<MessageCenterResp>() {
                @Override
                public void onExecuteStart() {

                }

                @Override
                public void onExecuteFinish(MessageCenterResp response) {
                    if (response != null && "000000".equals(response.retCode)) {
                        // Badges update only when exactly TAB_COUNT (4) counts arrive. For
                        // example, an array of 3 counts leaves the badges untouched.
                        if (response.messageNums != null && response.messageNums.length == TAB_COUNT){
                            // The null check guards a callback that may arrive when the view is no
                            // longer bound.
                            if (tabLayoutView != null) {
                                tabLayoutView.setPointVisiblePosition(response.messageNums);
                            }
                        }

                    }
                }

                @Override
                public void onNetErrorListner() {

                }
            }, userInfo.getCustToken());
        }
    }

    /**
     * 预加载广告图片，缓存到本地
     *
     * @param thAppHomePageList
     */
    private void cacheAdImage(List<ThAppHomePage> thAppHomePageList) {
        if (!ListUtils.isEmpty(thAppHomePageList)) {
            int size = thAppHomePageList.size();
            for (int i = 0; i < size; i++) {
                ThAppHomePage thAppHomePage = thAppHomePageList.get(i);
                // animateType is turned into a string for the Lottie check. Lottie entries with a
                // non-empty URL are fetched synchronously on the thread running this callback.
                if (LottieUtil.isLottileAni(String.valueOf(thAppHomePage.animateType))) {
                    if (!StringUtils.isEmpty(thAppHomePage.animateUrl)) {
                        NetworkFetcher.fetchSync(this, thAppHomePage.animateUrl);
                    }
                } else {
                    // Other entries preload an image sized for the screen. A width of 1080 is at
                    // least 720 and loads imgUrl1; a width of 480 loads imgUrl2.
                    if (mScreenWidth >= DEFAULT_SCREEN_WIDTH) {
                        ImageLoaderProvider.getInstance()
                                .getImageLoader()
                                .loadImage(thAppHomePageList.get(i).imgUrl1,
                                        ImageLoaderProvider.getInstance().getmAdOptions(this), null);
                    } else {
                        ImageLoaderProvider.getInstance()
                                .getImageLoader()
                                .loadImage(thAppHomePageList.get(i).imgUrl2,
                                        ImageLoaderProvider.getInstance().getmAdOptions(this), null);
                    }
                }
            }
        }
    }
}
