/*
 * Hosts a portfolio detail web page in an H5 container and adds a native bottom bar for buying and
 * following the portfolio. initExtraData puts the intent's portfolio code into fundCode and sets
 * the page URL. initViewData loads that URL, sets up the bar and asks the presenter for the
 * purchase status, which comes back in loadFundStatusSuccess or loadFundStatusFail. A buy tap
 * checks login, then real-name authentication and trade password. It then either queries the
 * status again, enters the buy process, or shows the server's toast. When login is needed,
 * currentClickType records the waiting action, and the login-state event handler resumes it.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.investportfolio.portfolioholding.contract.PortfolioFundDetailH5Contract;
import com.miratia.client.investportfolio.portfolioholding.interactor.PortfolipFundDetailH5Interactor;
import com.miratia.client.investportfolio.portfolioholding.presenter.PortfolioFundDetailH5Presenter;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thh5container.ui.H5PageBaseActivity;
import com.miratia.client.thh5container.ui.widget.fund.FundBuyAndConcernButton;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组合详情H5页面
 */
@ActivityRoute(routeKey = "activity_h5_directed_detail", bundleID = "18706015", formerBundleID = "18706016", formerClassName = "com.miratia.client.directedinvest.directedinvest.ui.SalaryDirectedDetailH5Activity")
public class PortfolioFundH5Activity extends H5PageBaseActivity implements PortfolioFundDetailH5Contract.PortfolioFundDetailH5FUndStatusView, FundBuyAndConcernButton.OnInsideClickListener {

    /**
     * Extra key shared by the first newIntent overload and initExtraData.
     */
    private static final String KEY_CODE = "portfolioCode";

    private String aliLoginData;
    private boolean checking;
    private String externalLoginIn;
    private String jsIsLoginInjsonString;
    private PortfolioFundDetailH5Presenter presenter;

    public static Intent newIntent(String portfolioCode) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PortfolioFundH5Activity.class);
        intent.putExtra(KEY_CODE, portfolioCode);
        return intent;
    }

    public static Intent newIntent(List<ZhuantiBean.TopicParam> params) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PortfolioFundH5Activity.class);
        // This overload stores the topic list in the shared ExtraDataContainer under "topicParams"
        // rather than in the intent. It sets no portfolio code, so initExtraData leaves fundCode
        // unchanged.
        ExtraDataContainer.getInstance().putExtra("topicParams", (Serializable) params);
        return intent;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        userInfo = UserManager.getInstance().getUserInfo();
        // rootUrl is fixed; initViewData later appends parameters to it through addUrlParams.
        rootUrl = SLBUrl.PORTFOLIO_DETAIL_URL;

        Intent intent = getIntent();
        if (null != intent) {
            checking = false;
            String portfolioCode = intent.getStringExtra(KEY_CODE);
            // An empty or missing code does not overwrite fundCode.
            if (!StringUtils.isEmpty(portfolioCode)) {
                fundCode = portfolioCode;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_fund_h5);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.thh5container.app.R.color.primary));
        ButterKnife.bind(this);
        initViews();
        initViewData();
    }

    @BindView(R.id.layoutParent)
    RelativeLayout layoutParent;

    @BindView(R.id.fundBuyAndConcernButton)
    FundBuyAndConcernButton fundBuyAndConcernButton;

    @Override
    protected void initViews() {
        super.initViews();
        layoutParent = (RelativeLayout) $(R.id.layoutParent);
        webView = (MiratiaWebView) $(R.id.miratiaWebView);

        setStatusBarImmersion(true, "1");

        fundBuyAndConcernButton.setVisibility(View.VISIBLE);
        // The shared bar is trimmed for this page: the directed-invest and customer-service
        // entries are hidden and the price reminder is disabled. Its clicks come back to
        // onInsideClick.
        fundBuyAndConcernButton.setDirectedInvestHide(true);
        fundBuyAndConcernButton.setContactCustomerServiceHide(true);
        fundBuyAndConcernButton.setPriceRemindEnable(false);
        fundBuyAndConcernButton.setOnInsideClickListener(this);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        targetUrl = addUrlParams(rootUrl).substring(0);
        webView.loadUrl(targetUrl);

        // The follow-state lookup needs a code, so it is skipped when fundCode is empty. The
        // status query below runs regardless.
        if (!StringUtils.isEmpty(fundCode)) {
            fundBuyAndConcernButton.setFundCode(fundCode);
            fundBuyAndConcernButton.checkConcernFund();
        }
        presenter = new PortfolioFundDetailH5Presenter(this, new PortfolipFundDetailH5Interactor());
        // This is the initial status query. clickBuyButton is still false, so a success only
        // updates the bar and does not go on into a purchase.
        presenter.queryApplyPre(fundCode);
    }

    /**
     * Hides the bar by collapsing its height to 0 rather than changing its visibility; width stays
     * MATCH_PARENT in both branches. For example, visible=true sets the height to 48dp converted
     * to pixels.
     */
    @Override
    protected void setBottomBtnVisible(boolean visible) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fundBuyAndConcernButton.getLayoutParams();
        if (visible) {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = ViewCalculateUtils.getInstance().dip2px(this, 48.0f);
        } else {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = ViewCalculateUtils.getInstance().dip2px(this, 0.0f);
        }

        fundBuyAndConcernButton.setLayoutParams(params);
    }

    private TransPreInfo transPreInfo;

    @Override
    public void riskSubmitSuccess(String resultStatus) {

    }

    @Override
    public void setTitleDouble(final String title, final String subtitle) {

    }

    /**
     * -1 means no action is waiting on login. clickBuy sets it to 2, and the login event handler
     * resets it to -1 before resuming.
     */
    private int currentClickType = -1;

    @Override
    public void loadFundStatusSuccess(TransPreInfo transPreInfo) {
        // A null result is ignored, which leaves the previous transPreInfo and the clickBuyButton
        // flag as they were.
        if (null != transPreInfo) {
            this.transPreInfo = transPreInfo;
            // Buying is enabled only when applyFlag equals "1"; null or any other value disables
            // it.
            fundBuyAndConcernButton.setBuyEnable("1".equals(transPreInfo.applyFlag));
            if (!StringUtils.isEmpty(transPreInfo.applyMsg)) {
                fundBuyAndConcernButton.setBuyButtonText(transPreInfo.applyMsg);
            }
            // When this response answers a buy tap, the purchase continues with showToast false,
            // so clickBuy uses this fresh info instead of querying again. The flag is cleared
            // afterwards.
            if (clickBuyButton) {
                clickBuy(false);
                clickBuyButton = false;
            }
        }
    }

    @Override
    public void loadFundStatusFail() {
        // A failed query cancels any pending buy, so a later status success does not start a
        // purchase on its own.
        clickBuyButton = false;
    }

    @Override
    public void addFundAttention() {

    }

    @Override
    public void onInsideClick(int id, View view) {
        // Id 12 toggles the follow state and id 11 starts a buy with a fresh status query; any
        // other id is ignored.
        switch (id) {
            case 12:
                fundBuyAndConcernButton.switchConcern();
                break;
            case 11:
                clickBuy(true);
                break;
            default:
                break;
        }
    }

    /**
     * True while a status query started by a buy tap is waiting for its result.
     */
    private boolean clickBuyButton = false;

    /**
     * @param showToast 为true时先重新查询申购状态
     */
    private void clickBuy(boolean showToast) {
        // Login state is read again on every tap instead of relying on the value cached in
        // initExtraData.
        userInfo = UserManager.getInstance().getUserInfo();
        if (!userInfo.isHasLogin()) {
            // Records the buy so that refreshWhenLoginStateChanged can resume it after login.
            currentClickType = 2;
            UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
        } else if (CheckAuthHelper.getInstance().isAuth(PortfolioFundH5Activity.this)
                && CheckAuthHelper.getInstance().hasTraderPWD(PortfolioFundH5Activity.this)) {//验证是否实名认证过,并且设置过交易密码
            // Reached only with authentication and a trade password; otherwise clickBuy does
            // nothing more. A tap always queries again and sets clickBuyButton, so the success
            // callback then calls back with false. Without cached info, a query is sent but
            // clickBuyButton stays false.
            if (null == transPreInfo || showToast) {
                clickBuyButton = showToast;
                presenter.queryApplyPre(fundCode);
            } else {
                // With current info, applyFlag "1" enters the purchase flow using fundCode and
                // cardId; otherwise applyToast is shown if it is not empty.
                if ("1".equals(transPreInfo.applyFlag)) {
                    BuyProcessSkipHelper.enterPortfolioBuyProcess(fundCode, cardId, getSupportFragmentManager());
                } else {
                    if (!StringUtils.isEmpty(transPreInfo.applyToast)) {
                        ToastUtil.showMsg(transPreInfo.applyToast);
                    }
                }
            }

        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }


    /**
     * Runs on the main thread for each common event. Events 1001 and 1002 read login state again
     * and, once the user is logged in, resume the action recorded in currentClickType, clearing it
     * first so the action runs once. Event 1021 repeats the external login when one was stored,
     * and event 1034 asks the page to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWhenLoginStateChanged(EventBusUtils.CommonEvent event) {
        if (event.id == 1001 || event.id == 1002) {
            userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo.isHasLogin()) {
                if (currentClickType == 2) {
                    currentClickType = -1;
                    // Resumes with showToast true, so the status is queried again before buying.
                    clickBuy(true);
                } else if (currentClickType == 4) {
                    currentClickType = -1;
                    requestLoginAL(aliLoginData);
                } else if (currentClickType == 5) {
                    currentClickType = -1;
                    jsIsLoginNeedAuth(null);
                } else if (currentClickType == 6) {
                    currentClickType = -1;
                    jsIsLoginIn(jsIsLoginInjsonString);
                } else if (currentClickType == 8) {
                    currentClickType = -1;
                    externalLoginIn(externalLoginIn);
                }
            }
        } else if (event.id == 1021) {
            userInfo = UserManager.getInstance().getUserInfo();
            if (!StringUtils.isEmpty(externalLoginIn)) {
                externalLoginIn(externalLoginIn);
            }
        } else if (event.id == 1034) {
            jsNeedRefresh();
        }
    }
}
