/*
 * Checks the user's current login password with the server and, when it is accepted, returns the
 * typed password to the caller. Confirm is enabled from the match flag that PswEditView reports.
 * Confirm MD5-hashes the password and encrypts the hash with H5DESUtils before calling
 * verifyLoginPwd with the stored token. On success, RESULT_OK carries the raw password under
 * KEY_PWD. The forget-password link starts LoginPwdForgetActivity through the micro-application
 * context; an OK result there ends this screen with result code 17.
 */
package com.miratia.client.userlogin.bindPhone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.UmengEventUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.LoginPwdForgetActivity;
import com.miratia.client.userlogin.userCenter.widget.PswEditView;
import com.miratia.client.userlogin.utils.UserLoginInputCheckUtils;

/**
 * 校验登录密码
 */
public class CheckLoginPwdActivity extends BaseUserActivity implements View.OnClickListener {

    /**
     * Extra key that BindPhoneActivity reads from this screen's result.
     */
    public static final String KEY_PWD = "user_login_password";

    private ImageView imgBack;
    private MiratiaTextView textTitle;
    private MiratiaTextView confirmButton;
    private MiratiaTextView forgetPasswordTextView;
    private PswEditView pswEditView;
    private UserInfo userInfo;

    private MiratiaLoadingDialog loadingDialog;
    /**
     * Blocks repeat taps while verifyLoginPwd is in flight; it is set in onExecuteStart and
     * cleared on finish or network error.
     */
    private boolean isLoadingVerifyLoginPwd = false;
    /**
     * Kept in a field so the async success callback can put the raw input into the result intent.
     */
    private String password;

    public static Intent newIntent(Context context) {
        return new Intent(context, CheckLoginPwdActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads userInfo before the views, so the token is ready when confirm is tapped.
        initExtraData();
        setContentView(R.layout.activity_loginpwd_check);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        userInfo = PreferencesUtils.getUserInfo();
    }

    @Override
    public void initViews() {
        super.initViews();
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(CheckLoginPwdActivity.this);
        textTitle = (MiratiaTextView) $(R.id.textTitle);
        forgetPasswordTextView = (MiratiaTextView) $(R.id.forgetPasswordTextView);
        forgetPasswordTextView.setOnClickListener(this);
        confirmButton = (MiratiaTextView) $(R.id.confirmButton);
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);
        pswEditView = (PswEditView) $(R.id.pswEditView);
        pswEditView.setHint(R.string.miratia_login_pwd_check_hint);
        pswEditView.setMaskButtonVisiable(false);
        pswEditView.addEditTextChangeListener(new PswEditView.InputLengthFilter() {
            @Override
            public void isMatch(boolean isMatch, Editable editable) {
                // Confirm follows the match flag PswEditView reports on each edit, so a
                // non-matching input keeps it disabled.
                confirmButton.setEnabled(isMatch);
            }
        });
        loadingDialog = new MiratiaLoadingDialog(CheckLoginPwdActivity.this, true);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        textTitle.setText(R.string.miratia_login_pwd_check_label);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focus is requested on every start, including a return from the forget-password screen.
        pswEditView.requestEditorFocus();
    }

    @Override
    public void onClick(View v) {
        if (imgBack == v) {
            onBackPressed();
        } else if (v == forgetPasswordTextView) {
            MicroApplicationContext microContext = this.getActivityApplication().getMicroApplicationContext();
            // 0x0f is the request code that onActivityResult checks for.
            microContext.startActivityForResult(getActivityApplication(), LoginPwdForgetActivity.newIntent(), 0x0f);
            UmengEventUtils.getInstance().onEvent(this, "login_forget_psw_btn", "defaultKey", "次数");
        } else if (v == confirmButton) {
            requestCheckLoginPsw();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the forget-password screen is handled; any other result leaves this
        // screen open for another attempt.
        if (requestCode == 0x0f) {
            // 忘记登录密码返回
            if (resultCode == RESULT_OK) {
                // Result code 17 carries no data; BindPhoneActivity passes it on and closes itself
                // too.
                setResult(17);
                finish();
            }
        }
    }

    public void requestCheckLoginPsw() {
        if (isLoadingVerifyLoginPwd) {
            return;
        }
        password = getPassowrd();
        // Only input accepted by checkUserPsw reaches the server.
        if (UserLoginInputCheckUtils.checkUserPsw(CheckLoginPwdActivity.this, password)) {
            // The server receives the DES-encrypted MD5 hash, not the typed text; the raw password
            // stays in the password field.
            String loginPsw = StringUtils.getMD5String(password);
            loginPsw = H5DESUtils.encrytorStirng(loginPsw);
            UserRpcService.verifyLoginPwd(new OnRpcListnerCallback<>(new OnRpcListner<Response>() {
                @Override
                public void onExecuteStart() {
                    isLoadingVerifyLoginPwd = true;
                    loadingDialog.show();
                }

                @Override
                public void onExecuteFinish(Response response) {
                    isLoadingVerifyLoginPwd = false;
                    loadingDialog.dismiss();
                    if (response != null && "000000".equals(response.retCode)) {
                        Intent intent = new Intent();
                        // The raw password, not the hashed value, goes back to the caller.
                        intent.putExtra(KEY_PWD, password);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                            ToastUtil.showMsg(response.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string.miratia_login_check_password_fail));
                        }
                    }
                }

                @Override
                public void onNetErrorListner() {
                    isLoadingVerifyLoginPwd = false;
                    loadingDialog.dismiss();
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }), userInfo.getCustToken(), loginPsw);
        }
    }

    public String getPassowrd() {
        // Returns "" when the view is null, and that value then goes through checkUserPsw like any
        // other input.
        return pswEditView != null ? pswEditView.getInputText() : "";
    }
}
