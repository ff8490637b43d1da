/*
 * Final step of a phone change flow: the user enters a new login password, and confirm sends it to
 * the presenter's changeRegisterInfoMobile together with the token from AccountRetResp, the mobile
 * number and the SMS token taken from the Intent. Two validators check every edit, each with its
 * own tick view, and the confirm button is enabled only while both accept the current text.
 * Results come back through the ChangeAccountView methods implemented here: loading state, error
 * text, a success toast followed by finish, or logout. An agreement link opening an H5 page is
 * shown only for user type "1" when mainUserFlag is "2".
 */
package com.miratia.client.userlogin.accountIntegration;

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
import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.ThTickView;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputValidator;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.edittext.validator.LoginPswTypeRuleValidator;
import com.miratia.client.thcommonui.api.edittext.validator.LoginPswValidator;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.userRpcService.LogoutUtils;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.accountIntegration.interactor.AccountInteractor;
import com.miratia.client.userlogin.accountIntegration.presenter.AccountIntegratePresenter;
import com.miratia.client.userlogin.app.BaseUserActivity;

public class AccountSetPswActivity extends BaseUserActivity implements AccountContract.ChangeAccountView {
    /**
     * The three keys must match those read in initExtraData; AccountRetResp travels as a
     * Serializable extra and is cast back there.
     */
    public static Intent newIntent(String mobileNo, AccountRetResp accountRetResp, String smsToken) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                AccountSetPswActivity.class);
        intent.putExtra("extra_key_mobile_no", mobileNo);
        intent.putExtra("extra_key_account_ret", accountRetResp);
        intent.putExtra("extra_key_sms_token", smsToken);
        return intent;
    }

    @BindView(R2.id.editTextPsw)
    ThEditTextWidget editTextPsw;
    @BindView(R2.id.error_alert)
    MiratiaTextView errorAlert;
    @BindView(R2.id.input_alert_layout)
    View inputAlert;
    @BindView(R2.id.btnConfirm)
    THLoadingButton btnConfirm;

    @BindView(R2.id.tvInputCodeTip1)
    MiratiaTextView tvInputCodeTip1;
    @BindView(R2.id.tvInputCodeTip2)
    MiratiaTextView tvInputCodeTip2;

    @BindView(R2.id.tickView1)
    ThTickView tickView1;
    @BindView(R2.id.tickView2)
    ThTickView tickView2;

    @BindView(R2.id.layoutAgreement)
    LinearLayout mContractLayout;
    @BindView(R2.id.textViewAgreeMent)
    MiratiaTextView mContractTv;

    /**
     * One validator checks length and the other character types; each one's listener asks the
     * other, so the button reflects both.
     */
    private LoginPswValidator pswLengthValidator;
    private LoginPswTypeRuleValidator loginPswTypeRuleValidator;

    private AccountIntegratePresenter mPresenter;

    private String mobileNo;
    private AccountRetResp accountRetResp;
    private String smsToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.userlogin.app.R.layout.activity_account_setpsw);
        StatusBarCompat.setStatusBarColor(this,
                ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.white));
        ButterKnife.bind(this);
        // Created after ButterKnife.bind so the views exist; this activity is the presenter's
        // view.
        mPresenter = new AccountIntegratePresenter(new AccountInteractor(this), this);

        // Extras must be read before initViews, which reads accountRetResp.mainUserFlag.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        mPresenter.dispose();
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        // Without an intent the fields stay null, yet initViews and onClickConfirm read
        // accountRetResp fields, so this screen should be started through newIntent.
        if (intent == null) {
            return;
        }

        mobileNo = intent.getStringExtra("extra_key_mobile_no");
        accountRetResp = (AccountRetResp) intent.getSerializableExtra("extra_key_account_ret");
        smsToken = intent.getStringExtra("extra_key_sms_token");
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvInputCodeTip1.getPaint().setFakeBoldText(true);
        tvInputCodeTip2.getPaint().setFakeBoldText(true);

        initEditTxt();
        btnConfirm.setText(com.miratia.client.userlogin.app.R.string.ok);
        // Stays disabled until both validators pass.
        btnConfirm.setEnabled(false);
        btnConfirm.setRound();

        // getUserInfo is assumed non-null here; the agreement shows only when user type is "1" and
        // mainUserFlag is "2".
        String userType = UserManager.getInstance().getUserInfo().getUserType();
        if ("1".equals(userType)) {
            if ("2".equals(accountRetResp.mainUserFlag)) {
                showContractView();
            }
        }
    }

    private void initEditTxt() {
        editTextPsw.getEditText().setHint(com.miratia.client.userlogin.app.R.string.miratia_login_pwd_check);
        editTextPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Restricts input to the characters in this string: ASCII letters, digits, underscore,
        // punctuation, and several full-width punctuation marks.
        editTextPsw.setAcceptWords("_0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*()——+|{}-",
                InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editTextPsw.setMaxLength(16);
        editTextPsw.showEyeBtn();
        editTextPsw.toggleHideInput();
        editTextPsw.setValidateMode(12);
        editTextPsw.requestFocusAndShowInput();
        editTextPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the error text and shows the input hint again, so a server error
                // clears on the next keystroke.
                showInputAlert();
            }
        });
        pswLengthValidator = new LoginPswValidator();
        // Example: text that passes length but fails the type rule shows tick1 and keeps the
        // button disabled; when a later edit passes the type rule, that listener rechecks length
        // and enables the button.
        pswLengthValidator.setListener(new InputValidator.ValidateListener() {
            @Override
            public void onValidatePass() {
                showTick1(true);
                if (loginPswTypeRuleValidator.isValid(editTextPsw.getText())) {
                    btnConfirm.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                }
            }

            @Override
            public void onValidateFail(String reason) {
                showTick1(false);
                btnConfirm.setEnabled(false);
            }
        });
        editTextPsw.addAutoValidator(pswLengthValidator);

        loginPswTypeRuleValidator = new LoginPswTypeRuleValidator();
        loginPswTypeRuleValidator.setListener(new InputValidator.ValidateListener() {
            @Override
            public void onValidatePass() {
                showTick2(true);
                if (pswLengthValidator.isValid(editTextPsw.getText())) {
                    btnConfirm.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                }
            }

            @Override
            public void onValidateFail(String reason) {
                showTick2(false);
                btnConfirm.setEnabled(false);
            }
        });
        editTextPsw.addAutoValidator(loginPswTypeRuleValidator);
    }

    private void showTick1(boolean showTick) {
        if (showTick) {
            // The animation starts only when the tick becomes visible, so repeated passes do not
            // restart it; failing uses INVISIBLE so the layout keeps its space.
            if (tickView1.getVisibility() != View.VISIBLE) {
                tickView1.setVisibility(View.VISIBLE);
                tickView1.start();
            }
        } else {
            tickView1.setVisibility(View.INVISIBLE);
        }
    }

    private void showTick2(boolean showTick) {
        if (showTick) {
            if (tickView2.getVisibility() != View.VISIBLE) {
                tickView2.setVisibility(View.VISIBLE);
                tickView2.start();
            }
        } else {
            tickView2.setVisibility(View.INVISIBLE);
        }
    }

    private void enableViewByLoadingState(boolean isLoading) {
        // While loading, the field is disabled so the password cannot change during the request.
        editTextPsw.setEnabled(!isLoading);
    }

    private void showContractView() {
        String str = getString(com.miratia.client.userlogin.app.R.string.ailicai_contract);

        // Underlines from offset 1 up to str.length() - 1, so the first character stays plain.
        SpannableString contractText = new SpanBuilder(str)
                .setUnderline(1, str.length() - 1)
                .build();
        mContractTv.setText(contractText);
        mContractLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.imgBack)
    public void onClickBack() {
        onBackPressedSupport();
    }

    @OnClick(R2.id.btnConfirm)
    public void onClickConfirm() {
        String newPsw = editTextPsw.getText();
        // Passes the token, mobile number, SMS token and typed password; the outcome comes back
        // through the view methods below.
        mPresenter.changeRegisterInfoMobile(accountRetResp.token, mobileNo, smsToken, newPsw);
    }

    @OnClick(R2.id.textViewAgreeMent)
    public void onContract() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),
                SLBUrl.REGISTER_AGREEMENT_URL, getString(com.miratia.client.userlogin.app.R.string.user_agreement));
        // Records a click analytics event after opening the agreement page.
        UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_prot");
    }

    @Override
    public void showLoading() {
        btnConfirm.setLoading(true);
        enableViewByLoadingState(true);
    }

    @Override
    public void dismissLoading() {
        btnConfirm.setLoading(false);
        enableViewByLoadingState(false);
    }

    /**
     * The error text and the input hint share one spot: showing one hides the other, and INVISIBLE
     * keeps the layout height steady.
     */
    @Override
    public void showErrorAlert(String message) {
        errorAlert.setText(message);
        errorAlert.setVisibility(View.VISIBLE);
        inputAlert.setVisibility(View.INVISIBLE);
    }

    private void showInputAlert() {
        errorAlert.setVisibility(View.INVISIBLE);
        inputAlert.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same logout-to-login call as the logout screen.
     */
    @Override
    public void skipToLogout() {
        LogoutUtils.logoutToLoginNoToast();
    }

    @Override
    public void onBindPhoneSuccess() {
        ToastUtil.showMsg(com.miratia.client.userlogin.app.R.string.phone_bind_success);
        finish();
    }

    @Override
    public void onChangePhoneSuccess() {
        ToastUtil.showMsg(com.miratia.client.userlogin.app.R.string.phone_change_success);
        finish();
    }

    /**
     * Empty body, so this screen does not react to that result.
     */
    @Override
    public void onBindAlipaySuccess() {

    }
}
