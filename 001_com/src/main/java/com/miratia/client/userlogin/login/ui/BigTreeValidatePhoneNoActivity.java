/*
 * Collects an 11-digit phone number, gets a captcha code through VerificationCodeFragment, and
 * asks the server to verify the number and send an SMS code. On success it opens
 * BigTreeValidateSetLoginPwdActivity with the phone plus the certificate number and transaction
 * password that arrived in its own Intent. The confirm button calls requestSmdCode with an empty
 * code, which only opens the captcha dialog. The dialog reports back through setVerificationCode,
 * which re-enters requestSmdCode with the entered code and makes the RPC. The activity registers
 * on the event bus in onCreate, unregisters in onDestroy, and finishes itself when event 1053
 * arrives after registration succeeds on the next screen.
 */
package com.miratia.client.userlogin.login.ui;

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
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaDelEditText;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.fragment.VerificationCodeFragment;
import com.miratia.client.userlogin.utils.UserLoginInputCheckUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigTreeValidatePhoneNoActivity extends BaseUserActivity implements View.OnClickListener,VerificationCodeFragment.VerificationCodeListener {
    private ImageView imgBack;
    private MarqueeTextView textViewTitle;
    private MiratiaLoadingDialog loadingDialog;
    private MiratiaTextView confirmButton;
    private MiratiaTextView aggrementTextView;
    private MiratiaDelEditText inputEditTextView;
    /**
     * Set in onExecuteStart and cleared on finish or network error; while true, requestSmdCode
     * returns before starting another RPC.
     */
    private boolean isLoadingSmdCode =false;
    private VerificationCodeFragment codeFragment;
    private String codeFragmentTag = "VerificationCodeFragment";
    /**
     * Captured from the input when confirm is pressed, then read by the dialog, the RPC and the
     * next screen's Intent, so all three use the number as it was at that moment.
     */
    private String phone;
    private String certificateNo;
    private String transPwd;

    /**
     * Built on the application context, and stores the two values under the same keys that
     * initExtraData reads back.
     */
    public static Intent newIntent(String certificateNo , String transPwd){
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),BigTreeValidatePhoneNoActivity.class);
        intent.putExtra("certificateNo",certificateNo);
        intent.putExtra("transPwd",transPwd);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the views exist, so certificateNo and transPwd are set before any
        // click can forward them.
        initExtraData();
        setContentView(R.layout.activity_bigtree_set_phone);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Matched by the unregister in onDestroy, so a destroyed activity no longer receives
        // events.
        EventBusUtils.register(this);
        initViews();
        initViewData();
    }


    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        Intent intent = getIntent();
        // A missing extra leaves its field null, and that null is passed on unchanged to the next
        // screen's Intent.
        if(intent.hasExtra("certificateNo")){
            certificateNo = intent.getStringExtra("certificateNo") ;
        }

        if(intent.hasExtra("transPwd")){
            transPwd = intent.getStringExtra("transPwd") ;
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        loadingDialog = new MiratiaLoadingDialog(this,true);
        textViewTitle = $(R.id.textViewTitle);
        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        confirmButton = $(R.id.confirmButton);
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);
        inputEditTextView = $(R.id.inputEditTextView);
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
                // Together with the 11-character limit and the characters allowed by
                // R.string.digits_num, confirm is enabled only at exactly 11 characters; for
                // example, 10 digits keeps it disabled.
                if(s.length()==11) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });

        aggrementTextView = $(R.id.aggrementTextView);
        aggrementTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v==imgBack){
            onBackPressed();
        }
        if(v==confirmButton){
            phone=inputEditTextView.getText();
            // An empty code makes requestSmdCode open the captcha dialog instead of calling the
            // server.
            requestSmdCode("");
        }else if(v==aggrementTextView){
            skipToAgreenMentActivity();
        }
    }

    private void skipToAgreenMentActivity() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),SLBUrl.REGISTER_AGREEMENT_URL, getString(R.string.user_agreement));
    }

    /**
     * 发送短信请求
     * */
    public void requestSmdCode(String verificationCode){
        // The phone check gates both paths: when it fails, this method neither shows the dialog
        // nor sends a request.
        if(UserLoginInputCheckUtils.checkUserPhone(this, phone)){
            if(StringUtils.isEmpty(verificationCode)){
                showVerificationCodeDialog();
                return;
            }
            // Skipped while a send is in flight, so a second captcha submission cannot start a
            // parallel RPC.
            if(isLoadingSmdCode)
                return;
            UserRpcService.verifyMobileAndSendMsg(new OnRpcListnerCallback<>(new OnRpcListner<Response>() {
                @Override
                public void onExecuteStart() {
                    loadingDialog.show();
                    isLoadingSmdCode = true;
                }

                @Override
                public void onExecuteFinish(Response result) {
                    isLoadingSmdCode = false;
                    loadingDialog.dismiss();
                    // "000000" is handled as success and moves on. The phone, certificateNo and
                    // transPwd travel to the next screen through its Intent.
                    if(result != null && "000000".equals(result.retCode)){
                        BigTreeValidatePhoneNoActivity.this.startActivity(BigTreeValidateSetLoginPwdActivity.newIntent(phone, certificateNo, transPwd));
                    } else if (result != null && "99997".equals(result.retCode)) {  // 后台要求输入验证码
                        // The dialog is reopened so the user can submit a new code, and any server
                        // message is shown with it.
                        showVerificationCodeDialog();
                        if(!StringUtils.isEmpty(result.retMsg))
                            ToastUtil.showMsg(result.retMsg);
                    }else if(result != null && !StringUtils.isEmpty(result.retMsg)){
                        ToastUtil.showMsg(result.retMsg);
                    } else {
                        // Reached when result is null, or when it has neither of the two handled
                        // codes and no message.
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }

                @Override
                public void onNetErrorListner() {
                    isLoadingSmdCode = false;
                    loadingDialog.dismiss();
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }), "",phone, "2", verificationCode);
        }
    }

    /**
     * 显示图形验证码对话框
     * */
    private void showVerificationCodeDialog(){
        // The fragment is created once and reused. The phone number is refreshed on every show
        // because it may have changed since the last confirm.
        if(codeFragment == null){
            codeFragment = new VerificationCodeFragment();
            codeFragment.setListener(this);
        }

        codeFragment.setPhoneNumber(phone);
        codeFragment.show(getSupportFragmentManager(), codeFragmentTag);
    }

    @Override
    public void setVerificationCode(String verificationCode) {
        // Called by the fragment with the entered code. A non-empty code takes requestSmdCode past
        // the dialog step to the RPC, while an empty one reopens the dialog.
        requestSmdCode(verificationCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventBus(EventBusUtils.CommonEvent event){
        switch (event.id){
            // 1053 is posted by BigTreeValidateSetLoginPwdActivity after its registration RPC
            // succeeds, so this screen closes and back navigation no longer returns to it.
            case 1053:
                finish();
                break;
        }
    }

}
