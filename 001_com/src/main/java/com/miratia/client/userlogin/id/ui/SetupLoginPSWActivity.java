/*
 * Lets the user choose a login password, then sends it to SetupLoginPSWPresenter together with the
 * ID, trade password, mobile number and temporary code from the launching Intent. Two live
 * validators each switch their own tick view, and the confirm button is enabled only while both
 * pass. Any edit resets the alert area to its default. When the presenter reports success through
 * bindCertWithMobileSucceed, ConfirmActivity opens and this screen closes.
 */
package com.miratia.client.userlogin.id.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.ThTickView;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputValidator;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.edittext.validator.LoginPswTypeRuleValidator;
import com.miratia.client.thcommonui.api.edittext.validator.LoginPswValidator;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.id.contract.SetupLoginPSWContract;
import com.miratia.client.userlogin.id.presenter.SetupLoginPSWPresenter;

/**
 * @描述 设置登录密码
 */

public class SetupLoginPSWActivity extends ThBaseSupportActivity implements SetupLoginPSWContract.View {

    //临时码
    private String mRandomCode;
    private String mCertNo;
    private String mMobileNo;
    private String mTransPwd;
    /**
     * These extra keys must match the ones read in initExtraData.
     */
    public static Intent newIntent(String certNo, String transPwd, String mobile, String randomCode) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), SetupLoginPSWActivity.class);
        intent.putExtra("certNo", certNo);
        intent.putExtra("transPwd", transPwd);
        intent.putExtra("mobileNo", mobile);
        intent.putExtra("randomCode", randomCode);
        return intent;
    }

    @BindView(R2.id.error_alert)
    MiratiaTextView mErrorAlertTv;
    @BindView(R2.id.input_alert_layout)
    View mAlertLayout;
    @BindView(R2.id.editTextPsw)
    ThEditTextWidget mPSWEt;
    @BindView(R2.id.layoutAgreement)
    LinearLayout mContractLayout;
    @BindView(R2.id.btnConfirm)
    THLoadingButton mConfirmBtn;
    @BindView(R2.id.tickView1)
    ThTickView mTickView1;
    @BindView(R2.id.tickView2)
    ThTickView mTickView2;
    @BindView(R2.id.textViewAgreeMent)
    MiratiaTextView mContractTv;
    @BindView(R2.id.tvInputCodeTip1)
    MiratiaTextView mTitleTv1;
    @BindView(R2.id.tvInputCodeTip2)
    MiratiaTextView mTitleTv2;

    private SetupLoginPSWPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.userlogin.app.R.layout.activity_account_setpsw);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.white));
        ButterKnife.bind(this);
        // The extras are read before the views are set up, and binding must come before initViews,
        // which uses the bound views.
        initExtraData();
        initViews();
        initViewData();
    }   

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        // With no Intent, all four fields stay null and are passed on as null when the user
        // confirms.
        if (intent != null) {
            mCertNo = intent.getStringExtra("certNo");
            mTransPwd = intent.getStringExtra("transPwd");
            mMobileNo = intent.getStringExtra("mobileNo");
            mRandomCode = intent.getStringExtra("randomCode");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitleTv1.getPaint().setFakeBoldText(true);
        mTitleTv2.getPaint().setFakeBoldText(true);
        mConfirmBtn.setText(com.miratia.client.userlogin.app.R.string.ok);
        // Stays disabled until both validator listeners report a pass.
        mConfirmBtn.setEnabled(false);
        mConfirmBtn.setRound();
        initEditTxt();
        showContractView();
    }

    private void initEditTxt() {
        mPSWEt.getEditText().setHint(com.miratia.client.userlogin.app.R.string.miratia_login_pwd_check);
        mPSWEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPSWEt.setAcceptWords("_0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*()——+|{}-",
                InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The password is capped at 16 characters.
        mPSWEt.setMaxLength(16);
        mPSWEt.showEyeBtn();
        mPSWEt.toggleHideInput();
        mPSWEt.setValidateMode(12);
        mPSWEt.requestFocusAndShowInput();
        // Any edit hides an earlier error and brings back the input hint layout.
        mPSWEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showDefaultAlertText();
            }
        });
        final LoginPswValidator pswLengthValidator = new LoginPswValidator();
        final LoginPswTypeRuleValidator loginPswTypeRuleValidator = new LoginPswTypeRuleValidator();
        // Each listener updates its own tick. On a pass it checks the other validator directly
        // with isValid, so a pass here while the other rule fails still leaves the button off.
        pswLengthValidator.setListener(new InputValidator.ValidateListener() {
            @Override
            public void onValidatePass() {
                updateTickViewState(mTickView1, true);
                mConfirmBtn.setEnabled(loginPswTypeRuleValidator.isValid(mPSWEt.getText()));
            }

            @Override
            public void onValidateFail(String errorMessage) {
                updateTickViewState(mTickView1, false);
                mConfirmBtn.setEnabled(false);
            }
        });
        mPSWEt.addAutoValidator(pswLengthValidator);
        loginPswTypeRuleValidator.setListener(new InputValidator.ValidateListener() {
            @Override
            public void onValidatePass() {
                updateTickViewState(mTickView2, true);
                mConfirmBtn.setEnabled(pswLengthValidator.isValid(mPSWEt.getText()));
            }

            @Override
            public void onValidateFail(String errorMessage) {
                updateTickViewState(mTickView2, false);
                mConfirmBtn.setEnabled(false);
            }
        });
        // Both validators are registered as live validators, so both run as the text changes.
        mPSWEt.addAutoValidator(loginPswTypeRuleValidator);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new SetupLoginPSWPresenter(this);
        addLifecycleObserver(mPresenter);
    }

    @Override
    public void showLoading() {
        // The field is locked until hideLoading runs.
        mConfirmBtn.setLoading(true);
        enableViewByLoadingState(true);
    }

    @Override
    public void hideLoading() {
        mConfirmBtn.setLoading(false);
        enableViewByLoadingState(false);
    }

    @Override
    public void showDefaultAlertText() {
        // INVISIBLE rather than GONE keeps the space reserved, so the layout does not move when
        // the alert and the hint swap.
        mErrorAlertTv.setVisibility(View.INVISIBLE);
        mAlertLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorAlertText(String errorMsg) {
        mErrorAlertTv.setText(errorMsg);
        mErrorAlertTv.setVisibility(View.VISIBLE);
        mAlertLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showContractView() {
        String contractStr = getString(com.miratia.client.userlogin.app.R.string.ailicai_contract);
        // Passes 1 and length - 1 as the underline bounds, so a 10-character string gives
        // setUnderline(1, 9) and the first character is not underlined.
        SpannableString spanContract = new SpanBuilder(contractStr).setUnderline(1, contractStr.length()-1).build();
        mContractTv.setText(spanContract);
        mContractLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateTickViewState(ThTickView tickView, boolean isSelected) {
        // A fail hides the tick at once. A pass starts its animation only when the tick was not
        // visible, so repeated passes while typing do not restart it.
        if (!isSelected) {
            tickView.setVisibility(View.INVISIBLE);
        } else {
            if (tickView.getVisibility() != View.VISIBLE) {
                tickView.setVisibility(View.VISIBLE);
                tickView.start();
            }
        }
    }

    @Override
    public void bindCertWithMobileSucceed(String certNo, String mobileNo) {
        // Opens ConfirmActivity with the cert and mobile numbers, then closes this screen.
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), ConfirmActivity.newIntent(certNo, mobileNo));
        finish();
    }

    private void enableViewByLoadingState(boolean isLoading) {
        // Only the password field is locked, and the button's state is handled by setLoading.
        mPSWEt.setEnabled(!isLoading);
    }

    @OnClick(R2.id.imgBack)
    public void onBack() {
        onBackPressedSupport();
    }

    @OnClick(R2.id.btnConfirm)
    public void onConfirm() {
        // Does no checks of its own and sends the stored Intent values plus the typed password. It
        // relies on the button being enabled only after both validators pass.
        mPresenter.bindCertWithMobile(mCertNo, mTransPwd, mMobileNo, mPSWEt.getText(), mRandomCode);
    }

    @OnClick(R2.id.textViewAgreeMent)
    public void onContract() {
        // Opens the registration agreement page titled with the user agreement string, then logs
        // the click.
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.REGISTER_AGREEMENT_URL, getString(com.miratia.client.userlogin.app.R.string.user_agreement));
        UserEventAnalysis.onCommenEvent(SetupLoginPSWActivity.this, "click", "clk_reg_prot");
    }
}
