/*
 * Runs the SMS-code step of registration: the user types a 6-digit code for the phone number
 * passed in the intent, and a complete entry goes to RegisterSMSCodePresenter for checking.
 * onCreate binds the views, subscribes to EventBus, reads the number, and then builds the loading
 * helper, the captcha manager and the presenter before it starts the resend countdown, in that
 * order because each step uses the one before it. The presenter answers through the view interface
 * to show loading, errors or countdown text, or to open the set-password page with a token. A
 * resend started by the button or by a timeout event goes through GraphicCaptchaCodeManager, and
 * clickedFlag records which path started it.
 */
package com.miratia.client.userlogin.register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.register.contract.RegisterSMSCodeContract;
import com.miratia.client.userlogin.register.presenter.RegisterSMSCodePresenter;
import com.miratia.client.userlogin.userCenter.GraphicCaptchaCodeManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册流程中的短信验证码页面
 */
public class RegisterSMSCodeActivity extends BaseUserActivity implements RegisterSMSCodeContract.RegisterSMSCodeActivityView, GraphicCaptchaCodeManager.SendSmsCodeListener
{
    @BindView(R.id.tvAlert)
    MiratiaTextView tvAlert;
    @BindView(R.id.tvInputCodeTip1)
    MiratiaTextView tvInputCodeTip1;
    @BindView(R.id.tvInputCodeTip2)
    MiratiaTextView tvInputCodeTip2;
    @BindView(R.id.btnResend)
    MiratiaButton btnResend;
    @BindView(com.miratia.client.userlogin.app.R.id.edSmsCode)
    GridPasswordView edSmsCode;
    @BindColor(R2.color.text_secondary_light)
    int blackLight;
    @BindColor(R2.color.primary)
    int redAlert;
    @BindString(R2.string.resend)
    String resend;
  
  /**
   * Created in initViewData; startCountDown calls it, so the countdown can start only after this
   * assignment.
   */
  private RegisterSMSCodePresenter mPresenter;
  private LoadingHelper mLoadingHelper;
  /**
   * Read from the "phoneNum" extra; it stays null if there is no intent, and is passed on
   * unchanged.
   */
  private String mobileNum;
  /**
   * Number of cells in the code box; onTextChanged compares against it to tell a partial entry
   * from a complete one.
   */
  private int smsCodeLength = 6;
   private GraphicCaptchaCodeManager graphicCaptchaCodeManager; //   发送图灵验证码
  /**
   * Records which resend path ran last; it is 0 until one runs, and then the captcha callbacks log
   * nothing.
   */
  private int clickedFlag;
  private final int clickedFlagResend = 1;
  private final int clickedFlagTimeOutResend = 2;

  public static Intent newIntent(String mobileNum)
    {
      Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), RegisterSMSCodeActivity.class);
        // Uses the "phoneNum" key, the same key initExtraData reads back.
        intent.putExtra("phoneNum",mobileNum);
        return intent;
    }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(com.miratia.client.userlogin.app.R.layout.activity_smscode);
    StatusBarCompat.setStatusBarColor(this,
      ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.white));
    ButterKnife.bind(this);
    EventBusUtils.register(this);
    UserEventAnalysis.onCommenEvent(this, "openpage", "page_reg_sms");
    initExtraData();
    initViews();
    initViewData();
    }

  @Override
  protected void onDestroy()
  {
    // The presenter and captcha manager are released and the EventBus subscription dropped before
    // the superclass tears down the activity.
    mPresenter.dispose();
    EventBusUtils.unregister(this);
    graphicCaptchaCodeManager.dispose();
    super.onDestroy();
    }

  @Override
  protected void initExtraData()
  {
    super.initExtraData();
    Intent intent = getIntent();
    if (intent != null)
    {
      mobileNum = intent.getStringExtra("phoneNum");
        }

    }

  @Override
  protected void initViews()
  {
    super.initViews();
    // The loading overlay is cancellable, so the user can dismiss it while a request runs.
    mLoadingHelper = LoadingHelper.newInstance(this);
    mLoadingHelper.setCancellable(true);
    tvInputCodeTip1.getPaint().setFakeBoldText(true);
    tvInputCodeTip2.getPaint().setFakeBoldText(true);
    initEditText();
    }

  @Override
  protected void initViewData()
  {
    super.initViewData();
    graphicCaptchaCodeManager = new GraphicCaptchaCodeManager(getSupportFragmentManager(), this);
    setAlertDefaltTxt();
    mPresenter = new RegisterSMSCodePresenter(this);
    startCountDown();
    }

  private void initEditText()
  {
    // The code box has exactly smsCodeLength cells, and the digits stay visible instead of masked.
    edSmsCode.setPasswordLength(smsCodeLength);
    edSmsCode.setPasswordVisibility(true);
    edSmsCode.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener()
    {
      @Override
      public void onTextChanged(String psw)
        {
          //未输入6位之前,默认错误提示变为原来的提示
          if (!StringUtils.isEmpty(psw) && psw.length() != smsCodeLength )
          {
            setAlertDefaltTxt();
                }

            }

      @Override
      public void onInputFinish(String psw)
        {
          //输入完成后校验短信验证码
          mPresenter.verifyMsgCode(mobileNum, psw);
            }
    });
    // Focuses the box and opens the keyboard, so typing can begin at once.
    edSmsCode.requestFocusAndShowInput();
    }

  private void setAlertDefaltTxt()
  {
    // The default hint shows the masked number from StringUtils.getInsensitivityPhone in the
    // secondary color, which replaces any error text and color.
    tvAlert.setText(getString(com.miratia.client.userlogin.app.R.string.smscode_sendto,StringUtils.getInsensitivityPhone(mobileNum)));
    tvAlert.setTextColor(blackLight);
    }

  private void setAlertErrorTxt(String errorInfo)
  {
    // Error text uses the primary color, followed by the error animation on the same view.
    tvAlert.setText(errorInfo);
    tvAlert.setTextColor(redAlert);
    startAlertAnim();
    }

  private void startAlertAnim()
  {
    AnimHelper.getInstance().startErrorAlerAnim(tvAlert);
    }

  private void startCountDown()
  {
    // The button stays disabled while the presenter counts down; the presenter updates its label
    // through setCountDownTxt and re-enables it through setStopCountDown.
    btnResend.setEnabled(false);
    mPresenter.startCountDown();
    }

  private void setStopCountDownView()
  {
    btnResend.setEnabled(true);
    btnResend.setText(resend);
    }

  @OnClick(R.id.imgBack)
  public void onClickBack()
  {
    onBackPressedSupport();
    }

  @OnClick(R.id.btnResend)
  public void onClickResend()
  {
    edSmsCode.clearPassword();
    // The flag is set before sendSmsCode, so captcha dialog callbacks raised during the send see
    // this path.
    clickedFlag = clickedFlagResend;
    graphicCaptchaCodeManager.sendSmsCode(this, mobileNum, "0");
    UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_sms_resend");

    }

  @Override
  public void showLoading()
  {
    mLoadingHelper.show();
    }

  @Override
  public void disMissLoading()
  {
    mLoadingHelper.dismiss();
    }

  @Override
  public void showErrorAlert(String errorInfo)
  {
    setAlertErrorTxt(errorInfo);
    // The entry is cleared so all digits must be typed again; if clearing reports an empty string,
    // the error stays, because onTextChanged skips empty input.
    edSmsCode.clearPassword();
    }

  @Override
  public void openSetPsw(String regToken)
  {
    // Passes the phone number and the token from the presenter to SetPswActivity and starts it
    // through the micro-application context.
    getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), SetPswActivity.newIntent(mobileNum, regToken, null, 1));
    }

  @Override
  public void setCountDownTxt(String countDownInfo)
  {
    btnResend.setText(countDownInfo);
    }

  @Override
  public void setStopCountDown()
  {
    setStopCountDownView();
    }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleEventBusEvent(EventBusUtils.CommonEvent event)
  {
    // Event 1064 closes this page. Event 1071 stops the presenter's countdown, enables the resend
    // button and sends a new code at once through the captcha flow.
    if (1064 == event.id)
    {
      finish();
    } else if (1071 == event.id)
    {
        mPresenter.stopValCountDown();
      setStopCountDown();
      smsCodeOutTimeResend();
    }

    }

  //    短信超时重新发送验证码  需要调用图灵
  public void smsCodeOutTimeResend()
  {
    edSmsCode.clearPassword();
    // Marks the timeout path, so the captcha callbacks log the setpwd event names instead of the
    // sms ones.
    clickedFlag = clickedFlagTimeOutResend;
    graphicCaptchaCodeManager.sendSmsCode(this, mobileNum, "0");
  }

  @Override
  public void onSendSmsCodeSuccess(String bizId)
  {
    // A successful send disables the resend button again and restarts the countdown.
    startCountDown();
  }

  @Override
  public void onSendSmsCodeError(String message)
  {
  }

  @Override
  public void showGraphicVerificationCodeDialog()
  {
    // clickedFlag picks the event name: 1 logs page_reg_sms_picpopup and 2 logs
    // page_reg_setpwd_picpopup.
    if(clickedFlag == clickedFlagResend){
      UserEventAnalysis.onCommenEvent(this, "openpage", "page_reg_sms_picpopup");
    }else if(clickedFlag == clickedFlagTimeOutResend){
      UserEventAnalysis.onCommenEvent(this, "openpage", "page_reg_setpwd_picpopup");
    }
  }

  @Override
  public void onClickResetGraphicCode()
  {
    if(clickedFlag == clickedFlagResend){
      UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_sms_picpopup_refresh");
    }else if(clickedFlag == clickedFlagTimeOutResend){
      UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_setpwd_picpopup_refresh");
    }
  }

  @Override
  public void onClickGraphicCancelButton()
  {
    if(clickedFlag == clickedFlagResend){
      UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_sms_picpopup_cancel");
    }else if(clickedFlag == clickedFlagTimeOutResend){
      UserEventAnalysis.onCommenEvent(this, "click", "clk_reg_setpwd_picpopup_cancel");
    }
  }

}
