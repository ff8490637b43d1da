/*
 * Runs the first registration screen, where the user enters a phone number and the next button is
 * enabled only while the field holds exactly 11 characters. Pressing next stores the number and
 * calls requestSmdCode with an empty code, so a number that passes validation first opens the
 * image-code dialog. The dialog returns the typed code through setVerificationCode, which
 * re-enters requestSmdCode and asks the presenter to send the SMS. The presenter reports through
 * the IRegisterPresenter callbacks, which show or dismiss the shared loading dialog. On success
 * the password screen starts for a result, and when it returns OK this screen returns OK to its
 * own caller and closes.
 */
package com.miratia.client.userlogin.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaDelEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.UmengEventUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.login.presenter.IRegisterPresenter;
import com.miratia.client.userlogin.login.presenter.RegisterPresenter;
import com.miratia.client.userlogin.userCenter.fragment.VerificationCodeFragment;
import com.miratia.client.userlogin.utils.UserLoginInputCheckUtils;

/**
 * 注册第一步
 * <p> 主要思路:
 * <li>1 点击下一步，需要输入图形验证码，申请短信验证码。<li/>
 * <li>2 短信验证码发送成功，然后跳到设置密码页面，页面可以重新发送短信验证码<li/>
 * <li>3 设置密码页面注册成功后，关闭本页面<li/>
 */
@ActivityRoute(bundleID = "18706001",
        formerBundleID = "18706001",
        formerClassName = "com.miratia.client.userlogin.login.ui.RegisterActivity251",
        routeKey = "activity_register")
public class RegisterActivity251 extends BaseUserActivity implements View.OnClickListener, IRegisterPresenter,
        VerificationCodeFragment.VerificationCodeListener {

    //下一步按钮
    private MiratiaButton btn;
    //返回按钮
    private ImageView imgBack;
    /**
     * Phone input, limited to 11 characters and a digit filter in initEditTextState.
     */
    private MiratiaDelEditText editTextPhone;
    //手机号
    private String phoneNum;
    private MiratiaTextView textViewAgreeMent;
    private RegisterPresenter mPresenter;
    private MiratiaLoadingDialog loadingDialog;
    //图片验证码页面
    private VerificationCodeFragment codeFragment;
    /**
     * Tag passed to the fragment manager each time the image-code dialog is shown.
     */
    private String codeFragmentTag = "VerificationCodeFragment";

    public RegisterActivity251() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext()
                , RegisterActivity251.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register251);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // initViewData creates mPresenter, which the click and dialog paths call later.
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_reg");
    }

    @Override
    protected void initViews() {
        super.initViews();
        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        btn = $(R.id.btn);
        btn.setOnClickListener(this);
        editTextPhone = $(R.id.editTextPhone);
        textViewAgreeMent = $(R.id.textViewAgreeMent);
        textViewAgreeMent.setOnClickListener(this);
        // Created once and shared by every send callback, which show or dismiss this same
        // instance.
        loadingDialog = new MiratiaLoadingDialog(this,true);
        initEditTextState();
    }

    private void initEditTextState() {
        // The length cap and digit filter mean the 11-character check in afterTextChanged
        // corresponds to a full number.
        editTextPhone.setMaxLength(11);
        editTextPhone.setHint(getString(R.string.hint_phone));
        editTextPhone.setImgDelRes(R.drawable.login_edit_del_ic);
        editTextPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        editTextPhone.setDigits(getString(R.string.digits_num));
        editTextPhone.addTextWatcher(new TextWatcher() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, ten typed digits keep next disabled, the eleventh enables it, and
                // deleting one disables it again.
                if (editable.length() == 11) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new RegisterPresenter(this);
    }


    @Override
    public void onClick(View view) {
        if (view == imgBack) {
            onBackPressed();
        } else if (view == btn) {
            // Captured at click time, so later edits are not sent until next is pressed again.
            phoneNum = editTextPhone.getText().toString();
            // An empty code deliberately takes the branch that asks for the image code first.
            requestSmdCode("");
            UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_getcode");
        } else if (view == textViewAgreeMent) {
            skipToAgreenMentActivity();
            UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_prot");
        }
    }
    //显示验证码弹框
    private void showVerificationCodeDialog() {
        // The fragment is created once and reused, and its listener is attached only at creation.
        if (codeFragment == null){
            codeFragment = new VerificationCodeFragment();
            codeFragment.setListener(this);
        }
        // The number is refreshed on every show because it can change between clicks.
        codeFragment.setPhoneNumber(phoneNum);
        codeFragment.show(getSupportFragmentManager(), codeFragmentTag);
    }





    /**
     * 手机号校验成功后，申请手机验证码
     */
    public void requestSmdCode(String verificationCode) {
        // If the number fails this check, no dialog is shown and no request is sent.
        if (UserLoginInputCheckUtils.checkUserPhone(this, phoneNum)) {
            //第一次注册，验证码为空，则提示输入验证码框
            if (StringUtils.isEmpty(verificationCode)){
                showVerificationCodeDialog();
            }else {
                // A non-empty code only arrives from the dialog callback, so this request always
                // carries the image code.
                mPresenter.requestSendSms(this, phoneNum, verificationCode);
            }
        }
    }

    private void skipToAgreenMentActivity() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),
                SLBUrl.REGISTER_AGREEMENT_URL, getString(R.string.user_agreement));
    }

    @Override
    public void sendSmsStart() {
        loadingDialog.show();
    }

    @Override
    public void sendSmsSuccess() {
        // The loading dialog is closed before navigating away, so it is not left open behind the
        // next screen.
        loadingDialog.dismiss();
        //短信验证码发送成功
        ToastUtil.showMsg(getString(R.string.miratia_send_checkcode_success));
        skipToRegisterSetPswActivity(phoneNum);
    }

    @Override
    public void sendSmsFail(String errorMsg) {
        loadingDialog.dismiss();
        ToastUtil.showMsg(errorMsg);
    }

    @Override
    public void sendSmsCaptureFail() {
        // The image code was rejected, so the dialog reopens for a new code with the same stored
        // phone number.
        loadingDialog.dismiss();
        showVerificationCodeDialog();
    }

    @Override
    public void registerStart() {

    }

    @Override
    public void registerSuccess(UserInfo userInfo) {

    }

    @Override
    public void registerFail(String errorMsg) {

    }

    private void skipToRegisterSetPswActivity(String phoneNum) {
        UmengEventUtils.getInstance().onEvent(this, "Registration_phone_verification", "defaultKey", "\u6b21\u6570");
        MicroApplicationContext context = getActivityApplication().getMicroApplicationContext();
        // Started through the micro-application context with request code 5, the same value
        // onActivityResult checks.
        context.startActivityForResult(getActivityApplication(), RegisterSetPswActivity251.newIntent(phoneNum), 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass: a cancelled or back-pressed password screen leaves this screen
        // open to retry.
        if (resultCode == RESULT_OK && requestCode == 5) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setVerificationCode(String verificationCode) {
        requestSmdCode(verificationCode);
    }
}
