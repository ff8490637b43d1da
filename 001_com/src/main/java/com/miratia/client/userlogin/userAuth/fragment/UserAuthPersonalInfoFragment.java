/*
 * Shows and submits a personal-information form within a user authentication flow. It displays
 * identity fields taken from the user manager and collects contact, nationality, ID validity,
 * profession, address, controller, beneficiary and bad-record answers. onCreate reads the page
 * type and builds the presenter and a shared UserAuthCrsUtils. onViewCreated sets up the widgets,
 * registers the fields to verify, and then tries the two binds, which also rerun on each
 * visibility change until they succeed once. Listeners add or remove fields from that shared
 * verification list and repaint the button through checkNextStepState. On submit, type 2 hands the
 * collected PersonalInfo to the delegate and moves to the next step; other types send it through
 * the presenter, whose success callback finishes the activity.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.ta.utdid2.device.UTDevice;
import com.miratia.app.ifinance.share.KeyValuePair;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.PersonalInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputEmptyValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.VerifyResult;
import com.miratia.client.thcommonui.api.picker.entity.CityBean;
import com.miratia.client.thcommonui.api.picker.entity.ProvinceBean;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.locationSelect.bean.LocationFactory;
import com.miratia.client.userlogin.locationSelect.bean.LocationItem;
import com.miratia.client.userlogin.userAuth.contract.UserPersonalInfoContract;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;
import com.miratia.client.userlogin.userAuth.presenter.UserAddOrModifyPersonalInfoPresenter;
import com.miratia.client.userlogin.userAuth.utils.UserAuthCommonUtils;
import com.miratia.client.userlogin.userAuth.utils.UserAuthCrsUtils;
import com.miratia.client.userlogin.userAuth.utils.VocationConfigManager;
import com.miratia.client.userlogin.userAuth.widget.BaseOptionItem;
import com.miratia.client.userlogin.userAuth.widget.BlueCheckButton;
import com.miratia.client.userlogin.userAuth.widget.DateChooseItem;
import com.miratia.client.userlogin.userAuth.widget.LocationChooseItem;
import com.miratia.client.userlogin.userAuth.widget.ProfessionChooseItem;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the presenter's view: the presenter calls back showLoading, dismissLoading and the
 * add-or-modify success and fail methods declared at the end of the class.
 */
public class UserAuthPersonalInfoFragment extends BaseUserAuthFragment implements UserPersonalInfoContract.AddOrModifyPersonalInfoView {

    /**
     * Holder age at or below which the long-term ID validity option is refused; isLongTermValid
     * compares the age derived from the ID number against it.
     */
    private static final int LONG_TERM_LIMIT_AGE = 46;
    /**
     * Created in onCreate with this fragment as its view, so it exists before any view callback or
     * click can reach it.
     */
    private UserAddOrModifyPersonalInfoPresenter presenter;
    /**
     * Shared registry behind the whole form: option items looked up by string tag, plus the
     * ordered list of fields that verify checks; every listener and both bind methods change it.
     */
    private UserAuthCrsUtils userAuthCrsUtils;
    @BindView(R2.id.next_step)
    MiratiaTextView nextStep;
    @BindView(R2.id.personal_info_intro)
    MiratiaTextView personalInfoIntro;
    @BindView(R2.id.longTermCheck)
    ImageView longTermCheck;
    @BindView(R2.id.real_name)
    MiratiaTextView realName;
    @BindView(R2.id.credentials_code)
    MiratiaTextView credentialsCode;
    @BindView(R2.id.gender)
    MiratiaTextView gender;
    @BindView(R2.id.age)
    MiratiaTextView age;
    @BindView(R2.id.birthday)
    MiratiaTextView birthday;
    @BindView(R2.id.contact_type)
    FixLabelEditText contactType;
    @BindView(R2.id.fill_detail_info)
    MiratiaTextView fillDetailInfo;
    @BindView(R2.id.choose_nationality)
    LocationChooseItem chooseNationality;
    @BindView(R2.id.choose_credential_validity)
    DateChooseItem chooseCredentialValidity;
    @BindView(R2.id.choose_profession_type)
    ProfessionChooseItem chooseProfessionType;
    @BindView(R2.id.choose_country)
    LocationChooseItem chooseCountry;
    @BindView(R2.id.choose_district)
    LocationChooseItem chooseDistrict;
    @BindView(R2.id.choose_district_divider)
    View chooseDistrictDivider;
    @BindView(R2.id.detailed_address)
    FixLabelEditText detailedAddress;
    @BindView(R2.id.contact_address)
    MiratiaTextView contactAddress;
    @BindView(R2.id.actual_controller)
    MiratiaTextView actualController;
    @BindView(R2.id.input_controller)
    FixLabelEditText inputController;
    @BindView(R2.id.actual_beneficiary)
    MiratiaTextView actualBeneficiary;
    @BindView(R2.id.input_beneficiary)
    FixLabelEditText inputBeneficiary;
    @BindView(R2.id.check_personal_info)
    MiratiaTextView checkPersonalInfo;
    @BindView(R2.id.btn_no_record)
    BlueCheckButton btnNoRecord;
    @BindView(R2.id.btn_has_record)
    BlueCheckButton btnHasRecord;
    @BindView(R2.id.input_bad_integrity_record)
    FixLabelEditText inputBadIntegrityRecord;
    @BindView(R2.id.contract_check)
    ImageView contractCheck;
    /**
     * Page mode from the "extra_key_type" argument, 0 when absent; 0, 1 and 2 pick the intro text,
     * and 2 also changes the button label and sends submitted data to the delegate instead of the
     * presenter.
     */
    private int type = 0;
    /**
     * Flipped by onContractClicked and passed into every verify call, so the form cannot pass
     * verification while it is false unless verify ignores it.
     */
    private boolean isContractChecked;
    /**
     * Once-only guards: both binds run from onViewCreated and from every setUserVisibleHint, and
     * these flags stop later runs from overwriting what the user has since typed.
     */
    private boolean identityInfoBinded;
    private boolean personalInfoBinded;
    /**
     * Last non-null PersonalInfo given to bindPersonalInfo; kept so a later bind can fill the
     * views, and read by bindIdentityInfo to decide which contact text and default names to use.
     */
    private PersonalInfo personalInfo;
    /**
     * Identity values that can come from the setters, restored state or UserInfo; in
     * bindIdentityInfo a non-empty UserInfo value replaces whatever is stored here.
     */
    private String mName;
    private String mIdCard;
    private String phoneNum;
    /**
     * Set once bindVocation has pushed a loaded vocation config into the profession picker, so the
     * config is applied at most once.
     */
    private boolean vocationBinded;
    /**
     * System short animation duration in milliseconds, used to fold and expand the bad-record
     * input.
     */
    private int mAnimDuration;
    @BindColor(R2.color.primary_blue)
    int blueColor;
    @BindString(R2.string.check_identity_info)
    String checkIdentityInfo;
    @BindString(R2.string.identity_info)
    String identityInfo;
    @BindString(R2.string.fill_detail_info_str)
    String fillDetailInfoStr;
    @BindString(R2.string.detail_info_str)
    String detailInfoStr;
    @BindString(R2.string.your_contact_address_str)
    String yourContactAddressStr;
    @BindString(R2.string.contact_address_str)
    String contactAddressStr;
    @BindString(R2.string.your_actual_controller_str)
    String yourActualControllerStr;
    @BindString(R2.string.actual_controller)
    String actualControllerStr;
    @BindString(R2.string.your_actual_beneficiary_str)
    String yourActualBeneficiaryStr;
    @BindString(R2.string.actual_beneficiary)
    String actualBeneficiaryStr;
    /**
     * True while the ID is marked long term; the validity date item is then out of the
     * verification list.
     */
    private boolean isLongTerm;
    /**
     * Only stored through setBankCardInfo and carried across state save and restore in this class.
     */
    private BankCardInfo bankCardInfo;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    public UserAuthPersonalInfoFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Stores the type in the arguments bundle so it survives recreation of the fragment; onCreate
     * reads it back under the same key.
     */
    public static UserAuthPersonalInfoFragment newInstance(int type) {
        UserAuthPersonalInfoFragment fragment = new UserAuthPersonalInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_key_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        userAuthCrsUtils = new UserAuthCrsUtils();
        presenter = new UserAddOrModifyPersonalInfoPresenter(this, new UserInfoInteractor(_mActivity));
        // A fragment created without arguments keeps type 0, the account intro variant.
        if (getArguments() != null) {
            type = getArguments().getInt("extra_key_type", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_auth_personal_info, container, false);
        // Fills every @BindView, @BindColor and @BindString field; initViews uses them, so this
        // must run before onViewCreated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews presets the country to China before addNeedVerifyChildren reads it, so on a
        // fresh form the district item is considered for verification.
        initViews();
        addNeedVerifyChildren();
        // Set before the binds because both refuse to run until the view exists.
        isViewCreated = true;
        // personalInfo may still be null here; bindPersonalInfo then does nothing and the data
        // binds on a later call that supplies it.
        bindPersonalInfo(personalInfo);
        bindIdentityInfo();
    }

    /**
     * Pager visibility hint: records visibility and retries both binds, since they wait for the
     * view to exist and the page to be visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        bindPersonalInfo(personalInfo);
        bindIdentityInfo();
        // Sends the page-open analytics event at most once per fragment, with a different event id
        // when the delegate's auth type is 4.
        if(!hasShow && isVisibleToUser && _mActivity!=null){
            String eventId = "page_personal_info2";
            if(mDelegate.getAuthType() == 4){
                eventId = "page_personal_info4";
            }
            UserEventAnalysis.onCommenEvent(_mActivity,"openpage", eventId);
            hasShow = true;
        }
    }

    /**
     * Registration order is the order verify checks the fields in. The district joins only when
     * the country is China, and the bad-record input is left out here; its yes/no buttons add and
     * remove it.
     */
    private void addNeedVerifyChildren() {
        userAuthCrsUtils.addNeedVerifyChildren(contactType);
        userAuthCrsUtils.addNeedVerifyChildren(chooseNationality);
        userAuthCrsUtils.addNeedVerifyChildren(chooseCredentialValidity);
        userAuthCrsUtils.addNeedVerifyChildren(chooseProfessionType);
        userAuthCrsUtils.addNeedVerifyChildren(chooseCountry);
        if (LocationItem.isChina(chooseCountry.getLocation()))
            userAuthCrsUtils.addNeedVerifyChildren(chooseDistrict);
        userAuthCrsUtils.addNeedVerifyChildren(detailedAddress);
        userAuthCrsUtils.addNeedVerifyChildren(inputController);
        userAuthCrsUtils.addNeedVerifyChildren(inputBeneficiary);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mName", mName);
        outState.putString("mIdCard", mIdCard);
        outState.putString("phoneNum", phoneNum);
        outState.putSerializable("bankCardInfo", bankCardInfo);
    }

    /**
     * Runs after onViewCreated, so restored values land in the fields after the first bind attempt
     * and appear only if a later bindIdentityInfo runs while identityInfoBinded is still false.
     * Empty values are skipped so they never clear a field.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            String idCard = savedInstanceState.getString("mIdCard");
            if (!StringUtils.isEmpty(idCard)) {
                setIdCard(idCard);
            }

            String name = savedInstanceState.getString("mName");
            if (!StringUtils.isEmpty(name)) {
                setName(name);
            }

            String phoneNum = savedInstanceState.getString("phoneNum");
            if (!StringUtils.isEmpty(phoneNum)) {
                setPhoneNum(phoneNum);
            }

            BankCardInfo bankCardInfo = (BankCardInfo)savedInstanceState.getSerializable("bankCardInfo");
            if(bankCardInfo!=null){
                setBankCardInfo(bankCardInfo);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initPersonalInfoIntro();
        initColorfulText();
        initOptionItems();
        initInputs();
        initCheckBtns();
        if(2 == type){
            nextStep.setText(R.string.next_step);
        } else {
            nextStep.setText(R.string.confirm);
        }
        // Posted so it runs after the pending layout pass, when the two small checkbox images have
        // measured bounds, and then widens their touch areas by 60.
        if (getView() != null) getView().post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void run() {
                ViewCalculateUtils.getInstance().increaseTouchDelegate(longTermCheck, 60);
                ViewCalculateUtils.getInstance().increaseTouchDelegate(contractCheck,60);
            }
        });
    }

    /**
     * Types other than 0, 1 and 2 keep whatever intro text the layout provides.
     */
    private void initPersonalInfoIntro() {
        switch (type) {
            case 0:
                personalInfoIntro.setText(R.string.personal_info_intro_account);
                break;
            case 1:
                personalInfoIntro.setText(R.string.personal_info_intro_trade);
                break;
            case 2:
                personalInfoIntro.setText(R.string.personal_info_intro_crs);
                break;
        }
    }

    /**
     * Each call builds text from a full string and a part string, coloring the part in the primary
     * blue.
     */
    private void initColorfulText() {
        checkPersonalInfo.setText(TextStyleConvertUtils.buildPartColorSpanText(checkIdentityInfo, identityInfo, blueColor));
        fillDetailInfo.setText(TextStyleConvertUtils.buildPartColorSpanText(fillDetailInfoStr, detailInfoStr, blueColor));
        contactAddress.setText(TextStyleConvertUtils.buildPartColorSpanText(yourContactAddressStr, contactAddressStr, blueColor));
        actualController.setText(TextStyleConvertUtils.buildPartColorSpanText(yourActualControllerStr, actualControllerStr, blueColor));
        actualBeneficiary.setText(TextStyleConvertUtils.buildPartColorSpanText(yourActualBeneficiaryStr, actualBeneficiaryStr, blueColor));
    }

    /**
     * The two buttons act as a radio pair, and "no record" is checked by default. When one becomes
     * checked, its listener unchecks the other, folds or expands the detail input, removes or adds
     * that input to verification, and then re-checks the button state.
     */
    private void initCheckBtns() {
        btnNoRecord.setText(R.string.not_have);
        btnHasRecord.setText(R.string.have);
        btnNoRecord.setDisableCancel(true);
        btnHasRecord.setDisableCancel(true);
        btnNoRecord.setChecked(true);

        btnNoRecord.addOnCheckedChangeListener(new BlueCheckButton.OnCheckedChangeListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onCheck(boolean checked) {
                if (checked) {
                    btnHasRecord.setChecked(false);
                    UserAuthCommonUtils.fold(inputBadIntegrityRecord, mAnimDuration);
                    userAuthCrsUtils.removeNeedVerifyChildren(inputBadIntegrityRecord);
                }
                checkNextStepState();
            }
        });

        btnHasRecord.addOnCheckedChangeListener(new BlueCheckButton.OnCheckedChangeListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onCheck(boolean checked) {
                if (checked) {
                    btnNoRecord.setChecked(false);
                    UserAuthCommonUtils.expand(inputBadIntegrityRecord, mAnimDuration);
                    userAuthCrsUtils.addNeedVerifyChildren(inputBadIntegrityRecord);
                }
                checkNextStepState();
            }
        });
    }

    /**
     * Runs once, once the view exists and the page is visible. Non-empty UserInfo values replace
     * the stored name, ID and phone. The ID is shown masked, with gender, age and birthday derived
     * from it, and the controller and beneficiary inputs default to the real name unless
     * personalInfo already holds those names.
     */
    private void bindIdentityInfo() {
        if (isViewCreated && isVisible && !identityInfoBinded) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if(!TextUtils.isEmpty(userInfo.getCustName()))
                mName = userInfo.getCustName();
            if(!TextUtils.isEmpty(userInfo.getCertificateNo()))
                mIdCard = userInfo.getCertificateNo();
            if(!TextUtils.isEmpty(userInfo.getMobileNo()))
                phoneNum = userInfo.getMobileNo();
            boolean nameBinded = false, idCardBinded = false, phoneNumBinded = false;
            if (!TextUtils.isEmpty(mName)) {
                realName.setText(mName);
                if (personalInfo == null || TextUtils.isEmpty(personalInfo.auctualCtrlName))
                    inputController.setText(mName);
                if (personalInfo == null || TextUtils.isEmpty(personalInfo.auctualBenefitName))
                    inputBeneficiary.setText(mName);
                nameBinded = true;
            }
            if (!TextUtils.isEmpty(mIdCard)) {
                credentialsCode.setText(StringUtils.getInsensitivityId(mIdCard));
                gender.setText(String.valueOf(StringUtils.getGenderByIdNo(mIdCard)));
                age.setText(StringUtils.getAgeByIdNo(mIdCard));
                birthday.setText(StringUtils.getBirthByIdNo(mIdCard));
                idCardBinded = true;
            }
            // When personalInfo exists, its contactInfo is shown and counted as bound even if
            // empty, and the stored phone number is ignored.
            if (personalInfo != null) {
                contactType.setText(personalInfo.contactInfo);
                phoneNumBinded = true;
            }else if (!TextUtils.isEmpty(phoneNum)) {
                contactType.setText(phoneNum);
                phoneNumBinded = true;
            }

            // Marked bound only when name, ID and contact were all set. When personalInfo is
            // present, its contact info counts as the bound contact.
            identityInfoBinded = nameBinded && idCardBinded && phoneNumBinded;
        }
    }

    /**
     * Registers each option item with the shared utility so getOptionItem can find it by tag,
     * which onActivityResult and bindLocations rely on. Nationality and country start as China.
     */
    private void initOptionItems() {
        chooseNationality.setErrorMsg(getString(R.string.choose_nationality_error));
        chooseNationality.setLocation(LocationItem.CHINA);
        userAuthCrsUtils.addOptionItem(chooseNationality);

        chooseCredentialValidity.setErrorMsg(getString(R.string.choose_credential_validity_error));
        // Picking a concrete date cancels long term: it clears the flag, unchecks the box and
        // re-evaluates the button.
        chooseCredentialValidity.setDateSelectListener(new DateChooseItem.OnDateSelectListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onDateSelected(String dateStr) {
                isLongTerm = false;
                longTermCheck.setImageResource(R.drawable.icon_uncheck_square);
                checkNextStepState();
            }
        });
        userAuthCrsUtils.addOptionItem(chooseCredentialValidity);

        chooseProfessionType.setErrorMsg(getString(R.string.choose_profession_type_error));
        chooseProfessionType.setOnProfessionSelectListener(new ProfessionChooseItem.OnProfessionSelectListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onProfessionSelected(KeyValuePair profession) {
                checkNextStepState();
            }
        });
        userAuthCrsUtils.addOptionItem(chooseProfessionType);

        chooseCountry.setErrorMsg(getString(R.string.choose_country_error));
        // China shows the district picker and inserts it into verification right after the
        // country; any other country hides it, clears its selection and removes it from
        // verification, so a stale district cannot block or be submitted.
        chooseCountry.setOnLocationSelectListener(new LocationChooseItem.OnLocationSelectListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onLocationSelected(LocationItem location) {
                if(LocationItem.isChina(location)){
                    chooseDistrict.setVisibility(View.VISIBLE);
                    chooseDistrictDivider.setVisibility(View.VISIBLE);
                    userAuthCrsUtils.addNeedVerifyChildrenAfterSibling(chooseCountry,chooseDistrict);
                }else{
                    chooseDistrict.setVisibility(View.GONE);
                    chooseDistrictDivider.setVisibility(View.GONE);
                    chooseDistrict.resetDistrict();
                    userAuthCrsUtils.removeNeedVerifyChildren(chooseDistrict);
                }
                checkNextStepState();
            }
        });
        chooseCountry.setLocation(LocationItem.CHINA);
        userAuthCrsUtils.addOptionItem(chooseCountry);

        chooseDistrict.setErrorMsg(getString(R.string.choose_district_error));
        chooseDistrict.setType(4);
        chooseDistrict.setHint(R.string.choose_district_hint);
        chooseDistrict.setOnLocationSelectListener(new LocationChooseItem.OnLocationSelectListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onLocationSelected(LocationItem location) {
                checkNextStepState();
            }
        });
        userAuthCrsUtils.addOptionItem(chooseDistrict);
    }

    /**
     * Each input gets auto validators and final validators. A failure greys the button. A pass
     * re-checks the whole form with that input passed as excluded, so verify skips the field whose
     * result is already known.
     */
    private void initInputs() {
        contactType.setLabelText(getString(R.string.your_contact_type));
        contactType.setSeperator("");
        // Eleven characters, matching the phone validators used as both auto and final checks.
        contactType.setMaxLength(11);
        contactType.addAutoValidator(RegexpValidator.newPhoneInputValidator());
        contactType.addFinalValidator(RegexpValidator.newPhoneValidator());
        contactType.addFinalValidator(new InputEmptyValidator(getString(R.string.your_contact_type_empty)));
        contactType.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValidateFail(String msg) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(contactType);
            }
        });
        contactType.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValidateFail(String msg) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(contactType);
            }
        });

        detailedAddress.setLabelText(getString(R.string.input_detailed_address_chinese));
        detailedAddress.setSeperator("");
        detailedAddress.setMaxLength(50);
        detailedAddress.addAutoValidator(RegexpValidator.newChineseAddressValidator(getString(R.string.input_detail_address_error)));
        detailedAddress.addFinalValidator(RegexpValidator.newChineseAddressValidator(getString(R.string.input_detail_address_error)));
        detailedAddress.addFinalValidator(new InputEmptyValidator(getString(R.string.input_detail_address_empty_error)));
        detailedAddress.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValidateFail(String msg) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(detailedAddress);
            }
        });
        detailedAddress.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValidateFail(String msg) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(detailedAddress);
            }
        });

        // Unlike the contact and address inputs, controller and beneficiary get no empty
        // validator, only the name pattern.
        inputController.setLabelText(getString(R.string.fill_controller));
        inputController.setSeperator("");
        inputController.addAutoValidator(RegexpValidator.newNameValidator(getString(R.string.input_actual_controller_error)));
        inputController.addFinalValidator(RegexpValidator.newNameValidator(getString(R.string.input_actual_controller_error)));
        inputController.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValidateFail(String msg) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(inputController);
            }
        });
        inputController.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValidateFail(String msg) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(inputController);
            }
        });

        inputBeneficiary.setLabelText(getString(R.string.fill_beneficiary));
        inputBeneficiary.setSeperator("");
        inputBeneficiary.addAutoValidator(RegexpValidator.newNameValidator(getString(R.string.input_actual_beneficiary_error)));
        inputBeneficiary.addFinalValidator(RegexpValidator.newNameValidator(getString(R.string.input_actual_beneficiary_error)));
        inputBeneficiary.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValidateFail(String msg) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(inputBeneficiary);
            }
        });
        inputBeneficiary.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValidateFail(String msg) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(inputBeneficiary);
            }
        });

        // No auto validator is added, so the auto listener below only fires if the widget
        // validates without one; the final check rejects an empty text, and input is capped at 150
        // characters.
        inputBadIntegrityRecord.setLabelText(getString(R.string.input_bad_integrity_record));
        inputBadIntegrityRecord.setSeperator("");
        inputBadIntegrityRecord.setMaxLength(150);
        inputBadIntegrityRecord.addFinalValidator(new InputEmptyValidator(getString(R.string.input_bad_integrity_record_error)));
        inputBadIntegrityRecord.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValidateFail(String msg) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(inputBadIntegrityRecord);
            }
        });
        inputBadIntegrityRecord.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValidateFail(String msg) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(inputBadIntegrityRecord);
            }
        });
    }

    /**
     * Repaints the button only: blue when verify passes, grey otherwise; the button stays
     * clickable, and onNextStepClicked verifies again. The second verify argument is false here
     * and true on submit. The null check covers calls made while no view is bound.
     */
    public void checkNextStepState(View... excludeViews) {
            if (nextStep != null) {
                VerifyResult verifyResult = userAuthCrsUtils.verify(isContractChecked, false, excludeViews);
                if (verifyResult.isValid) {
                    nextStep.setBackgroundResource(R.drawable.button_bg_blue_291);
                } else {
                    nextStep.setBackgroundResource(R.drawable.button_bg_disable);
                }
            }
    }

    /**
     * These setters only store values; they reach the screen through bindIdentityInfo, where
     * non-empty UserInfo values take precedence.
     */
    public void setName(String name) {
        mName = name;
    }

    public void setIdCard(String idCard) {
        mIdCard = idCard;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }

    /**
     * Unlike checkNextStepState, this assumes nextStep is bound; it is called from validation
     * listeners attached to bound views.
     */
    public void setNextStepDisableState() {
        nextStep.setBackgroundResource(R.drawable.button_bg_disable);
    }

    /**
     * Does nothing until the config manager reports the vocation config loaded, so it can be
     * called repeatedly; the first call after loading sets the config and the other-vocation entry
     * once.
     */
    public void bindVocation() {
        if (!vocationBinded && VocationConfigManager.SINGLE.vocationConfigLoaded()) {
            chooseProfessionType.setVocationConfig(VocationConfigManager.SINGLE.getVocationConfig());
            chooseProfessionType.setOtherVocation(VocationConfigManager.SINGLE.getOtherVocation());
            vocationBinded = true;
        }
    }

    /**
     * Result of a location picker started with request code 111: the "caller" extra names the
     * option item's tag, and the "address" extra holds the chosen location, applied only when that
     * item is a location picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 111 && resultCode == Activity.RESULT_OK){
            String stringTag = data.getStringExtra("caller");
            BaseOptionItem optionItem = userAuthCrsUtils.getOptionItem(stringTag);
            if(optionItem instanceof LocationChooseItem){
                LocationItem item = (LocationItem) data.getSerializableExtra("address");
                ((LocationChooseItem) optionItem).setLocation(item);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (getView() != null) {
            // release focus from the focused child before the view is destroyed
            View rootView = getView();
            // The listener is detached first so clearing focus does not run it against a view
            // being torn down, and the root then takes focus if it lacks it.
            View focusedChild = rootView.findFocus();
            if (null != focusedChild) {
                focusedChild.setOnFocusChangeListener(null);
                focusedChild.setFocusable(false);
                focusedChild.setFocusableInTouchMode(false);
                focusedChild.clearFocus();
            }
            if (!rootView.hasFocus()) {
                rootView.requestFocus();
            }
        }
        super.onDestroyView();
        // Cleared so visibility changes arriving after this point do not bind into views that
        // unbind is about to release.
        isViewCreated = false;
        unbinder.unbind();
    }

    /**
     * Toggles long term, but first refuses with a toast when the holder is too young.
     */
    @OnClick(R2.id.longTermCheck)
    public void onLongTermChecked() {
        if(!isLongTermValid()){
            ToastUtil.showMsg(R.string.long_term_invalid);
            return;
        }
        // Turning long term on clears the validity date and drops that item from verification.
        // Turning it off puts the item back into verification after the nationality.
        isLongTerm = !isLongTerm;
        longTermCheck.setImageResource(isLongTerm?R.drawable.icon_check_square_gray:R.drawable.icon_uncheck_square);
        if (isLongTerm) {
            chooseCredentialValidity.setDate("");
            userAuthCrsUtils.removeNeedVerifyChildren(chooseCredentialValidity);
        } else {
            userAuthCrsUtils.addNeedVerifyChildrenAfterSibling(chooseNationality, chooseCredentialValidity);
        }
    }

    /**
     * Returns false only when the ID yields an age at or below the limit: age 46 gives false and
     * 47 gives true. An empty ID, or a birth date that fails to parse (the exception is caught),
     * gives true.
     */
    private boolean isLongTermValid() {
        if (!TextUtils.isEmpty(mIdCard)) {
            String birthByIdNo = StringUtils.getBirthByIdNo(mIdCard);
            try {
                int age = TimeUtils.getAge(birthByIdNo, "yyyy-MM-dd");
                if(age <= LONG_TERM_LIMIT_AGE)
                    return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Toggles agreement to the contract, swaps the checkbox image and re-checks the button state.
     */
    @OnClick(R2.id.layout_contract)
    public void onContractClicked() {
        isContractChecked = !isContractChecked;
        if (isContractChecked) {
            contractCheck.setImageResource(R.drawable.icon_check_square);
        } else {
            contractCheck.setImageResource(R.drawable.icon_uncheck_square);
        }
        checkNextStepState();
    }

    @OnClick(R2.id.next_step)
    public void onNextStepClicked() {
        // Click throttle: a click within 1000 ms of the last processed click is ignored.
        // lastClickTime is updated at the end even when verification fails, e.g. processed at
        // 5000, ignored at 5600, accepted at 6100.
        long currentClickTime = System.currentTimeMillis();
        if(lastClickTime!=0){
            if(currentClickTime - lastClickTime < 1000){
                return;
            }
        }
        // The click analytics event is sent only for type 2, with a separate id when the auth type
        // is 4.
        if (2 == type) {
            String eventId = "clk_personal_info2_next";
            if(mDelegate.getAuthType() == 4){
                eventId = "clk_personal_info4_next";
            }
            UserEventAnalysis.onCommenEvent(_mActivity,"click",eventId);
        }
        // Full verification whose errorMsg, when non-empty, is shown as a toast; an invalid result
        // with no message changes nothing.
        VerifyResult result = userAuthCrsUtils.verify(isContractChecked, true);
        if (result.isValid) {
            PersonalInfo personalInfo = collectPersonalInfo();
            // Type 2 hands the data to the delegate and advances without a request; other types
            // submit through the presenter, which then drives the loading and success callbacks.
            if (type == 2){
                mDelegate.setPersonalInfo(personalInfo);
                mDelegate.skipToNextStep();
            }else {
                presenter.addOrModifyPersonalInfo(personalInfo);
            }
        } else if (!TextUtils.isEmpty(result.errorMsg)) {
            ToastUtil.showMsg(result.errorMsg);
        }
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Builds the submission from the widgets. Sex and birth date come from the ID number, as empty
     * strings when it is null, and the birth date is the eight characters at indices 6 to 13.
     * Province, city and district stay empty unless the district picker is valid. hasBadRecord is
     * "0" when "no record" is checked and "1" otherwise, matching the check in bindPersonalInfo.
     */
    private PersonalInfo collectPersonalInfo() {
        PersonalInfo personalInfo = new PersonalInfo();
        personalInfo.sex = mIdCard==null?"":StringUtils.getGenderCodeByIdNo(mIdCard);
        personalInfo.birthDate = mIdCard==null?"":mIdCard.substring(6,14);
        personalInfo.contactInfo = contactType.getText();
        personalInfo.city = chooseDistrict.isValid()?chooseDistrict.getCityBean().name:"";
        personalInfo.district = chooseDistrict.isValid()?chooseDistrict.getDistrict():"";
        personalInfo.countryCode = chooseNationality.getCode();
        personalInfo.validDate = chooseCredentialValidity.getDateString();
        personalInfo.vocationCode = chooseProfessionType.getVocationCode();
        personalInfo.contactCountryCode = chooseCountry.getCode();
        personalInfo.province = chooseDistrict.isValid()?chooseDistrict.getProvinceBean().name:"";
        personalInfo.address = ""+detailedAddress.getText();
        personalInfo.auctualCtrlName = ""+inputController.getText();
        personalInfo.auctualBenefitName = ""+inputBeneficiary.getText();
        personalInfo.hasBadRecord = btnNoRecord.isChecked()?"0":"1";
        personalInfo.badRecord = ""+inputBadIntegrityRecord.getText();
        personalInfo.deviceId=UTDevice.getUtdid(LauncherApplicationAgent.getInstance().getApplicationContext());


        return personalInfo;
    }

    /**
     * Stores any non-null info at once, even before the view is ready, so a later call can fill
     * the views; the filling itself happens once, when the view exists and the page is visible.
     */
    public void bindPersonalInfo(PersonalInfo personalInfo) {
        if (personalInfo != null) {
            this.personalInfo = personalInfo;
            if (isViewCreated && isVisible && !personalInfoBinded) {
                contactType.setText(personalInfo.contactInfo);
                /**
                 * bind location,which is async;
                 */
                bindLocations(personalInfo);
                chooseCredentialValidity.setDate(personalInfo.validDate);
                // A validDate of "-1" marks long term. onLongTermChecked toggles the flag, so this
                // turns long term on only while isLongTerm is still false; if the holder is too
                // young, it is left off.
                if("-1".equals(personalInfo.validDate) && isLongTermValid()){
                    onLongTermChecked();
                }
                chooseProfessionType.setVocationCode(personalInfo.vocationCode);
                detailedAddress.setText(personalInfo.address);
                if(!TextUtils.isEmpty(personalInfo.auctualCtrlName))
                    inputController.setText(personalInfo.auctualCtrlName);
                if(!TextUtils.isEmpty(personalInfo.auctualBenefitName))
                    inputBeneficiary.setText(personalInfo.auctualBenefitName);
                // Any value other than "0", including null, is treated as having a record: the
                // detail text is filled, the input expanded and added to verification.
                if("0".equals(personalInfo.hasBadRecord)){
                    btnNoRecord.setChecked(true);
                }else{
                    btnHasRecord.setChecked(true);
                    btnNoRecord.setChecked(false);
                    inputBadIntegrityRecord.setText(personalInfo.badRecord);
                    UserAuthCommonUtils.expand(inputBadIntegrityRecord, mAnimDuration);
                    userAuthCrsUtils.addNeedVerifyChildren(inputBadIntegrityRecord);
                }
                personalInfoBinded = true;
            }
        }
    }

    /**
     * District parts are set at once from their names. The nationality and contact country are
     * resolved from their codes by LocationFactory, keyed by each item's tag. Each entry that
     * comes back is applied to the option item whose tag matches its key, if that item is a
     * location picker.
     */
    private void bindLocations(PersonalInfo personalInfo) {
        Map<String, String> countryCodes = new HashMap<>();
        countryCodes.put(chooseNationality.getStringTag(), personalInfo.countryCode);
        countryCodes.put(chooseCountry.getStringTag(), personalInfo.contactCountryCode);
        if(!TextUtils.isEmpty(personalInfo.province))
            chooseDistrict.setProvinceBean(new ProvinceBean(personalInfo.province));
        if(!TextUtils.isEmpty(personalInfo.city))
            chooseDistrict.setCityBean(new CityBean(personalInfo.city));
        if(!TextUtils.isEmpty(personalInfo.district))
            chooseDistrict.setDistrict(personalInfo.district);
        chooseDistrict.showText();
        new LocationFactory().findCountriesAndProvinces(_mActivity, new Observer<Map<String, LocationItem>>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(Map<String, LocationItem> map) {
                for (Map.Entry<String, LocationItem> entry : map.entrySet()) {
                    BaseOptionItem optionItem = userAuthCrsUtils.getOptionItem(entry.getKey());
                    if (optionItem instanceof LocationChooseItem) {
                        ((LocationChooseItem) optionItem).setLocation(entry.getValue());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, countryCodes);
    }

    /**
     * Confirms with a toast and closes the hosting activity, which ends this form.
     */
    @Override
    public void onAddOrModifyPersonalInfoSuccess(Response response, boolean isAddPersonalInfo) {
        ToastUtil.showMsg(R.string.information_posted);
        _mActivity.finish();
    }

    @Override
    public void onAddOrModifyPersonalInfoFail() {
    }

    /**
     * Loading display is delegated to mDelegate, which also owns step navigation.
     */
    @Override
    public void showLoading() {
        mDelegate.showLoading();
    }

    @Override
    public void dismissLoading() {
        mDelegate.dismissLoading();
    }
}
