/*
 * Collects and checks a phone number for binding, then hands it to BindPhonePresenter to look up
 * the account's status. The phone field is validated as the user types and again on submit. That
 * toggles the next button and switches the alert line between a default hint and an animated
 * error. The presenter is built with this activity as its view and drives the screen back through
 * the contract methods. Through them it can show loading, alerts or a dialog, send an SMS code
 * through GraphicCaptchaCodeManager, or open the next activity. The certificate number and
 * transaction password arrive as extras and are forwarded to whichever activity follows.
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
import com.miratia.client.userlogin.app.R;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.event.Event;
import com.miratia.client.thbusinessbus.api.inter.OnEventReceiveListener;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.id.contract.BindPhoneContract;
import com.miratia.client.userlogin.id.presenter.BindPhonePresenter;
import com.miratia.client.userlogin.userCenter.GraphicCaptchaCodeManager;

public class BindPhoneActivity extends ThBaseSupportActivity implements BindPhoneContract.View {

    @BindView(R.id.title_tv)
    MiratiaTextView mTitleTv;

    @BindView(R.id.alert_tv)
    MiratiaTextView mAlertTv;

    @BindView(R.id.phone_et)
    ThEditTextWidget mPhoneEt;

    @BindView(R.id.next_btn)
    THLoadingButton mNextBtn;

    @BindColor(R.color.text_secondary_light)
    int mDefaultAlertTextColor;

    @BindColor(R.color.primary)
    int mErrorAlertTextColor;

    /**
     * Read from the launching intent and used here only to forward to VerifyLoginPSWActivity or
     * VerifySMSActivity.
     */
    private String mCertNo;
    private String mTransPwd;

    /**
     * Passed unchanged to queryMobileAccountStatus on each tap of the next button.
     */
    private boolean mAppUserFlag;

    private boolean mAliLoginFlag;

    private BindPhonePresenter mPresenter;

    /**
     * Sends the SMS code and reports back through mSendSmsCodeListener; it is normally created in
     * initViewData.
     */
    private GraphicCaptchaCodeManager mGraphicCaptchaCodeManager;

    /**
     * Builds the launch intent on the application context. The extra keys here must match the ones
     * read in initExtraData, or the fields stay null or take their defaults.
     */
    public static Intent newIntent(String certNo, String transPwd, boolean appUserFlag, boolean aliLoginFlag) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                BindPhoneActivity.class);
        intent.putExtra("certNo", certNo);
        intent.putExtra("transPwd", transPwd);
        intent.putExtra("appUserFlag", appUserFlag);
        intent.putExtra("aliLoginFlag", aliLoginFlag);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Views must be bound before initViews and initViewData touch them; running either first
        // would hit null fields.
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            mCertNo = intent.getStringExtra("certNo");
            mTransPwd = intent.getStringExtra("transPwd");
            // If the intent exists but lacks the extra, appUserFlag defaults to true. If there is
            // no intent at all, the field keeps Java's default of false.
            mAppUserFlag = intent.getBooleanExtra("appUserFlag", true);
            mAliLoginFlag = intent.getBooleanExtra("aliLoginFlag", false);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitleTv.getPaint().setFakeBoldText(true);
        // Starts disabled; only a passing auto validation turns it on.
        mNextBtn.setEnabled(false);
        mNextBtn.setRound();
        initEditText();
    }

    private void initEditText() {
        mPhoneEt.getEditText().setHint(R.string.mobile_no);
        // Eleven is both the input cap and the length at which a failed auto validation is shown
        // as an error.
        mPhoneEt.setMaxLength(11);
        RegexpValidator phoneValidator = RegexpValidator.newPhoneValidator();
        // The same validator serves the as-you-type check and the on-submit check, so both report
        // the same error message.
        mPhoneEt.addAutoValidator(phoneValidator);
        mPhoneEt.addFinalValidator(phoneValidator);
        mPhoneEt.setSeparatorCondition(SeparatorCondition.PHONE_SEPARATOR_CONDITION);
        mPhoneEt.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidateFail() {
                mNextBtn.setEnabled(false);
                // Incomplete input is not flagged: if the text is empty or its length isn't 11,
                // the default hint stays. For example, seven typed digits keep the hint, while
                // eleven characters the validator rejects show its error. The button stays
                // disabled either way.
                if (StringUtils.isEmpty(mPhoneEt.getText()) || mPhoneEt.getText().length() != 11) {
                    showDefaultAlertText();
                } else {
                    showErrorAlertText(phoneValidator.getErrorMessage());
                }
            }

            @Override
            public void onValidatePass() {
                mNextBtn.setEnabled(true);
                showDefaultAlertText();
            }
        });
        mPhoneEt.addOnFinalValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidateFail() {
                // Unlike the auto check, the final check shows the error whatever the length.
                showErrorAlertText(phoneValidator.getErrorMessage());
                mNextBtn.setEnabled(false);
            }

            @Override
            public void onValidatePass() {
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new BindPhonePresenter(this);
        // Registered as a lifecycle observer so the presenter follows this activity's lifecycle.
        addLifecycleObserver(mPresenter);
        // Subscribes to bus events tied to this activity and closes the screen when an event with
        // id 1099 arrives.
        THBusinessBus.getInstance().event(new OnEventReceiveListener<Event>() {
            @Override
            public void onReceived(Event event) {
                if (1099 == event.getId()) {
                    finish();
                }
            }
        }, Event.class, this, null);
        // mSendSmsCodeListener is set by an instance field initialiser, so it already holds its
        // listener when this runs.
        mGraphicCaptchaCodeManager = new GraphicCaptchaCodeManager(getSupportFragmentManager(), mSendSmsCodeListener);
    }

    @Override
    public void showLoading() {
        mNextBtn.setLoading(true);
        // Locks the phone field while a request is in flight so the number can't change under it;
        // hideLoading unlocks it.
        enableViewByLoadingState(true);
    }

    @Override
    public void hideLoading() {
        mNextBtn.setLoading(false);
        enableViewByLoadingState(false);
    }

    @Override
    public void showDefaultAlertText() {
        mAlertTv.setText(getString(R.string.bind_phone_des));
        mAlertTv.setTextColor(mDefaultAlertTextColor);
    }

    @Override
    public void showErrorAlertText(String text) {
        // Skips the update when the same text is already shown, so repeated failures with one
        // message don't replay the error animation. A different message, or an empty alert,
        // updates the text and colour and runs the animation.
        String currentText = mAlertTv.getText().toString();
        if (StringUtils.isEmpty(currentText) || !currentText.equals(text)) {
            mAlertTv.setText(text);
            mAlertTv.setTextColor(mErrorAlertTextColor);
            AnimHelper.getInstance().startErrorAlerAnim(mAlertTv);
        }
    }

    @Override
    public void sendSMSCode(String mobileNo) {
        // Builds the manager here if initViewData has not created it yet.
        if (mGraphicCaptchaCodeManager == null) {
            mGraphicCaptchaCodeManager = new GraphicCaptchaCodeManager(getSupportFragmentManager(), mSendSmsCodeListener);
        }
        mGraphicCaptchaCodeManager.sendSmsCode(this, mobileNo, "5");
    }

    @Override
    public void showRegisteredAlertText() {
        showErrorAlertText(getString(R.string.mobile_no_registered_alert_text));
    }

    @Override
    public void verifyLoginPSW(String loginPSW) {
        // Opens the password check screen through the micro-application context. It forwards both
        // extras along with the login password supplied by the presenter.
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), VerifyLoginPSWActivity.newIntent(mCertNo, mTransPwd, loginPSW));
    }

    @Override
    public void integrationAccount(String mobileNo, String content) {
        // Asks the user whether to go on. Confirm closes the dialog and sends an SMS code to
        // mobileNo; cancel does nothing.
        ThAlertDialogHelper.build(this)
                .content(content)
                .autoDismissOnConfirm(true)
                .confirmBtnColor(ContextCompat.getColor(this, R.color.primary))
                .confirmText(getString(R.string.continue_change))
                .cancelBtnColor(ContextCompat.getColor(this, R.color.text_secondary))
                .cancelText(getString(R.string.later))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        sendSMSCode(mobileNo);
                    }

                    @Override
                    public void onClickCancel() {
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showAliLoginError() {
        showErrorAlertText(getString(R.string.already_ali_login));
    }

    /**
     * Callbacks from GraphicCaptchaCodeManager; only success and error act, and the graphic-code
     * callbacks are left empty.
     */
    private GraphicCaptchaCodeManager.SendSmsCodeListener mSendSmsCodeListener = new GraphicCaptchaCodeManager.SendSmsCodeListener() {
        @Override
        public void onClickResetGraphicCode() {
        }

        @Override
        public void onClickGraphicCancelButton() {
        }

        @Override
        public void onSendSmsCodeSuccess(String tradeid) {
            // Moves on to SMS verification with the number currently in the phone field, together
            // with both extras.
            getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), VerifySMSActivity.newIntent(mCertNo, mTransPwd, mPhoneEt.getText()));
        }

        @Override
        public void showGraphicVerificationCodeDialog() {
        }

        @Override
        public void onSendSmsCodeError(String failMessage) {
            // Shows the failure text through the same dedupe and animation as other errors.
            showErrorAlertText(failMessage);
        }
    };

    private void enableViewByLoadingState(boolean loading) {
        mPhoneEt.setEnabled(!loading);
    }

    @OnClick(R.id.back_iv)
    public void onBack() {
        onBackPressedSupport();
    }

    @OnClick(R.id.next_btn)
    public void onNext() {
        // Submits only when the final validation passes. On failure, the final validated listener
        // shows the error and disables the button.
        if (mPhoneEt.finalValidate(true, true)) {
            mPresenter.queryMobileAccountStatus(mPhoneEt.getText(), mAppUserFlag, mAliLoginFlag);
        }
    }
}
