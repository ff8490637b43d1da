/*
 * Splash screen that decides between the guide pages, a timed advertisement, or going straight to
 * the main tab launcher. Ad entries cached in preferences are scanned from a saved rotating index
 * for one whose time window contains the current time. The chosen entry sets the countdown length,
 * whether the skip button shows, and whether an image or a Lottie animation is displayed. A
 * Handler drives a one-second countdown through START_SHOW, SHOW_TIMER and STOP_SHOW that ends in
 * finishWelcome. Tapping the ad instead opens its H5 page.
 */
package com.valvatec.ui;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.android.phone.client.launcher.TabLauncher;
import com.alipay.android.phone.client.launcher.TabLauncherBase;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.valvatec.GuideProvider;
import com.mpaas.mas.adapter.api.MPLogger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.miratia.app.mgr.entity.cms.ThAppHomePage;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.LottieUtil;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.Date;
import java.util.List;

/**
 * 闪屏界面
 */
public class AdActivity extends TabLauncherBase implements View.OnClickListener {

    private static final int DEFAULT_SHOW_TIME = 3;
    private static final int DEFAULT_SCREEN_WIDTH = 720;

    private String mTitle;
    private MiratiaTextView mTimeTextView;
    private List<ThAppHomePage> mAppHomePage;
    private ThAppHomePage mThAppHomePage;

    private int mNewPageIndex;

    /**
     * Seconds remaining in the countdown, as shown in mTimeTextView.
     */
    public int mTimer;
    private int showTime = DEFAULT_SHOW_TIME;
    private long mCurrentTime;

    /**
     * Set when there is no ad to show, so startWelcome moves on at once instead of starting the
     * countdown.
     */
    private boolean needSkipAd = false;

    public static final int START_SHOW = 11;
    public static final int SHOW_TIMER = 12;
    public static final int STOP_SHOW = 13;
    /**
     * Set once the ad has been tapped. It turns finishWelcome into a no-op so that a countdown
     * message still queued cannot open a second screen.
     */
    private boolean mIsSkipToH5 = false;
    /**
     * Cleared when the ad image fails to load and set again when it loads. Ad taps are ignored
     * while it is false.
     */
    private boolean mCanSkipToH5 = true;
    private boolean mIsFirstStart = true;

    /**
     * Countdown length in seconds. It is taken from the chosen ad, or is DEFAULT_SHOW_TIME when
     * the ad gives none.
     */
    public int mMaxShowTime = DEFAULT_SHOW_TIME;
    private RelativeLayout mJumpLayout;
    private int mAppHomePageSize;
    private int mPageIndex;

    private LottieAnimationView imgBg;
    private LinearLayout copyrightMarkLayout;

    private DisplayImageOptions mAdOptions;
    /**
     * START_SHOW resets mTimer to mMaxShowTime, and each SHOW_TIMER one second later decrements
     * it. For example, with mMaxShowTime 3 the text shows 3, 2, 1, 0 a second apart, and reaching
     * 0 sends STOP_SHOW immediately, so the ad stays visible about three seconds.
     */
    private Handler handler = new Handler() {


        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == START_SHOW) {
                mTimer = mMaxShowTime;
                setShowTimer(mTimer);
                sendEmptyMessageDelayed(SHOW_TIMER, 1000);
            } else if (msg.what == SHOW_TIMER) {
                if (mTimer > 0) {
                    --mTimer;
                    setShowTimer(mTimer);
                    if (mTimer <= 0) {
                        sendEmptyMessage(STOP_SHOW);
                    } else {
                        sendEmptyMessageDelayed(SHOW_TIMER, 1000);
                    }
                } else {
                    // Reached when the countdown started at zero or below, which ends the ad
                    // without waiting.
                    if (mTimer <= 0) {
                        sendEmptyMessage(STOP_SHOW);
                    }
                }
            } else if (msg.what == STOP_SHOW) {
                finishWelcome();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MPLogger.reportLaunchTime(this);

        setContentView(R.layout.activity_advertisement);
        StatusBarCompat.setTranslucent(getWindow(), true);
        StatusBarCompat.setLightStatusBar(getWindow(), true);
        initViews();
        initViewData();
    }

    @Override
    public void initViews() {
        super.initViews();

        imgBg = (LottieAnimationView) $(R.id.client_bg);
        imgBg.setOnClickListener(this);

        mJumpLayout = (RelativeLayout) $(R.id.jumpLayout);
        mJumpLayout.setOnClickListener(this);

        mTimeTextView = (MiratiaTextView) $(R.id.timeTextView);
        copyrightMarkLayout = (LinearLayout) $(R.id.copyrightMarkLayout);
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        // Captured once. Every ad's time window is compared against this instant.
        mCurrentTime = new Date().getTime();
        mIsFirstStart = PreferencesUtils.getBoolean(this, "firstEnter", true);
        // The cached list is cast unchecked and assumed to hold ThAppHomePage entries.
        // mAppHomePageSize stays 0 when the list is null or empty.
        mAppHomePage = (List) PreferencesUtils.findObject("apphome");
        mPageIndex = PreferencesUtils.getInt(this, "apphomeindex", 0);
        if (!ListUtils.isEmpty(mAppHomePage)) {
            mAppHomePageSize = mAppHomePage.size();
        }
        initImageLoadOption();
        startWelcome();
    }

    private void initImageLoadOption() {
        int loadingBg = ResUtils.getResIdByName(this, "startclient", "drawable", "com.miratia.client");
        // One drawable serves as the placeholder while loading, for an empty URI and on failure.
        // RGB_565 stores two bytes per pixel, compared with four for ARGB_8888, and images are
        // cached both in memory and on disk.
        mAdOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(loadingBg).showImageForEmptyUri(loadingBg)
                .showImageOnFail(loadingBg).cacheInMemory(true).cacheOnDisk(true).displayer(new FadeInBitmapDisplayer(20)).build();

    }


    private void finishWelcome() {
        // The user already left for the ad's H5 page, so no other navigation may follow.
        if (mIsSkipToH5) {
            return;
        }
        //停止轮询
        removeMessage();
        // The guide takes priority whenever it has not been shown yet and its content is bundled.
        if (!PreferencesUtils.hasShowGuidePages() && GuideProvider.getInstance().isGuideImageExist(this)) {
            skipToGuide();
        } else {
            startActivity();
        }

    }

    public void startWelcome() {
        try {
            // When the guide is due, the ad and the saved index are both skipped.
            if (!PreferencesUtils.hasShowGuidePages() && GuideProvider.getInstance().isGuideImageExist(this)) {
                removeMessage();
                skipToGuide();
            } else {
                //第一次启动应用不展示广告页
                //或者没有配置广告页数据
                if (mIsFirstStart || ListUtils.isEmpty(mAppHomePage)) {
                    mNewPageIndex = 0;
                    needSkipAd = true;
                } else {
                    // Searches from the saved index to the end, then wraps around from 0 through
                    // the saved index. For example, with 4 ads and a saved index of 2, it checks 2
                    // and 3, then 0, 1 and 2. findUsefulHomePage stores the chosen position in
                    // mNewPageIndex.
                    ThAppHomePage page = findUsefulHomePage(mPageIndex, mAppHomePageSize - 1);
                    if (page != null) {
                        setAddViewData(page);
                    } else {
                        page = findUsefulHomePage(0, mPageIndex);
                        if (page != null) {
                            setAddViewData(page);
                        } else {
                            needSkipAd = true;
                        }
                    }
                    // The next launch starts after the ad just chosen. For example, with 4 ads,
                    // picking index 3 gives 4, which wraps to 0. If no ad matched, mNewPageIndex
                    // was still 0 and becomes 1, or 0 when there is a single ad. The result is
                    // saved below in either case.
                    mNewPageIndex++;
                    if (mNewPageIndex > mAppHomePageSize - 1) {
                        mNewPageIndex = 0;
                    }
                }

                //存储广告索引
                PreferencesUtils.putInt(getApplicationContext(), "apphomeindex", mNewPageIndex);

                //跳转
                if (needSkipAd) {
                    finishWelcome();
                } else {
                    // The countdown runs only when an ad was chosen.
                    handler.sendEmptyMessage(START_SHOW);
                }
            }


        } catch (Exception e) {
            // Any failure while choosing an ad is logged, and the user moves on to the guide or
            // the launcher, so the splash screen does not stay up.
            LoggerFactory.getTraceLogger().warn("MiratiaBaseActivity", e);
            finishWelcome();
        }
    }

    /**
     * 查找可用的广告
     */
    private ThAppHomePage findUsefulHomePage(int start, int end) {
        // Scans positions start through end inclusive and returns the first page whose window
        // contains mCurrentTime, recording its position in mNewPageIndex. A missing startTime
        // counts as 0, which leaves the window open at the start. A missing endTime also counts as
        // 0, so that page never matches. When start is greater than end, the loop does not run and
        // the method returns null.
        long startTime;
        long endTime;
        ThAppHomePage page;
        for (int i = start; i <= end; i++) {
            page = mAppHomePage.get(i);
            startTime = page.startTime != null ? page.startTime.getTime() : 0;
            endTime = page.endTime != null ? page.endTime.getTime() : 0;
            if (mCurrentTime >= startTime && mCurrentTime <= endTime) {
                mNewPageIndex = i;
                return page;
            }
        }
        return null;
    }

    private void setAddViewData(ThAppHomePage data) {
        mThAppHomePage = data;

        // A null or zero duration means a 3-second countdown with no skip button. Otherwise the
        // ad's value is used and the skip button is shown; for example, second 5 counts down 5 to
        // 0.
        if (data.second == null || data.second == 0) {
            mMaxShowTime = DEFAULT_SHOW_TIME;
            mJumpLayout.setVisibility(View.GONE);
        } else {
            mMaxShowTime = data.second;
            mJumpLayout.setVisibility(View.VISIBLE);
        }

        if (!LottieUtil.isLottileAni(String.valueOf(data.animateType))) {

            float nature = (float) ScreenUtil.getInstance().getNearScreenRatio(this);
            // The exact float comparison with 1.78 picks the 16:9 case. There, screens at least
            // 720 pixels wide get imgUrl1 and narrower ones get imgUrl2. Any other ratio uses
            // android189 when it is non-empty, falling back to imgUrl1.
            String url = (1.78f == nature) ? (ScreenUtil.getInstance().getScreenWidth(this) >=
                    DEFAULT_SCREEN_WIDTH ? data.imgUrl1 : data.imgUrl2) :
                    (StringUtils.isEmpty(data.android189) ? data.imgUrl1 : data.android189);
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(url, imgBg, mAdOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // The countdown keeps running. Only ad taps and the skip button are disabled.
                    mCanSkipToH5 = false;
                    mJumpLayout.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    mCanSkipToH5 = true;
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });

        } else {
            // With an empty animateUrl, nothing new is shown, but the countdown still runs.
            if (!StringUtils.isEmpty(data.animateUrl)) {
                imgBg.setRepeatCount(ValueAnimator.INFINITE);
                imgBg.setAnimationFromUrl(data.animateUrl);
                imgBg.playAnimation();
            }
        }

    }

    private void startActivity() {

        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Application application = microApplicationContext.getApplicationContext();
        Intent intent = new Intent(application, TabLauncher.class);
        Intent srcIntent = getIntent();
        if (srcIntent != null) {
            // Passes the data URI that opened this screen on to the launcher.
            intent.setData(srcIntent.getData());
        }
        microApplicationContext.startActivity(getActivityApplication(), intent);
        // Finishing removes the splash screen from the back stack.
        finish();
    }

    private void skipToGuide() {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Application application = microApplicationContext.getApplicationContext();
        Intent intent = new Intent(application, GuideActivity.class);
        Intent srcIntent = getIntent();
        if (srcIntent != null) {
            intent.setData(srcIntent.getData());

        }
        microApplicationContext.startActivity(getActivityApplication(), intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == mJumpLayout) {
            // Queued countdown messages are cleared first so that STOP_SHOW cannot navigate a
            // second time.
            removeMessage();
            if (!PreferencesUtils.hasShowGuidePages() && GuideProvider.getInstance().isGuideImageExist(this)) {
                skipToGuide();
            } else {
                startActivity();
            }

        } else if (v == imgBg) {
            skipToH5Page();
        }
    }

    private void removeMessage() {
        handler.removeMessages(START_SHOW);
        handler.removeMessages(SHOW_TIMER);
        handler.removeMessages(STOP_SHOW);
    }

    private void skipToH5Page() {
        // A tap is ignored unless an ad was chosen, its image did not fail, and it has a non-empty
        // url. mThAppHomePage stays null when no ad was chosen.
        if (!mCanSkipToH5 || mThAppHomePage == null || StringUtils.isEmpty(mThAppHomePage.url)) {
            return;
        }
        mIsSkipToH5 = true;
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // The ad's paramers JSON string is turned into a params object for the H5 page.
        Intent intent = H5AndNativeSkipManager.getInstance().getIntentBundleData(AdH5PageActivity.class,
                mThAppHomePage.url, mThAppHomePage.title,
                "", false, H5AndNativeSkipManager.getInstance().jsonStringParamsToParamsObj(mThAppHomePage.paramers), -1, false);
        // The splash screen closes without going to the guide or the launcher. AdH5PageActivity
        // does that on back.
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(), intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        //广告界面禁止后退
    }

    public void setShowTimer(int time) {
        mTimeTextView.setText(String.valueOf(time));
    }
}
