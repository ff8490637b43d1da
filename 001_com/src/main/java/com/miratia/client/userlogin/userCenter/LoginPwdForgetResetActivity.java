/*
 * Resets the login password with an SMS code for a phone number that newIntent passes in under the
 * "phoneNum" extra. onCreate reads the extras and saved user info, inflates the layout, wires the
 * inputs and starts the resend countdown. The SMS and password watchers both feed checkDataForm,
 * which enables confirm only when each input has at least six characters. Confirm sends the MD5 of
 * the new password with the code and phone to resetUserLoginPsw; on success a non-cancelable
 * dialog logs the user out and finishes with RESULT_OK. Resending a code first asks
 * VerificationCodeFragment for a code, which comes back through setVerificationCode into
 * requestSmdCode.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.dialog.MiratiaConfirmDialog;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.fragment.VerificationCodeFragment;
import com.miratia.client.userlogin.userCenter.widget.CheckCodeButton;
import com.miratia.client.userlogin.userCenter.widget.PswEditView;
import com.miratia.client.userlogin.utils.UserLoginInputCheckUtils;

public class LoginPwdForgetResetActivity extends BaseUserActivity implements View.OnClickListener,
        VerificationCodeFragment.VerificationCodeListener {

    private ImageView imgBack;
    private MiratiaTextView textTitle;
    private PswEditView pswEditView;
    private MiratiaTextView confirmButton;
    private MiratiaTextView smsInputLabelTextView;
    private CheckCodeButton reSetSmsCodeTextView;
    private EditText editTextSmsCode;
    /**
     * Raw number from the intent extra, used for both requests and the fragment; it stays null
     * when the extra is absent.
     */
    private String phoneNum;
    private String smsCode;
    /**
     * Loaded from preferences in initExtraData; only its customer token is read, for the SMS
     * request.
     */
    private UserInfo userInfo;

    private MiratiaLoadingDialog loadingDialog;
    /**
     * Set before the reset RPC is issued and cleared in both its finish and network-error
     * callbacks, so repeated confirm clicks send one request.
     */
    private boolean isLoadingRestBySmsCode = false;
    private boolean isLoadingSmdCode = false;
    /**
     * Last Editables seen from each input, so whichever one changes can be checked against the
     * other; both start null, which keeps confirm disabled until both have reported.
     */
    private Editable smsEditable;
    private Editable passowrdEditable;

    private String codeFragmentTag = "VerificationCodeFragment";
    /**
     * Created on first use and then reused, so the listener is attached only once.
     */
    private VerificationCodeFragment codeFragment;

    public LoginPwdForgetResetActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The application context serves only to name the target component, so this can be called
     * without an activity; the extra key must match initExtraData.
     */
    public static Intent newIntent(String phoneNum) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoginPwdForgetResetActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the views are set up because initViewData needs phoneNum for the
        // label.
        initExtraData();
        setContentView(R.layout.activity_loginpwd_forget_reset);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        userInfo = PreferencesUtils.getUserInfo();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("phoneNum"))
                phoneNum = intent.getStringExtra("phoneNum");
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
                // Pairs the new SMS text with the last password Editable the password view
                // reported.
                checkDataForm(s, passowrdEditable);
            }
        });
        reSetSmsCodeTextView = $(R.id.reSetSmsCodeTextView);
        reSetSmsCodeTextView.setOnClickListener(this);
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
                // The match flag is ignored; confirm state here depends only on checkDataForm's
                // length rule.
                checkDataForm(smsEditable, s);
            }
        });
        confirmButton = $(R.id.confirmButton);
        confirmButton.setOnClickListener(this);
        loadingDialog = new MiratiaLoadingDialog(this, true);
    }

    /**
     * Stores both Editables, then enables confirm only if both are non-null and each holds at
     * least 6 characters; e.g. code "12345" with password "abcdef" gives 5 < 6 and stays disabled,
     * while code "123456" enables it.
     */
    private void checkDataForm(Editable sms, Editable loginPassword) {
        this.smsEditable = sms;
        this.passowrdEditable = loginPassword;
        if (sms == null || loginPassword == null) {
            confirmButton.setEnabled(false);
        } else {
            if (sms.length() < 6 || loginPassword.length() < 6) {
                confirmButton.setEnabled(false);
            } else {
                confirmButton.setEnabled(true);
            }
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // This local shadows the field, so the label shows the masked number while the field keeps
        // the raw one for requests.
        String phoneNum = StringUtils.getInsensitivityPhone(this.phoneNum);
        smsInputLabelTextView.setText(getString(R.string.miratia_login_sms_prompt, phoneNum));
        // The resend countdown starts as soon as the screen opens; onDestroy cancels it.
        reSetSmsCodeTextView.startConut();
    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            onBackPressed();
        } else if (v == confirmButton) {
            // Values are read from the widgets at click time, not from the cached Editables.
            smsCode = editTextSmsCode.getText().toString();
            String newPsw = pswEditView.getInputText();
            requestRestLoginPasswordBySmsCode(phoneNum, smsCode, newPsw);
        } else if (v == reSetSmsCodeTextView) {
            // An empty code makes requestSmdCode open the verification dialog instead of sending.
            requestSmdCode("");
        }
    }

    /**
     * 通过短信验证码修改密码
     */
    public void requestRestLoginPasswordBySmsCode(String phoneNum, String smsCode, final String newPsw) {
        // Validation comes first and an in-flight reset causes a silent return; the flag is set
        // here, before the RPC, so even clicks before onExecuteStart are dropped.
        if (!UserLoginInputCheckUtils.checkUserPsw(this, newPsw) || isLoadingRestBySmsCode) {
            return;
        }
        isLoadingRestBySmsCode = true;
        UserInfo userInfo = new UserInfo();
        // Only the MD5 of the new password is sent, and the same hash is what a logged-in local
        // record gets on success.
        userInfo.setPwd(StringUtils.getMD5String(newPsw));
        userInfo.setCheckCode(smsCode);
        userInfo.setMobileNo(phoneNum);
        UserInfoManagerRpcService.resetUserLoginPsw(new OnRpcListner() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                loadingDialog.show();
            }

            @Override
            public void onExecuteFinish(Object resultvalue) {
                isLoadingRestBySmsCode = false;
                Response result = (Response) resultvalue;
                if (result != null && "000000".equals(result.retCode)) { //修改成功
                    UserInfo savedUserInfo = PreferencesUtils.getUserInfo();
                    // The stored hash is updated only while the saved user is logged in, so a
                    // logged-out record is left as it was.
                    if (savedUserInfo.isHasLogin()) {
                        savedUserInfo.setPwd(StringUtils.getMD5String(newPsw));
                        PreferencesUtils.saveUserInfo(savedUserInfo);
                    }
                    showSucessDialog();
                } else if (result != null && !StringUtils.isEmpty(result.retMsg)) {
                    ToastUtil.showMsg(result.retMsg);
                } else {
                    ToastUtil.showMsg(getString(R.string.modify_fail));
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onNetErrorListner() {
                // A network error clears the flag and the dialog so the user can retry.
                isLoadingRestBySmsCode = false;
                loadingDialog.dismiss();
                ToastUtil.showMsg(getString(R.string.net_error));
            }
        }, userInfo);
    }


    /**
     * 显示人机交互验证图片
     */
    private void showVerificationCodeDialog() {
        // The activity is the listener, so the code the user enters arrives in
        // setVerificationCode.
        if (null == codeFragment) {
            codeFragment = new VerificationCodeFragment();
            codeFragment.setListener(this);
        }
        // The phone number is set again on every show, since the fragment instance is reused.
        codeFragment.setPhoneNumber(phoneNum);
        codeFragment.show(getSupportFragmentManager(), codeFragmentTag);
    }

    /**
     * 请求短信验证码
     */
    public void requestSmdCode(String verificationCode) {
        // The checks run in order: phone, then an empty code opens the dialog and stops. For
        // example, a resend click passes "", the dialog opens, the user enters a code,
        // setVerificationCode passes it back here, and only then is the RPC made.
        if (!UserLoginInputCheckUtils.checkUserPhone(this, phoneNum)) {
            return;
        }
        if (StringUtils.isEmpty(verificationCode)) {
            showVerificationCodeDialog();
            return;
        }
        // A second send is skipped while one is in flight; the flag is set in onExecuteStart and
        // cleared in both outcome callbacks.
        if (!isLoadingSmdCode) {
            UserRpcService.verifyMobileAndSendMsg(new OnRpcListnerCallback<>(new OnRpcListner<Response>() {
                                                      {
                                                          if (Boolean.FALSE) {
                                                              Log.v("hackbyte ", ClassVerifier.class.toString());
                                                          }
                                                      }

                                                      @Override
                                                      public void onExecuteStart() {
                                                          isLoadingSmdCode = true;
                                                          loadingDialog.show();
                                                      }

                                                      @Override
                                                      public void onExecuteFinish(Response response) {
                                                          isLoadingSmdCode = false;
                                                          loadingDialog.dismiss();
                                                          // A successful send restarts the resend countdown.
                                                          if (response != null && "000000".equals(response.retCode)) {
                                                              ToastUtil.showMsg(getString(R.string.miratia_send_checkcode_success));
                                                              reSetSmsCodeTextView.startConut();
                                                          } else if (response != null && "99997".equals(response.retCode)) {
                                                              showVerificationCodeDialog();
                                                              if (!StringUtils.isEmpty(response.retMsg))
                                                                  ToastUtil.showMsg(response.retMsg);
                                                          } else if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                                                              ToastUtil.showMsg(response.retMsg);
                                                          } else {
                                                              // Neither a response nor a message leads to the
                                                              // generic server-error string.
                                                              ToastUtil.showMsg(getString(R.string.server_error));
                                                          }
                                                      }

                // On a network failure the flag and dialog are reset so the resend button works
                // again.
                @Override
                                                      public void onNetErrorListner() {
                                                          isLoadingSmdCode = false;
                                                          loadingDialog.dismiss();
                                                          ToastUtil.showMsg(getString(R.string.net_error));
                                                      }
                                                  }), userInfo.getCustToken(), phoneNum, "1",
                    verificationCode);
        }
    }


    /**
     * The dialog cannot be cancelled, so confirm is its only way out, and confirm always ends the
     * session and closes the screen.
     */
    private void showSucessDialog() {
        MiratiaConfirmDialog miratiaConfirmDialog = new MiratiaConfirmDialog();
        miratiaConfirmDialog.setMsg(getString(R.string.reset_success));
        miratiaConfirmDialog.setCancelable(false);
        miratiaConfirmDialog.setOnClickBtnListner(new MiratiaConfirmDialog.onClickBtnListner() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClickConfirmBtn() {
                // Uses the user held by UserManager, not the preferences copy, to unbind the
                // device before clearing that user and posting event 1002.
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                UserInfoManagerRpcService.unBindDevice(userInfo.getCustToken(), String.valueOf(userInfo.getAppUserId()));
                UserManager.getInstance().clearUserInfo();
                EventBusUtils.post(1002);
                // 确定，退出登录
                setResult(RESULT_OK);
                finish();
            }
        });
        miratiaConfirmDialog.show(getSupportFragmentManager(), "miratiaConfirmDialog");
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before initViews has assigned the button; cancelling
        // stops the countdown once the screen is gone.
        if (reSetSmsCodeTextView != null)
            reSetSmsCodeTextView.cancelCount();
        super.onDestroy();
    }

    @Override
    public void setVerificationCode(String verificationCode) {
        requestSmdCode(verificationCode);
    }
}
