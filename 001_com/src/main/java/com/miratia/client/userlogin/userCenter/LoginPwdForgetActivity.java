/*
 * Screen that takes or confirms the phone number for a forgotten login password and requests an
 * SMS code for it. onCreate binds the views, registers for events and reads the mobileNo and
 * businessKind extras, then sets up the input. A passed-in number, or else the logged-in user's
 * number, is shown masked and locked. Otherwise the user types a number, and the next button is
 * enabled only while the phone validator passes. Tapping next hands the number to
 * GraphicCaptchaCodeManager, which reports back through the SendSmsCodeListener callbacks: success
 * opens LoginPwdSMSCodeActivity with the same businessKind, and failure shows the message in red.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.contract.LoginForgetPwdContact;
import com.miratia.client.userlogin.userCenter.presenter.LoginForgetPwdPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPwdForgetActivity extends BaseUserActivity implements GraphicCaptchaCodeManager.SendSmsCodeListener, LoginForgetPwdContact.LoginForgetPwdView {

    /**
     * No extras are set, so initExtraData leaves mMobileNo null and mBusinessKind at 3, and the
     * number comes from the logged-in user or from typing.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent
                .getInstance().getApplicationContext(), LoginPwdForgetActivity.class);
        return intent;
    }

    /**
     * Both extras are read back under the same keys in initExtraData. A non-empty mobileNo skips
     * manual entry.
     */
    public static Intent newIntent(String mobileNo, int businessKind) {
        Intent intent = new Intent(LauncherApplicationAgent
                .getInstance().getApplicationContext(), LoginPwdForgetActivity.class);
        intent.putExtra("mobileNo", mobileNo);
        intent.putExtra("businessKind", businessKind);
        return intent;
    }

    private LoginForgetPwdPresenter mPresenter;
    @BindView(R.id.titleTextView)
    MiratiaTextView titleTextView;
    @BindView(R.id.titleDesTextView)
    MiratiaTextView titleDesTextView;
    @BindColor(R.color.primary)
    int redColor;
    @BindColor(R.color.text_secondary_light)
    int grayColor;
    @BindString(R.string.confirm_login_account_des)
    String desString;
    @BindView(R.id.inputEditTextView)
    ThEditTextWidget inputEditTextView;
    @BindView(R.id.btnNext)
    THLoadingButton btnNext;
    @BindString(R.string.confirm_login_account)
    String confirmLoginAccountString;
    @BindString(R.string.login_account)
    String loginAccountPartString;
    private GraphicCaptchaCodeManager graphicCaptchaCodeManager;
    /**
     * phoneNum holds a number that is already known, either passed in or taken from the logged-in
     * user. While it stays empty, sendSmsCode reads the typed text instead.
     */
    private String phoneNum;
    private String mMobileNo;
    /**
     * This default of 3 applies when the extra is absent. Only kind 5 reacts to the close event in
     * handleEventBusEvent.
     */
    private int mBusinessKind = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginpwd_forget);
        // Binding must come before initViewData, which uses the bound views, colors and strings.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy, so handleEventBusEvent gets events only
        // while the screen exists.
        EventBusUtils.register(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Extras are read first because initViewData branches on mMobileNo.
        initExtraData();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_forgetpwd_phone");

    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.dispose();
        }
        graphicCaptchaCodeManager.dispose();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mMobileNo = mIntent.getStringExtra("mobileNo");
            mBusinessKind = mIntent.getIntExtra("businessKind", 3);
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The activity is passed as the SendSmsCodeListener, so send results come back to
        // onSendSmsCodeSuccess and onSendSmsCodeError.
        graphicCaptchaCodeManager = new GraphicCaptchaCodeManager(getSupportFragmentManager(), this);
        mPresenter = new LoginForgetPwdPresenter(this);
        titleTextView.setText(confirmLoginAccountString);
        titleTextView.getPaint().setFakeBoldText(true);
        showTips();
        btnNext.setText(R.string.next);
        btnNext.setRound();
        inputEditTextView.setInputType(InputType.TYPE_CLASS_PHONE);

        // The login flag and the stored mobile on this user info decide the branch below whenever
        // no number was passed in.
        UserInfo mUserInfo = UserManager.getInstance().getUserInfo();
        String mobile = mUserInfo.getMobileNo();

        //有手机号的，只需填写验证码
        if (!StringUtils.isEmpty(mMobileNo)) {//手机号跳转
            // A passed-in number wins over the logged-in user's number. It is shown masked as the
            // hint and the field is disabled, so sendSmsCode uses phoneNum, not the field text.
            phoneNum = mMobileNo;
            inputEditTextView.getEditText().setHint(StringUtils.getInsensitivityPhone(mMobileNo));
            inputEditTextView.setEnable(false);
        } else {
            // Manual entry is used when nobody is logged in or the account has no mobile. Next
            // starts disabled, input is capped at 11 characters with phone separators, and one
            // phone validator checks the text as the user types while a separate instance is the
            // final check.
            if (!mUserInfo.isHasLogin() || StringUtils.isEmpty(mobile)) {
                btnNext.setEnabled(false);
                inputEditTextView.setMaxLength(11);
                inputEditTextView.getEditText().setHint(getString(R.string.phone_no));
                inputEditTextView.addAutoValidator(RegexpValidator.newPhoneValidator());
                RegexpValidator validator = RegexpValidator.newPhoneValidator();
                inputEditTextView.addFinalValidator(validator);
                inputEditTextView.setSeparatorCondition(SeparatorCondition.PHONE_SEPARATOR_CONDITION);
                // Every validation result also resets the description to the gray tip, which
                // clears any red error left by a failed send.
                inputEditTextView.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
                    @Override
                    public void onValidateFail() {
                        btnNext.setEnabled(false);
                        showTips();
                    }

                    @Override
                    public void onValidatePass() {
                        btnNext.setEnabled(true);
                        showTips();
                    }
                });
                inputEditTextView.requestFocusAndShowInput();
            } else {
                // This is the same masked, locked setup as a passed-in number, but it uses the
                // logged-in user's mobile.
                phoneNum = mobile;
                inputEditTextView.getEditText().setHint(StringUtils.getInsensitivityPhone(mobile));
                inputEditTextView.setEnable(false);
            }
        }
    }

    @OnClick(R.id.imgBack)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btnNext)
    public void onClickNext(View view) {
        // The click is logged before the send request starts.
        UserEventAnalysis.onCommenEvent(this, "click", "clk_forgetpwd_phone_next");
        sendSmsCode();
    }

    @Override
    public void showLoading() {
        btnNext.setLoading(true);
    }

    @Override
    public void dismissLoading() {
        btnNext.setLoading(false);
    }

    @Override
    public void onSendSmsCodeSuccess(String mobileNo) {
        skipToLoginPswActivity(mobileNo);
    }

    @Override
    public void onSendSmsCodeError(String message) {
        showErrorMsg(message);
    }

    /**
     * These three callbacks only record analytics for the graphic code popup; nothing on this
     * screen changes.
     */
    @Override
    public void showGraphicVerificationCodeDialog() {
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

    /**
     * Picks the locked number when one is known, else the field text. For example, a logged-in
     * user with a mobile never types, so phoneNum is that mobile.
     */
    public void sendSmsCode() {
        String mobile = "";
        if (StringUtils.isEmpty(phoneNum)) {
            mobile = inputEditTextView.getText();
        } else {
            mobile = phoneNum;
        }
        graphicCaptchaCodeManager.sendSmsCode(this, mobile, "1");
    }

    private void skipToLoginPswActivity(String mobileNo) {
        // Opens the SMS step through the micro-application context and forwards mBusinessKind, so
        // that screen reacts to the same close event.
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication()
                , LoginPwdSMSCodeActivity.newIntent(mobileNo, mBusinessKind));
    }

    /**
     * Replaces the tip with the error text in red and plays the error alert animation. showTips
     * later restores the gray tip.
     */
    private void showErrorMsg(String msg) {
        titleDesTextView.setText(msg);
        titleDesTextView.setTextColor(redColor);
        AnimHelper.getInstance().startErrorAlerAnim(titleDesTextView);
    }

    private void showTips() {
        titleDesTextView.setText(desString);
        titleDesTextView.setTextColor(grayColor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // The screen closes only when the flow was opened with business kind 5. Other kinds ignore
        // event 1072.
        if (1072 == event.id && mBusinessKind == 5) {//=====同一业务所有页面关掉
            finish();
        }
    }

}
