/*
 * Runs the SMS-code step of the account flow for the mobile number in the AccountVo taken from the
 * launching intent. Filling all six input cells sends the code to the check-SMS presenter. On
 * success the screen either opens the set-password page or asks the integrate presenter to change
 * the registered mobile, chosen by accountRetResp.setLoginPwdFlag. The presenter runs a countdown
 * that keeps the resend button disabled and writes its text. Resend goes through
 * GraphicCaptchaCodeManager, whose success callback restarts the countdown. EventBus events can
 * close the screen or force a resend.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.userRpcService.LogoutUtils;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.accountIntegration.interactor.AccountInteractor;
import com.miratia.client.userlogin.accountIntegration.presenter.AccountCheckSmsPresenter;
import com.miratia.client.userlogin.accountIntegration.presenter.AccountIntegratePresenter;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.GraphicCaptchaCodeManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 输入短信验证码，校验通过后根据账户状态跳转到对应页面
 */
public class AccountCheckSMSActivity extends BaseUserActivity implements AccountContract.ChangeAccountView, AccountContract.CheckSmsView, GraphicCaptchaCodeManager.SendSmsCodeListener {

    /**
     * Resolved from resources at bind time: blackLight is the normal alert colour, redAlert the
     * error colour, and resend the button label restored when the countdown stops.
     */
    @BindColor(R.color.text_secondary_light) int blackLight;
    @BindColor(R.color.primary) int redAlert;
    @BindString(R.string.resend) String resend;
    @BindView(R.id.tvAlert) MiratiaTextView tvAlert;
    @BindView(R.id.tvInputCodeTip1) MiratiaTextView tvInputCodeTip1;
    @BindView(R.id.tvInputCodeTip2) MiratiaTextView tvInputCodeTip2;
    @BindView(R.id.edSmsCode) GridPasswordView edSmsCode;
    @BindView(R.id.btnResend) MiratiaButton btnResend;

    /**
     * Supplies mobileNo for display, verification and resend; stays null when the intent has no
     * extras, and then those actions do nothing.
     */
    private AccountVo accountVo;
    /**
     * Holds setLoginPwdFlag and the token that checkSuccess uses to pick and feed the next step.
     */
    private AccountRetResp accountRetResp;

    private GraphicCaptchaCodeManager graphicCaptchaCodeManager;
    private LoadingHelper mLoadingHelper;
    private AccountCheckSmsPresenter checkSmsPresenter;
    private AccountIntegratePresenter integratePresenter;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_smscode);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Binding must come before initViews and initViewData, because both touch the injected
        // views.
        ButterKnife.bind(this);
        // Each presenter gets its own AccountInteractor and this activity as its view, so its
        // results come back through the view methods below.
        checkSmsPresenter = new AccountCheckSmsPresenter(new AccountInteractor(this), this);
        integratePresenter = new AccountIntegratePresenter(new AccountInteractor(this), this);
        graphicCaptchaCodeManager = new GraphicCaptchaCodeManager(getSupportFragmentManager(), this);
        EventBusUtils.register(this);
        // Extras are read before initViewData, because setAlertDefaultTxt and later callbacks
        // depend on accountVo.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override protected void initExtraData() {
        super.initExtraData();
        // With no intent or no extras, both fields stay null.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        accountVo = (AccountVo) getIntent().getSerializableExtra("extra_key_account_vo");
        accountRetResp = (AccountRetResp) getIntent().getSerializableExtra("extra_key_account_ret");
    }

    @Override protected void initViews() {
        super.initViews();
        mLoadingHelper = LoadingHelper.newInstance(this);
        // Lets the user cancel the loading dialog.
        mLoadingHelper.setCancellable(true);
        tvInputCodeTip1.getPaint().setFakeBoldText(true);
        tvInputCodeTip2.getPaint().setFakeBoldText(true);
        initEditText();
    }

    @Override protected void initViewData() {
        super.initViewData();
        // Comparing from the literal side means a null realBindMobileFlag counts as not equal and
        // no event is sent.
        if("1".equals(UserManager.getInstance().getUserInfo().realBindMobileFlag)){
            UserEventAnalysis.onCommenEvent(this,"openpage","page_security_bindphone_sms");
        }
        setAlertDefaultTxt();
        // The countdown starts as soon as the screen opens, so resend stays disabled until the
        // presenter calls setStopCountDown.
        startCountDown();
    }
    private void initEditText() {
        // Six cells; onInputFinish fires only when all of them are filled.
        edSmsCode.setPasswordLength(6);
        edSmsCode.setPasswordVisibility(true);
        edSmsCode.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override public void onTextChanged(String psw) {
            }

            // There is no submit button: filling the last cell starts verification, which answers
            // through checkSuccess or showErrorAlert.
            @Override public void onInputFinish(String psw) {
                if (accountVo != null) {
                    checkSmsPresenter.verifyMsgCode(accountVo.mobileNo, psw);
                }
            }
        });
        edSmsCode.requestFocusAndShowInput();
    }

    @Override protected void onDestroy() {
        // Presenters and the EventBus registration are released here, matching their setup in
        // onCreate.
        checkSmsPresenter.dispose();
        integratePresenter.dispose();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    private void setAlertDefaultTxt() {
        if (accountVo != null) {
            // Shows the masked number in the smscode_sendto text, in the normal colour.
            tvAlert.setText(getString(R.string.smscode_sendto, StringUtils.getInsensitivityPhone(accountVo.mobileNo)));
            tvAlert.setTextColor(blackLight);
        }
    }

    private void setAlertErrorTxt(String sms) {
        // Skips empty messages and messages equal to the text already shown. For example, if "code
        // error" is displayed and the same message comes again, nothing changes and the animation
        // does not replay. A different message turns the text red and plays the error animation.
        if (!StringUtils.isEmpty(sms) && !(!StringUtils.isEmpty(tvAlert.getText().toString()) && tvAlert.getText().toString().equals(sms))) {
            tvAlert.setText(sms);
            tvAlert.setTextColor(redAlert);
            AnimHelper.getInstance().startErrorAlerAnim(tvAlert);
        }
    }

    private void startCountDown() {
        // The button is disabled first. The presenter then pushes the remaining-time text through
        // setCountDownTxt and ends with setStopCountDown.
        btnResend.setEnabled(false);
        checkSmsPresenter.startCountDown();
    }

    private void setStopCountDownView() {
        btnResend.setEnabled(true);
        btnResend.setText(resend);
    }

    @OnClick(R.id.imgBack) public void onClickBack() {
        onBackPressedSupport();
    }

    @OnClick(R.id.btnResend) public void onClickResend() {
        // Clears the old digits and the error state before a new code is requested.
        edSmsCode.clearPassword();
        setAlertDefaultTxt();
        if("1".equals(UserManager.getInstance().getUserInfo().realBindMobileFlag)){
            UserEventAnalysis.onCommenEvent(this,"click","clk_security_bindphone_sms_resend");
        }
        if (accountVo != null) {

            // The result comes back through onSendSmsCodeSuccess, which restarts the countdown, or
            // through onSendSmsCodeError.
            graphicCaptchaCodeManager.sendSmsCode(this,accountVo.mobileNo, "4");
        }
    }

    /**
     * 加载框
     */
    @Override public void showLoading() {
        mLoadingHelper.show();
    }

    @Override public void dismissLoading() {
        mLoadingHelper.dismiss();
    }

    /**
     * The input is cleared on every error, even when there is no message, so the user must type
     * all six digits again, which fires onInputFinish once more.
     */
    @Override public void showErrorAlert(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            setAlertErrorTxt(msg);
        }
        edSmsCode.clearPassword();
    }

    /**
     * checkToken proves the SMS check passed and goes to whichever next step is chosen.
     */
    @Override public void checkSuccess(String checkToken) {
        if (accountVo != null) {
            // When the flag is true, the set-password page gets the number, the response and the
            // token. Otherwise the registered mobile is changed directly, using the response token
            // and an empty last argument.
            if (accountRetResp.setLoginPwdFlag != false) {
                this.getActivityApplication().getMicroApplicationContext().startActivity(this.getActivityApplication(), AccountSetPswActivity.newIntent(accountVo.mobileNo, accountRetResp, checkToken));
            } else {
                integratePresenter.changeRegisterInfoMobile(accountRetResp.token, accountVo.mobileNo, checkToken, "");
            }
        }
    }

    /**
     * Called by the presenter on each countdown tick.
     */
    @Override public void setCountDownTxt(String content) {
        btnResend.setText(content);
    }

    @Override public void setStopCountDown() {
        setStopCountDownView();
    }

    @Override public void skipToLogout() {
        // The local logout runs before the logout page opens.
        LogoutUtils.logoutAction();
        this.getActivityApplication().getMicroApplicationContext().startActivity(this.getActivityApplication(), AccountLogouthActivity.newIntent());
    }

    @Override public void onBindAlipaySuccess() {

    }

    @Override public void onChangePhoneSuccess() {
        // A success message is shown, then the screen closes.
        ToastUtil.showMsg(R.string.phone_change_success);
        finish();
    }

    @Override public void onBindPhoneSuccess() {
        ToastUtil.showMsg(R.string.phone_bind_success);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void handleEventBusEvent(EventBusUtils.CommonEvent commonEvent) {
        // Ids are compared as plain numbers. 1064, 1031, 1078 and 1074 close this screen. 1076
        // stops the running countdown, re-enables resend and then does what tapping resend does.
        if (1064 == commonEvent.id) {
            finish();
        } else if (1076 == commonEvent.id) {
            checkSmsPresenter.stopValCountDown();
            setStopCountDown();
            onClickResend();
        } else if (commonEvent.id == 1031 || commonEvent.id == 1078 || commonEvent.id == 1074) {
            finish();
        }
    }

    @Override public void showGraphicVerificationCodeDialog() {

    }
    @Override
    public void onSendSmsCodeSuccess(String message) {
        // The countdown restarts only after a send succeeds, so a failed send leaves resend
        // enabled.
        startCountDown();
    }

    @Override
    public void onSendSmsCodeError(String message) {
        // Uses the same duplicate check as other errors, so the same failure message shown twice
        // does not animate again.
        setAlertErrorTxt(message);
    }

    @Override
    public void onClickResetGraphicCode() {

    }

    @Override
    public void onClickGraphicCancelButton() {

    }

    /**
     * The extra keys must match those read in initExtraData. The intent uses the application
     * context from LauncherApplicationAgent, and the screen is started through the
     * micro-application context, as checkSuccess does.
     */
    public static Intent newIntent(@NonNull AccountVo accountVo, @NonNull AccountRetResp accountRetResp) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),AccountCheckSMSActivity.class);
        intent.putExtra("extra_key_account_vo", accountVo);
        intent.putExtra("extra_key_account_ret", accountRetResp);
        return intent;
    }
}
