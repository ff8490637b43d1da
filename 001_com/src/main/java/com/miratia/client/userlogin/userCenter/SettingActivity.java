/*
 * Settings screen that shows whether push notifications are enabled, the app version, and a logout
 * button only for signed-in users, and sends each row tap to another screen, the app market or an
 * H5 page. onCreate registers for EventBus and binds the views, then runs initViews before
 * initViewData, because both need the bound fields. The cached userInfo is set in initViewData and
 * refreshed by bus events, and click handlers read it to choose between login and account
 * protection. Push state is re-read on every onStart, and the bus registration is undone in
 * onDestroy.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.userRpcService.LogoutUtils;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.NotificationUtils;
import com.miratia.client.thutils.api.SystemUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseUserActivity {

    @BindView(R2.id.imgBack)
    ImageView imgBack;
    @BindView(R2.id.actionBarLayout)
    FrameLayout actionBarLayout;
    @BindView(R.id.titleTextView)
    MiratiaTextView titleTextView;
    @BindView(R.id.pushMessageIconImageView)
    ImageView pushMessageIconImageView;
    @BindView(R.id.pushMessageSummaryTextView)
    MiratiaTextView pushMessageSummaryTextView;
    @BindView(R.id.updateIntroductionSummaryTextView)
    MiratiaTextView updateIntroductionSummaryTextView;
    @BindView(R2.id.loginOutButton)
    MiratiaTextView loginOutButton;


    /**
     * Snapshot of the current user taken from UserManager; onClickProtection reads it, so it is
     * only as fresh as the last initViewData call or matching bus event.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be matched by the unregister in onDestroy, since the bus holds a reference to every
        // registered subscriber until it is removed.
        EventBusUtils.register(this);
        setContentView(R.layout.activity_setting);
        // Fills the @BindView fields and click handlers through SettingActivity_ViewBinding;
        // initViews and initViewData dereference those fields, so this call must come first.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_set");
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        actionBarLayout.setBackgroundColor(Color.WHITE);
        titleTextView.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
    }

    @Override
    protected void initViewData() {
        userInfo = UserManager.getInstance().getUserInfo();
        titleTextView.setText(getString(R.string.setting));
        // 更新内容只显示版本号，不显示具体build号
        String versionForShow = String.valueOf(ConfigUtils.getInstance().getVersionNum(this));
        // Drops everything from the last dot on: "3.2.1" has its last dot at index 3, so it
        // becomes "3.2". With no dot (-1) or a leading dot (0), the string is kept as is.
        int index = versionForShow.lastIndexOf('.');
        if (index > 0) {
            versionForShow = versionForShow.substring(0, index);
        }
        updateIntroductionSummaryTextView.setText(getString(R.string.update_introduction_summary,
                versionForShow));
        // Logout is offered only to a signed-in user; the event handler repeats this check when
        // the user changes.
        loginOutButton.setVisibility(userInfo.isHasLogin() ? View.VISIBLE : View.GONE);
    }


    /**
     * Enabled hides the icon and shows the "opened" text in the secondary colour; disabled shows
     * the icon and the "notopen" text in the primary colour.
     */
    private void setPushMessageStatus(boolean isOpen) {
        if (isOpen) {
            pushMessageIconImageView.setVisibility(View.GONE);
            pushMessageSummaryTextView.setTextColor(ContextCompat.getColor(this, R.color.text_secondary_light));
            pushMessageSummaryTextView.setText(R.string.opened);
        } else {
            pushMessageIconImageView.setVisibility(View.VISIBLE);
            pushMessageSummaryTextView.setTextColor(ContextCompat.getColor(this, R.color.primary));
            pushMessageSummaryTextView.setText(R.string.notopen);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked in onStart rather than once in onCreate, so the row is correct again when the
        // user returns after changing notification permission elsewhere.
        setPushMessageStatus(NotificationUtils.isNotificationEnabled(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusHandler(EventBusUtils.CommonEvent commonEvent) {
        // Ids 1001 and 1002 get the same handling: re-read the user and show or hide logout. Any
        // other id is ignored. ThreadMode.MAIN makes the view change legal even if the event is
        // posted from a background thread.
        switch (commonEvent.id) {
            case 1001:
            case 1002:
                userInfo = UserManager.getInstance().getUserInfo();
                loginOutButton.setVisibility(userInfo.isHasLogin() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Built on the application context from LauncherApplicationAgent, so callers do not need an
     * Activity to create it.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), SettingActivity.class);
    }

    @OnClick(R2.id.imgBack)
    public void onClickBack() {
        super.onBackPressed();
    }

    @OnClick(R.id.accountPortectionLayout)
    public void onClickProtection() {
        // A guest is sent to login with an empty Bundle instead of the protection screen, and no
        // click event is logged.
        if (!userInfo.isHasLogin()) {
            startActivity(LoginActivity.newIntent(new Bundle()));
        } else {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_set_account_security");
            startActivity(ProtectionActivity.newIntent());
        }
    }

    @OnClick(R.id.pushMessageLayout)
    public void onClickPushMessage() {
        startActivity(PushMessageSettingActivity.newIntent());
    }

    @OnClick(R.id.evaluateLayout)
    public void onClickEvaluate() {
        SystemUtils.openAppMarket(this);
    }

    @OnClick(R.id.updateIntroductionLayout)
    public void onClickUpdateIntroduction() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.UPDATE_INTRODUCTION);
    }

    @OnClick(R.id.aboutLayout)
    public void onClickAboutUs() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_set_about_us");
        startActivity(AboutActivity.newIntent());
    }

    @OnClick(R.id.loginOutButton)
    public void onClickLoginOut() {
        // Logout is never immediate; it waits for confirmation in the dialog.
        showExitConfirmDialog();
    }

    private void showExitConfirmDialog() {
        // Cancel only closes the dialog. Confirm closes it (autoDismissOnConfirm), logs out and
        // then finishes this screen.
        ThAlertDialogHelper.build(this).title(getString(R.string.account_exit_current))
                .content(getString(R.string.login_out_confirm))
                .showCancel(true).cancelText(getString(R.string.wrong))
                .autoDismissOnConfirm(true).confirmText(getString(R.string.account_exit_current))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        LogoutUtils.logout();
                        finish();
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }).create().show();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the handler after teardown.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
