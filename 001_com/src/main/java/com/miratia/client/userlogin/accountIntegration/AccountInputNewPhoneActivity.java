/*
 * Runs the screen where a user enters a new mobile number to bind or change. onCreate reads the
 * entrance extra, sets up the layout, event bus and views, then configures the phone field so that
 * its auto-validation turns the confirm button on or off and switches the hint line. On confirm,
 * the number is compared with the current one and validated, then wrapped in an AccountVo and
 * passed to AccountVerifyPresenter, which reports back through the VerifyAccountView methods.
 * onVerifyNext hands the result to AccountIntegrationHelper to send an SMS code. Bus events close
 * the screen or resend the code using the stored request and response, and back navigation may
 * turn into a logout prompt.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.userRpcService.LogoutUtils;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.accountIntegration.interactor.AccountInteractor;
import com.miratia.client.userlogin.accountIntegration.presenter.AccountVerifyPresenter;
import com.miratia.client.userlogin.app.BaseUserActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter drives this view: it switches loading on the button, shows errors in the hint
 * line, and calls onVerifyNext to continue the flow.
 */
public class AccountInputNewPhoneActivity extends BaseUserActivity implements AccountContract.VerifyAccountView {

    @BindString(R.string.account_bind_phone_bottom_tips)
    String bottomTips;

    @BindString(R.string.account_bind_phone_modify_tips)
    String bindPhoneTips;

    @BindString(R.string.bind_phone_modify_tips)
    String changePhoneTips;

    @BindView(R2.id.confirmButton)
    THLoadingButton confirmButton;
    @BindView(R2.id.editTextPhone)
    ThEditTextWidget editTextPhone;
    @BindView(R.id.titleTextView)
    MiratiaTextView titleTextView;
    @BindView(R.id.titleDesTextView)
    MiratiaTextView titleDesTextView;
    @BindView(R2.id.bottomDesTextView)
    MiratiaTextView bottomDesTextView;

    /**
     * Created in onCreate and disposed in onDestroy, so it lives exactly as long as the activity.
     */
    private AccountIntegrationHelper accountIntegrationHelper;
    private AccountVerifyPresenter accountPresenter;
    /**
     * The last submitted request, kept so a resend event (1075) can reuse it; it is null until a
     * confirm passes the checks.
     */
    private AccountVo accountVo;
    /**
     * "1" and "2" select the bind-phone title, tips and visible bottom text, "2" also posts a
     * business bus event on destroy, and the value is forwarded inside each AccountVo.
     */
    private String entrance;

    /**
     * The response from the latest verification, reused together with accountVo when the SMS code
     * is resent.
     */
    private AccountRetResp accountRetResp;

    /**
     * Uses the application context, so it can be built without an Activity at hand; the bundle is
     * expected to carry key_extra_entrance.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), AccountInputNewPhoneActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtraData();
        setContentView(com.miratia.client.userlogin.app.R.layout.activity_bind_phone_input_new_phone);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.white));
        // Paired with the unregister call in onDestroy, so onEvent only fires while the activity
        // exists.
        EventBusUtils.register(this);
        // Views must be bound before initViews and initEditTxt touch them.
        ButterKnife.bind(this);
        accountIntegrationHelper = new AccountIntegrationHelper(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        if (getIntent() != null && getIntent().getExtras() != null) {
            entrance = getIntent().getExtras().getString("key_extra_entrance");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleTextView.getPaint().setFakeBoldText(true);
        setAlertDefaultTxt();
        confirmButton.setText(getString(com.miratia.client.userlogin.app.R.string.next_step));
        // Starts disabled; only onValidatePass enables it.
        confirmButton.setEnabled(false);
        confirmButton.setRound();
        // Any entrance other than "1" or "2", including null, gets the change-phone title and a
        // hidden bottom text.
        if ("1".equals(entrance) || "2".equals(entrance)) {
            titleTextView.setText(getString(com.miratia.client.userlogin.app.R.string.account_bind_phone_modify_label));
            bottomDesTextView.setVisibility(View.VISIBLE);
            bottomDesTextView.setText(bottomTips);
        } else {
            titleTextView.setText(getString(com.miratia.client.userlogin.app.R.string.bind_phone_modify_label));
            bottomDesTextView.setVisibility(View.GONE);
        }
        initEditTxt();
    }

    private void initEditTxt() {
        editTextPhone.getEditText().setHint(com.miratia.client.userlogin.app.R.string.phone_no);
        // Caps input at 11 characters, which the fail handler below uses to tell incomplete input
        // from wrong input.
        editTextPhone.setMaxLength(11);
        RegexpValidator phoneAutoValidator = RegexpValidator.newPhoneValidator();
        editTextPhone.addAutoValidator(phoneAutoValidator);
        editTextPhone.setSeparatorCondition(SeparatorCondition.PHONE_SEPARATOR_CONDITION);
        editTextPhone.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidateFail() {
                // While the text is empty or not yet 11 characters long, the neutral hint is kept
                // so partial typing is not flagged; for example 7 characters shows the default
                // hint, while 11 invalid characters shows the validator's error. The button is
                // disabled either way.
                if (StringUtils.isEmpty(editTextPhone.getText()) || editTextPhone.getText().length() != 11) {
                    setAlertDefaultTxt();
                } else {
                    setAlertErrorTxt(phoneAutoValidator.getErrorMessage());
                }
                confirmButton.setEnabled(false);
            }

            @Override
            public void onValidatePass() {
                confirmButton.setEnabled(true);
                setAlertDefaultTxt();
            }
        });
        editTextPhone.requestFocusAndShowInput();

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The page-view analytics event is sent only when the user's realBindMobileFlag is "1".
        if ("1".equals(UserManager.getInstance().getUserInfo().realBindMobileFlag)) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_security_bindphone_newphone");
        }
        // The presenter receives this activity as its view, so its results come back through the
        // overridden methods below.
        accountPresenter = new AccountVerifyPresenter(new AccountInteractor(this), this);
    }

    public void setAlertErrorTxt(String alertMsg) {
        // Empty messages are ignored, so the current text stays.
        if (StringUtils.isEmpty(alertMsg)) {
            return;
        }
        String curTxt = titleDesTextView.getText().toString();
        // If the same message is already shown, it returns early so the red color and shake
        // animation are not replayed; for example, pressing confirm twice with the old number
        // animates only once.
        if (!StringUtils.isEmpty(curTxt) && curTxt.equals(alertMsg)) {
            return;
        }
        titleDesTextView.setText(alertMsg);
        titleDesTextView.setTextColor(ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.red_alert));
        AnimHelper.getInstance().startErrorAlerAnim(titleDesTextView);
    }

    private void setAlertDefaultTxt() {
        // Uses the same entrance rule as initViews, so the default hint always matches the title.
        if ("1".equals(entrance) || "2".equals(entrance)) {
            titleDesTextView.setText(bindPhoneTips);
        } else {
            titleDesTextView.setText(changePhoneTips);
        }
        titleDesTextView.setTextColor(ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.text_secondary_light));
    }

    @OnClick(R.id.imgBack)
    public void onBackClicked() {
        if (shouldInterceptBack()) {
            showLogoutConfirmDialog();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (shouldInterceptBack()) {
            showLogoutConfirmDialog();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Back is intercepted only when user info exists, the user is not authenticated, and
     * realBindMobileFlag is not "1"; in that case back offers logout instead of leaving. Null user
     * info gives normal back behavior.
     */
    private boolean shouldInterceptBack() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && !CheckAuthHelper.getInstance().isAuth() && !"1".equals(userInfo.realBindMobileFlag)) {
            return true;
        } else {
            return false;
        }
    }

    private void showLogoutConfirmDialog()
    {
        ThAlertDialogHelper.build(this)
                .confirmBtnColor(ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.primary_gold))
                .cancelBtnColor(ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.primary_grey))
                .content(getString(com.miratia.client.userlogin.app.R.string.logout_confirm_content))
                .confirmText(getString(com.miratia.client.userlogin.app.R.string.ok))
                .cancelText(getString(com.miratia.client.userlogin.app.R.string.cancel))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        // Only the confirm button acts; cancel just closes the dialog and keeps
                        // the user on this screen.
                        LogoutUtils.logoutToLoginNoToast();//退出登录
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }).create().show();
    }

    @OnClick(R2.id.confirmButton)
    public void onConfirmClicked() {
        // A null result means checkPhoneNO has already shown the reason.
        String phoneNo = checkPhoneNO();
        if (!StringUtils.isEmpty(phoneNo)) {
            verifyAccountInfo(phoneNo);
        }
    }

    private String getInputPhoneNO() {
        // Returns an empty string when the field is not bound, so checkPhoneNO can call equals
        // without a null check.
        return editTextPhone != null ? editTextPhone.getText() : "";
    }

    private String checkPhoneNO() {
        String phoneNo = getInputPhoneNO();
        // A number equal to the current mobile is rejected before format validation, so entering
        // the current number shows the "different number" error even if it is well formed.
        String oldPhoneNO = UserManager.getInstance().getUserInfo().getMobileNo();
        if (phoneNo.equals(oldPhoneNO)) {
            setAlertErrorTxt(getString(com.miratia.client.userlogin.app.R.string.please_input_different_mobile_no));
        } else if (editTextPhone.finalValidate(true, true)) {
            return phoneNo;
        } else {
            setAlertErrorTxt(getString(com.miratia.client.userlogin.app.R.string.please_input_correct_mobile_no));
        }
        return null;
    }

    private void verifyAccountInfo(String newPhoneNO) {
        // A fresh AccountVo is built on each submit and stored in the field, so a later resend
        // uses exactly what was last sent.
        accountVo = new AccountVo();
        accountVo.mobileNo = newPhoneNO;
        accountVo.verifyLoginAccount = false;
        accountVo.entrance = entrance;
        accountPresenter.verifyAccountInfo(accountVo);
    }

    @Override
    public void showLoading() {
        this.confirmButton.setLoading(true);
    }

    @Override
    public void dismissLoading() {
        this.confirmButton.setLoading(false);
    }

    @Override
    public void showErrorAlert(String alert) {
        // Empty messages from the presenter are ignored.
        if (!StringUtils.isEmpty(alert)) {
            setAlertErrorTxt(alert);
        }
    }

    @Override
    public void onVerifyNext(AccountVo vo, AccountRetResp resp) {
        // Stored before handing off, so a later 1075 resend pairs the latest response with
        // accountVo.
        this.accountRetResp = resp;
        // The helper continues with the SMS step; send errors come back through the callback into
        // the same hint line.
        accountIntegrationHelper.onVerifyAccountInfoNext(vo, resp, new AccountIntegrationHelper.SendSmsCallback() {
            @Override
            public void onSendSmsCodeError(String errorMsg) {
                showErrorAlert(errorMsg);
            }
        });
    }

    @Override
    public void onBusinessCancel() {
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event can reach the helper after it is disposed below.
        EventBusUtils.unregister(this);
        // Posted whenever an entrance "2" activity is destroyed, whether by finish or by the
        // system.
        if ("2".equals(entrance)) {
            THBusinessBus.getInstance().post(1098);
        }
        accountIntegrationHelper.dispose();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish and view updates are allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        // 1031 and 1074 close the screen. 1075 resends the code with the stored accountVo and
        // accountRetResp, so it depends on an earlier onVerifyNext having set them.
        if (event.id == 1031 || event.id == 1074) {
            finish();
        } else if (event.id == 1075) {
            accountIntegrationHelper.sendSms(accountVo, accountRetResp, new AccountIntegrationHelper.SendSmsCallback() {
                @Override
                public void onSendSmsCodeError(String errorMsg) {
                    showErrorAlert(errorMsg);
                }
            });
        }
    }

}
