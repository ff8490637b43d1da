/*
 * Login screen built from a phone and password form plus links to Alipay login, registration,
 * password reset, ID login and an optional way back to gesture or fingerprint unlock. onCreate
 * binds the views, registers for EventBus, reads the launch extras, sets up the widgets and
 * validators, prefills the saved phone in masked form and then creates the presenter. Live
 * validation of each field also checks the other field, so the login button is enabled only while
 * both pass, and tvAlert shows either the default prompt or the most relevant error. A login click
 * runs the final validators and hands the text to LoginPresenter, which calls back through the
 * LoginActivityView methods implemented here. The screen closes itself on login success and on
 * certain bus event ids, and on destroy it disposes the presenter and announces event 1042.
 */
package com.miratia.client.userlogin.login.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.securitylock.api.fingerprint.FingerPrintManager;
import com.miratia.client.securitylock.api.gesturelock.GestureLockManager;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.event.Event;
import com.miratia.client.thbusinessbus.api.inter.OnEventReceiveListener;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.edittext.validator.LoginPswValidator;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.LoginAndRegisterTxtManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.id.ui.IDLoginActivity;
import com.miratia.client.userlogin.login.contract.LoginContract;
import com.miratia.client.userlogin.login.interactor.LoginInteractor;
import com.miratia.client.userlogin.login.presenter.LoginPresenter;
import com.miratia.client.userlogin.register.ui.RegisterActivity;
import com.miratia.client.userlogin.userCenter.LoginPwdForgetActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class : LoginActivity
 */

public class LoginActivity extends BaseUserActivity implements LoginContract.LoginActivityView {

    @BindView(R2.id.editTextPhone)
    ThEditTextWidget editTextPhone;

    @BindView(R2.id.editTextPsw)
    ThEditTextWidget editTextPsw;

    @BindView(R2.id.btnLogin)
    THLoadingButton btnLogin;

    @BindView(R2.id.tvAlert)
    MiratiaTextView tvAlert;

    @BindView(R2.id.tvGift)
    MiratiaTextView tvGift;

    @BindView(R2.id.tvForgetPsw)
    MiratiaTextView tvForgetPsw;

    @BindView(R2.id.tvAliLogin)
    MiratiaTextView tvAliLogin;

    @BindView(R2.id.tvWelcome)
    MiratiaTextView tvWelcome;

    @BindView(R2.id.tvRegister)
    MiratiaTextView tvRegister;

    /**
     * Text color for the default prompt in tvAlert. redAlert below is the color used for errors.
     */
    @BindColor(R2.color.text_secondary_light)
    int blackLight;

    @BindColor(R2.color.primary)
    int redAlert;

    @BindView(R2.id.tvBackGesture)
    MiratiaTextView tvBackGesture;

    private LoginPresenter mPresenter;
    /**
     * Saved mobile number, kept only while the phone field still shows its masked prefill. It is
     * set to null on the first edit.
     */
    private String localPhoneNum;
    /**
     * True only when the launch bundle holds exactly 1 under "key_extra_login_fram". It decides
     * whether tvBackGesture is offered.
     */
    private boolean isFromGestureOrFinger;
    @BindView(R2.id.id_login_pre_tv)
    MiratiaTextView mIDLoginPreTv;
    @BindView(R2.id.id_login_tv)
    MiratiaTextView mIDLoginTv;

    /**
     * Stores the bundle under "data", which is the key initExtraData reads back.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoginActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Binding must happen before the init calls, because they all touch the bound views and
        // colors.
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        // Must run before initViewData, because setGestureTvTxt reads the isFromGestureOrFinger
        // flag it sets.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        // The presenter is only created in initViewData, so it is null-checked here.
        if (mPresenter != null) {
            mPresenter.dispose();
        }
        // Event 1042 is posted on both buses before this screen unregisters from EventBus.
        EventBusUtils.post(1042);
        THBusinessBus.getInstance().post(1042);
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getBundleExtra("data");
        if (bundle != null) {
            // A missing key yields -1 and leaves the flag false. Only the value 1 sets it.
            isFromGestureOrFinger = 1 == bundle.getInt("key_extra_login_fram", -1);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvWelcome.getPaint().setFakeBoldText(true);
        btnLogin.setText(R.string.login);
        // The button starts disabled and is enabled only by the validation listeners below, once
        // both fields pass.
        btnLogin.setEnabled(false);
        btnLogin.setRound();
        initEditTxt();
        initIDLogin();

    }

    private void initEditTxt() {
        editTextPhone.getEditText().setHint(R.string.phone_no);
        // Eleven characters at most, which matches the length check in the phone listener's fail
        // branch.
        editTextPhone.setMaxLength(11);
        final RegexpValidator phoneFinalValidator = RegexpValidator.newPhoneValidator();
        editTextPhone.addAutoValidator(phoneFinalValidator);
        editTextPhone.addFinalValidator(phoneFinalValidator);
        editTextPhone.setSeparatorCondition(SeparatorCondition.PHONE_SEPARATOR_CONDITION);

        editTextPsw.getEditText().setHint(R.string.miratia_login_pwd_hint);
        editTextPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        editTextPsw.setMaxLength(16);
        editTextPsw.showEyeBtn();
        final LoginPswValidator loginPswValidator = new LoginPswValidator();
        editTextPsw.addFinalValidator(loginPswValidator);
        editTextPsw.addAutoValidator(loginPswValidator);

        // Each field's auto-validation pass also checks the other field quietly, using
        // finalValidate(false, false) rather than the (true, true) the login click uses. The
        // button turns on only when both are valid.
        editTextPhone.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidatePass() {
                if (editTextPsw.finalValidate(false, false)) {
                    btnLogin.setEnabled(true);
                    setAlertDefaltTxt();
                } else {
                    btnLogin.setEnabled(false);
                    // The password error appears only if something was typed there, so an empty
                    // password field stays quiet while the phone is being entered.
                    if (!StringUtils.isEmpty(editTextPsw.getText())) {
                        setAlertErrorTxt(loginPswValidator.getErrorMessage());
                    }
                }
            }

            @Override
            public void onValidateFail() {
                // Error priority: first an entered but invalid password, then the phone error once
                // the input reaches 11 characters, and otherwise the default prompt. For example,
                // typing "138" with an empty password leaves the default prompt, while an invalid
                // 11-digit number shows the phone error.
                btnLogin.setEnabled(false);
                if (!StringUtils.isEmpty(editTextPsw.getText()) && !editTextPsw.finalValidate(false, false)) {
                    setAlertErrorTxt(loginPswValidator.getErrorMessage());
                } else if (!StringUtils.isEmpty(editTextPhone.getText()) && editTextPhone.getText().length() == 11) {
                    setAlertErrorTxt(phoneFinalValidator.getErrorMessage());
                } else
                    setAlertDefaltTxt();
            }
        });

        editTextPhone.addOnFinalValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidatePass() {
            }

            @Override
            public void onValidateFail() {
                // The pass branch above does nothing; a failed final check forces the phone error
                // and disables the button.
                setAlertErrorTxt(phoneFinalValidator.getErrorMessage());
                btnLogin.setEnabled(false);
            }
        });

        editTextPsw.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidatePass() {
                // Mirror of the phone listener: a valid password enables login only if the phone
                // also passes.
                if (editTextPhone.finalValidate(false, false)) {
                    btnLogin.setEnabled(true);
                    setAlertDefaltTxt();
                } else {
                    btnLogin.setEnabled(false);
                    if (!StringUtils.isEmpty(editTextPhone.getText())) {
                        setAlertErrorTxt(phoneFinalValidator.getErrorMessage());
                    }
                }
            }

            @Override
            public void onValidateFail() {
                // Same ordering from the password side. The phone error wins if the phone is
                // filled and invalid, and the password error shows only once 6 or more characters
                // are typed.
                btnLogin.setEnabled(false);
                if (!StringUtils.isEmpty(editTextPhone.getText()) && !editTextPhone.finalValidate(false, false)) {
                    setAlertErrorTxt(phoneFinalValidator.getErrorMessage());
                } else if (!StringUtils.isEmpty(editTextPsw.getText()) && editTextPsw.getText().length() >= 6) {
                    setAlertErrorTxt(loginPswValidator.getErrorMessage());
                } else
                    setAlertDefaltTxt();

            }
        });

        editTextPsw.addOnFinalValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidatePass() {
            }

            @Override
            public void onValidateFail() {
                // A failed final password check shows its error and disables the button.
                setAlertErrorTxt(loginPswValidator.getErrorMessage());
                btnLogin.setEnabled(false);
            }
        });


    }

    /**
     * Picks the ID login layout from measured text widths against the screen width minus 40dp. For
     * example, with a 1080px screen and 40dp = 120px the limit is 960. Widths of 500 and 300 sum
     * to 800, which fits, so the prefix view is hidden and a single span is used where only the
     * account_activation part is clickable. A prefix wider than 960 takes the same path. Widths of
     * 500 and 600 sum to 1100, so both views are kept and the second is underlined and clickable
     * as a whole. A sum exactly equal to 960 matches neither branch.
     */
    private void initIDLogin() {
        int prePx = (int) mIDLoginPreTv.getPaint().measureText(getString(R.string.id_login_text));
        int postPx = (int) mIDLoginTv.getPaint().measureText(getString(R.string.account_activation));
        int offset = ViewCalculateUtils.getInstance().dip2px(this, 40.0F);
        int screenWidth = ScreenUtil.getInstance().getScreenWidth(this);
        if (prePx > screenWidth - offset || prePx + postPx < screenWidth - offset) {
            mIDLoginPreTv.setVisibility(View.GONE);
            SpanBuilder spanBuilder = new SpanBuilder(getString(R.string.id_login_text) + getString(R.string.account_activation)).setClickable(new SpanBuilder.THClickableSpan(mIDLoginTv, ContextCompat.getColor(this, R.color.text_primary)) {
                @Override
                public void onClick(View widget) {
                    UserEventAnalysis.onCommenEvent(LoginActivity.this, "click", "clk_reg_numberID");
                    getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(),
                            IDLoginActivity.newIntent());
                }
            }, getString(R.string.account_activation));
            mIDLoginTv.setText(spanBuilder.build());
        } else if (prePx + postPx > screenWidth - offset) {
            mIDLoginTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            mIDLoginTv.getPaint().setAntiAlias(true);//抗锯齿
            mIDLoginTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(LoginActivity.this, "click", "clk_reg_numberID");
                    getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(),
                            IDLoginActivity.newIntent());
                }
            });
        }
    }

    /**
     * The argument means loading is in progress, so each control is set to its inverse. btnLogin
     * is left out because setLoading handles it.
     */
    private void enableViewByLoadingState(boolean isEnabled) {
        editTextPhone.setEnabled(!isEnabled);
        editTextPsw.setEnabled(!isEnabled);
        tvForgetPsw.setEnabled(!isEnabled);
        tvAliLogin.setEnabled(!isEnabled);
        tvRegister.setEnabled(!isEnabled);
        tvBackGesture.setEnabled(!isEnabled);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        setAlertDefaltTxt();
        localPhoneNum = UserManager.getInstance().getUserInfo().getMobileNo();
        if (!StringUtils.isEmpty(localPhoneNum)) {
            // The field shows the masked form, and startPhoneLogin maps a masked number back to
            // the stored one.
            editTextPhone.setText(StringUtils.getInsensitivityPhone(localPhoneNum));
            editTextPsw.requestFocus();
            // The first edit of the prefilled number clears the whole field and forgets the saved
            // number. The setText("") call fires afterTextChanged again, but localPhoneNum is
            // already null, so it does not repeat.
            editTextPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!StringUtils.isEmpty(localPhoneNum)) {
                        localPhoneNum = null;
                        editTextPhone.setText("");
                    }
                }
            });
        }
        setGestureTvTxt();
        String bubbleMsg = LoginAndRegisterTxtManager.getInstance().getBubbleMsg();
        // The gift bubble is shown only when the text manager returns a non-empty message.
        if (!StringUtils.isEmpty(bubbleMsg)) {
            tvGift.setText(bubbleMsg);
            tvGift.setVisibility(View.VISIBLE);
        }
        // The presenter is created here, so the click handlers depend on initViewData having run
        // first.
        LoginInteractor interactor = new LoginInteractor(this);
        mPresenter = new LoginPresenter(this, interactor);
        THBusinessBus.getInstance().event(new OnEventReceiveListener<Event>() {
            @Override
            public void onReceived(Event event) {
                // Only event 1099 on THBusinessBus closes the screen. All other ids are ignored.
                if (1099 == event.getId()) {
                    finish();
                }
            }
        }, Event.class, this, null);
    }

    /**
     * Also logs the page-open event, whether or not the user came from unlock. The label shows
     * gesture, fingerprint or both, depending on which locks are open. If neither is open, the
     * view is left as the layout set it.
     */
    private void setGestureTvTxt() {
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_login");
        if (isFromGestureOrFinger) {//手势解锁和指纹解锁处点进来的
            boolean isOpenGesture = GestureLockManager.getInstance().isOpen();
            boolean isOpenFinger = FingerPrintManager.getInstance().isOpen();
            if (isOpenGesture && isOpenFinger) {
                tvBackGesture.setText(R.string.gesture_or_finger);
                tvBackGesture.setVisibility(View.VISIBLE);
            } else if (isOpenGesture) {
                tvBackGesture.setText(R.string.gesture_login);
                tvBackGesture.setVisibility(View.VISIBLE);
            } else if (isOpenFinger) {
                tvBackGesture.setText(R.string.finger_login);
                tvBackGesture.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setAlertDefaltTxt() {
        tvAlert.setText(LoginAndRegisterTxtManager.getInstance().getLoginTxt());
        tvAlert.setTextColor(blackLight);
    }

    private void setAlertErrorTxt(String errorMsg) {
        // The text and animation change only when the message differs from what is already shown,
        // so repeated identical failures do not replay the error animation.
        String curErrorMsg = tvAlert.getText().toString();
        if (StringUtils.isEmpty(curErrorMsg) || !curErrorMsg.equals(errorMsg)) {
            tvAlert.setText(errorMsg);
            tvAlert.setTextColor(redAlert);
            startAlertAnim();
        }
    }

    @OnClick(R2.id.imgBack)
    public void onClickBack() {
        onBackPressedSupport();
    }

    @OnClick(R2.id.tvForgetPsw)
    public void onClickForgetPsw() {
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(),
                LoginPwdForgetActivity.newIntent());
        UserEventAnalysis.onCommenEvent(this, "click", "clk_login_forgetpwd");
    }

    @OnClick(R2.id.btnLogin)
    public void onClickLogin() {
        // The && stops after a failed phone check, so the password is not validated in that case.
        // The click is logged whether or not the login starts.
        if (editTextPhone.finalValidate(true, true) && editTextPsw.finalValidate(true, true)) {
            setAlertDefaltTxt();
            mPresenter.startPhoneLogin(editTextPhone.getText(), editTextPsw.getText());
        }
        UserEventAnalysis.onCommenEvent(this, "click", "clk_login_login");
    }

    @OnClick(R2.id.tvAliLogin)
    public void onClickAliLogin() {
        mPresenter.startAliLogin();
        UserEventAnalysis.onCommenEvent(this, "click", "clk_login_alipay");
    }

    @OnClick(R2.id.tvRegister)
    public void onClickRegister() {
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(),
                RegisterActivity.newIntent());
        UserEventAnalysis.onCommenEvent(this, "click", "clk_login_reg");
    }

    @OnClick(R2.id.tvBackGesture)
    public void onClickBackGestureOrFinger() {
        // Closing returns to whichever screen launched this one.
        finish();
    }

    private void startAlertAnim() {
        AnimHelper.getInstance().startErrorAlerAnim(tvAlert);
    }

    @Override
    public void showLoading() {
        // The button spinner and the disabled controls are toggled together, and dismissLoading
        // reverses both.
        btnLogin.setLoading(true);
        enableViewByLoadingState(true);
    }

    @Override
    public void dismissLoading() {
        btnLogin.setLoading(false);
        enableViewByLoadingState(false);
    }

    @Override
    public void loginSuccess() {
        // Closing the screen is the whole success action here; the presenter has already stored
        // the user.
        finish();
    }

    @Override
    public void showErrorAlert(String alertMsg) {
        setAlertErrorTxt(alertMsg);
    }

    @Override
    public void showErrorDialog(RetAlert retAlert) {
        showLoginErrorDialog(retAlert);
    }


    @Override
    public void aliAuthFaild() {
        ToastUtil.showMsg(getString(R.string.alipay_author_fail));
    }

    @Override
    public void aliLoginNewUser() {
        // Simply restarts the Alipay login flow.
        mPresenter.startAliLogin();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showMsg(message);
    }

    private void showLoginErrorDialog(RetAlert data) {
        // A null alert shows nothing at all. Otherwise it is a single-button dialog with the alert
        // content that closes on confirm.
        if (data != null) {
            ThAlertDialogHelper
                    .build(this)
                    .content(data.content)
                    .showCancel(false)
                    .autoDismissOnConfirm(true)
                    .confirmBtnColor(ContextCompat.getColor(this, R.color.primary_gold))
                    .confirmText(getString(R.string.has_know))
                    .create()
                    .show();
        }
    }

    /**
     * Delivered on the main thread; ids 1064 and 1099 close the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        if (1064 == event.id || 1099 == event.id) {
            finish();
        }
    }
}
