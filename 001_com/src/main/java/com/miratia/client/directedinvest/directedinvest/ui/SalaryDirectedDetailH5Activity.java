/*
 * Shows a fund detail page in a web view, with a native title bar, a more-menu, a customer-service
 * entry and a buy button on a bottom bar whose height is set by a page parameter. The fund code
 * arrives in the launching intent's "data" bundle. onCreate binds the views, then initViewData
 * loads the page URL and creates the presenter. Tapping buy sets currentClickType to 2 and asks
 * the presenter for the fund's trade status; loadFundStatusSuccess recolours the button and, if
 * buying is allowed, checkUserStatus sends the user to login or into the buy flow.
 * currentClickType is shared across these steps and is set back to -1 when a flow ends.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.directedinvest.app.R;
import com.miratia.client.directedinvest.directedinvest.contract.SalaryDetailH5Contract;
import com.miratia.client.directedinvest.directedinvest.interactor.SalaryDetailH5Interactor;
import com.miratia.client.directedinvest.directedinvest.presenter.SalaryDetailH5Presenter;
import com.miratia.client.directedinvest.directedinvest.widget.MenuMoreDialogFragment;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thcommonui.api.auth.UserAuthManager2;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.ui.H5PageBaseActivity;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the more-menu listener and the trade-status view for SalaryDetailH5Presenter;
 * fundCode, webView, rootUrl, paramers, targetUrl, currentClickType, userInfo and loadingDialog
 * are not declared here and come from H5PageBaseActivity.
 */
public class SalaryDirectedDetailH5Activity extends H5PageBaseActivity implements MenuMoreDialogFragment.MenuMoreListener, SalaryDetailH5Contract
        .TradeStatusView {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.moreButton)
    MiratiaTextView moreButton;
    @BindView(R.id.textViewTitle)
    MarqueeTextView textViewTitle;
    @BindView(R.id.layoutParent)
    RelativeLayout layoutParent;
    @BindView(R.id.contactCustomerServiceView)
    ContactCustomerServiceView contactCustomerServiceView;
    @BindView(R.id.fundBuyButton)
    MiratiaTextView fundBuyButton;
    @BindView(R.id.bottomlayout)
    LinearLayout bottomLayout;

    private static final String URL_KEY_SECRET_ID = "thSecret";
    /**
     * Query key under which the fund code is appended to the introduction page URL.
     */
    private static final String URL_KEY_FUNDCODE_ID = "fund";

    private static final String TAG_DIALOG_MORE = "dialogFragment";

    /**
     * Created on the first tap of the more button and reused after that, so the listener is
     * attached only once.
     */
    private MenuMoreDialogFragment dialogFragment;

    /**
     * Built at the end of initViewData; checkFundState calls it, so a fund status request can only
     * be made after view setup has finished.
     */
    private SalaryDetailH5Presenter presenter;

    /**
     * Wraps the caller's bundle under "data"; initExtraData later reads that bundle's
     * "portfolio_code" entry as the fund code.
     */
    public static Intent newIntent(Bundle data) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), SalaryDirectedDetailH5Activity.class);
        intent.putExtra("data", data);
        return intent;
    }

    /**
     * Puts the topic parameters into the ExtraDataContainer singleton under "topicParams" rather
     * than into the intent, which carries no extras; the cast throws if the list's runtime class
     * is not Serializable.
     */
    public static Intent newIntent(List<ZhuantiBean.TopicParam> topicParams) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), SalaryDirectedDetailH5Activity.class);
        ExtraDataContainer.getInstance().putExtra("topicParams", (Serializable) topicParams);
        return intent;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        // A missing intent or bundle leaves fundCode as the base class set it; a bundle without
        // the key gives an empty code, and checkFundState then sends nothing.
        if (null != intent) {
            Bundle bundle = intent.getBundleExtra("data");
            if (null != bundle) {
                fundCode = bundle.getString("portfolio_code", "");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before initViews and initViewData, because
        // both use bound views such as bottomLayout.
        setContentView(com.miratia.client.directedinvest.app.ui.R.layout.activity_directed_salary_h5);
        ButterKnife.bind(this);
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        webView = (MiratiaWebView) $(com.miratia.client.directedinvest.app.ui.R.id.miratiaWebView);
    }

    @Override
    protected void initViewData() {
        // rootUrl is assigned before the base initViewData runs, so the base sees this page's
        // address.
        rootUrl = SLBUrl.GZB_DEATIL;
        super.initViewData();
        boolean isShowFooterBtn = false;
        // Scans the topic parameters for the footer-button flag; if the key appears more than
        // once, the last value wins, and with no parameters the bar stays collapsed.
        if (!ListUtils.isEmpty(paramers)) {
            for (ZhuantiBean.TopicParam param : paramers) {
                if (H5AndNativeSkipManager.PARAM_ISSHOW_FOOTERBTN.equals(param.getKey())) {
                    isShowFooterBtn = DataConvertUtils.objectToBoolean(param.getValue());
                }
            }
        }
        setBottomBtnVisible(isShowFooterBtn);
        // The loaded address is rootUrl with the base class's parameters added, and it is kept in
        // targetUrl.
        targetUrl = addUrlParams(rootUrl).substring(0);
        webView.loadUrl(targetUrl);
        presenter = new SalaryDetailH5Presenter(new SalaryDetailH5Interactor(this), this);
    }

    @OnClick({R.id.imgBack, R.id.contactCustomerServiceView, R.id.moreButton, R.id.fundBuyButton})
    public void onViewClicked(View view) {
        if (view == null) {
            return;
        }

        if (view == imgBack) {
            onBackPressed();
        } else if (view == moreButton) {
            showMoreDialog();
        } else if (view == fundBuyButton) {
            // Records the pending action as buy, so that loadFundStatusSuccess and checkUserStatus
            // act on the status reply.
            currentClickType = 2;
            UserEventAnalysis.onCommenEvent(SalaryDirectedDetailH5Activity.this, "click", "clk_zuhe_detl_fundcode_buy");
            checkFundState();
        } else if (view == contactCustomerServiceView) {
            // A logged-out user gets click type 9 before going to customer service; a logged-in
            // user keeps the current value.
            if (!userInfo.isHasLogin()) {
                currentClickType = 9;
            }
            String fundName = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(fundCode);
            contactCustomerServiceView.skipToCustomerService(
                    "18706016", "\u4ea7\u54c1\u8be6\u60c5\u9875", fundName);
        }
    }

    //校验基金状态
    private void checkFundState() {
        // With an empty code no request is sent, and currentClickType stays at 2 until another
        // path resets it.
        if (!StringUtils.isEmpty(fundCode)) {
            presenter.requestFundStatus(fundCode);
        }
    }

    private void showMoreDialog() {
        if (dialogFragment == null) {
            dialogFragment = new MenuMoreDialogFragment();
            dialogFragment.setListener(this);
        }
        dialogFragment.show(getSupportFragmentManager(), TAG_DIALOG_MORE);
    }

    @Override
    protected void setBottomBtnVisible(boolean isVisible) {
        // The bar is shown or hidden through its height, 48 dp or 0 dp, not through visibility,
        // and its width is full either way; the cast requires the bar's parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        if (isVisible) {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewCalculateUtils.getInstance().dip2px(this, 48.0F);
        } else {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewCalculateUtils.getInstance().dip2px(this, 0.0F);
        }
        bottomLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void addFundAttention() {

    }

    @Override
    public void riskSubmitSuccess(String fundCode) {

    }

    @Override
    public void setTitleDouble(String title, String subTitle) {
        // subTitle is ignored, and a null or empty title leaves the earlier title in place.
        if (textViewTitle != null && !StringUtils.isEmpty(title)) {
            textViewTitle.setText(title);
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onMenuMoreClick(int flag) {

        // Flag 1 asks the page's JavaScript for share data, flag 2 opens the introduction page,
        // and any other flag does nothing.
        switch (flag) {
            case 1:
                UserEventAnalysis.onCommenEvent(SalaryDirectedDetailH5Activity.this, "click", "clk_zuhe_detl_fundcode_share");
                callJsMethed("thJs.appCallJs.getShareInfo()");
                break;
            case 2:
                UserEventAnalysis.onCommenEvent(SalaryDirectedDetailH5Activity.this, "click", "clk_zuhe_delt_fundcode_quick_know");
                StringBuilder urlBuilder = new StringBuilder();
                String url = SLBUrl.GZB_INTRODUCE;
                urlBuilder.append(url);
                // The separator depends on whether rootUrl already has a query, and it is added
                // only when a fund code exists.
                boolean isExistParam = rootUrl.contains("?");
                if (!StringUtils.isEmpty(fundCode)) {
                    if (isExistParam) {
                        urlBuilder.append("&");
                    } else {
                        urlBuilder.append("?");
                    }
                }
                addKey(urlBuilder, URL_KEY_FUNDCODE_ID, fundCode);
                //访问量打点
                UserEventAnalysis.onCommenEvent(SalaryDirectedDetailH5Activity.this, "openpage", "page_gzb_brief");
                // The introduction page is opened with an empty parameter list.
                List<ZhuantiBean.TopicParam> topicParams = new ArrayList<ZhuantiBean.TopicParam>(1);
                H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), urlBuilder.substring(0), getString(com.miratia.client.directedinvest.app.ui.R
                        .string.gzb_brief_introduce), false, false, topicParams);
                break;
        }
    }

    @Override
    public void loadFundStatusSuccess(TransPreInfo dataResult) {
        int bgColorUnSupport = ContextCompat.getColor(this, com.miratia.client.directedinvest.app.ui.R.color.blue_divider_line);
        int bgColorSupport = ContextCompat.getColor(this, com.miratia.client.directedinvest.app.ui.R.color.primary_blue);
        // Buying counts as allowed only when applyFlag is exactly "1"; the button colour follows
        // this on every status reply, whatever the click type.
        boolean flag = ("1").equals(dataResult.applyFlag);
        fundBuyButton.setBackgroundColor(flag ? bgColorSupport : bgColorUnSupport);
        // If the buy button started the check and buying is closed, the toast and the button text
        // give the reason and the flow stops with the click type reset; in every other case the
        // user check runs next.
        if (currentClickType == 2) {
            if (flag) {
                fundBuyButton.setText(com.miratia.client.directedinvest.app.ui.R.string.deposit_immediately);
            } else {
                ToastUtil.showMsg(dataResult.applyToast);
                if (!StringUtils.isEmpty(dataResult.applyMsg)) {
                    fundBuyButton.setText(dataResult.applyMsg);
                }
                currentClickType = -1;
                return;
            }
        }
        checkUserStatus();
    }

    //校验用户状态
    private void checkUserStatus() {
        // User info is read again here, so a login finished since the page opened is picked up.
        userInfo = UserManager.getInstance().getUserInfo();
        // A logged-out user goes to login with currentClickType left as it is; for a logged-in
        // user the type is reset to -1 after the auth check, whether that check passed or not.
        if (!userInfo.isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle(
                    "18706016", 0);
        } else {
            if (UserAuthManager2.getInstance().checkUserAuthWithDealPswAlert(this)) {
                if (currentClickType == 2) {
                    PortFolioInfoManager partManager = PortFolioInfoManager.getInstance();
                    // The buy flow is entered with the portfolio code looked up for "i", not with
                    // fundCode.
                    String targetCode = partManager.getTargetPortfolioCode("i");
                    BuyProcessSkipHelper.enterSalaryPlusBuyProcess(targetCode, getSupportFragmentManager());
                }
            }
            currentClickType = -1;
        }
    }

    @Override
    public void showLoading() {
        // The dialog comes from the base class and may be absent, so both show and dismiss check
        // for null.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void loadFundStatusFail(String msg) {
        // A failed status request ends the pending action, and a toast appears only when there is
        // a message.
        currentClickType = -1;
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showMsg(msg);
        }
    }
}
