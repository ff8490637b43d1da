/*
 * Collects a new login password for one of five flows chosen by an int extra (register, bind
 * phone, forget, modify, ID-login forget) and hands it to SetPswPresenter, which reports back
 * through the SetPswContract.SetPswView methods below. onCreate binds the views before
 * initExtraData, initViews and initViewData run, because those steps touch the bound widgets and
 * the flow kind read from the intent. Two auto validators on the password field each drive their
 * own tick, and together they gate the confirm button. The flow kind then picks which presenter
 * call is made, which analytics events are logged and which success path ends the screen.
 */
package com.miratia.client.userlogin.register.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.ThTickView;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputValidator;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.edittext.validator.LoginPswTypeRuleValidator;
import com.miratia.client.thcommonui.api.edittext.validator.LoginPswValidator;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataAnalysisRpcService.DataAnalysisRpcService;
import com.miratia.client.thrpcservice.api.dataManager.ReportInfoManager;
import com.miratia.client.thrpcservice.api.userRpcService.LogoutUtils;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.login.ui.LoginActivity;
import com.miratia.client.userlogin.register.contract.SetPswContract;
import com.miratia.client.userlogin.register.presenter.SetPswPresenter;

import java.lang.ref.WeakReference;

/**
 * 设置密码
 */

public class SetPswActivity extends BaseUserActivity implements SetPswContract.SetPswView {

    @BindView(R.id.tvInputCodeTip1)
    MiratiaTextView tvInputCodeTip1;
    @BindView(R.id.tvInputCodeTip2)
    MiratiaTextView tvInputCodeTip2;
    @BindView(R.id.tickView1)
    ThTickView tickView1;
    @BindView(R.id.tickView2)
    ThTickView tickView2;
    @BindView(R.id.editTextPsw)
    ThEditTextWidget editTextPsw;
    @BindView(R.id.btnConfirm)
    THLoadingButton btnConfirm;

    /**
     * Passed unchanged to the register, bind and reset presenter calls; null when the launching
     * intent lacks it.
     */
    private String randomCode;
    private String mobileNum;
    private SetPswPresenter mPresenter;
    public static final int BUSINESSKIND_REGISTER = 1;//注册设置密码
    public static final int BUSINESSKIND_BINDPHONE = 2;//绑定手机号
    public static final int BUSINESSKIND_FORGET = 3;//忘记密码
    public static final int BUSINESSKIND_MODIFYPSW = 4;//修改密码验证新密码
    public static final int BUSINESSKIND_ID_LOGIN_FORGET = 5;//身份证登录忘记密码
    private static final String EXTRA_MOBILENUM = "mobileNum";
    private static final String EXTRA_RANDOMCODE = "randomCode";
    private static final String EXTRA_OLDPSW = "oldPsw";
    private static final String EXTRA_BUSINESSKIND = "busineesKind";
    /**
     * Stays -1 when no kind was supplied, in which case no page event is logged and the confirm
     * button does nothing.
     */
    private int busineesKind = -1;
    /**
     * Read only by the modify flow, where updatePwd receives it together with the new password.
     */
    private String oldPsw;
    private LoginPswTypeRuleValidator loginPswTypeRuleValidator;
    private LoginPswValidator pswLenthValidator;

    /**
     * Builds the launch intent against the application context, so callers need no Context of
     * their own; oldPsw is read only for BUSINESSKIND_MODIFYPSW, so other kinds may pass null.
     */
    public static Intent newIntent(String mobileNum, String randomCode, String oldPsw, int busineesKind) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), SetPswActivity.class);
        intent.putExtra(EXTRA_MOBILENUM, mobileNum);
        intent.putExtra(EXTRA_RANDOMCODE, randomCode);
        intent.putExtra(EXTRA_OLDPSW, oldPsw);
        intent.putExtra(EXTRA_BUSINESSKIND, busineesKind);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpsw);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Binding must come before the init steps below, which dereference the bound views.
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        // mPresenter is created in initViewData during onCreate, so it is set by the time the
        // activity is destroyed.
        mPresenter.dispose();
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            mobileNum = intent.getStringExtra(EXTRA_MOBILENUM);
            randomCode = intent.getStringExtra(EXTRA_RANDOMCODE);
            oldPsw = intent.getStringExtra(EXTRA_OLDPSW);
            // Missing extras leave the strings null and the kind at -1.
            busineesKind = intent.getIntExtra(EXTRA_BUSINESSKIND, -1);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvInputCodeTip1.getPaint().setFakeBoldText(true);
        tvInputCodeTip2.getPaint().setFakeBoldText(true);
        initEditTxt();
        btnConfirm.setText(R.string.ok);
        btnConfirm.setRound();
        // Starts disabled; only the validator listeners in initEditTxt can enable it.
        btnConfirm.setEnabled(false);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new SetPswPresenter(this);
        // Each recognised kind logs its own open-page event; BUSINESSKIND_ID_LOGIN_FORGET and -1
        // log none.
        if (busineesKind == BUSINESSKIND_REGISTER) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_reg_setpwd");
        } else if (busineesKind == BUSINESSKIND_BINDPHONE) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_alipay_bindphone_setpwd");
        } else if (busineesKind == BUSINESSKIND_FORGET) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_forgetpwd_setpwd");
        } else if (busineesKind == BUSINESSKIND_MODIFYPSW) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_changepwd_setpwd");
        }
    }

    private void initEditTxt() {
        editTextPsw.getEditText().setHint(R.string.miratia_login_pwd_check);
        // Limits typed characters to the listed ASCII letters, digits and punctuation plus several
        // full-width symbols, with a password input type so the text is masked.
        editTextPsw.setAcceptWords("_0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*()\u2014\u2014+|{}-", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Input is capped at 16 characters.
        editTextPsw.setMaxLength(16);
        editTextPsw.showEyeBtn();
        editTextPsw.toggleHideInput();
        editTextPsw.setValidateMode(12);
        editTextPsw.requestFocusAndShowInput();
        pswLenthValidator = new LoginPswValidator();
        //验证器，监听
        pswLenthValidator.setListener(new InputValidator.ValidateListener() {
            public void onValidatePass() {
                showTick1(true);
                // loginPswTypeRuleValidator is assigned later in this method; the listener reads
                // the field when it fires, not when it is created.
                if (loginPswTypeRuleValidator.isValid(editTextPsw.getText())) {
                    btnConfirm.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                }
            }

            // Any failure disables the button regardless of the other validator's state.
            public void onValidateFail(String msg) {
                showTick1(false);
                btnConfirm.setEnabled(false);
            }
        });

        editTextPsw.addAutoValidator(pswLenthValidator);

        loginPswTypeRuleValidator = new LoginPswTypeRuleValidator();
        // Mirror of the first listener: it drives the second tick and re-checks the length
        // validator before enabling confirm.
        loginPswTypeRuleValidator.setListener(new InputValidator.ValidateListener() {
            public void onValidatePass() {
                showTick2(true);
                if (pswLenthValidator.isValid(editTextPsw.getText())) {
                    btnConfirm.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                }
            }

            public void onValidateFail(String msg) {
                showTick2(false);
                btnConfirm.setEnabled(false);
            }
        });

        editTextPsw.addAutoValidator(loginPswTypeRuleValidator);
    }

    /**
     * Animates the tick only when it changes from hidden to visible, so repeated passes while
     * typing don't restart the animation; hiding uses INVISIBLE so the layout keeps its space.
     */
    private void showTick1(boolean showTick) {
        if (showTick) {
            if (tickView1.getVisibility() != View.VISIBLE) {
                tickView1.setVisibility(View.VISIBLE);
                tickView1.start();
            }
        } else {
            tickView1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same behaviour as showTick1, for the type-rule tick.
     */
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

    /**
     * Locks the password field while a presenter request runs, so the user can't edit the text
     * during the request.
     */
    private void enableViewByLoadingState(boolean isLoading) {
        editTextPsw.setEnabled(!isLoading);
    }

    @OnClick(R.id.imgBack)
    public void onClickBack() {
        onBackPressedSupport();
    }

    @OnClick(R.id.btnConfirm)
    public void onClickComfirm() {
        // Read once here; the chosen presenter call receives this value.
        String password = editTextPsw.getText();
        // Kinds 3 and 5 share resetPassword and the same click event and differ only in
        // resetPswSuccess; for -1 or any other unlisted kind the click does nothing.
        if (busineesKind == BUSINESSKIND_REGISTER) {
            mPresenter.appUserRegister(mobileNum, password, randomCode);
            UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_setpwd_ok");
        } else if (busineesKind == BUSINESSKIND_BINDPHONE) {
            // Binding sends the token from the UserInfo currently held by UserManager along with
            // the number, password and code.
            mPresenter.bindMobile(mobileNum, password, randomCode, UserManager.getInstance().getUserInfo().getCustToken());
            UserEventAnalysis.onCommenEvent(this, "click", "clk_alipay_bindphone_setpwd_ok");
        } else if (busineesKind == BUSINESSKIND_FORGET || busineesKind == BUSINESSKIND_ID_LOGIN_FORGET) {
            mPresenter.resetPassword(mobileNum, password, randomCode);
            UserEventAnalysis.onCommenEvent(this, "click", "clk_forgetpwd_setpwd_ok");
        } else if (busineesKind == BUSINESSKIND_MODIFYPSW) {
            // The modify flow ignores mobileNum and randomCode and sends only the old and new
            // passwords.
            mPresenter.updatePwd(oldPsw, password);
            UserEventAnalysis.onCommenEvent(this, "click", "clk_changepwd_setpwd_ok");
        }
    }

    @Override
    public void showLoading() {
        // showLoading and dismissLoading toggle the button spinner and the field lock together.
        btnConfirm.setLoading(true);
        enableViewByLoadingState(true);
    }

    @Override
    public void dismissLoading() {
        btnConfirm.setLoading(false);
        enableViewByLoadingState(false);
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showMsg(msg);
    }

    @Override
    public void registerSuccess() {
        ToastUtil.showMsg(R.string.regist_success);
        // Closes the screen right after the toast, with no dialog.
        finish();
    }

    @Override
    public void bindMobileSuccess() {
        ToastUtil.showMsg(R.string.bind_mobile_success);
        finish();
    }

    @Override
    public void resetPswSuccess() {
        // Kind 5 gets a confirm-only dialog that just closes this screen; every other kind that
        // reaches here gets the relogin dialog from modifyPswSuccess.
        if (busineesKind == BUSINESSKIND_ID_LOGIN_FORGET) {
            showIDLoginModifyPswSuccessDialog();
        } else {
            modifyPswSuccess();
        }
    }

    @Override
    public void reportEventAfterSuccess(UserInfo userInfo) {
        // Uploads channel and device info using the application context, tagging the device upload
        // "register", then reports event 6 through ReportInfoManager.
        DataAnalysisRpcService.uploadUserChannelInfoAfterLoginOrRegister(new WeakReference<Context>(LauncherApplicationAgent.getInstance().getApplicationContext()), userInfo);
        DataAnalysisRpcService.uploadUserDeviceInfoAfterLoginOrRegister(LauncherApplicationAgent.getInstance().getApplicationContext(),
                userInfo.getCustToken(), "register");
        //注册成功之后，上报一个event
        ReportInfoManager.getInstance().reportEvent(LauncherApplicationAgent.getInstance().getApplicationContext(), 6);
    }

    @Override
    public void showSmsCodeOutTimeDialog(RetAlert retAlert) {
        // Confirm posts event 1071 on the event bus and closes this screen; cancel only logs a
        // click, and only for register, leaving the user on this screen.
        ThAlertDialogHelper.build(this).content(retAlert.content)
                .cancelText(getString(R.string.later))
                .confirmText(getString(R.string.reget_sms_code))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        if (busineesKind == BUSINESSKIND_REGISTER) {
                            UserEventAnalysis.onCommenEvent(SetPswActivity.this, "click", "clk_reg_setpwd_smslose_resend");
                        }
                        EventBusUtils.post(1071);
                        finish();
                    }

                    @Override
                    public void onClickCancel() {
                        if (busineesKind == BUSINESSKIND_REGISTER) {
                            UserEventAnalysis.onCommenEvent(SetPswActivity.this, "click", "clk_reg_setpwd_smslose_later");
                        }
                    }
                }).create().show();
        // This page event is logged after the dialog is shown, and only for register.
        if (busineesKind == BUSINESSKIND_REGISTER) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_reg_setpwd_smslose");
        }
    }

    /**
     * 修改或者忘记密码成功
     */
    private void modifyPswSuccess() {
        // The dialog has no cancel button, can't be cancelled and blocks back, so confirm is the
        // only way out: it logs the user out and opens LoginActivity.
        ThAlertDialogHelper.build(this).content(getString(R.string.miratia_login_modify_success_relogin))
                .showCancel(false).cancelable(false).blockBackpress(true)
                .confirmText(getString(R.string.re_login))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        if (busineesKind == BUSINESSKIND_FORGET) {
                            UserEventAnalysis.onCommenEvent(SetPswActivity.this, "click", "clk_forgetpwd_setpwd_popup_login");
                        } else if (busineesKind == BUSINESSKIND_MODIFYPSW) {
                            UserEventAnalysis.onCommenEvent(SetPswActivity.this, "click", "clk_changepwd_setpwd_popup_login");
                        }
                        // The micro application context and the ActivityApplication are both read
                        // before LogoutUtils.logout() runs, then used to start LoginActivity with
                        // a null argument.
                        MicroApplicationContext microApplicationContext = getActivityApplication().getMicroApplicationContext();
                        ActivityApplication activityApplication = getActivityApplication();
                        LogoutUtils.logout();
                        microApplicationContext.startActivity(activityApplication, LoginActivity.newIntent(null));
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }).create().show();
        // Only kinds 3 and 4 log a page event here; other kinds that reach this dialog log none.
        if (busineesKind == BUSINESSKIND_FORGET) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_forgetpwd_setpwd_popup");
        } else if (busineesKind == BUSINESSKIND_MODIFYPSW) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_changepwd_setpwd_popup");
        }
    }

    private void showIDLoginModifyPswSuccessDialog() {
        // Uses the same non-dismissable setup as the relogin dialog, but confirming only finishes
        // the screen without logging out.
        ThAlertDialogHelper.build(this)
                .content(getString(R.string.id_login_modify_password_succeed))
                .showCancel(false).cancelable(false).blockBackpress(true)
                .confirmText(getString(R.string.ok))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        finish();
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }).create().show();
    }
}
