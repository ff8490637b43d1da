/*
 * Runs a two-question tax residency form. One pair of mutually exclusive buttons sets a foreign
 * identity flag ("1" or "0"), three mutually exclusive buttons set a CRS type ("A", "B" or "C"),
 * and an agreement toggle gates the next-step button. The type argument and whether the current
 * user already has CRS info decide whether the form is editable, and which texts, analytics events
 * and dialogs appear. A CRSInfo handed to bindCRSInfo is replayed onto the buttons once the view
 * exists and the page is visible. On submit, the choices are packed into AuthParams: "0" with "A"
 * is finished through one of two presenters, and any other combination goes to mDelegate's next
 * step.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.text.TextUtils;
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

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.ta.utdid2.device.UTDevice;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.AuthParams;
import com.miratia.app.ifinance.share.auth.CRSInfo;
import com.miratia.app.ifinance.share.auth.PersonalInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.userAuth.VerifyUserInfoActivity;
import com.miratia.client.userlogin.userAuth.contract.UserCRSInfoContract;
import com.miratia.client.userlogin.userAuth.contract.UserCrsContract;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;
import com.miratia.client.userlogin.userAuth.presenter.UserAddOrModifyCRSInfoPresenter;
import com.miratia.client.userlogin.userAuth.presenter.UserCRSPresenter;
import com.miratia.client.userlogin.userAuth.widget.BlueCheckButton;

/**
 * Acts as the view for both presenters, which report loading, success and failure back through the
 * overridden contract methods near the end.
 */
public class UserAuthDeclarationFragment extends BaseUserAuthFragment implements
        UserCrsContract.View, UserCRSInfoContract.AddOrModifyCRSInfoView {
    @BindView(R2.id.btn_ok)
    BlueCheckButton btnYes;
    @BindView(R2.id.btn_no)
    BlueCheckButton btnNo;
    @BindView(R2.id.btn_only_china)
    BlueCheckButton btnOnlyChina;
    @BindView(R2.id.btn_not_china)
    BlueCheckButton btnNotChina;
    @BindView(R2.id.btn_china_and_other)
    BlueCheckButton btnChinaAndOther;
    @BindView(R2.id.viewSpace)
    Space viewSpace;
    @BindView(R2.id.next_step)
    MiratiaTextView nextStep;
    @BindView(R2.id.contract_check)
    ImageView contractCheck;
    @BindView(R2.id.complete_declaration)
    MiratiaTextView completeDeclaration;
    @BindView(R2.id.iv_tax_info_explain_text1)
    MiratiaTextView taxInfoExplainText1;
    @BindView(R2.id.iv_tax_info_explain_text2)
    MiratiaTextView taxInfoExplainText2;
    @BindColor(R2.color.primary_blue)
    int blueColor;

    Unbinder unbinder;
    @BindString(R2.string.please_complete)
    String pleaseComplete;
    @BindString(R2.string.your_declaration)
    String yourDeclaration;
    @BindString(R2.string.tax_declaration)
    String taxDeclaration;
    @BindString(R2.string.confirm_again)
    String confirmAgain;

    /**
     * Starts false, but initViews forces it true when the agreement toggle is hidden for users who
     * already have CRS info outside type 2, because both changeNextStepState and verify require
     * it.
     */
    private boolean isContractChecked;

    private UserAddOrModifyCRSInfoPresenter userAddOrModifyCRSInfoPresenter;
    private UserCRSPresenter userCRSPresenter;
    private String mName;
    private String mIdCard;
    private BankCardInfo bankCardInfo;
    private PersonalInfo personalInfo;
    private UserInfo mUserInfo;
    /**
     * Comes from the "extra_key_type" argument and defaults to 0. Type 2 keeps the form editable
     * even when the user already has CRS info; type 0 posts CRS info alone, and any other value
     * goes through authAddCardAndCRS.
     */
    private int type = 0;
    /**
     * Holds the last non-null record passed to bindCRSInfo, so later lifecycle calls can retry
     * binding; addOrModifyCRSInfo also reuses its crsId.
     */
    private CRSInfo crsInfo;
    /**
     * Set after one successful bind, so later visibility changes do not replay clicks over choices
     * the user has since changed.
     */
    private boolean crsInfoBinded;
    /**
     * Built lazily by showOnlyChinaDialog and reused for every later show.
     */
    private ThAlertDialogHelper mDialogHelper;


    public static UserAuthDeclarationFragment newInstance(int type) {
        UserAuthDeclarationFragment fragment = new UserAuthDeclarationFragment();
        Bundle bundle = new Bundle();
        // onCreate reads the value back under the same key.
        bundle.putInt("extra_key_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both presenters share one interactor built on the hosting activity.
        UserInfoInteractor interactor = new UserInfoInteractor(_mActivity);
        userCRSPresenter = new UserCRSPresenter(this, interactor);
        userAddOrModifyCRSInfoPresenter = new UserAddOrModifyCRSInfoPresenter(this, interactor);

        if (getArguments() != null)
            type = getArguments().getInt("extra_key_type",0);
        // Read once at creation; every editability check below consults this snapshot.
        mUserInfo = UserManager.getInstance().getUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_auth_declaration, container, false);
        // Fills the view, color and string fields. The unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews first applies the default selections; bindCRSInfo then overrides them once
        // isViewCreated is true, covering a record that arrived before the view existed.
        initViews();
        isViewCreated = true;
        bindCRSInfo(crsInfo);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Binding is retried here because bindCRSInfo needs both the view and visibility.
        isVisible = isVisibleToUser;
        bindCRSInfo(crsInfo);
        // hasShow limits the open-page event and dialog to the first visible showing. The
        // _mActivity check defers both when the hint arrives before the fragment has an activity.
        if (!hasShow&&isVisibleToUser&&_mActivity!=null){
            String event = "page_tax_statement_first2";
            // Type 2 logs "page_tax_statement_first2", or "page_tax_statement_first4" when the
            // delegate's auth type is 4; every other type logs "page_my_tax_state1".
            if (type == 2){
                if (this.mDelegate.getAuthType() == 4){
                    event = "page_tax_statement_first4";
                }
            }else {
                event = "page_my_tax_state1";
            }
            UserEventAnalysis.onCommenEvent(_mActivity, "openpage", event);
            hasShow = true;
            showCantModifyDialogWhenModify();
        }
    }

    /**
     * Replays a stored record by performing clicks, so the listeners from initViews run as they
     * would for a tap. It then hides the unchosen button in each group, leaving only the stored
     * answers visible. A null argument keeps the previously stored record.
     */
    public void bindCRSInfo(CRSInfo crsInfo) {
        if (crsInfo!=null){
            this.crsInfo = crsInfo;
            // If any condition is missing, the record just stays stored and a later onViewCreated
            // or setUserVisibleHint call binds it.
            if (isViewCreated&&isVisible&&!crsInfoBinded){
                String crsType = crsInfo.crsType;//A仅为中国纳税居民 B仅非中国纳税居民 C为中国及其他国家或地区纳税居民
                String foreignIdentityFlag = crsInfo.foreignIdentityFlag;
                if (!TextUtils.isEmpty(crsType)){
                    // Only "1" selects yes; any other flag, including null, selects no.
                    if ("1".equals(foreignIdentityFlag)){
                        btnYes.performClick();
                        btnYes.setVisibility(View.VISIBLE);
                        btnNo.setVisibility(View.GONE);
                        viewSpace.setVisibility(View.GONE);
                    }else {
                        btnNo.performClick();
                        btnNo.setVisibility(View.VISIBLE);
                        btnYes.setVisibility(View.GONE);
                        viewSpace.setVisibility(View.GONE);
                    }
                    //处理A仅为中国纳税居民 B仅非中国纳税居民 C为中国及其他国家或地区纳税居民
                    if ("A".equals(crsType)){
                        btnOnlyChina.performClick();
                        btnOnlyChina.setVisibility(View.VISIBLE);
                        btnNotChina.setVisibility(View.GONE);
                        btnChinaAndOther.setVisibility(View.GONE);
                    }else if ("B".equals(crsType)){
                        btnNotChina.performClick();
                        btnNotChina.setVisibility(View.VISIBLE);
                        btnOnlyChina.setVisibility(View.GONE);
                        btnChinaAndOther.setVisibility(View.GONE);
                    }else if ("C".equals(crsType)){
                        btnChinaAndOther.performClick();
                        btnChinaAndOther.setVisibility(View.VISIBLE);
                        btnOnlyChina.setVisibility(View.GONE);
                        btnNotChina.setVisibility(View.GONE);
                    }else {
                        // A crsType other than A, B or C is shown as only-China.
                        btnOnlyChina.performClick();
                        btnOnlyChina.setVisibility(View.VISIBLE);
                        btnNotChina.setVisibility(View.GONE);
                        btnChinaAndOther.setVisibility(View.GONE);
                    }
                }else {
                    // An empty crsType leaves crsInfoBinded false, so binding is attempted again
                    // on the next call.
                    return;
                }
                crsInfoBinded = true;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the values that the host injects through the setters. crsInfo is not saved and
        // must be bound again after recreation.
        super.onSaveInstanceState(outState);
        outState.putString("mName", mName);
        outState.putString("mIdCard", mIdCard);
        outState.putSerializable("bankCardInfo", bankCardInfo);
        outState.putSerializable("personalInfo", personalInfo);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            String idCard = savedInstanceState.getString("mIdCard");
            // Empty or null saved values are skipped, so a value already injected through a setter
            // is not cleared.
            if (!StringUtils.isEmpty(idCard)) {
                setIdCard(idCard);
            }
            String name = savedInstanceState.getString("mName");
            if (!StringUtils.isEmpty(name)) {
                setName(name);
            }
            BankCardInfo bankCardInfo = (BankCardInfo) savedInstanceState.getSerializable("bankCardInfo");
            if (bankCardInfo != null) {
                setBankCardInfo(bankCardInfo);
            }
            PersonalInfo personalInfo = (PersonalInfo) savedInstanceState.getSerializable("personalInfo");
            if (personalInfo != null) {
                setPersonalInfo(personalInfo);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTaxInfoExplain();
        btnYes.setText(R.string.yes);
        btnYes.setDisableCancel(true);
        btnNo.setText(R.string.no);
        // The defaults are no plus only-China, the combination that onNextStepClicked finishes
        // without a further step.
        btnNo.setChecked(true);
        btnNo.setDisableCancel(true);
        btnOnlyChina.setText(R.string.only_china_tax_resident);
        btnOnlyChina.setChecked(true);
        btnOnlyChina.setDisableCancel(true);
        btnNotChina.setText(R.string.not_china_tax_resident);
        btnNotChina.setDisableCancel(true);
        btnChinaAndOther.setText(R.string.china_and_other_tax_resident);
        btnChinaAndOther.setDisableCancel(true);
        // Choosing yes also moves the residency group to China-and-other; choosing no moves it to
        // only-China. performClick is used so the residency button's own listener clears its
        // siblings.
        btnYes.addOnCheckedChangeListener(new BlueCheckButton.OnCheckedChangeListener() {
            @Override
            public void onCheck(boolean isChecked) {
                if (isChecked) {
                    btnNo.setChecked(false);
                    //selected yes, set China and other checked if not
                    if (!btnChinaAndOther.isChecked())
                        btnChinaAndOther.performClick();
                    changeNextStepState();
                }
            }
        });
        btnNo.addOnCheckedChangeListener(new BlueCheckButton.OnCheckedChangeListener() {
            @Override
            public void onCheck(boolean isChecked) {
                if (isChecked) {
                    btnYes.setChecked(false);
                    //selected no, set only china checked if not
                    if (!btnOnlyChina.isChecked())
                        btnOnlyChina.performClick();
                    changeNextStepState();
                }
            }
        });
        // Each residency listener acts only on a check and clears the other two, so at most one
        // residency option stays checked.
        btnOnlyChina.addOnCheckedChangeListener(new BlueCheckButton.OnCheckedChangeListener() {
            @Override
            public void onCheck(boolean isChecked) {
                if (isChecked) {
                    btnNotChina.setChecked(false);
                    btnChinaAndOther.setChecked(false);
                    changeNextStepState();
                }
            }
        });
        btnNotChina.addOnCheckedChangeListener(new BlueCheckButton.OnCheckedChangeListener() {
            @Override
            public void onCheck(boolean isChecked) {
                if (isChecked) {
                    btnOnlyChina.setChecked(false);
                    btnChinaAndOther.setChecked(false);
                    changeNextStepState();
                }
            }
        });
        btnChinaAndOther.addOnCheckedChangeListener(new BlueCheckButton.OnCheckedChangeListener() {
            @Override
            public void onCheck(boolean isChecked) {
                if (isChecked) {
                    btnOnlyChina.setChecked(false);
                    btnNotChina.setChecked(false);
                    changeNextStepState();
                }
            }
        });
        // Enlarges the tap area of the agreement toggle.
        ViewCalculateUtils.getInstance().increaseTouchDelegate(contractCheck, 30);
        //user already has CRS info
        if(mUserInfo.isHasCRS()&&(type!=2)){
            // The form is read-only for users who already have CRS info outside type 2. Hiding the
            // toggle and treating it as checked keeps the next-step button usable.
            contractCheck.setVisibility(View.GONE);
            isContractChecked = true;
            completeDeclaration.setText(TextStyleConvertUtils.buildPartColorSpanText(yourDeclaration, taxDeclaration, blueColor));
        }else {
            completeDeclaration.setText(TextStyleConvertUtils.buildPartColorSpanText(pleaseComplete, yourDeclaration, blueColor));
            // In the editable case, tapping yes, not-China or China-and-other also shows the
            // information dialog. These click listeners are separate from the check-change
            // listeners above.
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOnlyChinaDialog();
                }
            });

            btnNotChina.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOnlyChinaDialog();
                }
            });

            btnChinaAndOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOnlyChinaDialog();
                }
            });
        }

        // Called last so the button reflects the defaults and the agreement state set above.
        changeNextStepState();
    }

    private void showCantModifyDialogWhenModify() {
        // hasShow is already true at the only call site, so in practice the dialog depends only on
        // existing CRS info and type.
        if (mUserInfo.isHasCRS() && type != 2 && hasShow) {
           ThAlertDialogHelper.build((BaseFragmentActivity) getContext())
                    .confirmText(getContext().getString(R.string.has_know))
                    .confirmBtnColor(ContextCompat.getColor(getContext(), R.color.primary_blue))
                    .title(getContext().getString(R.string.ali_login_dialog_title))
                    .content(getContext().getString(R.string.personinfo_modify_tax_dialog))
                    .showCancel(false)
                    .autoDismissOnConfirm(true)
                    .create()
                    .show();
        }
    }


    private void initTaxInfoExplain() {
        // Uses the same read-only condition as initViews, showing the modify text plus a second
        // paragraph instead of the auth text alone.
        if (mUserInfo.isHasCRS()&&type!=2) {
            taxInfoExplainText1.setText(R.string.tax_declare_text_modify_1);
            taxInfoExplainText2.setVisibility(View.VISIBLE);
        } else {
            taxInfoExplainText1.setText(R.string.tax_declare_text_auth);
            taxInfoExplainText2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Enables the button's look only when both groups and the agreement are satisfied. The label
     * depends on the read-only condition and the chosen answers. For example, a user with existing
     * CRS info, type 0, no and only-China sees return_userinfo; the same user choosing yes sees
     * nextpage; anyone in the editable case sees confirm.
     */
    private void changeNextStepState() {
        boolean yesNoChecked = btnYes.isChecked() || btnNo.isChecked();
        boolean taxResidentChecked = (btnOnlyChina.isChecked() || btnNotChina.isChecked() || btnChinaAndOther.isChecked());
        boolean isNextStepEnable = yesNoChecked && taxResidentChecked && isContractChecked;
        if (isNextStepEnable)
            nextStep.setBackgroundResource(R.drawable.button_bg_blue_291);
        else nextStep.setBackgroundResource(R.drawable.button_bg_disable);

        //no need to collect tax info when "no" and only China tax resident are checked
        boolean noNeedTaxInfo = btnNo.isChecked()&&btnOnlyChina.isChecked();

        if (noNeedTaxInfo) {
            if(mUserInfo.isHasCRS()&&type!=2){
                nextStep.setText(R.string.return_userinfo);
            }else {
                nextStep.setText(R.string.confirm);
            }
        } else {
            if(mUserInfo.isHasCRS()&&type!=2){
                nextStep.setText(R.string.nextpage);
            }else {
                nextStep.setText(R.string.confirm);
            }
        }
    }

    /**
     * Ignored in the read-only case. Otherwise it flips the agreement, swaps the checkbox icon and
     * refreshes the next-step button.
     */
    @OnClick(R2.id.contractCheck)
    public void onContractClicked() {
        //如果不是点击修改信息，且已经填写过，不能修改
        if (mUserInfo.isHasCRS()&&type!=2) return;

        isContractChecked = !isContractChecked;
        if (isContractChecked)
            contractCheck.setImageResource(R.drawable.icon_check_square);
        else contractCheck.setImageResource(R.drawable.icon_uncheck_square);
        changeNextStepState();
    }

    @OnClick(R2.id.next_step)
    public void onNextStepClicked() {
        // Clicks under 1000 ms after the last handled click are dropped. For example, a handled
        // click at 5000 and a tap at 5600 gives 600, so the tap is ignored. Ignored taps do not
        // move lastClickTime.
        long currentClickTime = System.currentTimeMillis();
        if (lastClickTime != 0 && (currentClickTime - lastClickTime) < 1000) return;
        if (verify()) {
            //if no need collect tax info
            boolean noNeedTaxInfo = btnNo.isChecked()&&btnOnlyChina.isChecked();
            AuthParams params = collectParams();
            // collectParams returns null when either group has no selection, and the method then
            // exits before lastClickTime is updated.
            if (params == null) return;
            if (noNeedTaxInfo) {
                //不需要采集时，post data to back
                if (type==0){
                    // Type 0 goes through the CRS presenter alone; other types also submit the
                    // bank card, name and ID number given through the setters.
                    addOrModifyCRSInfo(params);
                }else {
                    userCRSPresenter.authAddCardAndCRS(params, bankCardInfo, mName, mIdCard);
                }
            } else {
                //切换到下一步
                mDelegate.setCrsType(params.crsType);
                mDelegate.setForeignIdentityFlag(params.foreignIdentityFlag);
                mDelegate.skipToNextStep();
            }
        }
        // Recorded even when verify fails, so a rejected click also starts the 1000 ms window.
        lastClickTime = System.currentTimeMillis();
    }
    /***
     *
     * 新增或修改CSR信息
     * **/
    private void addOrModifyCRSInfo(AuthParams params) {
        // Builds a new record from the chosen codes plus this device's UTDID, carrying over crsId
        // from the bound record when one exists.
        boolean hasUserCrs = mUserInfo.hasCRS;
        CRSInfo crsInfo = new CRSInfo();
        crsInfo.crsType = params.crsType;
        crsInfo.foreignIdentityFlag = params.foreignIdentityFlag;
        crsInfo.deviceId = UTDevice.getUtdid(LauncherApplicationAgent.getInstance().getApplicationContext());
        if (this.crsInfo != null){
            crsInfo.crsId = this.crsInfo.crsId;
        }
        //不采集时判断是不是有CSR信息，有的话直接返回
        if (hasUserCrs&&type !=2){
            // In the read-only case nothing is posted and the screen just goes back.
            if (_mActivity!=null)
                _mActivity.onBackPressed();
            return;
        }
        // Success ends in onAddOrModifyCRSInfoSuccess, which finishes the activity.
        userAddOrModifyCRSInfoPresenter.addCRSInfo(crsInfo);
    }

    private AuthParams collectParams() {
        // The ID number from setIdCard is encrypted with H5DESUtils before it goes into the
        // params.
        AuthParams params = new AuthParams();
        params.certificateNo = H5DESUtils.encrytorStirng(mIdCard);
        //check is foreigner
        String foreignIdentityFlag;
        // The button order matches the encoding: yes gives "1" and no gives "0"; only-China gives
        // "A", not-China "B", China-and-other "C".
        if (btnYes.isChecked())
            foreignIdentityFlag = "1";
        else if (btnNo.isChecked())
            foreignIdentityFlag = "0";
        else return null;
        // check crsType
        String crsType;
        if (btnOnlyChina.isChecked())
            crsType = "A";
        else if (btnNotChina.isChecked())
            crsType = "B";
        else if (btnChinaAndOther.isChecked())
            crsType = "C";
        else return null;
        params.crsType = crsType;
        params.foreignIdentityFlag = foreignIdentityFlag;
        // personalInfo is passed along as given through setPersonalInfo or restored state, and may
        // be null.
        params.personalInfo = personalInfo;
        return params;
    }

    /**
     * The host calls these setters before submission; onViewStateRestored also calls them after
     * recreation.
     */
    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setIdCard(String idCard) {
        mIdCard = idCard;
    }

    @Override
    public void showLoading() {
        mDelegate.showLoading();
    }

    @Override
    public void dismissLoading() {
        mDelegate.dismissLoading();
    }

    @Override
    public void onAuthAddCardAndCRSSuccess(BankCardInfo bankCardInfo, boolean hasDealPsw) {
        ToastUtil.showMsg(getString(R.string.auth_succeed));
        skipToSetDealPsw(bankCardInfo, hasDealPsw);
        _mActivity.finish();
    }

    private boolean verify() {
        // Same checks as changeNextStepState, but it also enforces them on click.
        boolean yesNoChecked = btnYes.isChecked() || btnNo.isChecked();
        boolean taxResidentChecked = (btnOnlyChina.isChecked() || btnNotChina.isChecked() || btnChinaAndOther.isChecked());

        // A missing selection fails silently; only a missing agreement shows a toast.
        if (!yesNoChecked || !taxResidentChecked) return false;
        if (!isContractChecked) {
            ToastUtil.showMsg("请勾选协议");
            return false;
        }
        return true;
    }

    private void skipToSetDealPsw(BankCardInfo bankCardInfo, boolean hasDealPsw) {
        // The plain mIdCard is set on the card here, not the encrypted value used in AuthParams.
        bankCardInfo.setCertNo(mIdCard);
        // The activity is started through the micro-application context of the delegate's activity
        // application.
        ActivityApplication activityApplication = mDelegate.getContext().getActivityApplication();
        MicroApplicationContext microContext = activityApplication.getMicroApplicationContext();
        microContext.startActivity(activityApplication, VerifyUserInfoActivity.newIntent(bankCardInfo, hasDealPsw));
    }

    @Override
    public void onAddOrModifyCRSInfoSuccess(Response response, boolean isAddCRSInfo) {
        // Shows a confirmation toast and closes the activity.
        ToastUtil.showMsg(R.string.information_posted);
        _mActivity.finish();
    }

    @Override
    public void onAddOrModifyCRSInfoFail() {
    }

    /**
     * 弹出税收居民身份提示框
     */
    private void showOnlyChinaDialog() {
        // Uses the same read-only guard as elsewhere, so the dialog appears only when the form is
        // editable.
        if (mUserInfo.isHasCRS()&&type!=2) return;

        if (mDialogHelper == null) {
            mDialogHelper = ThAlertDialogHelper.build((BaseFragmentActivity) getContext())
                    .confirmText(getContext().getString(R.string.has_know))
                    .confirmBtnColor(ContextCompat.getColor(getContext(), R.color.primary_blue))
                    .title(getContext().getString(R.string.ali_login_dialog_title))
                    .content(getContext().getString(R.string.onlychina_tax_dialog))
                    .showCancel(false)
                    .autoDismissOnConfirm(true)
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {
                            // Confirming logs the "click_tax_add_popup" event; cancel is hidden by
                            // showCancel(false).
                            UserEventAnalysis.onCommenEvent(
                                    UserAuthDeclarationFragment.this.getContext(),
                                    "click",
                                    "click_tax_add_popup");
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    })
                    .create();
        }
        mDialogHelper.show();
    }


}
