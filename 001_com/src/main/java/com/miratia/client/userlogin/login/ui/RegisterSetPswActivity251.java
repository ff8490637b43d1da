/*
 * Runs the second registration screen, which takes the phone number from the "phoneNum" extra,
 * shows it masked, and starts the resend countdown at once. The user then enters the SMS code and
 * a password. Both text watchers call checkDataForm, which keeps the latest Editable of each field
 * so either watcher can judge both. Confirm is enabled only when each field has at least six
 * characters. Confirm sends the password, phone number and SMS code to the presenter, while resend
 * repeats the image-code dialog round trip used on the first screen. Presenter callbacks show or
 * dismiss the loading dialog, and a successful registration returns RESULT_OK and closes the
 * screen.
 */
package com.miratia.client.userlogin.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.UmengEventUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.login.presenter.IRegisterPresenter;
import com.miratia.client.userlogin.login.presenter.RegisterPresenter;
import com.miratia.client.userlogin.login.widgets.RegisterSuccessDialog;
import com.miratia.client.userlogin.userCenter.fragment.VerificationCodeFragment;
import com.miratia.client.userlogin.userCenter.widget.CheckCodeButton;
import com.miratia.client.userlogin.userCenter.widget.PswEditView;
import com.miratia.client.userlogin.utils.UserLoginInputCheckUtils;

/**
 * 注册第二步：输入短信验证码，设置登录密码
 * @see RegisterActivity251
 */
public class RegisterSetPswActivity251 extends BaseUserActivity implements IRegisterPresenter, View.OnClickListener, VerificationCodeFragment.VerificationCodeListener {

    public RegisterSetPswActivity251() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The extra key must match the one read in initExtraData.
     */
    public static Intent newIntent(String phoneNum) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext()
                , RegisterSetPswActivity251.class);
        intent.putExtra("phoneNum", phoneNum);
        return intent;
    }

    private RegisterPresenter mPresenter;
    //返回
    private ImageView imgBack;
    //标题
    private MiratiaTextView textTitle;
    //短信提示
    private MiratiaTextView smsInputLabelTextView;
    //短信验证码输入框
    private MiratiaEditText inputSmsEditView;
    //重新获取验证码
    private CheckCodeButton reSetSmsCodeTextView;
    //设置密码
    private PswEditView pswEditView;
    //提交按钮
    private MiratiaTextView confirmButton;
    private String phoneNum;
    private MiratiaLoadingDialog mLoadingDialog;
    private Editable smsEditable;
    private Editable passowrdEditable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginpwd_forget_reset);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // This must run before initViewData, which masks this.phoneNum for the prompt label.
        initExtraData();
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_bindphone");
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent, phoneNum stays null, and it is passed unchanged to later phone
            // checks and requests.
            phoneNum = intent.getStringExtra("phoneNum");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = $(R.id.textTitle);
        smsInputLabelTextView = $(R.id.smsInputLabelTextView);
        inputSmsEditView = $(R.id.inputSmsEditView);
        pswEditView = $(R.id.pswEditView);
        reSetSmsCodeTextView = $(R.id.reSetSmsCodeTextView);
        reSetSmsCodeTextView.setOnClickListener(this);
        confirmButton = $(R.id.confirmButton);
        confirmButton.setOnClickListener(this);
        mLoadingDialog = new MiratiaLoadingDialog(this,true);
        initEditTexts();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        textTitle.setText(R.string.register);
        // The local variable shadows the field: the masked copy is only for display, and the field
        // keeps the raw number sent to the presenter.
        String phoneNum = StringUtils.getInsensitivityPhone(this.phoneNum);
        smsInputLabelTextView.setText(getString(R.string.miratia_login_sms_prompt, phoneNum));
        mPresenter = new RegisterPresenter(this);
        // The countdown starts on open because the first screen has already sent an SMS.
        reSetSmsCodeTextView.startConut();
    }

    private void initEditTexts() {
        inputSmsEditView.addTextChangedListener(new TextWatcher() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pairs this field's text with the last password Editable cached by checkDataForm.
                checkDataForm(s, passowrdEditable);
            }
        });
        pswEditView.setHint(R.string.miratia_register_pwd_hint_new);
        pswEditView.addEditTextChangeListener(new TextWatcher() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // smsEditable stays null until the SMS field has changed once, so typing the
                // password first keeps confirm disabled.
                checkDataForm(smsEditable, s);
            }
        });
    }

    /**
     * Caches both Editables, then enables confirm only if both are non-null and at least six
     * characters long; for example, SMS "123456" with password "abc12" stays disabled until a
     * sixth password character is typed.
     */
    private void checkDataForm(Editable sms, Editable loginPassword) {
        smsEditable = sms;
        passowrdEditable = loginPassword;
        if (sms != null) {
            if (loginPassword != null) {
                if (sms.length() >= 6 && loginPassword.length() >= 6) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            } else {
                confirmButton.setEnabled(false);
            }
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == imgBack) {
            onBackPressed();
        } else if (view == confirmButton) {
            UserEventAnalysis.onCommenEvent(RegisterSetPswActivity251.this, "click", "clk_bindphone_confirm");
            // Arguments go in the order password, phone number, SMS code.
            mPresenter.requestRegister(this,pswEditView.getInputText(), phoneNum, inputSmsEditView.getText().toString());
        } else if (view == reSetSmsCodeTextView) {
            UserEventAnalysis.onCommenEvent(RegisterSetPswActivity251.this, "click", "clk_bindphone_getcode");
            // An empty code routes the resend through the image-code dialog before any SMS
            // request.
            requestSmdCode("");
            UmengEventUtils.getInstance().onEvent(this, "Registration_verification_again", "defaultKey", "\u6b21\u6570");
        }
    }

    /**
     * Created lazily on the first show and then reused, as on the first screen.
     */
    private VerificationCodeFragment codeFragment;
    private String codeFragmentTag = "VerificationCodeFragment";

    //显示验证码弹框
    private void showVerificationCodeDialog() {
        if (codeFragment == null) {
            codeFragment = new VerificationCodeFragment();
            codeFragment.setListener(this);
        }
        codeFragment.setPhoneNumber(phoneNum);
        codeFragment.show(getSupportFragmentManager(), codeFragmentTag);
    }

    /**
     * 手机号校验成功后，申请手机验证码
     */
    public void requestSmdCode(String verificationCode) {
        if (UserLoginInputCheckUtils.checkUserPhone(this, phoneNum)) {
            //重新获取短信验证码，验证码为空，则提示输入验证码框
            if (StringUtils.isEmpty(verificationCode)) {
                showVerificationCodeDialog();
            } else {
                mPresenter.requestSendSms(this, phoneNum, verificationCode);
            }
        }
    }

    @Override
    public void sendSmsStart() {
        mLoadingDialog.show();
    }

    @Override
    public void sendSmsSuccess() {
        // Locks resend and restarts its countdown after a successful send.
        reSetSmsCodeTextView.setEnabled(false);
        reSetSmsCodeTextView.startConut();
        ToastUtil.showMsg(getString(R.string.miratia_send_checkcode_success));
        mLoadingDialog.dismiss();
    }

    @Override
    public void sendSmsFail(String errorMsg) {
        ToastUtil.showMsg(errorMsg);
        mLoadingDialog.dismiss();
    }

    @Override
    public void sendSmsCaptureFail() {
        // The image code was rejected, so the dialog reopens for another attempt.
        showVerificationCodeDialog();
        mLoadingDialog.dismiss();
    }

    @Override
    public void registerStart() {
        mLoadingDialog.show();
    }

    @Override
    public void registerSuccess(UserInfo userInfo) {
        UmengEventUtils.getInstance().onEvent(this, "Registration_define", "defaultKey", "\u6b21\u6570");
        mLoadingDialog.dismiss();
        ToastUtil.showMsg(R.string.regist_success);
        // RESULT_OK is what the first screen waits for before it closes itself as well.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void registerFail(String errorMsg) {
        mLoadingDialog.dismiss();
        ToastUtil.showMsg(errorMsg);
        // Confirm stays disabled until a text watcher fires again, so the user must edit a field
        // before retrying.
        confirmButton.setEnabled(false);
    }

    private RegisterSuccessDialog registerSuccessDialog;


    @Override
    protected void onDestroy() {
        // Stops the resend countdown before the activity is torn down.
        reSetSmsCodeTextView.cancelCount();
        super.onDestroy();
    }

    @Override
    public void setVerificationCode(String verificationCode) {
        requestSmdCode(verificationCode);
    }
}
