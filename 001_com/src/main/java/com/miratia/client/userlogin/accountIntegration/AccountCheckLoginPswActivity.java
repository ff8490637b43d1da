/*
 * A screen where the user re-enters a login password, either for the signed-in main account or for
 * another account, and then passes the verified result to AccountIntegrationHelper for the next
 * step. onCreate binds the views and builds the helper and two presenters. It reads the intent
 * extras before setting up the views, because resetSubTitleDesc picks the current-account or
 * other-account texts from accountRetResp and accountVo. The password validator enables the
 * confirm button, and tapping it asks verifyLoginPwdPresenter to check the password. The activity
 * also acts as the unbind callback, showing a toast and finishing, and it finishes itself on three
 * event-bus ids.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.edittext.validator.LoginPswValidator;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.accountIntegration.interactor.AccountInteractor;
import com.miratia.client.userlogin.accountIntegration.presenter.AccountUnbindAlipayPresenter;
import com.miratia.client.userlogin.accountIntegration.presenter.AccountVerifyLoginPwdPresenter;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.LoginPwdForgetActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 账户整合-登录密码校验页面
 */
public class AccountCheckLoginPswActivity extends BaseUserActivity implements AccountIntegrationHelper.UnbindAlipayCallback,
        AccountContract.UnbindAlipayView, AccountContract.VerifyLoginPwdView {

    @BindView(R.id.titleTextView)//标题
    MiratiaTextView titleTextView;
    @BindView(R.id.titleDesTextView)//子标题
    MiratiaTextView titleDesTextView;
    @BindView(R.id.pswEditView)//密码框
    ThEditTextWidget pswEditView;
    @BindView(R.id.confirmButton)//下一步
    THLoadingButton confirmButton;

    @BindColor(R.color.text_secondary_light)
    int grayColor;
    @BindString(R.string.check_current_login_psw)
    String checkCurrentLoginPsw;
    @BindString(R.string.current_login_psw)
    String checkCurrentLoginPswPart;
    @BindString(R.string.current_phone_num)
    String currentLoginMobileStr;
    @BindString(R.string.check_other_login_psw)
    String checkOtherLoginPsw;
    @BindString(R.string.login_psw_part)
    String checkOtherLoginPswPart;
    @BindString(R.string.input_account_login_psw)
    String otherLoginMobileStr;


    /**
     * If accountRetResp is null or its mainUserFlag is "1", the screen treats the signed-in user
     * as the account; otherwise it relies on accountVo.
     */
    private AccountRetResp accountRetResp;
    private AccountVo accountVo;

    /**
     * Stays -1 unless the intent supplies a value; only 1002 triggers the analytics events on this
     * screen.
     */
    private int businessType = -1;

    private AccountIntegrationHelper accountIntegrationHelper;
    private AccountVerifyLoginPwdPresenter verifyLoginPwdPresenter;
    private AccountUnbindAlipayPresenter unbindAlipayPresenter;


    /**
     * The extra keys must match the ones initExtraData reads; the intent is built from the
     * application context, not from a calling activity.
     */
    public static Intent newIntent(int businessType, AccountVo accountVo, AccountRetResp accountRetResp) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), AccountCheckLoginPswActivity.class);
        intent.putExtra("extra_key_business_type", businessType);
        intent.putExtra("extra_key_account_vo", accountVo);
        intent.putExtra("extra_key_account_ret", accountRetResp);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loginpwd_check);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        EventBusUtils.register(this);

        // Binding has to follow setContentView so the required views exist; the presenters and the
        // init calls below touch the bound fields.
        ButterKnife.bind(this);

        this.accountIntegrationHelper = new AccountIntegrationHelper(this);
        verifyLoginPwdPresenter = new AccountVerifyLoginPwdPresenter(new AccountInteractor(this), this);
        unbindAlipayPresenter = new AccountUnbindAlipayPresenter(new AccountInteractor(this), this);

        // initExtraData has to run first, because initViewData, and the validator's failure
        // branch, call resetSubTitleDesc, which reads businessType, accountVo and accountRetResp.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // With no extras, businessType stays -1 and both account objects stay null, so the page
        // behaves as the current-account case.
        if (getIntent() != null && getIntent().getExtras() != null) {
            businessType = getIntent().getIntExtra("extra_key_business_type", -1);
            if (businessType == 1002) {
                UserEventAnalysis.onCommenEvent(this, "openpage", "page_security_bindphone_checkpwd");
            }
            accountVo = (AccountVo) getIntent().getSerializableExtra("extra_key_account_vo");
            accountRetResp = (AccountRetResp) getIntent().getSerializableExtra("extra_key_account_ret");
        }

    }

    @Override
    protected void initViews() {
        super.initViews();
        titleTextView.getPaint().setFakeBoldText(true);
        confirmButton.setText(getString(R.string.next_step));
        // The button stays disabled until LoginPswValidator passes; a later failure disables it
        // again.
        confirmButton.setEnabled(false);
        confirmButton.setRound();
        intPswEditView();

    }

    private void intPswEditView() {
        pswEditView.getEditText().setHint(R.string.miratia_login_pwd_check);
        pswEditView.setInputType(16);
        pswEditView.showEyeBtn();
        // Input is capped at 16 characters.
        pswEditView.setMaxLength(16);
        pswEditView.addAutoValidator(new LoginPswValidator());
        pswEditView.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidateFail() {
                confirmButton.setEnabled(false);
                // On validation failure the grey account subtitle comes back, replacing any red
                // error that showErrorAlert had set.
                resetSubTitleDesc();
            }

            @Override
            public void onValidatePass() {
                confirmButton.setEnabled(true);
            }
        });
        pswEditView.requestFocusAndShowInput();

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        resetSubTitleDesc();
    }

    /**
     * 获取密码
     */
    public String getPassword() {
        // Returns an empty string once the view field has been cleared, for example after
        // unbinding.
        return pswEditView != null ? pswEditView.getText() : "";
    }


    @OnClick({R.id.imgBack, R.id.forgetPasswordTextView, R.id.confirmButton})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.imgBack) {
            onBackPressed();
        } else if (viewId == R.id.forgetPasswordTextView) {
            if (businessType == 1002) {
                UserEventAnalysis.onCommenEvent(this, "click", "clk_security_bindphone_checkpwd_forgetpwd");
            }

            getActivityApplication().getMicroApplicationContext().startActivityForResult(getActivityApplication(), LoginPwdForgetActivity.newIntent(), 15);

        } else if (viewId == R.id.confirmButton) {
            // This uses the same rule as resetSubTitleDesc. For example, with mainUserFlag "0" and
            // a non-null accountVo, the check uses accountVo.mobileNo with false. If accountVo is
            // null, the tap does nothing.
            boolean isCurrentAccount = accountRetResp == null || "1".equals(accountRetResp.mainUserFlag);
            //如果是主账号的话，取用户信息的手机号
            if (isCurrentAccount) {
                // For the main account, the mobile number comes from the user currently held by
                // UserManager, and the flag is true.
                verifyLoginPwdPresenter.verifyLoginPwd(getPassword(), UserManager.getInstance().getUserInfo().mobileNo, true);
            } else {
                if (accountVo != null) {
                    verifyLoginPwdPresenter.verifyLoginPwd(getPassword(), accountVo.mobileNo, false);
                }
            }

        }
    }


    @Override
    public void showErrorAlert(String alert) {
        // An empty alert is ignored completely, and the password field keeps its text.
        if (!StringUtils.isEmpty(alert)) {
            // The password is cleared before the duplicate check, so repeating the same error
            // still empties the field but skips the color change and the shake animation.
            pswEditView.setText("");
            String oldAlert = titleDesTextView.getText().toString();
            if (!StringUtils.isEmpty(oldAlert) && oldAlert.equals(alert)) {
                return;
            }
            titleDesTextView.setText(alert);
            titleDesTextView.setTextColor(ContextCompat.getColor(this, R.color.red_alert));
            AnimHelper.getInstance().startErrorAlerAnim(titleDesTextView);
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
    public void skipToNextPage(String enBase64Password) {
        // Forwards the encoded password together with accountRetResp and businessType; the helper
        // decides the next screen.
        accountIntegrationHelper.skipToCheckPswNext(accountRetResp, enBase64Password, businessType, this);
    }


    private void resetSubTitleDesc() {
        if (accountRetResp == null || "1".equals(accountRetResp.mainUserFlag)) {
            titleTextView.setText(checkCurrentLoginPsw);
            String phoneNumStr = UserManager.getInstance().getUserInfo().getMobileNo();
            // Fills the format string with the phone number after
            // StringUtils.getInsensitivityPhone has masked it.
            String phoneNumberMsg = String.format(currentLoginMobileStr, StringUtils.getInsensitivityPhone(phoneNumStr));
            titleDesTextView.setText(phoneNumberMsg);
        } else {
            // In the other-account case with a null accountVo, the title and subtitle texts stay
            // unchanged; only the color below resets to grey.
            if (accountVo != null) {
                titleTextView.setText(checkOtherLoginPsw);
                String phoneNumberMsg = String.format(otherLoginMobileStr, StringUtils.getInsensitivityPhone(accountVo.mobileNo));
                titleDesTextView.setText(phoneNumberMsg);
            }
        }
        titleDesTextView.setTextColor(grayColor);
    }


    @Override
    protected void onDestroy() {
        // Unregistering first stops onEvent from calling finish on an activity that is being
        // destroyed.
        EventBusUtils.unregister(this);
        accountIntegrationHelper.dispose();
        // The helper is disposed without a null check, but the presenters are checked first.
        if (verifyLoginPwdPresenter != null) {
            verifyLoginPwdPresenter.dispose();
        }
        if (unbindAlipayPresenter != null) {
            unbindAlipayPresenter.dispose();
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; any of the three ids closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent commonEvent) {
        if (commonEvent.id == 1031 || commonEvent.id == 1078 || commonEvent.id == 1074) {
            finish();
        }
    }

    /**
     * Work as the helper's callback is passed straight to the unbind presenter.
     */
    @Override
    public void unbindAlipay(String currentUserId) {
        unbindAlipayPresenter.unbindAlipay(currentUserId);
    }

    @Override
    public void showUnbindSuccess() {
        // The page finishes after both success and failure, so the user sees only the toast.
        ToastUtil.showMsg(R.string.alipay_bind_success);
        finish();
    }

    @Override
    public void showUnbindFail() {
        ToastUtil.showMsg(R.string.alipay_bind_fail);
        finish();
    }
}
