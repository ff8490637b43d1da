/*
 * Screen where a user whose phone number is already known re-enters the login password. The caller
 * launches it with newIntent. The view is a passive view for CheckLoginPswPresenter: the login
 * button passes the stored number and the typed password to the presenter. The presenter drives
 * the loading dialog and, on success, this screen returns RESULT_OK and closes. The phone field
 * shows a masked number and cannot be edited, and the register, forget and Ali login entries are
 * hidden.
 */
package com.miratia.client.securitylock.api.checkpsw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.securitylock.app.R;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaDelEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

public class CheckLoginPswActivity extends MiratiaBaseActivity implements CheckLoginPswContract.CheckLoginPswActivityView {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.editPhone)
    MiratiaDelEditText editPhone;
    @BindView(R.id.editPsw)
    MiratiaDelEditText editPsw;
    @BindView(R.id.layoutRegisterAndForget)
    RelativeLayout layoutRegisterAndForget;
    @BindView(R.id.btnLogin)
    MiratiaButton btnLogin;
    @BindView(R.id.tvAliLogin)
    MiratiaTextView tvAliLogin;
    private String mMobileNo;
    private CheckLoginPswPresenter mPresenter;
    private CheckLoginPswInteractor mInteractor;
    private MiratiaLoadingDialog loadingDialog;
    private boolean mInvestPlan;

    /**
     * Public static request code kept as a non-final field.
     */
    public static int REQUEST_FORGET_ANSWER = 1;

    /**
     * Extras are nested in a Bundle under "data", which is the only place initExtraData looks. Any
     * intent that lacks that bundle makes getBundleExtra return null and fails on the first read.
     */
    public static Intent newIntent(boolean investPlan, String mobileNo) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), CheckLoginPswActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("invest_plan", investPlan);
        bundle.putString("mobile_no", mobileNo);
        intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(com.miratia.client.securitylock.api.R.layout.activity_check_login_psw);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.securitylock.api.R.color.white));
        ButterKnife.bind(this);
        // Extras are read before initViewData, which needs mMobileNo for the phone field.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle bundelData = getIntent().getBundleExtra("data");
        mInvestPlan = bundelData.getBoolean("invest_plan");
        mMobileNo = bundelData.getString("mobile_no");
    }

    @Override
    protected void initViews() {
        super.initViews();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_forget_pw");
        loadingDialog = new MiratiaLoadingDialog(this, true);
        editPsw.setImgDelRes(com.miratia.client.securitylock.api.R.drawable.login_edit_del_ic);
        editPsw.setPassWord(true);
        editPsw.setHint(getString(com.miratia.client.securitylock.api.R.string.input_login_psw));
        editPsw.setInputType(16);
        // The maximum length comes from a string resource parsed as an int, the same resource the
        // input check uses as its upper bound.
        editPsw.setMaxLength(Integer.parseInt(getString(com.miratia.client.securitylock.api.R.string.loginpsw_max_length)));

        layoutRegisterAndForget.setVisibility(View.GONE);
        tvAliLogin.setVisibility(View.GONE);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Only the masked form is displayed; the unmasked mMobileNo is what gets sent for the
        // check.
        editPhone.setText(StringUtils.getInsensitivityPhone(mMobileNo));
        editPhone.setEditable(false);
        editPsw.requestFocus();
        // The interactor and presenter are created here, so they exist only after onCreate has run
        // all three init steps.
        mInteractor = new CheckLoginPswInteractor(this);
        mPresenter = new CheckLoginPswPresenter(this, mInteractor);
    }

    @OnClick(R.id.imgBack)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.btnLogin)
    public void onClickLogin() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_forget_pw");
        // The password is trimmed before validation, so leading or trailing spaces never reach the
        // space check.
        mPresenter.checkLoginPsw(mMobileNo, editPsw.getText().trim(), mInvestPlan);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Called by the presenter after the server accepts the password; RESULT_OK lets the launching
     * screen continue.
     */
    @Override
    public void checkLoginPswSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
