/*
 * First-run intro screen: a three-page image pager with a dot indicator, plus buttons to go back,
 * open the product intro page, enter the fund, or enter an invitation code. Both entry buttons go
 * through checkUserState and remember the tapped view's id in clickId. That click is replayed when
 * an EventBus event with id 1001 arrives, or after the open-fund call succeeds. The enter-fund
 * path opens LoveFundActivity and finishes this screen. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.miratia.client.lovefund.lovefund.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.CirclePagerIndicator;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:首次进入爱心理财splash页
 */
public class SplashActivity extends LoveCodeInvitationActivity implements View.OnClickListener {
    private ViewPager mViewPager;
    private CirclePagerIndicator mIndicator;
    private SplashAdapter mPagerAdapter;

    /**
     * The extra is nested under "data". The bundle passed on to LoveFundActivity is the field
     * below, not this extra.
     */
    public static Intent newIntent(Bundle extra) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), SplashActivity.class);
        if (extra != null) {
            intent.putExtra("data", extra);
        }
        return intent;
    }

    private ImageView imgBack;
    private MiratiaTextView textViewProductIntro;
    private MiratiaTextView lovefundTextView;
    private MiratiaTextView inputCodeTextView;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(SplashActivity.this);
        setContentView(R.layout.activity_splash);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity while it is being
        // torn down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs during setContentView in onCreate, after the EventBus registration, so views are
        // ready before any event replays a click.
        initViews();
    }

    @Override
    protected void initViews() {
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textViewProductIntro = (MiratiaTextView) $(R.id.textViewProductIntro);
        textViewProductIntro.setOnClickListener(this);
        lovefundTextView = (MiratiaTextView) $(R.id.lovefundTextView);
        lovefundTextView.setOnClickListener(this);
        inputCodeTextView = (MiratiaTextView) $(R.id.inputCodeTextView);
        inputCodeTextView.setOnClickListener(this);
        mViewPager = (ViewPager) $(R.id.love_financing_splash_viewpager);
        mIndicator = (CirclePagerIndicator) $(R.id.love_financing_splash_indicator);
        mPagerAdapter = new SplashAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        mIndicator.bindViewPager(mViewPager);
        // Indicator sizes are given in dp and converted to pixels for this screen's density.
        mIndicator.setIndicatorMargin(ViewCalculateUtils.getInstance().dip2px(this, 20));
        mIndicator.setIndicatorRadius(ViewCalculateUtils.getInstance().dip2px(this, 3.5F));
        mIndicator.setStrokeWidth(ViewCalculateUtils.getInstance().dip2px(this, 1));
        mIndicator.setNormalColor(ContextCompat.getColor(this, R.color.primary_pink));
        mIndicator.setSelectedColor(ContextCompat.getColor(this, R.color.primary_pink));
    }

    private void openLoveFinancingActivity(Bundle extra) {
        MicroApplicationContext applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = LoveFundActivity.newIntent(extra);
        // Started through the micro-application context. The flag is written and the screen
        // finished only after the start call.
        applicationContext.startActivity(getActivityApplication(), intent);
        PreferencesUtils.setLoveFundIsNotFirstLaunch();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            onBackPressed();
        } else if (v == textViewProductIntro) {
            skipToIntroduction();
        } else if (v == lovefundTextView) {
            // Kept so the same button can be clicked again after login completes or after the fund
            // is opened.
            clickId = v.getId();
            checkUserState(false);
        } else if (v == inputCodeTextView) {
            clickId = v.getId();
            checkUserState(true);
        }
    }

    /**
     * -1 marks that no click is waiting to be replayed.
     */
    private int clickId = -1;

    private void checkUserState(final boolean checkCode) {
        // Re-read on each call so a replayed click sees the state saved after login or after
        // opening the fund.
        mUserInfo = PreferencesUtils.getUserInfo();
        boolean hasLogin = PreferencesUtils.getUserHasLogin();
        if (!hasLogin) {
            // clickId stays set here; refreshWhenLoginStateChanged replays it once login reports
            // back.
            UserLoginSkipInterface.toUserLoginBundle("18706008", 0);
        } else {
            if (checkCode) {
                // Users whose isLoveUser is not "1" must open the fund first. The code dialog is
                // only reached on the replayed click.
                if (!"1".equals(mUserInfo.getIsLoveUser())) {
                    LoveFundRpcService.openLoveFund(new OnRpcListner<Response>() {
                        @Override
                        public void onExecuteStart() {
                            showLoadingDialog();
                        }

                        @Override
                        public void onExecuteFinish(Response response) {
                            dismissLoadingDialog();
                            if (response != null && "000000".equals(response.retCode)) {
                                ToastUtil.showMsg(getString(R.string.load_lovecode_openlove_success));
                                // Saving "1" before the replay sends the replayed click to the
                                // else branch. For example, the input-code tap leads to a
                                // successful call, then performClick, then checkUserState(true),
                                // and with loveStart empty to showInputCodeDialog.
                                mUserInfo.setIsLoveUser("1");
                                PreferencesUtils.saveUserInfo(mUserInfo);
                                View view = $(clickId);
                                if (view != null) {
                                    view.performClick();
                                    clickId = -1;
                                }
                            } else {
                                if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                                    ToastUtil.showMsg(response.retMsg);
                                } else {
                                    ToastUtil.showMsg(getString(R.string.server_error));
                                }
                            }
                        }

                        @Override
                        public void onNetErrorListner() {
                            dismissLoadingDialog();
                            ToastUtil.showMsg(LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.net_error));
                        }
                    }, mUserInfo.getCustToken());
                } else {
                    if (StringUtils.isEmpty(mUserInfo.getLoveStart())) {
                        showInputCodeDialog();
                    } else {
                        ToastUtil.showMsg(getString(R.string.lovefund_invitation_check_code_success));
                    }
                }
            } else {
                // Created empty on first use and reused if the button is tapped again.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                openLoveFinancingActivity(bundle);
            }
        }
    }

    private void skipToIntroduction() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.LOVEFINAICING_INTRO_URL, getString(R.string.product_intro));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWhenLoginStateChanged(EventBusUtils.CommonEvent event) {
        // 登录状态变化后重新执行之前的点击
        if (event.id == 1001) {
            View view = $(clickId);
            if (view != null) {
                view.performClick();
                clickId = -1;
            }
        }
    }

    /**
     * Holds the context only through a WeakReference. All three page views are built once in the
     * constructor and reused for every position.
     */
    private static class SplashAdapter extends PagerAdapter {
        private static final int PAGER_COUNT = 3;
        private ImageView[] mPagerViews = new ImageView[PAGER_COUNT];
        private int[] imgIds = new int[]{R.drawable.lovefund_splash_1, R.drawable.lovefund_splash_2, R.drawable.lovefund_splash_3};
        private WeakReference<Context> mContextRef;

        public SplashAdapter(Context context) {
            mContextRef = new WeakReference<>(context);
            initInternal();
        }

        private void initInternal() {
            for (int i = 0; i < PAGER_COUNT; i++) {
                mPagerViews[i] = new ImageView(mContextRef.get());
                mPagerViews[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mPagerViews[i].setBackgroundResource(R.color.white);
                ImageLoaderProvider.getInstance().getImageLoader().displayImage("drawable://" + imgIds[i], mPagerViews[i], ImageLoaderProvider.getInstance().getmNoCacheImgOptioins());
            }
        }

        @Override
        public int getCount() {
            return PAGER_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are keyed by the view itself, since instantiateItem returns the view it adds.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is prebuilt and reused, so it must have no parent when added. destroyItem's
            // removal makes re-adding it later possible.
            container.addView(mPagerViews[position], ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return mPagerViews[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
