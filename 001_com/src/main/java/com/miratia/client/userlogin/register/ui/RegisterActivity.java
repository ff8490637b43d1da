/*
 * First registration screen: the user types a phone number, and the next button is enabled only
 * once the number passes the phone validator. Pressing next asks RegisterPresenter to check the
 * number. On success, the graphic-captcha manager sends the SMS code, and once that succeeds
 * RegisterSMSCodeActivity is opened with the number. The tvAlert line shows either the default
 * registration text or a red animated error. The screen finishes itself when event 1064 arrives on
 * the event bus, and it logs analytics events for the page and its clicks.
 */
package com.miratia.client.userlogin.register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.LoginAndRegisterTxtManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.register.contract.RegisterContract;
import com.miratia.client.userlogin.register.presenter.RegisterPresenter;
import com.miratia.client.userlogin.userCenter.GraphicCaptchaCodeManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on the first page 注册页，注册第一页
 */
@ActivityRoute(
        routeKey = "activity_register",
        formerClassName = "com.miratia.client.userlogin.login.ui.RegisterActivity251",
        formerBundleID = "18706001",
        bundleID = "18706001")
public class RegisterActivity extends BaseUserActivity implements RegisterContract.RegisterActivityView, GraphicCaptchaCodeManager.SendSmsCodeListener {

    /**
     * Color for the default alert text, bound by ButterKnife in onCreate.
     */
    @BindColor(R2.color.text_secondary_light)
    int blackLight;
    @BindColor(R2.color.primary)
    int redAlert;
    @BindString(R2.string.ailicai_contract)
    String ailicaiContract;

    @BindView(R2.id.editTextPhone)
    ThEditTextWidget editTextPhone;
    @BindView(R.id.tvInputCodeTip1)
    MiratiaTextView tvInputCodeTip1;
    @BindView(R.id.tvInputCodeTip2)
    MiratiaTextView tvInputCodeTip2;
    @BindView(R2.id.btnNext)
    THLoadingButton btnNext;
    @BindView(R2.id.textViewAgreeMent)
    MiratiaTextView textViewAgreeMent;

    @BindView(R.id.tvAlert)
    MiratiaTextView tvAlert;
    @BindView(R.id.tvLogin)
    MiratiaTextView tvLogin;

    /**
     * Number captured on the next click. The later sendSmsCode and onSendSmsCodeSuccess calls read
     * this field, not any value passed back to them.
     */
    private String mobileNum;

    private RegisterPresenter mPresenter;
    private GraphicCaptchaCodeManager graphicCaptchaCodeManager;


    /**
     * Builds the intent from the launcher's application context rather than an activity context.
     */
    public static Intent newIntent() {
        Intent it = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), RegisterActivity.class);
        return it;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.userlogin.app.R.layout.activity_register);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.white));
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // just set; initViews below relies on them.
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_reg");
        initExtraData();
        initViews();
        // Creates mPresenter and graphicCaptchaCodeManager, which the click handlers and onDestroy
        // use.
        initViewData();
    }

    @Override
    protected void onDestroy() {
        // dispose is called on both helpers from initViewData before unregistering from the event
        // bus and calling super.
        mPresenter.dispose();
        graphicCaptchaCodeManager.dispose();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvInputCodeTip1.getPaint().setFakeBoldText(true);
        tvInputCodeTip2.getPaint().setFakeBoldText(true);
        // Underlines the contract text from offset 1 to one before its end; for a 10-character
        // string the range is 1 to 9.
        SpannableString spannableString = new SpanBuilder(ailicaiContract).setUnderline(1, ailicaiContract.length() - 1).build();
        textViewAgreeMent.setText(spannableString);
        btnNext.setText(com.miratia.client.userlogin.app.R.string.next_step);
        btnNext.setEnabled(false);
        btnNext.setRound();
        initEditTxt();
    }

    /**
     * Here enable means loading is on. True disables the phone input, agreement link and login
     * link, and false re-enables them; btnNext is switched separately through setLoading.
     */
    private void enableViewByLoadingState(boolean enable) {
        editTextPhone.setEnabled(!enable);
        textViewAgreeMent.setEnabled(!enable);
        tvLogin.setEnabled(!enable);
    }

    private void initEditTxt() {
        editTextPhone.getEditText().setHint(com.miratia.client.userlogin.app.R.string.phone_no);
        editTextPhone.setMaxLength(11);
        final RegexpValidator phoneAutoValidator = RegexpValidator.newPhoneValidator();
        editTextPhone.addAutoValidator(phoneAutoValidator);
        editTextPhone.setSeparatorCondition(SeparatorCondition.PHONE_SEPARATOR_CONDITION);
        editTextPhone.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {

            @Override
            public void onValidateFail() {
                // An error is shown only for a full 11-character number. With 10 characters the
                // default text appears instead, so partial input is not flagged, and the button
                // stays disabled in both cases.
                if(!StringUtils.isEmpty(editTextPhone.getText()) && editTextPhone.getText().length() == 11){
                    setAlertErrorTxt(phoneAutoValidator.getErrorMessage());
                }else{
                    setAlertDefaltTxt();
                }
                btnNext.setEnabled(false);
            }

            @Override
            public void onValidatePass() {
                btnNext.setEnabled(true);
                setAlertDefaltTxt();
            }
        });
        editTextPhone.requestFocusAndShowInput();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        setAlertDefaltTxt();
        graphicCaptchaCodeManager = new GraphicCaptchaCodeManager(this.getSupportFragmentManager(), this);
        mPresenter = new RegisterPresenter(this);
    }

    private void setAlertDefaltTxt() {
        tvAlert.setText(LoginAndRegisterTxtManager.getInstance().getRegisterTxt());
        tvAlert.setTextColor(blackLight);
    }

    private void setAlertErrorTxt(String txt){
        tvAlert.setText(txt);
        tvAlert.setTextColor(redAlert);
        // Every error message, whether from validation, the presenter or SMS sending, plays the
        // error animation on tvAlert.
        startAlertAnim();
    }

    private void startAlertAnim() {
        AnimHelper.getInstance().startErrorAlerAnim(tvAlert);
    }

    @OnClick(R2.id.imgBack)
    public void onClickImgBack() {
        onBackPressedSupport();
    }

    @OnClick(R2.id.textViewAgreeMent)
    public void onClickAgreeMent() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.REGISTER_AGREEMENT_URL, getString(com.miratia.client.userlogin.app.R.string.user_agreement));
        UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_prot");
    }

    @OnClick(R.id.tvLogin)
    public void onClickLogin() {
        // The login link goes back rather than starting a login screen.
        onBackPressedSupport();
        UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_login");
    }

    @OnClick(R2.id.btnNext)
    public void onClickNext() {
        // Resets the alert before the request so an earlier error does not linger while loading.
        setAlertDefaltTxt();
        mobileNum = editTextPhone.getText();
        mPresenter.isMobileRegiser(mobileNum);
        UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_getcode");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        switch (event.id) {
            // SetPswPresenter posts event 1064 after a successful registration; ThreadMode.MAIN
            // makes finish run on the main thread.
            case 1064:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        btnNext.setLoading(true);
        enableViewByLoadingState(true);
    }

    @Override
    public void dismissLoading() {
        btnNext.setLoading(false);
        enableViewByLoadingState(false);
    }

    @Override
    public void showErrorAlert(String errorMsg) {
        setAlertErrorTxt(errorMsg);
    }

    @Override
    public void sendSmsCode() {
        // Called by RegisterPresenter on success. The activity, which implements
        // SendSmsCodeListener, is passed along with the stored number.
        graphicCaptchaCodeManager.sendSmsCode(this, mobileNum,"0");
    }

    private void skipToRegisterSetPswActivity(String mobileNum) {
        // Opens RegisterSMSCodeActivity with the number, started through the micro application
        // context.
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), RegisterSMSCodeActivity.newIntent(mobileNum));
    }

    @Override
    public void onSendSmsCodeSuccess(String mobile) {
        // The mobile argument is not used; the number from the last next click is passed on.
        skipToRegisterSetPswActivity(mobileNum);
    }

    @Override
    public void onSendSmsCodeError(String errorMsg) {
        setAlertErrorTxt(errorMsg);
    }

    @Override
    public void showGraphicVerificationCodeDialog() {
        // These captcha dialog callbacks only log analytics events.
        UserEventAnalysis.onCommenEvent(this, "click", "page_reg_picpopup");
    }

    @Override
    public void onClickResetGraphicCode() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_picpopup_refresh");
    }

    @Override
    public void onClickGraphicCancelButton() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_picpopup_cancel");
    }
}
