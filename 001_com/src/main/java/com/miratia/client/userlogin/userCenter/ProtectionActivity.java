/*
 * Drives the account-and-security screen: a header graded by security level plus rows for identity
 * verification, phone binding, the alipaySettingLayout binding, login password, trade password,
 * gesture and a fingerprint switch. onCreate binds the views and styles the header and the two
 * action bars in initViews, then creates the presenter in initViewData and asks it to load; the
 * presenter answers through the ProtectionContract.View setters, and setHeadStatus reveals the
 * scroll view that initViews hid. Row clicks log an analytics event, then either open a target
 * screen or show a dialog when a prerequisite such as a bound phone or a passed identity check is
 * missing. Scrolling cross-fades the two stacked action bars and switches the status bar mode.
 * EventBus events and the needCheckFingerprint flag make the presenter re-query state after
 * changes made elsewhere.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.securitylock.api.fingerprint.FingerPrintManager;
import com.miratia.client.thcommonui.api.button.switchbutton.SwitchButton;
import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.scrollview.ObservableScrollView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.statusbar.StatusBarTools;
import com.miratia.client.userlogin.accountIntegration.AccountIntegrationHelper;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.userAuth.UserAlreadyAuthActivity;
import com.miratia.client.userlogin.userAuth.UserAuthActivity;
import com.miratia.client.userlogin.userCenter.contract.ProtectionContract;
import com.miratia.client.userlogin.userCenter.interactor.ProtectionInteractor;
import com.miratia.client.userlogin.userCenter.presenter.ProtectionPresenter;
import com.miratia.client.userlogin.userCenter.widget.SettingStatusView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户与安全
 * */
public class ProtectionActivity extends BaseUserActivity implements ProtectionContract.View {
    /**
     * Header image height as a fraction of its width: 555 / 1125 ≈ 0.4933, so a 1080 px wide image
     * is laid out about 533 px tall.
     */
    private static final float HEADER_IMG_PROPORTION_FOR_HEIGHT_555_DIVIDED_1125 = 0.4933F;
    /**
     * Relative text size that setHeadStatus applies to the first character of the "lacking points"
     * title, so the number stands out from the rest of the text.
     */
    private static final float LACK_FONT_SIZE_PROPORTION_24_DIVIDED_14 = 1.7183F;
    @BindView(R2.id.actionBarLayout) RelativeLayout actionBarLayout;
    @BindView(R2.id.actionBarLayoutWhite) RelativeLayout actionBarLayoutWhite;
    @BindView(R2.id.actionBar) LinearLayout actionBar;
    @BindView(R2.id.actionBarWhite) LinearLayout actionBarWhite;
    @BindView(R2.id.actionBar_title) MiratiaTextView actionBarTitleTextView;
    @BindView(R2.id.headerLayout) RelativeLayout headerLayout;
    @BindView(R2.id.headerBGImageView) MiratiaImageView headerBGImageView;
    @BindView(R2.id.statusImageView) ImageView statusTextView;
    @BindView(R2.id.statusSummaryTextView) MiratiaTextView statusSummaryTextView;
    @BindView(R2.id.statusTitleTextView) MiratiaTextView statusTitleTextView;
    @BindView(R2.id.scrollView) ObservableScrollView scrollView;
    @BindView(R2.id.authSettingLayout) RelativeLayout authSettingLayout;//验证身份
    @BindView(R2.id.phoneSettingLayout) RelativeLayout phoneSettingLayout;//手机绑定
    @BindView(R2.id.loginPswSettingLayout) RelativeLayout loginPswSettingLayout;//登录密码
    @BindView(R2.id.dealPswSettingLayout) RelativeLayout dealPswSettingLayout;//交易密码
    @BindView(R2.id.gestureSettingLayout) RelativeLayout gestureSettingLayout;//手势
    @BindView(R2.id.fingerprintSettingLayout) RelativeLayout fingerprintSettingLayout;//指纹

    @BindView(R2.id.setAuthStatusLayout) SettingStatusView setAuthStatusLayout;
    @BindView(R2.id.setPhoneStatusLayout) SettingStatusView setPhoneStatusLayout;
    @BindView(R2.id.setAlipayStatusLayout) SettingStatusView setAlipayStatusLayout;
    @BindView(R2.id.setLoginPswStatusLayout) SettingStatusView setLoginPswStatusLayout;
    @BindView(R2.id.setDealPswStatusLayout) SettingStatusView setDealPswStatusLayout;
    @BindView(R2.id.setGestureStatusLayout) SettingStatusView setGestureStatusLayout;
    @BindView(R2.id.fingerprintSwitchButton) MiratiaSwitchButton fingerprintSwitchButton;


    /**
     * Tracks which status bar mode was last applied: true while setLightStatusBar(false) is in
     * effect. checkScrollDistance only calls StatusBarCompat when crossing the threshold changes
     * this value, not on every scroll callback.
     */
    private boolean currentActionBarStatusLight = true;
    private ProtectionPresenter presenter;
    /**
     * Scroll distance over which the dark bar fades out and the white bar fades in; computed
     * lazily in checkScrollDistance once the views have real heights.
     */
    private int needChangeActionbarBGHeight;
    /**
     * Scroll distance past which the status bar mode flips, one third of
     * needChangeActionbarBGHeight. Zero also means the thresholds have not been computed yet.
     */
    private int needChangeActionbarHeight;
    /**
     * Status bar height added above both action bars when the translucent status bar is on; stays
     * 0 otherwise, and checkScrollDistance counts it as part of the white bar's height.
     */
    private int actionbarMarginTop;
    /**
     * Set when the user leaves to turn fingerprint on or to open system settings;
     * onWindowFocusChanged consumes it once so the switch is re-synced after the user comes back.
     */
    private boolean needCheckFingerprint;
    private AccountIntegrationHelper accountIntegrationHelper;
    /**
     * Created on first use in showLoadingDialog and reused afterwards.
     */
    private LoadingHelper loadingDialog;

    public static Intent newIntent() {
        // Only the target class is set on this intent, built from the application context, with no
        // extras.
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ProtectionActivity.class);
        return intent;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the layout must be inflated before ButterKnife.bind, binding must happen
        // before initViews touches the views, and initViewData creates the presenter last, so the
        // listeners set up in initViews may only use presenter when they fire.
        super.onCreate(savedInstanceState);
        initExtraData();
        EventBusUtils.register(this);
        setContentView(com.miratia.client.userlogin.app.R.layout.activity_protection);
        ButterKnife.bind(this);
        accountIntegrationHelper = new AccountIntegrationHelper(this);
        initViews();
        initViewData();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs the fingerprint re-check once when focus returns, for example after the system
        // settings screen or a fingerprint prompt closes, then clears the flag so later focus
        // changes do not repeat it.
        if (hasFocus && needCheckFingerprint) {
            presenter.checkFingerPrint();
            needCheckFingerprint = false;
        }
    }

    /**
     * Maps the scroll offset to the two action bars' alphas and the status bar mode. Example:
     * header 600 px, white bar 150 px plus a 60 px margin gives a fade distance of 390 and a mode
     * threshold of 130; at scrollY 195 the proportion is 0.5, so both bars sit at alpha 0.5, and
     * because 195 > 130 the status bar switches to light mode.
     */
    private void checkScrollDistance(int scrollY) {
        // Heights are measured here rather than in initViews because views report 0 before layout;
        // the computation repeats while the threshold is still 0.
        if (needChangeActionbarHeight == 0) {
            int whiteBarHeight = actionBarWhite.getHeight() + actionbarMarginTop;
            needChangeActionbarBGHeight = headerBGImageView.getHeight() - whiteBarHeight;//滑动多远actionbar 背景色改变
            needChangeActionbarHeight = needChangeActionbarBGHeight / 3;//滑动多远actionbar 文字颜色改变
        }
        // A fade distance of exactly 0 skips every change, leaving the bars as initViews set them.
        if (needChangeActionbarBGHeight != 0) {
            float proportion;
            if (needChangeActionbarBGHeight > 0) {
                proportion = 1F * scrollY / needChangeActionbarBGHeight;
            } else {
                proportion = 1F;
            }
            // Clamp so scrolling past the fade distance keeps the alphas at 0 and 1 instead of
            // going out of range.
            if (proportion > 1) {
                proportion = 1F;
            }
            actionBar.setAlpha(1 - proportion);
            actionBarWhite.setAlpha(proportion);
            // Compares against the smaller one-third threshold, so the status bar mode flips
            // before the fade is complete; each branch also checks the stored mode so each
            // crossing calls StatusBarCompat once.
            if (scrollY > needChangeActionbarHeight && currentActionBarStatusLight) {
                currentActionBarStatusLight = false;
                StatusBarCompat.setLightStatusBar(getWindow(), true);
            } else if (scrollY <= needChangeActionbarHeight && !currentActionBarStatusLight) {
                currentActionBarStatusLight = true;
                StatusBarCompat.setLightStatusBar(getWindow(), false);
            }
        }
    }
    @Override
    public void initViews() {
        super.initViews();
        headerBGImageView.setHeightProportion(HEADER_IMG_PROPORTION_FOR_HEIGHT_555_DIVIDED_1125);//按比例设置背景图高度
        actionBar.setAlpha(1);
        actionBarWhite.setAlpha(0);
        //设置透明状态栏
        if (StatusBarCompat.setTranslucent(getWindow(), true)) {
            // Only when the translucent status bar could be enabled: both action bars get a top
            // margin equal to the status bar height so they are not drawn under it, and that
            // height is stored for the scroll math.
            int statusBarHeight = StatusBarTools.getStatusBarHeight(ProtectionActivity.this);
            StatusBarCompat.setLightStatusBar(getWindow(), false);
            actionbarMarginTop = statusBarHeight;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) actionBarLayout.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            actionBarLayout.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) actionBarLayoutWhite.getLayoutParams();
            layoutParams1.setMargins(0, statusBarHeight, 0, 0);
            actionBarLayoutWhite.setLayoutParams(layoutParams1);
        }
        // Kept invisible until setHeadStatus first runs, so the rows are not shown before the
        // presenter has delivered security data.
        scrollView.setVisibility(View.INVISIBLE);
        scrollView.addOnScrollChangedCallback(new ObservableScrollView.OnScrollChangedCallback() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                checkScrollDistance(t);
            }
        });
        // This listener fires for user-driven toggles of the switch. Each branch either leaves the
        // switch on with fingerprint opened, or resets it or hands off to a dialog whose buttons
        // resync it.
        fingerprintSwitchButton.setOnCheckedTouchChangeListener(new SwitchButton.OnCheckedTouchChangeListener() {
            @Override
            public void onCheckedChangedTouch(SwitchButton buttonView, boolean isChecked) {
                // Without a bound phone the toggle is undone at once and the dialog offers to bind
                // one; confirm goes through skipToBind, which logs its own click event as well.
                if (!presenter.isBindMobileNO()) {
                    //事件统计
                    UserEventAnalysis.onCommenEvent(ProtectionActivity.this, "openpage", "page_security_fingerprint_popup");
                    fingerprintSwitchButton.setChecked(false);
                    ThAlertDialogHelper.Builder builder = createDialogBuilder();
                    builder.content(getString(com.miratia.client.userlogin.app.R.string.set_fingerprint_need_bindphone))
                            .confirmText(getString(com.miratia.client.userlogin.app.R.string.bind_phone_label))
                            .cancelText(getString(com.miratia.client.userlogin.app.R.string.later))
                            .cancelable(false)
                            .blockBackpress(true)
                            .listener(new ThAlertDialogClickListener() {
                                @Override
                                public void onClickConfirm() {
                                    //事件统计
                                    UserEventAnalysis.onCommenEvent(ProtectionActivity.this, "click", "clk_security_fingerprint_popup_open");
                                    skipToBind();
                                }

                                @Override
                                public void onClickCancel() {
                                    //事件统计
                                    UserEventAnalysis.onCommenEvent(ProtectionActivity.this, "click", "clk_security_fingerprint_popup_later");
                                }
                            }).create()
                            .show();
                } else if (isChecked) {
                    if (FingerPrintManager.getInstance().isRegistered()) {
                        // Opening needs both a registered fingerprint and isFingerOpenEnableByTime
                        // returning true; after open() the flag makes onWindowFocusChanged ask the
                        // presenter to re-check the real state.
                        if (FingerPrintManager.getInstance().isFingerOpenEnableByTime()) {
                            FingerPrintManager.getInstance().open();
                            needCheckFingerprint = true;
                        } else {
                            // Opening is refused here: a toast explains it and the switch is
                            // turned back off, with setEnableEffect switched off only around the
                            // reset and restored afterwards.
                            ToastUtil.showMsg(com.miratia.client.userlogin.app.R.string.finger_print_unavailable);
                            fingerprintSwitchButton.setEnableEffect(false);
                            fingerprintSwitchButton.setChecked(false);
                            fingerprintSwitchButton.setEnableEffect(true);
                        }
                    } else {
                        // No fingerprint registered on the device: the dialog offers a trip to
                        // system settings instead of opening.
                        showFingerPrintRegisterNotificationDialog();
                    }
                } else {
                    // Turning off is not applied directly; the dialog either closes fingerprint or
                    // puts the switch back.
                    showFingerPrintCloseNotificationDialog();
                }
            }
        });
    }

    /**
     * One place that builds every alert dialog of this screen against this activity.
     */
    private ThAlertDialogHelper.Builder createDialogBuilder() {
        return ThAlertDialogHelper
                .build(ProtectionActivity.this);
    }

    /**
     * The dialog can be left neither by tapping outside nor by pressing back, so one of the two
     * buttons always runs and the switch state gets corrected.
     */
    private void showFingerPrintRegisterNotificationDialog() {
        ThAlertDialogHelper.Builder builder = createDialogBuilder();
        builder.content(getString(com.miratia.client.userlogin.app.R.string.register_fingerprint_notification))
                .confirmText(getString(com.miratia.client.userlogin.app.R.string.go_to_setup))
                .cancelText(getString(com.miratia.client.userlogin.app.R.string.later))
                .cancelable(false)
                .blockBackpress(true)
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        // Opens the general system settings screen; the flag set next triggers the
                        // re-check in onWindowFocusChanged when the user returns.
                        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                        startActivity(intent);
                        needCheckFingerprint = true;
                    }

                    @Override
                    public void onClickCancel() {
                        // Declining re-checks right away, so the switch the user turned on falls
                        // back to the actual fingerprint state.
                        presenter.checkFingerPrint();
                    }
                }).create().show();
    }
    /**
     * Confirm turns fingerprint off; cancel sets the switch back to what
     * presenter.isSetFingerprint() reports, undoing the user's toggle.
     */
    private void showFingerPrintCloseNotificationDialog() {
        ThAlertDialogHelper.Builder builder = createDialogBuilder();
        builder.content(getString(com.miratia.client.userlogin.app.R.string.close_fingerprint_notification))
                .cancelable(false)
                .blockBackpress(true)
                .confirmText(getString(com.miratia.client.userlogin.app.R.string.close))
                .cancelText(getString(com.miratia.client.userlogin.app.R.string.give_up))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        FingerPrintManager.getInstance().close();
                    }

                    @Override
                    public void onClickCancel() {
                        fingerprintSwitchButton.setChecked(presenter.isSetFingerprint());
                    }
                }).create().show();
    }
    @Override
    protected void initViewData() {
        super.initViewData();
        presenter = new ProtectionPresenter(this, new ProtectionInteractor());
        presenter.loadSecurity();
        //事件统计
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_security");
    }

    @OnClick(R2.id.imgBack)
    public void onClickImgBack() {
        super.onBackPressed();
    }
    @OnClick(R2.id.imgBackWhite)
    public void onClickImgBackWhite() {
        super.onBackPressed();
    }

    @OnClick(R2.id.authSettingLayout)
    public void skipToAuth() {
        //事件统计
        UserEventAnalysis.onCommenEvent(this, "click", "clk_security_vertification");
        // Opens the already-verified page only when CheckAuthHelper.isAuth(true) returns true;
        // otherwise nothing else happens here.
        if (CheckAuthHelper.getInstance().isAuth(true)) {
            skipToAlreadyAuth();
        }
    }

    @OnClick(R2.id.phoneSettingLayout)
    public void skipToBind() {
        //事件统计
        UserEventAnalysis.onCommenEvent(this, "click", "clk_security_bindphone");
        // Phone binding starts only when presenter.loadSecurity() returns true; skipToLogPsw and
        // onClickAlipayBind use the same gate.
        if (presenter.loadSecurity()) {
            accountIntegrationHelper.changeOrBindPhone();
        }
    }

    @OnClick(R2.id.alipaySettingLayout)
    public void onClickAlipayBind() {
        if (presenter.loadSecurity()) {
            // Which action runs depends on the presenter's current binding state: unbind when
            // bound, bind otherwise, each logged with its own event name.
            if (presenter.isBindAlipay()) {
                accountIntegrationHelper.unbindAlipay();
                //事件统计
                UserEventAnalysis.onCommenEvent(this, "click", "clk_security_alipay_unbund");
            } else {
                accountIntegrationHelper.bindAlipay();
                UserEventAnalysis.onCommenEvent(this, "click", "clk_security_login_alipay");
            }
        }
    }

    @OnClick(R2.id.loginPswSettingLayout)
    public void skipToLogPsw() {
        //事件统计
        UserEventAnalysis.onCommenEvent(this, "click", "clk_security_pwd");
        // A login password needs a bound phone first; with none, a dialog offers phone binding
        // through accountIntegrationHelper without the extra click event that skipToBind would
        // log.
        if (presenter.loadSecurity()) {
            if (!presenter.isBindMobileNO()) {
                //事件统计
                UserEventAnalysis.onCommenEvent(this, "openpage", "page_security_login_popup");
                createDialogBuilder()
                        .content(getString(com.miratia.client.userlogin.app.R.string.set_login_psw_need_bindphone))
                        .confirmText(getString(com.miratia.client.userlogin.app.R.string.bind_phone_label))
                        .cancelText(getString(com.miratia.client.userlogin.app.R.string.later))
                        .listener(new ThAlertDialogClickListener() {
                            @Override
                            public void onClickConfirm() {
                                accountIntegrationHelper.changeOrBindPhone();
                                //事件统计
                                UserEventAnalysis.onCommenEvent(ProtectionActivity.this, "click", "clk_security_login_popup_bindphone");
                            }

                            @Override
                            public void onClickCancel() {
                                //事件统计
                                UserEventAnalysis.onCommenEvent(ProtectionActivity.this, "click", "clk_security_login_popup_later");
                            }
                        }).create()
                        .show();
            } else {
                // Started for a result with request code 13.
                startActivityForResult(LoginPswEntranceActivity.newIntent(), 13);
            }
        }
    }
    @OnClick(R2.id.dealPswSettingLayout)
    public void skipToPayPsw() {
        //事件统计
        UserEventAnalysis.onCommenEvent(this, "click", "clk_security_tradepwd");
        // Trade password rows need identity verification first. Once verified, users with a trade
        // password go to its entrance page, and users without one are sent to UserAuthActivity as
        // well, the same target as the dialog's confirm button.
        if (!presenter.isSetAuth()) {
            //事件统计
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_security_trade_popup");
            createDialogBuilder()
                    .content(getString(com.miratia.client.userlogin.app.R.string.deal_password_dialog_notification))
                    .confirmText(getString(com.miratia.client.userlogin.app.R.string.miratia_verification_identity))
                    .cancelText(getString(com.miratia.client.userlogin.app.R.string.later))
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {
                            //事件统计
                            UserEventAnalysis.onCommenEvent(ProtectionActivity.this, "click", "clk_security_trade_popup_realname");
                            skipToUserAuthActivity();
                        }

                        @Override
                        public void onClickCancel() {
                            //事件统计
                            UserEventAnalysis.onCommenEvent(ProtectionActivity.this, "click", "clk_security_trade_popup_later");
                        }
                    }).create()
                    .show();
        } else {
            if (presenter.isSetDealPsd()) {
                skipToPsdEntrance();
            } else {
                skipToUserAuthActivity();
            }
        }
    }

    @OnClick(R2.id.gestureSettingLayout)
    public void skipToGesutre() {
        //事件统计
        UserEventAnalysis.onCommenEvent(this, "click", "clk_security_gestures");
        // Gesture settings also need a bound phone; confirm reuses skipToBind, so both gates in
        // that path apply.
        if (!presenter.isBindMobileNO()) {
            //事件统计
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_security_gestures_popup");
            createDialogBuilder()
                    .content(getString(com.miratia.client.userlogin.app.R.string.set_gesture_need_bindphone))
                    .confirmText(getString(com.miratia.client.userlogin.app.R.string.bind_phone_label))
                    .cancelText(getString(com.miratia.client.userlogin.app.R.string.later))
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {
                            //事件统计
                            UserEventAnalysis.onCommenEvent(ProtectionActivity.this, "click", "clk_security_gestures_popup_bindphone");
                            skipToBind();
                        }

                        @Override
                        public void onClickCancel() {
                            //事件统计
                            UserEventAnalysis.onCommenEvent(ProtectionActivity.this, "click", "clk_security_gestures_popup_later");
                        }
                    }).create()
                    .show();
        } else {
            // Starts through the micro application context instead of this activity's
            // startActivity, the same way the other pages are opened from here.
            getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), GestureSettingActivity.newIntent(ProtectionActivity.this));
        }
    }

    @Override
    public void setHeadStatus(String securityLevel, int lackLevelPt) {
        if (lackLevelPt > 0) {
            SpanBuilder builder = new SpanBuilder(getString(com.miratia.client.userlogin.app.R.string.safety_grade_lack, lackLevelPt));
            builder.setRelativeSize(LACK_FONT_SIZE_PROPORTION_24_DIVIDED_14, 0, 1);
            statusTitleTextView.setText(builder.build());
        } else {
            statusTitleTextView.setText(com.miratia.client.userlogin.app.R.string.safety_grade_high_title);
        }
        if ("2".equals(securityLevel)) {
            headerLayout.setVisibility(View.VISIBLE);
            statusSummaryTextView.setText(com.miratia.client.userlogin.app.R.string.safety_grade_high_summary);
            statusTextView.setImageResource(com.miratia.client.userlogin.app.R.drawable.security_grade_high);
            headerBGImageView.setImageResource(com.miratia.client.userlogin.app.R.drawable.security_grade_bg_high);
        } else if ("1".equals(securityLevel)) {
            headerLayout.setVisibility(View.VISIBLE);
            statusSummaryTextView.setText(com.miratia.client.userlogin.app.R.string.safety_grade_medium_summary);
            statusTextView.setImageResource(com.miratia.client.userlogin.app.R.drawable.security_grade_middle);
            headerBGImageView.setImageResource(com.miratia.client.userlogin.app.R.drawable.security_grade_bg_middle);
        } else if ("0".equals(securityLevel)) {
            headerLayout.setVisibility(View.VISIBLE);
            statusSummaryTextView.setText(com.miratia.client.userlogin.app.R.string.safety_grade_low_summary);
            statusTextView.setImageResource(com.miratia.client.userlogin.app.R.drawable.security_grade_low);
            headerBGImageView.setImageResource(com.miratia.client.userlogin.app.R.drawable.security_grade_bg_low);
        } else {//没有获取到安全等级
            // Unknown level: the title set just above is cleared too, the status image uses the
            // transform drawable and headerLayout's visibility is left unchanged.
            statusSummaryTextView.setText("");
            statusTitleTextView.setText("");
            statusTextView.setImageResource(com.miratia.client.userlogin.app.R.drawable.transform);
            headerBGImageView.setImageResource(com.miratia.client.userlogin.app.R.drawable.security_grade_bg_default);
        }
        // The first call of this method is what makes the whole page visible, as initViews left
        // the scroll view invisible.
        if (scrollView.getVisibility() != View.VISIBLE) {
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    private void skipToAlreadyAuth() {
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), UserAlreadyAuthActivity.newIntent());
    }

    @Override
    public void setVerificatioinIdentity(boolean status) {
        setAuthStatusLayout.setVisibility(View.VISIBLE);
        if (status) {
            setAuthStatusLayout.setData(true, getString(com.miratia.client.userlogin.app.R.string.miratia_protection_verification_identity));
        } else {
            setAuthStatusLayout.setData(false, getString(com.miratia.client.userlogin.app.R.string.miratia_protection_verification_identity_default));
        }
    }

    @Override
    public void setBindPhone(boolean status) {
        setPhoneStatusLayout.setVisibility(View.VISIBLE);
        if (status) {
            setPhoneStatusLayout.setData(true, getString(com.miratia.client.userlogin.app.R.string.modify_crs));
        } else {
            setPhoneStatusLayout.setData(false, getString(com.miratia.client.userlogin.app.R.string.no_bind));
        }

    }

    @Override
    public void setBindAlipay(boolean status) {
        setAlipayStatusLayout.setVisibility(View.VISIBLE);
        if (status) {
            setAlipayStatusLayout.setData(true, getString(com.miratia.client.userlogin.app.R.string.unbind));
        } else {
            setAlipayStatusLayout.setData(false, getString(com.miratia.client.userlogin.app.R.string.no_bind));
        }
    }

    @Override
    public void setLoginPassword(boolean status) {
        setLoginPswStatusLayout.setVisibility(View.VISIBLE);
        if (status) {
            setLoginPswStatusLayout.setData(status, getString(com.miratia.client.userlogin.app.R.string.modify_crs));
        } else {
            setLoginPswStatusLayout.setData(status, getString(com.miratia.client.userlogin.app.R.string.miratia_protection_setting_default));
        }
    }

    @Override
    public void setPayPassword(boolean status) {
        setDealPswStatusLayout.setVisibility(View.VISIBLE);
        if (status) {
            setDealPswStatusLayout.setData(status, getString(com.miratia.client.userlogin.app.R.string.modify_crs));
        } else {
            setDealPswStatusLayout.setData(status, getString(com.miratia.client.userlogin.app.R.string.miratia_protection_setting_default));
        }
    }

    @Override
    public void setGesture(boolean status) {
        setGestureStatusLayout.setVisibility(View.VISIBLE);
        if(status){
            setGestureStatusLayout.setData(status, getString(com.miratia.client.userlogin.app.R.string.miratia_protection_setting));
        }else {
            setGestureStatusLayout.setData(status, getString(com.miratia.client.userlogin.app.R.string.unopened));
        }

    }

    @Override
    public void setFingerprint(boolean isSupport, boolean isSet) {
        // When the device lacks fingerprint support the whole row is hidden and the switch is left
        // as it is; otherwise the switch mirrors isSet.
        if (isSupport) {
            fingerprintSwitchButton.setChecked(isSet);
        } else {
            fingerprintSettingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Built once and reused on later calls; it can be cancelled by the user.
        if (loadingDialog == null) {
            loadingDialog = LoadingHelper.newInstance(this);
            loadingDialog.setCancellable(true);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // Does nothing when showLoadingDialog was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void skipToPsdEntrance() {
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), DealPswEntranceActivity.newIntent());
    }
    private void skipToUserAuthActivity() {
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(),
                UserAuthActivity.newIntent(new Bundle()));
    }

    /**
     * Delivered on the main thread, so the presenter and views are touched from there. The first
     * six ids trigger a full security re-query, 1059 only the fingerprint re-check, and any other
     * id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (1021 == event.id
                || 1029 == event.id
                || 1052 == event.id
                || 1031 == event.id
                || 1078 == event.id
                || 1077 == event.id) {
            presenter.querySecurityInfo();
        } else if (1059 == event.id) {
            presenter.checkFingerPrint();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so that no event reaches onEvent after the presenter has been
        // disposed and nulled.
        EventBusUtils.unregister(this);
        // Nulled after dispose so the presenter is disposed once and no later use reaches the
        // disposed instance.
        if (presenter != null) {
            presenter.dispose();
            presenter = null;
        }
        // accountIntegrationHelper is disposed here, before super.onDestroy, like the presenter
        // above.
        accountIntegrationHelper.dispose();
        super.onDestroy();
    }
}
