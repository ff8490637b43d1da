/*
 * Runs the gesture-password screen in one of three modes, picked by the launch extra: setting a
 * new pattern, checking the stored pattern before turning the feature off, or checking it before a
 * new one is drawn. The activity reads the mode and the saved hide-path and remaining-tries
 * values. It wires the lock view's listeners to a GestureLockPresenter and then lets the presenter
 * set up the first screen. The presenter reports each drawing result through the
 * GestureLockContract.View callbacks below, which update the title, subtitle and preview and write
 * outcomes through GestureLockManager. tipStr is state shared between callbacks: it holds the
 * normal hint that is restored after an error.
 */
package com.miratia.client.securitylock.api.gesturelock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.R;
import com.miratia.client.securitylock.api.R2;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.securitylock.api.gesturelock.widget.GestureLockDisplayView;
import com.miratia.client.securitylock.api.gesturelock.widget.GestureLockView;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手势密码界面模式
 * 1 建立手势密码
 * 2 关闭手势密码
 * 3 修改手势密码
 * 只负责界面逻辑状态处理，不负责数值逻辑处理
 */
public class GestureLockActivity extends MiratiaBaseActivity implements GestureLockContract.View {

    /**
     * The current normal subtitle hint. Each show*View method and onCreateFirstTimeSucceed replace
     * it, and onGestureLockSelected puts it back after showErrorView has overwritten the subtitle
     * text.
     */
    private String tipStr;
    private GestureLockPresenter mPresenter;
    private boolean isHidePath;
    /**
     * Holds one of GestureLockManager's type constants. It is 1 (open) when the intent carries no
     * extra, and it decides which analytics events are logged and what onForget does.
     */
    private int lockType;
    /**
     * Built on first use and then reused, so repeated over-limit results show the same dialog
     * instead of stacking new ones.
     */
    private ThAlertDialogHelper mGestureLockTransBoundaryDialog;
    /**
     * Keeps the delayed reset timers so onDestroy can dispose them; otherwise a pending timer
     * could call resetGesture after the screen is gone.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * These six fields stay null until ButterKnife.bind in onCreate assigns them, so no code may
     * read them before that call.
     */
    @BindView(R2.id.gesture_lock_view)
    GestureLockView lockView;
    @BindView(R2.id.title_tv)
    MiratiaTextView titleTv;
    @BindView(R2.id.subtitle_tv)
    MiratiaTextView subtitleTv;
    @BindView(R2.id.gesture_lock_display_view)
    GestureLockDisplayView displayView;
    @BindView(R2.id.reset_tv)
    MiratiaTextView resetTv;
    @BindView(R2.id.forget_tv)
    MiratiaTextView forgetTv;

    /**
     * 唯一启动入口
     */
    public static Intent newIntent(int type) {
        // The context only names the target component; the mode travels in the "gesture_lock_type"
        // extra, which initExtraData reads back with the same key.
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), GestureLockActivity.class);
        intent.putExtra("gesture_lock_type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.securitylock.api.R.layout.activity_gesture_lock);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.securitylock.api.R.color.white));
        EventBusUtils.register(this);
        // Binding must follow setContentView so the views exist, and it must precede initViews,
        // which dereferences every bound field.
        ButterKnife.bind(this);

        // initExtraData must run first because it creates the presenter whose listeners initViews
        // attaches.
        initExtraData();
        initViews();

        // Only the open and modify modes log a page event here; close mode logs none.
        if (GestureLockManager.GESTURE_LOCK_TYPE_OPEN == lockType) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_Setgesture");
        } else if (GestureLockManager.GESTURE_LOCK_TYPE_MODIFY == lockType) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_gesturemg_changegesture_checkgesture");
        }

    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        isHidePath = GestureLockManager.getInstance().isHidePath();
        // A missing extra falls back to 1, which is GESTURE_LOCK_TYPE_OPEN.
        lockType = getIntent().getIntExtra("gesture_lock_type", 1);
        mPresenter = new GestureLockPresenter(this, lockType);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleTv.getPaint().setFakeBoldText(true);
        displayView.setVisibility(View.VISIBLE);

        // The total is MAX_TIMES (5), but the left count comes from GestureLockManager's stored
        // value. Failures saved by onCloseVerifyFailed therefore still count the next time the
        // screen opens, e.g. after two misses it starts at 3.
        lockView.setTryTimes(GestureLockManager.MAX_TIMES);
        lockView.setHidePath(isHidePath);
        lockView.setLeftTimes(GestureLockManager.getInstance().getLeftTimes());
        lockView.setOnLockVerifyListener(mPresenter.getOnLockVerifyListener());
        lockView.setOnLockResetListener(mPresenter.getOnLockResetListener());

        // Called only after the lock view is fully configured and its listeners are attached.
        mPresenter.initView();
    }

    @Override
    public void showOpenView() {
        titleTv.setText(getString(com.miratia.client.securitylock.api.R.string.gesture_lock_title_open));
        // The hint is formatted with the lock view's own minimum point count;
        // onCreateConnectCountUnmatched reuses the same string with the count the presenter
        // reports.
        tipStr = getString(com.miratia.client.securitylock.api.R.string.gesture_lock_tip_input_min_point, lockView.getMinCount());
        subtitleTv.setText(tipStr);
        subtitleTv.setTextColor(ContextCompat.getColor(this, com.miratia.client.securitylock.api.R.color.text_primary));
        lockView.setMode(0);
        // Drawing a new pattern always shows the path, overriding the saved hide-path value
        // applied in initViews.
        lockView.setHidePath(false);
        // The cast picks the int[] overload; a bare null would be ambiguous against the List
        // overload used in onCreateFirstTimeSucceed. Passing null clears the preview of any
        // earlier first attempt.
        displayView.setAnswer((int[]) null);

        // Both links stay hidden until a first pattern has been accepted; onCreateFirstTimeSucceed
        // shows the reset link again.
        resetTv.setVisibility(View.INVISIBLE);
        forgetTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCloseView() {
        titleTv.setText(getString(com.miratia.client.securitylock.api.R.string.gesture_lock_title_close));
        tipStr = getString(com.miratia.client.securitylock.api.R.string.gesture_lock_tip_close);
        subtitleTv.setText(tipStr);
        lockView.setMode(1);
        // Passes the stored answer string to the lock view together with mode 1, the mode that
        // every verification screen uses.
        lockView.setAnswer(GestureLockManager.getInstance().getAnswer());

        forgetTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showModifyView() {
        //修改逻辑与关闭逻辑一致
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_gesturemg_changegesture_setgesture");

        titleTv.setText(getString(com.miratia.client.securitylock.api.R.string.gesture_lock_title_close));
        tipStr = getString(com.miratia.client.securitylock.api.R.string.gesture_lock_tip_close);
        subtitleTv.setText(tipStr);
        // This only checks the current pattern. onModifyVerifySucceed later calls showOpenView in
        // this same activity so that a new pattern can be drawn.
        lockView.setMode(1);
        lockView.setAnswer(GestureLockManager.getInstance().getAnswer());

        forgetTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResetGestureView() {
        // Keeps the drawn pattern on screen for 400 ms and then clears it. The timer is observed
        // on the main thread because resetGesture touches the view.
        mDisposables.add(Observable.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        lockView.resetGesture();
                    }
                }));
    }

    @Override
    public void onGestureLockSelected() {
        // Restores the saved hint and its normal colour after an error message.
        showTipView(tipStr);
    }

    @Override
    public void onCreateConnectCountUnmatched(int count) {
        showErrorView(getString(com.miratia.client.securitylock.api.R.string.gesture_lock_tip_input_min_point, count));
    }

    @Override
    public void onCreateFirstTimeSucceed(List<Integer> answer) {
        // lockType stays MODIFY after a successful modify check switches to the open view, so that
        // flow logs its own "again" event here.
        if (GestureLockManager.GESTURE_LOCK_TYPE_OPEN == lockType) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_setgesture_again");
        } else if (GestureLockManager.GESTURE_LOCK_TYPE_MODIFY == lockType) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_gesturemg_changegesture_setgesture_again");
        }

        titleTv.setText(getString(com.miratia.client.securitylock.api.R.string.gesture_lock_title_please_input_again));
        tipStr = getString(com.miratia.client.securitylock.api.R.string.gesture_lock_tip_please_input_again);
        showTipView(tipStr);
        // Shows the accepted first pattern in the small preview while the user repeats it.
        displayView.setAnswer(answer);
        resetTv.setVisibility(View.VISIBLE);

        // Clears the pattern at once, not through the 400 ms timer, so the second attempt starts
        // on an empty grid.
        lockView.resetGesture();
    }

    @Override
    public void onCreateResetFailed() {
        showErrorView(getString(com.miratia.client.securitylock.api.R.string.gesture_lock_tip_input_error_twice));
    }

    @Override
    public void onCreateResetSucceed(String answer) {
        ToastUtil.showMsg(com.miratia.client.securitylock.api.R.string.function_open);
        // Saving a non-empty answer turns the feature on, because GestureLockManager.isOpen tests
        // the stored answer.
        GestureLockManager.getInstance().setAnswer(answer);
        // setFirst(false) records that the first-use prompt was shown; GestureLockManager stores
        // the inverted flag.
        GestureLockManager.getInstance().setFirst(false);
        // A new pattern starts again with the full MAX_TIMES tries.
        GestureLockManager.getInstance().setLeftTimes(GestureLockManager.MAX_TIMES);
        // Posts 1052, the same id that onEvent answers by finishing this screen.
        EventBusUtils.post(1052);
        finish();
    }

    @Override
    public void onCloseVerifyFailed(int leftTimes) {
        showErrorView(getString(com.miratia.client.securitylock.api.R.string.gesture_lock_tip_error, leftTimes));
        // The new count is stored so it still applies if the screen is closed and reopened.
        GestureLockManager.getInstance().setLeftTimes(leftTimes);
    }

    @Override
    public void onCloseVerifyTransBoundary() {
        showErrorView(getString(com.miratia.client.securitylock.api.R.string.gesture_lock_tip_error, 0));
        // Stores zero tries before the dialog opens, so the next launch also starts with none
        // left.
        GestureLockManager.getInstance().setLeftTimes(0);
        showGestureLockTransBoundaryDialog();
    }

    @Override
    public void onCloseVerifySucceed() {
        ToastUtil.showMsg(com.miratia.client.securitylock.api.R.string.function_shutdown);
        // Storing an empty answer is how the feature is switched off; isOpen then reports false.
        GestureLockManager.getInstance().setAnswer("");
        EventBusUtils.post(1052);
        EventBusUtils.post(1060);
        finish();
    }

    @Override
    public void onModifyVerifyFailed(int leftTimes) {
        // Modify failures take the same path as close failures, including saving the tries count.
        onCloseVerifyFailed(leftTimes);
    }

    @Override
    public void onModifyVerifyTransBoundary() {
        onCloseVerifyTransBoundary();
    }

    @Override
    public void onModifyVerifySucceed() {
        EventBusUtils.post(1060);
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_gesturemg_changegesture_setgesture");
        // Stays in this activity and restarts the creation flow; onCreateResetSucceed later saves
        // the replacement and finishes.
        showOpenView();
    }

    @Override
    public void showErrorView(String errorTip) {
        subtitleTv.setTextColor(ContextCompat.getColor(this, com.miratia.client.securitylock.api.R.color.primary));
        subtitleTv.setText(errorTip);
        // Runs AnimHelper's error animation on the subtitle; onDestroy clears it.
        AnimHelper.getInstance().startErrorAlerAnim(subtitleTv);
    }

    @Override
    public void showTipView(String tip) {
        subtitleTv.setTextColor(ContextCompat.getColor(this, com.miratia.client.securitylock.api.R.color.text_primary));
        subtitleTv.setText(tip);
    }

    @Override
    public void showGestureLockTransBoundaryDialog() {
        if (mGestureLockTransBoundaryDialog == null) {
            // Passes false for isValidatePage, so the dialog's text and confirm action depend only
            // on whether the user has a login password.
            mGestureLockTransBoundaryDialog = GestureLockManager.getInstance().getGestureLockTransBoundaryDialog(this, false);
        }
        mGestureLockTransBoundaryDialog.show();
    }

    /**
     * @param view 返回
     */
    @OnClick(R.id.back_iv)
    public void onBack(View view) {
        // The back arrow behaves exactly like the system back key.
        onBackPressed();
    }

    /**
     * @param view 重绘
     */
    @OnClick(R.id.reset_tv)
    public void onReset(View view) {
        // Drops the first pattern: showOpenView clears the preview, resets the hint and hides the
        // reset link.
        showOpenView();
    }

    /**
     * 忘记手势密码
     */
    @OnClick(R.id.forget_tv)
    public void onForget(View view) {
        // Only modify mode logs a click here; the dialogs and navigation come from
        // GestureLockManager in every mode.
        if (GestureLockManager.GESTURE_LOCK_TYPE_MODIFY == lockType) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_gesturemg_changegesture_forgetgesture");
        }

        GestureLockManager.getInstance().onForgetGestureLock(this);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detaches the presenter from this view first, before the view's own cleanup.
            mPresenter.onDetached();
        }
        if (subtitleTv != null) {
            // Stops an error animation that may still be running on the subtitle.
            subtitleTv.clearAnimation();
        }

        // Posts 1095 on THBusinessBus every time this screen is destroyed. It is the same id that
        // GestureLockManager.first posts when its prompt is declined.
        THBusinessBus.getInstance().post(1095);

        // Disposing here cancels any reset timers still pending, before the event bus registration
        // is dropped.
        mDisposables.dispose();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * 事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent commonEvent) {

        // Ids 1001 and 1052 close the screen. Id 1031 starts the same login-password check that
        // GestureLockManager.onForgetGestureLock uses.
        switch (commonEvent.id) {

            /**
             * 关闭当前界面
             */
            case 1001:
            case 1052:
                finish();
                break;

            case 1031:
                //跳转，校验登录密码
                UserLoginSkipInterface.toLoginPwdCheck("18706020",  1);
                break;

            default:
                break;
        }

    }

}
