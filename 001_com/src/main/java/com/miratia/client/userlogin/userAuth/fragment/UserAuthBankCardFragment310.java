/*
 * Runs the bank card check screen: the user types or scans a card number and enters a phone
 * number, and an SMS code is then verified before the set-password screen opens. Input callbacks
 * on the two fields validate as the user types, switch the next button on or off, and pass a valid
 * card number to the presenter. The presenter is built with this fragment as its contract view, so
 * loading, card info, the phone field's animated show and hide, and the SMS dialog are all driven
 * through those view methods. The presenter keeps the current BankCardInfo, which is saved and
 * restored with instance state. onResume can also take a one-shot map from ExtraDataContainer and
 * start SMS verification with it.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.trans.BankMsgCodeParams;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.channel.SupportBankListActivity;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.smsCodeCheckDialog.OnSmsCodeCheckDialogCancelClick;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.smsCodeCheckDialog.OnSmsCodeCheckDialogConfirmClick;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.smsCodeCheckDialog.OnSmsCodeCheckDialogResendClick;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.smsCodeCheckDialog.MiratiaSmsCodeCheckDialog;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.userAuth.BankCardScanActivity;
import com.miratia.client.userlogin.userAuth.contract.UserAuthBankCardContract310;
import com.miratia.client.userlogin.userAuth.presenter.UserAuthBankCardPresenter310;
import com.miratia.client.userlogin.userCenter.SetDealPswActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as the contract's view for the presenter created in onViewCreated, and receives camera
 * permission results for the scan flow.
 */
public class UserAuthBankCardFragment310 extends ThBaseFragment implements PermissionUtils.PermissionCallbacks,
        UserAuthBankCardContract310.View{
    /* 扫描银行卡 */
    public static final int REQUEST_CODE_SCAN_BANK_CARD = 1;
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 6;
    /**
     * Bundle key for the presenter's BankCardInfo: written in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private static final String KEY_BANKCARDINFO = "key_bankcardInfo";
    @BindView(R2.id.main_label)
    MiratiaTextView mainLabel;
    /**
     * redColor marks infoText as an error in showInfoError; greyColor sets it back to the hint
     * state when an error clears.
     */
    @BindColor(R2.color.primary)
    int redColor;
    @BindColor(R2.color.text_secondary_light)
    int greyColor;
    @BindView(R2.id.info_text)
    MiratiaTextView infoText;
    @BindView(R2.id.input_card)
    ThEditTextWidget inputCard;
    @BindView(R2.id.input_phone)
    ThEditTextWidget inputPhone;
    @BindView(R.id.bank_icon)
    ImageView bankIcon;
    @BindView(R.id.bank_name)
    MiratiaTextView bankName;
    @BindView(R.id.bank_info)
    MiratiaTextView bankInfo;
    @BindView(R2.id.support_cards)
    MiratiaTextView supportCards;
    @BindView(R.id.next_step)
    THLoadingButton nextStep;

    /**
     * Format pattern filled by getHintStr with a single argument, the masked name and id joined
     * together.
     */
    @BindString(R2.string.verify_bank_card_hint_text)
    String verifyBankCardHintStr;
    @BindString(R2.string.check_support_card_text_1)
    String supportCardText1;

    private LoadingHelper loadingHelper;
    /**
     * A new dialog is created on every showInputSmsDialog call, and the field is null until then,
     * so dismissInputSms and showVerifySmsError check for null first.
     */
    private MiratiaSmsCodeCheckDialog inputSmsDialog;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private UserAuthBankCardPresenter310 presenter;
    /**
     * Shared by the show and hide animations; while it is running both methods return at once, so
     * the two animations never overlap on the phone field.
     */
    private ValueAnimator phoneAnimator;
    /**
     * Set in onViewCreated from the user's tpwdFlag; in this class it only picks which of two
     * analytics event names is logged.
     */
    private boolean isSetDealPsd;//是否设置交易密码，true-忘记交易密码，false-设置交易密码

    /**
     * The arguments Bundle stays empty; nothing in this class reads from it.
     */
    public static UserAuthBankCardFragment310 newInstance() {
        Bundle args = new Bundle();
        UserAuthBankCardFragment310 fragment = new UserAuthBankCardFragment310();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the view itself; binding
        // before the return makes the @BindView fields ready for onViewCreated.
        View rootView = inflater.inflate(com.miratia.client.userlogin.app.R.layout.fragment_user_auth_bank_card_310, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comparing from the literal side means a null flag gives false instead of throwing.
        isSetDealPsd = "1".equals(UserManager.getInstance().getUserInfo().getTpwdFlag());
        presenter = new UserAuthBankCardPresenter310(this);
        // Restores card data into the new presenter so that, after the fragment is recreated,
        // onResume's verifySms and later steps still have the card, phone and serial.
        if(savedInstanceState != null){
            BankCardInfo bankCardInfo = (BankCardInfo) savedInstanceState.getSerializable(KEY_BANKCARDINFO);
            if(bankCardInfo != null){
                presenter.setBankCardInfoData(bankCardInfo);
            }

        }
        // Created before initViews; showLoading and dismissLoading still check it for null.
        loadingHelper = LoadingHelper.newInstance(_mActivity);

        // A touch on the empty background clears input focus and hides the keyboard; returning
        // false leaves the event unconsumed for other handlers.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearInputFocus(view);
                hideSoftInput();
                return false;
            }
        });
        initViews();
    }

    /**
     * The focused child is made unfocusable before clearFocus because Android may give focus back
     * to the first focusable view, which can be the same field. The root then requests focus so
     * that no input keeps it. A null view, such as getView() after the view is gone, does nothing.
     */
    private void clearInputFocus(View view) {
        if (view == null) {
            return;
        }
        View currentFocus = view.findFocus();
        if (currentFocus != null) {
            currentFocus.setFocusable(false);
            currentFocus.setFocusableInTouchMode(false);
            currentFocus.clearFocus();
        }
        if (!view.hasFocus()) {
            view.requestFocus();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Bolds the label through its Paint, so no bold typeface is needed.
        mainLabel.getPaint().setFakeBoldText(true);

        // The info line starts as the masked-name hint; error handlers later switch it to red text
        // and back.
        infoText.setText(getHintStr());

        /* INPUT CARD */
        inputCard.getEditText().setHint(com.miratia.client.userlogin.app.R.string.input_card_hint);
        inputCard.setOnCameraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 进入扫描页面 */
                skipScanBankCardActivity();
            }
        });
        // The length limit and separator condition shape how the grouped card number is entered.
        // Auto validators report through the auto-validated listener, and final ones through
        // finalValidate and the final-validated listener.
        inputCard.setMaxLength(22);
        inputCard.setSeparatorCondition(SeparatorCondition.BANK_CARD_SEPARATOR_CONDITION);
        inputCard.addAutoValidator(RegexpValidator.newBankCardInputValidator());
        inputCard.addFinalValidator(RegexpValidator.newBankCardFinalValidator());
        // Any auto-validation failure disables next, shows the supported-cards link and hides the
        // phone field, so the phone field only shows for a card number that is still valid.
        inputCard.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidateFail() {
                nextStep.setEnabled(false);
                showSupportCards();
                tryHidPhoneInputWithAnim();
            }

            @Override
            public void onValidatePass() {
                // A quiet final check runs first, so only a number that passes both validators
                // reaches checkBankCard. The false here is the live lookup; onNextStepClicked
                // passes true for the submit step.
                if (inputCard.finalValidate(false,false)) {
                    //银行卡号校验通过判断银行卡是否可用
                    presenter.checkBankCard(inputCard.getText(),false);
                }else{
                    showSupportCards();
                    tryHidPhoneInputWithAnim();
                }
            }
        });
        // A final pass calls checkBankCard again but enables next only when the phone field is
        // visible and valid. Example: a valid card with the phone field hidden leaves the button
        // disabled.
        inputCard.addOnFinalValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidateFail() {
                nextStep.setEnabled(false);
            }

            @Override
            public void onValidatePass() {
                presenter.checkBankCard(inputCard.getText(),false);
                if(inputPhone.getVisibility() == View.VISIBLE && inputPhone.isValid()){
                    nextStep.setEnabled(true);
                }

            }
        });
        // Both a shown error and a cleared error disable next, because only the validation pass
        // callbacks turn the button on.
        inputCard.addErrorListeners(new ThEditTextWidget.OnErrorListener() {
            @Override
            public void onShowError(String errorMsg) {
                showInfoError(errorMsg);
                nextStep.setEnabled(false);
            }

            @Override
            public void onClearError() {
                infoText.setTextColor(greyColor);
                infoText.setText(getHintStr());
                nextStep.setEnabled(false);
            }
        });
        // Done clears focus from the fields; returning false leaves the action unconsumed, so the
        // default IME handling still runs.
        inputCard.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearInputFocus(getView());
                }
                return false;
            }
        });

        /* INPUT PHONE */
        inputPhone.getEditText().setHint(com.miratia.client.userlogin.app.R.string.input_phone_hint_310);
        // The phone field accepts at most 11 characters and has its own separator and validators.
        inputPhone.setMaxLength(11);
        inputPhone.setSeparatorCondition(SeparatorCondition.PHONE_SEPARATOR_CONDITION);
        inputPhone.addAutoValidator(RegexpValidator.newPhoneInputValidator());
        inputPhone.addFinalValidator(RegexpValidator.newPhoneValidator());
        inputPhone.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidateFail() {
                nextStep.setEnabled(false);
            }

            // Both fields are checked again on every phone pass because the card may have changed
            // since it last validated. Example: card valid and phone valid enables next; a card
            // that now fails its final check disables it.
            @Override
            public void onValidatePass() {
                boolean isCardInputValid = inputCard.finalValidate(false,false);
                boolean isPhoneInputValid = inputPhone.finalValidate(false,false);
                if (isCardInputValid && isPhoneInputValid) {
                    nextStep.setEnabled(true);
                } else {
                    nextStep.setEnabled(false);
                }
            }
        });
        inputPhone.addOnFinalValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidateFail() {
                nextStep.setEnabled(false);
            }

            @Override
            public void onValidatePass() {
                // This uses the card's current isValid state instead of running its final
                // validator again.
                if (inputCard.isValid()) {
                    nextStep.setEnabled(true);
                }
            }
        });
        inputPhone.addErrorListeners(new ThEditTextWidget.OnErrorListener() {
            @Override
            public void onShowError(String errorMsg) {
                // A hidden phone field never writes to infoText.
                if(inputPhone.getVisibility() != View.VISIBLE){
                    return;
                }
                String currentHintStr = infoText.getText().toString();
                // If the same message is already shown, the call returns, so the error animation
                // in showInfoError is not replayed on every keystroke.
                if(!StringUtils.isEmpty(currentHintStr) && currentHintStr.equals(errorMsg)){
                    return;
                }
                showInfoError(errorMsg);
            }

            @Override
            public void onClearError() {
                // Unlike the card's clear handler, this one leaves the next button as it is.
                infoText.setTextColor(greyColor);
                infoText.setText(getHintStr());
            }
        });
        inputPhone.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearInputFocus(getView());
                }
                return false;
            }
        });

        /* NEXT STEP */
        nextStep.setEnabled(false);
        nextStep.setText(com.miratia.client.userlogin.app.R.string.next_step);
        nextStep.setRound();
        // Clears focus and hides the keyboard on touch; returning false lets the click still reach
        // onNextStepClicked.
        nextStep.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearInputFocus(getView());
                hideSoftInput();
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. On RESULT_OK the scanned "cardNumber" extra fills the
        // card field, and finalValidate(true,true) runs its checks and listeners without waiting
        // for typing.
        if (requestCode == REQUEST_CODE_SCAN_BANK_CARD) {
            if (resultCode == Activity.RESULT_OK) {
                String cardNum = data.getStringExtra("cardNumber");
                // 将返回的银行卡号填入银行卡号输入框
                inputCard.setText(cardNum);
                inputCard.finalValidate(true,true);
            }
        }

    }
    @Override
    public void onDestroyView() {
        // The presenter is disposed before the views are unbound. The null check covers a view
        // torn down before onViewCreated created it.
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Clears input focus when the keyboard is hidden; unlike the touch handlers, it does not hide
     * the keyboard itself.
     */
    public void onSoftKeyBordHide() {
        clearInputFocus(getView());
    }

    @OnClick(R.id.next_step)
    public void onNextStepClicked() {
        // The event name depends on isSetDealPsd; the same split repeats in every analytics call
        // below.
        if(isSetDealPsd){
            UserEventAnalysis.onCommenEvent(_mActivity, "click",
                    "clk_forgettradepwd_checkbank_next");
        }else{
            UserEventAnalysis.onCommenEvent(_mActivity, "click",
                    "clk_settradepwd_checkbank_next");
        }

        // Only the card is validated here; the phone is left to the contract method
        // checkPhoneInput. A card that passes is sent with true for the submit step.
        if (inputCard.finalValidate(true,false)) {
            presenter.checkBankCard(inputCard.getText(),true);
        }
    }

    @OnClick(R2.id.support_cards)
    public void onSupportCardsClicked() {
        if(isSetDealPsd){
            UserEventAnalysis.onCommenEvent(_mActivity, "click",
                    "clk_forgettradepwd_checkbank_banklist");
        }else{
            UserEventAnalysis.onCommenEvent(_mActivity, "click",
                    "clk_settradepwd_checkbank_banklist");
        }

        skipToSupportBankList();
    }

    @Override
    public void showLoading() {
        if(loadingHelper != null){
            loadingHelper.show();
        }
    }

    @Override
    public void dismissLoading() {
        if(loadingHelper != null){
            loadingHelper.dismiss();
        }
    }

    @Override
    public void showNextBtnLoading() {
        // Locks both inputs while the request runs, so the submitted values cannot change;
        // dismissNextBtnLoading unlocks them.
        nextStep.setLoading(true);
        inputCard.setEnable(false);
        inputPhone.setEnable(false);
    }

    @Override
    public void dismissNextBtnLoading() {
        nextStep.setLoading(false);
        inputCard.setEnable(true);
        inputPhone.setEnable(true);
    }

    @Override
    public void dismissInputSms() {
        if(inputSmsDialog != null){
            inputSmsDialog.dismiss();
        }
    }

    @Override
    public void showSupportCards() {
        // Swaps the bank details for the supported-cards link. The visibility guard makes repeated
        // calls a no-op; showCardInfo does the reverse swap.
        if(supportCards.getVisibility() != View.VISIBLE){
            bankIcon.setVisibility(View.GONE);
            bankName.setVisibility(View.GONE);
            bankInfo.setVisibility(View.GONE);
            supportCards.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInfoError(String message){
        // Red text plus the error animation from AnimHelper; the fields' clear-error handlers set
        // the grey hint back.
        infoText.setTextColor(redColor);
        infoText.setText(message);
        AnimHelper.getInstance().startErrorAlerAnim(infoText);
    }

    @Override
    public void skipToH5PageWithPostLoad(String url,String postData, HashMap<String, String> extraMap) {
        H5AndNativeSkipManager.getInstance().skipToH5WithPostLoad(url, postData, extraMap);
    }

    @Override
    public void onNextSendSms(BankCardInfo bankCardInfo) {
        // Fills the presenter's BankCardInfo from the two fields and the user profile. The
        // certificate number is upper-cased, for example a trailing x becomes X. certType and
        // authType are fixed strings. The flags here are (false,true); the dialog's resend uses
        // (true,false).
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        bankCardInfo.setCardNo(inputCard.getText());
        bankCardInfo.setMobileNo(inputPhone.getText());
        bankCardInfo.setCustName(userInfo.getCustName());
        bankCardInfo.setCertNo(userInfo.getCertificateNo().toUpperCase());
        bankCardInfo.setCertType("0");
        bankCardInfo.setAuthType("1");
        presenter.requestResetTransPwdSend(bankCardInfo,false,true);
    }

    @Override
    public void showCardInfo(BankCardInfo bankCardInfo) {
        // The name and icon are always updated; the visibility swap happens only when the
        // supported-cards link is not already GONE.
        bankName.setText(bankCardInfo.getBankName());
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(bankCardInfo.getBankIcon(), bankIcon,
                ImageLoaderProvider.getInstance().getBankCardIconOptions());

        if (supportCards.getVisibility() != View.GONE) {
            bankIcon.setVisibility(View.VISIBLE);
            bankName.setVisibility(View.VISIBLE);
            bankInfo.setVisibility(View.VISIBLE);
            supportCards.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInputSmsDialog(final BankCardInfo bankCardInfo) {
        // The listeners capture the bankCardInfo passed in, so resend and confirm use that card
        // and phone even if the fields are edited afterwards.
        inputSmsDialog = new MiratiaSmsCodeCheckDialog();
        inputSmsDialog.setPhoneNum(bankCardInfo.getMobileNo());
        inputSmsDialog.setOnSmsCodeCheckDialogResendClick(new OnSmsCodeCheckDialogResendClick() {
            @Override
            public void onResendClick() {
                //重新发送
                if(isSetDealPsd){
                    UserEventAnalysis.onCommenEvent(_mActivity, "click",
                            "clk_forgettradepwd_checkbank_sms_resend");
                }else{
                    UserEventAnalysis.onCommenEvent(_mActivity, "click",
                            "clk_settradepwd_checkbank_sms_resend");
                }
                presenter.requestResetTransPwdSend(bankCardInfo,true,false);
            }
        });
        inputSmsDialog.setOnSmsCodeCheckDialogConfirmClick(new OnSmsCodeCheckDialogConfirmClick() {
            @Override
            public void onClickConfirm(String verifyCode) {
                if(isSetDealPsd){
                    UserEventAnalysis.onCommenEvent(_mActivity, "click",
                            "clk_forgettradepwd_checkbank_sms_next");
                }else{
                    UserEventAnalysis.onCommenEvent(_mActivity, "click",
                            "clk_settradepwd_checkbank_sms_next");
                }
                // Built from the captured card plus the typed code, with the bank serial as
                // txtraceNo and a fixed business code. verifySms below builds the same kind of
                // object without a code but with bankId and a receive map.
                BankMsgCodeParams bankMsgCodeParams = new BankMsgCodeParams();
                bankMsgCodeParams.bankCardNo = bankCardInfo.getCardNo();
                bankMsgCodeParams.mobileNo = bankCardInfo.getMobileNo();
                bankMsgCodeParams.txtraceNo = bankCardInfo.getBankSerial();
                bankMsgCodeParams.verifyCode = verifyCode;
                bankMsgCodeParams.businessCode = "1";
                presenter.verifySms(bankMsgCodeParams);

            }
        });
        inputSmsDialog.setOnSmsCodeCheckDialogCancelClick(new OnSmsCodeCheckDialogCancelClick() {
            @Override
            public void onClickCancle() {
                if(isSetDealPsd){
                    UserEventAnalysis.onCommenEvent(_mActivity, "click",
                            "clk_forgettradepwd_checkbank_sms_cancel");
                }else{
                    UserEventAnalysis.onCommenEvent(_mActivity, "click",
                            "clk_settradepwd_checkbank_sms_cancel");
                }
                // Cancel only closes the dialog; the presenter is not told.
                inputSmsDialog.dismiss();
            }
        });
        // The dialog is shown only while this fragment is attached and the dialog is not already
        // added, and the page-open event is logged only then.
        if (isAdded() && !inputSmsDialog.isAdded()) {
            if(isSetDealPsd){
                UserEventAnalysis.onCommenEvent(_mActivity, "openpage",
                        "page_forgettradepwd_checkbank_sms");
            }else{
                UserEventAnalysis.onCommenEvent(_mActivity, "openpage",
                        "page_settradepwd_checkbank_sms");
            }
            inputSmsDialog.show(_mActivity.getSupportFragmentManager(), "ThAuthSmsInputDialog");
        }
    }

    @Override
    public void showVerifySmsError(String infoMsg) {
        if(inputSmsDialog != null){
            // Shows the error inside the open dialog; does nothing if no dialog has been created.
            inputSmsDialog.showErrorAlter(infoMsg);
        }
    }

    @Override
    public void showSendSmsToast() {
        ToastUtil.showMsg(getString(com.miratia.client.userlogin.app.R.string.verrifycode_has_send));
    }

    @Override
    public void skipToSetDealPsw(String token) {
        // Does nothing unless the host is a BaseFragmentActivity. The intent gets an empty first
        // argument, the token and the presenter's bank id.
        if (_mActivity instanceof BaseFragmentActivity) {
            BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) _mActivity;
            baseFragmentActivity.getActivityApplication().getMicroApplicationContext().startActivity(
                    baseFragmentActivity.getActivityApplication(), SetDealPswActivity.newIntent("", token,presenter.getBankId()));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * On denial, PermissionUtils checks whether the user chose never ask again, using the message
     * that points to settings.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        /* 用户拒绝权限 */
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(
                this,
                getString(com.miratia.client.userlogin.app.R.string.request_camera_permission_go_setting),
                perms);
    }

    /**
     * 跳转到扫描银行卡页面
     */
    @AfterPermissionGranted(REQUEST_CODE_CAMERA_PERMISSION)
    private void skipScanBankCardActivity() {
        /* 检查权限 */
        if (!PermissionUtils.hasPermissions(_mActivity, Manifest.permission.CAMERA)) {
            // Without camera permission it requests it with a rationale under code 6 and returns.
            // Otherwise it starts the scanner under code 1, which onActivityResult matches to read
            // the scanned number.
            PermissionUtils.requestPermissions(
                    this,
                    this,
                    false,
                    getString(com.miratia.client.userlogin.app.R.string.open_camerapermission_request),
                    REQUEST_CODE_CAMERA_PERMISSION,
                    Manifest.permission.CAMERA);
        } else {
            if (_mActivity instanceof BaseFragmentActivity) {
                BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) _mActivity;
                ActivityApplication activityApplication = baseFragmentActivity.getActivityApplication();
                activityApplication.getMicroApplicationContext().startActivityForResult(activityApplication,
                        BankCardScanActivity.newIntent(),
                        REQUEST_CODE_SCAN_BANK_CARD);
            }
        }
    }

    /**
     * The name and id are masked by StringUtils and joined with no separator, then passed to the
     * format pattern as one argument.
     */
    private String getHintStr(){
        UserInfo userInfo =  UserManager.getInstance().getUserInfo();
        String custName = StringUtils.getInsensitivityName(userInfo.getCustName());
        String certNo = StringUtils.getInsensitivityId(userInfo.getCertificateNo());
        return String.format(verifyBankCardHintStr,custName+certNo);
    }

    /**
     * Opens the supported bank list with a fixed "2" argument, only when the host is a
     * BaseFragmentActivity.
     */
    private void skipToSupportBankList(){
        if (_mActivity instanceof BaseFragmentActivity) {
            BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) _mActivity;
            baseFragmentActivity.getActivityApplication().getMicroApplicationContext().startActivity(
                    baseFragmentActivity.getActivityApplication(), SupportBankListActivity.newIntent("2"));
        }
    }

    /**
     * Does nothing if the host is not a MiratiaBaseActivity, if the phone input is already visible,
     * or while either phone animation is running. A show request that arrives during a hide
     * animation is dropped, not queued.
     */
    @Override
    public void tryShowPhoneInputWithAnim() {
        // The field becomes visible at height 0 and alpha 0, so it takes no space at first. Each
        // frame then sets height to value times 64dp. If dip2px scales by density 3, that is
        // 192px, so 0.5 gives 96px. The end listener sets exactly 64dp and alpha 1, because the
        // int cast can fall short, for example 0.999 × 192 becomes 191.
        if(!(_mActivity instanceof MiratiaBaseActivity) || inputPhone.getVisibility() == View.VISIBLE
                || (phoneAnimator != null && phoneAnimator.isRunning())){
            return;
        }

        int animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        final int phoneHeight = ViewCalculateUtils.getInstance().dip2px(_mActivity,64);
        ViewGroup.LayoutParams specLp = inputPhone.getLayoutParams();
        specLp.height = 0;
        inputPhone.setAlpha(0.0F);
        inputPhone.setVisibility(View.VISIBLE);
        inputPhone.requestLayout();

        phoneAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        phoneAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();

                inputPhone.setAlpha(currentValue);//透明度

                ViewGroup.LayoutParams actionBarViewLp = inputPhone.getLayoutParams();
                actionBarViewLp.height = (int) (currentValue*phoneHeight);
                inputPhone.requestLayout();
            }
        });
        phoneAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                inputPhone.setAlpha(1.0F);

                ViewGroup.LayoutParams actionBarViewLp = inputPhone.getLayoutParams();
                actionBarViewLp.height = phoneHeight;
                inputPhone.requestLayout();
            }
        });
        phoneAnimator.setInterpolator(new DecelerateInterpolator());
        phoneAnimator.setDuration(animDuration);
        phoneAnimator.start();
    }

    /**
     * Runs the phone field's final validation with (true,false) and returns the result to the
     * caller.
     */
    @Override
    public boolean checkPhoneInput() {
        return inputPhone.finalValidate(true,false);
    }

    @Override
    public void setNextButtonEnable(boolean enable) {
        // nextStep may be null after onDestroyView, because ButterKnife's unbind clears bound
        // fields.
        if(nextStep != null){
            nextStep.setEnabled(enable);
        }
    }

    @Override
    public void tryHidPhoneInputWithAnim() {
        // Returns at once if the host is not the required base activity, if the field is already
        // GONE, or if any phone animation is running, so a hide during a show is dropped. The
        // field then shrinks and fades from full to 0.
        if(!(_mActivity instanceof MiratiaBaseActivity) || inputPhone.getVisibility() == View.GONE
                || (phoneAnimator != null && phoneAnimator.isRunning())){
            return;
        }

        int animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        final int phoneHeight = ViewCalculateUtils.getInstance().dip2px(_mActivity,64);

        phoneAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        phoneAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();

                inputPhone.setAlpha(currentValue);//透明度

                ViewGroup.LayoutParams actionBarViewLp = inputPhone.getLayoutParams();
                actionBarViewLp.height = (int) (currentValue*phoneHeight);
                inputPhone.requestLayout();
            }
        });
        phoneAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the field is GONE and its text is cleared, so an old phone number
                // cannot pass validation when the field shows again. The height stays at 0, which
                // the show method sets anyway.
                inputPhone.setVisibility(View.GONE);
                inputPhone.setText("");
            }
        });
        phoneAnimator.setInterpolator(new DecelerateInterpolator());
        phoneAnimator.setDuration(animDuration);
        phoneAnimator.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only when the presenter holds card data, so a null never goes into the Bundle.
        if(presenter != null && presenter.getBankCardInfoData() != null){
            outState.putSerializable(KEY_BANKCARDINFO,presenter.getBankCardInfoData());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes a one-shot map stored under "key_bank_pay". Only a HashMap is accepted, and the
        // entry is set to null afterwards so the next resume does not verify again. The entry is
        // cleared even when there is no card data and nothing is sent.
        Object map = ExtraDataContainer.getInstance().getSerializableExtra("key_bank_pay");
        if(map instanceof HashMap && presenter != null){
            @SuppressWarnings("unchecked")
            HashMap<String,String> extraMap = (HashMap)map;
            verifySms(presenter.getBankCardInfoData(),extraMap);
            ExtraDataContainer.getInstance().putExtra("key_bank_pay",null);
        }

    }

    /**
     * Sends a verification without a typed code, carrying the bank id and the map taken in
     * onResume; with no card data it does nothing.
     */
    private void verifySms(BankCardInfo bankCardInfo,HashMap<String,String> extraMap){
        if(bankCardInfo != null){
            BankMsgCodeParams bankMsgCodeParams = new BankMsgCodeParams();
            bankMsgCodeParams.bankCardNo = bankCardInfo.getCardNo();
            bankMsgCodeParams.mobileNo = bankCardInfo.getMobileNo();
            bankMsgCodeParams.setBankId(bankCardInfo.getBankId());
            bankMsgCodeParams.txtraceNo = bankCardInfo.getBankSerial();
            bankMsgCodeParams.setReceiveMap(extraMap);
            bankMsgCodeParams.businessCode = "1";
            presenter.verifySms(bankMsgCodeParams);
        }

    }
}
