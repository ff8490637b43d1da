/*
 * Lets the user enter the SMS code sent to the number from the previous step and a new login
 * password, then submits both, with the certificate number and transaction password, through
 * UserRpcService.validateUserRegister. All request data lives in one UserInfo, filled from the
 * Intent in initExtraData and completed with the password and code on confirm. The resend
 * countdown starts as soon as the screen shows. Resending goes through the captcha dialog, whose
 * result returns via setVerificationCode into requestSmdCode. On a successful registration the
 * activity posts event 1053, which closes BigTreeValidatePhoneNoActivity, and shows a success
 * dialog.
 */
package com.miratia.client.userlogin.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.login.widgets.BigTreeRegisterSuccessDialog;
import com.miratia.client.userlogin.userCenter.fragment.VerificationCodeFragment;
import com.miratia.client.userlogin.userCenter.widget.CheckCodeButton;
import com.miratia.client.userlogin.userCenter.widget.PswEditView;
import com.miratia.client.userlogin.utils.UserLoginInputCheckUtils;

public class BigTreeValidateSetLoginPwdActivity extends BaseUserActivity implements View.OnClickListener,VerificationCodeFragment.VerificationCodeListener {
    private ImageView imgBack;
    private EditText editTextSmsCode;
    private CheckCodeButton reSetSmsCodeTextView;
    private PswEditView pswEditView;
    private MiratiaTextView confirmButton;
    private BigTreeRegisterSuccessDialog dialog;
    private boolean isLoadingBind = false;
    private MiratiaTextView smsInputLabelTextView;
    private MiratiaTextView textTitle;
    private UserInfo userInfo;
    /**
     * Set when a send starts and cleared on finish or network error; while true, requestSmdCode
     * returns without sending.
     */
    private boolean isLoadingSmdCode = false;
    private VerificationCodeFragment codeFragment;
    private String codeFragmentTag = "VerificationCodeFragment";
    private MiratiaLoadingDialog loadingDialog;

    /**
     * These hold the latest Editables from the two inputs, cached by checkDataForm so each watcher
     * can judge the other field's current content. Both start null.
     */
    private Editable smsEditable;
    private Editable passowrdEditable;

    /**
     * The keys here must match those read in initExtraData.
     */
    public static Intent newIntent(String mobileNo, String certificateNo, String transPwd){
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), BigTreeValidateSetLoginPwdActivity.class);
        intent.putExtra("mobileNo",mobileNo);
        intent.putExtra("certificateNo",certificateNo);
        intent.putExtra("transPwd",transPwd);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtraData();
        setContentView(R.layout.activity_bigtree_set_loginpwd);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        // A fresh UserInfo is made on each creation. A missing extra leaves the matching field
        // unset.
        userInfo = new UserInfo();
        if(intent.hasExtra("mobileNo")){
            userInfo.setMobileNo(intent.getStringExtra("mobileNo"));
        }

        if(intent.hasExtra("certificateNo")){
            userInfo.setCertificateNo(intent.getStringExtra("certificateNo"));
        }

        if(intent.hasExtra("transPwd")){
            userInfo.setTransPwd(intent.getStringExtra("transPwd"));
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = $(R.id.textTitle);
        smsInputLabelTextView = $(R.id.smsInputLabelTextView);
        editTextSmsCode = $(R.id.inputSmsEditView);
        editTextSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the cached password Editable, which stays null until the password field
                // first reports a change, so typing only the code keeps confirm disabled.
                checkDataForm(s,passowrdEditable);
            }
        });
        reSetSmsCodeTextView = $(R.id.reSetSmsCodeTextView);
        reSetSmsCodeTextView.setOnClickListener(this);
        confirmButton = (MiratiaTextView) findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(this);
        pswEditView = $(R.id.pswEditView);
        pswEditView.setHint(R.string.miratia_register_pwd_hint_new);
        pswEditView.addEditTextChangeListener(new PswEditView.InputLengthFilter() {
            @Override
            public void isMatch(boolean isMatch, Editable s) {
                // The isMatch flag is ignored; only the two lengths decide enablement in
                // checkDataForm.
                checkDataForm(smsEditable,s);
            }
        });
        loadingDialog = new MiratiaLoadingDialog(this,true);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Shows the number as formatted by StringUtils.getInsensitivityPhone rather than as stored
        // in userInfo.
        smsInputLabelTextView.setText(getString(R.string.miratia_login_sms_prompt, StringUtils.getInsensitivityPhone(userInfo.getMobileNo())));
        // The countdown starts at once because the previous screen has just sent a code.
        reSetSmsCodeTextView.startConut();
        textTitle.setText(R.string.set_user_psw);
    }

    @Override
    public void onClick(View v) {
        if(imgBack==v){
            onBackPressed();
        }else if (v == confirmButton) {
            String newPsw = pswEditView.getInputText();
            String checkCode = editTextSmsCode.getText().toString();
            validateUserRegister(newPsw, checkCode);
        } else if(v==reSetSmsCodeTextView){
            // Resending always passes through the captcha dialog first; requestSmdCode is reached
            // only via setVerificationCode.
            showVerificationCodeDialog();
        }
    }

    private void validateUserRegister(String password,String checkCode) {
        // The value from getMD5String, not the raw input, is stored as the password. The check
        // code is sent as typed.
        String newPsw = StringUtils.getMD5String(password);
        userInfo.setPwd(newPsw);
        userInfo.setCheckCode(checkCode);
        // useDefaultHandle and useDefaultToast return true, leaving standard handling to
        // RpcCallbackAdapter. The loading dialog is dismissed in the success, failure and
        // completion callbacks, so it closes whichever path ends the call.
        UserRpcService.validateUserRegister(new RpcCallbackAdapter<UserInfoResp>() {
            @Override
            public boolean useDefaultHandle() {
                return true;
            }
            @Override
            public boolean useDefaultToast() {
                return true;
            }

            @Override
            public void onRpcStart() {
                loadingDialog.show();
            }

            @Override
            public void onRpcSuccess(UserInfoResp userInfoResp, boolean isCache) {
                loadingDialog.dismiss();
                // Posting 1053 finishes the phone-number screen, which subscribes to that id.
                EventBusUtils.post(1053);
                showRegistSuccessDialog();
            }

            @Override
            public void onRpcFail(String msg) {
                loadingDialog.dismiss();
                ToastUtil.showMsg(msg);
            }

            @Override
            public void onRpcCompleted() {
                loadingDialog.dismiss();
            }
        },userInfo,"2");
    }
    private void showRegistSuccessDialog() {
        // Created lazily and reused on later successes.
        if(dialog==null){
            dialog = new BigTreeRegisterSuccessDialog();
        }
        dialog.show(getSupportFragmentManager(),"BigTreeRegisterSuccessDialog");
    }

    /**
     * For example, a 6-character code with a 5-character password leaves confirm disabled; once
     * the password reaches 6 characters, both lengths pass and confirm is enabled. A null on
     * either side also disables it.
     */
    private void checkDataForm(Editable sms,Editable loginPassword){
        smsEditable =sms;
        passowrdEditable = loginPassword;
        if(sms!=null && loginPassword!=null){
            if (sms.length()<6||loginPassword.length()<6){
                confirmButton.setEnabled(false);
            }else{
                confirmButton.setEnabled(true);
            }
        }else{
            confirmButton.setEnabled(false);
        }
    }

    /**
     * 发送短信请求
     * */
    public void requestSmdCode(String verificationCode){
        if(UserLoginInputCheckUtils.checkUserPhone(this, userInfo.getMobileNo())){
            // Unlike the phone-number screen, an empty code does not open the dialog here but is
            // sent as is. The in-flight flag blocks overlapping sends.
            if(isLoadingSmdCode)
                return;
            UserRpcService.verifyMobileAndSendMsg(new OnRpcListnerCallback<>(new OnRpcListner<Response>() {
                @Override
                public void onExecuteStart() {
                    isLoadingSmdCode = true;
                    loadingDialog.show();
                }

                @Override
                public void onExecuteFinish(Response result) {
                    isLoadingSmdCode = false;
                    loadingDialog.dismiss();
                    if(result != null && "000000".equals(result.retCode)){
                        ToastUtil.showMsg(getString(R.string.miratia_send_checkcode_success));
                        // The countdown restarts only after a confirmed send, not after a failure.
                        reSetSmsCodeTextView.startConut();
                    }  else if(result != null && !StringUtils.isEmpty(result.retMsg)){
                        ToastUtil.showMsg(result.retMsg);
                    } else {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }

                @Override
                public void onNetErrorListner() {
                    isLoadingSmdCode = false;
                    loadingDialog.dismiss();
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }), "",userInfo.getMobileNo(), "2", verificationCode);
        }
    }

    /**
     * 显示图形验证码对话框
     * */
    private void showVerificationCodeDialog(){
        String phone = userInfo.getMobileNo();
        // Without a number the dialog is not shown, so no resend can be requested.
        if (StringUtils.isEmpty(phone)) return;

        if(codeFragment == null){
            codeFragment = new VerificationCodeFragment();
            codeFragment.setListener(this);
        }

        codeFragment.setPhoneNumber(phone);
        codeFragment.show(getSupportFragmentManager(), codeFragmentTag);
    }

    @Override
    public void setVerificationCode(String verificationCode) {
        // The fragment hands back the entered code, which goes straight into a new send request
        // for the stored number.
        requestSmdCode(verificationCode);
    }
}
