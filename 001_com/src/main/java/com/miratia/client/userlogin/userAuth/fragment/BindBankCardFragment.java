/*
 * Drives the bank-card step of a user-auth flow: the user enters or scans a card number, the
 * presenter checks it, the phone field is shown or hidden, and confirming sends an SMS code that a
 * dialog then verifies. Input listeners and the confirm button gather data into mBankCardInfo and
 * hand it to BindBankCardPresenter, which reports back through the BindBankCardFragmentView
 * callbacks below. Business type 0 takes the authentication path (requestAuthSend,
 * authMsgCodeValidate, authAddCardAndCRS); any other type takes the reset-transaction-password
 * path (requestResetTransPwdSend, verifyResetTransPwdSms). mBankCardInfo is replaced by
 * presenter-returned objects as the flow moves on, so later requests carry the server's fields.
 * The presenter must exist before any validation callback runs, which the onViewCreated order
 * ensures.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.auth.OcrVo;
import com.miratia.app.ifinance.share.config.ProtocolMap;
import com.miratia.app.ifinance.share.trans.BankMsgCodeParams;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.channel.SupportBankListActivity;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.smsCodeCheckDialog.OnSmsCodeCheckDialogCancelClick;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.smsCodeCheckDialog.OnSmsCodeCheckDialogConfirmClick;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.smsCodeCheckDialog.OnSmsCodeCheckDialogResendClick;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.smsCodeCheckDialog.MiratiaSmsCodeCheckDialog;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.userAuth.BankCardScanActivity;
import com.miratia.client.userlogin.userAuth.contract.BindBankCardContract;
import com.miratia.client.userlogin.userAuth.presenter.BindBankCardPresenter;
import com.miratia.client.userlogin.userAuth.widget.BankCardTypeDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view, the SMS dialog's three click listeners and the camera permission
 * callback target. The shared userAuthControlDelegate, from the base class, holds the business
 * type, OCR data and the step navigation.
 */
public class BindBankCardFragment extends BaseUserAuthFragment implements OnSmsCodeCheckDialogCancelClick, OnSmsCodeCheckDialogConfirmClick, OnSmsCodeCheckDialogResendClick, PermissionUtils.PermissionCallbacks, BindBankCardContract.BindBankCardFragmentView {
    /**
     * Request payload built up across the flow: the card number from validation, bank details from
     * onCheckSuccess, and mobile and identity fields from toAuth. It is swapped for returned
     * instances after the send, receive and add-card callbacks.
     */
    private BankCardInfo mBankCardInfo = new BankCardInfo();
    @BindView(R2.id.editTextBankNum)
    FixLabelEditText editTextBankNum;
    @BindString(R2.string.banknum_hint)
    String bankNumHint;
    private RegexpValidator bankCardValidator;

    @BindView(R2.id.editTextPhone)
    FixLabelEditText editTextPhone;
    private RegexpValidator phoneValidator;
    @BindView(R2.id.errorAlertTextView)
    ErrorAlertTextView errorAlertTextView;
    @BindView(R2.id.checkBoxStatement)
    CheckBox checkBoxStatement;

    @BindView(R2.id.btnConfirm)
    THLoadingButton btnConfirm;

    @BindString(R2.string.banknum)
    String lableBankCard;
    @BindView(R2.id.imgTip)
    ImageView imgTip;
    @BindView(R2.id.imgBankIcon)
    ImageView imgBankIcon;
    @BindView(R2.id.tvBankName)
    MiratiaTextView tvBankName;
    @BindView(R2.id.tvStatement)
    MiratiaTextView tvStatement;
    @BindView(R2.id.layoutStatement)
    RelativeLayout layoutStatement;
    @BindColor(R2.color.text_primary)
    int mContractColor;

    @BindString(R2.string.userauth_phone_lable)
    String lablePhone;
    @BindString(R2.string.input_phone_hint)
    String phoneHint;
    /**
     * Shared by the show and hide animations. Each refuses to start while this animator is
     * running, so the two never fight over the phone field's height.
     */
    private ValueAnimator phoneAnimator;
    /**
     * Created lazily on the first code send and reused for resends, confirm and error display, so
     * later callbacks talk to the dialog already on screen.
     */
    private MiratiaSmsCodeCheckDialog mSmsCodeCheckDialog;

    @BindString(R2.string.userauth_bind_bankcard_tip)
    String tip;
    @BindString(R2.string.check_agreement)
    String checkAgreeMentTip;
    @BindString(R2.string.please_input_correct_mobile_no_auth)
    String tipInputCorrectPhoneNum;
    @BindString(R2.string.userauth_verify_bankcard_tip)
    String verifyTip;

    @BindString(R2.string.bankcard_is_verifying)
    String bankCardIsVerifying;

    @BindView(R2.id.progressBar)
    ProgressBar progressBar;

    /**
     * Masked name and ID tip that onSupportVisible builds; it is what normal-state messages fall
     * back to. It stays null until the page first becomes visible.
     */
    private String defaultNormalTip;

    /**
     * True only for business type 1; it is passed with every card check so the presenter can tell
     * the flows apart.
     */
    private boolean isSetDealPsw;
    private BindBankCardPresenter bindBankCardPresenter;

    private LoadingHelper loadingHelper;

    private View rootView;

    public static final int requestCodeScanBankCard = 0x0001;
    public static final int requestCodeCamaraPermission = 0x0006;

    public static BindBankCardFragment newInstance() {
        return new BindBankCardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(com.miratia.client.userlogin.app.R.layout.fragment_auth_bindbankcard, container, false);
        // ButterKnife fills the @BindView, @BindString and @BindColor fields here. initViews and
        // initViewData depend on them, so this must run before onViewCreated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the business type must be known before the views read it, and the
        // presenter is created last in initViewData, before any user input can start a validation
        // that calls checkBankCard.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        isSetDealPsw = userAuthControlDelegate.getBusinessType() == 1;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // A tap on any blank area of the page closes the soft keyboard.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.getInstance().hideSoftKeyBoard(_mActivity, v);
            }
        });

        editTextBankNum.showLable(false);
        editTextBankNum.showRightBtn(true);
        editTextBankNum.setHint(bankNumHint);
        editTextBankNum.setMaxLength(22);
        editTextBankNum.setSeperatorCondition(SeparatorCondition.BANK_CARD_SEPARATOR_CONDITION);
        //init validators
        bankCardValidator = RegexpValidator.newBankCardFinalValidator();
        editTextBankNum.addAutoValidator(bankCardValidator);
        editTextBankNum.addFinalValidator(bankCardValidator);
        // The auto listener fires while typing. A failure clears any resolved bank and brings back
        // the phone field, since a new card may again need a phone number.
        editTextBankNum.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                btnConfirm.setTHEnabled(false);
                tvBankName.setText(lableBankCard);
                imgBankIcon.setVisibility(View.GONE);
                showPhoneInput();
            }

            @Override
            public void onValidatePass() {

                // A pass only starts checkBankCard, which validates again and calls the presenter.
                // The button is enabled later, in onCheckSuccess or hidePhoneInput.
                checkBankCard();
            }
        });
        // The final listener differs from the auto one only on failure: it shows the validator's
        // error text instead of re-showing the phone field.
        editTextBankNum.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                btnConfirm.setTHEnabled(false);
                tvBankName.setText(lableBankCard);
                imgBankIcon.setVisibility(View.GONE);
                showErrorText(errorMessage);
            }

            @Override
            public void onValidatePass() {
                checkBankCard();
            }
        });


        // The field's right button opens the card scanner, behind the camera permission check in
        // skipScanBankCardActivity.
        editTextBankNum.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipScanBankCardActivity();//扫描银行卡
                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(_mActivity, "click", "clk_auth_bank_photo");
            }
        });


        editTextPhone.setLabelText(lablePhone);
        editTextPhone.setHint(phoneHint);
        editTextPhone.setMaxLength(11);
        editTextPhone.setSeperatorCondition(SeparatorCondition.PHONE_SEPARATOR_CONDITION);

        phoneValidator = RegexpValidator.newPhoneValidator();
        editTextPhone.addAutoValidator(phoneValidator);
        editTextPhone.addFinalValidator(phoneValidator);

        // Phone failures matter only while the field is visible. Once hidePhoneInput has removed
        // it, its emptied text must not disable the button or change the message.
        editTextPhone.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                if (editTextPhone.getVisibility() == View.VISIBLE) {
                    btnConfirm.setTHEnabled(false);
                    showNormalText(defaultNormalTip);
                }

            }

            @Override
            public void onValidatePass() {
                // A valid phone number triggers a fresh card check, because the button is enabled
                // only inside onCheckSuccess, which checks the phone again.
                checkBankCard();
                showNormalText(defaultNormalTip);
            }
        });
        // Same as the auto listener, except a visible-field failure shows the validator's error
        // instead of the default tip.
        editTextPhone.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                if (editTextPhone.getVisibility() == View.VISIBLE) {
                    btnConfirm.setTHEnabled(false);
                    showErrorText(errorMessage);
                }
            }

            @Override
            public void onValidatePass() {
                checkBankCard();
                showNormalText(defaultNormalTip);
            }
        });

        btnConfirm.setRound();
        // Starts disabled; only onCheckSuccess and hidePhoneInput turn it on, both with the
        // agreement box checked.
        btnConfirm.setTHEnabled(false);

        // Checking the box re-runs the card check, which can enable the button. Unchecking
        // disables it at once.
        checkBoxStatement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBankCard();
                    showNormalText(defaultNormalTip);
                } else {
                    btnConfirm.setTHEnabled(false);
                }
            }
        });
        ViewCalculateUtils.getInstance().increaseTouchDelegate(checkBoxStatement, ViewCalculateUtils.getInstance().dip2px(_mActivity, 0.0f));
        // Used by showLoading and dismissLoading. Both skip the call when it is still null.
        loadingHelper = LoadingHelper.newInstance(_mActivity);

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        tvBankName.setText(lableBankCard);
        initStatement();

        // The presenter is added as a lifecycle observer, so it receives this fragment's lifecycle
        // events once registered here.
        bindBankCardPresenter = new BindBankCardPresenter(this);
        addLifecycleObserver(bindBankCardPresenter);

    }

    /**
     * Rebuilds the default tip each time the page becomes visible, so it reflects the current OCR
     * or user data.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (userAuthControlDelegate.getBusinessType() == 0) {//实名认证
            OcrVo ocrVo = userAuthControlDelegate.getOcrVo();
            if (ocrVo != null) {
                String name = StringUtils.getInsensitivityName(ocrVo.getUserName());
                String cardId = StringUtils.getInsensitivityId(ocrVo.getCertNo());
                // The tip format gets one argument: the masked name and masked ID joined together.
                // With no OCR data on type 0, defaultNormalTip keeps its old value, which may be
                // null.
                defaultNormalTip = String.format(tip, name + cardId);
                showNormalText(defaultNormalTip);
            }
        } else {//重置交易密码
            // The other business types take the name and certificate number from the logged-in
            // user instead of OCR data.
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            String name = StringUtils.getInsensitivityName(userInfo.getCustName());
            String cardId = StringUtils.getInsensitivityId(userInfo.getCertificateNo());
            defaultNormalTip = String.format(verifyTip, name + cardId);
            showNormalText(defaultNormalTip);
        }

        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(_mActivity, "openpage", "page_auth_bank");
    }

    /**
     * Sets the agreement checkbox and builds the statement text with a clickable link for each
     * agreement.
     */
    private void initStatement() {
        if (userAuthControlDelegate.getBusinessType() == 1) {//如果重置密码，则底下将不会显示，默认选中
            checkBoxStatement.setChecked(true);
            layoutStatement.setVisibility(View.INVISIBLE);
        }
        // The first entry has an empty URL, so it adds only leading text; the other three become
        // links.
        List<ProtocolMap> protocolTiles = new ArrayList<>(3);
        protocolTiles.add(new ProtocolMap(getString(com.miratia.client.userlogin.app.R.string.agreement_prefix), ""));
        protocolTiles.add(new ProtocolMap(getString(com.miratia.client.userlogin.app.R.string.agreement_user_miratia), SLBUrl.AGREEMENT_SUER_MIRATIA));
        protocolTiles.add(new ProtocolMap(getString(com.miratia.client.userlogin.app.R.string.agreement_user_high_risk), SLBUrl.AGREEMENT_USER_RISK));
        protocolTiles.add(new ProtocolMap(getString(com.miratia.client.userlogin.app.R.string.agreement_user_rights), SLBUrl.AGREEMENT_SUER_RIGHTS));

        StringBuilder sb = new StringBuilder();
        // The full statement text is all four titles in list order, joined with nothing in
        // between.
        for (ProtocolMap protocolTile : protocolTiles) {
            sb.append(protocolTile.getTitle());
        }

        SpanBuilder builder = new SpanBuilder(sb.toString());
        for (final ProtocolMap item : protocolTiles) {
            if (!StringUtils.isEmpty(item.getUrl())) {
                // The title with its 《 and 》 marks removed is the text passed to setClickable, so
                // the link covers the agreement name inside the marks.
                String mPolicyTitle = item.getTitle().replace("《", "").replace("》", "");
                builder.setClickable(new SpanBuilder.THClickableSpan(tvStatement, mContractColor, true) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        H5AndNativeSkipManager.getInstance().openNormalH5Page(null, item.getUrl());
                    }
                }, mPolicyTitle);
            }
        }
        tvStatement.setText(builder.build());
    }

    /**
     * Central re-check used by every input listener. It runs the card's final validation without
     * showing errors, and only a valid number reaches the presenter.
     */
    private void checkBankCard() {
        if (editTextBankNum.finalValidate(false)) {
            mBankCardInfo.setCardNo(editTextBankNum.getText());
            // Passes the shared mBankCardInfo, so onCheckSuccess adds bank details to the same
            // object that toAuth later completes.
            bindBankCardPresenter.checkBankCard(mBankCardInfo, isSetDealPsw);
        }
    }

    @OnClick(R2.id.imgTip)
    public void onClickImgTip(View v) {
        // Shows the card-type explanation dialog and logs the click.
        BankCardTypeDialog dialog = new BankCardTypeDialog();
        dialog.show(getFragmentManager(), "bankCardTypeDialog");
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(_mActivity, "click", "clk_auth_bank_Itape");
    }

    @OnClick(R2.id.tvSupportBank)
    public void onClickSupportBank(View v) {
        // Only a BaseFragmentActivity host offers the micro-application context used to start the
        // list, so other hosts ignore the tap.
        if (_mActivity instanceof BaseFragmentActivity) {
            BaseFragmentActivity fragmentActivity = (BaseFragmentActivity) _mActivity;
            MicroApplicationContext microApplicationContext = fragmentActivity.getActivityApplication().getMicroApplicationContext();
            // Type "2" is chosen only when the user is authenticated but has no trade password;
            // every other case uses "1". An authenticated user with a trade password gets "1".
            String cardType = !CheckAuthHelper.getInstance().hasTraderPWD() && CheckAuthHelper.getInstance().isAuth() ? "2" : "1";
            Intent intent = SupportBankListActivity.newIntent(cardType);
            //跳转到支持银行列表
            microApplicationContext.startActivity(fragmentActivity.getActivityApplication(), intent);
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(_mActivity, "click", "clk_auth_bank_explain");
        }
    }

    /**
     * Checks run in order and the first failure wins, so only one message shows. A card check
     * still in progress outranks everything else.
     */
    @OnClick(R2.id.btnConfirm)
    public void onClickBtnConfirm(View v) {
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(_mActivity, "click", "clk_auth_bank_next");

        if (progressBar.getVisibility() == View.VISIBLE) {//正在loading银行卡信息，页面提示您的银行卡校验中，请稍候提交
            showErrorText(bankCardIsVerifying);
        } else if (!editTextBankNum.finalValidate(false)) {//银行卡提示信息错误，比如银行卡不正确
            showErrorText(bankCardValidator.getErrorMessage());
        } else if (editTextPhone.getVisibility() == View.VISIBLE && !editTextPhone.finalValidate(false)) {
            //如果手机不正确提示信息
            showErrorText(tipInputCorrectPhoneNum);
        } else if (!checkBoxStatement.isChecked()) {//如果协议未勾选
            showErrorText(checkAgreeMentTip);
        } else if (btnConfirm.isTHEnable()) {
            // Reached only when every check above has passed and the button was enabled by a card
            // check. Otherwise the tap does nothing more.
            toAuth();
        }
    }


    /**
     * Copies the final inputs into mBankCardInfo and asks the presenter to send the SMS code.
     * onSendVerifyCodeSuccess or the receive callback takes over from there.
     */
    private void toAuth() {
        mBankCardInfo.setCardNo(editTextBankNum.getText());
        // A phone field hidden by hidePhoneInput was emptied at the end of its animation, so this
        // reads an empty string in that case.
        mBankCardInfo.setMobileNo(editTextPhone.getText());
        mBankCardInfo.setCertType("0");
        // Type 0 maps to auth type "0"; every other business type maps to "1".
        String businessType = userAuthControlDelegate.getBusinessType() == 0 ? "0" : "1";
        mBankCardInfo.setAuthType(businessType);
        // The typed phone number is also written into the shared auth parameters as contact info,
        // when those parameters and their personal info exist.
        if (userAuthControlDelegate.getAuthParams() != null && userAuthControlDelegate.getAuthParams().personalInfo != null) {
            userAuthControlDelegate.getAuthParams().personalInfo.contactInfo = editTextPhone.getText();
        }
        if (userAuthControlDelegate.getBusinessType() == 0) {
            OcrVo ocrVo = userAuthControlDelegate.getOcrVo();
            // With no OCR data on type 0, nothing is sent and the tap has no further effect.
            if (ocrVo != null) {
                String certNo = ocrVo.getCertNo();
                if (!StringUtils.isEmpty(certNo)) {
                    mBankCardInfo.setCertNo(H5DESUtils.encrytorStirng(certNo.toUpperCase()));//这里需要用身份证的大写字母
                }
                mBankCardInfo.setCustName(ocrVo.getUserName());
                // false marks a first send; onResendClick passes true, and onSendVerifyCodeSuccess
                // uses that flag to open the dialog only once.
                bindBankCardPresenter.requestAuthSend(mBankCardInfo, false);

            }
        } else {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            String certificateNo = userInfo.getCertificateNo();
            if (!StringUtils.isEmpty(certificateNo)) {
                // On this path the certificate number is upper-cased but not passed through
                // H5DESUtils as on the type 0 path.
                mBankCardInfo.setCertNo(certificateNo.toUpperCase());
            }
            mBankCardInfo.setCustName(userInfo.getCustName());
            bindBankCardPresenter.requestResetTransPwdSend(mBankCardInfo, false);
        }
    }


    /**
     * Normal and error states also toggle the tip icon: visible with informational text, hidden
     * with an error.
     */
    private void showNormalText(String tip) {
        errorAlertTextView.showNormalText(tip);
        imgTip.setVisibility(View.VISIBLE);
    }

    private void showErrorText(String tip) {
        errorAlertTextView.showErrorlText(tip);
        imgTip.setVisibility(View.GONE);
    }


    /**
     * While a request runs, both inputs are disabled so the data being sent cannot change under
     * it. dismissBtnConfirmLoading restores them.
     */
    @Override
    public void showBtnConfirmLoading() {
        btnConfirm.setLoading(true);
        editTextBankNum.setEnabled(false);
        editTextPhone.setEnabled(false);
    }

    @Override
    public void dismissBtnConfirmLoading() {
        btnConfirm.setLoading(false);
        editTextBankNum.setEnabled(true);
        editTextPhone.setEnabled(true);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showErrorText(errorMsg);
    }

    /**
     * Copies only the bank fields from the check result. The card number the user entered and the
     * other fields already in mBankCardInfo are kept.
     */
    @Override
    public void onCheckSuccess(BankCardInfo bankCardInfo) {
        mBankCardInfo.setBankId(bankCardInfo.getBankId());
        mBankCardInfo.setBankName(bankCardInfo.getBankName());
        mBankCardInfo.setPaycenterId(bankCardInfo.getPaycenterId());
        mBankCardInfo.setChannelId(bankCardInfo.getChannelId());
        mBankCardInfo.setBankIcon(bankCardInfo.getBankIcon());
        mBankCardInfo.setBankSupport(bankCardInfo.bankSupport);

        tvBankName.setText(mBankCardInfo.getBankName());
        imgBankIcon.setVisibility(View.VISIBLE);
        // Displays the bank icon from its URL with the bank-card image options.
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(mBankCardInfo.getBankIcon(), imgBankIcon, ImageLoaderProvider.getInstance().getBankCardIconOptions());


        // Restores the default tip in place of an older card error, but leaves a visible phone
        // error or agreement warning in place.
        if (phoneValidator.getErrorMessage() != null && !phoneValidator.getErrorMessage().equals(errorAlertTextView.getText()) && !checkAgreeMentTip.equals(errorAlertTextView.getText())) {
            showNormalText(defaultNormalTip);
        }
        // Enabled here only when the phone field is visible and valid and the box is checked. When
        // the phone is hidden, hidePhoneInput does the enabling.
        if (editTextPhone.getVisibility() == View.VISIBLE && editTextPhone.finalValidate(false) && checkBoxStatement.isChecked())//手机，银行卡都正常且已勾选协议
            btnConfirm.setTHEnabled(true);
    }


    /**
     * Resets the bank name and icon to the empty state and blocks confirm until a later check
     * passes.
     */
    @Override
    public void onCheckFail(String errorMsg) {
        showErrorText(errorMsg);
        btnConfirm.setTHEnabled(false);
        tvBankName.setText(lableBankCard);
        imgBankIcon.setVisibility(View.GONE);

    }


    /**
     * Stores the returned card and phone on the delegate, then chains straight into the add-card
     * and CRS request. onAuthAddCardAndCRSSuccess continues from there.
     */
    @Override
    public void onAuthReceiveSuccess(BankCardInfo bankCardInfo, boolean isResend) {
        // From here on, later resends and confirms use the returned object and its fields, not the
        // one built in toAuth.
        this.mBankCardInfo = bankCardInfo;
        userAuthControlDelegate.setBankCardInfo(bankCardInfo);
        userAuthControlDelegate.setPhoneNum(bankCardInfo.getMobileNo());
        //绑卡的CRS
        OcrVo ocrVo = userAuthControlDelegate.getOcrVo();
        if (ocrVo != null) {
            // The certificate number is upper-cased, as in toAuth. Without OCR data the chain
            // stops here.
            bindBankCardPresenter.authAddCardAndCRS(userAuthControlDelegate.getAuthParams(),
                    userAuthControlDelegate.getBankCardInfo(),
                    ocrVo.getUserName(),
                    ocrVo.getCertNo().toUpperCase());
        }


    }


    /**
     * Keeps the returned card info, since its bank serial and mobile number feed the verify calls.
     * A resend only shows the toast, without reopening the dialog.
     */
    @Override
    public void onSendVerifyCodeSuccess(BankCardInfo bankCardInfo, boolean isResend) {
        this.mBankCardInfo = bankCardInfo;
        if (!isResend) {
            showSmsCodeDialog();
        }

        // Only business type 1 pushes the card and phone to the delegate at this point. On type 0
        // that happens in onAuthReceiveSuccess.
        if (userAuthControlDelegate.getBusinessType() == 1) {
            userAuthControlDelegate.setBankCardInfo(bankCardInfo);
            userAuthControlDelegate.setPhoneNum(bankCardInfo.getMobileNo());
        }


        ToastUtil.showMsg(getString(com.miratia.client.userlogin.app.R.string.verrifycode_has_send));
    }

    /**
     * Rebinds the phone number and the three listeners on every call, so a reused dialog shows the
     * latest number.
     */
    private void showSmsCodeDialog() {
        if (mSmsCodeCheckDialog == null) {
            mSmsCodeCheckDialog = new MiratiaSmsCodeCheckDialog();
        }
        mSmsCodeCheckDialog.setPhoneNum(mBankCardInfo.getMobileNo());
        mSmsCodeCheckDialog.setOnSmsCodeCheckDialogConfirmClick(this);
        mSmsCodeCheckDialog.setOnSmsCodeCheckDialogResendClick(this);
        mSmsCodeCheckDialog.setOnSmsCodeCheckDialogCancelClick(this);
        // Shown only while this fragment is attached and the dialog is not already added, so
        // repeat calls do not add it to the FragmentManager twice.
        if (isAdded() && !mSmsCodeCheckDialog.isAdded()) {
            mSmsCodeCheckDialog.show(_mActivity.getSupportFragmentManager(), "MiratiaSmsCodeCheckDialog");
        }
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(_mActivity, "openpage", "page_auth_bank_sms");
    }


    @Override
    public void showLoading() {
        if (loadingHelper != null) {
            loadingHelper.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

    /**
     * Final success of the type 0 path: closes the SMS dialog and moves the flow on.
     */
    @Override
    public void onAuthAddCardAndCRSSuccess(BankCardInfo bankCardInfo, boolean isResend) {
        //添加银行卡和CRS成功
        if (mSmsCodeCheckDialog != null) {
            mSmsCodeCheckDialog.dismiss();
        }
        // The certificate number on the stored card comes from the logged-in user, not from the
        // response.
        bankCardInfo.certNo = UserManager.getInstance().getUserInfo().getCertificateNo();
        this.mBankCardInfo = bankCardInfo;
        userAuthControlDelegate.setBankCardInfo(bankCardInfo);
        // A trade-password flag other than "1", including null, sends the user to set one in the
        // next step. "1" skips to the last step.
        boolean needSetTransPsw = !"1".equals(UserManager.getInstance().getUserInfo().getTpwdFlag());
        if (needSetTransPsw) {
            userAuthControlDelegate.showNextStep();//进入设置交易密码的页面
        } else {
            // Passing the step count as the index jumps to the final result page.
            userAuthControlDelegate.skipToStep(userAuthControlDelegate.getStepCount());//直接跳到最终的结果界面

        }
    }

    /**
     * Errors from code verification are shown inside the dialog instead of on the page, when the
     * dialog exists.
     */
    @Override
    public void showErrorOnSmsDialog(String msg) {
        if (mSmsCodeCheckDialog != null) {
            mSmsCodeCheckDialog.showErrorAlter(msg);
        }
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        // The icon is set INVISIBLE, not GONE, so its space stays reserved while the spinner
        // shows. The spinner's visibility is also the "check in progress" signal in
        // onClickBtnConfirm.
        imgBankIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        progressBar.setVisibility(View.GONE);
        // Shows the icon slot again whatever the outcome. onCheckFail hides it afterwards if the
        // card was rejected.
        imgBankIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the phone field's final validation result to the presenter.
     */
    @Override
    public boolean checkPhoneInput() {
        return editTextPhone.finalValidate(true, false);
    }

    @Override
    public void skipToH5PageWithPostLoad(String url, String data, HashMap<String, String> header) {
        // Opens an H5 page loaded by POST with the given data and headers.
        H5AndNativeSkipManager.getInstance().skipToH5WithPostLoad(url, data, header);
    }

    //点击SmsCodeCheckDialog取消
    @Override
    public void onClickCancle() {
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(_mActivity, "click", "clk_auth_bank_sms_cancel");

    }

    //点击SmsCodeCheckDialog确定
    @Override
    public void onClickConfirm(String veriyCode) {
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(_mActivity, "click", "clk_auth_bank_sms_next");

        // The entered code goes into mBankCardInfo, so the type 0 validation request carries it
        // with the card data.
        mBankCardInfo.setVerifyCode(veriyCode);
        if (userAuthControlDelegate.getBusinessType() == 0) {//进行实名认证
            bindBankCardPresenter.authMsgCodeValidate(mBankCardInfo);
        } else {
            BankMsgCodeParams params = new BankMsgCodeParams();
            params.bankCardNo = mBankCardInfo.getCardNo();
            params.mobileNo = mBankCardInfo.getMobileNo();
            // The trace number is the bank serial from the card info returned by the code send, so
            // this only works after onSendVerifyCodeSuccess has replaced mBankCardInfo.
            params.txtraceNo = mBankCardInfo.getBankSerial();
            params.verifyCode = veriyCode;
            params.businessCode = "1";
            bindBankCardPresenter.verifyResetTransPwdSms(params);
        }

    }

    /**
     * Success of the reset-password path: stores the random code on the delegate for the next
     * step, then closes the dialog and advances.
     */
    @Override
    public void onVerifyResetTransPwdSmsSuccess(String randomCode) {
        //重置交易密码绑卡验证码校验通过，关闭弹窗
        if (mSmsCodeCheckDialog != null) {
            mSmsCodeCheckDialog.dismiss();
        }
        userAuthControlDelegate.setRandomCode(randomCode);
        //进入设置交易密码的页面
        userAuthControlDelegate.showNextStep();
    }

    //点击SmsCodeCheckDialog的再次获取验证码
    @Override
    public void onResendClick() {
        // Resends reuse the current mBankCardInfo with isResend true, so onSendVerifyCodeSuccess
        // shows a toast but does not reopen the dialog.
        if (userAuthControlDelegate.getBusinessType() == 0) {//实名认证和绑卡获取验证码
            bindBankCardPresenter.requestAuthSend(mBankCardInfo, true);
        } else {//重置交易密码短信获取验证码
            bindBankCardPresenter.requestResetTransPwdSend(mBankCardInfo, true);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful scan. A cancelled scan leaves the field unchanged.
        if (requestCode == requestCodeScanBankCard && resultCode == Activity.RESULT_OK) {
            String bankNum = data.getStringExtra("cardNumber");
            if (editTextBankNum != null) {
                editTextBankNum.setText(bankNum);
                // Running the final validation sends the scanned number through the same listeners
                // as typed input, so a valid scan starts a card check.
                editTextBankNum.finalValidate(true);
            }
        }

    }

    /**
     * Tagged with the same request code passed to requestPermissions below, which links it to the
     * camera permission grant.
     */
    @AfterPermissionGranted(requestCodeCamaraPermission)
    private void skipScanBankCardActivity() {
        // With permission, the scanner starts through the micro-application context for a result
        // under requestCodeScanBankCard. Hosts that are not a BaseFragmentActivity do nothing.
        if (PermissionUtils.hasPermissions(_mActivity, Manifest.permission.CAMERA)) {
            if (_mActivity instanceof BaseFragmentActivity) {
                BaseFragmentActivity fragmentActivity = (BaseFragmentActivity) _mActivity;
                ActivityApplication activityApplication = fragmentActivity.getActivityApplication();
                activityApplication.getMicroApplicationContext().startActivityForResult(activityApplication, BankCardScanActivity.newIntent(), requestCodeScanBankCard);
            }
        } else {
            PermissionUtils.requestPermissions(this, this, false, getString(com.miratia.client.userlogin.app.R.string.open_camerapermission_request), requestCodeCamaraPermission, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to PermissionUtils, which reports back through
        // onPermissionsGranted and onPermissionsDenied on this fragment.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the camera is denied, the go-to-settings message is passed for permissions the user
        // blocked with never-ask-again.
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(this, getString(com.miratia.client.userlogin.app.R.string.request_camera_permission_go_setting), perms);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads a result map left in the shared container under "key_bank_pay", for example by a
        // page opened through skipToH5PageWithPostLoad.
        Serializable smsCodeWrapperSerializable = ExtraDataContainer.getInstance().getSerializableExtra("key_bank_pay");
        if (smsCodeWrapperSerializable instanceof HashMap && bindBankCardPresenter != null) {
            verifyResetTransPwdSms((HashMap<String, String>) smsCodeWrapperSerializable);
            // Clearing the key after use means each stored result is verified once, not again on
            // every later resume.
            ExtraDataContainer.getInstance().putExtra("key_bank_pay", null);
        }

    }

    //重置交易密码绑卡验证码校验
    private void verifyResetTransPwdSms(HashMap<String, String> receiveMap) {
        // Like the dialog path in onClickConfirm, but it sends the received map and bank ID in
        // place of a typed verification code.
        BankMsgCodeParams params = new BankMsgCodeParams();
        params.bankCardNo = mBankCardInfo.getCardNo();
        params.mobileNo = mBankCardInfo.getMobileNo();
        params.setBankId(mBankCardInfo.getBankId());
        params.txtraceNo = mBankCardInfo.getBankSerial();
        params.businessCode = "1";
        params.setReceiveMap(receiveMap);

        bindBankCardPresenter.verifyResetTransPwdSms(params);
    }

    /**
     * Called when the card no longer needs a phone number. Since onCheckSuccess only enables with
     * a visible phone, this path enables the button instead.
     */
    @Override
    public void hidePhoneInput() {
        if (editTextPhone != null) {
            tryHidPhoneInputWithAnim();
            // Replaces only an error that matches the phone validator's message. Other errors stay
            // on screen.
            if (phoneValidator.getErrorMessage() != null && phoneValidator.getErrorMessage().equals(errorAlertTextView.getText())) {
                showNormalText(defaultNormalTip);
            }
            if (checkBoxStatement.isChecked()) {
                btnConfirm.setTHEnabled(true);
            }
        }
    }

    /**
     * Hides the field by shrinking it from its current measured height, then sets it GONE and
     * clears its text.
     */
    public void tryHidPhoneInputWithAnim() {
        // Guarded so that it runs only on a MiratiaBaseActivity, only while the phone field is not
        // already GONE, and never while another phone animation is running. A hide request that
        // arrives during a show animation is dropped rather than queued.
        if (_mActivity instanceof MiratiaBaseActivity && editTextPhone.getVisibility() != View.GONE && (phoneAnimator == null || !phoneAnimator.isRunning())) {
            int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);
            // The current height is captured once before starting, so each frame scales the same
            // starting value instead of the already-shrunk one.
            final int phoneHeight = editTextPhone.getHeight();
            // The value runs from 1 to 0 and is used as both alpha and height fraction of the
            // field's current height. For a height of 128px, a fraction of 0.25 gives 32px.
            phoneAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            phoneAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    editTextPhone.setAlpha(alpha);
                    editTextPhone.getLayoutParams().height = (int) (phoneHeight * alpha);
                    editTextPhone.requestLayout();
                }
            });
            phoneAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing the text means a later showPhoneInput starts with an empty field,
                    // and reads while hidden return an empty string.
                    editTextPhone.setVisibility(View.GONE);
                    editTextPhone.setText("");
                }
            });
            phoneAnimator.setInterpolator(new DecelerateInterpolator());
            phoneAnimator.setDuration(duration);
            phoneAnimator.start();
        }
    }

    @Override
    public void showPhoneInput() {
        tryShowPhoneInputWithAnim();
    }

    /**
     * Reverse of the hide: the field grows from zero to a fixed height instead of a measured one,
     * fading in as it grows.
     */
    public void tryShowPhoneInputWithAnim() {
        // Runs only when the field is not already VISIBLE and no phone animation is running, so a
        // show request during a hide is dropped.
        if (_mActivity instanceof MiratiaBaseActivity && editTextPhone.getVisibility() != View.VISIBLE && (phoneAnimator == null || !phoneAnimator.isRunning())) {
            int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);
            // Target height is 80 dp in pixels. At a density of 3.0 that is 240px, and at animated
            // value 0.5 the field is 120px tall.
            final int phoneHeight = ViewCalculateUtils.getInstance().dip2px(_mActivity, 80);
            // Height and alpha are zeroed before the field becomes VISIBLE, so it does not appear
            // at full size for a frame before the first animation update.
            editTextPhone.getLayoutParams().height = 0;
            editTextPhone.setAlpha(0f);
            editTextPhone.setVisibility(View.VISIBLE);
            editTextPhone.requestLayout();
            phoneAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            phoneAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    editTextPhone.setAlpha(alpha);
                    editTextPhone.getLayoutParams().height = (int) (phoneHeight * alpha);
                    editTextPhone.requestLayout();
                }
            });
            phoneAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Sets exact full alpha and height at the end, so the int truncation in the
                    // update step cannot leave the field a pixel short.
                    editTextPhone.setAlpha(1.0f);
                    editTextPhone.getLayoutParams().height = phoneHeight;
                    editTextPhone.requestLayout();
                }
            });
            phoneAnimator.setInterpolator(new DecelerateInterpolator());
            phoneAnimator.setDuration(duration);
            phoneAnimator.start();
        }
    }
}
