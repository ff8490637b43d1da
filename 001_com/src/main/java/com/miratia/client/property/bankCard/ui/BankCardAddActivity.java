/*
 * Runs the screen where the signed-in user enters a bank card number and a phone number, accepts
 * three agreements, and submits the card for binding. Validators on both fields call
 * checkBankCard, which asks the presenter to look up the card. The presenter answers through the
 * View methods below: it sets the bank name and icon, shows or hides the phone field, and enables
 * the confirm button. Confirm fills presenter.bankCardInfo and asks for an SMS code, and the code
 * typed into the SMS dialog completes the request. That one bankCardInfo object is saved across
 * recreation and returned as the activity result.
 */
package com.miratia.client.property.bankCard.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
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

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.bankCard.contract.BankCardAddContract;
import com.miratia.client.property.bankCard.presenter.BankCardAddPresenter;
import com.miratia.client.property.bankCard.widget.BankCardTypeDialog;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.channel.SupportBankListActivity;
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
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the presenter's View contract, the three SMS dialog callbacks and the permission
 * callbacks, so the presenter, the dialog and PermissionUtils all report back to this activity.
 */
public class BankCardAddActivity extends MiratiaBaseActivity implements BankCardAddContract.View,
        OnSmsCodeCheckDialogCancelClick, OnSmsCodeCheckDialogConfirmClick, OnSmsCodeCheckDialogResendClick, PermissionUtils.PermissionCallbacks {
    /**
     * Passed to startActivityForResult when launching the scanner; onActivityResult reacts only to
     * this code.
     */
    public static final int requestCodeScanBankCard = 1;
    /**
     * Passed to requestPermissions and named in the AfterPermissionGranted annotation on
     * skipScanBankCardActivity, so both uses must stay the same value.
     */
    public static final int requestCodeCameraPermission = 6;
    /**
     * Used both as the saved-instance key and as the result intent extra, so a caller reads the
     * card under the same key the activity saves it with.
     */
    public static final String KEY_BANKCARD_INFO = "key_bankcardinfo";
    @BindView(R2.id.editTextBankNum)
    FixLabelEditText editTextBankNum;
    @BindView(R2.id.editTextPhone)
    FixLabelEditText editTextPhone;
    @BindView(R2.id.btnConfirm)
    THLoadingButton btnConfirm;
    @BindView(R2.id.checkBoxStatement)
    CheckBox checkBoxStatement;
    @BindView(R2.id.imgBankIcon)
    ImageView imgBankIcon;
    @BindView(R2.id.tvBankName)
    MiratiaTextView tvBankName;
    @BindView(R2.id.errorAlertTextView)
    ErrorAlertTextView errorAlertTextView;
    @BindView(R2.id.tvStatement)
    MiratiaTextView tvStatement;
    @BindString(R2.string.banknum_hint)
    String bankNumHint;
    @BindString(R2.string.banknum)
    String labelBankCard;
    @BindString(R2.string.check_agreement)
    String checkAgreementTip;
    @BindString(R2.string.bankcard_is_verifying)
    String bankCardIsVerifying;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.imgTip)
    ImageView imgTip;
    @BindString(R2.string.userauth_verify_bankcard_tip)
    String verifyTip;
    @BindColor(R2.color.text_primary)
    int textColor1;
    /**
     * Created on first use in showSmsCodeDialog and reused after that; showErrorOnSmsDialog does
     * nothing while it is still null.
     */
    private MiratiaSmsCodeCheckDialog mSmsCodeCheckDialog;
    private BankCardAddPresenter presenter;
    @BindView(R2.id.root_view)
    View rootView;
    private LoadingHelper loadingHelper;


    /**
     * Kept as a field because showDefaultTip and hidePhoneEditText compare its error message with
     * the text on screen to tell whether a phone error is showing.
     */
    private RegexpValidator phoneValidator;
    @BindString(R2.string.input_phone_hint)
    String phoneHint;
    @BindString(R2.string.userauth_phone_lable)
    String lablePhone;
    @BindString(R2.string.userauth_bind_bankcard_tip)
    String tip;
    @BindView(R2.id.layoutStatement)
    RelativeLayout layoutStatement;
    @BindView(R2.id.tvTitle)
    MiratiaTextView tvTitle;
    /**
     * Built once in initViewData from the masked name and ID number; shown whenever a field error
     * clears.
     */
    private String defaultNormalTip;

    /**
     * Optional prefill values read from the launching intent; both stay null when the activity is
     * opened through newIntent, which adds no extras.
     */
    private String cardNo;
    private String mobileNo;

    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), BankCardAddActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind below needs the layout set first, and initViews needs the bound fields,
        // so this order cannot change.
        setContentView(com.miratia.client.property.app.R.layout.activity_add_bank_card);

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.property.app.R.color.white));
        ButterKnife.bind(this);
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_add_bank");
        loadingHelper = LoadingHelper.newInstance(this);
        presenter = new BankCardAddPresenter(this);
        // A restored card replaces the presenter's fresh one, which keeps bank details that were
        // already looked up; initViewData then writes the customer name into it again.
        if (savedInstanceState != null) {
            BankCardInfo bankCardInfo = (BankCardInfo) savedInstanceState.getSerializable(KEY_BANKCARD_INFO);
            if (bankCardInfo != null)
                presenter.bankCardInfo = bankCardInfo;
        }
        // Hands the presenter to the base class as a lifecycle observer of this activity.
        addLifecycleObserver(presenter);

        // initExtraData has to run before initViewData, because initViewData reads cardNo and
        // mobileNo.
        initExtraData();
        initViews();
        initViewData();

    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // The prefill values travel inside a nested bundle stored under "data", not as top-level
        // extras.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (getIntent() != null && bundle != null) {
            cardNo = bundle.getString("extra_data_property_add_card_card_no");
            mobileNo = bundle.getString("extra_data_property_add_card_mobile_no");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // A tap anywhere on the background hides the soft keyboard.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.getInstance().hideSoftKeyBoard(BankCardAddActivity.this, v);
            }
        });
        tvTitle.getPaint().setFakeBoldText(true);

        editTextBankNum.showLable(false);
        editTextBankNum.showRightBtn(true);
        editTextBankNum.setHint(bankNumHint);
        editTextBankNum.setMaxLength(22);
        editTextBankNum.setSeperatorCondition(SeparatorCondition.BANK_CARD_SEPARATOR_CONDITION);
        // The same validator instance is registered as both the auto and the final validator, so a
        // pass from either listener leads to checkBankCard.
        RegexpValidator bankCardValidator = RegexpValidator.newBankCardFinalValidator();
        editTextBankNum.addAutoValidator(bankCardValidator);
        editTextBankNum.addFinalValidator(bankCardValidator);
        // When the card number fails while typing, the bank name, icon, phone field and default
        // tip are reset quietly, without showing an error.
        editTextBankNum.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                btnConfirm.setTHEnabled(false);
                tvBankName.setText(labelBankCard);
                imgBankIcon.setVisibility(View.GONE);
                showPhoneEditText();
                showNormalText(defaultNormalTip);
            }

            @Override
            public void onValidatePass() {
                checkBankCard();
            }
        });
        // When the card number fails its final check, the validator's message is shown in place of
        // the tip.
        editTextBankNum.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                btnConfirm.setTHEnabled(false);
                tvBankName.setText(labelBankCard);
                imgBankIcon.setVisibility(View.GONE);
                showErrorMsg(msg);
            }

            @Override
            public void onValidatePass() {
                checkBankCard();
            }
        });
        editTextBankNum.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipScanBankCardActivity();
                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(BankCardAddActivity.this,"click","clk_add_bank_photo");
            }
        });
        editTextPhone.setLabelText(lablePhone);
        editTextPhone.setHint(phoneHint);
        editTextPhone.setMaxLength(11);
        editTextPhone.setSeperatorCondition(SeparatorCondition.PHONE_SEPARATOR_CONDITION);

        phoneValidator = RegexpValidator.newPhoneValidator();
        editTextPhone.addAutoValidator(phoneValidator);
        editTextPhone.addFinalValidator(phoneValidator);
        // A phone change also calls checkBankCard on pass, since the confirm button depends on
        // both fields and on the agreement box.
        editTextPhone.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {

                btnConfirm.setTHEnabled(false);
                showNormalText(defaultNormalTip);
            }

            @Override
            public void onValidatePass() {
                checkBankCard();
                showNormalText(defaultNormalTip);
            }
        });
        editTextPhone.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                // The final phone listeners act only while the phone field is visible; once the
                // presenter hides it, its old content must neither block the button nor show an
                // error.
                if ((editTextPhone.getVisibility() == View.VISIBLE)) {
                    btnConfirm.setTHEnabled(false);
                    showErrorMsg(msg);
                }
            }

            @Override
            public void onValidatePass() {
                if (editTextPhone.getVisibility() == View.VISIBLE)
                    checkBankCard();
            }
        });

        btnConfirm.setRound();
        btnConfirm.setTHEnabled(false);

        // Ticking the box re-runs the card check so the button can be enabled again; unticking
        // disables the button straight away.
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
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        tvBankName.setText(labelBankCard);
        // The masked name and masked ID number go into the tip text, while the raw name is written
        // into bankCardInfo.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        String name = userInfo.getCustName();
        String custNameDesensitisation = StringUtils.getInsensitivityName(userInfo.getCustName());
        String certNoDesensitisation = StringUtils.getInsensitivityId(userInfo.getCertificateNo());
        presenter.bankCardInfo.setCustName(name);
        //reset tip
        defaultNormalTip = String.format(verifyTip, custNameDesensitisation + certNoDesensitisation);
        showNormalText(defaultNormalTip);
        initStatement();

        // A prefilled card number locks the field: it cannot be edited, and it has no delete or
        // scan button and no bank icon.
        if (!StringUtils.isEmpty(cardNo)) {
            editTextBankNum.setHint("");
            editTextBankNum.setText(cardNo);
            editTextBankNum.setEditable(false);
            editTextBankNum.setShowDelBtn(false);
            editTextBankNum.showRightBtn(false);
            hideBankIcon();
        }

        if (!StringUtils.isEmpty(mobileNo)) {
            editTextPhone.setText(mobileNo);
            // With a phone number prefilled, focus moves to the phone field.
            editTextPhone.getEditText().requestFocus();
        }
    }

    /**
     * Builds the statement as a prefix followed by three clickable agreement spans; each span
     * opens its URL as an H5 page titled with the span text. The box starts unchecked.
     */
    private void initStatement() {
        checkBoxStatement.setChecked(false);
        StringUtils.ContractSpanListener listener = new StringUtils.ContractSpanListener() {
            @Override
            public void onSpanClicked(String title, String url) {
                H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), url, title);
            }
        };
        SpannableStringBuilder agreementMiratia = StringUtils.buildContractClickedSpan(tvStatement, getString(com.miratia.client.property.app.R.string.agreement_user_miratia), SLBUrl.AGREEMENT_SUER_MIRATIA, textColor1, listener);
        SpannableStringBuilder agreementHighRisk = StringUtils.buildContractClickedSpan(tvStatement, getString(com.miratia.client.property.app.R.string.agreement_user_high_risk), SLBUrl.AGREEMENT_USER_RISK, textColor1, listener);
        SpannableStringBuilder agreementRights = StringUtils.buildContractClickedSpan(tvStatement, getString(com.miratia.client.property.app.R.string.agreement_user_rights), SLBUrl.AGREEMENT_SUER_RIGHTS, textColor1, listener);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(com.miratia.client.property.app.R.string.agreement_prefix));
        spannableStringBuilder.append(agreementMiratia).append(agreementHighRisk).append(agreementRights);
        tvStatement.setText(spannableStringBuilder);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the presenter's card so lookup results survive recreation of the activity.
        outState.putSerializable(KEY_BANKCARD_INFO, presenter.bankCardInfo);
    }

    /**
     * Calls finalValidate with false, unlike the confirm handler, which passes true. The
     * presenter's lookup runs only when the number passes.
     */
    private void checkBankCard() {
        if (editTextBankNum.finalValidate(false))
            presenter.checkBankCard(editTextBankNum.getText());
    }

    @OnClick(R2.id.imgBack)
    public void onBack(View view) {
        onBackPressed();
    }

    @OnClick(R2.id.imgTip)
    public void onClickImgTip(View view) {
        new BankCardTypeDialog().show(getSupportFragmentManager(), "bankCardTypeDialog");
    }

    @OnClick(R2.id.tvSupportBank)
    public void onClickSupportBank(View view) {
        ActivityApplication appContext = getActivityApplication();
        Intent intent = SupportBankListActivity.newIntent("3");
        appContext.getMicroApplicationContext().startActivity(appContext, intent);
    }

    /**
     * The checks run in order and the first one that fails stops the submit: lookup still running,
     * card number, phone (only while visible), agreement box, then the button's enabled state. The
     * two empty branches just stop the submit here. Only when every check passes is bankCardInfo
     * filled and an SMS send requested.
     */
    @OnClick(R2.id.btnConfirm)
    public void onClickBtnConfirm(View view) {

        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(BankCardAddActivity.this,"click","clk_add_bank_next");

        if (progressBar.getVisibility() == View.VISIBLE) {
            showErrorMsg(bankCardIsVerifying);
        } else if (!editTextBankNum.finalValidate(true)) {

        } else if (editTextPhone.getVisibility() == View.VISIBLE && !editTextPhone.finalValidate(true)) {

        } else if (!checkBoxStatement.isChecked()) {
            showErrorMsg(checkAgreementTip);
        } else if (btnConfirm.isTHEnable()) {
            String bankCardNum = editTextBankNum.getText();
            String bankNumPhone = editTextPhone.getText();
            UserInfo userInfo = UserManager.getInstance().getUserInfo();

            // The name and certificate number come from the current user, not from the form; the
            // certificate type is the fixed value "0".
            presenter.bankCardInfo.setCustName(userInfo.custName);
            presenter.bankCardInfo.setCardNo(bankCardNum);
            presenter.bankCardInfo.setCertNo(userInfo.certificateNo);
            presenter.bankCardInfo.setMobileNo(bankNumPhone);
            presenter.bankCardInfo.setCertType("0");
            // Passes false here, while onResendClick passes true for the same request.
            presenter.requestAddBankCardSend(false);

        }
    }


    /**
     * The tip icon is visible only next to normal text; showErrorMsg hides it.
     */
    private void showNormalText(String tip) {
        errorAlertTextView.showNormalText(tip);
        imgTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMsg(String msg) {
        errorAlertTextView.showErrorlText(msg);
        imgTip.setVisibility(View.GONE);
    }

    @Override
    public void showSendSuccessToast() {
        ToastUtil.showMsg(com.miratia.client.property.app.R.string.send_success);
    }

    @Override
    public void showAddSuccessToast() {
        ToastUtil.showMsg(com.miratia.client.property.app.R.string.add_sccuess);
    }

    @Override
    public void setResultAndFinish() {
        // The card is attached as the result only when the presenter and its card exist; the
        // activity finishes either way.
        if (presenter != null && presenter.bankCardInfo != null) {
            Intent intent = new Intent();
            intent.putExtra(KEY_BANKCARD_INFO, presenter.bankCardInfo);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void skipToH5PageWithPostLoad(String skipUrl, String url, HashMap<String, String> map) {
        H5AndNativeSkipManager.getInstance().skipToH5WithPostLoad(skipUrl, url, map);
    }

    /**
     * Both fields are disabled while the button shows loading, so the values being submitted
     * cannot change mid-request.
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
    public void showBankName(String bankName) {
        tvBankName.setText(bankName);
    }

    @Override
    public void showBankIcon(String url) {
        imgBankIcon.setVisibility(View.VISIBLE);
        GlideProvider.getInstance().loadImage(this, imgBankIcon, url);
    }

    /**
     * Leaves a phone-format error or the agreement reminder on screen; any other text goes back to
     * the default tip.
     */
    @Override
    public void showDefaultTip() {
        if (!(phoneValidator.getErrorMessage().equals(errorAlertTextView.getText())) &&
                !(checkAgreementTip.equals(errorAlertTextView.getText()))) {
            showNormalText(defaultNormalTip);
        }
    }

    /**
     * Only ever enables the button, and only while the agreement box is ticked; disabling goes
     * through setNextBtnEnable or the listeners.
     */
    @Override
    public void checkNextBtnEnable() {
        if (checkBoxStatement.isChecked()) {
            btnConfirm.setTHEnabled(true);
        }
    }

    @Override
    public boolean checkPhoneValidate() {
        // A hidden phone field counts as valid, so the presenter can rely on the card alone.
        return editTextPhone.getVisibility() == View.GONE || editTextPhone.finalValidate(false);
    }

    @Override
    public void setNextBtnEnable(boolean isEnable) {
        btnConfirm.setTHEnabled(isEnable);
    }

    @Override
    public void showDefaultBankName() {
        tvBankName.setText(labelBankCard);
    }

    @Override
    public void hideBankIcon() {
        imgBankIcon.setVisibility(View.GONE);
    }

    /**
     * The same dialog is reused: its phone number and listeners are set again on each call, and it
     * is shown only when not already added, so repeated calls never add it twice.
     */
    @Override
    public void showSmsCodeDialog() {
        if (mSmsCodeCheckDialog == null)
            mSmsCodeCheckDialog = new MiratiaSmsCodeCheckDialog();
        mSmsCodeCheckDialog.setPhoneNum(presenter.bankCardInfo.getMobileNo());
        mSmsCodeCheckDialog.setOnSmsCodeCheckDialogConfirmClick(this);
        mSmsCodeCheckDialog.setOnSmsCodeCheckDialogResendClick(this);
        mSmsCodeCheckDialog.setOnSmsCodeCheckDialogCancelClick(this);
        if (!mSmsCodeCheckDialog.isAdded())
            mSmsCodeCheckDialog.show(getSupportFragmentManager(), "MiratiaSmsCodeCheckDialog");
    }

    @Override
    public void showLoading() {
        if (loadingHelper != null)
            loadingHelper.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingHelper != null)
            loadingHelper.dismiss();
    }

    @Override
    public void showErrorOnSmsDialog(String msg) {
        if (mSmsCodeCheckDialog != null)
            mSmsCodeCheckDialog.showErrorAlter(msg);
    }

    @Override
    public void showBankIconLoading() {
        // While the progress bar is visible, the confirm handler reports that the card is still
        // being verified instead of submitting.
        progressBar.setVisibility(View.VISIBLE);
        imgBankIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void dismissBankIconLoading() {
        progressBar.setVisibility(View.GONE);
        imgBankIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickCancle() {
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(BankCardAddActivity.this,"click","clk_add_bank_push_cancel");
    }

    @Override
    public void onClickConfirm(String code) {
        // The SMS code from the dialog goes to the presenter to complete binding the card.
        presenter.requestAddBankCard(code);
    }

    @Override
    public void onResendClick() {
        UserEventAnalysis.onCommenEvent(BankCardAddActivity.this,"click","clk_add_bank_push_confirm");
        // A resend asks the presenter for a new SMS with true, in contrast to the first send from
        // confirm.
        presenter.requestAddBankCardSend(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanned number replaces the field's text and is validated with true, so on a pass the
        // final listener starts the lookup as if the user had typed it.
        if (requestCode == requestCodeScanBankCard && resultCode == RESULT_OK) {
            String cardNum = data.getStringExtra("cardNumber");
            editTextBankNum.setText(cardNum);
            editTextBankNum.finalValidate(true);
        }
    }

    /**
     * Without the camera permission this only asks for it with the explanatory text; with it, the
     * scanner is started for a result through the micro-application context, and onActivityResult
     * receives the number.
     */
    @AfterPermissionGranted(requestCodeCameraPermission)
    private void skipScanBankCardActivity() {
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {

            PermissionUtils.requestPermissions(this, this, false, getString(com.miratia.client.property.app.R.string.open_camerapermission_request), requestCodeCameraPermission, Manifest.permission.CAMERA);
        } else {
            ActivityApplication appContext = getActivityApplication();
            appContext.getMicroApplicationContext().startActivityForResult(appContext, BankCardScanActivity.newIntent(), BankCardAddActivity.requestCodeScanBankCard);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionUtils, which answers through onPermissionsGranted or
        // onPermissionsDenied on this activity.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial, PermissionUtils checks whether the user chose never to be asked again and can
        // then show the message pointing to the settings.
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(this, this.getString(com.miratia.client.property.app.R.string.request_camera_permission_go_setting), perms);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void showPhoneEditText() {
        editTextPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePhoneEditText() {
        // Acts only when the field is visible. If the shown text is the phone-format error, it is
        // replaced by the default tip, since that error no longer applies.
        if (editTextPhone.getVisibility() == View.VISIBLE) {
            editTextPhone.setVisibility(View.GONE);
            if (phoneValidator.getErrorMessage().equals(errorAlertTextView.getText())) {
                showNormalText(defaultNormalTip);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A map stored under "key_bank_pay" by another screen is sent to the presenter to finish
        // binding, then cleared, so a later resume does not submit it again.
        Serializable serializable = ExtraDataContainer.getInstance().getSerializableExtra("key_bank_pay");
        if (serializable instanceof HashMap && presenter != null) {
            HashMap map = (HashMap) serializable;
            presenter.requestAddBankCard(map);
            ExtraDataContainer.getInstance().putExtra("key_bank_pay", null);
        }
    }
}
