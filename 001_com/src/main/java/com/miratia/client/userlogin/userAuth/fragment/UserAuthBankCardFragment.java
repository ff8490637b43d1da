/*
 * Runs the bank-card step of a user authentication flow: it collects a card number and a phone
 * number, checks both, looks up the card's bank, then sends an SMS code and either verifies it or
 * opens the deal-password screen. Input from the two fields is copied into the shared
 * mBankCardInfo and passed to UserBankCardPresenter. The presenter answers through the contract
 * callbacks (onCheckSuccess, onSendVerifyCodeSuccess, onAuthReceiveSuccess), which hand control
 * back to the delegate to change steps. setName and setIdCard must be called before Next is
 * pressed, because toAuth and onCheckSuccess read mIdCard. The phone section stays hidden until
 * the card number first passes final validation.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.channel.SupportBankListActivity;
import com.miratia.client.thcommonui.api.dialog.miratiaSmsCodeCheckDialog.OnSmsCodeCheckDialogCancelClick;
import com.miratia.client.thcommonui.api.dialog.miratiaSmsCodeCheckDialog.OnSmsCodeCheckDialogConfirmClick;
import com.miratia.client.thcommonui.api.dialog.miratiaSmsCodeCheckDialog.OnSmsCodeCheckDialogResendClick;
import com.miratia.client.thcommonui.api.dialog.miratiaSmsCodeCheckDialog.MiratiaSmsCodeCheckDialog;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.permission.AfterPermissionGranted;
import com.miratia.client.thcommonui.api.permission.PermissionUtils;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.BankCardScanActivity;
import com.miratia.client.userlogin.userAuth.contract.UserBankCardContract;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;
import com.miratia.client.userlogin.userAuth.presenter.UserBankCardPresenter;
import com.miratia.client.userlogin.userAuth.utils.VocationConfigManager;
import com.miratia.client.userlogin.userCenter.SetDealPswActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for UserBankCardPresenter and also takes the SMS dialog's confirm, resend and
 * cancel clicks, so each server reply and each dialog action ends up in one of this class's
 * callbacks.
 */
public class UserAuthBankCardFragment extends BaseUserAuthFragment implements View.OnClickListener
        , PermissionUtils.PermissionCallbacks, UserBankCardContract.View, OnSmsCodeCheckDialogConfirmClick,
        OnSmsCodeCheckDialogResendClick, OnSmsCodeCheckDialogCancelClick {

    public static final int requestCodeCamaraPermission = 6;

    private View mRootView;

    private MiratiaTextView mBankCardTitle;
    private FixLabelEditText mBankCardInput;

    private MiratiaTextView mSupportBankCard;
    private LinearLayout mSelectedBankCard;

    private FixLabelEditText mPhoneInput;

    private MiratiaTextView mAgreeContract;
    private MiratiaButton mNextStep;

    /**
     * One instance is reused for the whole step and filled in stages: checkBankCard sets the card
     * number, onCheckSuccess adds the bank fields, toAuth adds identity and phone, and
     * onClickConfirm adds the SMS code.
     */
    private BankCardInfo mBankCardInfo = new BankCardInfo();

    private ImageView mBankLogo;
    private MiratiaTextView mBankName;

    private UserBankCardPresenter mPresenter;

    /**
     * Set only when skipToNextStep had to hide the keyboard first. onSoftKeyBordHide clears it and
     * then makes the step jump that was put off.
     */
    private boolean mKeyboardHiding;

    /**
     * Supplied from outside through the setters and kept across recreation by onSaveInstanceState
     * and onViewStateRestored.
     */
    private String mName;
    private String mIdCard;

    /**
     * Holds the phone input and agreement area. Its visibility doubles as a flag so that
     * tryShowPhoneInputWithAnim reveals it only once.
     */
    private View mDynamicLayout;

    /**
     * Created on first use and then reused for every later SMS send.
     */
    private MiratiaSmsCodeCheckDialog mSmsCodeCheckDialog;

    private LinearLayout contractLayout;
    private ImageView contractCheck;


    /**
     * Gates the Next button. initViews sets it to false for business type 1001 and true for 1002.
     * For other types it keeps its initial false, and tapping contractLayout toggles it.
     */
    private boolean isContractChecked = false;

    /**
     * Checked in onActivityResult to pick out the card-scanner result.
     */
    public static final int requestCodeScanBankCard = 1;
    /**
     * Set only by newInstance. In initViews it selects the agreement layout, and in
     * tryShowPhoneInputWithAnim it decides whether the agreement row is animated in.
     */
    private int businessType = 0;

    private static final int requestCodeSetDealPsw = 1;



    /**
     * Use this factory instead of the constructor so that businessType is set before onCreate and
     * initViews run.
     */
    public static UserAuthBankCardFragment newInstance(int businessType) {
        UserAuthBankCardFragment fragment = new UserAuthBankCardFragment();

        fragment.businessType = businessType;

        return fragment;
    }


    /**
     * Works before the view exists: if mBankCardInput is still null, only mName is stored, and
     * initViews writes the label later from it.
     */
    public void setName(String name) {
        mName = name;
        if (mBankCardInput != null) {
            mBankCardInput.setLabelText(String.format(getString(R.string.input_bank_card_hint), mName));
        }
    }

    /**
     * toAuth and onCheckSuccess upper-case this value, so an ID ending in "x" is sent ending in
     * "X".
     */
    public void setIdCard(String idCard) {
        mIdCard = idCard;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view, so every network result comes back through
        // the contract callbacks further down.
        UserInfoInteractor interactor = new UserInfoInteractor(_mActivity);
        mPresenter = new UserBankCardPresenter(this, interactor);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_auth_bank_card, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be stored before initViews, because every findViewById there goes through
        // mRootView.
        mRootView = view;
        initViews();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs the open-page event once per fragment instance, using hasShow. The null check
        // covers calls made before the fragment is attached. Auth type 4 logs the "page_4" name
        // and every other type logs "page_2".
        if (!hasShow && isVisibleToUser && _mActivity != null) {
            if (mDelegate.getAuthType() == 4) {
                UserEventAnalysis.onCommenEvent(_mActivity,"openpage","page_4_auth_bank");
            } else {
                UserEventAnalysis.onCommenEvent(_mActivity,"openpage","page_2_auth_bank");
            }
            hasShow = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onViewStateRestored.
        outState.putString("mName", mName);
        outState.putString("mIdCard", mIdCard);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only non-empty saved values are applied. By this point the views exist, so setName also
        // refreshes the card label right away.
        if (savedInstanceState != null) {
            String name = savedInstanceState.getString("mName");
            if (!StringUtils.isEmpty(name)) {
                setName(name);
            }

            String idCard = savedInstanceState.getString("mIdCard");
            if (!StringUtils.isEmpty(idCard)) {
                setIdCard(idCard);
            }
        }
    }


    /**
     * Binds every view, then sets up the agreement area, the card field and the phone field. The
     * validation listeners set up here decide when the phone section and the Next button appear.
     */
    @Override
    public void initViews() {
        super.initViews();
        mBankCardTitle = (MiratiaTextView) mRootView.findViewById(R.id.bank_card_title);
        mBankCardInput = (FixLabelEditText) mRootView.findViewById(R.id.bank_card_input);

        mSupportBankCard = (MiratiaTextView) mRootView.findViewById(R.id.support_bank_card);
        mSelectedBankCard = (LinearLayout) mRootView.findViewById(R.id.selected_bank_card);

        mPhoneInput = (FixLabelEditText) mRootView.findViewById(R.id.phone_input);
        contractLayout = (LinearLayout) mRootView.findViewById(R.id.contract_layout);
        mAgreeContract = (MiratiaTextView) mRootView.findViewById(R.id.agree_contract);
        contractCheck = (ImageView) mRootView.findViewById(R.id.contract_check);
        contractLayout.setOnClickListener(this);
        mNextStep = (MiratiaButton) mRootView.findViewById(R.id.next_step);

        mDynamicLayout = mRootView.findViewById(R.id.dynamic_layout);

        mBankLogo = (ImageView) mRootView.findViewById(R.id.bank_logo);
        mBankName = (MiratiaTextView) mRootView.findViewById(R.id.bank_name);


        // 1001 shows three clickable agreements, each opening its own page, and starts unchecked.
        // 1002 hides the agreement row and counts it as accepted. Any other type shows a single
        // agreement line whose tap opens the user agreement.
        if (businessType == 1001) {
            // getString and getContext need an attached fragment, so nothing is set up here when
            // the fragment is not added.
            if (!isAdded()) {
            } else {

                List<String> clickedDatas = new ArrayList<>(3);
                clickedDatas.add(getString(R.string.agreement_user_miratia));
                clickedDatas.add(getString(R.string.agreement_user_high_risk));
                clickedDatas.add(getString(R.string.agreement_user_rights));

                StringUtils.buildClickedSpanText(mAgreeContract,
                        getString(R.string.agreement_prefix ), getContext().getResources().getColor(R.color.primary_blue), new StringUtils.ClickableSpanListener() {
                            @Override
                            public void onSpanClicked(int index, String text) {
                                String url;
                                // The span index follows the order of clickedDatas: 0, 1 and 2 map
                                // to the three agreement URLs, and any other index opens nothing.
                                switch (index) {
                                    case 0:
                                        url = SLBUrl.AGREEMENT_SUER_MIRATIA;
                                        break;
                                    case 1:
                                        url = SLBUrl.AGREEMENT_USER_RISK;
                                        break;
                                    case 2:
                                        url = SLBUrl.AGREEMENT_SUER_RIGHTS;
                                        break;
                                    default:
                                        return;
                                }

                                // The page title drops the first and last character of the clicked
                                // text, so a span "[Terms]" gives the title "Terms". The text
                                // needs at least two characters.
                                H5AndNativeSkipManager.getInstance().openNormalH5Page(((BaseFragmentActivity) _mActivity).getActivityApplication(), url, text.substring(1, text.length() -1));
                            }
                        }, clickedDatas);
                // The fragment starts unchecked with the disabled background, so the user has to
                // tick the box before Next will go ahead.
                isContractChecked = false;
                contractCheck.setImageResource(R.drawable.icon_uncheck_square);

                changeNextStepState();
            }

        } else if (businessType == 1002) {
            mAgreeContract.setOnClickListener(this);
            if (!isAdded()) {
            } else {
                // 设置服务协议
                contractLayout.setVisibility(View.GONE);
                // changeNextStepState then gives Next the enabled background right away.
                isContractChecked  = true;
                changeNextStepState();
                // 重设交易密码不用勾选协议
            }

        } else {
            mAgreeContract.setOnClickListener(this);
            if (!isAdded()) {
            } else {
                // 设置服务协议
                mAgreeContract.setText(TextStyleConvertUtils.buildPartColorSpanText(getString(R.string.agree_contract_alert),
                        getString(R.string.ailicai_contract), ContextCompat.getColor(_mActivity, R.color.primary_blue)));
            }
        }


        // 设置标题
        String originString = getString(R.string.input_bank_card_label);
        String partString = getString(R.string.input_bank_card_label_color_part);
        int color = ContextCompat.getColor(_mActivity, R.color.primary_blue);
        mBankCardTitle.getPaint().setFakeBoldText(true);
        // Bolds the title and colours only the part-string section of the label.
        mBankCardTitle.setText(TextStyleConvertUtils.buildPartColorSpanText(originString, partString, color));

        // 设置扫码相机
        mBankCardInput.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate.getAuthType() == 4) {
                    UserEventAnalysis.onCommenEvent(_mActivity,"click","clk_4_auth_bank_photo");
                } else {
                    UserEventAnalysis.onCommenEvent(_mActivity,"click","clk_2_auth_bank_photo");
                }
                skipScanBankCardActivity();
            }
        });

        if (!TextUtils.isEmpty(mName)) {
            mBankCardInput.setLabelText(String.format(getString(R.string.input_bank_card_hint), mName));
        }
        // Digits only, capped at 22 characters. The separator condition groups the digits as they
        // are typed.
        mBankCardInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBankCardInput.setMaxLength(22);
        mBankCardInput.setSeperatorCondition(SeparatorCondition.BANK_CARD_SEPARATOR_CONDITION);
        // The auto validator runs while typing. The final validator is the complete check whose
        // listener starts the bank lookup.
        mBankCardInput.addAutoValidator(RegexpValidator.newBankCardInputValidator());
        mBankCardInput.addFinalValidator(RegexpValidator.newBankCardFinalValidator());
        // A failed card check hides Next and switches back to the support-list link. A passed
        // check re-runs both fields' final validation and shows Next only when both are valid.
        mBankCardInput.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String message) {
                switchNextStepStateByVerify();
            }

            @Override
            public void onValidatePass() {
                    // The first argument is true only while the phone field is visible, so the
                    // hidden field is still checked but is not called out.
                    if (mPhoneInput.getVisibility() == View.VISIBLE) {
                        mPhoneInput.finalValidate(true, false);
                    } else {
                        mPhoneInput.finalValidate(false, false);
                    }

                mBankCardInput.finalValidate(false, false);

                if (mPhoneInput.isValid() && mBankCardInput.isValid()) {
                    if (mNextStep.getVisibility() == View.GONE) {
                        mNextStep.setVisibility(View.VISIBLE);
                        mDelegate.scrollToBottom();
                    }
                } else {
                    if (mNextStep.getVisibility() == View.VISIBLE) {
                        mNextStep.setVisibility(View.GONE);
                    }
                }
            }
        });

        mBankCardInput.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String message) {
                switchNextStepStateByVerify();
            }

            @Override
            public void onValidatePass() {
                // Skips the lookup when the activity is closing, since the reply would arrive
                // after the screen is gone.
                if (_mActivity.isFinishing()) return;
                checkBankCard();
                // When the phone is not yet valid, or Next is already showing, control goes to
                // tryShowPhoneInputWithAnim. That method returns at once if the phone section is
                // already visible.
                if (mPhoneInput.isValid() && mNextStep.getVisibility() == View.GONE) {
                    mNextStep.setVisibility(View.VISIBLE);
                    mDelegate.scrollToBottom();
                } else {
                    tryShowPhoneInputWithAnim();
                }
            }
        });

        mSupportBankCard.setText(TextStyleConvertUtils.buildColorSpanText(getString(R.string.support),
                getString(R.string.bank_card_list), color));
        mSupportBankCard.setOnClickListener(this);

        mPhoneInput.setLabelText(getString(R.string.input_phone_hint));
        mPhoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Eleven digits at most. The separator condition formats the number while it is typed.
        mPhoneInput.setMaxLength(11);
        mPhoneInput.setSeperatorCondition(SeparatorCondition.PHONE_SEPARATOR_CONDITION);
        mPhoneInput.addAutoValidator(RegexpValidator.newPhoneInputValidator());
        mPhoneInput.addFinalValidator(RegexpValidator.newPhoneValidator());
        // Mirrors the card's auto listener: a phone failure hides Next, and a pass re-checks both
        // fields before Next is shown.
        mPhoneInput.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String message) {
                if (mNextStep.getVisibility() == View.VISIBLE) {
                    mNextStep.setVisibility(View.GONE);
                }
            }

            @Override
            public void onValidatePass() {
                mPhoneInput.finalValidate(false, false);
                // The card is checked with true here because it is always on screen once the phone
                // field exists.
                mBankCardInput.finalValidate(true, false);

                if (mPhoneInput.isValid() && mBankCardInput.isValid()) {
                    if (mNextStep.getVisibility() == View.GONE) {
                        mNextStep.setVisibility(View.VISIBLE);
                        mDelegate.scrollToBottom();
                    }
                } else {
                    if (mNextStep.getVisibility() == View.VISIBLE) {
                        mNextStep.setVisibility(View.GONE);
                    }
                }

            }
        });

        mPhoneInput.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
            @Override
            public void onValidateFail(String message) {
                if (mNextStep.getVisibility() == View.VISIBLE) {
                    mNextStep.setVisibility(View.GONE);
                }
            }

            @Override
            public void onValidatePass() {
                // Shows Next only if the card already passed. scrollToBottom keeps the newly shown
                // button in view.
                if (mBankCardInput.isValid() && mNextStep.getVisibility() == View.GONE) {
                    mNextStep.setVisibility(View.VISIBLE);
                    mDelegate.scrollToBottom();
                }
            }
        });
        mNextStep.setOnClickListener(this);
    }

    /**
     * Any failed card check hides Next and brings back the support-list link in place of the
     * looked-up bank. The bank shown came from the old number, so it no longer applies.
     */
    private void switchNextStepStateByVerify() {
        if (mNextStep.getVisibility() == View.VISIBLE) {
            mNextStep.setVisibility(View.GONE);
        }
        // 不管是删除修改还是增加，都切换到支持银行卡入口
        if (mSupportBankCard.getVisibility() == View.GONE) {
            mSupportBankCard.setVisibility(View.VISIBLE);
            mSelectedBankCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mNextStep) {
            // 防止一秒内重复点击
            long currentTime = System.currentTimeMillis();
            // With lastClickTime at 0 the press goes through. A press at t+999 ms after one at t
            // is ignored, and one at t+1000 goes through. Only a press made with the agreement
            // checked updates lastClickTime.
            if (lastClickTime == 0 || currentTime - lastClickTime >= 1000) {

                // Both fields are validated before the agreement check, and neither call is
                // skipped, so each field shows its own state even when the toast appears.
                boolean bankCardFlag = mBankCardInput.finalValidate(true, false);
                boolean phoneFlag = mPhoneInput.finalValidate(true, false);

                if ( !isContractChecked ) {
                    ToastUtil.showMsg(R.string.please_check_contract);
                } else {
                    if (bankCardFlag && phoneFlag) {
                        // toAuth() runs only after the vocation config loads; if loading fails,
                        // the error message is shown. Binding is attempted only for business
                        // type 1001.
                        VocationConfigManager.SINGLE.loadVocationConfig(new VocationConfigManager.VocationConfigCallback() {
                            @Override
                            public void onSuccess() {
                                // 绑定入会
                                if (mDelegate.getBusinessType() == 1001) {
                                    mDelegate.bindVocation();
                                }
                                toAuth();
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                ToastUtil.showMsg(errorMsg);
                            }
                        });
                        // This click event is logged as soon as the config load starts, not when
                        // it finishes.
                        if (mDelegate.getAuthType() == 4) {
                            UserEventAnalysis.onCommenEvent(_mActivity,"click","clk_4_auth_bank_next");
                        } else {
                            UserEventAnalysis.onCommenEvent(_mActivity,"click","clk_2_auth_bank_next");
                        }
                    }
                    lastClickTime = System.currentTimeMillis();
                }

            }
        } else if (v == mSupportBankCard) {
            // Opens the supported-bank list only when the host is a BaseFragmentActivity. The "2"
            // argument is passed through as is.
            if (_mActivity instanceof BaseFragmentActivity) {
                BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity)_mActivity;
                MicroApplicationContext context = baseFragmentActivity.getActivityApplication().getMicroApplicationContext();
                context.startActivity(baseFragmentActivity.getActivityApplication(), SupportBankListActivity.newIntent("2"));
            }
        } else if (v == mAgreeContract) {
            H5AndNativeSkipManager.getInstance().openNormalH5Page(((BaseFragmentActivity) _mActivity).getActivityApplication(), SLBUrl.AGEENMENT_USER, getString(R.string.user_agreement));
        } else if (v == contractLayout) {
            // Each tap flips the flag and its checkbox image, then updates how Next looks.
            isContractChecked = !isContractChecked;
            if (isContractChecked) {
                contractCheck.setImageResource(R.drawable.icon_check_square);
            } else {
                contractCheck.setImageResource(R.drawable.icon_uncheck_square);
            }

            changeNextStepState();
        }
    }

    /**
     * Only the background changes. Next stays clickable, and onClick checks isContractChecked
     * itself before going on.
     */
    private void changeNextStepState() {
        if (isContractChecked) {
            mNextStep.setBackgroundResource(R.drawable.button_bg_blue_291);
        } else {
            mNextStep.setBackgroundResource(R.drawable.button_bg_disable);
        }
    }


    /**
     * 校验银行卡
     */
    private void checkBankCard() {
        // Passing false makes this a lookup only: onCheckSuccess shows the bank but sends no SMS.
        mBankCardInfo.setCardNo(mBankCardInput.getText());
        mPresenter.checkBankCard(mBankCardInfo, false);
    }

    /**
     * 发起银行卡鉴权
     */
    private void toAuth() {

        // The card number and phone are read again here so that edits made after the first lookup
        // are included.
        mBankCardInfo.setCustName(mName);
        mBankCardInfo.setCardNo(mBankCardInput.getText());

        mBankCardInfo.setCertNo(mIdCard.toUpperCase());

        mBankCardInfo.setMobileNo(mPhoneInput.getText());
        // 证件类型 0 为身份证
        mBankCardInfo.setCertType("0");
        // Business type 1001 sends auth type "0" and every other type sends "1".
        String authType = mDelegate.getBusinessType() == 1001 ? "0" : "1";
        mBankCardInfo.setAuthType(authType);

        // Passing true makes onCheckSuccess go on to the SMS send once the lookup succeeds.
        mPresenter.checkBankCard(mBankCardInfo, true);
    }

    public void skipToNextStep() {
        // 键盘显示时先隐藏键盘，隐藏后再跳转
        if (mDelegate.isKeyboardShowing()) {
            KeyBoardUtils.getInstance().hideSoftKeyBoard(_mActivity, mRootView);
            mKeyboardHiding = true;
        } else {

            // Auth type 4 goes to step 3 and every other type to step 1. onSoftKeyBordHide uses
            // the same rule.
            int targetStep = 1;
            if (mDelegate.getAuthType() == 4) {
                targetStep = 3;
            }

            mDelegate.skipToStep(targetStep);
        }
    }

    @Override
    public void onSoftKeyBordHide() {
        // 如果已经获取了焦点，则在隐藏时做一次校验；
        if (mBankCardInput.isHadFocusBefore()) {
            // Runs a full check on the card only after the field has had focus at least once, so
            // an untouched empty field shows no error.
            mBankCardInput.finalValidate(true, true);
        }

        if (mKeyboardHiding) {
            mKeyboardHiding = false;
            // The pending jump set by skipToNextStep is done here, and the flag is cleared first
            // so it fires once.
            int skipStep = 1;
            if (mDelegate.getAuthType() == 4) {
                skipStep = 3;
            }
            mDelegate.skipToStep(skipStep);
        }
    }

    @Override
    public void onSoftKeyBordShow(int softKeyboardHeight) {
        // Scrolls to the bottom so the field being edited and the Next button stay above the
        // keyboard.
        mDelegate.scrollToBottom();
    }


    private void tryShowPhoneInputWithAnim() {
        // 可能出现在键盘已经弹出的情况下，此时应该先隐藏键盘
        if (_mActivity instanceof MiratiaBaseActivity) {
            if (mDynamicLayout.getVisibility() == View.VISIBLE) {
                return;
            }

            boolean shouldHideKeyBoard = ((MiratiaBaseActivity) _mActivity).isKeyboardShowing();
            if (shouldHideKeyBoard) {
                KeyBoardUtils.getInstance().hideSoftKeyBoard(_mActivity, mRootView);
            } else {
                mDynamicLayout.setVisibility(View.VISIBLE);
                mDelegate.scrollToBottom();
                // With the short animation time d, the phone field fades in and slides down from
                // minus its card-field height. Then the agreement row does the same from minus
                // 30dp. The two run one after the other, starting after a delay of 2d, so the
                // whole sequence ends at about 4d.
                int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);
                int offset = mBankCardInput.getMeasuredHeight();
                int agreeAlertOffset = ViewCalculateUtils.getInstance().dip2px(_mActivity, 30);

                mPhoneInput.setTranslationY(-offset);
                mPhoneInput.setAlpha(0.f);
                mPhoneInput.setVisibility(View.VISIBLE);

                // For 1002 the agreement row stays gone, so its animator still runs but nothing on
                // screen changes.
                if (businessType == 1002) {
                    contractLayout.setVisibility(View.GONE);
                } else {
                    contractLayout.setAlpha(0.f);
                    contractLayout.setTranslationY(-agreeAlertOffset);
                    contractLayout.setVisibility(View.VISIBLE);
                }

                ObjectAnimator phoneInputAnimator = ObjectAnimator.ofPropertyValuesHolder(mPhoneInput,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1.f),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0));
                phoneInputAnimator.setInterpolator(new DecelerateInterpolator());

                ObjectAnimator agreeAlertAnimator = ObjectAnimator.ofPropertyValuesHolder(contractLayout,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1.f),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.f));
                agreeAlertAnimator.setInterpolator(new DecelerateInterpolator());

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(duration);
                animatorSet.playSequentially(phoneInputAnimator, agreeAlertAnimator);
                animatorSet.setStartDelay(2 * duration);
                animatorSet.start();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionUtils, which reports back through onPermissionsGranted or
        // onPermissionsDenied.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty, so nothing in this method starts the scanner after a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions and a go-to-settings message to PermissionUtils, which
        // handles the case where the user chose not to be asked again.
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.request_camera_permission_go_setting), perms);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan is used. Its card number fills the field and goes through full
        // validation, which can start the bank lookup as if it had been typed.
        if (requestCode == requestCodeScanBankCard && resultCode == Activity.RESULT_OK) {
            String bankCardNumber = data.getStringExtra("cardNumber");
            mBankCardInput.setText(bankCardNumber);
            mBankCardInput.finalValidate(true, true);
        }
    }

    @AfterPermissionGranted(requestCodeCamaraPermission)
    private void skipScanBankCardActivity() {
        // With camera permission, the scanner is started for result under requestCodeScanBankCard,
        // but only from a BaseFragmentActivity host. Without permission, the request is made with
        // an explanation message under requestCodeCamaraPermission.
        if (PermissionUtils.hasPermissions(_mActivity, Manifest.permission.CAMERA)) {
            if (_mActivity instanceof BaseFragmentActivity) {
                ActivityApplication context = ((BaseFragmentActivity) _mActivity).getActivityApplication();
                MicroApplicationContext microApplicationContext = context.getMicroApplicationContext();
                microApplicationContext.startActivityForResult(context,
                        BankCardScanActivity.newIntent(),requestCodeScanBankCard);
            }
        } else {
            PermissionUtils.requestPermissions(this, this, false, getString(R.string.open_camerapermission_request), requestCodeCamaraPermission,
                    Manifest.permission.CAMERA);
        }
    }

    private void showSmsCodeDialog(boolean isAuth) {
        if (mSmsCodeCheckDialog == null) {
            mSmsCodeCheckDialog = new MiratiaSmsCodeCheckDialog();
        }
        // The phone number is read again on every call, so a reused dialog always shows the
        // current number.
        mSmsCodeCheckDialog.setPhoneNum(mPhoneInput.getText());

        mSmsCodeCheckDialog.setOnSmsCodeCheckDialogConfirmClick(this);
        mSmsCodeCheckDialog.setOnSmsCodeCheckDialogResendClick(this);
        mSmsCodeCheckDialog.setOnSmsCodeCheckDialogCancelClick(this);
        // Shown only while this fragment is attached and the dialog is not already added, so a
        // second send does not stack a second dialog.
        if (isAdded() && !mSmsCodeCheckDialog.isAdded()) {
            mSmsCodeCheckDialog.show(_mActivity.getSupportFragmentManager(), "MiratiaSmsCodeCheckDialog");
        }

        if(isAuth){
            // The event name depends on whether the user already has a name and ID card on file,
            // not on the auth type.
            boolean hasGotNameAndIdCard = UserManager.getInstance().hasNameAndIdCard();
            if (hasGotNameAndIdCard) {
                UserEventAnalysis.onCommenEvent(_mActivity,"openpage","page_2_auth_bank_push");
            } else {
                UserEventAnalysis.onCommenEvent(_mActivity,"openpage","page_4_auth_bank_push");
            }
        }

    }


    @Override
    public void onRequestStart(boolean showLoading) {
        // Only requests that ask for loading show the indicator. The error and finish callbacks
        // both dismiss it.
        if (showLoading) {
            mDelegate.showLoading();
        }
    }

    @Override
    public void onNetError() {
        mDelegate.dismissLoading();
    }

    @Override
    public void onRequestFinished() {
        mDelegate.dismissLoading();
    }

    @Override
    public void onCheckSuccess(BankCardInfo bankCardInfoReturn, boolean checkAndAuth) {
        // Copies the five bank fields from the reply into the shared mBankCardInfo, shows the
        // bank's name and logo, and hides the support-list link.
        mDelegate.dismissLoading();

        mBankCardInfo.setBankId(bankCardInfoReturn.getBankId());
        mBankCardInfo.setBankName(bankCardInfoReturn.getBankName());
        mBankCardInfo.setPaycenterId(bankCardInfoReturn.getPaycenterId());
        mBankCardInfo.setChannelId(bankCardInfoReturn.getChannelId());
        mBankCardInfo.setBankIcon(bankCardInfoReturn.getBankIcon());
        mBankName.setText(mBankCardInfo.getBankName());

        ImageLoaderProvider.getInstance().getImageLoader().displayImage(mBankCardInfo.getBankIcon(), mBankLogo, ImageLoaderProvider.getInstance().getBankCardIconOptions());
        mSelectedBankCard.setVisibility(View.VISIBLE);
        mSupportBankCard.setVisibility(View.GONE);
        // 发起银行卡校验资质成功后，走短信验证码
        if (checkAndAuth) {
            if (mDelegate.getBusinessType() == 1001) {
                mBankCardInfo.setCertNo(H5DESUtils.encrytorStirng(mIdCard.toUpperCase()));
                mPresenter.requestAuthSend(mBankCardInfo, false);
            } else {
                mPresenter.requestResetTransPwdSend(mBankCardInfo, false);
            }
        }
    }

    @Override
    public void onCheckFail() {
        // Goes back to the support-list link so that no bank from a failed lookup stays on screen.
        mDelegate.dismissLoading();
        mSelectedBankCard.setVisibility(View.GONE);
        mSupportBankCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAuthReceiveFail() {
        ToastUtil.showMsg(getString(R.string.auth_fail));
    }

    @Override
    public void onAuthReceiveSuccess(BankCardInfo bankCardInfo, boolean hasDealPsw) {
        // Gives the verified card and the phone number to the delegate before moving on, so the
        // next step can read them.
        mDelegate.setBankCardInfo(bankCardInfo);
        mDelegate.setPhoneNum(mPhoneInput.getText());
        skipToNextStep();
    }

    @Override
    public void onSendVerifyCodeSuccess(BankCardInfo bankCardInfo, boolean isResend, boolean isAuth) {
        // A first send opens the dialog. A resend only shows the toast, because the dialog is
        // already open.
        if (!isResend) {
            showSmsCodeDialog(isAuth);
        }
        ToastUtil.showMsg(getString(R.string.verrifycode_has_send));
    }

    @Override
    public void onSendVerifyCodeFail() {
        ToastUtil.showMsg(getString(R.string.send_fail));
    }

    @Override
    public void onClickConfirm(String verifyCode) {
        // The code is stored in mBankCardInfo, so the call that follows sends it along with the
        // card data.
        mSmsCodeCheckDialog.dismiss();
        mBankCardInfo.setVerifyCode(verifyCode);
        // 提交
        if (mDelegate.getBusinessType() == 1001) {
            mPresenter.authMsgCodeValidate(mBankCardInfo);
        } else {
            skipToSetDealPsw(mBankCardInfo, false);
            _mActivity.finish();
        }
        // The confirm event is logged after the submit has started, using the auth type 4 or 2
        // name.
        if (mDelegate.getAuthType() == 4){
            UserEventAnalysis.onCommenEvent(_mActivity,"click","clk_4_auth_bank_push_confirm");
        } else {
            UserEventAnalysis.onCommenEvent(_mActivity,"click","clk_2_auth_bank_push_confirm");
        }

    }

    @Override
    public void onClickCancle() {
        // Cancel only logs an event and changes no state here.
        if (mDelegate.getAuthType() == 4){
            UserEventAnalysis.onCommenEvent(_mActivity,"click","clk_4_auth_bank_push_cancel");
        } else {
            UserEventAnalysis.onCommenEvent(_mActivity,"click","clk_2_auth_bank_push_cancel");
        }
    }

    @Override
    public void onResendClick() {
        // Resending uses the same send request as the first send, by business type, with the
        // current mBankCardInfo, including any fields set by the last lookup.
        if (mDelegate.getBusinessType() == 1001) {
            mPresenter.requestAuthSend(mBankCardInfo, true);
        } else {
            mPresenter.requestResetTransPwdSend(mBankCardInfo, true);
        }
    }


    /**
     * Starts the deal-password activity through the delegate's application context. notModifyPsw
     * is passed to the new intent unchanged.
     */
    private void skipToSetDealPsw(BankCardInfo bankCardInfo, boolean notModifyPsw) {
            ActivityApplication context = mDelegate.getContext().getActivityApplication();
            MicroApplicationContext microApplicationContext = context.getMicroApplicationContext();
            microApplicationContext.startActivity(context, SetDealPswActivity.newIntent(bankCardInfo, notModifyPsw));
    }

}
