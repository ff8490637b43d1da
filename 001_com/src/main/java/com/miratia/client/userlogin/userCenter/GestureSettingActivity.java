/*
 * Settings screen for the gesture lock: one switch turns the lock on or off, a second sets
 * GestureLockManager's hide-path flag, and a row starts modifying the gesture. Switch state is
 * read from GestureLockManager in initViewData and again in every onResume. onResume also shows or
 * hides the track and reset rows to match whether the lock is open. Switch changes delivered to
 * onCheckedChangedTouch are logged as analytics clicks and passed on to GestureLockManager, and
 * closing the lock also clears the hide-path flag. The listeners are attached only when
 * UserManager returns a user.
 */
package com.miratia.client.userlogin.userCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.securitylock.api.gesturelock.GestureLockManager;
import com.miratia.client.thcommonui.api.button.switchbutton.SwitchButton;
import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;

/**
 * 设置手势密码
 */
public class GestureSettingActivity extends BaseUserActivity implements SwitchButton.OnCheckedTouchChangeListener {
    @BindView(R2.id.imgBack)
    ImageView imgBack;
    @BindView(R2.id.gestureSwitchButton)
    MiratiaSwitchButton gestureSwitchButton;
    @BindView(R.id.trackGestureSwitchButton)
    MiratiaSwitchButton trackGestureSwitchButton;
    @BindView(R.id.reSetLayout)
    RelativeLayout reSetLayout;
    @BindView(R2.id.gestureLayout)
    RelativeLayout gestureLayout;
    @BindView(R.id.trackLayout)
    RelativeLayout trackLayout;

    /**
     * Only checked for null in initViewData; nothing else reads it.
     */
    private UserInfo userInfo;
    /**
     * Copy of GestureLockManager.isHidePath, which is also the checked state of
     * trackGestureSwitchButton.
     */
    private boolean isHidePath;
    /**
     * Copy of GestureLockManager.isOpen, read in initViewData and again in each onResume.
     */
    private boolean isSetGesture;

    /**
     * Uses the calling activity as context and carries no extras.
     */
    public static Intent newIntent(Activity activity) {
        return new Intent(activity, GestureSettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and colors come from com.miratia.client.userlogin.app.R. The view ids bound here
        // come from the imported com.miratia.client.R.
        setContentView(com.miratia.client.userlogin.app.R.layout.activity_setting_guesture);
        StatusBarCompat.setStatusBarColor(this,
                ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.white));
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        userInfo = UserManager.getInstance().getUserInfo();
        // Without a user, the switches keep their default state and get no listeners, so touching
        // them does not change the lock; onResume still syncs the main switch and row visibility.
        if (userInfo != null) {
            isSetGesture = GestureLockManager.getInstance().isOpen();
            gestureSwitchButton.setChecked(isSetGesture);
            isHidePath = GestureLockManager.getInstance().isHidePath();
            trackGestureSwitchButton.setChecked(isHidePath);
            // Listeners are attached only after the saved state has been loaded into both
            // switches.
            gestureSwitchButton.setOnCheckedTouchChangeListener(this);
            trackGestureSwitchButton.setOnCheckedTouchChangeListener(this);
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_gesture_pw");
        }
    }


    @OnClick({R2.id.imgBack, R2.id.reSetLayout})
    public void onViewClicked(View view) {
        // Compares view references, not ids, so this relies on ButterKnife having bound imgBack
        // and reSetLayout.
        if (view == imgBack) {
            onBackPressed();
        } else if (view == reSetLayout) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_gesture_pw_edit");
            // The change itself is left to GestureLockManager; onResume re-reads its state when
            // this screen comes back to the foreground.
            GestureLockManager.getInstance().modify();
        }
    }


    /**
     * Shows the track and reset rows only while the lock is on, and sets the main switch to match.
     * Example: isOpen returning false hides both rows and unchecks the switch.
     */
    private void setGestureLockStatus(boolean setGesture) {
        if (setGesture) {
            trackLayout.setVisibility(View.VISIBLE);
            reSetLayout.setVisibility(View.VISIBLE);
            gestureSwitchButton.setChecked(true);
        } else {
            trackLayout.setVisibility(View.GONE);
            reSetLayout.setVisibility(View.GONE);
            gestureSwitchButton.setChecked(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // State is re-read on every resume so that changes made outside this screen show up. The
        // hide-path switch is refreshed only when the lock is open; otherwise its row is hidden.
        isSetGesture = GestureLockManager.getInstance().isOpen();
        setGestureLockStatus(isSetGesture);
        if (isSetGesture) {
            isHidePath = GestureLockManager.getInstance().isHidePath();
            trackGestureSwitchButton.setChecked(isHidePath);
        }
    }

    @Override
    public void onCheckedChangedTouch(SwitchButton button, boolean checked) {
        if (button == gestureSwitchButton) {
            if (checked) {
                UserEventAnalysis.onCommenEvent(this, "click", "clk_gesture_pw_open");
                GestureLockManager.getInstance().open();
            } else {
                UserEventAnalysis.onCommenEvent(this, "click", "clk_gesture_pw_close");
                GestureLockManager.getInstance().close();
                // Turning the lock off also sets hide-path to false, so a later open starts with
                // that flag cleared.
                GestureLockManager.getInstance().setHidePath(false);
            }
        } else if (button == trackGestureSwitchButton) {
            if (checked) {
                UserEventAnalysis.onCommenEvent(this, "click", "clk_gesture_pw_trace_open");
            } else {
                UserEventAnalysis.onCommenEvent(this, "click", "clk_gesture_pw_trace_close");
            }
            // The switch's checked state is stored directly as the hide-path flag.
            GestureLockManager.getInstance().setHidePath(checked);
        }
    }
}
