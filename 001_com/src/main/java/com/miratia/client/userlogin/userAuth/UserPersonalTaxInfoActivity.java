/*
 * Collects and submits the signed-in user's personal tax details (address, ID expiry date,
 * occupation, contact phone, controller, beneficiary, tax residence, and a bad-record choice with
 * optional detail), next to an embedded ID card upload fragment. On creation the views are
 * configured, then the presenter loads the occupation configuration and the OCR status. Either
 * outcome of the configuration load starts the personal tax query, whose result fills the fields
 * and is saved into the presenter as the baseline for change detection. Each field's validation
 * listeners and the agreement checkbox recompute whether confirm is enabled by running the other
 * fields' silent final validations. Confirm re-validates with feedback and builds an
 * OcrPersonalCrsVo for the presenter to submit, while back compares the fields with the baseline
 * before leaving.
 */
package com.miratia.client.userlogin.userAuth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.KeyValuePair;
import com.miratia.app.ifinance.share.auth.CRSInfo;
import com.miratia.app.ifinance.share.auth.OcrPersonalCrsVo;
import com.miratia.app.ifinance.share.auth.OcrVo;
import com.miratia.app.ifinance.share.auth.PersonalInfo;
import com.miratia.app.ifinance.share.resp.auth.OcrStatusResponse;
import com.miratia.app.ifinance.share.resp.crs.CRSResp;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thcommonui.api.button.THCheckButton;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.ChinaAddressValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputEmptyValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.scrollview.MiratiaVerticalScrollView;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.idcardupload.IdCardUploadFragment;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.userAuth.contract.UserPersonalTaxInfoContract;
import com.miratia.client.userlogin.userAuth.presenter.UserPersonalTaxInfoPresenter;
import com.miratia.client.userlogin.userAuth.widget.DateSelectorBottomDialog;
import com.miratia.client.userlogin.userAuth.widget.ProfessionSelectorBottomDialog;
import com.miratia.client.userlogin.userAuth.widget.TaxInfoBottomDialog;
import com.ut.device.UTDevice;

/**
 * Acts as the view for UserPersonalTaxInfoPresenter. The presenter reports back through
 * showLoadingDialog, dismissLoadingDialog, onLoadVocationConfigSuccess/Fail,
 * onQueryOcrStatusSuccess, onQueryPersonalTaxInfoSuccess, showVocationDialog, showError and
 * onUpdateSuccess. The route annotation registers the screen under the key activity_personal_tax.
 */
@ActivityRoute(bundleID = "18706001", routeKey = "activity_personal_tax")
public class UserPersonalTaxInfoActivity extends BaseUserAuthActivity implements UserPersonalTaxInfoContract.UserPersonalTaxInfoView {
    /**
     * The two record buttons work as an exclusive pair. The click handlers keep exactly one of
     * them checked, and btnRecordFalse starts checked in initViews.
     */
    @BindView(R2.id.btnRecordFalse)
    THCheckButton btnRecordFalse;
    @BindView(R2.id.btnRecordTrue)
    THCheckButton btnRecordTrue;
    /**
     * Tax residence field. It cannot be typed into and is filled only by the tax dialog or by the
     * crsType in the query result.
     */
    @BindView(R2.id.editTextTax)
    FixLabelEditText editTextTax;
    @BindView(R2.id.editTextOccupation)
    FixLabelEditText editTextOccupation;
    @BindView(R2.id.layoutStatement)
    RelativeLayout layoutStatement;
    @BindView(R2.id.editTextContactInfo)
    FixLabelEditText editTextContactInfo;
    @BindView(R2.id.editTextController)
    FixLabelEditText editTextController;
    @BindView(R2.id.editTextBeneficiary)
    FixLabelEditText editTextBeneficiary;
    @BindView(R2.id.checkBoxStatement)
    CheckBox checkBoxStatement;
    /**
     * Submit button. The validation listeners and the checkbox listener switch it on and off; its
     * click handler re-runs every check with visible feedback before submitting.
     */
    @BindView(R2.id.btnConfirm)
    THLoadingButton btnConfirm;
    /**
     * Container into which initIdCardFragment loads the ID card upload fragment.
     */
    @BindView(R2.id.fragment)
    LinearLayout fragment;
    /**
     * Free-text detail for a bad record. It is validated only on paths where btnRecordFalse is not
     * checked, and its visibility follows the record buttons.
     */
    @BindView(R2.id.editTextRecordDetail)
    FixLabelEditText editTextRecordDetail;
    /**
     * Name and ID number are read-only. They are filled from UserManager's user info, not from the
     * query result.
     */
    @BindView(R2.id.editTextName)
    FixLabelEditText editTextName;
    @BindView(R2.id.editTextIdNum)
    FixLabelEditText editTextIdNum;
    @BindView(R2.id.editTextCountry)
    FixLabelEditText editTextCountry;
    @BindView(R2.id.editTextAddress)
    FixLabelEditText editTextAddress;
    @BindView(R2.id.editTextExpiryDate)
    FixLabelEditText editTextExpiryDate;
    @BindView(R2.id.agreementTextView)
    MiratiaTextView agreementTextView;
    /**
     * Single status line for the screen. It shows either the normal subtitle or the latest error
     * message, so each validation pass restores the subtitle and each failure replaces it.
     */
    @BindView(R2.id.titleDesTextView)
    ErrorAlertTextView titleDesTextView;
    @BindView(R2.id.scrollView)
    MiratiaVerticalScrollView scrollView;

    @BindString(R2.string.account_real_name)
    String lableRealName;
    @BindString(R2.string.id_num)
    String lableIdNum;
    @BindString(R2.string.countryinfo)
    String lableCountry;
    /**
     * Country text written into editTextCountry on setup, on every query result and on every OCR
     * upload; the user cannot change it.
     */
    @BindString(R2.string.china)
    String china;
    @BindString(R2.string.address)
    String lableAddress;
    @BindString(R2.string.input_address)
    String hintInputAddress;
    @BindString(R2.string.expiry_date)
    String lableExpiryDate;
    @BindString(R2.string.choose_validedate)
    String hintChooseValidDate;
    @BindString(R2.string.alter_choose_validedate)
    String alertChooseValidDate;
    @BindString(R2.string.occupation)
    String lableOccupation;
    @BindString(R2.string.choose_occupation)
    String chooseOccupationHint;
    @BindString(R2.string.actual_controller)
    String lableController;
    @BindString(R2.string.hint_controller)
    String controllerHint;
    @BindString(R2.string.alter_controller)
    String controllerAlert;
    @BindString(R2.string.actual_beneficiary)
    String lableBeneficiary;
    @BindString(R2.string.hint_beneficiary)
    String beneficiaryHint;
    @BindString(R2.string.alert_beneficiary)
    String beneficiaryAlert;
    @BindString(R2.string.personinfo_lable)
    String lableText;
    @BindString(R2.string.personinfo_choose_country_dialog_add)
    String personalInfoChooseError;
    @BindString(R2.string.tax_resident)
    String lableTaxInfo;
    @BindString(R2.string.choose_tax_resident)
    String chooseTaxResidentStr;
    @BindString(R2.string.contact_info)
    String lableContactInfo;
    @BindString(R2.string.personal_modify_success)
    String modifySuccessStr;
    @BindString(R2.string.check_agreement)
    String checkAgreementString;
    @BindString(R2.string.give_up_change)
    String giveUpChange;
    @BindString(R2.string.save_and_submit)
    String saveAndSubmit;
    /**
     * Display text for a long-term ID expiry. updatePersonalTaxInfo compares the expiry field to
     * this exact text to decide whether to send -1 instead of a formatted date.
     */
    @BindString(R2.string.long_term_effective)
    String longTermEffective;
    @BindString(R2.string.crs_change)
    String crsChangeString;
    @BindString(R2.string.personinfo_tip)
    String tipText;
    @BindString(R2.string.has_know)
    String hasKonwString;
    @BindString(R2.string.kindly_recomend)
    String recomendString;
    @BindString(R2.string.id_different)
    String idDifferentString;
    @BindString(R2.string.bad_record_hint)
    String badRecordHint;
    @BindString(R2.string.personal_tax_sub_title)
    String personalTaxSubTitle;
    /**
     * The three tax residence texts correspond to crsType values A, B and C when the query result
     * is shown.
     */
    @BindString(R2.string.only_china_tax_resident)
    String taxOnlyChina;
    @BindString(R2.string.not_china_tax_resident)
    String taxNotChina;
    @BindString(R2.string.china_and_other_tax_resident)
    String taxChinaAndOhter;
    /**
     * Agreement text colours: primary while the statement checkbox is checked, secondary
     * otherwise.
     */
    @BindColor(R2.color.text_primary)
    int textPrimaryColor;
    @BindColor(R2.color.text_secondary)
    int textSecondoryColor;
    @BindString(R2.string.your_contact_type_empty)
    String contractEmptyStr;
    @BindString(R2.string.un_update_id)
    String unUpdatedIdString;
    @BindString(R2.string.verfying_id)
    String verfyingIdString;

    private LoadingHelper loadingHelper;
    /**
     * The presenter holds the CRS response, the OCR status response, the current OcrVo, the
     * selected vocation and the baseline field strings that this activity reads and writes.
     */
    private UserPersonalTaxInfoPresenter presenter;
    /**
     * Dialog references are kept only so that a click while one is still showing does not open a
     * second copy.
     */
    private DateSelectorBottomDialog dateSelectorBottomDialog;
    private ProfessionSelectorBottomDialog professionSelectorBottomDialog;
    private TaxInfoBottomDialog taxInfoBottomDialog;
    IdCardUploadFragment idCardUploadFragment;


    /**
     * Bad-record flag sent to the server, either 0 or 1. It is set by the record button click
     * handlers, which the query result also triggers through performClick. It is also stored as
     * part of the baseline.
     */
    private String recordType;
    /**
     * Set to true when the tax dialog is confirmed.
     */
    private boolean isEditTax;
    /**
     * Becomes true only after a full ID upload succeeds. Until then the expiry date dialog is
     * blocked by an alert, and back-side re-uploads do not touch the expiry field.
     */
    private boolean canEditDate;

    /**
     * Builds the launch intent on the application context, with requestType stored under the key
     * extra_key_type.
     */
    public static Intent newIntent(int requestType) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), UserPersonalTaxInfoActivity.class);
        intent.putExtra("extra_key_type", requestType);
        return intent;
    }

    /**
     * Order matters here: views and resources must be bound before initViews reads them, and the
     * presenter must exist before initViewData starts its requests and before the upload callbacks
     * use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.userlogin.app.R.layout.activity_user_personal_info);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.primary));
        presenter = new UserPersonalTaxInfoPresenter(this);
        // Registers the presenter as a lifecycle observer of this activity, so it receives the
        // activity's lifecycle events.
        addLifecycleObserver(presenter);
        initViews();
        initViewData();
        // Records a page-open analytics event for this screen.
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_auth_personal_tax");
    }

    /**
     * Starts the two independent loads. The personal tax query is not started here; it follows
     * from the vocation config callbacks, so that the occupation name lookup runs after the config
     * attempt. The OCR status may arrive before or after the tax data.
     */
    @Override
    protected void initViewData() {
        super.initViewData();
        titleDesTextView.showNormalText(personalTaxSubTitle);
        presenter.loadVocationConfig();
        presenter.queryOcrStatus();
    }

    /**
     * Configures every field. For the validated fields, the same validator instance serves for
     * both auto validation and final validation. Each field gets a pair of listeners that follow
     * one rule: a failure shows its message and disables confirm. A pass restores the subtitle and
     * enables confirm only if every other field passes a silent final validation and the statement
     * is checked. A pass never disables the button, so it keeps its previous state when some other
     * field still fails.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // Created here, before any presenter request can call showLoadingDialog.
        loadingHelper = LoadingHelper.newInstance(this);
        editTextName.setLabelText(lableRealName);
        editTextName.setShowDelBtn(false);
        editTextName.setEditable(false);

        editTextIdNum.setLabelText(lableIdNum);
        editTextIdNum.setShowDelBtn(false);
        editTextIdNum.setEditable(false);

        // Country is display-only with an arrow. Its click handler only shows an error, so the
        // value stays as set here.
        editTextCountry.setLabelText(lableCountry);
        editTextCountry.setShowDelBtn(false);
        editTextCountry.setEditable(false);
        editTextCountry.showRightBtn(true);
        editTextCountry.setRightBtnImgRes(com.miratia.client.userlogin.app.R.drawable.arrow_right_new);
        editTextCountry.setText(china);

        editTextAddress.setLabelText(lableAddress);
        editTextAddress.setShowDelBtn(false);
        editTextAddress.setHint(hintInputAddress);
        ChinaAddressValidator chinaAddressValidator = new ChinaAddressValidator();
        editTextAddress.addAutoValidator(chinaAddressValidator);
        editTextAddress.addFinalValidator(chinaAddressValidator);
        // The address's own check is left out of the list because this listener only runs after it
        // has passed. The record detail joins the list only when btnRecordFalse is not checked.
        // Example: with no bad record chosen, everything valid but the statement unchecked, a pass
        // leaves confirm as it was.
        editTextAddress.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });
        // Same rule as the auto listener, triggered by final validations of the address, including
        // the silent ones that the other fields' listeners run.
        editTextAddress.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });

        // Expiry cannot be typed into. It is filled by the date dialog, OCR upload results or the
        // query result, and the empty check uses alertChooseValidDate as its message.
        editTextExpiryDate.setLabelText(lableExpiryDate);
        editTextExpiryDate.showRightBtn(true);
        editTextExpiryDate.setShowDelBtn(false);
        editTextExpiryDate.setEditable(false);
        editTextExpiryDate.setHint(hintChooseValidDate);
        editTextExpiryDate.setRightBtnImgRes(com.miratia.client.userlogin.app.R.drawable.arrow_right_new);
        InputEmptyValidator expiryDateValidate = new InputEmptyValidator(alertChooseValidDate);
        editTextExpiryDate.addAutoValidator(expiryDateValidate);
        editTextExpiryDate.addFinalValidator(expiryDateValidate);
        editTextExpiryDate.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });
        editTextExpiryDate.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });

        // Occupation is filled only from the profession dialog or the query result. The hint text
        // doubles as the message shown when it is empty.
        editTextOccupation.setLabelText(lableOccupation);
        editTextOccupation.setShowDelBtn(false);
        editTextOccupation.setEditable(false);
        editTextOccupation.showRightBtn(true);
        editTextOccupation.setHint(chooseOccupationHint);
        editTextOccupation.setRightBtnImgRes(com.miratia.client.userlogin.app.R.drawable.arrow_right_new);
        InputEmptyValidator chooseOccupationValidate = new InputEmptyValidator(chooseOccupationHint);
        editTextOccupation.addAutoValidator(chooseOccupationValidate);
        editTextOccupation.addFinalValidator(chooseOccupationValidate);
        editTextOccupation.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });
        editTextOccupation.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });


        // Controller and beneficiary are free-text names checked by
        // RegexpValidator.newNameValidator, each with its own alert message.
        editTextController.setLabelText(lableController);
        editTextController.setShowDelBtn(false);
        editTextController.setHint(controllerHint);
        RegexpValidator controllerValidate = RegexpValidator.newNameValidator(controllerAlert);
        editTextController.addAutoValidator(controllerValidate);
        editTextController.addFinalValidator(controllerValidate);
        editTextController.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });
        editTextController.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });
        editTextBeneficiary.setLabelText(lableBeneficiary);
        editTextBeneficiary.setShowDelBtn(false);
        editTextBeneficiary.setHint(beneficiaryHint);
        RegexpValidator beneficiaryValidate = RegexpValidator.newNameValidator(beneficiaryAlert);
        editTextBeneficiary.addAutoValidator(beneficiaryValidate);
        editTextBeneficiary.addFinalValidator(beneficiaryValidate);
        editTextBeneficiary.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });
        editTextBeneficiary.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });

        // Tax residence uses chooseTaxResidentStr as both hint and empty-field message.
        editTextTax.setLabelText(lableTaxInfo);
        editTextTax.setEditable(false);
        editTextTax.setShowDelBtn(false);
        editTextTax.showRightBtn(true);
        editTextTax.setHint(chooseTaxResidentStr);
        editTextTax.setRightBtnImgRes(com.miratia.client.userlogin.app.R.drawable.arrow_right_new);
        InputEmptyValidator taxValidate = new InputEmptyValidator(chooseTaxResidentStr);
        editTextTax.addAutoValidator(taxValidate);
        editTextTax.addFinalValidator(taxValidate);
        editTextTax.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });
        editTextTax.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });


        // Clear-all-line mode starts on. The watcher switches it off for good once the text fails
        // StringUtils.isInsensitivityPhone, which the masked number loaded from the server passes.
        // Nothing in this screen turns it back on.
        editTextContactInfo.setLabelText(lableContactInfo);
        editTextContactInfo.setClearAllLine(true);
        editTextContactInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The null check only guards the conversion; an empty Editable still reaches
                // isInsensitivityPhone as an empty string.
                if (s != null) {
                    String phones = s.toString();
                    if (!StringUtils.isInsensitivityPhone(phones)) {
                        editTextContactInfo.setClearAllLine(false);
                    }
                }
            }
        });

        // Eleven characters, shown with space separators according to PHONE_SEPARATOR_CONDITION.
        // Partial input is checked by the lenient phone-input validator while typing, and the full
        // phone validator is used at the final check.
        editTextContactInfo.setMaxLength(11);
        editTextContactInfo.setSeperator(" ");
        editTextContactInfo.setSeperatorCondition(SeparatorCondition.PHONE_SEPARATOR_CONDITION);
        editTextContactInfo.setHint(contractEmptyStr);
        editTextContactInfo.addAutoValidator(RegexpValidator.newPhoneInputValidator());
        editTextContactInfo.addFinalValidator(RegexpValidator.newPhoneValidator());
        // Unlike the other fields, a failure here only shows the message and leaves confirm as it
        // is. The pass list includes this field's own final validation, so a number that passes
        // the lenient typing check but not the full check does not enable confirm.
        editTextContactInfo.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });
        // The final listener leaves this field out of its list because it has already passed. Like
        // the auto listener, its failure handler does not disable confirm.
        editTextContactInfo.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                titleDesTextView.showErrorlText(msg);
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (btnRecordFalse.isChecked()) {
                    if (editTextAddress.finalValidate(false)
                            && editTextExpiryDate.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                } else {
                    if (editTextAddress.finalValidate(false)
                            && editTextExpiryDate.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && checkBoxStatement.isChecked()) {
                        btnConfirm.setTHEnabled(true);
                    }
                }
            }
        });

        // Initial record state is no bad record. The click handlers set recordType, so it stays
        // unset until a record button is clicked, either by the user or through performClick in
        // the query result.
        btnRecordFalse.setChecked(true);
        btnRecordTrue.setChecked(false);
        // The label is hidden and badRecordHint serves as both the placeholder and the empty-field
        // message.
        editTextRecordDetail.showLable(false);
        editTextRecordDetail.setHint(badRecordHint);
        editTextRecordDetail.setShowDelBtn(false);
        InputEmptyValidator recordTextValidator = new InputEmptyValidator(badRecordHint);
        editTextRecordDetail.addAutoValidator(recordTextValidator);
        editTextRecordDetail.addFinalValidator(recordTextValidator);
        // Failures are surfaced only while btnRecordTrue is checked, so an empty detail while no
        // bad record is chosen shows no error. A pass enables confirm from the other fields alone,
        // without checking which record button is chosen.
        editTextRecordDetail.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                if (btnRecordTrue.isChecked()) {
                    titleDesTextView.showErrorlText(msg);
                    btnConfirm.setTHEnabled(false);
                }
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (editTextExpiryDate.finalValidate(false)
                        && editTextAddress.finalValidate(false)
                        && editTextOccupation.finalValidate(false)
                        && editTextContactInfo.finalValidate(false)
                        && editTextController.finalValidate(false)
                        && editTextBeneficiary.finalValidate(false)
                        && editTextTax.finalValidate(false)
                        && checkBoxStatement.isChecked()) {
                    btnConfirm.setTHEnabled(true);
                }
            }
        });
        editTextRecordDetail.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                if (btnRecordTrue.isChecked()) {
                    titleDesTextView.showErrorlText(msg);
                    btnConfirm.setTHEnabled(false);
                }
            }

            @Override
            public void onValidatePass() {
                titleDesTextView.showNormalText(personalTaxSubTitle);
                if (editTextExpiryDate.finalValidate(false)
                        && editTextAddress.finalValidate(false)
                        && editTextOccupation.finalValidate(false)
                        && editTextContactInfo.finalValidate(false)
                        && editTextController.finalValidate(false)
                        && editTextBeneficiary.finalValidate(false)
                        && editTextTax.finalValidate(false)
                        && checkBoxStatement.isChecked()) {
                    btnConfirm.setTHEnabled(true);
                }
            }
        });

        // This is the only listener that sets confirm in both directions. It uses the new
        // isChecked value, because the other handlers read checkBoxStatement.isChecked(), which
        // would show the old state at this point.
        checkBoxStatement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agreementTextView.setTextColor(textPrimaryColor);
                } else {
                    agreementTextView.setTextColor(textSecondoryColor);
                }

                if (btnRecordFalse.isChecked()) {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && isChecked) {
                        btnConfirm.setTHEnabled(true);
                    } else {
                        btnConfirm.setTHEnabled(false);
                    }
                } else {
                    if (editTextExpiryDate.finalValidate(false)
                            && editTextAddress.finalValidate(false)
                            && editTextOccupation.finalValidate(false)
                            && editTextContactInfo.finalValidate(false)
                            && editTextController.finalValidate(false)
                            && editTextBeneficiary.finalValidate(false)
                            && editTextTax.finalValidate(false)
                            && editTextRecordDetail.finalValidate(false)
                            && isChecked) {
                        btnConfirm.setTHEnabled(true);
                    } else {
                        btnConfirm.setTHEnabled(false);
                    }
                }
            }
        });
        // Unchecking fires the listener above only if the checkbox was checked. Otherwise confirm
        // keeps the state it already had.
        checkBoxStatement.setChecked(false);

        btnConfirm.setRound();

        // Runs last so the upload callbacks, which touch the fields configured above, are attached
        // after those fields are ready.
        initIdCardFragment();
    }


    /**
     * An existing IdCardUploadFragment found through findFragment is reused, so only the callback
     * is attached again. Otherwise a new instance created with argument 2 is loaded into the
     * fragment container. Either way, idCardUploadFragment is non-null afterwards.
     */
    private void initIdCardFragment() {
        IdCardUploadFragment fragmentTemp = findFragment(IdCardUploadFragment.class);
        if (fragmentTemp == null) {
            idCardUploadFragment = IdCardUploadFragment.newInstance(2);
            setIdFragmentCallBack();
            loadRootFragment(com.miratia.client.userlogin.app.R.id.fragment, idCardUploadFragment);
        } else {
            idCardUploadFragment = fragmentTemp;
            setIdFragmentCallBack();
        }
    }

    /**
     * Each upload event keeps the presenter's OcrVo in step with the fragment and copies only the
     * relevant parts into the form. A full upload fills expiry and address; front uploads fill
     * only the address and are ignored when the ID number differs; back re-uploads fill only the
     * expiry, and only after a full upload.
     */
    private void setIdFragmentCallBack() {
        idCardUploadFragment.setIdCardUploadCallBack(new IdCardUploadFragment.IdCardUploadCallBack() {
            @Override
            public void onUploadStart() {
                showNormalTitleDes();
            }

            @Override
            public void onUploadSuccess() {
                // Enables the expiry date dialog and later back re-uploads for the rest of this
                // screen's life.
                canEditDate = true;
                presenter.setOcrVo(idCardUploadFragment.getIdCardInfo());
                setUploadData();
            }

            @Override
            public void onFrontUploadSuccess() {
                // On a mismatch, checkIsSameNameAndIdNo has already shown the alert and reset the
                // front image, so the form and the presenter's OcrVo are left unchanged.
                boolean equalSuccess = checkIsSameNameAndIdNo();
                if (equalSuccess) {
                    presenter.setOcrVo(idCardUploadFragment.getIdCardInfo());
                    setFrontUploadData();
                }
            }

            @Override
            public void onUploadError(String errorMsg) {
                titleDesTextView.showErrorlText(errorMsg);
            }

            @Override
            public void onReUploadBackSuccess() {
                // A back re-upload before any full upload success leaves both the presenter's
                // OcrVo and the expiry field unchanged.
                if (canEditDate) {
                    presenter.setOcrVo(idCardUploadFragment.getIdCardInfo());
                    setBackUploadData();
                }
            }

            @Override
            public void onReUploadFrontSuccess() {
                boolean equalSuccess = checkIsSameNameAndIdNo();
                if (equalSuccess) {
                    presenter.setOcrVo(idCardUploadFragment.getIdCardInfo());
                    setFrontUploadData();
                }
            }
        });
    }

    /**
     * Forwards every result to the upload fragment, which owns the requests that produce them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        idCardUploadFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Routes the back icon through onBackPressed, so it follows the same path as the system back
     * key.
     */
    @OnClick(R2.id.imgBack)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Country cannot be changed here; clicking only shows the choose-country message.
     */
    @OnClick(R2.id.editTextCountry)
    public void onClickCountry(View view) {
        titleDesTextView.showErrorlText(personalInfoChooseError);
    }

    /**
     * Does nothing while a date dialog is already showing. Before a full upload it shows the
     * not-updated alert instead. For a long-term ID whose OCR expiry is -1, no dialog opens,
     * because that ID needs no date.
     */
    @OnClick(R2.id.editTextExpiryDate)
    public void onClickExpiryDate(View view) {
        if (dateSelectorBottomDialog == null || !dateSelectorBottomDialog.isShowing()) {
            if (!canEditDate) {
                showUnUpdateIdAlertDialog();
                return;
            }
            // 长期有效的证件不再选择日期
            boolean longTermIdValid = isLongTermId();
            if (longTermIdValid) {
                String expiryDateValue = "-1";
                if (expiryDateValue.equals(presenter.getOcrVo().validDate)) {
                    return;
                }
            }

            String expiryDateText = editTextExpiryDate.getText();
            // The picker opens without a preset date when the field is empty or the OCR expiry is
            // -1. Otherwise it is preset from the field's yyyy.MM.dd text split into year, month
            // and day by TimeUtils. Example: 2030.05.17 presets the dialog to 2030, 05, 17.
            if ("".equals(expiryDateText) || ("-1".equals(presenter.getOcrVo().validDate))) {
                dateSelectorBottomDialog = DateSelectorBottomDialog.newInstance();
            } else {
                if (!StringUtils.isEmpty(expiryDateText)) {
                    int year = TimeUtils.getSingleTon().getYear(expiryDateText, "yyyy.MM.dd");
                    int month = TimeUtils.getSingleTon().getMonth(expiryDateText, "yyyy.MM.dd");
                    int day = TimeUtils.getSingleTon().getDate(expiryDateText, "yyyy.MM.dd");
                    dateSelectorBottomDialog = DateSelectorBottomDialog.newInstance(year, month, day);
                } else {
                    dateSelectorBottomDialog = DateSelectorBottomDialog.newInstance();
                }
            }

            // The dialog reports yyyyMMdd and the field stores yyyy.MM.dd, for example 20300517
            // becomes 2030.05.17. updatePersonalTaxInfo converts it back before sending.
            dateSelectorBottomDialog.setOnDateSelectorListener(new DateSelectorBottomDialog.OnDateSelectorListener() {
                @Override
                public void onDateSelected(String dateText) {
                    editTextExpiryDate.setText(TimeUtils.changeTimeFormat(dateText, "yyyyMMdd", "yyyy.MM.dd"));
                }
            });
            dateSelectorBottomDialog.show(getSupportFragmentManager(), "dateSelectorBottomDialog");
        }
    }

    @OnClick(R2.id.editTextOccupation)
    public void onClickOccupation(View view) {
        // The presenter chooses the pair to pass and calls back into showVocationDialog.
        presenter.showVocationDialog();
    }

    /**
     * The tax dialog is offered only while the CRS response has no crsType. Confirming it writes
     * the only-China text, which matches the A default that updatePersonalTaxInfo applies to an
     * empty crsType. Once a type is set, clicking only shows the error message.
     */
    @OnClick(R2.id.editTextTax)
    public void onClickTax(View view) {
        if (taxInfoBottomDialog == null || !taxInfoBottomDialog.isShowing()) {
            if (presenter.getCrsResp().cRSInfo == null || StringUtils.isEmpty(presenter.getCrsResp().cRSInfo.crsType)) {
                taxInfoBottomDialog = new TaxInfoBottomDialog();
                taxInfoBottomDialog.setOnClickListener(new TaxInfoBottomDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        isEditTax = true;
                        editTextTax.setText(taxOnlyChina);
                    }
                });
                taxInfoBottomDialog.show(getSupportFragmentManager(), "taxInfoBottomDialog");
            } else {
                titleDesTextView.showErrorlText(personalInfoChooseError);
            }
        }
    }

    /**
     * recordType is assigned even when this button is already checked. The checked states and the
     * detail visibility change only on an actual switch.
     */
    @OnClick(R2.id.btnRecordFalse)
    public void onClickBtnRecorFalse(View view) {
        recordType = "0";
        if (!btnRecordFalse.isChecked()) {
            btnRecordFalse.setChecked(true);
            btnRecordTrue.setChecked(false);
            editTextRecordDetail.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.btnRecordTrue)
    public void onClickBtnRecorTrue(View view) {
        // Selecting a bad record shows the detail field. From then on the confirm checks and
        // submission include its text.
        recordType = "1";
        if (!btnRecordTrue.isChecked()) {
            btnRecordFalse.setChecked(false);
            btnRecordTrue.setChecked(true);
            editTextRecordDetail.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Lets the agreement text toggle the checkbox, which triggers the checkbox listener and its
     * confirm recalculation.
     */
    @OnClick(R2.id.agreementTextView)
    public void onClickAgreementText() {
        if (checkBoxStatement.isChecked()) {
            checkBoxStatement.setChecked(false);
        } else {
            checkBoxStatement.setChecked(true);
        }
    }

    /**
     * The OCR gates apply only when the presenter holds a status response. Approve status 1 shows
     * the verifying alert, and a failed or incomplete upload stops silently. Without a response
     * both gates are skipped.
     */
    @OnClick(R2.id.btnConfirm)
    public void onClickBtnConfirm(View view) {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_auth_personal_idcard_submit");
        if (presenter.getOcrStatusResponse() != null) {
            if ("1".equals(presenter.getOcrStatusResponse().approveStatus)) {
                showVerfyingAlertDialog();
                return;
            }

            boolean uploadSuccess = idCardUploadFragment.isUploadSuccess();
            if (!uploadSuccess) {
                return;
            }

        }

        // Without the agreement, submission stops with a message before any field validation runs.
        boolean agreementChecked = checkBoxStatement.isChecked();
        if (!agreementChecked) {
            titleDesTextView.showErrorlText(checkAgreementString);
            return;
        }

        // Validation runs with visible feedback in a fixed order and stops at the first failing
        // field, so only that field's message appears. The record detail is checked last, and only
        // on the bad-record path.
        if (btnRecordFalse.isChecked()) {
            if (!editTextExpiryDate.finalValidate(true)) {
                return;
            }

            if (!editTextAddress.finalValidate(true)) {
                return;
            }

            if (!editTextOccupation.finalValidate(true)) {
                return;
            }
            if (!editTextContactInfo.finalValidate(true)) {
                return;
            }
            if (!editTextController.finalValidate(true)) {
                return;
            }
            if (!editTextBeneficiary.finalValidate(true)) {
                return;
            }

            if (!editTextTax.finalValidate(true)) {
                return;
            }
            updatePersonalTaxInfo();
        } else {
            if (!editTextExpiryDate.finalValidate(true)) {
                return;
            }

            if (!editTextAddress.finalValidate(true)) {
                return;
            }

            if (!editTextOccupation.finalValidate(true)) {
                return;
            }
            if (!editTextContactInfo.finalValidate(true)) {
                return;
            }
            if (!editTextController.finalValidate(true)) {
                return;
            }
            if (!editTextBeneficiary.finalValidate(true)) {
                return;
            }

            if (!editTextTax.finalValidate(true)) {
                return;
            }
            if (!editTextRecordDetail.finalValidate(true)) {
                return;
            }

            updatePersonalTaxInfo();
        }
    }


    /**
     * Both loading methods tolerate a call before initViews has created the helper.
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
     * Fills the form from the query result, then saves what the fields show as the baseline for
     * the back-press change check. The baseline is saved even when the result is null, in which
     * case it is just the current field texts.
     */
    @Override
    public void onQueryPersonalTaxInfoSuccess(CRSResp crsResp) {
        if (editTextCountry != null) {
            editTextCountry.setText(china);
        }
        if (crsResp != null && crsResp.personalInfo != null) {
            // Overwritten moments later by the performClick below, so recordType ends as 0 or 1
            // whenever personalInfo is present.
            recordType = crsResp.personalInfo.hasBadRecord;
            editTextName.setText(UserManager.getInstance().getUserInfo().custName);
            // The ID number is shown in the form produced by StringUtils.getInsensitivityId.
            editTextIdNum.setText(StringUtils.getInsensitivityId(UserManager.getInstance().getUserInfo().certificateNo));
            if (!StringUtils.isEmpty(crsResp.personalInfo.address)) {
                editTextAddress.setText(crsResp.personalInfo.address);
            }

            // Expiry display cases: a long-term ID with validDate -1 shows the long-term text. A
            // long-term ID, or a validDate other than -1, shows the reformatted date if the date
            // is non-empty and not the text null; for example, 20301231 shows as 2030.12.31. A
            // non-long-term ID with -1 leaves the field untouched.
            boolean longTermIdValid = TimeUtils.isLongTermValid(crsResp.getPersonalInfo().certificateNo);
            if (longTermIdValid && "-1".equals(crsResp.getPersonalInfo().validDate)) {
                editTextExpiryDate.setText(longTermEffective);
            } else if (longTermIdValid || !"-1".equals(crsResp.getPersonalInfo().validDate)){
                if (!StringUtils.isEmpty(crsResp.personalInfo.validDate) && !"null".equals(crsResp.personalInfo.validDate)) {
                    editTextExpiryDate.setText(TimeUtils.changeTimeFormat(crsResp.getPersonalInfo().validDate, "yyyyMMdd", "yyyy.MM.dd"));
                }
            }

            if (!StringUtils.isEmpty(crsResp.personalInfo.contactInfo)) {
                // The stored number is converted by getInsensitivityPhone and then spaced. Because
                // of that, the contact watcher keeps clear-all-line mode on and
                // updatePersonalTaxInfo does not resend it unless the user edits it.
                String formatMobile = StringUtils.getPhoneNoWithSpaceSeparator(StringUtils.getInsensitivityPhone(crsResp.personalInfo.contactInfo));
                editTextContactInfo.setText(formatMobile);
            }

            if (!StringUtils.isEmpty(crsResp.personalInfo.auctualCtrlName)) {
                editTextController.setText(crsResp.personalInfo.auctualCtrlName);
            }

            if (!StringUtils.isEmpty(crsResp.personalInfo.auctualBenefitName)) {
                editTextBeneficiary.setText(crsResp.personalInfo.auctualBenefitName);
            }

            // performClick is used instead of setChecked so the click handlers also set recordType
            // and the detail field's visibility.
            if ("1".equals(crsResp.personalInfo.hasBadRecord)) {
                btnRecordTrue.performClick();
                if (!StringUtils.isEmpty(crsResp.personalInfo.badRecord)) {
                    editTextRecordDetail.setText(crsResp.personalInfo.badRecord);
                }
            } else {
                btnRecordFalse.performClick();
            }

            // The presenter maps the vocation code to its display name. An empty result, for
            // example after a failed config load, leaves the occupation field empty.
            String vocation = presenter.getVocation(crsResp.personalInfo.vocationCode);
            if (!StringUtils.isEmpty(vocation)) {
                editTextOccupation.setText(vocation);
            }


            // Maps crsType A, B or C to its tax residence text. Any other value, or a null
            // cRSInfo, leaves the field empty.
            if (crsResp.cRSInfo != null) {
                if ("A".equals(crsResp.cRSInfo.crsType)) {
                    editTextTax.setText(taxOnlyChina);
                } else if ("B".equals(crsResp.cRSInfo.crsType)) {
                    editTextTax.setText(taxNotChina);
                } else if ("C".equals(crsResp.cRSInfo.crsType)) {
                    editTextTax.setText(taxChinaAndOhter);
                }
            }

        }

        saveOriginPersonalTaxInfo();
    }

    private void showNormalTitleDes() {
        titleDesTextView.showNormalText(personalTaxSubTitle);
    }

    /**
     * Uses the certificate number from the CRS response when it has personal info, otherwise the
     * signed-in user's number. TimeUtils.isLongTermValid decides whether it counts as long term.
     */
    private boolean isLongTermId() {
        CRSResp crsResp = presenter.getCrsResp();
        String certNo = (crsResp != null && crsResp.personalInfo != null)
                ? crsResp.personalInfo.certificateNo
                : UserManager.getInstance().getUserInfo().certificateNo;
        return TimeUtils.isLongTermValid(certNo);
    }

    /**
     * Applies a full upload to the form. A long-term ID with OCR expiry -1 shows the long-term
     * text. A non-long-term ID with -1 clears the field, so the empty check fails until the user
     * picks a date. Any other value is reformatted from yyyyMMdd. The address is overwritten with
     * the OCR address.
     */
    private void setUploadData() {
        if (editTextCountry != null) {
            editTextCountry.setText(china);
        }
        OcrVo ocrVo = presenter.getOcrVo();
        if (ocrVo != null) {
            boolean longTermIdValid = isLongTermId();
            if (longTermIdValid && "-1".equals(ocrVo.validDate)) {
                editTextExpiryDate.setText(longTermEffective);
            } else {
                if (!longTermIdValid && "-1".equals(ocrVo.validDate)) {
                    editTextExpiryDate.setText("");
                } else {
                    editTextExpiryDate.setText(TimeUtils.changeTimeFormat(ocrVo.validDate, "yyyyMMdd", "yyyy.MM.dd"));
                }
            }

            editTextAddress.setText(ocrVo.address);
        }
    }

    /**
     * A front upload only replaces the address. The expiry comes from the back side and is handled
     * in setBackUploadData.
     */
    private void setFrontUploadData() {
        if (editTextCountry != null) {
            editTextCountry.setText(china);
        }
        OcrVo ocrVo = presenter.getOcrVo();
        if (ocrVo != null) {
            editTextAddress.setText(ocrVo.address);
        }

    }

    /**
     * Applies the same three expiry cases as setUploadData but leaves the address untouched.
     */
    private void setBackUploadData() {
        if (editTextCountry != null) {
            editTextCountry.setText(china);
        }
        OcrVo ocrVo = presenter.getOcrVo();
        if (ocrVo != null) {
            boolean longTermIdValid = isLongTermId();
            if (longTermIdValid && "-1".equals(ocrVo.validDate)) {
                editTextExpiryDate.setText(longTermEffective);
            } else {
                if (!longTermIdValid && "-1".equals(ocrVo.validDate)) {
                    editTextExpiryDate.setText("");
                } else {
                    editTextExpiryDate.setText(TimeUtils.changeTimeFormat(ocrVo.validDate, "yyyyMMdd", "yyyy.MM.dd"));
                }
            }
        }
    }

    /**
     * Compares only the certificate number from OCR with the signed-in user's number. The result
     * defaults to a match when there is no OCR info, no CRS response, or no recognised number. On
     * a mismatch it shows the alert and resets the fragment's front state before returning false.
     */
    private boolean checkIsSameNameAndIdNo() {
        boolean isConform = true;
        OcrVo ocrVo = idCardUploadFragment.getIdCardInfo();
        if (ocrVo != null) {
            if (presenter.getCrsResp() != null) {
                if (ocrVo.certNo != null
                        && !ocrVo.certNo.equals(UserManager.getInstance().getUserInfo().certificateNo)) {
                    showDifferentIdAlertDialog();
                    idCardUploadFragment.resetFrontState(true);
                    isConform = false;
                }
            }
        }
        return isConform;
    }

    /**
     * Stores the current field texts and recordType in the presenter as the baseline that
     * checkPersonalTaxEdit compares against.
     */
    private void saveOriginPersonalTaxInfo() {
        presenter.setOriginAdressStr(editTextAddress.getText());
        presenter.setOriginValidDateStr(editTextExpiryDate.getText());
        presenter.setOriginVocationStr(editTextOccupation.getText());
        presenter.setOriginContactInfoStr(editTextContactInfo.getText());
        presenter.setOriginControllerStr(editTextController.getText());
        presenter.setOriginBeneficiaryStr(editTextBeneficiary.getText());
        presenter.setOriginBadRecordStr(recordType);
        presenter.setOriginBadRecordDetailStr(editTextRecordDetail.getText());
        presenter.setOriginTaxInfoStr(editTextTax.getText());
    }

    /**
     * Reports a change, and shows the save-or-discard dialog, only when a query result with
     * personal info exists and at least one field or recordType differs from the baseline.
     * Example: editing only the address makes it return true, so back does not finish and the
     * dialog decides.
     */
    private boolean checkPersonalTaxEdit() {
        boolean isChanged = false;
        CRSResp crsResp = presenter.getCrsResp();
        if (crsResp != null) {
            if (crsResp.personalInfo != null) {
                if ((!editTextAddress.getText().equals(presenter.getOriginAdressStr()))
                        || !editTextExpiryDate.getText().equals(presenter.getOriginValidDateStr())
                        || !editTextOccupation.getText().equals(presenter.getOriginVocationStr())
                        || !editTextContactInfo.getText().equals(presenter.getOriginContactInfoStr())
                        || !editTextBeneficiary.getText().equals(presenter.getOriginBeneficiaryStr())
                        || !recordType.equals(presenter.getOriginBadRecordStr())
                        || !editTextRecordDetail.getText().equals(presenter.getOriginBadRecordDetailStr())
                        || !editTextController.getText().equals(presenter.getOriginControllerStr())
                        || !editTextTax.getText().equals(presenter.getOriginTaxInfoStr())) {
                    showCrsChangeAlertDialog();
                    isChanged = true;

                }

            }
        }
        return isChanged;
    }

    /**
     * Builds the submission from the presenter's CRS personal info and CRS info, falling back to
     * new objects when missing, and overlays the form values.
     */
    private void updatePersonalTaxInfo() {

        OcrPersonalCrsVo ocrPersonalCrsVo = new OcrPersonalCrsVo();
        ocrPersonalCrsVo.personalInfo = presenter.getCrsResp().personalInfo;
        if (ocrPersonalCrsVo.personalInfo == null) {
            ocrPersonalCrsVo.personalInfo = new PersonalInfo();
        }
        ocrPersonalCrsVo.cRSInfo = presenter.getCrsResp().cRSInfo;
        // OCR data is attached only when the fragment reports a real image upload; otherwise ocrVo
        // is sent as null.
        if (idCardUploadFragment.isRealUploadImg()) {
            ocrPersonalCrsVo.ocrVo = idCardUploadFragment.getIdCardInfo();
        } else {
            ocrPersonalCrsVo.ocrVo = null;
        }


        // Sex comes from StringUtils.getGenderByIdNo. The birth date is the eight characters at
        // indexes 6 to 13 of the certificate number, so a number with 19900101 at those positions
        // gives 19900101. A null number gives an empty birth date.
        ocrPersonalCrsVo.personalInfo.sex = String.valueOf(StringUtils.getGenderByIdNo(ocrPersonalCrsVo.personalInfo.certificateNo));
        ocrPersonalCrsVo.personalInfo.birthDate =
                ocrPersonalCrsVo.personalInfo.certificateNo == null ? "" : ocrPersonalCrsVo.personalInfo.certificateNo.substring(6, 14);

        ocrPersonalCrsVo.personalInfo.countryCode = "156";
        ocrPersonalCrsVo.personalInfo.contactCountryCode = "156";

        ocrPersonalCrsVo.personalInfo.address = editTextAddress.getText();

        // The long-term text maps to -1. Any other text is converted from yyyy.MM.dd to yyyyMMdd,
        // for example 2030.12.31 becomes 20301231.
        if (!StringUtils.isEmpty(longTermEffective)
                && longTermEffective.equals(editTextExpiryDate.getText())) {
            //长期有效时有效期传-1
            ocrPersonalCrsVo.personalInfo.validDate = "-1";
        } else {
            ocrPersonalCrsVo.personalInfo.validDate =
                    TimeUtils.changeTimeFormat(editTextExpiryDate.getText(), "yyyy.MM.dd", "yyyyMMdd");
        }
        // A profession picked in the dialog this session gives the code; without one, the code
        // already held is kept, or an empty string is sent when there is none.
        ocrPersonalCrsVo.personalInfo.vocationCode = presenter.getSelectVocation() != null ? presenter.getSelectVocation().getKey()
                : (ocrPersonalCrsVo.personalInfo.vocationCode != null ? ocrPersonalCrsVo.personalInfo.vocationCode : "");
        // A contact that still passes isInsensitivityPhone, such as the masked value loaded from
        // the server, is not copied, so personalInfo keeps the contact it already held.
        if (!StringUtils.isInsensitivityPhone(editTextContactInfo.getText())) {//如果用户修改了联系方式
            ocrPersonalCrsVo.personalInfo.contactInfo = editTextContactInfo.getText();
        }

        ocrPersonalCrsVo.personalInfo.auctualCtrlName = editTextController.getText();
        ocrPersonalCrsVo.personalInfo.auctualBenefitName = editTextBeneficiary.getText();

        ocrPersonalCrsVo.personalInfo.hasBadRecord = recordType;
        // With recordType 0, badRecord keeps whatever value personalInfo already held; otherwise
        // it takes the detail text.
        if (!"0".equals(recordType)) {
            ocrPersonalCrsVo.personalInfo.badRecord = editTextRecordDetail.getText();
        }

        // The same UTDevice identifier goes into both the personal info and the CRS info.
        String utdid = UTDevice.getUtdid(LauncherApplicationAgent.getInstance().getApplicationContext());
        ocrPersonalCrsVo.personalInfo.deviceId = utdid;

        // An empty crsType defaults to A, the same value the tax dialog's only-China choice
        // represents. An empty foreignIdentityFlag defaults to 0.
        if (ocrPersonalCrsVo.cRSInfo == null) {
            ocrPersonalCrsVo.cRSInfo = new CRSInfo();
        }
        if (StringUtils.isEmpty(ocrPersonalCrsVo.cRSInfo.crsType)) {
            ocrPersonalCrsVo.cRSInfo.crsType = "A";
        }
        if (StringUtils.isEmpty(ocrPersonalCrsVo.cRSInfo.foreignIdentityFlag)) {
            ocrPersonalCrsVo.cRSInfo.foreignIdentityFlag = "0";
        }
        ocrPersonalCrsVo.cRSInfo.deviceId = utdid;

        // The attached OCR record is aligned with the submitted expiry and address, and takes its
        // user name from personalInfo.investorName.
        if (ocrPersonalCrsVo.ocrVo != null) {
            ocrPersonalCrsVo.ocrVo.setValidDate(ocrPersonalCrsVo.personalInfo.validDate);
            ocrPersonalCrsVo.ocrVo.setAddress(ocrPersonalCrsVo.personalInfo.address);
            ocrPersonalCrsVo.ocrVo.setUserName(ocrPersonalCrsVo.personalInfo.investorName);
        }
        // The presenter sends the request. On success it calls onUpdateSuccess; on failure it
        // reports through showError.
        presenter.addOrModifyOcrPersonalAndCRS(ocrPersonalCrsVo);
    }


    /**
     * Cannot be cancelled and offers only an acknowledge button.
     */
    private void showDifferentIdAlertDialog() {
        ThAlertDialogHelper.build(UserPersonalTaxInfoActivity.this)
                .title(recomendString)
                .content(idDifferentString)
                .showConfirm(true)
                .showCancel(false)
                .cancelable(false)
                .confirmText(hasKonwString)
                .create()
                .show();
    }

    /**
     * Confirm goes through btnConfirm's click handler, so saving runs the full validation and
     * submission path. Cancel closes the screen and discards the edits.
     */
    private void showCrsChangeAlertDialog() {
        ThAlertDialogHelper.build(UserPersonalTaxInfoActivity.this)
                .title(recomendString)
                .content(crsChangeString)
                .showConfirm(true)
                .showCancel(true)
                .confirmText(saveAndSubmit)
                .cancelText(giveUpChange)
                .autoDismissOnConfirm(true)
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        btnConfirm.performClick();
                    }

                    @Override
                    public void onClickCancel() {
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Shown when approve status is 1; acknowledging closes the screen.
     */
    private void showVerfyingAlertDialog() {
        ThAlertDialogHelper.build(UserPersonalTaxInfoActivity.this)
                .title(recomendString)
                .content(verfyingIdString)
                .showConfirm(true)
                .showCancel(false)
                .confirmText(hasKonwString)
                .autoDismissOnConfirm(true)
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        finish();
                    }

                    @Override
                    public void onClickCancel() {
                    }
                })
                .create()
                .show();
    }


    /**
     * Informs the user that the expiry date can be picked only after an ID upload. Acknowledging
     * just dismisses the dialog.
     */
    private void showUnUpdateIdAlertDialog() {
        ThAlertDialogHelper.build(UserPersonalTaxInfoActivity.this)
                .title(recomendString)
                .content(unUpdatedIdString)
                .showConfirm(true)
                .showCancel(false)
                .confirmText(hasKonwString)
                .autoDismissOnConfirm(true)
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {

                    }

                    @Override
                    public void onClickCancel() {
                    }
                })
                .create()
                .show();
    }

    /**
     * Success and failure of the config load both continue to the personal tax query, so a failed
     * config only costs the occupation name lookup.
     */
    @Override
    public void onLoadVocationConfigSuccess() {
        presenter.queryPersonalTaxInfo();
    }

    @Override
    public void onLoadVocationConfigFail() {
        presenter.queryPersonalTaxInfo();
    }

    /**
     * Sets the fragment's state by precedence. Approve status 3 gives state 3. Otherwise an
     * invalid certificate date on the user info gives state 2. Otherwise upload status 1 gives
     * state 1. Any other combination leaves the state unchanged.
     */
    @Override
    public void onQueryOcrStatusSuccess(OcrStatusResponse ocrStatusResponse) {
        if (ocrStatusResponse != null) {
            if ("3".equals(ocrStatusResponse.approveStatus)) {
                idCardUploadFragment.setOcrState(3);
            } else if (!UserManager.getInstance().getUserInfo().isCertDateValid) {
                idCardUploadFragment.setOcrState(2);
            } else if ("1".equals(ocrStatusResponse.uploadStatus)) {
                idCardUploadFragment.setOcrState(1);
            }
        }
    }

    /**
     * A failed OCR status query leaves the fragment state unchanged.
     */
    @Override
    public void onqQueryOcrStatusFail() {

    }

    /**
     * A non-null selection is stored in the presenter, where updatePersonalTaxInfo reads it for
     * vocationCode, and its display value fills the occupation field.
     */
    @Override
    public void showVocationDialog(KeyValuePair keyValuePair) {
        if (professionSelectorBottomDialog == null || !professionSelectorBottomDialog.isShowing()) {
            professionSelectorBottomDialog = ProfessionSelectorBottomDialog.newInstance(keyValuePair);
            professionSelectorBottomDialog.setOnProfessionSelectorListener(new ProfessionSelectorBottomDialog.OnProfessionSelectorListener() {
                @Override
                public void onProfessionSelected(KeyValuePair keyValuePair) {
                    if (keyValuePair != null) {
                        presenter.setSelectVocation(keyValuePair);
                        editTextOccupation.setText(keyValuePair.getValue());
                    }
                }
            });
            professionSelectorBottomDialog.show(getSupportFragmentManager(), "professionSelectorBottomDialog");
        }
    }

    @Override
    public void showError(String msg) {
        titleDesTextView.showErrorlText(msg);
    }

    /**
     * Shows the success toast and closes the screen.
     */
    @Override
    public void onUpdateSuccess() {
        ToastUtil.showMsg(modifySuccessStr);
        finish();
    }

    /**
     * Closes the screen only when there are no edits. Otherwise the change dialog is already
     * showing and decides between saving and discarding.
     */
    @Override
    public void onBackPressedSupport() {
        boolean inspectionPersonalInfo = checkPersonalTaxEdit();
        if (!inspectionPersonalInfo) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Posts event 1105 on the business bus before the base teardown runs.
        THBusinessBus.getInstance().post(1105);
        super.onDestroy();
    }
}
