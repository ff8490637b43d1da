/*
 * Runs the screen that turns fingerprint unlock on. It creates a presenter, then starts
 * fingerprint identification with the presenter's listener, which reports results back through the
 * view methods below. On success it stores the open flag, stores 0 as the failed-open time, posts
 * event 1059 and closes. Each mismatch shows an error tip on the subtitle with an alert animation.
 * A final failure stores the current time as the failed-open time and closes. On destroy it
 * detaches the presenter and releases the identifier.
 */
package com.miratia.client.securitylock.api.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.securitylock.api.R;
import com.miratia.client.securitylock.api.fingerprint.base.BaseFingerprint;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.LoginAndRegisterTxtManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * 指纹开启界面
 */

public class FingerPrintActivity extends MiratiaBaseActivity implements FingerPrintContract.View{

    @BindView(R.id.title_tv)
    MiratiaTextView titleTv;

    @BindView(R.id.subtitle_tv)
    MiratiaTextView subtitleTv;

    private FingerPrintPresenter mPresenter;

    private FingerPrintIdentify mFingerprintIdentify;

    /**
     * Built from the application context rather than an activity, so a caller outside an activity
     * must add FLAG_ACTIVITY_NEW_TASK, as FingerPrintManager.open does.
     */
    public static Intent newIntent() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(context, FingerPrintActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_print);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Binding must follow setContentView so the views exist; initViews below relies on titleTv
        // and subtitleTv being set.
        ButterKnife.bind(this);
        initExtraData();
        initViews();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // The presenter must exist before initViews runs, because initViews asks it for the
        // listener passed to startIdentify.
        mPresenter = new FingerPrintPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleTv.getPaint().setFakeBoldText(true);
        titleTv.setText(R.string.welcome_back);
        subtitleTv.setText(LoginAndRegisterTxtManager.getInstance().getLoginTxt());
        // Exceptions from the identifier are only logged; they neither close the screen nor tell
        // the user.
        mFingerprintIdentify = new FingerPrintIdentify(getApplicationContext(), new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {
                LoggerFactory.getTraceLogger().error("Security", "Exception --> " + exception.getMessage());
            }
        });

        // 启动指纹识别
        mFingerprintIdentify.startIdentify(5, mPresenter.getFingerprintVerifyListener());
    }

    @Override
    public void onVerifySucceed() {
        ToastUtil.showMsg(R.string.finger_print_open_succeed);
        // Stores 0 as the failed-open time, unlike onVerifyFailed, which stores the current time.
        FingerPrintManager.getInstance().setOpen(true);
        FingerPrintManager.getInstance().recordOpenFailedTime(0);
        // FingerPrintManager.close posts the same event 1059, so subscribers are told about both
        // opening and closing.
        EventBusUtils.post(1059);
        finish();
    }

    @Override
    public void onVerifyFailedTip(int failedTimes) {
        // failedTimes is ignored, so every mismatch shows the same tip text.
        showErrorView(getString(R.string.finger_print_tip_error));
    }

    @Override
    public void onVerifyFailed() {
        ToastUtil.showMsg(R.string.finger_print_not_match);
        FingerPrintManager.getInstance().recordOpenFailedTime(System.currentTimeMillis());
        finish();
    }

    @Override
    public void showErrorView(String error) {
        // Replaces the login text set in initViews with the error and recolors it; nothing
        // restores the original text.
        subtitleTv.setTextColor(ContextCompat.getColor(this, R.color.primary));
        subtitleTv.setText(error);
        AnimHelper.getInstance().startErrorAlerAnim(subtitleTv);
    }

    @OnClick(R.id.back_iv)
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes the listener drop any result that arrives during teardown, since
        // the presenter checks for a null view.
        if (mPresenter != null) {
            mPresenter.onDetached();
        }
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.onDestroy();
        }
        if (subtitleTv != null) {
            subtitleTv.clearAnimation();
        }
        super.onDestroy();
    }
}
