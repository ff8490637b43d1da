/*
 * A vertical form view for the personal-information step of identity verification, with
 * occupation, actual controller, actual beneficiary, tax residency, a bad-record choice with
 * detail text, and a statement checkbox. Each text input registers one validator for both the
 * automatic and the final phase; its listeners re-check the other inputs and the checkbox to turn
 * the confirm button on or off. On confirm, the inputs are validated again, an AuthParams is built
 * from the delegate's OCR result plus the form, and it is handed to the delegate before the
 * contract is told the step succeeded. The contract, delegate and presenter come in through
 * setters and must be set before the view is shown, clicked or validated, because those paths call
 * them without null checks. Loading, error and profession-picker callbacks are exposed to the
 * presenter through the implemented view interface.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.KeyValuePair;
import com.miratia.app.ifinance.share.auth.AuthParams;
import com.miratia.app.ifinance.share.auth.OcrVo;
import com.miratia.app.ifinance.share.auth.PersonalInfo;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.button.THCheckButton;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputEmptyValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.userlogin.userAuth.UserAuthControlDelegate;
import com.miratia.client.userlogin.userAuth.contract.VerifyIndentityAndViewContract;
import com.miratia.client.userlogin.userAuth.presenter.VerifyIndentityPresenter;
import com.ut.device.UTDevice;

/**
 * Besides being a layout, this view is the presenter-facing side of the personal-info step, so its
 * overridden contract methods are called from outside.
 */
public class UserAuthPersonInfoView extends LinearLayout implements VerifyIndentityAndViewContract.UserAuthPersonInfoViewView {
    /**
     * Name of the actual beneficiary. It is checked by a name validator and prefilled from the OCR
     * name each time the view becomes visible.
     */
    @BindView(R2.id.editTextBeneficiary)
    FixLabelEditText editTextBeneficiary;

    /**
     * Label strings injected by ButterKnife. They stay null until bind runs in init, so none of
     * them may be read before that.
     */
    @BindString(R2.string.actual_beneficiary)
    String lableBeneficiary;
    @BindString(R2.string.actual_controller)
    String lableController;
    @BindString(R2.string.occupation)
    String lableOccupation;
    @BindString(R2.string.tax_resident)
    String lableTaxInfo;
    @BindString(R2.string.personinfo_lable)
    String lableText;

    @BindString(R2.string.personinfo_tip)
    String tipText;

    /**
     * Starts disabled. Only the validation listeners and the checkbox listener switch it on or
     * off.
     */
    @BindView(R2.id.btnConfirm) THLoadingButton btnConfirm;
    @BindView(R2.id.editTextController) FixLabelEditText editTextController;
    /**
     * Bad-record detail. Its validator only matters while btnRecordTrue is checked.
     */
    @BindView(R2.id.editTextRecordDetail) FixLabelEditText editTextRecordDetail;
    @BindView(R2.id.editTextTax) FixLabelEditText editTextTax;
    @BindView(R2.id.editTextOccupation) FixLabelEditText editTextOccupation;

    @BindString(R2.string.choose_occupation) String chooseOccupationHint;
    @BindString(R2.string.alert_beneficiary) String beneficiaryAlert;
    @BindString(R2.string.hint_beneficiary) String beneficiaryHint;

    @BindString(R2.string.alter_controller) String controllerAlert;
    @BindString(R2.string.hint_controller) String controllerHint;

    @BindString(R2.string.bad_record_alert) String badRecordAlert;
    @BindString(R2.string.bad_record_hint) String badRecordHint;
    @BindString(R2.string.only_china_tax_resident) String taxOnlyChina;

    /**
     * These two buttons act as a single choice: the click handlers always check one and uncheck
     * the other.
     */
    @BindView(R2.id.btnRecordTrue)THCheckButton btnRecordTrue;
    @BindView(R2.id.btnRecordFalse)THCheckButton btnRecordFalse;
    @BindView(R2.id.checkBoxStatement) CheckBox checkBoxStatement;
    private Context context;
    private LoadingHelper loadingHelper;
    private VerifyIndentityAndViewContract verifyIndentityAndViewContract;
    private UserAuthControlDelegate userAuthControlDelegate;
    private VerifyIndentityPresenter verifyIndentityPresenter;
    /**
     * Key/value of the last profession picked. Its key becomes vocationCode, and it seeds the
     * picker so the current choice is preselected.
     */
    private KeyValuePair currentProfession;
    /**
     * Kept so that showProfessionDialog can skip opening a second picker while one is still
     * showing.
     */
    private ProfessionSelectorBottomDialog professionSelectorBottomDialog;

    public UserAuthPersonInfoView(Context context) {
        super(context);
        this.init(context);
    }

    public UserAuthPersonInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public UserAuthPersonInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    /**
     * All three constructors end here, so each inflation path gets the same bindings, validators
     * and listeners.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, com.miratia.client.userlogin.app.R.layout.view_userauth_persioninfo, this);
        // Must follow inflate: the bound views exist only after the layout has been inflated into
        // this view.
        ButterKnife.bind(this);
        this.setOrientation(LinearLayout.VERTICAL);
        loadingHelper = LoadingHelper.newInstance(context);
        //职业
        editTextOccupation.setLabelText(lableOccupation);
        editTextOccupation.setHint(chooseOccupationHint);
        editTextOccupation.setShowDelBtn(false);
        // Occupation cannot be typed into. Its text is set only by the profession picker that
        // opens when the field is clicked.
        editTextOccupation.setEditable(false);
        editTextOccupation.showRightBtn(true);
        editTextOccupation.setRightBtnImgRes(com.miratia.client.userlogin.app.R.drawable.arrow_right_new);
        // The same validator instance is used for both phases, so the automatic and the final
        // checks apply one rule, non-empty.
        InputEmptyValidator validator_occupation = new InputEmptyValidator(chooseOccupationHint);
        editTextOccupation.addAutoValidator(validator_occupation);
        editTextOccupation.addFinalValidator(validator_occupation);
        // Automatic-phase listener. A failure disables confirm without showing an alert. A pass
        // enables confirm only if the other required inputs also pass and the statement is
        // checked.
        editTextOccupation.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String error) {
                btnConfirm.setTHEnabled(false);
                verifyIndentityAndViewContract.showAlterNomalText(tipText);
            }

            @Override
            public void onValidatePass() {
                // The required set depends on the bad-record choice. With "no bad record", detail
                // text is skipped. With "has bad record", an empty detail keeps confirm disabled
                // even when all else passes.
                if (btnRecordFalse.isChecked()) {
                    // Every background re-check in this class passes false. Only onClickBtnConfirm
                    // passes true.
                    if (editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                } else {
                    if (editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                }
            }
        });

        // Final-phase listener. It has the same enabling logic, but on failure it also surfaces
        // the validator's message through showAlertText.
        editTextOccupation.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String error) {
                showAlertText(error);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                if (btnRecordFalse.isChecked()) {
                    if (editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                } else {
                    if (editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                }
            }
        });

        //实际控制人
        editTextController.setLabelText(lableController);
        editTextController.setShowDelBtn(false);
        editTextController.setHint(controllerHint);
        // Controller name uses the shared name regex validator, with controllerAlert as its
        // failure message.
        RegexpValidator validator_controller = RegexpValidator.newNameValidator(controllerAlert);
        editTextController.addAutoValidator(validator_controller);
        editTextController.addFinalValidator(validator_controller);
        // Mirrors the occupation listeners, with occupation taking the controller's place in the
        // cross-check.
        editTextController.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String error) {
                btnConfirm.setTHEnabled(false);
                verifyIndentityAndViewContract.showAlterNomalText(tipText);
            }

            @Override
            public void onValidatePass() {
                if (btnRecordFalse.isChecked()) {
                    if (editTextOccupation.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                } else {
                    if (editTextOccupation.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                }
            }
        });
        editTextController.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String error) {
                showAlertText(error);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                if (btnRecordFalse.isChecked()) {
                    if (editTextOccupation.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                } else {
                    if (editTextOccupation.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                }
            }
        });

        //实际受益人
        editTextBeneficiary.setLabelText(lableBeneficiary);
        editTextBeneficiary.setShowDelBtn(false);
        editTextBeneficiary.setHint(beneficiaryHint);
        // Beneficiary uses its own name validator instance, so its failures report
        // beneficiaryAlert.
        RegexpValidator validator_beneficiary = RegexpValidator.newNameValidator(beneficiaryAlert);
        editTextBeneficiary.addAutoValidator(validator_beneficiary);
        editTextBeneficiary.addFinalValidator(validator_beneficiary);
        // Same pattern again, cross-checking occupation and controller instead of beneficiary.
        editTextBeneficiary.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String error) {
                btnConfirm.setTHEnabled(false);
                verifyIndentityAndViewContract.showAlterNomalText(tipText);
            }

            @Override
            public void onValidatePass() {
                if (btnRecordFalse.isChecked()) {
                    if (editTextOccupation.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                } else {
                    if (editTextOccupation.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                }
            }
        });
        editTextBeneficiary.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String error) {
                showAlertText(error);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                if (btnRecordFalse.isChecked()) {
                    if (editTextOccupation.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                } else {
                    if (editTextOccupation.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                }
            }
        });

        //税收信息
        editTextTax.setLabelText(lableTaxInfo);
        editTextTax.setEditable(false);
        // Tax residency is fixed text and has no validator, so it never blocks confirm. Clicking
        // it only opens an information dialog.
        editTextTax.setText(taxOnlyChina);
        editTextTax.setShowDelBtn(false);
        editTextTax.showRightBtn(true);
        editTextTax.setRightBtnImgRes(com.miratia.client.userlogin.app.R.drawable.arrow_right_new);


        // The form starts on "no bad record", so the detail field is ignored by the other
        // listeners until the user switches.
        btnRecordFalse.setChecked(true);
        btnRecordTrue.setChecked(false);
        editTextRecordDetail.showLable(false);
        editTextRecordDetail.setHint(badRecordHint);
        editTextRecordDetail.setShowDelBtn(false);
        // The detail must be non-empty, but only while "has bad record" is checked.
        InputEmptyValidator validator_recordDetail = new InputEmptyValidator(badRecordAlert);
        editTextRecordDetail.addAutoValidator(validator_recordDetail);
        editTextRecordDetail.addFinalValidator(validator_recordDetail);
        // Both detail listeners do nothing unless btnRecordTrue is checked. A failing empty detail
        // therefore cannot disable confirm in the "no bad record" state.
        editTextRecordDetail.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String error) {
                if (btnRecordTrue.isChecked()) {
                    btnConfirm.setTHEnabled(false);
                    verifyIndentityAndViewContract.showAlterNomalText(tipText);
                }
            }

            // With "has bad record" chosen, confirm needs all four text inputs plus the statement
            // checkbox.
            @Override
            public void onValidatePass() {
                if (btnRecordTrue.isChecked()) {
                    if (editTextOccupation.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                }
            }
        });
        editTextRecordDetail.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String error) {
                if (btnRecordTrue.isChecked()) {
                    showAlertText(error);
                    btnConfirm.setTHEnabled(false);
                }
            }

            @Override
            public void onValidatePass() {
                if (btnRecordTrue.isChecked()) {
                    if (editTextOccupation.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                        verifyIndentityAndViewContract.showAlterNomalText(tipText);
                    }
                }
            }
        });


        btnConfirm.setRound();
        btnConfirm.setTHEnabled(false);
        // Unlike the field listeners, this one also disables confirm when a field fails.
        // Unchecking the statement always leaves confirm disabled.
        checkBoxStatement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (btnRecordFalse.isChecked()) {
                    if (editTextOccupation.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)) {
                        // The tip is reset only when the box becomes checked and everything
                        // passes.
                        if (isChecked) {
                            verifyIndentityAndViewContract.showAlterNomalText(tipText);
                            btnConfirm.setTHEnabled(true);
                        } else {
                            btnConfirm.setTHEnabled(false);
                        }
                    } else {
                        btnConfirm.setTHEnabled(false);
                    }
                } else {
                    if (editTextOccupation.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)) {
                        if (isChecked) {
                            verifyIndentityAndViewContract.showAlterNomalText(tipText);
                            btnConfirm.setTHEnabled(true);
                        } else {
                            btnConfirm.setTHEnabled(false);
                        }
                    } else {
                        btnConfirm.setTHEnabled(false);
                    }
                }

            }
        });

    }


    @OnClick(R2.id.editTextOccupation)
    public void onClickOccupation(View view) {
        // Passes this view so the presenter can answer through the view interface, which includes
        // showProfessionDialog for opening the picker.
        verifyIndentityPresenter.loadVocationConfig(this);
    }
    @OnClick(R2.id.editTextTax)
    public void onClickTax(View view){
        // The dialog needs a FragmentManager from the hosting activity. With any other context
        // type, the click does nothing.
        if (context instanceof ThBaseSupportActivity) {
            TaxInfoBottomDialog taxInfoBottomDialog = new TaxInfoBottomDialog();
            taxInfoBottomDialog.show(((ThBaseSupportActivity) context).getSupportFragmentManager(), "taxInfoBottomDialog");
        }
    }

    @OnClick(R2.id.btnRecordFalse)
    public void onClickBtnRecorFalse(View view) {
        // The guard makes repeated taps on the already-chosen option a no-op. Switching hides the
        // detail field.
        if (!btnRecordFalse.isChecked()) {
            btnRecordFalse.setChecked(true);
            btnRecordTrue.setChecked(false);
            editTextRecordDetail.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.btnRecordTrue)
    public void onClickBtnRecorTrue(View view) {
        // Choosing "has bad record" reveals the detail field, which then becomes required by the
        // listeners and by confirm.
        if (!btnRecordTrue.isChecked()) {
            btnRecordFalse.setChecked(false);
            btnRecordTrue.setChecked(true);
            editTextRecordDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping anywhere on the statement row flips the checkbox, which in turn runs the checkbox
     * listener above.
     */
    @OnClick(R2.id.layoutStatement)
    public void onClickStatemengt(View view) {
        checkBoxStatement.setChecked(!checkBoxStatement.isChecked());
    }

    @OnClick(R2.id.btnConfirm)
    public void onClickBtnConfirm(View view) {
        // The click event is recorded before validation, so it is logged even when the submission
        // is rejected.
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context,"click","clk_auth_idcard_submit");
        // finalValidate(true) runs here, and the final listeners then alert on the first failure.
        // The agreement alert appears only after all fields pass.
        if (btnRecordFalse.isChecked()) {
            if (editTextOccupation.finalValidate(true)
                    && editTextController.finalValidate(true)
                    && editTextBeneficiary.finalValidate(true)) {
                if (!checkBoxStatement.isChecked()) {
                    showAlertText(context.getString(com.miratia.client.userlogin.app.R.string.check_agreement));
                } else {
                    // Params are stored on the delegate before the contract is notified, so the
                    // next step can read them once notified.
                    userAuthControlDelegate.setAuthParams(collectAuthParams());
                    //获取信息填写成功
                    verifyIndentityAndViewContract.onPersonInfoUploadSuccess();
                }

            }
        } else {
            if (editTextOccupation.finalValidate(true)
                    && editTextController.finalValidate(true)
                    && editTextBeneficiary.finalValidate(true)
                    && editTextRecordDetail.finalValidate(true)) {
                if (!checkBoxStatement.isChecked()) {
                    showAlertText(context.getString(com.miratia.client.userlogin.app.R.string.check_agreement));
                } else {
                    userAuthControlDelegate.setAuthParams(collectAuthParams());
                    //获取信息填写成功
                    verifyIndentityAndViewContract.onPersonInfoUploadSuccess();
                }
            }
        }
    }

    /**
     * Alerts are suppressed while this view is not visible, so validation triggered on a hidden
     * form shows no message.
     */
    private void showAlertText(String tip) {
        if (getVisibility() == View.VISIBLE) {
            verifyIndentityAndViewContract.showAlterText(tip);
        }
    }

    /**
     * With no OCR result, the returned AuthParams has none of its fields set, including
     * personalInfo.
     */
    private AuthParams collectAuthParams() {
        AuthParams authParams = new AuthParams();
        OcrVo ocrVo = userAuthControlDelegate.getOcrVo();
        if (ocrVo != null) {
            // The certificate number is uppercased before encryption, so the encrypted value does
            // not depend on the letter case the OCR returned.
            authParams.certificateNo = H5DESUtils.encrytorStirng(ocrVo.getCertNo().toUpperCase());
            authParams.crsType = "A";//个人
            authParams.foreignIdentityFlag = "0";//不是绿卡
            authParams.personalInfo = collectPersonalInfo();
        }

        return authParams;
    }

    /**
     * Combines OCR data (certificate number, validity, address) with the form inputs. It returns
     * an empty PersonalInfo when there is no OCR result.
     */
    private PersonalInfo collectPersonalInfo() {
        PersonalInfo personalInfo = new PersonalInfo();
        OcrVo ocrVo = userAuthControlDelegate.getOcrVo();
        if (ocrVo != null) {
            // The gender derived from the certificate number is turned into a string by
            // concatenating it with an empty string.
            personalInfo.sex = StringUtils.getGenderByIdNo(ocrVo.getCertNo()) + "";//性别
            // Takes the eight characters at indexes 6 to 13 of the certificate number. For
            // example, "110101199001011234" yields "19900101". The number must have at least 14
            // characters.
            personalInfo.birthDate = ocrVo.getCertNo() == null ? "" : ocrVo.getCertNo().substring(6, 14);
            personalInfo.countryCode = "156";//国籍
            personalInfo.contactCountryCode = "156";//居住国
            personalInfo.validDate = ocrVo.getValidDate();
            // If no profession was ever picked, vocationCode keeps PersonalInfo's default value.
            if(currentProfession!=null){
                personalInfo.vocationCode=currentProfession.getKey();
            }
            personalInfo.address = ocrVo.getAddress();
            personalInfo.auctualCtrlName = editTextController.getText();
            personalInfo.auctualBenefitName = editTextBeneficiary.getText();
            // "0" is sent when "no bad record" is checked and "1" otherwise.
            personalInfo.hasBadRecord = btnRecordFalse.isChecked() ? "0" : "1";//是否有不良记录
            // The detail text is read whichever option is chosen, so any text typed before
            // switching to "no bad record" is still sent.
            personalInfo.badRecord = editTextRecordDetail.getText();//不良记录详情
            // The device id is obtained through the application context, not through this view's
            // context.
            personalInfo.deviceId = UTDevice.getUtdid(LauncherApplicationAgent.getInstance().getApplicationContext());
        }

        return personalInfo;
    }

    /**
     * Each time the view becomes visible, it sets the title and tip and prefills controller and
     * beneficiary with the OCR name. This overwrites earlier edits and requires the contract, the
     * delegate and its OCR result.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            verifyIndentityAndViewContract.setTitle(lableText);
            verifyIndentityAndViewContract.showAlterNomalText(tipText);
            editTextController.setText(userAuthControlDelegate.getOcrVo().getUserName());
            editTextBeneficiary.setText(userAuthControlDelegate.getOcrVo().getUserName());
        }

    }

    /**
     * Both confirm-button loading hooks do nothing in this view.
     */
    @Override
    public void showConfirmBtnLoading() {
    }

    @Override
    public void dismissConfirmBtnLoading() {
    }

    /**
     * loadingHelper is created in init, so the null checks only matter if a callback arrives
     * before init has set it.
     */
    @Override
    public void showLoadingDialog() {
        if (loadingHelper != null) {
            loadingHelper.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

    /**
     * Presenter errors go through the same visibility-gated alert as validation errors.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        showAlertText(errorMsg);
    }

    /**
     * A new picker is built only when none exists or the previous one has closed, which prevents
     * stacked dialogs from repeated clicks.
     */
    @Override
    public void showProfessionDialog() {
        if (context instanceof ThBaseSupportActivity) {
            if (professionSelectorBottomDialog == null || !professionSelectorBottomDialog.isShowing()) {
                // Each new picker is seeded with currentProfession, so reopening it shows the
                // earlier selection.
                professionSelectorBottomDialog = ProfessionSelectorBottomDialog.newInstance(currentProfession);
                professionSelectorBottomDialog.setOnProfessionSelectorListener(new ProfessionSelectorBottomDialog.OnProfessionSelectorListener() {
                    @Override
                    public void onProfessionSelected(KeyValuePair kv) {
                        // A null selection leaves both the stored profession and the field text
                        // unchanged.
                        if (kv != null) {
                            currentProfession = kv;
                            editTextOccupation.setText(currentProfession.getValue());
                        }
                    }
                });
                professionSelectorBottomDialog.show(((ThBaseSupportActivity) context).getSupportFragmentManager(), "professionSelectorBottomDialog");
            }

        }
    }

    /**
     * Must be set before the view is shown or any input is validated, since setVisibility and
     * every listener call this contract.
     */
    public void setVerifyIndentityAndViewContract(@NonNull VerifyIndentityAndViewContract contract) {
        this.verifyIndentityAndViewContract = contract;
    }

    /**
     * Provides the OCR result read by setVisibility and collect methods, and receives the
     * AuthParams built on confirm.
     */
    public void setUserAuthControlDelegate(UserAuthControlDelegate userAuthControlDelegate) {
        this.userAuthControlDelegate = userAuthControlDelegate;
    }

    /**
     * Used only by the occupation click, to load the profession options.
     */
    public void setVerifyIndentityPresenter(VerifyIndentityPresenter verifyIndentityPresenter) {
        this.verifyIndentityPresenter = verifyIndentityPresenter;
    }


}
