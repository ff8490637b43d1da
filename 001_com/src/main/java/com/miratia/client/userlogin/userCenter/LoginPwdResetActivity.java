/*
 * Changes the login password of the current user, given the old password that newIntent passes in
 * under the "oldPassword" extra. onCreate reads the extras and saved user info, inflates the
 * layout and wires the inputs, and onStart leaves the screen when no old password arrived. Confirm
 * is enabled whenever the password view reports a match. The request checks the new password and
 * sends the MD5 of old and new with the customer token to modifyLoginPsw. On success the user is
 * logged out and the screen finishes with RESULT_OK.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.widget.PswEditView;
import com.miratia.client.userlogin.utils.UserLoginInputCheckUtils;

public class LoginPwdResetActivity extends BaseUserActivity implements View.OnClickListener {

    private ImageView imgBack;
    private PswEditView pswEditView;
    private MiratiaTextView confirmButton;
    private UserInfo userInfo;
    /**
     * Plain text from the intent; it is hashed only when sent.
     */
    private String oldPassword;
    private String newPassword;

    private MiratiaLoadingDialog loadingDialog;
    /**
     * Set in onExecuteStart and cleared in both outcome callbacks.
     */
    private boolean isLoadingRestByPassword = false;

    public LoginPwdResetActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The extra key must match the one initExtraData reads.
     */
    public static Intent newIntent(String oldPassword) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoginPwdResetActivity.class);
        intent.putExtra("oldPassword", oldPassword);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtraData();
        setContentView(R.layout.activity_loginpwd_reset);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initViews();
        initViewData();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate and on each return to the foreground; without an old
        // password no change request can be built, so the screen is left at once.
        if (StringUtils.isEmpty(oldPassword)) {
            onBackPressed();
        }
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        userInfo = PreferencesUtils.getUserInfo();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("oldPassword"))
                oldPassword = intent.getStringExtra("oldPassword");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        pswEditView = $(R.id.pswEditView);
        pswEditView.setHint(R.string.miratia_login_pwd_hint_new);
        pswEditView.addEditTextChangeListener(new PswEditView.InputLengthFilter() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void isMatch(boolean match, Editable s) {
                // Unlike the SMS reset screen, confirm follows PswEditView's match flag directly,
                // with no extra length rule.
                confirmButton.setEnabled(match);
            }
        });
        confirmButton = $(R.id.confirmButton);
        confirmButton.setOnClickListener(this);
        loadingDialog = new MiratiaLoadingDialog(this, true);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
    }

    @Override
    public void onClick(View v) {
        if (imgBack == v) {
            onBackPressed();
        } else if (v == confirmButton) {
            requestResetLoginPassword();
        }
    }

    private void requestResetLoginPassword() {
        // The in-flight check comes before reading input, so repeated clicks during a request do
        // nothing.
        if (isLoadingRestByPassword)
            return;
        newPassword = pswEditView.getInputText();
        if (!UserLoginInputCheckUtils.checkUserPsw(this, newPassword)) {
            return;
        }
        // The same empty check as onStart repeats here, so a request is never sent with an empty
        // old password.
        if (StringUtils.isEmpty(oldPassword)) {
            onBackPressed();
        } else {
            UserInfoManagerRpcService.modifyLoginPsw(new OnRpcListner() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onExecuteStart() {
                    loadingDialog.show();
                    isLoadingRestByPassword = true;
                }

                @Override
                public void onExecuteFinish(Object resultvalue) {
                    isLoadingRestByPassword = false;
                    Response result = (Response) resultvalue;
                    if (result != null && "000000".equals(result.retCode)) { //修改成功
                        ToastUtil.showMsg(getString(R.string.miratia_login_modify_success_relogin));
                        // The result is set before finish so the caller sees RESULT_OK; the device
                        // is then unbound and the user cleared, which forces a fresh login.
                        setResult(RESULT_OK);
                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        UserInfoManagerRpcService.unBindDevice(userInfo.getCustToken(), String.valueOf(userInfo.getAppUserId()));
                        UserManager.getInstance().clearUserInfo();
                        EventBusUtils.post(1002);
                        finish();
                    } else if (result != null && !StringUtils.isEmpty(result.retMsg)) {
                        ToastUtil.showMsg(result.retMsg);
                    } else {
                        // With no success code and no message, the generic server-error string is
                        // shown; the dialog is dismissed in every branch.
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onNetErrorListner() {
                    // A network error clears the flag so confirm can be tried again.
                    isLoadingRestByPassword = false;
                    loadingDialog.dismiss();
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }, userInfo.getCustToken(), StringUtils.getMD5String(oldPassword), StringUtils.getMD5String(newPassword));
        }
    }
}
