/*
 * Shows a guide screen for the plan described by the DiscoveryInfo in the launch intent. It picks
 * the background and start-button artwork by the plan id ("8" or "9"), and on start it forwards
 * the same bundle to PensionPlanActivity or EducationPlanActivity. The start tap first requires a
 * login. If the user is not logged in, the login flow is launched instead, and when EventBus
 * delivers login-state event 1001 the start click is replayed, so the user continues without
 * tapping again. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.miratia.client.familyfund.app.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.familyfund.app.BaseFamilyFundActivity;
import com.miratia.client.familyfund.app.R;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbeans.api.DiscoveryInfo;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 养老计划、教育计划引导页
 *
 */
@ActivityRoute(routeKey = "activity_discovery_splash_plan",
        bundleID = "18706006",
        formerClassName = "com.miratia.client.discovery.discovery.ui.SplashPlanActivity",
        formerBundleID = "18706006")
public class DiscoverySplashPlanActivity extends BaseFamilyFundActivity implements View
        .OnClickListener {

    private View actionbarLeftView;

    private MiratiaTextView actionbarTitleTextView;

    private MiratiaTextView actionbarRightTextView;

    public static final String TAG = "discovery_splash";

    //loading
    private MiratiaLoadingDialog loadingDialog;

    //背景图片
    private ImageView bgImageView;
    private View startButton;

    //用户信息
    private UserInfo userInfo;

    private Bundle bundle;
    private DiscoveryInfo mDiscoveryInfo;

    /**
     * Wraps the caller's bundle under key "data", built on the application context; initDatas
     * expects that bundle to hold a DiscoveryInfo under its own "data" key.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent mIntent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), DiscoverySplashPlanActivity
                .class);
        mIntent.putExtra("data", bundle);
        return mIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initDatas, because initDatas writes the title, images and
        // button layout into the views it looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_splash);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // 注册EventBus
        EventBusUtils.register(this);
        initViews();
        initDatas();

    }

    @Override
    public void initViews() {
        actionbarLeftView = $(R.id.imgBack);
        actionbarLeftView.setOnClickListener(this);
        actionbarTitleTextView = $(R.id.textview_actionbar_title);
        actionbarRightTextView = $(R.id.textview_actionbar_right);
        actionbarRightTextView.setVisibility(View.GONE);

        bgImageView = $(R.id.imageview_bg);
        startButton = $(R.id.button_start);
        startButton.setOnClickListener(this);

        loadingDialog = new MiratiaLoadingDialog(this, true);
    }

    /**
     * Without the "data" extra this returns early, leaving bundle and mDiscoveryInfo null; the
     * start button then does nothing after login, because onClick stops at its null check.
     */
    private void initDatas() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) {
            bundle = intent.getBundleExtra("data");
        } else {
            return;
        }
        mDiscoveryInfo = (DiscoveryInfo) bundle.getSerializable("data");

        if (mDiscoveryInfo != null) {
            String title = mDiscoveryInfo.getmTitle();
            // A null title is shown as an empty string rather than passed to setText.
            title = TextUtils.isEmpty(title) ? "" : title;

            actionbarTitleTextView.setText(title);

            userInfo = PreferencesUtils.getUserInfo();
            //图片
            if (mDiscoveryInfo.getmId().equals("8")) {
                bgImageView.setImageResource(R.drawable.img_pension_splash);
                startButton.setBackgroundResource(R.drawable.bg_pension_start);
                RelativeLayout.LayoutParams mlps = (RelativeLayout.LayoutParams) startButton.getLayoutParams();
                mlps.addRule(RelativeLayout.RIGHT_OF, R.id.view_middle);
                mlps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mlps.bottomMargin = mlps.bottomMargin > 0 ? (int) (mlps.bottomMargin * 1.5f) : mlps.bottomMargin;
                startButton.setLayoutParams(mlps);
            } else if (mDiscoveryInfo.getmId().equals("9")) {
                bgImageView.setImageResource(R.drawable.img_edu_plan_splash);
                startButton.setBackgroundResource(R.drawable.bg_eduction_start);
            }
        }
    }

    /**
     * 检查用户登录状态，未登录时跳转登录
     *
     * @return 已登录返回true
     */
    protected boolean checkUserState() {
        // Reads fresh user info on each call; when not logged in it launches login with source
        // "18706006" and returns false, so the caller stops.
        boolean needlogin = false;
        userInfo = PreferencesUtils.getUserInfo();
        if (!userInfo.isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706006",
                    0);
            return needlogin;
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        if (actionbarLeftView == v) {
            onBackPressed();
        } else if (startButton == v) {
            // Login is checked before the DiscoveryInfo, so a screen opened without data still
            // asks for login.
            boolean isLogin = checkUserState();
            if (!isLogin) {
                //未登录不需要其他操作。
                return;
            }
            MicroApplicationContext microApplicationContext = this.getActivityApplication()
                    .getMicroApplicationContext();

            if (mDiscoveryInfo == null) {
                return;
            }
            // The same ids used for the artwork pick the next screen; finishing removes the splash
            // from the back stack, while any other id leaves the user here.
            if (mDiscoveryInfo.getmId().equals("8")) {
                //跳转到养老计划页面
                microApplicationContext.startActivity(this.getActivityApplication(), PensionPlanActivity.newIntent(bundle));
                this.finish();
            } else if (mDiscoveryInfo.getmId().equals("9")) {
                microApplicationContext.startActivity(this.getActivityApplication(), EducationPlanActivity.newIntent(bundle));
                this.finish();
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWhenLoginStateChanged(EventBusUtils.CommonEvent event) {
        // Event 1001 replays the start click; if the user is still not logged in, checkUserState
        // launches login again.
        if (event.id == 1001) {
            //          登录状态发生改变
            userInfo = PreferencesUtils.getUserInfo();
            onClick(startButton);
        }
    }


    /**
     * Unregisters before super.onDestroy so no further login events reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        // 注销EventBus
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
