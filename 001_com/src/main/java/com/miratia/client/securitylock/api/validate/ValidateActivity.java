/*
 * Holds the user until they pass a gesture or fingerprint check, with a way out through forgetting
 * the gesture or logging in again. onCreate reads whether each method is switched on, creates a
 * ValidatePresenter and sets up only the views for those methods. onResume starts fingerprint
 * identification and onPause stops it. The presenter turns widget and sensor results into
 * ValidateContract.View calls here: a success posts an event and closes the screen, a failure
 * shows a highlighted tip, and used-up tries open a dialog. onDestroy detaches the presenter,
 * cancels pending resets and unregisters from the event bus.
 */
package com.miratia.client.securitylock.api.validate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.securitylock.api.R2;
import com.miratia.client.securitylock.api.fingerprint.FingerPrintIdentify;
import com.miratia.client.securitylock.api.fingerprint.FingerPrintManager;
import com.miratia.client.securitylock.api.fingerprint.base.BaseFingerprint;
import com.miratia.client.securitylock.api.gesturelock.GestureLockManager;
import com.miratia.client.securitylock.api.gesturelock.widget.GestureLockDisplayView;
import com.miratia.client.securitylock.api.gesturelock.widget.GestureLockView;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.LoginAndRegisterTxtManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.XposedUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：验证页面（手势登录页+指纹登录弹框）
 *
 */
public class ValidateActivity extends MiratiaBaseActivity implements ValidateContract.View{

    @BindView(R2.id.back_iv)
    MiratiaImageView backIv;
    @BindView(R2.id.title_tv)
    MiratiaTextView titleTv;
    @BindView(R2.id.subtitle_tv)
    MiratiaTextView subtitleTv;
    @BindView(R2.id.gesture_lock_display_view)
    GestureLockDisplayView displayView;
    @BindView(R2.id.or_tv)
    MiratiaTextView orTv;
    @BindView(R2.id.finger_print_iv)
    MiratiaImageView fingerPrintIv;
    @BindView(R2.id.finger_print_disable_iv)
    MiratiaImageView fingerPrintDisableIv;
    @BindView(R2.id.gesture_lock_view)
    GestureLockView gestureLockView;
    @BindView(R2.id.fingerprint_view)
    View fingerPrintView;
    @BindView(R2.id.forget_tv)
    MiratiaTextView forgetTv;
    /**
     * Each dialog is created on first use and then reused for every later showing.
     */
    private ThAlertDialogHelper mGestureLockTransBoundaryDialog;
    private ThAlertDialogHelper mFingerprintTransBoundaryDialog;
    private ThAlertDialogHelper mFingerprintChangeDialog;

    private ValidatePresenter mPresenter;
    private FingerPrintIdentify mFingerprintIdentify;
    /**
     * Holds the delayed gesture resets so that onDestroy can cancel any that are still pending.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ValidateActivity.class);
        return intent;
    }
    /**
     * Snapshots of the managers' switches, read once in initExtraData; they don't follow changes
     * made while the screen is open.
     */
    private boolean isOpenGestureLock, isOpenFingerPrint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.securitylock.api.R.layout.activity_validate);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.securitylock.api.R.color.white));
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent can close this screen for as
        // long as it exists.
        EventBusUtils.register(this);
        // initExtraData must run before initViews, because the view setup reads both switches and
        // the presenter; if they were unset, neither method would be shown and no gesture listener
        // would be attached.
        initExtraData();
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this,"openpage","page_gesture");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            XposedUtils.getInstance().forbidXposedSiwpeBack(this);
        }
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        isOpenGestureLock = GestureLockManager.getInstance().isOpen();
        isOpenFingerPrint = FingerPrintManager.getInstance().isOpen();
        mPresenter = new ValidatePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleTv.getPaint().setFakeBoldText(true);
        titleTv.setText(com.miratia.client.securitylock.api.R.string.welcome_back);
        subtitleTv.setText(LoginAndRegisterTxtManager.getInstance().getLoginTxt());
        backIv.setVisibility(View.GONE);
        initGestureLockView();
        initFingerPrintView();
    }

    private void initGestureLockView() {

        if (isOpenGestureLock) {
            displayView.setVisibility(View.VISIBLE);
            forgetTv.setVisibility(View.VISIBLE);
            gestureLockView.setVisibility(View.VISIBLE);
            // The try limit is 5, but the count left is carried over from GestureLockManager, so
            // earlier failures still count; for example, two misses last time start this session
            // at 3.
            gestureLockView.setMode(1);
            gestureLockView.setTryTimes(5);
            gestureLockView.setHidePath(GestureLockManager.getInstance().isHidePath());
            gestureLockView.setLeftTimes(GestureLockManager.getInstance().getLeftTimes());
            gestureLockView.setAnswer(GestureLockManager.getInstance().getAnswer());
            gestureLockView.setHidePath(GestureLockManager.getInstance().isHidePath());
            // Without the presenter no verify listener is set, and gesture results would reach no
            // one.
            if (mPresenter != null) {
                gestureLockView.setOnLockVerifyListener(mPresenter.getGuestLockLockVerifyListener());
            }
        }
    }

    private void initFingerPrintView() {
        if(!isOpenFingerPrint){
            return;
        }
        // When a gesture lock is also on, fingerprint appears as a small icon after an "or" label;
        // on its own it gets the full fingerprint view.
        if (isOpenGestureLock) {
            orTv.setVisibility(View.VISIBLE);
            fingerPrintIv.setVisibility(View.VISIBLE);
        } else {
            fingerPrintView.setVisibility(View.VISIBLE);
            fingerPrintDisableIv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs on every resume. A new identifier is built each time because onPause destroys the
     * previous one. If FingerPrintManager reports no registration, the screen switches to the
     * fingerprint-changed state instead of listening.
     */
    private void initFingerPrint() {

        if (!isOpenFingerPrint) {
            return;
        }
        if (fingerPrintDisableIv != null) {
            fingerPrintDisableIv.setVisibility(View.INVISIBLE);
        }
        if (!FingerPrintManager.getInstance().isRegistered()) {
            onFingerprintChanged();
        } else {
            mFingerprintIdentify = new FingerPrintIdentify(getApplicationContext(), new BaseFingerprint.FingerprintIdentifyExceptionListener() {
                @Override
                public void onCatchException(Throwable exception) {
                    LoggerFactory.getTraceLogger().error("ValidateActivity", "Exception --> " + exception.getMessage());
                }});
            // Allows 5 fingerprint attempts per start, and the results go to the presenter's
            // listener.
            mFingerprintIdentify.startIdentify(5, mPresenter.getFingerprintVerifyListener());
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen clears any error tip left from before.
        onShowDefaultTip();
        initFingerPrint();
    }

    @Override
    public void onShowDefaultTip() {
        subtitleTv.setTextColor(ContextCompat.getColor(this, com.miratia.client.securitylock.api.R.color.text_secondary));
        subtitleTv.setText(LoginAndRegisterTxtManager.getInstance().getLoginTxt());
    }

    @Override
    public void onGestureLockVerifySucceed() {
        // 1060 is posted for a gesture success and 1061 for a fingerprint success, so subscribers
        // can tell the two apart.
        EventBusUtils.post(1060);
        finish();
    }

    @Override
    public void onGestureLockVerifyFailed(int leftTimes) {
        showErrorView(getString(com.miratia.client.securitylock.api.R.string.gesture_lock_tip_error, leftTimes));
        // Saving the count lets the next opening of this screen resume from it through
        // setLeftTimes.
        GestureLockManager.getInstance().setLeftTimes(leftTimes);
    }

    @Override
    public void onGestureLockTransBoundary() {
        showErrorView(getString(com.miratia.client.securitylock.api.R.string.gesture_lock_tip_error, 0));
        // Storing 0 means a reopened screen also starts with no tries left.
        GestureLockManager.getInstance().setLeftTimes(0);
        showGestureLockTransBoundaryDialog();
    }

    @Override
    public void onResetGestureView() {

        // Waits 400 ms, then clears the drawing on the main thread, so the user sees the rejected
        // gesture first; the subscription is kept so that onDestroy can cancel it.
        mDisposables.add(Observable
                .timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        gestureLockView.resetGesture();
                    }
                }));
    }

    @Override
    public void onFingerprintVerifySucceed() {
        EventBusUtils.post(1061);
        finish();
    }

    @Override
    public void onFingerprintVerifyFailed(int count) {
        // The attempt count is not shown; the tip is always the same text.
        showErrorView(getString(com.miratia.client.securitylock.api.R.string.finger_print_tip_error));
    }

    @Override
    public void onFingerprintTransBoundary() {
        onShowDefaultTip();
        // The disable mark is shown only in the layout that has both gesture and fingerprint.
        if (isOpenGestureLock) {
            fingerPrintDisableIv.setVisibility(View.VISIBLE);
        }
        // From now on, each tap on the fingerprint icon shows the dialog again.
        fingerPrintIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFingerprintTransBoundaryDialog();
            }
        });
        showFingerprintTransBoundaryDialog();
    }

    @Override
    public void onFingerprintChanged() {
        showErrorView(getString(com.miratia.client.securitylock.api.R.string.finger_print_tip_change));
        // With a gesture lock the user can still unlock by gesture, so the dialog waits for a tap
        // on the icon; with fingerprint alone it is shown at once.
        if (isOpenGestureLock) {
            fingerPrintIv.setImageResource(com.miratia.client.securitylock.api.R.drawable.ic_finger_print);
            fingerPrintIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFingerprintChangeDialog();
                }
            });
        } else {
            showFingerprintChangeDialog();
        }

    }

    @Override
    public void showErrorView(String tip) {
        // A primary-coloured tip plus an alert animation; onShowDefaultTip restores the secondary
        // colour and the login text.
        subtitleTv.setTextColor(ContextCompat.getColor(this, com.miratia.client.securitylock.api.R.color.primary));
        subtitleTv.setText(tip);
        AnimHelper.getInstance().startErrorAlerAnim(subtitleTv);

    }

    @Override
    public void showGestureLockTransBoundaryDialog() {
        if (null == mGestureLockTransBoundaryDialog) {
            mGestureLockTransBoundaryDialog = GestureLockManager.getInstance().getGestureLockTransBoundaryDialog(this, true);
        }
        // The logged page name depends on whether the user has a login password.
        UserEventAnalysis.onCommenEvent(this,"openpage",UserManager.getInstance().getUserInfo().hasLoginPwd?"page_gesture_check_popup":"page_gesture_check_popup_unbind");
        mGestureLockTransBoundaryDialog.show();
    }

    @Override
    public void showFingerprintTransBoundaryDialog() {
        if (null == mFingerprintTransBoundaryDialog) {
            mFingerprintTransBoundaryDialog = FingerPrintManager.getInstance().getFingerPrintTransBoundaryDialog(this);
        }
        UserEventAnalysis.onCommenEvent(this,"openpage","page_gesture_check_finger");
        mFingerprintTransBoundaryDialog.show();
    }

    @Override
    public void showFingerprintChangeDialog() {

        if (null == mFingerprintChangeDialog) {
            mFingerprintChangeDialog = FingerPrintManager.getInstance().getFingerPrintChangeDialog(this);
        }
        mFingerprintChangeDialog.show();
    }

    @OnClick(R2.id.forget_tv)
    public void onForget(View view) {
        UserEventAnalysis.onCommenEvent(this,"click","clk_gesture_forgetgesture");
        GestureLockManager.getInstance().onForgetGestureLock(this);
    }

    @OnClick(R2.id.login_tv)
    public void onLogin(View view) {
        UserEventAnalysis.onCommenEvent(this,"click","clk_gesture_login");
        // The id string and 1 are passed unchanged to the login flow.
        UserLoginSkipInterface.toLogin("18706020", 1);
    }

    /**
     * The body is empty and super is not called, so Back does not close this screen.
     */
    @Override
    public void onBackPressed(
    ) {
    }

    @Override
    public int getActivityType() {
        return 1;
    }

    @Override
    protected void onPause() {

        super.onPause();

        // Stops listening while the screen is hidden; onResume builds a new identifier.
        if (isOpenFingerPrint && mFingerprintIdentify != null) {
            mFingerprintIdentify.onDestroy();
        }

    }

    @Override
    protected void onDestroy() {
        if (isOpenFingerPrint && mFingerprintIdentify != null) {
            mFingerprintIdentify.onDestroy();
        }
        // After the presenter is detached, any late gesture or fingerprint result is ignored
        // instead of reaching this finishing activity.
        if (mPresenter != null) {
            mPresenter.onDetached();
        }
        if (subtitleTv != null) {
            subtitleTv.clearAnimation();
        }
        // Cancels any gesture reset still waiting on its 400 ms timer.
        mDisposables.dispose();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because its branches finish the screen or navigate away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {

        // Events 1001 and 1052 close the screen; 1031 opens the login password check with the same
        // id string and 1 that onLogin uses.
        if (1001 == event.id
                || 1052 == event.id) {
            finish();
        }else if(1031 == event.id){
            UserLoginSkipInterface.toLoginPwdCheck("18706020", 1);
        }

    }

}
