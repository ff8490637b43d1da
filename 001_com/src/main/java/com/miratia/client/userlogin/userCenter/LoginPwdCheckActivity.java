/*
 * Checks the user's current login password before they continue, either to set a new login
 * password or, when opened from the gesture or fingerprint flow, to reset the gesture lock.
 * onCreate reads the origin flag from the intent's "data" bundle before the layout is built.
 * initViewData then sets up the password field, whose automatic validator enables the confirm
 * button only while the input passes LoginPswValidator. Confirm hands the text to
 * LoginPwdCheckPresenter, which calls back through the view methods: loading states drive the
 * button spinner, errors appear in red or in a dialog, and success calls skipToNextPage. The flag
 * chooses both the next screen and the analytics event names.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.client.securitylock.api.gesturelock.GestureLockManager;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.edittext.validator.LoginPswValidator;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.register.ui.SetPswActivity;
import com.miratia.client.userlogin.userCenter.contract.LoginPwdCheckContact;
import com.miratia.client.userlogin.userCenter.presenter.LoginPwdCheckPresenter;

/**
 * 验证登录密码
 *
 */

public class LoginPwdCheckActivity extends BaseUserActivity implements LoginPwdCheckContact.LoginPwdCheckView {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.titleTextView)
    MiratiaTextView titleTextView;

    @BindView(R.id.titleDesTextView)
    MiratiaTextView titleDesTextView;

    @BindView(R.id.pswEditView)
    ThEditTextWidget pswEditView;

    @BindView(R2.id.confirmButton)
    THLoadingButton confirmButton;

    /**
     * Used as a format string with one argument, the masked phone number.
     */
    @BindString(R2.string.current_phone_num)
    String curentPhoneString;
    @BindString(R2.string.miratia_login_pwd_check)
    String loginPwdPartString;
    @BindString(R2.string.check_current_login_psw)
    String loginPwdCheckString;

    /**
     * The normal colour of the description line, restored by showNormalView.
     */
    @BindColor(R2.color.text_secondary_light)
    int grayColor;
    /**
     * The colour of the description line while it shows an error message.
     */
    @BindColor(R2.color.primary)
    int redColor;

    private LoginPwdCheckPresenter presenter;

    /**
     * True only when the bundle's "key_extra_login_fram" value equals 1; otherwise it stays false.
     */
    private boolean isFromGestureOrFinger;

    /**
     * Without extras the flag stays false, so the screen runs the change-password flow.
     */
    public static Intent newIntent() {
        Intent it = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoginPwdCheckActivity.class);
        return it;
    }

    public static Intent newIntent(Bundle data) {
        Intent it = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoginPwdCheckActivity.class);
        // Stored under "data", the key that initExtraData reads back.
        it.putExtra("data", data);
        return it;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViewData, because the flag selects the page-open event name logged
        // there.
        initExtraData();
        setContentView(R.layout.activity_loginpwd_check);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("data");
            if (bundle != null) {
                // A missing key gives -1. For example, from = 1 selects the gesture flow, while
                // from = 0 or an absent key does not.
                int from = bundle.getInt("key_extra_login_fram", -1);
                isFromGestureOrFinger = 1 == from;
            }
        }

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", isFromGestureOrFinger ? "page_forgetgesture_checkpwd" : "page_changepwd_checkpwd");
        titleTextView.setText(loginPwdCheckString);
        String userMobile = UserManager.getInstance().getUserInfo().mobileNo;
        titleDesTextView.setText(String.format(curentPhoneString, StringUtils.getInsensitivityPhone(userMobile)));
        confirmButton.setText(R.string.next);
        // The button stays disabled until the validator first reports a pass.
        confirmButton.setEnabled(false);
        confirmButton.setRound();
        // Created after the views are bound, and released in onDestroy.
        presenter = new LoginPwdCheckPresenter(this);
        pswEditView.getEditText().setHint(R.string.miratia_login_pwd_check);
        pswEditView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        pswEditView.showEyeBtn();
        // Input is capped at 16 characters before the validator runs.
        pswEditView.setMaxLength(16);
        pswEditView.addAutoValidator(new LoginPswValidator());
        // Both outcomes call showNormalView, so a red error message clears as soon as the user
        // edits the password.
        pswEditView.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidateFail() {
                confirmButton.setEnabled(false);
                showNormalView();
            }

            @Override
            public void onValidatePass() {
                confirmButton.setEnabled(true);
                showNormalView();
            }
        });
        pswEditView.requestFocusAndShowInput();
    }

    public void requestCheckLoginPsw() {
        String psw = getPassowrd();
        // The button's enabled state is the only gate that checks the input before it is sent.
        presenter.checkLoginPsw(psw);
    }

    public String getPassowrd() {
        // Falls back to an empty string when the view is not bound.
        return pswEditView != null ? pswEditView.getText() : "";
    }

    @OnClick({R.id.imgBack, R.id.forgetPasswordTextView, R.id.confirmButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.forgetPasswordTextView:
                UserEventAnalysis.onCommenEvent(this, "click", isFromGestureOrFinger ? "clk_forgetgesture_checkpwd_forgetpwd" : "clk_changepwd_checkpwd_forgetpwd");
                getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), LoginPwdForgetActivity.newIntent());
                break;
            case R.id.confirmButton:
                UserEventAnalysis.onCommenEvent(this, "click", isFromGestureOrFinger ? "clk_forgetgesture_checkpwd_next" : "clk_changepwd_checkpwd_next");
                requestCheckLoginPsw();
                break;
        }
    }

    @Override
    public void showLoading() {
        confirmButton.setLoading(true);
    }

    @Override
    public void dismissLoading() {
        confirmButton.setLoading(false);
    }

    @Override
    public void skipToNextPage() {
        // On success, the origin flag decides between resetting the gesture lock and setting a new
        // login password.
        if (isFromGestureOrFinger) {
            skipToCreateGestureLockActivity();
        } else {
            skipToSetLoginPswActivity();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // The error replaces the phone description until a validation callback or the error dialog
        // calls showNormalView.
        titleDesTextView.setText(msg);
        titleDesTextView.setTextColor(redColor);
        AnimHelper.getInstance().startErrorAlerAnim(titleDesTextView);
    }


    @Override
    public void showErrorDialog(RetAlert retAlert) {
        showCheckPwdErrorDialog(retAlert);
    }

    private void showNormalView() {
        String userMobile = UserManager.getInstance().getUserInfo().mobileNo;
        // Rebuilds the masked phone line from the current user each time it is called.
        titleDesTextView.setText(String.format(curentPhoneString, StringUtils.getInsensitivityPhone(userMobile)));
        titleDesTextView.setTextColor(grayColor);
    }


    private void skipToSetLoginPswActivity() {
        String userMobile = UserManager.getInstance().getUserInfo().mobileNo;
        // Passes the user's phone number, the password just checked and the fixed value 4 to
        // SetPswActivity.
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), SetPswActivity.newIntent(userMobile, null, getPassowrd(), 4));
    }

    private void skipToCreateGestureLockActivity() {
        // Resets the stored gesture answer, posts event 1052 on the event bus and opens the
        // gesture lock before this screen finishes.
        GestureLockManager.getInstance().setAnswer("");
        EventBusUtils.post(1052);
        GestureLockManager.getInstance().open();
        finish();
    }

    /**
     * 密码校验错误提示弹框
     */
    private void showCheckPwdErrorDialog(RetAlert alert) {
        // A null alert shows nothing and leaves the description unchanged.
        if (alert != null) {
            ThAlertDialogHelper.build(this)
                    .content(alert.content)
                    .showCancel(false)
                    .autoDismissOnConfirm(true)
                    .confirmBtnColor(ContextCompat.getColor(this, R.color.primary_gold))
                    .confirmText(getString(R.string.has_know))
                    .create()
                    .show();
            // Restores the normal description while the dialog is showing, so no stale inline
            // error remains behind it.
            showNormalView();
        }
    }

    @Override
    protected void onDestroy() {
        // Guards against destruction before initViewData has created the presenter.
        if (null != presenter) {
            presenter.dispose();
        }
        super.onDestroy();
    }
}
