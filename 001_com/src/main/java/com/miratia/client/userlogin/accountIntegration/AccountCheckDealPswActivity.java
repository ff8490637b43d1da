/*
 * Asks for a trade password and verifies it before an account-integration step continues. The
 * launching intent carries a business type, an AccountVo and an AccountRetResp. The response's
 * mainUserFlag decides whether the password is checked against the phone of the user held by
 * UserManager or the phone in the AccountVo. Input comes either from a six-digit grid, which
 * submits itself when full, or from a free-text field with a confirm button, and a ViewSwitcher
 * moves between them. The presenter answers with skipToNextPage, which hands off to
 * AccountIntegrationHelper, or with showErrorAlert; certain event-bus codes close the page.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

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
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.accountIntegration.interactor.AccountInteractor;
import com.miratia.client.userlogin.accountIntegration.presenter.AccountVerifyTransPwdPresenter;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.app.R2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 核查交易密码页面
 */

public class AccountCheckDealPswActivity extends BaseUserActivity implements AccountContract.VerifyTransPwdView{
    @BindView(R2.id.changeInputTypeView)
    RelativeLayout changeInputTypeView;

    @BindView(R2.id.editText)
    ThEditTextWidget editText;
    @BindView(R.id.titleTextView)
    MiratiaTextView titleTextView;
    @BindView(R.id.titleDesTextView)
    MiratiaTextView titleDesTextView;
    @BindView(R2.id.btnCf)
    THLoadingButton btnCf;
    @BindView(R.id.pwdView)
    GridPasswordView pwdView;

    @BindView(R.id.numPwdLayout)
    LinearLayout numPwdLayout;
    @BindView(R.id.nonNumPwdLayout)
    LinearLayout nonNumPwdLayout;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;

    @BindString(R2.string.check_current_deal_pwd)
    String currentDealPwdString;
    @BindString(R2.string.current_deal_pwd)
    String currentDealPwdPartString;
    @BindString(R2.string.current_account)
    String currentAccountInfoStr;

    @BindString(R2.string.check_deal_pwd)
    String otherDealPwdString;
    @BindString(R2.string.deal_psd)
    String otherDealPwdPartString;
    @BindString(R2.string.input_account_deal_psw)
    String otherAccountInfoStr;

    @BindColor(R.color.clr_gray_2)
    int grayColor;
    @BindColor(R.color.cpt_clr_red)
    int redColor;


    private LoadingHelper mLoadingHelper;

    private AccountIntegrationHelper accountIntegrationHelper;

    private AccountVerifyTransPwdPresenter verifyTransPwdPresenter ;

    /**
     * True after the user switches to the free-text input; checkPwd and showErrorAlert read it to
     * choose the input. Nothing shown sets it back to false.
     */
    private boolean isNoSixNumPwdPage;

    private int businessType = -1;//业务类型，1002：绑定手机

    private String pwdString;

    /**
     * This field and accountRetResp are read from the intent in initExtraData and stay null when
     * the extras are missing.
     */
    private AccountVo accountVo;

    private AccountRetResp accountRetResp;

    /**
     * The AccountVo and AccountRetResp go in as Serializable extras and are read back with
     * getSerializableExtra under the same keys in initExtraData.
     */
    public static Intent newIntent(int type, AccountVo accountVo, AccountRetResp accountRetResp) {
        Context context = LauncherApplicationAgent.getInstance()
                .getApplicationContext();
        Intent intent = new Intent(context, AccountCheckDealPswActivity.class);
        intent.putExtra("extra_key_business_type", type);
        intent.putExtra("extra_key_account_vo", accountVo);
        intent.putExtra("extra_key_account_ret", accountRetResp);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_deal_psw);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        accountIntegrationHelper = new AccountIntegrationHelper(this);
        verifyTransPwdPresenter = new AccountVerifyTransPwdPresenter(new AccountInteractor
                (this),this);
        // Extras must be read before initViewData, because resetSubTitleDesc reads accountRetResp
        // and accountVo to choose the texts.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus registered in onCreate, before the helper and presenter
        // are released.
        EventBusUtils.unregister(this);
        accountIntegrationHelper.dispose();
        if(verifyTransPwdPresenter!=null){
            verifyTransPwdPresenter.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // Without extras, businessType stays -1 and both account objects stay null, which later
        // routes verification to the UserManager user.
        if (getIntent() != null&&getIntent().getExtras()!=null) {
            this.businessType = getIntent().getIntExtra("extra_key_business_type", -1);
            if(businessType == 1002){
                UserEventAnalysis.onCommenEvent(this, "openpage", "page_security_bindphone_tradepwd");
            }
            this.accountVo = (AccountVo) getIntent().getSerializableExtra("extra_key_account_vo");
            this.accountRetResp = (AccountRetResp) getIntent().getSerializableExtra("extra_key_account_ret");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mLoadingHelper = LoadingHelper.newInstance(this);
        mLoadingHelper.setCancellable(true);
        viewSwitcher.setInAnimation(this, R.anim.view_right_in);
        viewSwitcher.setOutAnimation(this, R.anim.view_left_out);

        btnCf.setEnabled(false);
        btnCf.setRound();

        // With length six, onInputFinish fires once six digits are entered, so the grid path
        // submits through checkPwd without the confirm button.
        pwdView.setPasswordLength(6);
        pwdView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                resetSubTitleDesc();
            }

            @Override
            public void onInputFinish(String psw) {
                checkPwd();
            }
        });

        editText.setFocusable(false);
        editText.clearEditFocus();
        editText.getEditText().setHint(R.string.deal_psd);
        editText.setInputType(16);
        editText.showEyeBtn();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm button is enabled only while the text field is non-empty. Typing
                // also calls resetSubTitleDesc, so a red error message turns back into the gray
                // description.
                if (!StringUtils.isEmpty(s)) {
                    btnCf.setEnabled(true);
                    resetSubTitleDesc();
                } else {
                    btnCf.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pwdView.requestFocusAndShowInput();
    }

    @Override
    protected void initViewData() {
        resetSubTitleDesc();
        btnCf.setText(getString(R.string.next));
    }

    /**
     * Example: with accountRetResp null or mainUserFlag "1", the current-password title is shown
     * with the UserManager phone passed through getInsensitivityPhone, and the description is
     * hidden when that phone is empty. Otherwise, if accountVo exists, the other-account title
     * uses accountVo.mobileNo. In every case the description color is reset to gray, which clears
     * the red set by showErrorAlert.
     */
    private void resetSubTitleDesc() {
        if(accountRetResp==null || "1".equals(accountRetResp.mainUserFlag)){
            titleTextView.setText(currentDealPwdString);
            String phone = UserManager.getInstance().getUserInfo().mobileNo;
            if(StringUtils.isEmpty(phone)){
                titleDesTextView.setVisibility(View.GONE);
            }else{
                titleDesTextView.setText(String.format(currentAccountInfoStr,StringUtils.getInsensitivityPhone(phone)));
                titleDesTextView.setVisibility(View.VISIBLE);
            }
        }else if(accountVo!=null){
            titleTextView.setText(otherDealPwdString);
            titleDesTextView.setText(String.format(otherAccountInfoStr,StringUtils.getInsensitivityPhone(accountVo.mobileNo)));
        }
        titleDesTextView.setTextColor(grayColor);
    }

    @OnClick(R2.id.changeInputTypeView)
    public void onChangeInputTypeClicked() {
        // The switch goes one way only: the grid's keyboard is hidden, the flag is set, and
        // showNext moves the ViewSwitcher to its next child.
        isNoSixNumPwdPage = true;
        KeyBoardUtils.getInstance().hideSoftKeyBoard(this, pwdView);
        resetSubTitleDesc();
        viewSwitcher.showNext();
    }

    @OnClick(R2.id.btnCf)
    public void onNextStepClicked() {
        checkPwd();
    }

    @OnClick(R.id.imgBack)
    public void onBackClicked() {
        super.onBackPressedSupport();
    }

    /**
     * Reads the password from the active input, then sends it with a phone and a flag. The flag is
     * true for the UserManager user's phone and false for the AccountVo's phone. When the response
     * marks a non-main user but accountVo is null, no request is sent.
     */
    private void checkPwd() {
        if (isNoSixNumPwdPage) {
            pwdString = editText.getText();
        } else {
            pwdString = pwdView.getPassWord();
        }
        boolean useCurrentAccount = accountRetResp==null||"1".equals(accountRetResp.mainUserFlag);
        if(useCurrentAccount){
            verifyTransPwdPresenter.verifyTransPwd(pwdString,UserManager.getInstance().getUserInfo().mobileNo,true);
        }else if(accountVo!=null){
            verifyTransPwdPresenter.verifyTransPwd(pwdString,accountVo.mobileNo,false);
        }
    }

    @Override
    public void showLoading() {
        mLoadingHelper.show();
    }

    @Override
    public void dismissLoading() {
        mLoadingHelper.dismiss();
    }

    @Override
    public void skipToNextPage() {
        // The grid is cleared before moving on, so a return to this page starts empty.
        // accountRetResp and businessType are passed through, and the other two arguments are
        // null.
        pwdView.clearPassword();
        accountIntegrationHelper.skipToCheckPswNext(accountRetResp, null, businessType, null);
    }

    @Override
    public void showErrorAlert(String msg) {
        // An empty message changes nothing. Otherwise the grid is cleared, the message replaces
        // the description in red with a shake animation, and focus returns to whichever input is
        // active.
        if(!StringUtils.isEmpty(msg)){
            pwdView.clearPassword();
            titleDesTextView.setText(msg);
            titleDesTextView.setTextColor(redColor);
            titleDesTextView.setVisibility(View.VISIBLE);
            AnimHelper.getInstance().startErrorAlerAnim(titleDesTextView);
            if (isNoSixNumPwdPage) {
                editText.requestFocusAndShowInput();
            } else {
                pwdView.requestFocusAndShowInput();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        int eventCode = event.id;
        // Codes 1031, 1078 and 1074 each close the page, and all other codes are ignored. 1074 is
        // also the value AccountAlipayAuthActivity passes to EventBusUtils.post when its business
        // is cancelled.
        switch (eventCode){
            case 1031:
            case 1078:
            case 1074:
                finish();
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
