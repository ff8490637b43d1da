/*
 * Screen where the user enters the SMS code in the forgotten-password flow and then moves on to
 * setting a new password. onCreate binds the views, registers for events and reads phoneNum and
 * businessKind. It then sets up the six-cell code grid and the loading helper, creates the captcha
 * manager and the presenter, and starts the resend countdown. Once the grid is full, the presenter
 * verifies the code. It calls showErrorAlert on failure or openSetPsw with a token on success, and
 * it drives the resend button through setCountDownTxt and setStopCountDown. A resend goes through
 * GraphicCaptchaCodeManager, and a successful send restarts the countdown.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.register.ui.SetPswActivity;
import com.miratia.client.userlogin.userCenter.contract.LoginPwdSMSCodeContract;
import com.miratia.client.userlogin.userCenter.presenter.LoginPwdSMSCodePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPwdSMSCodeActivity extends BaseUserActivity implements GraphicCaptchaCodeManager.SendSmsCodeListener, LoginPwdSMSCodeContract.LoginPwdSMSCodeActivityView {

    /**
     * The keys match initExtraData. phoneNum is then used for the masked alert text, for
     * verification and for resends.
     */
    public static Intent newIntent(String phoneNum, int businessKind) {
        Intent intent = new Intent(LauncherApplicationAgent
                .getInstance().getApplicationContext(), LoginPwdSMSCodeActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("businessKind", businessKind);
        return intent;
    }
    @BindColor(R.color.text_secondary_light)
    int blackLight;
    @BindColor(R.color.primary)
    int redAlert;
    @BindView(R2.id.edSmsCode)
    GridPasswordView edSmsCode;
    @BindView(R.id.tvInputCodeTip1)
    MiratiaTextView tvInputCodeTip1;
    @BindView(R.id.tvInputCodeTip2)
    MiratiaTextView tvInputCodeTip2;
    @BindView(R.id.tvAlert)
    MiratiaTextView tvAlert;
    @BindView(R2.id.btnResend)
    MiratiaButton btnResend;
    @BindString(R.string.resend)
    String resend;
    private GraphicCaptchaCodeManager graphicCaptchaCodeManager;
    private String mobileNum;
    private LoginPwdSMSCodePresenter mPresenter;
    private LoadingHelper mLoadingHelper;
    /**
     * Set from the extra, which defaults to 3 when missing. Only kind 5 reacts to close event
     * 1072.
     */
    private int mBusinessKind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.userlogin.app.R.layout.activity_smscode);
        StatusBarCompat.setStatusBarColor(this,
                ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.white));
        // Binding comes before initViews and initViewData, which use the bound views.
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        initExtraData();
        // initViews runs before initViewData, so the grid listener exists before the presenter.
        // The listener calls mPresenter only after input finishes.
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_forgetpwd_phone_sms");
    }

    @Override
    protected void onDestroy() {
        mPresenter.dispose();
        EventBusUtils.unregister(this);
        graphicCaptchaCodeManager.dispose();
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mobileNum = mIntent.getStringExtra("phoneNum");
            mBusinessKind = mIntent.getIntExtra("businessKind", 3);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mLoadingHelper = LoadingHelper.newInstance(this);
        mLoadingHelper.setCancellable(true);
        tvInputCodeTip1.getPaint().setFakeBoldText(true);
        tvInputCodeTip2.getPaint().setFakeBoldText(true);
        initEditText();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The alert text is set first so the masked number shows at once. The presenter must exist
        // before startCountDown, which calls it.
        graphicCaptchaCodeManager = new GraphicCaptchaCodeManager(getSupportFragmentManager(), this);
        setAlertDefaltTxt();
        mPresenter = new LoginPwdSMSCodePresenter(this);
        startCountDown();
    }

    private void initEditText() {
        // Six cells. onInputFinish sends the number and the code to the presenter once they are
        // full.
        edSmsCode.setPasswordLength(6);
        edSmsCode.setPasswordVisibility(true);
        edSmsCode.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Any non-empty change turns a red error back into the gray sent-to message. An
                // emptied grid leaves the error showing.
                if (!StringUtils.isEmpty(psw)) {
                    setAlertDefaltTxt();
                }
            }

            @Override
            public void onInputFinish(String psw) {
                mPresenter.verifyMsgCode(mobileNum, psw);
            }
        });
        edSmsCode.requestFocusAndShowInput();
    }

    private void setAlertDefaltTxt() {
        // Formats smscode_sendto with the masked mobile number in gray.
        tvAlert.setText(getString(com.miratia.client.userlogin.app.R.string.smscode_sendto,
                StringUtils.getInsensitivityPhone(mobileNum)));
        tvAlert.setTextColor(blackLight);
    }

    private void setAlertErrorTxt(String msg) {
        // The grid is cleared first. Because the change callback ignores empty text, the error set
        // next stays visible.
        edSmsCode.clearPassword();
        tvAlert.setText(msg);
        tvAlert.setTextColor(redAlert);
        AnimHelper.getInstance().startErrorAlerAnim(tvAlert);
    }

    private void startCountDown() {
        // Resend stays disabled until setStopCountDown re-enables it and shows the resend label.
        btnResend.setEnabled(false);
        mPresenter.startCountDown();
    }

    private void setStopCountDownView() {
        btnResend.setEnabled(true);
        btnResend.setText(resend);
    }

    @OnClick(R.id.imgBack)
    public void onClickBack() {
        onBackPressedSupport();
    }

    @OnClick(R2.id.btnResend)
    public void onClickResend() {
        // Clears the grid and asks for a new code for the same number. On success,
        // onSendSmsCodeSuccess restarts the countdown; on failure, the message shows in red.
        UserEventAnalysis.onCommenEvent(this, "click", "clk_forgetpwd_phone_sms_resend");
        edSmsCode.clearPassword();
        graphicCaptchaCodeManager.sendSmsCode(this, mobileNum, "1");
    }

    @Override
    public void showLoading() {
        mLoadingHelper.show();
    }

    @Override
    public void disMissLoading() {
        mLoadingHelper.dismiss();
    }

    @Override
    public void showErrorAlert(String msg) {
        // Clears the grid, shows the red message, and returns focus and the keyboard so the user
        // can retype at once.
        edSmsCode.clearPassword();
        setAlertErrorTxt(msg);
        edSmsCode.requestFocusAndShowInput();
    }

    @Override
    public void openSetPsw(String token) {
        // The grid is emptied before leaving. mobileNum, the token and mBusinessKind go to
        // SetPswActivity, with null as the third argument.
        edSmsCode.clearPassword();
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication()
                , SetPswActivity.newIntent(mobileNum, token, null, mBusinessKind));
    }

    @Override
    public void setCountDownTxt(String txt) {
        // Shows the countdown text on the disabled resend button.
        btnResend.setText(txt);
    }

    @Override
    public void setStopCountDown() {
        setStopCountDownView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // Event 1071 stops the countdown, re-enables resend and requests a new code at once, as if
        // resend were tapped, including its click log.
        if (1071 == event.id) {
            mPresenter.stopValCountDown();
            setStopCountDown();
            onClickResend();
        } else if (1072 == event.id && mBusinessKind == 5) {//=====同一业务所有页面关掉
            finish();
        }
    }

    @Override
    public void onSendSmsCodeSuccess(String mobileNo) {
        // Each successful send disables resend and restarts the countdown.
        startCountDown();
    }

    @Override
    public void onSendSmsCodeError(String message) {
        // Send errors appear in the alert line in red and also clear the grid.
        setAlertErrorTxt(message);
    }

    @Override
    public void showGraphicVerificationCodeDialog() {
        // These three callbacks only record analytics, using the same event names as the phone
        // entry screen.
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_forgetpwd_phone_picpopup");
    }

    @Override
    public void onClickResetGraphicCode() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_forgetpwd_phone_picpopup_refresh");
    }

    @Override
    public void onClickGraphicCancelButton() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_forgetpwd_phone_picpopup_cancle");
    }
}
