/*
 * An Android view for the ID-card step of user identity verification. It hosts an ID card upload
 * fragment whose OCR result fills four editable fields: name, ID number, address and expiry date.
 * Validation listeners on each field enable the confirm button only when all four pass. On
 * confirm, the edited values are written back into the OcrVo held by UserAuthControlDelegate and
 * sent to VerifyIndentityPresenter. Presenter results return through the UserAuthIdCardOrcViewView
 * callbacks. The three setters at the end must be called before any field validates, an upload
 * callback arrives, confirm is pressed or the view is made visible, because those paths use the
 * delegate, contract and presenter directly.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.auth.OcrVo;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.ChinaAddressValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputEmptyValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.idcardupload.IdCardUploadFragment;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.userlogin.userAuth.UserAuthControlDelegate;
import com.miratia.client.userlogin.userAuth.contract.VerifyIndentityAndViewContract;
import com.miratia.client.userlogin.userAuth.presenter.VerifyIndentityPresenter;

/**
 * Plays two roles. It receives upload progress and OCR results from IdCardUploadFragment, and it
 * receives verification outcomes from the presenter, which gets this instance as its view in
 * onClickBtnConfirm.
 */
public class UserAuthIdCardOrcView extends LinearLayout implements IdCardUploadFragment.IdCardUploadCallBack, VerifyIndentityAndViewContract.UserAuthIdCardOrcViewView {

    /**
     * Kept for the ThBaseSupportActivity casts that find fragments, show dialogs and build alerts.
     * When the view sits in any other kind of context, those features are skipped.
     */
    private Context context;

    @BindView(R2.id.layoutIdInfo)
    LinearLayout layoutIdInfo;

    @BindView(R2.id.editTextName)
    FixLabelEditText editTextName;
    @BindView(R2.id.editTextIdNum)
    FixLabelEditText editTextIdNum;
    @BindView(R2.id.editTextAddress)
    FixLabelEditText editTextAddress;
    @BindView(R2.id.editTextCountry)
    FixLabelEditText editTextCountry;
    @BindView(R2.id.editTextExpiryDate)
    FixLabelEditText editTextExpiryDate;

    @BindView(R2.id.btnUpload)
    THLoadingButton btnUpload;
    @BindView(R2.id.btnConfirm)
    THLoadingButton btnConfirm;

    @BindString(R2.string.verify_identity_lable)
    String verifyIdentityLable;
    @BindString(R2.string.account_real_name)
    String lableRealName;
    @BindString(R2.string.id_num)
    String lableIdNum;
    @BindString(R2.string.countryinfo)
    String lableCountry;
    @BindString(R2.string.china)
    String china;
    @BindString(R2.string.address)
    String lableAddress;
    @BindString(R2.string.expiry_date)
    String lableExpiryDate;
    @BindString(R2.string.input_realname)
    String hintInputRealName;
    @BindString(R2.string.input_idnum)
    String hintInputIdNum;
    @BindString(R2.string.input_address)
    String hintInputAddress;
    @BindString(R2.string.choose_validedate)
    String hintChooseValidDate;
    @BindString(R2.string.alter_choose_validedate)
    String alertChooseValidDate;
    /**
     * Display text for a long-term certificate. A field holding exactly this text maps back to the
     * valid date "-1" on confirm, and it blocks the date picker.
     */
    @BindString(R2.string.long_term_effective)
    String validDateLong;
    @BindString(R2.string.upload_idcard_tip)
    String uploadIdCardTip;

    @BindView(R2.id.tvTitle)
    MiratiaTextView tvTitle;

    /**
     * Either created here or reused from the activity by showIdCardOrcFragment. It stays null when
     * the context is not a ThBaseSupportActivity, and then every OCR read in this class does
     * nothing.
     */
    private IdCardUploadFragment idCardUploadFragment;
    private UserAuthControlDelegate userAuthControlDelegate;

    private VerifyIndentityAndViewContract verifyIndentityAndViewContract;
    private VerifyIndentityPresenter verifyIndentityPresenter;

    /**
     * Every constructor calls init, so the layout, bindings and listeners are set up whichever
     * inflation path Android uses.
     */
    public UserAuthIdCardOrcView(Context context) {
        super(context);
        init(context);
    }

    public UserAuthIdCardOrcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserAuthIdCardOrcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UserAuthIdCardOrcView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Inflates the layout into this view and wires every field. The order of steps matters.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, com.miratia.client.userlogin.app.R.layout.view_userauth_idcardorc, this);
        // Must follow inflate, because ButterKnife resolves the @BindView and @BindString fields
        // from the inflated hierarchy. Every use below depends on those fields.
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        tvTitle.getPaint().setFakeBoldText(true);
        btnUpload.setRound();
        // Upload stays disabled until onUploadSuccess enables it, so the info layout cannot be
        // revealed before an OCR result exists.
        btnUpload.setEnabled(false);


        editTextName.setLabelText(lableRealName);
        editTextName.setShowDelBtn(false);
        editTextName.setHint(hintInputRealName);
        // The same validator instance serves both auto validation and final validation, so both
        // apply the same rule to the name.
        RegexpValidator realNameValidator = RegexpValidator.newRealNameValidator();
        editTextName.addAutoValidator(realNameValidator);
        editTextName.addFinalValidator(realNameValidator);
        // On an auto-validation failure, only the neutral upload tip is shown, not the warning
        // text, and confirm is disabled.
        editTextName.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String warn) {
                verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                // Each pass listener checks the other three fields in turn with
                // finalValidate(false). The first failure returns and leaves the confirm button as
                // it was, so confirm is enabled only when all four fields pass. The same pattern
                // repeats for every field below.
                if (!editTextIdNum.finalValidate(false)) {
                    return;
                }
                if (!editTextAddress.finalValidate(false)) {
                    return;
                }
                if (!editTextExpiryDate.finalValidate(false)) {
                    return;
                }
                verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
                btnConfirm.setTHEnabled(true);

            }
        });
        // A final-validation failure shows the validator's warning through showAlterText, unlike
        // the auto listener, which shows only the tip.
        editTextName.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String warn) {
                verifyIndentityAndViewContract.showAlterText(warn);
                btnConfirm.setTHEnabled(false);

            }

            @Override
            public void onValidatePass() {
                if (!editTextIdNum.finalValidate(false)) {
                    return;
                }
                if (!editTextAddress.finalValidate(false)) {
                    return;
                }
                if (!editTextExpiryDate.finalValidate(false)) {
                    return;
                }
                verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
                btnConfirm.setTHEnabled(true);
            }
        });

        editTextIdNum.setLabelText(lableIdNum);
        editTextIdNum.setShowDelBtn(false);
        editTextIdNum.setHint(hintInputIdNum);
        // Limits ID number input to 18 characters.
        editTextIdNum.setMaxLength(18);
        editTextIdNum.setSeperatorCondition(SeparatorCondition.ID_CARD_SEPARATOR_CONDITION, 1);
        RegexpValidator idNumValidator = RegexpValidator.newIdCardFinalValidator();
        editTextIdNum.addAutoValidator(idNumValidator);
        editTextIdNum.addFinalValidator(idNumValidator);
        editTextIdNum.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String warn) {
                btnConfirm.setTHEnabled(false);
                verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
            }

            @Override
            public void onValidatePass() {
                // A valid ID number can change whether the certificate counts as long-term, so the
                // expiry text is recomputed from the OCR valid date. For example, with an OCR date
                // of "-1", an ID number that TimeUtils.isLongTermValid accepts gives
                // validDateLong, while any other number gives "". An empty expiry then fails the
                // expiry field's empty-input validator.
                OcrVo ocrVo = userAuthControlDelegate.getOcrVo();
                if (ocrVo != null) {
                    editTextExpiryDate.setText(getCertValidDateTextWhenIdEdit(editTextIdNum.getText(), ocrVo.getValidDate()));
                }
                if (!editTextName.finalValidate(false)) {
                    return;
                }
                if (!editTextAddress.finalValidate(false)) {
                    return;
                }
                if (!editTextExpiryDate.finalValidate(false)) {
                    return;
                }
                verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
                btnConfirm.setTHEnabled(true);
            }
        });
        editTextIdNum.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String warn) {
                btnConfirm.setTHEnabled(false);
                verifyIndentityAndViewContract.showAlterText(warn);
            }

            @Override
            public void onValidatePass() {
                if (!editTextName.finalValidate(false)) {
                    return;
                }
                if (!editTextAddress.finalValidate(false)) {
                    return;
                }
                if (!editTextExpiryDate.finalValidate(false)) {
                    return;
                }
                verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
                btnConfirm.setTHEnabled(true);
            }
        });


        // Country is read-only and fixed to the bound china string. Tapping it only shows an alert
        // (see onClickCountry).
        editTextCountry.setLabelText(lableCountry);
        editTextCountry.setShowDelBtn(false);
        editTextCountry.setEditable(false);
        editTextCountry.showRightBtn(true);
        editTextCountry.setRightBtnImgRes(com.miratia.client.userlogin.app.R.drawable.arrow_right_new);
        editTextCountry.setText(china);

        editTextAddress.setLabelText(lableAddress);
        editTextAddress.setHint(hintInputAddress);
        editTextAddress.setShowDelBtn(false);
        // Addresses pass through the same ChinaAddressValidator for both auto and final checks.
        ChinaAddressValidator chinaAddressValidator = new ChinaAddressValidator();
        editTextAddress.addAutoValidator(chinaAddressValidator);
        editTextAddress.addFinalValidator(chinaAddressValidator);
        editTextAddress.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String warn) {
                btnConfirm.setTHEnabled(false);
                verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
            }

            @Override
            public void onValidatePass() {
                if (!editTextName.finalValidate(false)) {
                    return;
                }
                if (!editTextIdNum.finalValidate(false)) {
                    return;
                }
                if (!editTextExpiryDate.finalValidate(false)) {
                    return;
                }
                btnConfirm.setTHEnabled(true);
                verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
            }
        });
        editTextAddress.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String warn) {
                verifyIndentityAndViewContract.showAlterText(warn);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                if (!editTextName.finalValidate(false)) {
                    return;
                }
                if (!editTextIdNum.finalValidate(false)) {
                    return;
                }
                if (!editTextExpiryDate.finalValidate(false)) {
                    return;
                }
                verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
                btnConfirm.setTHEnabled(true);
            }
        });

        // Expiry cannot be typed. It is set only from OCR data or from the date picker in
        // onClickExpiryDate, and an empty value fails with alertChooseValidDate as the warning.
        editTextExpiryDate.setLabelText(lableExpiryDate);
        editTextExpiryDate.showRightBtn(true);
        editTextExpiryDate.setShowDelBtn(false);
        editTextExpiryDate.setEditable(false);
        editTextExpiryDate.setHint(hintChooseValidDate);
        editTextExpiryDate.setRightBtnImgRes(com.miratia.client.userlogin.app.R.drawable.arrow_right_new);
        InputEmptyValidator inputEmptyValidator = new InputEmptyValidator(alertChooseValidDate);
        editTextExpiryDate.addAutoValidator(inputEmptyValidator);
        editTextExpiryDate.addFinalValidator(inputEmptyValidator);
        editTextExpiryDate.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String warn) {
                btnConfirm.setTHEnabled(false);
                verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
            }

            @Override
            public void onValidatePass() {
                if (!editTextName.finalValidate(false)) {
                    return;
                }
                if (!editTextIdNum.finalValidate(false)) {
                    return;
                }
                if (!editTextAddress.finalValidate(false)) {
                    return;
                }
                btnConfirm.setTHEnabled(true);
                verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
            }
        });
        editTextExpiryDate.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String warn) {
                verifyIndentityAndViewContract.showAlterText(warn);
                btnConfirm.setTHEnabled(false);
            }

            @Override
            public void onValidatePass() {
                if (!editTextName.finalValidate(false)) {
                    return;
                }
                if (!editTextIdNum.finalValidate(false)) {
                    return;
                }
                if (!editTextAddress.finalValidate(false)) {
                    return;
                }
                verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
                btnConfirm.setTHEnabled(true);
            }
        });

        // Confirm starts disabled. Only the validation pass listeners above turn it on.
        btnConfirm.setRound();
        btnConfirm.setTHEnabled(false);

        // Attached last, so upload callbacks can only arrive once every field and listener is in
        // place.
        showIdCardOrcFragment();


    }

    private void showIdCardOrcFragment() {
        // If the activity already holds an IdCardUploadFragment, that instance is reused and this
        // view registers as its callback again. Otherwise a new one is created and loaded into the
        // idCardOrcContainer. Either way, the results reach this view instance.
        if (context instanceof ThBaseSupportActivity) {
            IdCardUploadFragment idCard = ((ThBaseSupportActivity) context).findFragment(IdCardUploadFragment.class);
            if (idCard == null) {
                idCardUploadFragment = IdCardUploadFragment.newInstance(1);
                idCardUploadFragment.setIdCardUploadCallBack(this);
                ((ThBaseSupportActivity) context).loadRootFragment(com.miratia.client.userlogin.app.R.id.idCardOrcContainer, idCardUploadFragment);
            } else {
                idCardUploadFragment = idCard;
                idCardUploadFragment.setIdCardUploadCallBack(this);
            }

        }
    }


    @OnClick(R2.id.editTextCountry)
    public void onClickCountry(View view) {
        // Country cannot be changed here. The click only shows an alert with the bound string.
        verifyIndentityAndViewContract.showAlterText(getResources().getString(com.miratia.client.userlogin.app.R.string.personinfo_choose_country_dialog_add));
    }

    /**
     * Kept so a second tap while the picker is open does not stack another dialog.
     */
    private DateSelectorBottomDialog dateSelectorBottomDialog;

    @OnClick(R2.id.editTextExpiryDate)
    public void onClickExpiryDate(View view) {
        // Returns early in three cases: the field holds the long-term text, there is no activity
        // to host the dialog, or a picker is already showing.
        String editDateStr = editTextExpiryDate.getText();
        if (validDateLong.equals(editDateStr)) {
            return;
        }
        if (!(context instanceof ThBaseSupportActivity)) {
            return;
        }
        if (dateSelectorBottomDialog != null && dateSelectorBottomDialog.isShowing()) {
            return;
        }
        // An existing date seeds the picker. For example, "2030.12.31" opens at year 2030, month
        // 12, day 31, parsed with the display format "yyyy.MM.dd". An empty field opens the picker
        // at its default date.
        if (!StringUtils.isEmpty(editDateStr)) {
            dateSelectorBottomDialog = DateSelectorBottomDialog.newInstance(TimeUtils.getSingleTon().getYear(editDateStr, "yyyy.MM.dd"),
                    TimeUtils.getSingleTon().getMonth(editDateStr, "yyyy.MM.dd"),
                    TimeUtils.getSingleTon().getDate(editDateStr, "yyyy.MM.dd")
            );
        } else {
            dateSelectorBottomDialog = DateSelectorBottomDialog.newInstance();
        }
        dateSelectorBottomDialog.setOnDateSelectorListener(new DateSelectorBottomDialog.OnDateSelectorListener() {
            @Override
            public void onDateSelected(String dateStr) {
                // The picker returns "yyyyMMdd", which is converted to the display format. For
                // example, "20301231" becomes "2030.12.31".
                editTextExpiryDate.setText(TimeUtils.changeTimeFormat(dateStr, "yyyyMMdd", "yyyy.MM.dd"));
            }
        });
        dateSelectorBottomDialog.show(((ThBaseSupportActivity) context).getSupportFragmentManager(), "dateSelectorBottomDialog");

    }

    /**
     * Hides the upload button for good and reveals the info fields, then logs a click event.
     */
    @OnClick(R2.id.btnUpload)
    public void onClickBtnUpload(View view) {
        btnUpload.setVisibility(View.GONE);
        layoutIdInfo.setVisibility(View.VISIBLE);
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clk_auth_idcard_upload");
    }


    /**
     * Copies the fragment's OCR result into the shared delegate before filling the fields, because
     * the later steps read the OcrVo from the delegate and not from the fragment.
     */
    private void setOrcResultData() {
        if (idCardUploadFragment != null) {
            OcrVo ocrVo = idCardUploadFragment.getIdCardInfo();
            if (ocrVo != null) {
                userAuthControlDelegate.setOcrVo(ocrVo);
                setEditTextDataAfterOrcSuccess();
            }
        }
    }

    /**
     * Fills all four fields from the delegate's OcrVo. The expiry text goes through
     * getCertValidDateText, so a "-1" date is turned into display text first.
     */
    private void setEditTextDataAfterOrcSuccess() {
        OcrVo mOcrVo = userAuthControlDelegate.getOcrVo();
        if (mOcrVo != null) {
            editTextName.setText(mOcrVo.getUserName());
            editTextIdNum.setText(mOcrVo.getCertNo());
            editTextAddress.setText(mOcrVo.getAddress());
            editTextExpiryDate.setText(getCertValidDateText(mOcrVo.getCertNo(), mOcrVo.getValidDate()));
        }
    }

    // A valid date of "-1" marks a long-term certificate
    private String getCertValidDateText(String certNo, String certValidDate) {
        // Chooses the expiry text from the certificate number and the OCR date. A long-term number
        // with "-1" shows validDateLong and hides the arrow, and the picker is blocked for that
        // text. A non-long-term number with "-1" gives "", which leaves the field empty so the
        // user must pick a date. Any other value is reformatted, so "20301231" becomes
        // "2030.12.31", and the arrow is shown.
        if (TimeUtils.isLongTermValid(certNo) && "-1".equals(certValidDate)) {
            editTextExpiryDate.showRightBtn(false);
            certValidDate = validDateLong;
        } else if (!TimeUtils.isLongTermValid(certNo) && "-1".equals(certValidDate)) {
            editTextExpiryDate.showRightBtn(true);
            certValidDate = "";
        } else {
            editTextExpiryDate.showRightBtn(true);
            certValidDate = TimeUtils.changeTimeFormat(certValidDate, "yyyyMMdd", "yyyy.MM.dd");
        }
        return certValidDate;
    }

    /**
     * The "-1" branches match getCertValidDateText. The last branch differs: it keeps the field's
     * current text instead of reformatting the OCR date, so a date the user picked survives later
     * edits to the ID number.
     */
    private String getCertValidDateTextWhenIdEdit(String idNum, String certValidDate) {
        if (TimeUtils.isLongTermValid(idNum) && "-1".equals(certValidDate)) {
            editTextExpiryDate.showRightBtn(false);
            certValidDate = validDateLong;
        } else if (!TimeUtils.isLongTermValid(idNum) && "-1".equals(certValidDate)) {
            editTextExpiryDate.showRightBtn(true);
            certValidDate = "";
        } else {
            editTextExpiryDate.showRightBtn(true);
            certValidDate = editTextExpiryDate.getText();
        }
        return certValidDate;
    }

    @OnClick(R2.id.btnConfirm)
    public void onClickBtnConfirm(View view) {
        // Validates with finalValidate(true), in field order, and stops at the first failure. Any
        // warning comes from that field's final listener.
        if (!editTextName.finalValidate(true)) {
            return;
        }
        if (!editTextIdNum.finalValidate(true)) {
            return;
        }
        if (!editTextAddress.finalValidate(true)) {
            return;
        }
        if (!editTextExpiryDate.finalValidate(true)) {
            return;
        }
        // Writes the edited values into the delegate's OcrVo. This requires an OCR result to have
        // been stored earlier by an upload callback.
        OcrVo ocrVo = userAuthControlDelegate.getOcrVo();
        ocrVo.setUserName(editTextName.getText());
        ocrVo.setCertNo(editTextIdNum.getText());
        ocrVo.setAddress(editTextAddress.getText());
        // Sex is derived from the entered ID number, not taken from OCR, so it follows any manual
        // edit.
        ocrVo.sex = String.valueOf(StringUtils.getGenderByIdNo(editTextIdNum.getText()));
        // This reverses the display formatting. The long-term text maps to "-1", and a date such
        // as "2030.12.31" maps to "20301231".
        if (validDateLong.equals(editTextExpiryDate.getText())) {
            ocrVo.setValidDate("-1");
        } else {
            ocrVo.setValidDate(TimeUtils.changeTimeFormat(editTextExpiryDate.getText(), "yyyy.MM.dd", "yyyyMMdd"));
        }

        userAuthControlDelegate.setOcrVo(ocrVo);
        // Passes this view, so the presenter's loading, error, alert and success callbacks come
        // back to the methods below.
        verifyIndentityPresenter.isUserAccountAuth(userAuthControlDelegate.getOcrVo(), this);
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clk_auth_idcard_1submit");
    }

    @Override
    public void onUploadError(String s) {
        // Upload errors are shown as plain alert text through the contract.
        verifyIndentityAndViewContract.showAlterText(s);
    }

    @Override
    public void onUploadSuccess() {
        // Enabling upload here is the only place the initial disabled state is lifted.
        btnUpload.setEnabled(true);
        setOrcResultData();
    }

    @Override
    public void onFrontUploadSuccess() {

    }

    @Override
    public void onUploadStart() {
        // Resets the alert area to the neutral upload tip when a new upload begins.
        verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
    }

    @Override
    public void onReUploadFrontSuccess() {
        reSetFrontOcrData();
    }

    /**
     * Takes the fresh OCR result but keeps the valid date from the OcrVo already in the delegate,
     * then refills all four fields. This assumes the delegate already holds an OcrVo from an
     * earlier upload.
     */
    private void reSetFrontOcrData() {
        if (idCardUploadFragment != null) {
            OcrVo ocrVo = idCardUploadFragment.getIdCardInfo();
            if (ocrVo != null) {
                OcrVo mOcrVo = userAuthControlDelegate.getOcrVo();
                ocrVo.setValidDate(mOcrVo.getValidDate());
                userAuthControlDelegate.setOcrVo(ocrVo);
                setEditTextDataAfterOrcSuccess();
            }
        }
    }

    @Override
    public void onReUploadBackSuccess() {
        reSetBackOcrData();
    }

    /**
     * Copies only the valid date from the new OCR result into the existing OcrVo, leaving the
     * name, number and address untouched.
     */
    private void reSetBackOcrData() {
        if (idCardUploadFragment != null) {
            OcrVo ocrVo = idCardUploadFragment.getIdCardInfo();
            if (ocrVo != null) {
                OcrVo mOcrVo = userAuthControlDelegate.getOcrVo();
                mOcrVo.setValidDate(ocrVo.getValidDate());
                userAuthControlDelegate.setOcrVo(mOcrVo);
                // Long-term status is judged from the ID number currently in the field, not the
                // OCR number, so a number the user edited decides whether "-1" becomes
                // validDateLong or "".
                editTextExpiryDate.setText(getCertValidDateText(editTextIdNum.getText(), mOcrVo.getValidDate()));
            }
        }
    }

    @Override
    public void showConfirmBtnLoading() {
        btnConfirm.setLoading(true);
        editTextName.setEnabled(false);
        editTextIdNum.setEnabled(false);
        editTextCountry.setEnabled(false);
        editTextAddress.setEnabled(false);
        editTextExpiryDate.setEnabled(false);
    }

    @Override
    public void dismissConfirmBtnLoading() {
        btnConfirm.setLoading(false);
        editTextName.setEnabled(true);
        editTextIdNum.setEnabled(true);
        editTextCountry.setEnabled(true);
        editTextAddress.setEnabled(true);
        editTextExpiryDate.setEnabled(true);
    }

    @Override
    public void showPersonInfoView() {
        // Success is handed to the contract, which moves on to the person-info view.
        verifyIndentityAndViewContract.showPersonInfoView();
    }

    @Override
    public void showErrorMsg(String msg) {
        verifyIndentityAndViewContract.showAlterText(msg);
    }

    @Override
    public void showRetAlert(RetAlert retAlert) {
        // Shows a one-button dialog with the server's title and content. Nothing is shown for a
        // null alert or when there is no activity to host the dialog.
        if (retAlert != null && context instanceof ThBaseSupportActivity) {
            ThAlertDialogHelper.build(((ThBaseSupportActivity) context))
                    .title(retAlert.title)
                    .content(retAlert.content)
                    .showConfirm(true)
                    .showCancel(false)
                    .confirmText(context.getString(com.miratia.client.userlogin.app.R.string.know_it))
                    .autoDismissOnConfirm(true)
                    .create()
                    .show();
        }
    }

    @Override
    public void showServerError() {
        // Server errors show a shared error string from ResUtils through the contract.
        verifyIndentityAndViewContract.showAlterText(ResUtils.getServerErrorString(context));
    }

    @Override
    public void showUserHasAuthAlert() {
        // Tells the user, through the contract's alert text, that the account is already verified.
        verifyIndentityAndViewContract.showAlterText(context.getString(com.miratia.client.userlogin.app.R.string.user_info_already_auth));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            verifyIndentityAndViewContract.setTitle(verifyIdentityLable);
            verifyIndentityAndViewContract.showAlterNomalText(uploadIdCardTip);
        }
    }

    /**
     * Gives callers the upload fragment attached or reused in showIdCardOrcFragment, or null if
     * none was attached.
     */
    public IdCardUploadFragment getIdCardUploadFragment() {
        return idCardUploadFragment;
    }

    /**
     * Sets the contract used for titles, alerts and navigation. Every validation listener and
     * callback calls it without a null check.
     */
    public void setVerifyIndentityAndViewContract(@NonNull VerifyIndentityAndViewContract AndViewContract) {
        verifyIndentityAndViewContract = AndViewContract;
    }

    /**
     * Sets the holder of the shared OcrVo that the upload callbacks, the ID-number listener and
     * confirm read and replace.
     */
    public void setUserAuthControlDelegate(UserAuthControlDelegate userAuthControlDelegate) {
        this.userAuthControlDelegate = userAuthControlDelegate;
    }

    /**
     * Sets the presenter that onClickBtnConfirm uses to submit the verified data.
     */
    public void setVerifyIndentityPresenter(VerifyIndentityPresenter verifyIndentityPresenter) {
        this.verifyIndentityPresenter = verifyIndentityPresenter;
    }
}
