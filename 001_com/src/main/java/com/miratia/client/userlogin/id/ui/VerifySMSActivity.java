/*
 * Screen where the user types the six-character SMS code. Once all cells are filled,
 * VerifySMSPresenter checks the code and, on success, calls setupLoginPSW to open
 * SetupLoginPSWActivity with the extras passed through plus a token. A 90-second CountDownTimer
 * keeps the resend button disabled and shows the seconds left. Resending goes through
 * GraphicCaptchaCodeManager: its success callback restarts the countdown and its error callback
 * shows the message. A bus event with id 1099 finishes the screen.
 */
package com.miratia.client.userlogin.id.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.event.Event;
import com.miratia.client.thbusinessbus.api.inter.OnEventReceiveListener;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.id.contract.VerifySMSContract;
import com.miratia.client.userlogin.id.presenter.VerifySMSPresenter;
import com.miratia.client.userlogin.userCenter.GraphicCaptchaCodeManager;

public class VerifySMSActivity extends ThBaseSupportActivity implements VerifySMSContract.View {
    /**
     * Length of the resend countdown in seconds; the timer multiplies it by 1000 to get
     * milliseconds.
     */
    private static final int COUNT_DOWN_INTERVAL = 90;

    @BindView(R.id.tvInputCodeTip1)
    MiratiaTextView mTitleTv1;
    @BindView(R.id.tvInputCodeTip2)
    MiratiaTextView mTitleTv2;
    @BindView(R2.id.tvAlert)
    MiratiaTextView mAlertTv;
    @BindView(R2.id.edSmsCode)
    GridPasswordView mGridPasswordView;
    @BindView(R2.id.btnResend)
    MiratiaButton mResendBtn;
    @BindString(R.string.resend)
    String mResendText;
    @BindColor(R.color.text_secondary_light)
    int mDefaultAlertTextColor;
    @BindColor(R.color.primary)
    int mErrorAlertTextColor;
    private VerifySMSPresenter mPresenter;

    private String mCertNo;
    private String mMobileNo;
    private String mTransPwd;
    private LoadingHelper mLoading;
    private GraphicCaptchaCodeManager mGraphicCaptchaCodeManager;

    public static Intent newIntent(String certNo, String transPwd, String mobileNo) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), VerifySMSActivity.class);
        intent.putExtra("certNo",certNo);
        intent.putExtra("transPwd",transPwd);
        intent.putExtra("mobileNo",mobileNo);
        return intent;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smscode);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);

        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (null != intent) {
            mCertNo = intent.getStringExtra("certNo");
            mTransPwd = intent.getStringExtra("transPwd");
            mMobileNo = intent.getStringExtra("mobileNo");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitleTv1.getPaint().setFakeBoldText(true);
        mTitleTv2.getPaint().setFakeBoldText(true);
        // The grid has six cells, and the typed code is shown unmasked.
        mGridPasswordView.setPasswordLength(6);
        mGridPasswordView.setPasswordVisibility(true);
        mGridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override public void onTextChanged(String psw) {
                showDefaultAlertText();
            }

            // This listener is set before initViewData creates the presenter, which is why
            // presenter is null-checked; an empty or missing mobile number also skips
            // verification.
            @Override public void onInputFinish(String psw) {
                if (!StringUtils.isEmpty(mMobileNo) && null != mPresenter) {
                    mPresenter.verifyMsgCode(mMobileNo, psw);
                }
            }
        });
        //弹出键盘
        mGridPasswordView.requestFocusAndShowInput();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new VerifySMSPresenter(this);
        addLifecycleObserver(mPresenter);
        // Any Event received with id 1099 finishes this activity; events with other ids are
        // ignored.
        THBusinessBus.getInstance().<Event>event(new OnEventReceiveListener<Event>() {
            @Override public void onReceived(Event event) {
                if (1099 == event.getId()) {
                    //干掉当前Activity
                    finish();
                }
            }
        }, Event.class, this, null);
        showDefaultAlertText();
        // The countdown starts as soon as the screen opens, so resend stays disabled for the first
        // 90 seconds.
        startCountDownView();
        mGraphicCaptchaCodeManager = new GraphicCaptchaCodeManager(getSupportFragmentManager(), mSendSmsCodeListener);
    }


    /**
     * This field initializer runs at construction, before onCreate, so the listener already exists
     * when initViewData hands it to the manager.
     */
    private GraphicCaptchaCodeManager.SendSmsCodeListener mSendSmsCodeListener = new GraphicCaptchaCodeManager.SendSmsCodeListener() {

        // A successful resend restarts the 90-second countdown. A failure only shows the message
        // and leaves the resend button as it was.
        @Override public void onSendSmsCodeSuccess(String message) {
            startCountDownView();
        }

        @Override public void onSendSmsCodeError(String message) {
            showErrorAlertText(message);
        }

        @Override public void showGraphicVerificationCodeDialog() {
        }

        @Override public void onClickResetGraphicCode() {
        }

        @Override public void onClickGraphicCancelButton() {
        }
    };


    @Override public void showLoading() {
        // The loading dialog is created on first use and reused afterwards; hideLoading before any
        // showLoading does nothing.
        if (null == mLoading) {
            mLoading = LoadingHelper.newInstance(this);
        }
        mLoading.show();
    }

    @Override public void hideLoading() {
        if (null != mLoading) {
            mLoading.dismiss();
        }
    }

    @Override public void showDefaultAlertText() {
        // With no mobile number, the alert keeps whatever text and color it already had.
        if (!StringUtils.isEmpty(mMobileNo)) {
            mAlertTv.setText(getString(R.string.smscode_sendto, StringUtils.getInsensitivityPhone(mMobileNo)));
            mAlertTv.setTextColor(mDefaultAlertTextColor);
        }
    }

    @Override public void showErrorAlertText(String message) {
        String currentText = mAlertTv.getText().toString();
        // Only a changed message replays the shake and wipes the entered code, so the same error
        // reported twice in a row has no effect the second time.
        if (StringUtils.isEmpty(currentText) || !currentText.equals(message)) {
            mAlertTv.setText(message);
            mAlertTv.setTextColor(mErrorAlertTextColor);
            AnimHelper.getInstance().startErrorAlerAnim(mAlertTv);
            mGridPasswordView.clearPassword();
        }
    }

    @Override public void setupLoginPSW(String mobileNo, String token) {
        // The cert number and transaction password come from this screen's extras, while mobileNo
        // and token come from the presenter's call. This screen is not finished here.
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), SetupLoginPSWActivity.newIntent(mCertNo, mTransPwd, mobileNo, token));
    }

    @Override public void startCountDownView() {
        mResendBtn.setEnabled(false);
        mCountDownTimer.start();
    }

    @Override public void updateCountDownView(int countDown) {
        mResendBtn.setText(getString(R.string.unit_second, countDown));
    }

    /**
     * Besides re-enabling resend and restoring its label, this wipes any partly entered code; the
     * cancel also covers calls made while the timer is still running.
     */
    @Override public void stopCountDownView() {
        mGridPasswordView.clearPassword();
        mResendBtn.setEnabled(true);
        mResendBtn.setText(mResendText);
        mCountDownTimer.cancel();
    }

    @OnClick(R.id.imgBack) public void onBack() {
        onBackPressedSupport();
    }

    @OnClick(R2.id.btnResend) public void onResend() {
        mGridPasswordView.clearPassword();
        showDefaultAlertText();
        // The manager is normally built in initViewData; this recreates it if the field is null.
        if (null==mGraphicCaptchaCodeManager){
            mGraphicCaptchaCodeManager = new GraphicCaptchaCodeManager(getSupportFragmentManager(), mSendSmsCodeListener);
        }
        mGraphicCaptchaCodeManager.sendSmsCode(this, mMobileNo, "5");
    }

    /**
     * The timer ticks every 1000 ms over 90000 ms. In onTick the cast binds before the division,
     * so a tick with 89400 ms left gives 89400 / 1000 = 89, and the label counts down in whole
     * seconds, truncated.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(COUNT_DOWN_INTERVAL * 1000, 1000) {
        @Override public void onTick(long millisUntilFinished) {
            //countDown使用
            updateCountDownView((int) millisUntilFinished / 1000);
        }

        @Override public void onFinish() {
            stopCountDownView();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending ticks from updating the views of a destroyed activity.
        mCountDownTimer.cancel();
    }

}
