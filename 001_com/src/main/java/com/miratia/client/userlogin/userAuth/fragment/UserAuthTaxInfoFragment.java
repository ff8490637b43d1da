/*
 * Collects the tax-residency declaration for user authentication: family and given name, current
 * address and birthplace in Chinese and English, a list of tax-resident-country rows, and an
 * agreement checkbox. Each picker and input is registered in a UserAuthCrsUtils instance, which
 * both finds pickers by their string tag and holds the ordered list of views that verify() checks;
 * choosing China or another country adds or removes the matching city picker from that list. When
 * the user is already bound and type is not 2, saved CRSInfo is shown read-only, and the button
 * only closes the activity. Otherwise the next-step button builds an AuthParams with exactly one
 * CRSInfo. It then submits that record either through the add-or-modify presenter (type 0) or
 * together with the bank card through the auth presenter.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.ta.utdid2.device.UTDevice;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.AuthParams;
import com.miratia.app.ifinance.share.auth.CRSInfo;
import com.miratia.app.ifinance.share.auth.CRSTaxInfo;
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
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.locationSelect.bean.LocationFactory;
import com.miratia.client.userlogin.locationSelect.bean.LocationItem;
import com.miratia.client.userlogin.userAuth.VerifyUserInfoActivity;
import com.miratia.client.userlogin.userAuth.contract.UserCRSInfoContract;
import com.miratia.client.userlogin.userAuth.contract.UserCrsContract;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;
import com.miratia.client.userlogin.userAuth.presenter.UserAddOrModifyCRSInfoPresenter;
import com.miratia.client.userlogin.userAuth.presenter.UserCRSPresenter;
import com.miratia.client.userlogin.userAuth.utils.UserAuthCrsUtils;
import com.miratia.client.userlogin.userAuth.widget.BaseOptionItem;
import com.miratia.client.userlogin.userAuth.widget.LocationChooseItem;
import com.miratia.client.userlogin.userAuth.widget.TaxResidentCountryView;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：用户认证-CRS信息填写
 */
public class UserAuthTaxInfoFragment extends BaseUserAuthFragment implements UserCrsContract.View, UserCRSInfoContract.AddOrModifyCRSInfoView {

    /**
     * Bundle keys used by onSaveInstanceState and onViewStateRestored; they must stay paired,
     * since a renamed key silently restores nothing.
     */
    private final static String KEY_MIDCARD = "mIdCard";
    private final static String KEY_MNAME = "mName";
    private final static String KEY_CRS_TYPE = "crsType";
    private final static String KEY_PERSON_INFO = "personalInfo";
    private final static String KEY_BANK_INFO = "bankCardInfo";

    /**
     * ButterKnife fills these view fields from the layout inflated in onCreateView; they are only
     * usable between bind and unbinder.unbind in onDestroyView.
     */
    @BindView(R2.id.current_country_chinese)
    LocationChooseItem currentCountryChinese;
    @BindView(R2.id.current_city_chinese)
    LocationChooseItem currentCityChinese;
    @BindView(R2.id.current_city_chinese_divider)

    View currentCityChineseDivider;
    @BindView(R2.id.detailed_address_chinese_input)
    FixLabelEditText detailedAddressChineseInput;
    @BindView(R2.id.current_country_english)
    LocationChooseItem currentCountryEnglish;
    @BindView(R2.id.current_city_english)
    LocationChooseItem currentCityEnglish;
    @BindView(R2.id.current_city_english_divider)
    View currentCityEnglishDivider;
    @BindView(R2.id.detailed_address_english_input)
    FixLabelEditText detailedAddressEnglishInput;
    @BindView(R2.id.next_step)
    MiratiaTextView nextStep;
    @BindView(R2.id.family_name_input)
    FixLabelEditText familyNameInput;
    @BindView(R2.id.name_input)
    FixLabelEditText nameInput;
    @BindView(R2.id.tv_address_lable)
    MiratiaTextView tvAddressLable;
    @BindView(R2.id.tv_choose_address_china_lable)
    MiratiaTextView tvChooseAddressChinaLable;
    @BindView(R2.id.tv_foreign_address_cant_input)
    MiratiaTextView tvForeignAddressCantInput;
    @BindView(R2.id.tv_choose_address_english_lable)
    MiratiaTextView tvChooseAddressEnglishLable;
    @BindView(R2.id.tv_foreign_address_can_null)
    MiratiaTextView tvForeignAddressCanNull;
    @BindView(R2.id.tv_birth_address_lable)
    MiratiaTextView tvBirthAddressLable;
    @BindView(R2.id.tv_choose_birth_address_china_lable)
    MiratiaTextView tvChooseBirthAddressChinaLable;
    @BindView(R2.id.tv_now_address_must_input)
    MiratiaTextView tvNowAddressMustInput;
    @BindView(R2.id.tv_choose_birth_address_english_lable)
    MiratiaTextView tvChooseBirthAddressEnglishLable;
    @BindView(R2.id.detailed_birthplace_chinese_input)
    FixLabelEditText detailedBirthplaceChineseInput;
    @BindView(R2.id.birth_country_chinese)
    LocationChooseItem birthCountryChinese;
    @BindView(R2.id.birth_city_chinese)
    LocationChooseItem birthCityChinese;
    @BindView(R2.id.birth_city_chinese_divider)
    View birthCityChineseDivider;
    @BindView(R2.id.detailed_birthplace_english_input)
    FixLabelEditText detailedBirthplaceEnglishInput;
    @BindView(R2.id.birth_country_english)
    LocationChooseItem birthCountryEnglish;
    @BindView(R2.id.birth_city_english)
    LocationChooseItem birthCityEnglish;
    @BindView(R2.id.birth_city_english_divider)
    View birthCityEnglishDivider;
    @BindView(R2.id.complete_declaration)
    MiratiaTextView completeDeclaration;
    @BindView(R2.id.contract_check)
    ImageView contractCheck;
    @BindView(R2.id.tax_info_explain1)
    MiratiaTextView taxInfoExplainText1;
    @BindView(R2.id.tax_info_explain2)
    MiratiaTextView taxInfoExplainText2;
    @BindView(R2.id.tax_resident_country_container)
    LinearLayout taxResidentCountryContainer;
    @BindView(R2.id.btn_add_tax_resident_country)
    RelativeLayout btnAddTaxResidentCountry;
    @BindView(R2.id.tv_tax_country_lable)
    MiratiaTextView tvTaxCountryLable;
    @BindView(R2.id.tv_birth_address_must_input)
    MiratiaTextView tvBirthAddressMustInput;
    /**
     * Colour used to highlight the user's name inside the declaration sentence built by setName.
     */
    @BindColor(R2.color.primary_blue)
    int blueColor;
    /**
     * Format string receiving mName through String.format in setName.
     */
    @BindString(R.string.your_name_is)
    String yourNameIs;

    /**
     * Handle from ButterKnife.bind, released in onDestroyView so the view fields are not held
     * after the view is gone.
     */
    Unbinder unbinder;

    /**
     * Snapshot of the logged-in user taken in onCreate; isHasCRS() on it, together with type,
     * selects the read-only modify mode throughout the fragment.
     */
    private UserInfo mUserInfo;

    /**
     * Mode read from the arguments, 0 when absent; 2 skips bindCRSInfo and starts with one empty
     * row, 0 submits through addOrModifyCRSInfo, and other values go through authAddCardAndCRS.
     */
    private int type = 0;

    /**
     * Copied into both AuthParams and CRSInfo by collectParams; only a setter writes it.
     */
    private String foreignIdentityFlag;

    /**
     * Mirrors the agreement checkbox and is passed to every verify() call, so an unchecked box can
     * block the next step; modify mode forces it true in initViews.
     */
    private boolean isContractChecked;

    /**
     * Certificate number and name supplied from outside through setters; mIdCard is encrypted into
     * certificateNo and also written onto the bank card before leaving this screen.
     */
    private String mIdCard;
    private String mName;

    /**
     * Copied into both AuthParams and CRSInfo when collecting parameters.
     */
    private String crsType;

    /**
     * Supplied through setters and restored after recreation; onNextStepClicked refuses to
     * continue in type 2 while personalInfo is still null.
     */
    private BankCardInfo bankCardInfo;
    private PersonalInfo personalInfo;

    /**
     * Two presenters over one shared interactor: mPresenter submits card and CRS together,
     * userAddOrModifyCRSInfoPresenter submits the CRS record alone.
     */
    private UserCRSPresenter mPresenter;
    private UserAddOrModifyCRSInfoPresenter userAddOrModifyCRSInfoPresenter;

    /**
     * Set after the first successful bind so later visibility or view callbacks do not add tax
     * rows a second time.
     */
    private boolean crsInfoBinded;

    /**
     * Registry of option items keyed by string tag plus the ordered list of views to verify; it
     * must be filled in initOptionItems before bindLocations or onActivityResult look items up by
     * tag.
     */
    private UserAuthCrsUtils userAuthCrsUtils;

    /**
     * Creates the fragment with its mode in the arguments, which survive recreation, unlike values
     * passed through the setters, which rely on saved state.
     */
    public static UserAuthTaxInfoFragment newInstance(int type) {
        UserAuthTaxInfoFragment fragment = new UserAuthTaxInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_key_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One interactor is created per fragment and handed to both presenters.
        UserInfoInteractor interactor = new UserInfoInteractor(_mActivity);
        userAuthCrsUtils = new UserAuthCrsUtils();
        mPresenter = new UserCRSPresenter(this, interactor);
        userAddOrModifyCRSInfoPresenter = new UserAddOrModifyCRSInfoPresenter(this, interactor);
        // Without arguments type stays 0, so the fragment falls into the add-or-modify submit
        // path.
        if (getArguments() != null)
            type = getArguments().getInt("extra_key_type", 0);
        // Read once here; later changes to the user's CRS flag are not seen by the mode checks
        // that use mUserInfo.
        mUserInfo = UserManager.getInstance().getUserInfo();
    }

    /**
     * Inflates the form and binds all annotated views and click handlers in one step.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_auth_tax_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters: initViews registers option items and verify children before isViewCreated
     * turns true, and only then can bindCRSInfo fill the form from any info stored earlier.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        isViewCreated = true;
        // Replays CRS info that may have arrived before the view existed; bindCRSInfo kept it in
        // the field and returned early.
        bindCRSInfo(crsInfo);
    }

    /**
     * Visibility is the second gate for bindCRSInfo, so info stored while the page was hidden is
     * bound when it becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        bindCRSInfo(crsInfo);
        // Page-open analytics fire once per instance, guarded by hasShow and requiring an attached
        // activity.
        if (!hasShow && isVisibleToUser && _mActivity != null) {
            // Example: type 2 with getAuthType() 4 reports page_tax_statement_second4, type 2 with
            // any other auth type reports page_tax_statement_second2, and every other type reports
            // page_my_tax_state2.
            String pageName = type == 2 ? (mDelegate.getAuthType() == 4 ? "page_tax_statement_second4" : "page_tax_statement_second2") : "page_my_tax_state2";
            UserEventAnalysis.onCommenEvent(_mActivity, "openpage", pageName);
            hasShow = true;
        }
    }

    /**
     * Last CRS info handed to bindCRSInfo; collectParams copies its crsId into the submitted
     * record.
     */
    private CRSInfo crsInfo;

    /**
     * Stores the info, then fills the form only once the view exists and is visible; it may
     * therefore be called before onViewCreated, and onViewCreated and setUserVisibleHint call it
     * again to finish the job.
     */
    public void bindCRSInfo(CRSInfo crsInfo) {
        if (type == 2) return; // type == 2时不绑定数据
        this.crsInfo = crsInfo;
        // The info is already stored above, so returning here only postpones binding; it does not
        // drop the data.
        if (!isViewCreated || !isVisible) return;
        // Binding happens once per instance. Both branches below set crsInfoBinded.
        if (crsInfoBinded) return;
        // With saved info every name and address field is filled and locked, with editing and the
        // delete button turned off.
        if (crsInfo != null) {
            familyNameInput.setText(crsInfo.lastName);
            familyNameInput.setEditable(false);
            familyNameInput.setShowDelBtn(false);
            nameInput.setText(crsInfo.firstName);
            nameInput.setEditable(false);
            nameInput.setShowDelBtn(false);
            bindLocations(crsInfo);
            detailedAddressChineseInput.setText(crsInfo.currentAddress);
            detailedAddressChineseInput.setEditable(false);
            detailedAddressChineseInput.setShowDelBtn(false);
            detailedAddressEnglishInput.setText(crsInfo.currentAddressEnglish);
            detailedAddressEnglishInput.setEditable(false);
            detailedAddressEnglishInput.setShowDelBtn(false);
            detailedBirthplaceChineseInput.setText(crsInfo.birthAddress);
            detailedBirthplaceChineseInput.setEditable(false);
            detailedBirthplaceChineseInput.setShowDelBtn(false);
            detailedBirthplaceEnglishInput.setText(crsInfo.birthAddressEnglish);
            detailedBirthplaceEnglishInput.setEditable(false);
            detailedBirthplaceEnglishInput.setShowDelBtn(false);

            // An empty or missing tax list still gets one undeletable row so the section never
            // appears blank.
            if (ListUtils.isEmpty(crsInfo.cRSTaxInfos)) {
                addTaxResidentCountry(true);
            } else {
                TaxResidentCountryView view;
                // Only the first row hides its delete control; for example three saved entries
                // give one fixed row followed by two deletable ones, each filled from its entry in
                // order.
                for (int i = 0; i < crsInfo.cRSTaxInfos.size(); i++) {
                    if (i == 0) {
                        view = addTaxResidentCountry(true);
                    } else {
                        view = addTaxResidentCountry(false);
                    }
                    view.bindCRSTaxInfo(crsInfo.cRSTaxInfos.get(i));
                    view.setType(type);
                }
            }
            // Set in both branches, so a null crsInfo also ends binding for good; later calls with
            // real info are ignored.
            crsInfoBinded = true;
        } else {
            // No saved info: one empty undeletable row is added for the user to fill.
            addTaxResidentCountry(true);
            crsInfoBinded = true;
        }
    }

    /**
     * Locks the four country pickers and their city pickers with the saved values, then resolves
     * country codes to full locations in the background.
     */
    private void bindLocations(CRSInfo crsInfo) {
        // Maps each country picker's tag to its saved code; the lookup result comes back under the
        // same keys so onNext can find the picker again via getOptionItem.
        Map<String, String> accounts = new HashMap<>();
        accounts.put(currentCountryChinese.getStringTag(), crsInfo.currentCountry);
        currentCountryChinese.setEnabled(false);
        currentCountryChinese.setArrowAndTvChooseVisible(View.GONE);
        // A province or city is set and locked only when present, so a saved non-China address
        // leaves the city picker as it was.
        if (!TextUtils.isEmpty(crsInfo.currentProvince)) {
            currentCityChinese.setProvinceBean(new ProvinceBean(crsInfo.currentProvince));
            currentCityChinese.setEnabled(false);
            currentCityChinese.setArrowAndTvChooseVisible(View.GONE);
        }
        if (!TextUtils.isEmpty(crsInfo.currentCity)) {
            currentCityChinese.setCityBean(new CityBean(crsInfo.currentCity));
            currentCityChinese.setEnabled(false);
            currentCityChinese.setArrowAndTvChooseVisible(View.GONE);
        }
        // Called whether or not a province or city was set, so the picker shows whatever it now
        // holds.
        currentCityChinese.showText();

        accounts.put(currentCountryEnglish.getStringTag(), crsInfo.currentCountryEnglish);
        currentCountryEnglish.setEnabled(false);
        currentCountryEnglish.setArrowAndTvChooseVisible(View.GONE);
        if (!TextUtils.isEmpty(crsInfo.currentProvinceEnglish)) {
            currentCityEnglish.setProvinceBean(new ProvinceBean(crsInfo.currentProvinceEnglish));
            currentCityEnglish.setEnabled(false);
            currentCityEnglish.setArrowAndTvChooseVisible(View.GONE);
        }
        if (!TextUtils.isEmpty(crsInfo.currentCityEnglish)) {
            currentCityEnglish.setCityBean(new CityBean(crsInfo.currentCityEnglish));
            currentCityEnglish.setEnabled(false);
            currentCityEnglish.setArrowAndTvChooseVisible(View.GONE);
        }
        currentCityEnglish.showText();

        accounts.put(birthCountryChinese.getStringTag(), crsInfo.birthCountry);
        birthCountryChinese.setEnabled(false);
        birthCountryChinese.setArrowAndTvChooseVisible(View.GONE);
        if (!TextUtils.isEmpty(crsInfo.birthProvince)) {
            birthCityChinese.setProvinceBean(new ProvinceBean(crsInfo.birthProvince));
            birthCityChinese.setEnabled(false);
            birthCityChinese.setArrowAndTvChooseVisible(View.GONE);
        }
        if (!TextUtils.isEmpty(crsInfo.birthCity)) {
            birthCityChinese.setCityBean(new CityBean(crsInfo.birthCity));
            birthCityChinese.setEnabled(false);
            birthCityChinese.setArrowAndTvChooseVisible(View.GONE);
        }
        birthCityChinese.showText();

        accounts.put(birthCountryEnglish.getStringTag(), crsInfo.birthCountryEnglish);
        birthCountryEnglish.setEnabled(false);
        birthCountryEnglish.setArrowAndTvChooseVisible(View.GONE);
        if (!TextUtils.isEmpty(crsInfo.birthProvinceEnglish)) {
            birthCityEnglish.setProvinceBean(new ProvinceBean(crsInfo.birthProvinceEnglish));
            birthCityEnglish.setEnabled(false);
            birthCityEnglish.setArrowAndTvChooseVisible(View.GONE);
        }
        if (!TextUtils.isEmpty(crsInfo.birthCityEnglish)) {
            birthCityEnglish.setCityBean(new CityBean(crsInfo.birthCityEnglish));
            birthCityEnglish.setEnabled(false);
            birthCityEnglish.setArrowAndTvChooseVisible(View.GONE);
        }
        birthCityEnglish.showText();

        // The lookup is asynchronous; pickers receive their LocationItem in onNext, after this
        // method has returned, and errors leave the pickers without a location.
        new LocationFactory().findCountriesAndProvinces(_mActivity, new Observer<Map<String, LocationItem>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(Map<String, LocationItem> map) {
                // Keys that match no registered item, or an item that is not a LocationChooseItem,
                // are skipped.
                for (Map.Entry<String, LocationItem> entry : map.entrySet()) {
                    BaseOptionItem optionItem = userAuthCrsUtils.getOptionItem(entry.getKey());
                    // setLocation is expected to fire the country listeners from initOptionItems,
                    // which shows or hides the city rows for China.
                    if (optionItem instanceof LocationChooseItem) {
                        ((LocationChooseItem) optionItem).setLocation(entry.getValue());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }, accounts);
    }

    /**
     * Keeps the values set from outside, which the arguments do not hold, so they survive
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_MNAME, mName);
        outState.putString(KEY_MIDCARD, mIdCard);
        outState.putString(KEY_CRS_TYPE, crsType);
        outState.putSerializable(KEY_BANK_INFO, bankCardInfo);
        outState.putSerializable(KEY_PERSON_INFO, personalInfo);
    }

    /**
     * Restores only non-empty strings and non-null objects, so a missing value never overwrites
     * one set on the fragment after creation.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            String idCard = savedInstanceState.getString(KEY_MIDCARD);
            if (!StringUtils.isEmpty(idCard)) setIdCard(idCard);
            String name = savedInstanceState.getString(KEY_MNAME);
            // Goes through setName so the declaration text is rebuilt as well as the field.
            if (!StringUtils.isEmpty(name)) setName(name);
            String crsType = savedInstanceState.getString(KEY_CRS_TYPE);
            if (!StringUtils.isEmpty(crsType)) setCrsType(crsType);
            BankCardInfo bankCardInfo = (BankCardInfo) savedInstanceState.getSerializable(KEY_BANK_INFO);
            if (bankCardInfo != null) setBankCardInfo(bankCardInfo);
            PersonalInfo personalInfo = (PersonalInfo) savedInstanceState.getSerializable(KEY_PERSON_INFO);
            if (personalInfo != null) setPersonalInfo(personalInfo);
        }
    }

    /**
     * Prepares labels, validators, pickers and the verify list; it runs before bindCRSInfo can
     * fill anything, so what it sets up also governs saved data.
     */
    @Override
    protected void initViews() {
        super.initViews();
        initTaxInfoExplain();
        // Modify mode: the agreement is treated as accepted and hidden, adding countries is
        // hidden, and the hints for fresh entry are removed.
        if (mUserInfo.isHasCRS() && type != 2) {
            // 已经绑定过CRS 且type不为2，即更改已绑定CRS信息
            contractCheck.setVisibility(View.GONE);
            isContractChecked = true;
            btnAddTaxResidentCountry.setVisibility(View.GONE);

            // 更改CRS信息时 提示语不显示
            tvForeignAddressCantInput.setVisibility(View.GONE);
            tvNowAddressMustInput.setVisibility(View.GONE);
            tvForeignAddressCanNull.setVisibility(View.GONE);
            tvBirthAddressMustInput.setVisibility(View.GONE);
        }
        // Re-applies a name set before the view existed, when completeDeclaration was still null
        // and setName could only store it.
        if (!TextUtils.isEmpty(mName)) setName(mName);
        // Option items must be registered before addNeedVerifyChildren and before any tag lookup.
        initOptionItems();
        initInputs();
        addNeedVerifyChildren();
        // bindCRSInfo returns at once for type 2, so the first empty tax row has to be added here.
        if (type == 2) {
            addTaxResidentCountry(true);
        }
        // Enlarges the checkbox's touch area by 30 through a touch delegate, so taps just outside
        // the small icon still toggle it.
        ViewCalculateUtils.getInstance().increaseTouchDelegate(contractCheck, 30); // 适当加大contractCheck的触动范围
    }

    /**
     * Modify mode shows the modify wording plus a second explanation line; every other case shows
     * only the authentication wording.
     */
    private void initTaxInfoExplain() {
        if (mUserInfo.isHasCRS() && type != 2) {
            taxInfoExplainText1.setText(R.string.tax_declare_text_modify_1);
            taxInfoExplainText2.setVisibility(View.VISIBLE);
        } else {
            taxInfoExplainText1.setText(R.string.tax_declare_text_auth);
            taxInfoExplainText2.setVisibility(View.GONE);
        }
    }

    /**
     * Registers all eight location pickers with the shared utils, so they can be found by tag and
     * validated. It also sets their error messages, and makes the four city pickers use type 3
     * with a city hint.
     */
    private void initOptionItems() {
        userAuthCrsUtils.addOptionItem(currentCountryChinese);
        currentCountryChinese.setErrorMsg(getString(R.string.current_address_label_chinese_error));
        userAuthCrsUtils.addOptionItem(currentCityChinese);
        currentCityChinese.setErrorMsg(getString(R.string.current_province_label_chinese_error));
        currentCityChinese.setType(3);
        currentCityChinese.setHint(R.string.choose_city_hint);

        userAuthCrsUtils.addOptionItem(currentCountryEnglish);
        currentCountryEnglish.setErrorMsg(getString(R.string.current_address_label_english_error));
        userAuthCrsUtils.addOptionItem(currentCityEnglish);
        currentCityEnglish.setErrorMsg(getString(R.string.current_address_label_province_english_error));
        currentCityEnglish.setType(3);
        currentCityEnglish.setHint(R.string.choose_city_hint);

        userAuthCrsUtils.addOptionItem(birthCountryChinese);
        birthCountryChinese.setErrorMsg(getString(R.string.birthplace_label_chinese_error));
        userAuthCrsUtils.addOptionItem(birthCityChinese);
        birthCityChinese.setErrorMsg(getString(R.string.birthplace_label_province_chinese_error));
        birthCityChinese.setType(3);
        birthCityChinese.setHint(R.string.choose_city_hint);

        userAuthCrsUtils.addOptionItem(birthCountryEnglish);
        birthCountryEnglish.setErrorMsg(getString(R.string.birthplace_label_english_error));
        userAuthCrsUtils.addOptionItem(birthCityEnglish);
        birthCityEnglish.setErrorMsg(getString(R.string.birthplace_label_province_english_error));
        birthCityEnglish.setType(3);
        birthCityEnglish.setHint(R.string.choose_city_hint);

        // Choosing China shows the city row and inserts it into the verify list after a given
        // view; any other country hides it, clears its district and removes it from verification.
        currentCountryChinese.setOnLocationSelectListener(new LocationChooseItem.OnLocationSelectListener() {
            @Override
            public void onLocationSelected(LocationItem location) {
                if (LocationItem.isChina(location)) {
                    currentCityChinese.setVisibility(View.VISIBLE);
                    currentCityChineseDivider.setVisibility(View.VISIBLE);
                    // The city picker is placed after nameInput in the verify order.
                    userAuthCrsUtils.addNeedVerifyChildrenAfterSibling(nameInput, currentCityChinese);
                } else {
                    currentCityChinese.setVisibility(View.GONE);
                    currentCityChineseDivider.setVisibility(View.GONE);
                    // Clearing the district keeps a province and city picked for China from being
                    // submitted after the country changes.
                    currentCityChinese.resetDistrict();
                    userAuthCrsUtils.removeNeedVerifyChildren(currentCityChinese);
                }
            }
        });
        // Same show-or-hide rule for the English current address, and the button state is
        // rechecked afterwards.
        currentCountryEnglish.setOnLocationSelectListener(new LocationChooseItem.OnLocationSelectListener() {
            @Override
            public void onLocationSelected(LocationItem location) {
                if (LocationItem.isChina(location)) {
                    currentCityEnglish.setVisibility(View.VISIBLE);
                    currentCityEnglishDivider.setVisibility(View.VISIBLE);
                    userAuthCrsUtils.addNeedVerifyChildrenAfterSibling(currentCountryEnglish, currentCityEnglish);
                } else {
                    currentCityEnglish.setVisibility(View.GONE);
                    currentCityEnglishDivider.setVisibility(View.GONE);
                    currentCityEnglish.resetDistrict();
                    userAuthCrsUtils.removeNeedVerifyChildren(currentCityEnglish);
                }
                // The English country and city listeners recheck the button after a pick; the
                // Chinese ones do not.
                checkNextStepState();
            }
        });

        // A city pick alone can complete the form, so the button state is refreshed.
        currentCityEnglish.setOnLocationSelectListener(new LocationChooseItem.OnLocationSelectListener() {
            @Override
            public void onLocationSelected(LocationItem location) {
                checkNextStepState();
            }
        });

        birthCountryChinese.setOnLocationSelectListener(new LocationChooseItem.OnLocationSelectListener() {
            @Override
            public void onLocationSelected(LocationItem location) {
                if (LocationItem.isChina(location)) {
                    birthCityChinese.setVisibility(View.VISIBLE);
                    birthCityChineseDivider.setVisibility(View.VISIBLE);
                    // The birth city picker is placed after detailedAddressEnglishInput in the
                    // verify order.
                    userAuthCrsUtils.addNeedVerifyChildrenAfterSibling(detailedAddressEnglishInput, birthCityChinese);
                } else {
                    birthCityChinese.setVisibility(View.GONE);
                    birthCityChineseDivider.setVisibility(View.GONE);
                    birthCityChinese.resetDistrict();
                    userAuthCrsUtils.removeNeedVerifyChildren(birthCityChinese);
                }
            }
        });

        birthCountryEnglish.setOnLocationSelectListener(new LocationChooseItem.OnLocationSelectListener() {
            @Override
            public void onLocationSelected(LocationItem location) {
                if (LocationItem.isChina(location)) {
                    birthCityEnglish.setVisibility(View.VISIBLE);
                    birthCityEnglishDivider.setVisibility(View.VISIBLE);
                    userAuthCrsUtils.addNeedVerifyChildrenAfterSibling(birthCountryEnglish, birthCityEnglish);
                } else {
                    birthCityEnglish.setVisibility(View.GONE);
                    birthCityEnglishDivider.setVisibility(View.GONE);
                    birthCityEnglish.resetDistrict();
                    userAuthCrsUtils.removeNeedVerifyChildren(birthCityEnglish);
                }
                checkNextStepState();
            }
        });

        birthCityEnglish.setOnLocationSelectListener(new LocationChooseItem.OnLocationSelectListener() {
            @Override
            public void onLocationSelected(LocationItem location) {
                checkNextStepState();
            }
        });
    }

    /**
     * Sets labels by mode and attaches two validator layers to each text field: auto validators
     * and final validators. A failed check greys the button, while a pass rechecks the whole form
     * without the field that just passed.
     */
    private void initInputs() {
        // Modify mode uses statement labels, while entry mode uses prompt labels; the same split
        // is applied to the address labels below.
        if (mUserInfo.isHasCRS() && type != 2) {
            familyNameInput.setLabelText(getString(R.string.your_family_name));
        } else {
            familyNameInput.setLabelText(getString(R.string.input_your_family_name));
        }
        // An empty separator is given to every text field in this method.
        familyNameInput.setSeperator("");
        familyNameInput.addAutoValidator(RegexpValidator.newChineseOrEnglishNameValidator(getString(R.string.input_your_family_name_error_alert)));
        familyNameInput.addFinalValidator(RegexpValidator.newChineseOrEnglishNameValidator(getString(R.string.input_your_family_name_error_alert)));
        // Empty input is rejected only by the final layer; the auto layer checks only the name
        // pattern.
        familyNameInput.addFinalValidator(new InputEmptyValidator(getString(R.string.input_your_family_name_empty)));
        // A failed auto check greys the button at once, without a full verify.
        familyNameInput.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(familyNameInput);
            }
        });
        // Final validation uses the same pass and fail handling as the auto layer.
        familyNameInput.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(familyNameInput);
            }
        });

        if (mUserInfo.isHasCRS() && type != 2) {
            nameInput.setLabelText(getString(R.string.your_person_name));
        } else {
            nameInput.setLabelText(getString(R.string.input_your_person_name));
        }
        nameInput.setSeperator("");
        nameInput.addAutoValidator(RegexpValidator.newChineseOrEnglishNameValidator(getString(R.string.input_your_person_name_error_alert)));
        nameInput.addFinalValidator(RegexpValidator.newChineseOrEnglishNameValidator(getString(R.string.input_your_person_name_error_alert)));
        nameInput.addFinalValidator(new InputEmptyValidator(getString(R.string.input_your_person_name_empty)));
        nameInput.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(nameInput);
            }
        });
        nameInput.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(nameInput);
            }
        });

        if (mUserInfo.isHasCRS() && type != 2) {
            tvAddressLable.setText(R.string.your_current_residence_noqustion);
            tvChooseAddressChinaLable.setText(R.string.current_address_label_chinese_nochoose);
            tvChooseAddressEnglishLable.setText(R.string.current_address_label_english_nochoose);
            detailedAddressChineseInput.setLabelText(getString(R.string.detailed_address_chinese));
            detailedAddressEnglishInput.setLabelText(getString(R.string.detailed_address_english));
            detailedBirthplaceChineseInput.setLabelText(getString(R.string.detailed_address_chinese));
            detailedBirthplaceEnglishInput.setLabelText(getString(R.string.detailed_address_english));
            tvBirthAddressLable.setText(R.string.your_birthplace_noquestion);
            tvTaxCountryLable.setText(R.string.your_tax_resident_country_noquestion);
            tvChooseBirthAddressChinaLable.setText(R.string.birthplace_label_chinese_nochoose);
            tvChooseBirthAddressEnglishLable.setText(R.string.birthplace_label_english_nochoose);
        } else {
            tvAddressLable.setText(R.string.your_current_residence);
            tvChooseAddressChinaLable.setText(R.string.current_address_label_chinese);
            tvChooseAddressEnglishLable.setText(R.string.current_address_label_english);
            detailedAddressChineseInput.setLabelText(getString(R.string.input_detailed_address_chinese));
            detailedAddressEnglishInput.setLabelText(getString(R.string.input_detailed_address_english));
            detailedBirthplaceChineseInput.setLabelText(getString(R.string.input_detailed_address_chinese));
            detailedBirthplaceEnglishInput.setLabelText(getString(R.string.input_detailed_address_english));
            tvBirthAddressLable.setText(R.string.your_birthplace);
            tvTaxCountryLable.setText(R.string.your_tax_resident_country);
            tvChooseBirthAddressChinaLable.setText(R.string.birthplace_label_chinese);
            tvChooseBirthAddressEnglishLable.setText(R.string.birthplace_label_english);
        }

        detailedAddressChineseInput.setSeperator("");
        // Each address field is capped at 50 characters.
        detailedAddressChineseInput.setMaxLength(50);
        detailedAddressChineseInput.addAutoValidator(RegexpValidator.newChineseAddressValidator(getString(R.string.input_detailed_address_chinese_error)));
        // Unlike the English fields, neither Chinese address field gets an InputEmptyValidator, so
        // either may be left blank.
        detailedAddressChineseInput.addFinalValidator(RegexpValidator.newChineseAddressValidator(getString(R.string.input_detailed_address_chinese_error)));
        detailedAddressChineseInput.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(detailedAddressChineseInput);
            }
        });
        detailedAddressChineseInput.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(detailedAddressChineseInput);
            }
        });

        detailedAddressEnglishInput.setSeperator("");
        detailedAddressEnglishInput.setMaxLength(50);
        detailedAddressEnglishInput.addAutoValidator(RegexpValidator.newEnglishAddressValidator(getString(R.string.input_detailed_current_address_english_error)));
        detailedAddressEnglishInput.addFinalValidator(RegexpValidator.newEnglishAddressValidator(getString(R.string.input_detailed_current_address_english_error)));
        // The English current address must not be empty at the final check.
        detailedAddressEnglishInput.addFinalValidator(new InputEmptyValidator(getString(R.string.input_detailed_current_address_english_empty)));
        detailedAddressEnglishInput.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(detailedAddressEnglishInput);
            }
        });
        detailedAddressEnglishInput.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(detailedAddressEnglishInput);
            }
        });


        detailedBirthplaceChineseInput.setSeperator("");
        detailedBirthplaceChineseInput.setMaxLength(50);
        detailedBirthplaceChineseInput.addAutoValidator(RegexpValidator.newChineseAddressValidator(getString(R.string.input_birth_place_chinese_error)));
        detailedBirthplaceChineseInput.addFinalValidator(RegexpValidator.newChineseAddressValidator(getString(R.string.input_birth_place_chinese_error)));
        detailedBirthplaceChineseInput.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(detailedBirthplaceChineseInput);
            }
        });
        detailedBirthplaceChineseInput.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(detailedBirthplaceChineseInput);
            }
        });

        // The English birthplace uses the English address pattern, is limited to 50 characters and
        // must not be empty.
        detailedBirthplaceEnglishInput.setSeperator("");
        detailedBirthplaceEnglishInput.setMaxLength(50);
        detailedBirthplaceEnglishInput.addAutoValidator(RegexpValidator.newEnglishAddressValidator(getString(R.string.input_detailed_birth_place_english_error)));
        detailedBirthplaceEnglishInput.addFinalValidator(RegexpValidator.newEnglishAddressValidator(getString(R.string.input_detailed_birth_place_english_error)));
        detailedBirthplaceEnglishInput.addFinalValidator(new InputEmptyValidator(getString(R.string.input_detailed_birth_place_english_empty)));
        detailedBirthplaceEnglishInput.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(detailedBirthplaceEnglishInput);
            }
        });
        detailedBirthplaceEnglishInput.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String errorMessage) {
                setNextStepDisableState();
            }

            @Override
            public void onValidatePass() {
                checkNextStepState(detailedBirthplaceEnglishInput);
            }
        });
    }

    /**
     * Receives a location chosen on another screen: the caller extra holds the tag of the picker
     * that asked, and the address extra holds the chosen LocationItem.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 with RESULT_OK is handled; cancellations and other codes change
        // nothing.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            String caller = data.getStringExtra("caller");
            // Tags that match no registered LocationChooseItem are ignored.
            BaseOptionItem optionItem = userAuthCrsUtils.getOptionItem(caller);
            if (optionItem instanceof LocationChooseItem) {
                LocationItem locationItem = (LocationItem) data.getSerializableExtra("address");
                ((LocationChooseItem) optionItem).setLocation(locationItem);
            }
        }
    }

    /**
     * Releases the ButterKnife bindings once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //判断是否可以点击下一步
    public void checkNextStepState(View... childrenToExclude) {
        // Listener callbacks can arrive when no view is bound, and then the check is skipped.
        if (nextStep == null) return;
        // Validates every registered child except the views passed in, with false as the second
        // argument rather than the true used on submit, and takes the agreement state into
        // account.
        VerifyResult verifyResult = userAuthCrsUtils.verify(isContractChecked, false, childrenToExclude);

        if (verifyResult.isValid) {
            nextStep.setBackgroundResource(R.drawable.button_bg_blue_291);
        } else {
            nextStep.setBackgroundResource(R.drawable.button_bg_disable);
        }

        // In modify mode the button becomes a blue "return" button whatever the verification
        // result was, since clicking it only finishes the activity.
        if (mUserInfo.isHasCRS() && type != 2) {
            nextStep.setText(R.string.return_userinfo);
            nextStep.setBackgroundResource(R.drawable.button_bg_blue_291);
        } else {
            nextStep.setText(R.string.next_step);
        }
    }

    //设置下一步禁用色
    public void setNextStepDisableState() {
        // Greys the button without a full verify; nextStep is not null-checked here, unlike
        // checkNextStepState.
        nextStep.setBackgroundResource(R.drawable.button_bg_disable);
    }

    /**
     * Stores the certificate number for encryption in collectParams and for the bank card in
     * skipToSetDealPsw.
     */
    public void setIdCard(String mIdCard) {
        this.mIdCard = mIdCard;
    }


    /**
     * Stores the name and, once the view is bound, rebuilds the declaration sentence with the name
     * shown in blue.
     */
    public void setName(String name) {
        mName = name;
        // Before the view exists only the field is set; initViews applies it later.
        if (completeDeclaration != null) {
            String originStr = String.format(yourNameIs, mName);
            completeDeclaration.setText(TextStyleConvertUtils.buildPartColorSpanText(originStr, mName, blueColor));
        }
    }

    /**
     * Copied into the submitted params; kept across recreation by onSaveInstanceState.
     */
    public void setCrsType(String crsType) {
        this.crsType = crsType;
    }

    public void setForeignIdentityFlag(String foreignIdentityFlag) {
        this.foreignIdentityFlag = foreignIdentityFlag;
    }

    /**
     * Bank card sent along with the CRS data when type is not 0; kept across recreation.
     */
    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    /**
     * Unregisters a tax row's country picker by tag and drops the row from the verify list, so
     * neither is checked or found by tag afterwards.
     */
    public void onRemoveTaxResidentCountry(TaxResidentCountryView taxResidentCountryView, LocationChooseItem taxResidentCountry) {
        userAuthCrsUtils.removeOptionItem(taxResidentCountry.getStringTag());
        userAuthCrsUtils.removeNeedVerifyChildren(taxResidentCountryView);
    }

    /**
     * Toggles the agreement checkbox and its icon, then refreshes the button; in modify mode the
     * click is ignored and the box stays checked.
     */
    @OnClick(839516365)
    public void onContractClicked() {
        // 已经绑定CRS 且type不为2时，即更改已绑定CRS信息，不可切换勾选
        if (mUserInfo.isHasCRS() && type != 2) return;
        // The flag changes before the icon and the recheck, so checkNextStepState sees the new
        // value.
        isContractChecked = !isContractChecked;
        if (isContractChecked) {
            contractCheck.setImageResource(R.drawable.icon_check_square);
        } else {
            contractCheck.setImageResource(R.drawable.icon_uncheck_square);
        }
        checkNextStepState();
    }

    /**
     * Runs a full verification with the submit flag, then either shows a message or builds the
     * parameters and submits them according to type.
     */
    @OnClick(R2.id.next_step)
    public void onNextStepClicked() {
        // Verification runs before the personal-info check, so its side effects happen even when
        // the type 2 guard below stops the submit.
        VerifyResult verifyResult = userAuthCrsUtils.verify(isContractChecked, true);
        // Type 2 cannot continue until personal info has been supplied through setPersonalInfo.
        if (type == 2 && personalInfo == null) {
            ToastUtil.showMsg(R.string.no_personal_info_prompt);
        } else if (verifyResult.isValid) {

            AuthParams params = collectParams();
            // Type 0 goes to addOrModifyCRSInfo, and any other type sends the card and CRS data
            // together with the name and certificate number.
            if (type == 0) {
                addOrModifyCRSInfo(params);
            } else {
                mPresenter.authAddCardAndCRS(params, bankCardInfo, mName, mIdCard);
            }
        } else {

            // A failed verification with no message shows nothing.
            if (!TextUtils.isEmpty(verifyResult.errorMsg)) {
                ToastUtil.showMsg(verifyResult.errorMsg);
            }
        }
    }

    /**
     * Builds one CRSInfo from the current form values and wraps it in AuthParams along with the
     * externally set values; the result always has exactly one CRSInfo.
     */
    private AuthParams collectParams() {
        AuthParams authParams = new AuthParams();
        authParams.crsType = crsType;
        authParams.foreignIdentityFlag = foreignIdentityFlag;
        // The certificate number is encrypted with H5DESUtils before it is placed in the params.
        authParams.certificateNo = H5DESUtils.encrytorStirng(mIdCard);
        authParams.personalInfo = personalInfo;

        CRSInfo crsInfo = new CRSInfo();
        // Carries over the id of info bound earlier; for new entry crsId is left unset.
        if(this.crsInfo != null){
            crsInfo.crsId = this.crsInfo.crsId;
        }
        crsInfo.crsType = crsType;
        crsInfo.foreignIdentityFlag = foreignIdentityFlag;
        crsInfo.lastName = familyNameInput.getText();
        crsInfo.firstName = nameInput.getText();
        crsInfo.currentCountry = currentCountryChinese.getCode();
        // Province and city are taken only when the city picker reports valid, for example a
        // non-China country leaves both fields unset.
        if (currentCityChinese.isValid()) {
            crsInfo.currentProvince = currentCityChinese.getProvinceBean().name;
            crsInfo.currentCity = currentCityChinese.getCityBean().name;
        }
        crsInfo.currentAddress = detailedAddressChineseInput.getText();
        crsInfo.currentCountryEnglish = currentCountryEnglish.getCode();
        if (currentCityEnglish.isValid()) {
            crsInfo.currentProvinceEnglish = currentCityEnglish.getProvinceBean().name;
            crsInfo.currentCityEnglish = currentCityEnglish.getCityBean().name;
        }
        crsInfo.currentAddressEnglish = detailedAddressEnglishInput.getText();
        crsInfo.birthCountry = birthCountryChinese.getCode();
        if (birthCityChinese.isValid()) {
            crsInfo.birthProvince = birthCityChinese.getProvinceBean().name;
            crsInfo.birthCity = birthCityChinese.getCityBean().name;
        }
        crsInfo.birthAddress = detailedBirthplaceChineseInput.getText();
        crsInfo.birthCountryEnglish = birthCountryEnglish.getCode();
        if (birthCityEnglish.isValid()) {
            crsInfo.birthProvinceEnglish = birthCityEnglish.getProvinceBean().name;
            crsInfo.birthCityEnglish = birthCityEnglish.getCityBean().name;
        }
        crsInfo.birthAddressEnglish = detailedBirthplaceEnglishInput.getText();
        // Role type is always the literal "0".
        crsInfo.roleType = "0";
        // Rows come from the container in on-screen order.
        crsInfo.cRSTaxInfos = collectTaxInfos();
        // Tags the record with the device identifier that UTDevice reports for the application
        // context.
        crsInfo.deviceId = UTDevice.getUtdid(LauncherApplicationAgent.getInstance().getApplicationContext());
        List<CRSInfo> crsInfos = new ArrayList<>();
        crsInfos.add(crsInfo);
        authParams.cRSInfos = crsInfos;
        return authParams;
    }

    /**
     * Walks the container in order, skipping children that are not TaxResidentCountryView and rows
     * whose collectTaxInfo returns null; for example three rows where one returns null yield a
     * list of two.
     */
    private List<CRSTaxInfo> collectTaxInfos() {
        List<CRSTaxInfo> taxInfos = new ArrayList<>();
        int childCount = taxResidentCountryContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = taxResidentCountryContainer.getChildAt(i);
            if (child instanceof TaxResidentCountryView) {
                CRSTaxInfo taxInfo = ((TaxResidentCountryView) child).collectTaxInfo();
                if (taxInfo != null) {
                    taxInfos.add(taxInfo);
                }
            }
        }
        return taxInfos;
    }

    /**
     * Submits the single collected CRSInfo when the user has none yet; a user who already has CRS
     * data submits nothing, and the activity is closed.
     */
    private void addOrModifyCRSInfo(AuthParams authParams) {
        // 没有CRS信息时交给userAddOrModifyCRSInfoPresenter提交
        boolean hasCRS = UserManager.getInstance().getUserInfo().hasCRS;
        if (hasCRS) {
            if (_mActivity != null) {
                _mActivity.finish();
            }
        } else {
            // Index 0 is safe because collectParams always puts exactly one CRSInfo in the list.
            userAddOrModifyCRSInfoPresenter.addCRSInfo(authParams.cRSInfos.get(0));
        }
    }

    /**
     * Loading display is delegated to the hosting delegate, for both presenters.
     */
    @Override
    public void showLoading() {
        mDelegate.showLoading();
    }

    @Override
    public void dismissLoading() {
        mDelegate.dismissLoading();
    }

    /**
     * After the card and CRS data are accepted, shows the success message, opens the next
     * verification screen and closes this activity.
     */
    @Override
    public void onAuthAddCardAndCRSSuccess(BankCardInfo bankCardInfo, boolean hasDealPsw) {
        ToastUtil.showMsg(getString(R.string.auth_succeed));
        skipToSetDealPsw(bankCardInfo, hasDealPsw);
        _mActivity.finish();
    }

    /**
     * 添加需要校验的子控件
     */
    private void addNeedVerifyChildren() {
        // Order here is the verify order; the city pickers are included only when their country is
        // currently China, and the Chinese country and Chinese birthplace fields are not added
        // here.
        userAuthCrsUtils.addNeedVerifyChildren(familyNameInput);
        userAuthCrsUtils.addNeedVerifyChildren(nameInput);
        if (LocationItem.isChina(currentCountryChinese.getLocation())) {
            userAuthCrsUtils.addNeedVerifyChildren(currentCityChinese);
        }
        userAuthCrsUtils.addNeedVerifyChildren(detailedAddressChineseInput);
        userAuthCrsUtils.addNeedVerifyChildren(currentCountryEnglish);
        if (LocationItem.isChina(currentCountryEnglish.getLocation())) {
            userAuthCrsUtils.addNeedVerifyChildren(currentCityEnglish);
        }
        userAuthCrsUtils.addNeedVerifyChildren(detailedAddressEnglishInput);
        if (LocationItem.isChina(birthCountryChinese.getLocation())) {
            userAuthCrsUtils.addNeedVerifyChildren(birthCityChinese);
        }
        userAuthCrsUtils.addNeedVerifyChildren(birthCountryEnglish);
        if (LocationItem.isChina(birthCountryEnglish.getLocation())) {
            userAuthCrsUtils.addNeedVerifyChildren(birthCityEnglish);
        }
        userAuthCrsUtils.addNeedVerifyChildren(detailedBirthplaceEnglishInput);
        // Includes tax rows already present in the container, such as one added before this runs.
        for (int i = 0, size = taxResidentCountryContainer.getChildCount(); i < size; i++) {
            View child = taxResidentCountryContainer.getChildAt(i);
            if (child instanceof TaxResidentCountryView) {
                userAuthCrsUtils.addNeedVerifyChildren((TaxResidentCountryView) child);
            }
        }
    }

    /**
     * Rows added by the user can be deleted, unlike the first one.
     */
    @OnClick(R2.id.btn_add_tax_resident_country)
    public void onAddTaxResidentCountryClicked() {
        addTaxResidentCountry(false);
    }

    /**
     * Inflates one tax-resident-country row, links it to this fragment, registers its country
     * picker by tag and its row for verification, then animates it in.
     */
    private TaxResidentCountryView addTaxResidentCountry(boolean hideDelete) {
        TaxResidentCountryView view = (TaxResidentCountryView) LayoutInflater.from(getContext()).inflate(R.layout.layout_tax_resident_country_item, taxResidentCountryContainer, false);
        // Only the first row hides delete, so at least one row stays.
        if (hideDelete) {
            view.showDelete(false);
        }
        // Gives the row a reference to this fragment, the receiver of onRemoveTaxResidentCountry.
        view.setParentFragment(this);
        view.setType(type);
        // Registering by tag lets onActivityResult route a chosen country back to this row's
        // picker.
        userAuthCrsUtils.addOptionItem(view.getTaxResidentCountry());
        taxResidentCountryContainer.addView(view);
        // The view is added to the container before it joins the verify list, matching the order
        // used by collectTaxInfos.
        userAuthCrsUtils.addNeedVerifyChildren(view);
        view.showWithAnim();
        return view;
    }

    /**
     * Writes mIdCard onto the passed bank card, which changes the caller's object, then starts
     * VerifyUserInfoActivity through the delegate's micro application context with needSign passed
     * through.
     */
    private void skipToSetDealPsw(BankCardInfo bankCardInfo,boolean needSign){
        bankCardInfo.setCertNo(mIdCard);
        ActivityApplication activityApplication = mDelegate.getContext().getActivityApplication();
        MicroApplicationContext microApplicationContext = activityApplication.getMicroApplicationContext();
        microApplicationContext.startActivity(activityApplication,
                VerifyUserInfoActivity.newIntent(bankCardInfo,needSign));
    }

    /**
     * Any successful add or modify shows the posted message and closes the activity; isAddCRSInfo
     * does not change what happens.
     */
    @Override
    public void onAddOrModifyCRSInfoSuccess(Response res, boolean isAddCRSInfo) {
        ToastUtil.showMsg(R.string.information_posted);
        _mActivity.finish();
    }

    @Override
    public void onAddOrModifyCRSInfoFail() {
    }
}
