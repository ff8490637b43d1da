/*
 * Builds one tax-residency entry of a form. It has a country picker and a yes/no choice for a tax
 * registration number. For no, it offers two reasons, and the second reason opens a free-text
 * field. Listeners on the four check buttons keep each pair mutually exclusive, fold or expand the
 * dependent sections, and ask the parent fragment to recheck its next-step button; validators on
 * the two text fields do the same. verify fills a shared result that isValid and getErrorMsg
 * return later, collectTaxInfo turns the current choices into a CRSTaxInfo, and bindCRSTaxInfo
 * pre-fills and locks the entry from saved data.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.auth.CRSTaxInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.IVerifiableView;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputEmptyValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.VerifyResult;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.locationSelect.bean.LocationFactory;
import com.miratia.client.userlogin.locationSelect.bean.LocationItem;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthTaxInfoFragment;
import com.miratia.client.userlogin.userAuth.utils.UserAuthCommonUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IVerifiableView so a container can query isValid and getErrorMsg, both of which only
 * reflect the most recent verify call.
 */
public class TaxResidentCountryView extends LinearLayout implements IVerifiableView {

    @BindView(R2.id.tax_resident_country)
    LocationChooseItem taxResidentCountry;
    @BindView(R2.id.delete_this)
    MiratiaTextView deleteThis;
    @BindView(R2.id.btn_no_tax_no)
    BlueCheckButton btnNoTaxNo;
    @BindView(R2.id.btn_has_tax_no)
    BlueCheckButton btnHasTaxNo;
    @BindView(R2.id.no_tax_no_layout)
    LinearLayout noTaxNoLayout;
    @BindView(R2.id.btn_no_provide_tax_no)
    BlueCheckButton btnNoProvideTaxNo;
    @BindView(R2.id.btn_no_obtain_tax_no)
    BlueCheckButton btnNoObtainTaxNo;
    @BindView(R2.id.no_tax_no_reason_input)
    FixLabelEditText noTaxNoReasonInput;
    @BindView(R2.id.no_tax_no_reason_input_layout)
    LinearLayout noTaxNoReasonInputLayout;

    @BindView(R2.id.tax_no_input_layout)
    LinearLayout taxNoInputLayout;
    @BindView(R2.id.tax_no_input)
    FixLabelEditText taxNoInput;

    @BindView(R2.id.tv_choose_tax_country_lable)
    MiratiaTextView tvChooseTaxCountryLable;
    @BindView(R2.id.no_tax_no_reason_input_lable)
    MiratiaTextView noTaxNoReasonInputLable;
    @BindView(R2.id.viewSpace)
    Space viewSpace;

    /**
     * Read once in init from UserManager; its isHasCRS flag decides in initViewStateByCrs whether
     * the country is locked and which label texts appear.
     */
    private UserInfo mUserInfo;

    @BindString(R.string.input_tax_registration_no)
    String inputTaxRegistrationNo;
    @BindString(R.string.input_no_tax_registration_no_reason)
    String inputNoTaxRegistrationReason;
    @BindString(R.string.tax_registration_no)
    String taxRegistrationNo;

    /**
     * Set through setParentFragment; the check and validation listeners test it and its
     * isViewDestroyed flag before calling back, so events before it is set or after its view is
     * gone are dropped.
     */
    private UserAuthTaxInfoFragment parentFragment;

    /**
     * Outcome of the last verify call, overwritten each time and read by isValid and getErrorMsg.
     */
    private VerifyResult result = new VerifyResult();

    /**
     * Only the value 2 is tested, in initViewStateByCrs, where it bypasses the lock applied for
     * users who already have CRS data.
     */
    private int type = 0;

    /**
     * Platform short animation time, used for every expand and fold this view starts.
     */
    private final int mAnimDuration;

    public TaxResidentCountryView(Context context) {
        this(context, null);
    }

    public TaxResidentCountryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaxResidentCountryView(Context context, @Nullable
            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before init because the field is final and the listeners built there use it.
        mAnimDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout;
        // ButterKnife binding must follow inflation or the field lookups find nothing.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tax_resident_country_view, this, true);
        ButterKnife.bind(this, this);
        mUserInfo = UserManager.getInstance().getUserInfo();

        taxResidentCountry.setErrorMsg(getContext().getString(R.string.choose_tax_resident_country_error));

        btnNoTaxNo.setText(R.string.not_have);
        btnHasTaxNo.setText(R.string.have);
        btnNoProvideTaxNo.setText(R.string.tax_resident_not_provide);
        btnNoObtainTaxNo.setText(R.string.user_not_obtain);

        // Zero heights start the tax-number, reason-choice and reason-text sections collapsed; the
        // two changeState methods later expand them with animation.
        taxNoInputLayout.getLayoutParams().height = 0;
        noTaxNoLayout.getLayoutParams().height = 0;
        noTaxNoReasonInputLayout.getLayoutParams().height = 0;

        // Choosing no unchecks yes and, when neither reason is picked yet, defaults to the
        // not-provide reason, so a no answer starts with a reason chosen.
        btnNoTaxNo.addOnCheckedChangeListener(new BlueCheckButton.OnCheckedChangeListener() {
            @Override
            public void onCheck(boolean isChecked) {
                if (isChecked) {
                    btnHasTaxNo.setChecked(false);
                    boolean s1 = btnNoProvideTaxNo.isChecked();
                    boolean s2 = btnNoObtainTaxNo.isChecked();
                    if (!s1 && !s2) {
                        btnNoProvideTaxNo.setChecked(true);
                    }
                }
                // Runs on uncheck as well as check, so unchecking no while yes is also unchecked
                // folds all three sections.
                changeStateByHasTaxNoOrNot();

                if (parentFragment != null && !parentFragment.isViewDestroyed) {
                    parentFragment.checkNextStepState();
                }
            }
        });
        // Mirror of the no listener: checking yes unchecks no, and no reason default is needed.
        btnHasTaxNo.addOnCheckedChangeListener(new BlueCheckButton.OnCheckedChangeListener() {
            @Override
            public void onCheck(boolean isChecked) {
                if (isChecked) {
                    btnNoTaxNo.setChecked(false);
                }
                changeStateByHasTaxNoOrNot();

                if (parentFragment != null && !parentFragment.isViewDestroyed) {
                    parentFragment.checkNextStepState();
                }
            }
        });
        // The two reason buttons exclude each other; only the not-obtain reason shows the
        // free-text field.
        btnNoProvideTaxNo.addOnCheckedChangeListener(new BlueCheckButton.OnCheckedChangeListener() {
            @Override
            public void onCheck(boolean isChecked) {
                if (isChecked) {
                    btnNoObtainTaxNo.setChecked(false);
                }
                changeStateByNoTaxNoReason();

                if (parentFragment != null && !parentFragment.isViewDestroyed) {
                    parentFragment.checkNextStepState();
                }
            }
        });
        btnNoObtainTaxNo.addOnCheckedChangeListener(new BlueCheckButton.OnCheckedChangeListener() {
            @Override
            public void onCheck(boolean isChecked) {
                if (isChecked) {
                    btnNoProvideTaxNo.setChecked(false);
                }
                changeStateByNoTaxNoReason();

                if (parentFragment != null && !parentFragment.isViewDestroyed) {
                    parentFragment.checkNextStepState();
                }
            }
        });

        // Tax number: no separator and at most 20 characters; the regexp check runs while typing
        // and again on final validation, where an emptiness check is added.
        taxNoInput.setSeperator("");
        taxNoInput.setMaxLength(20);
        taxNoInput.addAutoValidator(RegexpValidator.newTaxNoValidator(getContext().getString(R.string.input_tax_registration_no_error)));
        taxNoInput.addFinalValidator(RegexpValidator.newTaxNoValidator(getContext().getString(R.string.input_tax_registration_no_error)));
        taxNoInput.addFinalValidator(new InputEmptyValidator(getContext().getString(R.string.input_tax_registration_no_empty)));
        // While typing, a failure disables the next step at once and a pass lets the fragment
        // recheck with this field as the source.
        taxNoInput.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                if (parentFragment != null && !parentFragment.isViewDestroyed) {
                    parentFragment.setNextStepDisableState();
                }
            }

            @Override
            public void onValidatePass() {
                if (parentFragment != null && !parentFragment.isViewDestroyed) {
                    parentFragment.checkNextStepState(taxNoInput);
                }
            }
        });
        taxNoInput.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                if (parentFragment != null && !parentFragment.isViewDestroyed) {
                    parentFragment.setNextStepDisableState();
                }
            }

            @Override
            public void onValidatePass() {
                if (parentFragment != null && !parentFragment.isViewDestroyed) {
                    parentFragment.checkNextStepState(taxNoInput);
                }
            }
        });

        // Reason text: at most 50 characters, with only an emptiness check, applied on final
        // validation.
        noTaxNoReasonInput.setLabelText(inputNoTaxRegistrationReason);
        noTaxNoReasonInput.setSeperator("");
        noTaxNoReasonInput.setMaxLength(50);
        noTaxNoReasonInput.addFinalValidator(new InputEmptyValidator(getContext().getString(R.string.input_no_tax_registration_no_reason_empty)));
        noTaxNoReasonInput.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String msg) {
                if (parentFragment != null && !parentFragment.isViewDestroyed) {
                    parentFragment.setNextStepDisableState();
                }
            }

            @Override
            public void onValidatePass() {
                if (parentFragment != null && !parentFragment.isViewDestroyed) {
                    parentFragment.checkNextStepState(noTaxNoReasonInput);
                }
            }
        });

        // Runs while type is still 0, so a user with CRS data gets the locked country here;
        // setType reruns it for other types.
        initViewStateByCrs();
    }

    /**
     * CRS要素初始化
     */
    private void initViewStateByCrs() {
        // With CRS data and a type other than 2, the picker is disabled, its arrow hidden, and the
        // labels use non-prompting wording; otherwise only the labels change, to ones asking for
        // input.
        if (mUserInfo.isHasCRS() && type != 2) {//如果已有crs要素,且类型不为2,则国家不可选择
            taxNoInput.setLabelText(taxRegistrationNo);
            taxResidentCountry.setEnabled(false);
            taxResidentCountry.setArrowAndTvChooseVisible(GONE);
            tvChooseTaxCountryLable.setText(R.string.tax_resident_country);
            noTaxNoReasonInputLable.setText(R.string.no_tax_registration_no_reason_nochoose);
        } else {
            taxNoInput.setLabelText(inputTaxRegistrationNo);
            tvChooseTaxCountryLable.setText(R.string.choose_tax_resident_country);
            noTaxNoReasonInputLable.setText(R.string.no_tax_registration_no_reason);
        }
    }

    /**
     * 显示展开效果
     */
    public void showWithAnim() {
        UserAuthCommonUtils.expand(this, mAnimDuration);
    }

    /**
     * 根据有税号无税号选项的状态,展开收起对应视图
     */
    private void changeStateByHasTaxNoOrNot() {
        // Four combinations are possible. With neither checked, all three sections fold. With only
        // yes, the number field opens. With only no, the reason choice opens and the reason text
        // opens only if not-obtain is checked. Both checked matches no branch and leaves the
        // layouts unchanged.
        boolean noTaxNo = btnNoTaxNo.isChecked();
        boolean hasTaxNo = btnHasTaxNo.isChecked();
        if (!noTaxNo && !hasTaxNo) {
            UserAuthCommonUtils.fold(taxNoInputLayout, mAnimDuration);
            UserAuthCommonUtils.fold(noTaxNoLayout, mAnimDuration);
            UserAuthCommonUtils.fold(noTaxNoReasonInputLayout, mAnimDuration);
        }
        if (!noTaxNo && hasTaxNo) {
            UserAuthCommonUtils.expand(taxNoInputLayout, mAnimDuration);
            UserAuthCommonUtils.fold(noTaxNoLayout, mAnimDuration);
            UserAuthCommonUtils.fold(noTaxNoReasonInputLayout, mAnimDuration);
        }
        if (noTaxNo && !hasTaxNo) {
            UserAuthCommonUtils.fold(taxNoInputLayout, mAnimDuration);
            UserAuthCommonUtils.expand(noTaxNoLayout, mAnimDuration);
            boolean obtain = btnNoObtainTaxNo.isChecked();
            if (obtain) {
                UserAuthCommonUtils.expand(noTaxNoReasonInputLayout, mAnimDuration);
            } else {
                UserAuthCommonUtils.fold(noTaxNoReasonInputLayout, mAnimDuration);
            }
        }

    }

    /**
     * 根据无税号原因的状态,展开收起对应视图
     */
    private void changeStateByNoTaxNoReason() {
        // Looks only at the not-obtain button, since that reason alone has a text field; it does
        // not consult the yes/no buttons.
        boolean obtain = btnNoObtainTaxNo.isChecked();
        if (obtain) {
            UserAuthCommonUtils.expand(noTaxNoReasonInputLayout, mAnimDuration);
        } else {
            UserAuthCommonUtils.fold(noTaxNoReasonInputLayout, mAnimDuration);
        }

    }

    public void setParentFragment(UserAuthTaxInfoFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public LocationChooseItem getTaxResidentCountry() {
        return taxResidentCountry;
    }

    /**
     * 显示或隐藏删除按钮
     *
     * @param isShow isShow
     */
    public void showDelete(boolean isShow) {
        if (isShow) {
            deleteThis.setVisibility(VISIBLE);
        } else {
            deleteThis.setVisibility(GONE);
        }
    }

    /**
     * 合法性验证
     *
     * @param showError showError
     */
    public void verify(boolean showError) {
        // Reset first so a passing run carries no stale message from an earlier failure.
        result.isValid = true;
        result.errorMsg = "";

        boolean s = btnNoTaxNo.isChecked();
        boolean h = btnHasTaxNo.isChecked();
        boolean hasSelect = false;
        if (s || h) {
            hasSelect = true;
        }
        // Checks run in order and only the first failure is recorded: country, then the yes/no
        // choice, then the number or reason. Example: a valid country with yes checked and an
        // empty number takes the number field's empty message and returns early.
        if (!taxResidentCountry.isValid()) {
            result.isValid = false;
            result.errorMsg = getContext().getString(R.string.choose_tax_resident_country_error);
        } else if (!hasSelect) {
            result.isValid = false;
            result.errorMsg = getContext().getString(R.string.has_tax_registration_no_error);
        } else {
            if (btnHasTaxNo.isChecked()) {
                // Final validation applies the regexp and empty validators; showError decides
                // whether the field displays its message, and the second argument is false here as
                // for the reason field.
                taxNoInput.finalValidate(showError, false);
                if (!taxNoInput.isValid()) {
                    result.isValid = false;
                    result.errorMsg = taxNoInput.getErrorMsg();
                    return;
                }
            }

            // Reached for no: a missing reason fails, and with not-obtain the reason text must
            // also pass its emptiness check.
            if (btnNoTaxNo.isChecked()) {
                boolean s1 = btnNoProvideTaxNo.isChecked();
                boolean s2 = btnNoObtainTaxNo.isChecked();
                boolean has = false;
                if (s1 || s2) {
                    has = true;
                }
                if (!has) {
                    result.isValid = false;
                    result.errorMsg = getContext().getString(R.string.no_tax_registration_no_reason_error);
                } else {
                    if (btnNoObtainTaxNo.isChecked()) {
                        noTaxNoReasonInput.finalValidate(showError, false);
                        if (!noTaxNoReasonInput.isValid()) {
                            result.isValid = false;
                            result.errorMsg = noTaxNoReasonInput.getErrorMsg();
                        }
                    }
                }


            }
        }


    }

    /**
     * 判断是否第一个国家
     *
     * @return boolean
     */
    private boolean isFirstTaxResidentCountry() {
        // True only when this view is the first child of a ViewGroup parent; false when detached
        // or placed later.
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            int count = parent.getChildCount();
            if (count != 0) {
                if (parent.getChildAt(0) == this) {
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick(R2.id.delete_this)
    public void onDeleteThisClicked() {
        // Folds first and removes in the animation-end callback so the collapse is visible; the
        // fragment is told only after the view has left its parent, and receives this entry
        // together with its country picker.
        UserAuthCommonUtils.fold(TaxResidentCountryView.this, mAnimDuration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() != null && getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(TaxResidentCountryView.this);
                    parentFragment.onRemoveTaxResidentCountry(TaxResidentCountryView.this, taxResidentCountry);
                }
            }
        });
    }

    @Override
    public boolean isValid() {
        return result.isValid;
    }

    @Override
    public String getErrorMsg() {
        return result.errorMsg;
    }

    /**
     * 绑定CRS要素
     *
     * @param crsTaxInfo crsTaxInfo
     */
    public void bindCRSTaxInfo(CRSTaxInfo crsTaxInfo) {
        Map<String, String> map = new HashMap<>();
        // The picker's string tag keys the saved country code for the location lookup.
        map.put(taxResidentCountry.getStringTag(), crsTaxInfo.crsCountry);
        LocationFactory locationFactory = new LocationFactory();
        locationFactory.findCountriesAndProvinces(getContext(), new Observer<Map<String, LocationItem>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(Map<String, LocationItem> value) {
                // Each returned entry is set on the picker in turn, so if several come back the
                // last one iterated stays.
                for (Map.Entry<String, LocationItem> entry : value.entrySet()) {
                    taxResidentCountry.setLocation(entry.getValue());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, map);
        // An empty saved number means no: that choice is clicked and made unclickable, and the yes
        // button and its spacer are hidden.
        if (TextUtils.isEmpty(crsTaxInfo.taxRegistrationNo)) {   //无税号
            btnNoTaxNo.performClick();
            btnNoTaxNo.setClickable(false);
            btnHasTaxNo.setVisibility(GONE); //有税号
            viewSpace.setVisibility(GONE); //有税号与无税号中间的分割View
            // An empty saved reason selects not-provide; the guard skips the click when the no
            // listener has already defaulted to it, and the other reason is hidden.
            if (TextUtils.isEmpty(crsTaxInfo.taxRegNoNotExistReason)) {//无税号原因为不提供税号
                if (!btnNoProvideTaxNo.isChecked()) {
                    btnNoProvideTaxNo.performClick();
                }
                btnNoProvideTaxNo.setClickable(false);
                btnNoObtainTaxNo.setVisibility(GONE); //获取不了税号
            } else { //无税号原因为无法获取税号
                // With a saved reason text, not-obtain is selected and locked, the other reason
                // hidden, and the text filled in.
                if (!btnNoObtainTaxNo.isChecked()) {
                    btnNoObtainTaxNo.performClick();
                }
                btnNoObtainTaxNo.setClickable(false);
                btnNoProvideTaxNo.setVisibility(GONE); //不提供税号
                noTaxNoReasonInput.setText(crsTaxInfo.taxRegNoNotExistReason);
            }
        } else {//有税号
            // A saved number selects yes, fills the field, and makes it read-only without its
            // delete button, hiding the no choice.
            btnHasTaxNo.performClick();
            btnHasTaxNo.setClickable(false);
            taxNoInput.setText(crsTaxInfo.taxRegistrationNo);
            taxNoInput.setEditable(false);
            taxNoInput.setShowDelBtn(false);
            btnNoTaxNo.setVisibility(GONE); //无税号
            viewSpace.setVisibility(GONE); //有税号与无税号中间的分割View
        }
    }

    /**
     * 收集税号相关信息
     */
    public CRSTaxInfo collectTaxInfo() {
        // Returns null when neither yes nor no is checked, and sets the country code in every
        // other case. Example: no with not-provide gives code A and no reason text; no with
        // not-obtain gives B plus the typed reason. This local result is separate from the verify
        // field.
        CRSTaxInfo result = new CRSTaxInfo();
        boolean s = btnNoTaxNo.isChecked();
        boolean h = btnHasTaxNo.isChecked();
        boolean hasSelect = false;
        if (s || h) {
            hasSelect = true;
        }
        if (!hasSelect) {//没有选择"有无税号"
            return null;
        } else {
            result.crsCountry = taxResidentCountry.getCode();
            if (btnHasTaxNo.isChecked()) {//有税号
                result.taxRegistrationNo = taxNoInput.getText();
            } else if (btnNoTaxNo.isChecked()) {//无税号
                // Any no answer without not-provide checked is stored as B, including one with no
                // reason chosen; verify is what reports that case.
                if (btnNoProvideTaxNo.isChecked()) {//不提供税号
                    result.taxRegNoNotExist = "A";
                } else {//无法获取税号
                    result.taxRegNoNotExist = "B";
                    result.taxRegNoNotExistReason = noTaxNoReasonInput.getText();
                }
            }
        }
        return result;
    }

    /**
     * 设置条目显示类型
     *
     * @param type 类型,为2时不按已有CRS要素限制视图
     */
    public void setType(int type) {
        // Rerunning the lock and label setup applies the new type at once.
        this.type = type;
        initViewStateByCrs();
    }
}
