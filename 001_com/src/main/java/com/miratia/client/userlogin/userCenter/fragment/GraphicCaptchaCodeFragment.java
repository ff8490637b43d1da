/*
 * Shows a dialog that asks the user to type a four-character picture captcha, then has the
 * presenter verify the phone number and send an SMS code. onCreate reads the arguments, restores
 * any saved captcha bitmap and creates the presenter. onActivityCreated either redraws that bitmap
 * or asks the presenter for a new one. The presenter is given this fragment as its view, and the
 * loading, captcha, success and failure methods below are those view callbacks. A full entry
 * triggers the send: success tells the listener and closes the dialog, while failure shows the
 * error, clears the input and loads a new captcha. The fragment owns currentCapture, recycling a
 * bitmap when it is replaced and again on destroy.
 */
package com.miratia.client.userlogin.userCenter.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.password.gridpassword.PasswordType;
import com.miratia.client.thcommonui.api.progressview.progresshud.SpinView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserDialogFragment;
import com.miratia.client.userlogin.userCenter.GraphicCaptchaCodeManager;
import com.miratia.client.userlogin.userCenter.contract.GraphicCaptchaCodeContract;
import com.miratia.client.userlogin.userCenter.interactor.GraphicCaptchaCodeInteractor;
import com.miratia.client.userlogin.userCenter.presenter.GraphicCaptchaCodePersenter;

public class GraphicCaptchaCodeFragment extends BaseUserDialogFragment
        implements DialogInterface.OnKeyListener,
        GridPasswordView.OnPasswordChangedListener,
        GraphicCaptchaCodeContract.GetVerficationCodeCaptchaView,
        GraphicCaptchaCodeContract.RequestSendSmsView{

    private View rootView;
    @BindView(R.id.titleTextView) MiratiaTextView titleTextView;
    @BindView(R.id.graphicImageView) MiratiaImageView codeImageView;
    @BindView(R.id.loadingCaptchaLayout) LinearLayout loadingCaptchaLayout;
    @BindView(R.id.spinCaptchaView) SpinView spinCaptchaView;
    @BindView(R.id.loadingSendLayout) LinearLayout loadingSendLayout;
    @BindView(R.id.spinSendView) SpinView spinSendView;
    @BindView(R.id.refreshImageView) MiratiaImageView refreshImageView;
    @BindView(R.id.editGraphicEditText) GridPasswordView editGraphicEditText;
    @BindView(R.id.cancelButton)          MiratiaTextView cancelButton;

    /**
     * businessCode is saved in the arguments under "needRegisterFlag" and later passed to the
     * presenter with the captcha entry.
     */
    private String businessCode;
    private String phoneNO;
    /**
     * All uses check for null, so the dialog still works when no listener was set.
     */
    private GraphicCaptchaCodeManager.SendSmsCodeListener listener;

    /**
     * Bundle key under which the shown captcha bitmap survives recreation.
     */
    private static final String KEY_CAPTURE = "capture";
    /**
     * Sets the number of input cells and is the minimum length that triggers sending.
     */
    private static final int CAPTURE_LENGTH = 4;

    /**
     * The bitmap now on screen; replaced bitmaps are recycled in showCaptcha and this one in
     * onDestroy.
     */
    private Bitmap currentCapture;

    GraphicCaptchaCodePersenter persenter;

    public void setSendSmsListener(GraphicCaptchaCodeManager.SendSmsCodeListener listener){
        this.listener = listener;
    }

    /**
     * Call before the dialog is shown. The values go into the arguments as well as the fields, so
     * a recreated fragment can get them back through getParams.
     */
    public void setParams(String phoneNO, String businessCode){
        this.phoneNO = phoneNO;
        this.businessCode = businessCode;
        Bundle args = new Bundle();
        args.putString("phoneNO", phoneNO);
        args.putString("needRegisterFlag",businessCode);
        setArguments(args);
    }

    /**
     * phoneNO falls back to the current field value, but businessCode falls back to an empty
     * string when the key is absent.
     */
    private void getParams() {
        final Bundle args = getArguments();
        if (args != null) {
            phoneNO = args.getString("phoneNO", phoneNO);
            businessCode = args.getString("needRegisterFlag", "");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getParams();
        if (savedInstanceState != null ){
            currentCapture = savedInstanceState.getParcelable(KEY_CAPTURE);
        }
        // The null check keeps any presenter that already exists. onDestroy sets the field back to
        // null after disposing it.
        if (persenter == null){
            persenter = new GraphicCaptchaCodePersenter(new GraphicCaptchaCodeInteractor());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.miratia.client.userlogin.app.R.layout.fragment_graphic_captcha_code,container,false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews(){
        spinCaptchaView.setImageResource(com.miratia.client.thcommonui.api.R.drawable.progress_spinner_black_bg);
        spinSendView.setImageResource(com.miratia.client.thcommonui.api.R.drawable.progress_spinner_black_bg);
        // Gives four visible text cells, so letters are accepted as well as digits.
        editGraphicEditText.setPasswordLength(CAPTURE_LENGTH);
        editGraphicEditText.setPasswordType(PasswordType.TEXT);
        editGraphicEditText.setPasswordVisibility(true);
        editGraphicEditText.setOnPasswordChangedListener(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog returns null when the fragment is not shown as a dialog, so the key listener
        // is attached only when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
        // After a rotation, the bitmap restored in onCreate is shown again without a new network
        // request. If there is no bitmap or it was recycled, a fresh one is fetched.
        if (currentCapture != null && !currentCapture.isRecycled()){
            showCaptcha(currentCapture);
        }else{
            persenter.getVerficationCodeCaptcha(phoneNO, this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Bitmap is Parcelable, so the captcha image goes straight into the saved state.
        outState.putParcelable(KEY_CAPTURE, currentCapture);
    }

    @OnClick({R.id.refreshImageView,R.id.graphicImageView})
    public void refreshCodeImage(){
        if (listener != null){
            listener.onClickResetGraphicCode();
        }
        persenter.getVerficationCodeCaptcha(phoneNO, this);
        showTitle();
    }

    @OnClick(R.id.cancelButton)
    public void onClickBack(){
        if (listener != null) {
            listener.onClickGraphicCancelButton();
        }
        dismiss();
    }

    @Override
    public void onDestroy() {
        // The presenter is disposed before super.onDestroy, and the bitmap is recycled only after
        // the views are gone.
        if (persenter != null){
            persenter.dispose();
            persenter = null;
        }
        super.onDestroy();
        if (currentCapture != null && !currentCapture.isRecycled()){
            currentCapture.recycle();
            currentCapture = null;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            dismissAllowingStateLoss();
            handled = true;
        }
        return handled;
    }

    /**
     * Error style: left-aligned text in the primary colour with a shake animation. A null or empty
     * message shows blank text.
     */
    private void showErrorMsg(String msg) {
        titleTextView.setGravity(Gravity.LEFT);
        titleTextView.setTextColor(ContextCompat.getColor(getContext(), com.miratia.client.userlogin.app.R.color.primary));
        titleTextView.setText(StringUtils.isEmpty(msg) ? "" : msg);
        AnimHelper.getInstance().startErrorAlerAnim(titleTextView);
    }

    /**
     * Restores the centred prompt in the normal text colour, undoing showErrorMsg.
     */
    private void showTitle() {
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setTextColor(ContextCompat.getColor(getContext(), com.miratia.client.userlogin.app.R.color.text_primary));
        titleTextView.setText(com.miratia.client.userlogin.app.R.string.please_input_graphic_code);
    }

    //显示获取图形验证码错误信息
    @Override
    public void showLoadCaptchaError(String msg) {
        showErrorMsg(msg);
    }

    //显示正在获取图形验证码
    @Override
    public void showLoadingCaptchaImage() {
        loadingCaptchaLayout.setVisibility(View.VISIBLE);
        codeImageView.setVisibility(View.GONE);
        refreshImageView.setVisibility(View.GONE);
    }

    //获取图形验证码结束
    @Override
    public void dismissLoadingCaptchaImage() {
        loadingCaptchaLayout.setVisibility(View.GONE);
        codeImageView.setVisibility(View.VISIBLE);
        refreshImageView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示验证码图片
     * @param bitmap
     */
    @Override
    public void showCaptcha(Bitmap bitmap) {
        // The previous bitmap is recycled only when it is a different object, so the same bitmap
        // passed again is not destroyed while shown. A null or recycled bitmap hides the image but
        // keeps its space and leaves currentCapture unchanged.
        if (bitmap != null && !bitmap.isRecycled()) {
            codeImageView.setImageBitmap(bitmap);
            if(currentCapture != null && currentCapture != bitmap) {
                currentCapture.recycle();
            }
            currentCapture = bitmap;
            codeImageView.setVisibility(View.VISIBLE);
        } else {
            codeImageView.setVisibility(View.INVISIBLE);
        }
    }

    //发送验证码
    private void sendSMSVerificationCode(String captchaCode) {
        // With no phone number nothing is sent, and the customer token comes from the current
        // UserManager session.
        if (!StringUtils.isEmpty(phoneNO)) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            persenter.verifyMobileAndSendMsg(userInfo.getCustToken(), phoneNO, businessCode, captchaCode, this);
        }
    }

    @Override
    public void showLoadingSendSms() {
        loadingSendLayout.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoadingSendSms() {
        loadingSendLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
    }

    //发送短信 成功
    @Override
    public void sendSmsSuccess() {
        if (listener != null){
            listener.onSendSmsCodeSuccess(phoneNO);
        }
        dismiss();
    }

    //发送短信 失败
    @Override
    public void sendSmsFail(String msg) {
        // Order matters: the error is shown first, then the input is cleared and focused for
        // retyping, then a new captcha is requested for the next attempt.
        showErrorMsg(msg);
        //清除输入框，重新输入
        editGraphicEditText.clearPassword();
        editGraphicEditText.requestFocusAndShowInput();
        //重新获取验证码
        persenter.getVerficationCodeCaptcha(phoneNO, this);
    }

    //图形验证码输入改变，清除错误提示
    @Override
    public void onTextChanged(String psw) {
        // Only non-empty text clears the error, so an empty value leaves any error message
        // showing.
        if (!StringUtils.isEmpty(psw)) {
            showTitle();
        }
    }

    //图形验证码输入完成，发送短信校验。
    @Override
    public void onInputFinish(String psw) {
        // A value of four or more characters is sent. The title is reset only when a captcha image
        // is present and the value is not empty.
        if(psw != null && psw.length() >= CAPTURE_LENGTH) {
            sendSMSVerificationCode(psw);
        }
        if (currentCapture != null && !StringUtils.isEmpty(psw)) {
            showTitle();
        }
    }
}
