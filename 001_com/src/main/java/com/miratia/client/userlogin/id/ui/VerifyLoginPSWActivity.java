/*
 * Screen where the user re-enters the login password for the account tied to a mobile number, then
 * asks VerifyLoginPSWPresenter to bind a certificate to that mobile. The certificate number,
 * transaction password and mobile number arrive as intent extras, are read once in initExtraData,
 * and are passed unchanged to the presenter on confirm. An auto validator on the password field
 * enables the confirm button only while the input passes. The presenter calls back through the
 * contract methods to show loading, show errors or open ConfirmActivity on success.
 */
package com.miratia.client.userlogin.id.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.edittext.validator.LoginPswValidator;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.id.contract.VerifyLoginPSWContract;
import com.miratia.client.userlogin.id.presenter.VerifyLoginPSWPresenter;
import com.miratia.client.userlogin.userCenter.LoginPwdForgetActivity;

public class VerifyLoginPSWActivity extends ThBaseSupportActivity implements VerifyLoginPSWContract.View {
    @BindView(R.id.titleTextView)
    MiratiaTextView mTitleTv;
    @BindView(R.id.titleDesTextView)
    MiratiaTextView mAlertTv;
    @BindView(R.id.pswEditView)
    ThEditTextWidget mPSWEt;
    @BindView(R.id.confirmButton)
    THLoadingButton mConfirmBtn;
    @BindColor(R.color.text_secondary_light)
    int mDefaultAlertTextColor;
    @BindColor(R.color.primary)
    int mErrorAlertTextColor;
    private VerifyLoginPSWPresenter mPresenter;

    private String mCertNo;
    private String mTransPwd;
    private String mMobileNo;

    /**
     * Builds the launch intent with the application context, so callers need no Activity; the
     * three extra keys must match those read in initExtraData.
     */
    public static Intent newIntent(String certNo,String transPwd,String mobileNo) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), VerifyLoginPSWActivity.class);
        intent.putExtra("certNo",certNo);
        intent.putExtra("transPwd",transPwd);
        intent.putExtra("mobileNo",mobileNo);
        return intent;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginpwd_check);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Binding must come before initViews, which dereferences the bound widgets. initViewData
        // runs last because it creates the presenter that the confirm click relies on.
        ButterKnife.bind(this);

        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        // A missing extra leaves its field null, and that null is still passed on to the presenter
        // and to the alert formatting.
        if (null != intent) {
            mCertNo = intent.getStringExtra("certNo");
            mTransPwd = intent.getStringExtra("transPwd");
            mMobileNo = intent.getStringExtra("mobileNo");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitleTv.getPaint().setFakeBoldText(true);
        mTitleTv.setText(R.string.check_other_login_psw);

        mConfirmBtn.setText(R.string.next);
        // The button starts disabled; only the validator's pass callback enables it, so input that
        // has not passed validation can't be submitted.
        mConfirmBtn.setEnabled(false);
        mConfirmBtn.setRound(); //按钮设为圆角

        initEditTxt();
    }

    private void initEditTxt() {
        mPSWEt.getEditText().setHint(R.string.miratia_login_pwd_check);
        mPSWEt.setInputType(16);
        mPSWEt.showEyeBtn(); //显示密码明文按钮
        mPSWEt.setMaxLength(16);
        mPSWEt.addAutoValidator(new LoginPswValidator()); //添加登录密码的校验规则
        // Both outcomes reset the alert to the default hint, so a server error shown earlier is
        // replaced as soon as validation runs again.
        mPSWEt.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override public void onValidateFail() {
                mConfirmBtn.setEnabled(false);
                showDefaultAlertText();
            }

            @Override public void onValidatePass() {
                mConfirmBtn.setEnabled(true);
                showDefaultAlertText();
            }
        });
        //弹出键盘
        mPSWEt.requestFocusAndShowInput();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new VerifyLoginPSWPresenter(this);
        addLifecycleObserver(mPresenter);
        showDefaultAlertText();
    }

    @Override public void showLoading() {
        mConfirmBtn.setLoading(true);
        // While loading, the password field is disabled so the submitted text can't change during
        // the request; hideLoading re-enables it.
        enableViewByLoadingState(true);
    }

    @Override public void hideLoading() {
        mConfirmBtn.setLoading(false);
        enableViewByLoadingState(false);
    }

    @Override public void showDefaultAlertText() {
        mAlertTv.setText(getString(R.string.input_account_login_psw, StringUtils.getInsensitivityPhone(mMobileNo)));
        mAlertTv.setTextColor(mDefaultAlertTextColor);
    }

    @Override public void showErrorAlertText(String message) {
        String currentText = mAlertTv.getText().toString();
        // Only a different message replaces the text and replays the shake animation. If the same
        // error arrives twice in a row, the second call leaves the alert untouched.
        if (StringUtils.isEmpty(currentText) || !currentText.equals(message)) {
            mAlertTv.setText(message);
            mAlertTv.setTextColor(mErrorAlertTextColor);
            AnimHelper.getInstance().startErrorAlerAnim(mAlertTv);
        }
    }

    @Override
    public void bindCertWithMobileSucceed(String certNo, String transPwd) {
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), ConfirmActivity.newIntent(certNo, transPwd));
        // Finishing removes this screen, so going back from ConfirmActivity does not return to the
        // password step.
        finish();
    }

    private void enableViewByLoadingState(boolean isLoading) {
        mPSWEt.setEnabled(!isLoading);
    }

    @OnClick(R.id.imgBack) public void onBack() {
        onBackPressedSupport();
    }

    @OnClick(R.id.forgetPasswordTextView) public void onForget() {
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), LoginPwdForgetActivity.newIntent(mMobileNo, 5));
    }

    @OnClick(R.id.confirmButton) public void onConfirm() {
        mPresenter.bindCertWithMobile(mCertNo, mTransPwd, mMobileNo, mPSWEt.getText());
    }
}
