/*
 * Runs a login screen that takes an 18-character ID number and a trade password. It keeps the
 * login button and a single alert line in step with how both fields validate, then hands the
 * values to IDLoginPresenter. onCreate inflates the layout, binds the views, and then runs
 * initViews and initViewData, so the view fields exist before the edit texts are set up and before
 * the presenter is created. Each field's live validator fires a listener that also checks the
 * other field, so the button is enabled only when both pass. The presenter answers through the
 * IDLoginContract.View methods for loading state, alert text, dialogs and the move to
 * BindPhoneActivity.
 */
package com.miratia.client.userlogin.id.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.event.Event;
import com.miratia.client.thbusinessbus.api.inter.OnEventReceiveListener;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.id.TradePswValidator;
import com.miratia.client.userlogin.id.contract.IDLoginContract;
import com.miratia.client.userlogin.id.presenter.IDLoginPresenter;

public class IDLoginActivity extends ThBaseSupportActivity implements IDLoginContract.View {

    /**
     * Builds a bare Intent with no extras from the application-wide context, so it can be made
     * without an activity instance.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), IDLoginActivity.class);
    }

    @BindView(R.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R.id.alert_tv)
    MiratiaTextView mAlertTv;
    @BindView(R.id.id_et)
    ThEditTextWidget mIDEt;
    @BindView(R.id.trade_pwd_et)
    ThEditTextWidget mTradePWDEt;
    @BindView(R.id.login_btn)
    THLoadingButton mLoginBtn;
    /**
     * Restored by showDefaultAlertText, while mErrorAlertTextColor is the one that
     * showErrorAlertText applies.
     */
    @BindColor(R.color.text_secondary_light)
    int mDefaultAlertTextColor;
    @BindColor(R.color.primary)
    int mErrorAlertTextColor;
    /**
     * Created in initViewData and registered there as a lifecycle observer of this activity.
     */
    private IDLoginPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_login);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // The layout must be set before binding, and binding must come before initViews, which
        // uses the bound views straight away.
        ButterKnife.bind(this);
        UserEventAnalysis.onCommenEvent(IDLoginActivity.this, "openpage", "page_login_numberID");
        initViews();
        initViewData();
    }


    @Override
    protected void initViews() {
        super.initViews();
        mTitleTv.getPaint().setFakeBoldText(true);
        // Starts disabled, and only the validation listeners set up in initEditText turn it on
        // once both fields pass.
        mLoginBtn.setEnabled(false);
        mLoginBtn.setRound();
        initEditText();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new IDLoginPresenter(this);
        addLifecycleObserver(mPresenter);
        // Closes this screen when a bus Event with id 1099 arrives, and ignores every other id.
        THBusinessBus.getInstance().event(new OnEventReceiveListener<Event>() {
            @Override
            public void onReceived(Event event) {
                switch (event.getId()) {
                    case 1099:
                        finish();
                        break;
                }
            }
        }, Event.class, this, null);
    }

    private void initEditText() {
        mIDEt.getEditText().setHint(R.string.id_num);
        // The ID auto-fail listener uses this same 18-character length to decide when an ID is
        // complete enough to show its error.
        mIDEt.setMaxLength(18);
        // One instance serves the live and final checks, and the listeners below read its error
        // message.
        RegexpValidator idFinalValidator = RegexpValidator.newIdCardFinalValidator();
        mIDEt.addAutoValidator(idFinalValidator);//勉强输入及校验
        mIDEt.addFinalValidator(idFinalValidator);//按下登录按钮后的完整校验
        mIDEt.setSeparatorCondition(SeparatorCondition.ID_CARD_SEPARATOR_CONDITION);
        // Only digits, '*', 'x', 'X' and space can be typed.
        mIDEt.setAcceptWords("0123456789*xX ", InputType.TYPE_CLASS_TEXT);
        mTradePWDEt.getEditText().setHint(R.string.deal_psd);
        mTradePWDEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        mTradePWDEt.showEyeBtn();
        final TradePswValidator tradePswValidator = new TradePswValidator();
        mTradePWDEt.addFinalValidator(tradePswValidator);//按下登录按钮后的完整校验
        mTradePWDEt.addAutoValidator(tradePswValidator);//勉强输入及校验

        // When the ID passes live validation, the password is checked silently with
        // finalValidate(false, false), and the button is enabled only if it passes too.
        mIDEt.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidatePass() {
                if (mTradePWDEt.finalValidate(false, false)) {
                    mLoginBtn.setEnabled(true);
                    showDefaultAlertText();
                } else {//两个任何一个不能全通过
                    mLoginBtn.setEnabled(false);
                    // An empty password raises no error yet, so the alert keeps whatever text it
                    // already shows.
                    if (!StringUtils.isEmpty(mTradePWDEt.getText())) {
                        showErrorAlertText(tradePswValidator.getErrorMessage());
                    }
                }
            }

            @Override
            public void onValidateFail() {
                // Error priority: a non-empty invalid password wins. Otherwise the ID error shows
                // only once 18 characters are entered, so 10 digits with an empty password leave
                // the default text.
                mLoginBtn.setEnabled(false);//身份证和密码必须全输入且框子正确
                //需要输入错误提示
                if (!StringUtils.isEmpty(mTradePWDEt.getText()) && !mTradePWDEt.finalValidate(false, false)) {//密码输入有值，且密码没有输入完并且校验不通过
                    showErrorAlertText(tradePswValidator.getErrorMessage());
                } else if (!StringUtils.isEmpty(mIDEt.getText()) && mIDEt.getText().length() == 18) {
                    showErrorAlertText(idFinalValidator.getErrorMessage());
                } else {
                    showDefaultAlertText();
                }
            }
        });

        // Fires from finalValidate. Only failure reacts here, and a pass leaves the button and the
        // alert to the live listeners.
        mIDEt.addOnFinalValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidatePass() {
            }

            @Override
            public void onValidateFail() {
                showErrorAlertText(idFinalValidator.getErrorMessage());
                mLoginBtn.setEnabled(false);
            }
        });

        // Mirrors the ID live listener: a passing password checks the ID again, so the button
        // needs both to pass.
        mTradePWDEt.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidatePass() {
                if (mIDEt.finalValidate(false, false)) {
                    mLoginBtn.setEnabled(true);
                    showDefaultAlertText();
                } else {//两个任何一个不能全通过
                    mLoginBtn.setEnabled(false);
                    if (!StringUtils.isEmpty(mIDEt.getText())) {
                        showErrorAlertText(idFinalValidator.getErrorMessage());
                    }
                }
            }

            @Override
            public void onValidateFail() {
                // Here the ID error comes first. The password error appears only once at least 6
                // characters are typed, so 4 characters with a valid or empty ID keep the default
                // text.
                mLoginBtn.setEnabled(false);//身份证和密码必须全输入且框子正确
                if (!StringUtils.isEmpty(mIDEt.getText()) && !mIDEt.finalValidate(false, false)) {
                    showErrorAlertText(idFinalValidator.getErrorMessage());
                } else if (!StringUtils.isEmpty(mTradePWDEt.getText()) && mTradePWDEt.getText().length() >= 6) {
                    showErrorAlertText(tradePswValidator.getErrorMessage());

                } else {
                    showDefaultAlertText();
                }
            }
        });

        // Fires when the password's final check fails, showing its error and disabling the button.
        mTradePWDEt.addOnFinalValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidatePass() {
            }

            @Override
            public void onValidateFail() {
                showErrorAlertText(tradePswValidator.getErrorMessage());
                mLoginBtn.setEnabled(false);
            }
        });
    }

    @Override
    public void showLoading() {
        mLoginBtn.setLoading(true);
        // Both inputs stay locked while the request runs, and hideLoading unlocks them.
        enableViewByLoadingState(true);
    }

    @Override
    public void hideLoading() {
        mLoginBtn.setLoading(false);
        enableViewByLoadingState(false);
    }

    @Override
    public void showDefaultAlertText() {
        mAlertTv.setText(getString(R.string.account_activation_des));
        mAlertTv.setTextColor(mDefaultAlertTextColor);
    }

    @Override
    public void showErrorAlertText(String errorMsg) {
        // Skips the update when the same message is already shown, so repeated callbacks, such as
        // each keystroke while the password stays invalid, do not replay the error animation.
        String originText = mAlertTv.getText().toString();
        if (StringUtils.isEmpty(originText) || !originText.equals(errorMsg)) {
            mAlertTv.setText(errorMsg);
            mAlertTv.setTextColor(mErrorAlertTextColor);
            AnimHelper.getInstance().startErrorAlerAnim(mAlertTv);
        }
    }

    @Override
    public void showErrorDialog(RetAlert alert) {
        // A one-button dialog showing the RetAlert content. It closes on confirm and does nothing
        // else.
        ThAlertDialogHelper.build(IDLoginActivity.this)
                .content(alert.content)
                .showCancel(false)
                .autoDismissOnConfirm(true)
                .confirmBtnColor(ContextCompat.getColor(this, R.color.primary_gold))
                .confirmText(getString(R.string.has_know))
                .create().show();
    }

    @Override
    public void showRegisteredDialog(String content) {
        // Logs that the popup was shown. Confirm logs a click and calls onBack to leave this
        // screen, while cancel only logs.
        UserEventAnalysis.onCommenEvent(IDLoginActivity.this, "openpage", "page_login_numberID_popup");
        ThAlertDialogHelper.build(IDLoginActivity.this)
                .title(getString(R.string.please_login_by_phone))
                .content(content)
                .autoDismissOnConfirm(true)
                .confirmBtnColor(ContextCompat.getColor(this, R.color.primary))
                .confirmText(getString(R.string.login_by_phone))
                .cancelBtnColor(ContextCompat.getColor(this, R.color.text_secondary))
                .cancelText(getString(R.string.cancel))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        UserEventAnalysis.onCommenEvent(IDLoginActivity.this, "click", "clk_login_numberID_popup_phone");
                        onBack();
                    }

                    @Override
                    public void onClickCancel() {
                        UserEventAnalysis.onCommenEvent(IDLoginActivity.this, "click", "clk_login_numberID_popup_cancel");
                    }
                })
                .create().show();
    }

    @Override
    public void bindPhone(String certNo, String PSW, boolean registered, boolean closed) {
        // Starts BindPhoneActivity through the micro application context and passes on the ID, the
        // password and both flags. This activity is not finished here.
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), BindPhoneActivity.newIntent(certNo, PSW, registered, closed));
    }

    /**
     * Input fields follow the loading state, but the button's own state is handled by setLoading.
     */
    private void enableViewByLoadingState(boolean isLoading) {
        mIDEt.setEnabled(!isLoading);
        mTradePWDEt.setEnabled(!isLoading);
    }

    @OnClick(R.id.back_iv)
    public void onBack() {
        onBackPressedSupport();
    }

    /**
     * Runs the full checks with finalValidate(true, true). The && short-circuits, so the password
     * is checked only after the ID passes, and nothing is sent unless both pass.
     */
    @OnClick(R.id.login_btn)
    public void onLogin() {
        //登录,在点击时候做完整校验
        if (mIDEt.finalValidate(true, true) && mTradePWDEt.finalValidate(true, true)) {
            UserEventAnalysis.onCommenEvent(IDLoginActivity.this, "click", "clk_login_numberID_numberID");
            showDefaultAlertText();
            // Sends the raw field text, and the presenter replies through the View methods above.
            mPresenter.login(mIDEt.getText(), mTradePWDEt.getText());
        }
    }
}
