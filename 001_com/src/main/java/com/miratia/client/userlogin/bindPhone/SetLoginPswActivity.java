/*
 * Lets the user set a new login password, confirmed by an SMS code, for the phone number passed in
 * the launching intent, and submits both through the bindMobile RPC. onCreate reads the intent
 * extras before building the views, because initViewData shows the masked number and picks the
 * title from them. Both input listeners feed checkDataForm, which keeps the latest text of each
 * field so the confirm button is enabled only when both have at least 6 characters. Each RPC flow
 * has its own in-flight flag and shares one loading dialog. On success the cached user's phone is
 * updated, event 1031 is posted and the screen finishes with RESULT_OK.
 */
package com.miratia.client.userlogin.bindPhone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.widget.CheckCodeButton;
import com.miratia.client.userlogin.userCenter.widget.PswEditView;
import com.miratia.client.userlogin.utils.UserLoginInputCheckUtils;

/**
 * Description:设置或重置登录密码页面
 */
public class SetLoginPswActivity extends BaseUserActivity implements View.OnClickListener {
    /**
     * CODE_BINDPHONE is also the value used when the intent has no business code; only
     * CODE_BINDPHONE_FORGETGESTUREPSW changes anything here, namely the title.
     */
    public static final int CODE_BINDPHONE = 1;//绑定手机号
    public static final int CODE_BINDPHONE_FORGETGESTUREPSW = 2;//忘记手势密码时重新设置登录密码

    private ImageView imgBack;//返回按钮
    private MiratiaTextView textTitle;//标题
    private EditText editTextSmsCode;//短信验证码输入框
    private CheckCodeButton reSetSmsCodeTextView;//重新获取验证码按钮
    private MiratiaTextView smsInputLabelTextView;//短信验证码校验的提示语
    private PswEditView pswEditView;//用户登录密码输入框
    private MiratiaTextView confirmButton;//确定按钮
    private MiratiaLoadingDialog loadingDialog;//加载提示框

    private UserInfo userInfo;//用户信息
    /**
     * Last Editable reported by each field's listener; each stays null until its field first
     * changes, which keeps the confirm button disabled.
     */
    private Editable smsEditable;//短信验证码输入框数据
    private Editable passowrdEditable;// 用户登录密码输入框数据

    /**
     * Stays empty when the intent has no "mobileNo" extra, and requestSmdCode's phone check then
     * stops before any request.
     */
    private String mobileNo = "";//用户手机号
    private int bussinessCode;//业务编号

    /**
     * Both flags are set in onExecuteStart and cleared on finish or network error, so taps made
     * while a request is pending are ignored.
     */
    private boolean isLoadingSmdCode = false;//是否正在加载或者获取短信验证码
    private boolean isLoadingBind = false;//是否正在加载绑定手机号



    /**
     * The extra keys here must match the ones read in initExtraData.
     */
    public static Intent getIntent(Activity activity, String mobileNo,int bussinessCode) {
        Intent intent = new Intent(activity, SetLoginPswActivity.class);
        intent.putExtra("mobileNo", mobileNo);
        intent.putExtra("bussinessCode",bussinessCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews and initViewData, which read mobileNo and bussinessCode.
        initExtraData();
        setContentView(R.layout.activity_bind_set_loginpwd);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        userInfo = PreferencesUtils.getUserInfo();
        Intent intent = getIntent();
        if (intent.hasExtra("mobileNo")) {
            mobileNo = intent.getStringExtra("mobileNo");
        }
        // The default of 1 equals CODE_BINDPHONE.
        bussinessCode = intent.getIntExtra("bussinessCode",1);
    }

    @Override
    public void initViews() {
        super.initViews();
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = (MiratiaTextView) $(R.id.textTitle);
        smsInputLabelTextView = (MiratiaTextView) $(R.id.smsInputLabelTextView);

        editTextSmsCode = (EditText) $(R.id.inputSmsEditView);
        editTextSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher only sees the SMS field, so the cached password Editable is passed
                // alongside it.
                checkDataForm(s, passowrdEditable);
            }
        });
        reSetSmsCodeTextView = (CheckCodeButton) $(R.id.reSetSmsCodeTextView);//重新发送获取验证码按钮事件
        reSetSmsCodeTextView.setOnClickListener(this);
        confirmButton = (MiratiaTextView)findViewById(R.id.confirmButton);//确定按钮
        confirmButton.setOnClickListener(this);

        pswEditView = (PswEditView) $(R.id.pswEditView);
        pswEditView.setHint(R.string.miratia_login_pwd_hint_new);
        // The match flag is ignored; checkDataForm applies its own length rule.
        pswEditView.addEditTextChangeListener(new PswEditView.InputLengthFilter() {
            @Override
            public void isMatch(boolean match, Editable password) {
                checkDataForm(smsEditable, password);
            }
        });
        // One dialog is shared by the bind request and the SMS request.
        loadingDialog = new MiratiaLoadingDialog(this, true);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The number is shown masked in the prompt, not in full.
        String phoneNum = StringUtils.getInsensitivityPhone(mobileNo);
        smsInputLabelTextView.setText(getString(R.string.miratia_login_sms_prompt, phoneNum));
        // The resend countdown starts as soon as the page opens; requestSmdCode restarts it only
        // after a successful send.
        reSetSmsCodeTextView.startConut();
        if(bussinessCode== CODE_BINDPHONE_FORGETGESTUREPSW){
            textTitle.setText(R.string.set_user_psw);
        }

    }

    @Override
    public void onClick(View v) {
        if (imgBack == v) {
            onBackPressed();
        } else if(v==confirmButton){
            String newPsw = pswEditView.getInputText();
            String checkCode = editTextSmsCode.getText().toString();
            // The token comes from the user info loaded from preferences in initExtraData.
            loadBindPhone(newPsw, checkCode, userInfo.getCustToken());
        }
        else if (v == reSetSmsCodeTextView) {//获取手机验证码按钮
            requestSmdCode();
        }
    }

    /**
     * 校验用户信息输入格式
     *
     * @param sms      短信验证码
     * @param password 用户登录密码
     */
    private void checkDataForm(Editable sms, Editable password) {
        smsEditable = sms;
        passowrdEditable = password;
        // A null Editable means that field has never changed, so the button stays disabled.
        if (sms == null || password == null) {
            confirmButton.setEnabled(false);
            return;
        }
        // Example: SMS "123456" with password "abc12" gives lengths 6 and 5, so the button stays
        // disabled until one more password character is typed.
        if (sms.length() >= 6 && password.length() >= 6) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    /**
     * 绑定手机号
     *
     * @param psw       用户登录密码
     * @param smsCode   短信验证码
     * @param custToken 用户token
     */
    private void loadBindPhone(String psw, String smsCode, String custToken) {
        // The password format is checked before the in-flight guard; a failed check returns
        // without any request.
        boolean isPswCorrect = UserLoginInputCheckUtils.checkUserPsw(this, psw);
        if (!isPswCorrect) {
            return;
        }
        if (isLoadingBind) {
            return;
        }
        // A new local object used only as the request payload; it shadows the cached userInfo
        // field.
        UserInfo userInfo = new UserInfo();
        userInfo.setMobileNo(mobileNo);//用户手机号
        userInfo.setCheckCode(smsCode);//短信验证码
        // The password is MD5-hashed and the digest is then encrypted with H5DESUtils, so the
        // plain text is never placed in the payload.
        String loginPsw = StringUtils.getMD5String(psw);
        loginPsw = H5DESUtils.encrytorStirng(loginPsw);
        userInfo.setPwd(loginPsw);//新密码
        userInfo.setCustToken(custToken);//用户token
        //绑定手机号
        UserRpcService.bindMobile(new OnRpcListnerCallback<>(new OnRpcListner<Response>() {
            @Override
            public void onExecuteStart() {
                isLoadingBind = true;
                loadingDialog.show();
            }

            @Override
            public void onExecuteFinish(Response response) {
                isLoadingBind = false;
                loadingDialog.dismiss();
                // A retCode of "000000" is treated as success; otherwise the server's retMsg is
                // shown, or a generic failure text when that is empty or the response is null.
                if (response != null && "000000".equals(response.retCode)) {
                    saveUserPhone(mobileNo);
                    EventBusUtils.post(1031);
                    Intent intent = new Intent();
                    // The bound number is returned to the caller under the "phone" key.
                    intent.putExtra("phone", mobileNo);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                    ToastUtil.showMsg(response.retMsg);
                } else {
                    ToastUtil.showMsg(getString(R.string.bind_phone_fail));
                }
            }

            @Override
            public void onNetErrorListner() {
                isLoadingBind = false;
                loadingDialog.dismiss();
                ToastUtil.showMsg(getString(R.string.net_error));
            }
        }), userInfo);
    }

    /**
     * 缓存当前用户的手机号
     *
     * @param phone
     */
    private void saveUserPhone(String phone) {
        // Reads the stored user info, replaces only the phone number and writes it back.
        UserInfo userInfo = PreferencesUtils.getUserInfo();
        userInfo.setMobileNo(phone);
        PreferencesUtils.saveUserInfo(userInfo);
    }


    /**
     * 发送短信验证码
     */
    public void requestSmdCode() {
        boolean isPhoneCorrect = UserLoginInputCheckUtils.checkUserPhone(this, mobileNo);
        if (!isPhoneCorrect) {
            return;
        }
        if (isLoadingSmdCode) {
            return;
        }
        // Sends the stored token, the phone number and two fixed arguments.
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
                if (result != null && "000000".equals(result.retCode)) {
                    ToastUtil.showMsg(getString(R.string.miratia_send_checkcode_success));
                    reSetSmsCodeTextView.startConut();
                } else if (result != null && !StringUtils.isEmpty(result.retMsg)) {
                    ToastUtil.showMsg(result.retMsg);
                } else {
                    // Falls back to a generic server error when there is no response or no
                    // message.
                    ToastUtil.showMsg(getString(R.string.server_error));
                }
            }

            @Override
            public void onNetErrorListner() {
                isLoadingSmdCode = false;
                loadingDialog.dismiss();
                ToastUtil.showMsg(getString(R.string.net_error));
            }
        }), userInfo.getCustToken(), mobileNo, "0", "");
    }

}
