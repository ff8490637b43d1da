/*
 * Shows the signed-in user's account page and lets them edit it: avatar, nickname, real-name
 * status, ID number, investor type, risk test, personal tax info and bound phone. onCreate binds
 * the views and registers for event-bus events. It then fills the rows from UserManager's cached
 * UserInfo and asks UserRpcService for security info to get the phone number. CheckAuthHelper's
 * auth state decides which rows show; the user-info row is set by an OCR-status callback and, in
 * one case, a presenter query. Avatar changes go from a bottom dialog through camera or gallery, a
 * crop activity and an upload, and the result is saved and posted on the event bus. A tap-count
 * sequence checked against a downloaded config value can turn on a developer-mode row.
 */
package com.miratia.client.userlogin.userCenter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.bumptech.glide.request.RequestOptions;
import com.miratia.app.ifinance.share.resp.SecurityInfoResp;
import com.miratia.app.ifinance.share.resp.crs.CRSResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.NativeSkipManager;
import com.miratia.client.devmode.api.DevModeManager;
import com.miratia.client.thbeans.api.ResponseDao;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.check.CheckOcrAndCertDateHelper;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THOperationBottomDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.risk.RiskTestOverDueDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thlaunchercomui.api.userinfomationdialog.UserAvatarSwitchDialogHelper;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.net.UploadFileTask;
import com.miratia.client.thrpcservice.api.userRpcService.OcrStatusRpcHelper;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.cache.CacheUtils;
import com.miratia.client.thutils.api.configdownload.ConfigDownloadManager;
import com.miratia.client.thutils.api.configurate.ConfigurationManager;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.accountIntegration.AccountIntegrationHelper;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.userAuth.UserPersonalTaxInfoActivity;
import com.miratia.client.userlogin.userCenter.contract.AccountManagerContract;
import com.miratia.client.userlogin.userCenter.interactor.AccountManagerInteractor;
import com.miratia.client.userlogin.userCenter.presenter.AccountManagerPresenter;
import com.miratia.client.userlogin.userCenter.widget.ImagePreviewDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the view side of AccountManagerContract, the listener for the avatar bottom
 * dialog and the callback target for camera-permission results.
 */
public class AccountManagerActivity extends BaseUserActivity implements PermissionUtils.PermissionCallbacks, UserAvatarSwitchDialogHelper.AvatarSwitchDialogListner, AccountManagerContract.View {
    @BindView(R2.id.divider2)
    View divider2;
    @BindView(R2.id.divider3)
    View divider3;
    @BindView(R2.id.investtype_tv)
    MiratiaTextView investTypeTV;
    @BindView(R2.id.bind_phone_tv)
    MiratiaTextView bindPhoneTv;
    /**
     * Three bound colours are used across the page: blackColor for filled-in values, grayColor for
     * hints or finished states, and redColor for missing or failing states.
     */
    @BindColor(R2.color.text_secondary)
    int blackColor;
    @BindColor(R2.color.text_secondary_light)
    int grayColor;
    @BindColor(R2.color.primary)
    int redColor;
    /**
     * Target tap counts for the developer-mode unlock: mClickCount1 must equal 8 (avatar row taps)
     * and mClickCount2 must equal 5 (investor-type info taps) at the same moment.
     */
    private static final int TIMES_CLICK_1 = 8;
    private static final int TIMES_CLICK_2 = 5;

    /*
     *实名认证
     */
    @BindView(R2.id.imgAuthAlert)
    ImageView imgAuthAlert;
    @BindView(R2.id.id_card_layout)
    RelativeLayout idCardLayout;
    @BindView(R2.id.id_card_tv)
    MiratiaTextView idCardTextView;
    @BindView(R2.id.real_name_tv)
    MiratiaTextView realNameTv;
    @BindView(R2.id.real_name_arrow)
    ImageView realNameArrow;
    @BindView(R2.id.avatar_layout)
    RelativeLayout layoutAvatar;
    @BindView(R2.id.avatar_img)
    RoundImageView avatarImg;
    @BindView(R2.id.nickname_tv)
    MiratiaTextView nickNameTv;
    @BindView(R2.id.dev_layout)
    RelativeLayout layoutDev;

    /*
        风险评测
     */
    @BindView(R2.id.risk_layout)
    RelativeLayout layoutRisk;
    @BindView(R2.id.risk_tv)
    MiratiaTextView riskTv;
    @BindView(R2.id.imgRiskAlert)
    ImageView imgRiskAlert;
    /*
         信息更新 === certInfo===OCR
     */
    @BindView(R2.id.userinfo_and_tax_layout)
    RelativeLayout layoutUserInfo;
    @BindView(R2.id.userinfo_tv)
    MiratiaTextView userInfoTv;
    @BindView(R2.id.imgCrsAlert)
    ImageView imgCrsAlert;

    @BindView(R2.id.investtype_layout)
    RelativeLayout layoutInvestType;

    /**
     * Created in initViewData during onCreate, so onStart and the click handlers can use it
     * without a null check. onActivityResult also reads the camera temp file from it.
     */
    private UserAvatarSwitchDialogHelper mChangeUserImageDialog;
    /**
     * Starts from UserManager's cached user and is replaced by a fresh copy when some event-bus
     * events arrive. Code below dereferences it without a null check, except in uploadAvatar.
     */
    private UserInfo userInfo;
    /**
     * Set while a security-info RPC is in flight, so requestSecurityInfo does not start a second
     * one.
     */
    private boolean loadingSecurity = false;
    /**
     * Counters for the developer-mode tap sequence. Every other row's click handler resets both
     * through clearDevModelCounter.
     */
    private int mClickCount1 = 0;
    private int mClickCount2 = 0;

    /**
     * Set to null on each dismiss; showLoadingDialog builds a new instance when it finds null.
     */
    private MiratiaLoadingDialog loadingDialog;
    private AccountIntegrationHelper accountIntegrationHelper;
    /**
     * Stays null until a security-info query returns retCode "000000". While null, tapping the
     * phone row only retries the query.
     */
    private SecurityInfoResp response;

    private AccountManagerPresenter presenter;

    /**
     * Builds the launch Intent from the application context, so callers need no Activity instance.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), AccountManagerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.userlogin.app.R.layout.activity_account_manager);
        // Binding must come before initViews and initViewData, because both read the @BindView
        // fields and colours.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.white));
        // Paired with unregister in onDestroy; modify below receives the events while the activity
        // exists.
        EventBusUtils.register(this);
        accountIntegrationHelper = new AccountIntegrationHelper(this);
        // The order matters: initViews sets the dev row and loading dialog, then initViewData
        // builds the presenter and avatar dialog and fills every row.
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_personal_info");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate has created the avatar dialog, and points its callbacks back at this
        // activity each time the activity starts.
        mChangeUserImageDialog.reSetDialogCallBack(this);
    }

    @Override
    public void initViews() {
        initDevModeState();
        loadingDialog = new MiratiaLoadingDialog(this);
    }

    @Override
    protected void initViewData() {
        AccountManagerInteractor interactor = new AccountManagerInteractor();
        presenter = new AccountManagerPresenter(interactor, this);
        // Registering the presenter as a lifecycle observer ties it to this activity's lifecycle
        // events.
        addLifecycleObserver(presenter);

        userInfo = UserManager.getInstance().getUserInfo();
        mChangeUserImageDialog = new UserAvatarSwitchDialogHelper(this);
        mChangeUserImageDialog.setAvatarSwitchDialogListener(this);
        setUserAvatarImageView();
        // An empty nickname shows a grey prompt string; otherwise the nickname is shown in black.
        if (StringUtils.isEmpty(userInfo.getNickName())) {
            nickNameTv.setText(com.miratia.client.userlogin.app.R.string.set_nickname_lint);
            nickNameTv.setTextColor(grayColor);
        } else {
            nickNameTv.setText(userInfo.getNickName());
            nickNameTv.setTextColor(blackColor);
        }

        // Auth and risk rows fill synchronously from cached data. The phone row waits for the
        // security-info RPC started next.
        setAuthDate();
        setRiskInfo();
        requestSecurityInfo(userInfo.getCustToken());
    }

    /*
        头像
     */
    private void setUserAvatarImageView() {
        // Picks only the placeholder drawable; Glide shows it while headerUrl loads, or keeps it
        // if the URL is empty or fails.
        int defaultRes;
        if (CheckAuthHelper.getInstance().isAuth()) {
            // For an authenticated user, gender 1 gives the male drawable and 0 the female one.
            // Any other value falls back to the gender code derived from the certificate number.
            if (1 == userInfo.getGender()) {
                defaultRes = com.miratia.client.userlogin.app.R.drawable.user_male;
            } else if (userInfo.getGender() == 0) {
                defaultRes = com.miratia.client.userlogin.app.R.drawable.user_female;
            } else {
                // With no certificate number, or a derived code other than "1" or "0", the neutral
                // default avatar is used. Unauthenticated users always get it.
                if (!StringUtils.isEmpty(userInfo.getCertificateNo())) {
                    String genderCode = StringUtils.getGenderCodeByIdNo(userInfo.getCertificateNo());
                    if ("1".equals(genderCode)) {
                        defaultRes = com.miratia.client.userlogin.app.R.drawable.user_male;
                    } else if ("0".equals(genderCode)) {
                        defaultRes = com.miratia.client.userlogin.app.R.drawable.user_female;
                    } else {
                        defaultRes = com.miratia.client.userlogin.app.R.drawable.user_default_avatar;
                    }
                } else {
                    defaultRes = com.miratia.client.userlogin.app.R.drawable.user_default_avatar;
                }
            }
        } else {
            defaultRes = com.miratia.client.userlogin.app.R.drawable.user_default_avatar;
        }

        GlideProvider.getInstance().loadImage(this, avatarImg, userInfo.getHeaderUrl(), new RequestOptions().placeholder(defaultRes));
    }

    /*
    实名认证状态
     */
    private void setAuthDate() {
        // Switches the real-name block between two layouts based on CheckAuthHelper.isAuth(). When
        // authenticated, the ID, investor type, user-info rows and divider2 show; when not, all
        // four are hidden.
        if (CheckAuthHelper.getInstance().isAuth()) {
            // The name is masked by getInsensitivityName before display. If the name is empty, the
            // row keeps whatever text it already had.
            if (!StringUtils.isEmpty(userInfo.getCustName())) {
                realNameTv.setTextColor(blackColor);
                realNameTv.setText(StringUtils.getInsensitivityName(userInfo.getCustName()));
            }
            realNameArrow.setVisibility(View.INVISIBLE);
            // The arrow is hidden and its left margin set to zero when authenticated. The other
            // branch shows it with a 16dp margin, converted to pixels by dip2px.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) realNameArrow.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            realNameArrow.setLayoutParams(layoutParams);

            imgAuthAlert.setVisibility(View.GONE);

            idCardLayout.setVisibility(View.VISIBLE);
            // The certificate number is shown only in masked form from getInsensitivityId.
            idCardTextView.setText(StringUtils.getInsensitivityId(userInfo.getCertificateNo()));

            layoutInvestType.setVisibility(View.VISIBLE);
            // An empty investor type falls back to the conmon_investor string.
            if (!StringUtils.isEmpty(userInfo.getInvestorType())) {
                investTypeTV.setText(userInfo.getInvestorType());
            } else {
                investTypeTV.setText(getString(com.miratia.client.userlogin.app.R.string.conmon_investor));
            }
            //用户信息
            layoutUserInfo.setVisibility(View.VISIBLE);
            // Fills the user-info row asynchronously; its text stays unchanged until the OCR
            // status callback returns.
            setUserInfo();

            divider2.setVisibility(View.VISIBLE);
        } else {
            // An unauthenticated user sees the unauthorized text in red, plus the alert icon.
            realNameTv.setTextColor(redColor);
            realNameTv.setText(com.miratia.client.userlogin.app.R.string.unauthorized);

            realNameArrow.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) realNameArrow.getLayoutParams();
            layoutParams.setMargins(ViewCalculateUtils.getInstance().dip2px(this, 16), 0, 0, 0);
            realNameArrow.setLayoutParams(layoutParams);

            imgAuthAlert.setVisibility(View.VISIBLE);

            idCardLayout.setVisibility(View.GONE);
            layoutInvestType.setVisibility(View.GONE);
            layoutUserInfo.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }
    }

    /*
       风险评测状态
    */
    public void setRiskInfo() {
        // The risk row is shown only to authenticated users. Its text and colour come from
        // CheckRiskHelper.
        if (CheckAuthHelper.getInstance().isAuth()) {
            layoutRisk.setVisibility(View.VISIBLE);

            riskTv.setText(CheckRiskHelper.getInstance().getRiskTextWithColor(this));
            // Reads the risk value from UserManager's current user, not the userInfo field, so the
            // value may be fresher than the field.
            int risk = UserManager.getInstance().getUserInfo().getRiskTest();
            // The alert icon shows for risk values 0, 1 and 99 and hides for any other value. For
            // example, 2 hides it.
            if (risk == 0 || 1 == risk || 99 == risk) {
                imgRiskAlert.setVisibility(View.VISIBLE);
            } else {
                imgRiskAlert.setVisibility(View.GONE);
            }
        } else {
            layoutRisk.setVisibility(View.GONE);
        }
    }

    /*
        用户信息：提交OCR | 信息更新
     */
    private void setUserInfo() {
        // Sets the user-info row from the OCR status. Checks run in a fixed order and the first
        // match wins: approveStatus "3", then invalid cert date, then uploadStatus other than "1",
        // then missing personal info. Only when all four pass does it query tax info.
        CheckOcrAndCertDateHelper.getOcrStatus(new OcrStatusRpcHelper.OcrStatusCallback() {
            @Override
            public void onSuccess(OcrStatusRpcHelper.OcrStatusBean bean) {
                if ("3".equals(bean.approveStatus)) {//认证 审批失败
                    userInfoTv.setTextColor(redColor);
                    userInfoTv.setText(getString(com.miratia.client.userlogin.app.R.string.id_approve_fail));
                    imgCrsAlert.setVisibility(View.VISIBLE);
                } else {
                    // The cert-date check reads UserManager's current user. The personal-info
                    // check below reads the activity's userInfo field.
                    if (!UserManager.getInstance().getUserInfo().isCertDateValid) {//证件过期
                        userInfoTv.setTextColor(redColor);
                        userInfoTv.setText(getString(com.miratia.client.userlogin.app.R.string.id_overdue));
                        imgCrsAlert.setVisibility(View.VISIBLE);
                    } else {
                        if (!"1".equals(bean.uploadStatus)) {//未上传身份证
                            userInfoTv.setTextColor(redColor);
                            userInfoTv.setText(getString(com.miratia.client.userlogin.app.R.string.upload_id_img));
                            imgCrsAlert.setVisibility(View.VISIBLE);
                        } else {
                            // When personal info exists, presenter.queryPersonalTaxInfo() runs,
                            // and onQueryPersonalTaxInfoSuccess below is the view method that sets
                            // the row from a CRSResp.
                            if (!userInfo.hasPersonalInfo) {//crsInfo
                                userInfoTv.setTextColor(redColor);
                                userInfoTv.setText(getString(com.miratia.client.userlogin.app.R.string.update_crs));
                                imgCrsAlert.setVisibility(View.VISIBLE);
                            } else {
                                //调用查询crs或身份证信息接口 根据具体结果设置
                                presenter.queryPersonalTaxInfo();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail() {
                // On failure the row text is cleared. Its colour and alert icon keep their
                // previous state.
                userInfoTv.setText("");
            }
        });
    }

    /*
        风险类型测试
     */
    private void clickRiskTypeLayout() {
        // Risk value 1 or 99 opens the overdue dialog instead of a page. Value 2 opens
        // RiskTypeTestActivity with 21; any other value, including 0, opens it with 20 and logs an
        // analytics click.
        switch (userInfo.getRiskTest()) {
            case 1:
            case 99:
                RiskTestOverDueDialog riskTestOverDueDialog = RiskTestOverDueDialog.newInstance();
                riskTestOverDueDialog.show(getSupportFragmentManager(), "RiskTestOverDueDialog");
                break;
            case 2: //查看风险测试问卷
                NativeSkipManager.skip(this, RiskTypeTestActivity.newIntent(21));
                break;
            default: //去做风险测试
                NativeSkipManager.skip(this, RiskTypeTestActivity.newIntent(20));
                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "click", "clk_risk_result_now");
                break;
        }
    }

    /**
     * 设置绑定手机文案
     *
     * @param aPhone 手机号
     */
    private void setBindPhone(String aPhone) {
        // An empty or null number shows the grey "click to bind" prompt; any other value is masked
        // and shown in black.
        if (StringUtils.isEmpty(aPhone)) {
            bindPhoneTv.setText(getString(com.miratia.client.userlogin.app.R.string.click_bind_phone));
            bindPhoneTv.setTextColor(grayColor);
        } else {
            bindPhoneTv.setText(StringUtils.getInsensitivityPhone(aPhone));
            bindPhoneTv.setTextColor(blackColor);
        }
    }

    private void requestSecurityInfo(String custToken) {
        // Skips the call when the token is empty or a request is already running. loadingSecurity
        // becomes true only in onExecuteStart and false again in both finish paths.
        if (!StringUtils.isEmpty(custToken) && !loadingSecurity) {
            UserRpcService.querySecurityInfo(new OnRpcListner<SecurityInfoResp>() {
                @Override
                public void onExecuteStart() {
                    loadingSecurity = true;
                    showLoadingDialog();
                }

                @Override
                public void onExecuteFinish(SecurityInfoResp data) {
                    loadingSecurity = false;
                    dismissLoadingDialog();

                    // Only retCode "000000" with non-null data counts as success. Anything else
                    // shows the server message, or a generic error when the message is empty, then
                    // falls back to the local phone number.
                    if (data != null && "000000".equals(data.retCode)) {
                        showData(data);
                    } else {
                        if (data != null && !StringUtils.isEmpty(data.retMsg)) {
                            ToastUtil.showMsg(data.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(com.miratia.client.userlogin.app.R.string.server_error));
                        }
                        showLocalData();
                    }
                }

                @Override
                public void onNetErrorListner() {
                    // On a network error the flag is reset before anything else, so a later tap on
                    // the phone row can retry.
                    loadingSecurity = false;
                    ToastUtil.showMsg(getString(com.miratia.client.userlogin.app.R.string.net_error));
                    dismissLoadingDialog();
                    showLocalData();
                }
            }, custToken);
        }
    }

    /**
     * Stores the response, which unlocks the bind-phone flow. A mobile number of "0" is shown as
     * no bound phone.
     */
    private void showData(SecurityInfoResp data) {
        response = data;
        if ("0".equals(data.getMobileNo())) {
            setBindPhone(null);
        } else {
            setBindPhone(data.getMobileNo());
        }
    }

    private void showLocalData() {
        // Fallback when the RPC fails. It uses the phone cached in UserManager, and response stays
        // null.
        setBindPhone(StringUtils.getInsensitivityPhone(UserManager.getInstance().getUserInfo().getMobileNo()));
    }

    /*
        返回
     */
    @OnClick({R2.id.back_img})
    public void onClickBack() {
        onBackPressed();
    }

    /*
    头像
    */
    @OnClick(R2.id.avatar_layout)
    public void onClickAvatarLayout() {
        // Opens the avatar source dialog and counts one avatar-row tap toward the developer-mode
        // sequence. This also resets the investor-type count.
        mChangeUserImageDialog.showDialog(this);
        openDevModel(true, false);
    }

    @OnClick(R2.id.avatar_img)
    public void onClickAvatarImg() {
        // With no avatar URL the tap opens the source dialog; with one it opens the full-size
        // preview.
        if (StringUtils.isEmpty(userInfo.getHeaderUrl())) {
            mChangeUserImageDialog.showDialog(AccountManagerActivity.this);
        } else {
            openImgPreview();
        }
        clearDevModelCounter();
    }

    /*
        昵称
     */
    @OnClick({R2.id.nickname_layout})
    public void onClickNickName() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_personal_info_nickname");
        skipToModifyNickName();
        clearDevModelCounter();
    }

    /*
        实名认证
    */
    @OnClick({R2.id.real_name_layout})
    public void onClickRealName() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_personal_info_vertification");
        skipToAuth();
        clearDevModelCounter();
    }

    /*
        投资者类型
     */
    @OnClick({R2.id.invest_type_info})
    public void onClickInvestType() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_personal_info_investor_explain");
        // Counts one investor-type tap. The unlock check in openDevModel runs only on this path,
        // before the explanation dialog opens.
        openDevModel(false, true);
        // A one-button dialog that cannot be cancelled and closes itself on confirm.
        ThAlertDialogHelper.build(this)
                .cancelable(false)
                .title(getString(com.miratia.client.userlogin.app.R.string.invest_type))
                .content(getString(com.miratia.client.userlogin.app.R.string.invest_type_info))
                .showCancel(false)
                .autoDismissOnConfirm(true)
                .confirmText(getString(com.miratia.client.userlogin.app.R.string.know_it))
                .create().show();
    }

    /*
        绑定手机
     */
    @OnClick({R2.id.bind_phone_layout})
    public void onClickPhone() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_personal_info_bind_phone");
        skipToBindPhone();
        clearDevModelCounter();
    }

    private void skipToBindPhone() {
        // Until a successful security query has stored response, the tap only retries the query,
        // so the user must tap again once it loads.
        if (response == null) {
            requestSecurityInfo(userInfo.getCustToken());
        } else {
            accountIntegrationHelper.changeOrBindPhone();
        }
    }

    /*
    风险评测版式
    */
    @OnClick({R2.id.risk_layout})
    public void onClickRisk() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_personal_info_risk_eval");
        clickRiskTypeLayout();
        clearDevModelCounter();
    }

    //信息更新
    @OnClick({R2.id.userinfo_and_tax_layout})
    public void onClickUserinfoTax() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_auth_personal_tax");
        // Launches through the micro-application context, not this activity's startActivity.
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), UserPersonalTaxInfoActivity.newIntent(0));
        clearDevModelCounter();
    }

    @OnClick(R2.id.dev_layout)
    public void onClickDev() {
        skipToDevMode();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Only RESULT_OK results are handled. Code 5 crops the temp file from the avatar
            // dialog, code 6 crops the Uri returned in data, and code 7 is the crop result written
            // by startPhotoZoom. Each crop uses a 400-pixel square.
            if (requestCode == 5) {
                File file = mChangeUserImageDialog.getTempFile();
                if (file != null) {
                    startPhotoZoom(Uri.fromFile(file), 400);
                }
            } else if (requestCode == 6) {
                if (data != null) {
                    startPhotoZoom(data.getData(), 400);
                }
            } else if (requestCode == 7) {
                if (CacheUtils.getInstance().getPhotoUri() != null) {
                    // The cropped image is read back from the file behind CacheUtils' photo Uri,
                    // the same Uri passed as EXTRA_OUTPUT to the crop activity.
                    File uploadFile = new File(CacheUtils.getInstance().getPhotoUri().getPath());
                    // A missing or zero-length file shows an error toast instead of uploading.
                    if (uploadFile.exists() && uploadFile.length() > 0) {
                        uploadAvatar(uploadFile);
                    } else {
                        ToastUtil.showMsg(getString(com.miratia.client.userlogin.app.R.string.upload_file_error_not_found));
                    }
                }
            }
        }
    }

    @AfterPermissionGranted(6)
    private void takePhotoTask() {
        // With the camera permission already granted, it opens the camera through the avatar
        // dialog. Otherwise it requests the permission with code 6, the same value as the
        // @AfterPermissionGranted annotation.
        String[] perms = {Manifest.permission.CAMERA};
        if (PermissionUtils.hasPermissions(this, perms)) {
            if (mChangeUserImageDialog != null) {
                mChangeUserImageDialog.toTakePhoto();
            }
        } else {
            PermissionUtils.requestPermissions(this, this, false, getString(com.miratia.client.userlogin.app.R.string.open_camerapermission_request), 6, perms);
        }
    }

    /*
        Permission
    */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial, PermissionUtils gets the go-to-settings message to show for permissions
        // denied with never-ask-again.
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(this, getString(com.miratia.client.userlogin.app.R.string.request_camera_permission_go_setting), perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result on to PermissionUtils, which reports back through
        // onPermissionsGranted or onPermissionsDenied.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void openImgPreview() {
        // Does nothing when no user is logged in or the avatar URL is empty.
        if (!PreferencesUtils.getUserHasLogin()) {
            return;
        }
        if (!StringUtils.isEmpty(userInfo.getHeaderUrl())) {
            ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog();
            imagePreviewDialog.setUrl(userInfo.getHeaderUrl());
            imagePreviewDialog.show(getSupportFragmentManager(), "ImagePreviewDialog");
        }
    }

    private void skipToModifyNickName() {
        // Starts the nickname editor with request code 12 through the micro-application context;
        // onActivityResult here has no branch for 12.
        getActivityApplication().getMicroApplicationContext().startActivityForResult(getActivityApplication(), ModifyNickNameActivity.newIntent(), 12);
    }

    private void skipToAuth() {
        // Calls the auth helper's isAuth with true and ignores the returned value.
        CheckAuthHelper.getInstance().isAuth(true);
    }

    private void skipToDevMode() {
        DevModeManager.getInstance().openDevModeActivity();
    }

    /**
     * Does nothing for a null Uri. Otherwise it launches the system crop action on the image,
     * asking for a size-by-size square (400 from both callers) saved as PNG.
     */
    private void startPhotoZoom(Uri uri, int size) {
        if (uri != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // crop为true是设置在开启的Intent中设置显示的VIEW可裁剪
            intent.putExtra("crop", "true");
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX,outputY 是剪裁图片的宽高
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size);
            // With return-data false, the crop result is not read from the returned Intent but
            // from the file at the Uri given as EXTRA_OUTPUT.
            intent.putExtra("return-data", false);
            intent.putExtra("scale", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            intent.putExtra("noFaceDetection", true);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, CacheUtils.getInstance().getPhotoUri());
            setActivityType(2);
            // The result comes back as request code 7 in onActivityResult, which uploads the file.
            startActivityForResult(intent, 7);
        }
    }

    private void uploadAvatar(File file) {
        // The loading dialog shown here is dismissed in both upload callbacks.
        showLoadingDialog();
        // Reloads the user if the field is null, because the token and header URL below are read
        // from it.
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        UploadFileTask.PostDataStruct dataStruct = new UploadFileTask.PostDataStruct();
        // Sends the file as a picture part keyed "headerFile" to the avatar upload URL, with the
        // cookie and the user's custToken attached.
        dataStruct.fileKey = "headerFile";
        dataStruct.filePath = file.getAbsolutePath();
        dataStruct.postDataStructEnum = UploadFileTask.PostDataStruct.PostDataStructEnum.PIC;
        dataStruct.url = SLBUrl.getUploadAvartarUrl();
        dataStruct.needCookie = true;
        dataStruct.token = userInfo.custToken;

        UploadFileTask.getInstance().execute(dataStruct, new UploadFileTask().new UploadFileSubscriber() {
            @Override
            protected void onUploadCompleted(ResponseDao<String> stringResponseDao) {
                dismissLoadingDialog();
                // Any HTTP state other than 200 shows the generic upload error without parsing the
                // body.
                if (stringResponseDao.getState() == 200) {
                    boolean success = false;
                    String headerUrl = "";
                    String retMsg = "";
                    // Each field keeps its default when its key is absent. A JSON parse error
                    // leaves success false, so the else branch shows retMsg if it was parsed or
                    // the generic error.
                    try {
                        JSONObject jsonObject = new JSONObject(stringResponseDao.getT());
                        if (jsonObject.has("success")) {
                            success = jsonObject.getBoolean("success");
                        }
                        if (jsonObject.has("retMsg")) {
                            retMsg = jsonObject.getString("retMsg");
                        }
                        if (jsonObject.has("payload")) {
                            JSONObject payload = jsonObject.getJSONObject("payload");
                            if (payload.has("headerUrl")) {
                                headerUrl = payload.getString("headerUrl");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Counts as uploaded only when success is true and a non-empty headerUrl came
                    // back in payload.
                    if (success && !TextUtils.isEmpty(headerUrl)) {
                        ToastUtil.showMsg(getString(com.miratia.client.userlogin.app.R.string.upload_avatar_success));
                        // The empty-URL check must come before setHeaderUrl. It detects the first
                        // avatar upload, and only that upload calls
                        // updateUserPointAfterUploadAvatar.
                        if (StringUtils.isEmpty(userInfo.getHeaderUrl())) {//第一次设置头像，更新积分
                            LotteryRpcService.updateUserPointAfterUploadAvatar(userInfo.getCustToken());
                        }
                        userInfo.setHeaderUrl(headerUrl);
                        // The new URL is saved to UserManager, the avatar is reloaded, and event
                        // 1028 is posted with the URL under "data" for other subscribers.
                        UserManager.getInstance().saveUserInfo(userInfo);
                        setUserAvatarImageView();
                        Bundle bundle = new Bundle();
                        bundle.putString("data", headerUrl);
                        EventBusUtils.post(new EventBusUtils.CommonEvent(1028, bundle));
                    } else {
                        ToastUtil.showMsg(TextUtils.isEmpty(retMsg) ? getString(com.miratia.client.userlogin.app.R.string.upload_avatar_error) : retMsg);
                    }
                } else {
                    ToastUtil.showMsg(getString(com.miratia.client.userlogin.app.R.string.upload_avatar_error));
                }
            }

            @Override
            protected void onUploadError() {
                dismissLoadingDialog();
                ToastUtil.showMsg(getString(com.miratia.client.userlogin.app.R.string.upload_avatar_error));
            }
        });
    }

    @Override
    public void onOperationItemListener(THOperationBottomDialog dialog, THOperationBottomDialog.OperationItem operationItem) {
        // Item 1 goes through the camera-permission check; item 2 opens the picker directly. Other
        // ids and a null item are ignored.
        if (operationItem != null) {
            switch (operationItem.getItemId()) {
                case 1:
                    takePhotoTask();
                    break;
                case 2:
                    if (mChangeUserImageDialog != null) {
                        mChangeUserImageDialog.toPickPhoto();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showLoadingDialog() {
        // Rebuilds the dialog after a dismiss has set it to null, using the two-argument
        // constructor, unlike the one built in initViews.
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(this, true);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            // Setting the field to null makes repeated dismiss calls harmless and forces the next
            // show to build a new dialog.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onQueryPersonalTaxInfoSuccess(CRSResp aResp) {
        // A CRS type of "A", "B" or "C" marks the info as complete: grey "modify" text and no
        // alert. A null response, null cRSInfo or any other type shows the red "update" prompt.
        if (aResp != null && aResp.cRSInfo != null && ("A".equals(aResp.cRSInfo.crsType) || "B".equals(aResp.cRSInfo.crsType) || "C".equals(aResp.cRSInfo.crsType))) {
            userInfoTv.setTextColor(grayColor);
            userInfoTv.setText(getString(com.miratia.client.userlogin.app.R.string.modify_crs));
            imgCrsAlert.setVisibility(View.GONE);
        } else {
            userInfoTv.setTextColor(redColor);
            userInfoTv.setText(getString(com.miratia.client.userlogin.app.R.string.update_crs));
            imgCrsAlert.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modify(EventBusUtils.CommonEvent commonEvent) {
        // Each event id refreshes part of the page: 1008 sets the nickname from the bundle's
        // "data"; 1056 and 1021 reload the user and redo auth and risk rows; 1023 redoes only
        // risk; 1055 and 1092 redo the user-info row; 1031 redoes the phone; 1079 redoes nickname,
        // auth and phone.
        if (commonEvent.id == 1008) {
            String content = commonEvent.data.getString("data");
            if (!StringUtils.isEmpty(content) && nickNameTv != null) {
                // Updates only this activity's copy of the user, not UserManager. The text is not
                // changed when the content is empty.
                userInfo.setNickName(content);
                nickNameTv.setText(userInfo.getNickName());
            }
        } else if (1056 == commonEvent.id || 1021 == commonEvent.id) {
            // The user is reloaded before setAuthDate and setRiskInfo, because setAuthDate reads
            // the field.
            userInfo = UserManager.getInstance().getUserInfo();
            setAuthDate();
            setRiskInfo();
        } else if (1023 == commonEvent.id) {
            setRiskInfo();
        } else if (1055 == commonEvent.id || 1092 == commonEvent.id) {
            userInfo = UserManager.getInstance().getUserInfo();
            setUserInfo();
        } else if (1031 == commonEvent.id) {
            // Shows the cached phone at once, then asks for fresh security info, which replaces it
            // when it returns.
            userInfo = UserManager.getInstance().getUserInfo();
            setBindPhone(userInfo.getMobileNo());
            requestSecurityInfo(userInfo.getCustToken());
        } else if (1079 == commonEvent.id) {
            // Repeats the nickname logic from initViewData with the reloaded user. Unlike 1056, it
            // does not redo the risk row.
            userInfo = UserManager.getInstance().getUserInfo();
            if (StringUtils.isEmpty(userInfo.getNickName())) {
                nickNameTv.setText(com.miratia.client.userlogin.app.R.string.set_nickname_lint);
                nickNameTv.setTextColor(grayColor);
            } else {
                nickNameTv.setText(userInfo.getNickName());
                nickNameTv.setTextColor(blackColor);
            }
            setAuthDate();
            setBindPhone(userInfo.getMobileNo());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching modify while the activity is being torn
        // down.
        EventBusUtils.unregister(this);
        accountIntegrationHelper.dispose();
        super.onDestroy();
    }

    private void initDevModeState() {
        // The dev row and its divider show in a debug build or when dev mode was already switched
        // on in ConfigurationManager.
        if (ConfigUtils.getInstance().isDebug(this) || ConfigurationManager.getInstance().isDevMode()) {
            layoutDev.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);
        } else {
            layoutDev.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
        }
    }

    /**
     * Tracks the unlock sequence. An avatar-row tap adds to count1 and zeroes count2; an
     * investor-type tap adds to count2 and then checks. For example, 8 avatar taps followed by 5
     * info taps gives 8 and 5 and opens the prompt. A ninth avatar tap pushes count1 to 9, so it
     * no longer matches until a reset.
     */
    public void openDevModel(boolean avatarClickEvent, boolean investTypeClickEvent) {
        if (avatarClickEvent) {
            mClickCount1++;
            mClickCount2 = 0;
        } else {
            if (investTypeClickEvent) {
                mClickCount2++;
            }
            if (TIMES_CLICK_1 == mClickCount1 && TIMES_CLICK_2 == mClickCount2) {
                // Counters are cleared before the prompt opens, so the whole sequence must be
                // repeated after a wrong or cancelled entry.
                clearDevModelCounter();
                final EditText inputServer = new EditText(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("").setIcon(android.R.drawable.ic_dialog_info).setView(inputServer)
                        .setNegativeButton("Cancel", null);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String devPsw = inputServer.getText().toString();
                        // Only an exact match with the downloaded "dev_psw" config value shows the
                        // dev row and saves dev mode in ConfigurationManager. A mismatch just
                        // closes the dialog.
                        if (ConfigDownloadManager.getInstance().getConfig("dev_psw").equals(devPsw)) {
                            layoutDev.setVisibility(View.VISIBLE);
                            ConfigurationManager.getInstance().setDevMode(true);
                        }
                    }
                });
                builder.show();
            }
        }
    }

    private void clearDevModelCounter() {
        // Called from every other row's click handler, so any tap outside the two counted rows
        // restarts the sequence.
        mClickCount1 = 0;
        mClickCount2 = 0;
    }
}
