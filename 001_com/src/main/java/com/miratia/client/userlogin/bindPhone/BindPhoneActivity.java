/*
 * Binds a phone number to the signed-in user's account, or re-verifies the stored number,
 * depending on the business code passed through newIntent. initViewData picks the mode. Code 2
 * first opens CheckLoginPwdActivity. Code 3 with a stored number shows that number masked and
 * read-only. Confirm sends an SMS through verifyMobileAndSendMsg. On success, code 2 opens an
 * SMS-code dialog whose confirm calls updateMobile, while the other modes open SetLoginPswActivity
 * and bind when it returns OK. bindOK saves the number to preferences, posts an event and returns
 * the number to the caller.
 */
package com.miratia.client.userlogin.bindPhone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaSmsCodeCheckDialog.OnSmsCodeCheckDialogConfirmClick;
import com.miratia.client.thcommonui.api.dialog.miratiaSmsCodeCheckDialog.OnSmsCodeCheckDialogResendClick;
import com.miratia.client.thcommonui.api.dialog.miratiaSmsCodeCheckDialog.MiratiaSmsCodeCheckDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaDelEditText;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.utils.UserLoginInputCheckUtils;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends BaseUserActivity implements View.OnClickListener, OnSmsCodeCheckDialogConfirmClick {


    private ImageView imgBack;
    private MarqueeTextView textViewTitle;
    private MiratiaDelEditText inputEditTextView;
    private MiratiaTextView confirmButton;
    private UserInfo userInfo;

    private MiratiaSmsCodeCheckDialog miratiaSmsCodeCheckDialog;

    private MiratiaLoadingDialog loadingDialog;
    private boolean isLoadingUpdateMobile = false;
    private boolean isLoadingSendSms = false;
    private String phoneNO;

    //绑定新手机
    public final static int CODE_BINDPHONE_NOPSW = 1;
    //绑定新手机
    public final static int CODE_BINDPHONE_HASPSW = 2;
    //忘记手势密码修改手机号
    public final static int CODE_BINDPHONE_FORGETGESTUREPSW = 3;
    /**
     * Stays 0 when the intent has no extra; 0 matches no constant, so the title falls to
     * bind_phone_label and a successful SMS leads to SetLoginPswActivity with type 1.
     */
    private int bussinessCode ;
    private static final String BUSSIINESS_CODE = "bussinessCode";
    /**
     * Holds the raw password typed in CheckLoginPwdActivity, read from its result under KEY_PWD.
     */
    private String oldPsw;


    /**
     * Number last used by sendSmsMsg; it is also shown in the SMS dialog and bound after
     * SetLoginPswActivity returns OK on 0x0e.
     */
    private String phone;

    /**
     * Builds the intent from the launcher application context, so the caller needs no Context; the
     * code lands in bussinessCode through initExtraData.
     */
    public static Intent newIntent(int bussinessCode) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), BindPhoneActivity.class);
        intent.putExtra(BUSSIINESS_CODE, bussinessCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViewData, which reads userInfo and bussinessCode.
        initExtraData();
        setContentView(R.layout.activity_bind_phone);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        userInfo = PreferencesUtils.getUserInfo();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(BUSSIINESS_CODE)) {
            bussinessCode = intent.getIntExtra(BUSSIINESS_CODE, CODE_BINDPHONE_NOPSW);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        loadingDialog = new MiratiaLoadingDialog(BindPhoneActivity.this, true);
        textViewTitle = (MarqueeTextView) $(R.id.textViewTitle);
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        confirmButton = (MiratiaTextView) $(R.id.confirmButton);
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);
        inputEditTextView = (MiratiaDelEditText) $(R.id.inputEditTextView);
        // The 11-character limit pairs with the watcher below, which enables confirm only at
        // exactly 11 characters.
        inputEditTextView.setMaxLength(11);
        inputEditTextView.setHint(getString(R.string.miratia_bindphone_input_phonenumber_hint));
        inputEditTextView.setImgDelRes(R.drawable.login_edit_del_ic);
        inputEditTextView.setInputType(InputType.TYPE_CLASS_PHONE);
        inputEditTextView.setDigits(getString(R.string.digits_num));
        inputEditTextView.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 10 digits keep confirm disabled, and the 11th enables it; deleting
                // one disables it again.
                if (s.length() == 11) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();


        String phoneNum = userInfo.getMobileNo();
        if (bussinessCode == BindPhoneActivity.CODE_BINDPHONE_HASPSW) {
            // Opens the password check as soon as the screen opens; the outcome comes back in
            // onActivityResult under 0x0b.
            startActivityForResult(CheckLoginPwdActivity.newIntent(BindPhoneActivity.this), 0x0b);
            textViewTitle.setText(R.string.miratia_bindphone_input_phonenumber);
        } else if (bussinessCode == BindPhoneActivity.CODE_BINDPHONE_FORGETGESTUREPSW && !StringUtils.isEmpty(phoneNum)) {
            textViewTitle.setText(R.string.verify_phone);
            inputEditTextView.setText(StringUtils.getInsensitivityPhone(phoneNum));
            inputEditTextView.setEditable(false);
        } else {
            textViewTitle.setText(R.string.bind_phone_label);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x0b is the request code used for CheckLoginPwdActivity in initViewData.
        if (requestCode == 0x0b) {
            // 校验登录密码返回
            if (resultCode == RESULT_OK) {
                oldPsw = data.getStringExtra(CheckLoginPwdActivity.KEY_PWD);
            } else if (resultCode == 17) {
                setResult(17, data);
                finish();
            } else {
                // Any other result, such as the user backing out of the password check, also
                // leaves this screen.
                onBackPressed();
            }
        } else if (requestCode == 0x0e) {
            // 设置登录密码
            if (resultCode == RESULT_OK) {
                // phone was set in sendSmsMsg before SetLoginPswActivity was launched, so it is
                // the number that received the SMS.
                bindOK(phone);
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            onBackPressed();
        }
        if (v == confirmButton) {
          sendSmsMsg();
        }
    }
    private void  sendSmsMsg(){
        phone = inputEditTextView.getText().toString().trim();
        // When the field shows the masked prefill (mode 3), the real stored number replaces it, so
        // the request carries the full number.
        if (StringUtils.isInsensitivityPhone(phone)) {
            phone = userInfo.getMobileNo();
        }
        // Validation and the in-flight flag gate the request; the flag is set in onExecuteStart
        // and cleared on finish or network error.
        if (UserLoginInputCheckUtils.checkUserPhone(BindPhoneActivity.this, phone) && !isLoadingSendSms) {
            UserRpcService.verifyMobileAndSendMsg(new OnRpcListnerCallback<>(new OnRpcListner<Response>() {
                @Override
                public void onExecuteStart() {
                    loadingDialog.show();
                    isLoadingSendSms = true;
                }

                @Override
                public void onExecuteFinish(Response result) {
                    isLoadingSendSms = false;
                    loadingDialog.dismiss();
                    // The code treats retCode "000000" as success; only mode 2 goes through the
                    // SMS-code dialog, and every other mode goes to setting a login password.
                    if (result != null && "000000".equals(result.retCode)) {
                        if (bussinessCode == CODE_BINDPHONE_HASPSW) {
                            showSmsCodeDialog();
                        } else {
                            skipToSetLoginPsw();
                        }
                    } else {
                        // The server's message is preferred; sever_error is the fallback when the
                        // response is null or has no message.
                        if (result != null && !StringUtils.isEmpty(result.retMsg)) {
                            ToastUtil.showMsg(result.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string.sever_error));
                        }
                    }
                }

                @Override
                public void onNetErrorListner() {
                    isLoadingSendSms = false;
                    loadingDialog.dismiss();
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }), userInfo.getCustToken(), phone, "0", "");
        }
    }
    /**
     * Mode 3 passes type 2 to SetLoginPswActivity, and every other mode passes 1; both use request
     * code 0x0e, handled in onActivityResult.
     */
    private void skipToSetLoginPsw() {
            if (bussinessCode == CODE_BINDPHONE_FORGETGESTUREPSW) {
                startActivityForResult(SetLoginPswActivity.getIntent(BindPhoneActivity.this, phone, 2), 0x0e);
            } else {
                startActivityForResult(SetLoginPswActivity.getIntent(BindPhoneActivity.this, phone, 1), 0x0e);
            }
    }

    private void showSmsCodeDialog(){
        // The dialog is created once and reused; listeners and the phone number are reset on every
        // call.
        if (miratiaSmsCodeCheckDialog == null) {
            miratiaSmsCodeCheckDialog = new MiratiaSmsCodeCheckDialog();
        }
        miratiaSmsCodeCheckDialog.setPhoneNum(phone);
        miratiaSmsCodeCheckDialog.setOnSmsCodeCheckDialogConfirmClick(this);
        miratiaSmsCodeCheckDialog.setOnSmsCodeCheckDialogResendClick(new OnSmsCodeCheckDialogResendClick() {
            @Override
            public void onResendClick() {
               // Resending runs the full sendSmsMsg path again, and on success that path calls
               // showSmsCodeDialog again.
               sendSmsMsg();
            }
        });
        // Stops a second show when a resend succeeds while the dialog is still attached.
        if (!miratiaSmsCodeCheckDialog.isAdded()) {
            miratiaSmsCodeCheckDialog.show(getSupportFragmentManager(), "MiratiaSmsCodeCheckDialog");
        }
    }

    @Override
    public void onClickConfirm(String code) {
        miratiaSmsCodeCheckDialog.dismiss();
        // Binds the number currently in the input field with the entered code.
        requestBindPhone(inputEditTextView.getText().toString(),code);
    }

    public void requestBindPhone(String phone, String sms) {
        phoneNO = phone;
        loadUpdatePhone(phone, sms, userInfo.getCustToken());
    }

    /**
     * 修改绑定手机
     */
    private void loadUpdatePhone(final String phoneNo, String sms, String cusToken) {
        // Validation runs again here, and a second tap while updateMobile is in flight is ignored.
        if (!UserLoginInputCheckUtils.checkUserPhone(BindPhoneActivity.this, phoneNo) || isLoadingUpdateMobile) {
            return;
        }
        // This local UserInfo shadows the field and carries only the number, check code and token
        // as the request payload; the stored profile changes only in bindOK.
        UserInfo userInfo = new UserInfo();
        userInfo.setMobileNo(phoneNo);
        userInfo.setCheckCode(sms);
        userInfo.setCustToken(cusToken);
        UserRpcService.updateMobile(new OnRpcListnerCallback<>(new OnRpcListner<Response>() {
            @Override
            public void onExecuteStart() {
                isLoadingUpdateMobile = true;
                loadingDialog.show();
            }

            @Override
            public void onExecuteFinish(Response response) {
                isLoadingUpdateMobile = false;
                loadingDialog.dismiss();
                if (response != null && "000000".equals(response.retCode)) {
                    bindOK(phoneNo);
                } else {
                    if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                        ToastUtil.showMsg(response.retMsg);
                    } else {
                        ToastUtil.showMsg(BindPhoneActivity.this.getString(R.string.bind_phone_fail));
                    }
                }
            }

            @Override
            public void onNetErrorListner() {
                isLoadingUpdateMobile = false;
                loadingDialog.dismiss();
                ToastUtil.showMsg(BindPhoneActivity.this.getString(R.string.net_error));
            }
        }), userInfo);
    }

    /**
     * Order: persist the number, notify subscribers with event 1031, then hand the number back
     * under "phone" with RESULT_OK and close.
     */
    private void bindOK(String phoneNo) {
        saveUserPhone(phoneNo);
        EventBusUtils.post(1031);
        Intent intent=new Intent();
        intent.putExtra("phone",phoneNo);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void saveUserPhone(String phone) {
        // Re-reads the profile from preferences rather than using the field, changes only the
        // mobile number, and writes it back.
        UserInfo userInfo = PreferencesUtils.getUserInfo();
        userInfo.setMobileNo(phone);
        PreferencesUtils.saveUserInfo(userInfo);
    }
}
