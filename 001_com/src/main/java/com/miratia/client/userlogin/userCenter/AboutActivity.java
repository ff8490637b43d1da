package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.update.CheckUpdateUtil;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.contract.AboutUsOperationContract;
import com.miratia.client.userlogin.userCenter.interactor.AboutUsOperationInteractor;
import com.miratia.client.userlogin.userCenter.presenter.AboutUsOperationPresenter;

import java.util.Calendar;

/**
 * 关于我们
 */

public class AboutActivity extends BaseUserActivity implements AboutUsOperationContract.View {
    /**
     * ButterKnife.bind in onCreate sets these views, so they are null before that call.
     */
    @BindView(R.id.copy_right_tv)
    MiratiaTextView copyRightTv;
    @BindView(R.id.info_tv)
    TextView tvInfo;
    @BindView(R.id.version_tv)
    MiratiaTextView versionTv;
    /**
     * Created in initViews. showLoading and dismissLoading dereference it, so it must exist before
     * the presenter can call them.
     */
    private MiratiaLoadingDialog mLoadingDialog;

    /**
     * Built in initViewData with this activity as its View, so its callbacks land in
     * showAboutInfo, showLoading and dismissLoading.
     */
    private AboutUsOperationPresenter presenter;

    /**
     * Builds the intent from the application context, so a caller without an Activity can create
     * it. No extras are added.
     */
    public static Intent newIntent() {
        final Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), AboutActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up every bound id in
        // it and fails on any that is missing.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_about_us");
        // initViews must run before initViewData, because the presenter is created and asked for
        // data there and may call showLoading, which needs mLoadingDialog.
        initViews();
        initViewData();
    }

    @Override
    public void initViews() {
        mLoadingDialog = new MiratiaLoadingDialog(this, true);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // String.valueOf turns whatever getVersionNum returns into display text.
        versionTv.setText(String.valueOf(ConfigUtils.getInstance().getVersionNum(this)));
        Calendar calendar = Calendar.getInstance();
        // The year is read from the device clock each time this runs and fills the argument of the
        // copy_right format string, so the line follows the device date.
        int year = calendar.get(Calendar.YEAR);
        String yearStr = String.valueOf(year);
        copyRightTv.setText(getString(R.string.copy_right, yearStr));
        // A new presenter is built each time this runs. The requested words arrive later through
        // showAboutInfo, not as a return value.
        presenter = new AboutUsOperationPresenter(new AboutUsOperationInteractor(), this);
        presenter.getAboutUsOperationWords();
    }

    @OnClick(R.id.back_img)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.logo_img)
    public void onClickLogoImg() {
        // Tapping the logo shows the channel id as a toast.
        ToastUtil.showMsg(ConfigUtils.getInstance().getChannelId(this));
    }

    @OnClick(R.id.version_tv)
    public void onClickVersion() {
        // The toast comes before checkUpdate so the tap gets feedback at once. CheckUpdateUtil
        // handles whatever the check finds.
        ToastUtil.showMsg(getString(R.string.checking_new_version));
        CheckUpdateUtil.checkUpdate();
    }

    @OnClick(R.id.agreement_layout)
    public void onClickAgreementLayout() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_about_us_agreements");
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),
                SLBUrl.AGEENMENT_USER, getString(R.string.user_agreement));
    }

    @OnClick(R.id.website_layout)
    public void onClickWebSiteLayout() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_about_us_website");
        Uri uri = Uri.parse("http://" + getString(R.string.website_url));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.phone_layout)
    public void onClickPhoneLayout() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_about_us_client_number");
        // A confirm dialog is built here. Cancel does nothing, and the dialog closes by itself
        // when the user confirms.
        ThAlertDialogHelper.build(this)
                .title(getString(R.string.customer_service_title))
                .content(getString(R.string.customer_service_time))
                .showCancel(true)
                .autoDismissOnConfirm(true)
                .confirmText(getString(R.string.dial_number))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickCancel() {

                    }

                    @Override
                    public void onClickConfirm() {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.miratia_phone_num)));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivityApplication().getMicroApplicationContext().startExtActivity(getActivityApplication(), intent);
                    }
                })
                .create().show();
    }

    /**
     * 隐私协议
     */
    @OnClick(R.id.privacy_protocol_layout)
    public void onPrivacyProtocolLayout() {
        // Unlike the agreement row, this passes no title argument and logs no click event.
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.PRIVACY_PROTOCOL);
    }

    @Override
    public void showAboutInfo(String info) {
        // An empty result leaves the text view as it was. Any other text goes through
        // filterErrorEscape before it is shown.
        if (!StringUtils.isEmpty(info))
            tvInfo.setText(StringUtils.filterErrorEscape(info));
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        mLoadingDialog.dismiss();
    }
}
