/*
 * Shows a plan guide screen with a back button and a start button, and scales the guide image to
 * the screen width. Tapping start reads the stored user info: with no logged-in user it opens the
 * login flow, otherwise it opens the plan list if the user already has a plan, or plan creation if
 * not, and then closes itself. The same routing runs from an EventBus subscriber on the main
 * thread when an event with id 1001 arrives. For that reason the activity registers with the bus
 * in onCreate and unregisters in onDestroy.
 */
package com.miratia.client.parentfund.plan.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanGuideActivity extends ParentFundBaseActivity implements View.OnClickListener{
    private View mImgBack;
    private ImageView mGuideImage;
    private Button mBtnStart;
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PlanGuideActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_guide);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Registration must come before the user can tap start, so that an event sent after login
        // reaches onLogin.
        EventBusUtils.register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so the bus holds no reference to a destroyed
        // activity.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        mImgBack = $(R.id.imgBack);
        mImgBack.setOnClickListener(this);
        mGuideImage = (ImageView) $(R.id.guide_image);
        mBtnStart = (Button) $(R.id.btn_start);
        mBtnStart.setOnClickListener(this);
        adjustImageSize();

    }

    // 按屏幕宽度等比缩放引导图
    private void adjustImageSize() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.image_plan_guide);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        int screenWidth = ScreenUtil.getInstance().getScreenWidth(this);
        ViewGroup.LayoutParams params = mGuideImage.getLayoutParams();
        params.width = screenWidth;
        // The float cast keeps the aspect ratio fractional: a 750x1334 image on a 1080-wide screen
        // gives 1080*1.7787 = 1920. Integer division would give 1334/750 = 1 and a height of 1080.
        params.height = (int)(screenWidth*((float) height/width));
        mGuideImage.setLayoutParams(params);


    }

    @Override
    public void onClick(View v) {
        if(v == mImgBack) {
            finish();
        }else if(v == mBtnStart) {
            checkUserLogin();
        }
    }

    private void checkUserLogin() {
        UserInfo userInfo = PreferencesUtils.getUserInfo();
        // A missing user record counts the same as logged out.
        if(userInfo == null || !userInfo.isHasLogin()) {
            // 未登录先去登录
            UserLoginSkipInterface.toUserLoginBundle("18706013", 0);
        }else {
            if(userInfo.getIfCreatedPlan()) {
                // 有方案转到方案列表
                goToPlanList();
                // Closing after starting the next screen keeps the guide out of the back stack.
                finish();
            }else {
                // 没方案转到去新建方案
                goToPlanCreate();
                finish();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(EventBusUtils.CommonEvent event) {
        if(event.id == 1001) {
            // Routes on the plan flag of freshly read user info, as checkUserLogin does for an
            // already logged-in user.
            if(PreferencesUtils.getUserInfo().getIfCreatedPlan()) {
                // 有方案转到方案列表
                goToPlanList();
                finish();
            }else {
                // 没方案转到去新建方案
                goToPlanCreate();
                finish();
            }
        }
    }

    private void goToPlanCreate() {
        Intent intent = PlanCreateActivity.newIntent();
        mMicroApplicationContext.startActivity(mApp, intent);
    }

    private void goToPlanList() {
        Intent intent = PlanListActivity.newIntent();
        mMicroApplicationContext.startActivity(mApp, intent);
    }


}
