/*
 * Shows the education plan fund, whose code always comes from
 * TradeInfoManager.getEducationPlanCode(). The screen lists its name, holdings figures and
 * buy/sell buttons, and enables those buttons according to server status queries. Data flows from
 * initDatas to loadFundInfoState, which queries buy and sell status and calls requestProperty;
 * requestProperty fills the day return, holding return and total from the asset RPC. Buying passes
 * through a chain: an OCR and certificate-date check, then auth, trade password, personal and tax
 * info and a risk check, before the inherited checkFundCanBuyState; a "continue" in the risk alert
 * also leads there. The status is reloaded when the window regains focus, and EventBus events
 * 1001, 1021, 1025 and 1030 rerun requestProperty. The fields fundCode, mFundInfo, userInfo,
 * loadingDialog and dialogLoading are inherited from FundTradeActivity and shared with it.
 */
package com.miratia.client.familyfund.app.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.familyfund.app.R;
import com.miratia.client.thbeans.api.DiscoveryInfo;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.check.CheckOcrAndCertDateHelper;
import com.miratia.client.thcommonui.api.check.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.interfaces.OnGetFundStatusListner;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 教育计划
 *
 */
public class EducationPlanActivity extends FundTradeActivity implements View.OnClickListener {

    private View actionbarLeftView;
    private MiratiaTextView actionbarTitleTextView;
    private MiratiaTextView actionbarRightTextView;

    private View layoutFundInfo;

    //基金名称  基金代码
    private MiratiaTextView textViewFundName;
    private MiratiaTextView textViewFundCode;


    //持有收益 今日收益 总资产
    private MiratiaTextView profitTotalTextView;

    private MiratiaTextView newsTextView;

    private MiratiaTextView totalTextView;

    //买入 卖出按钮
    private MiratiaButton buyButton;
    private MiratiaButton sellButton;

    private ImageView labelIntroImageView;

    private DiscoveryInfo mDiscoveryInfo;

    private ViewGroup contentLayout;

    /**
     * Same contract as the splash screen: the bundle goes under "data" and must itself carry a
     * DiscoveryInfo under "data".
     */
    public static Intent newIntent(Bundle bundle) {
        Intent mIntent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), EducationPlanActivity
                .class);
        mIntent.putExtra("data", bundle);
        return mIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initDatas, which fills them; EventBus is registered here and
        // unregistered in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_plan);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // 注册EventBus
        EventBusUtils.register(this);
        initViews();
        initDatas();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Status and holdings reload each time the window regains focus, such as after returning
        // from a trade or login screen. This is skipped while the inherited dialogLoading flag is
        // set, which requestProperty sets before starting its request.
        if (hasFocus && !dialogLoading) {
            loadFundInfoState();
            dialogLoading = false;
        }
    }

    @Override
    public void initViews() {
        contentLayout = $(R.id.layout_content);
        actionbarLeftView = $(R.id.imgBack);
        actionbarLeftView.setOnClickListener(this);
        actionbarTitleTextView = $(R.id.textview_actionbar_title);
        actionbarRightTextView = $(R.id.textview_actionbar_right);
        actionbarRightTextView.setOnClickListener(this);

        layoutFundInfo = $(R.id.layoutFundInfo);
        layoutFundInfo.setOnClickListener(this);
        //基金名称
        textViewFundName = $(R.id.textViewFundName);
        // The name is looked up once, at view setup, from whatever PropertyInfoManager holds for
        // the plan code at that moment.
        String fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(TradeInfoManager
                .getEducationPlanCode());
        textViewFundName.setText(fundName);
        //基金代码
        textViewFundCode = $(R.id.textViewFundCode);
        textViewFundCode.setText(TradeInfoManager.getEducationPlanCode());

        profitTotalTextView = $(R.id.textview_title_value);
        newsTextView = $(R.id.textview_summary_value_news);
        totalTextView = $(R.id.textview_summary_value_total);
        buyButton = $(R.id.button_store);
        buyButton.setOnClickListener(this);
        sellButton = $(R.id.button_sell);
        sellButton.setOnClickListener(this);
        labelIntroImageView = $(R.id.textview_title_label_intro);
        labelIntroImageView.setOnClickListener(this);
    }


    /**
     * Without a bundle or DiscoveryInfo the title stays unset and nothing is queried here, though
     * a later focus gain still runs loadFundInfoState.
     */
    private void initDatas() {
        actionbarRightTextView.setText(R.string.introduction);
        profitTotalTextView.setText("0.00");
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            mDiscoveryInfo = (DiscoveryInfo) bundle.getSerializable("data");
            if (mDiscoveryInfo != null) {
                actionbarTitleTextView.setText(mDiscoveryInfo.getmTitle());
                initData(contentLayout, buyButton, sellButton, "");
                loadFundInfoState();
                queryFundInfo();
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (actionbarLeftView == v) {
            onBackPressed();
        } else if (actionbarRightTextView == v) {
            // The introduction page falls back to an empty title when no DiscoveryInfo was passed.
            String title = mDiscoveryInfo != null ? mDiscoveryInfo.getmTitle() : "";
            H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl
                    .DISCOVERY_PLAN_EDUCTION_INTRODUCTION_URL, title);
        } else if (buyButton == v) {
            // fundCode is filled in only when empty, because the buy chain and its risk check both
            // read it.
            if (TextUtils.isEmpty(fundCode)) {
                fundCode = TradeInfoManager.getEducationPlanCode();
            }
            checkTradePreStep1();
        } else if (sellButton == v) {
            // Selling needs both auth and a trade password; otherwise this branch does nothing,
            // and an empty plan code also aborts before the sell status check.
            if (CheckAuthHelper.getInstance().isAuth(this) && CheckAuthHelper.getInstance().hasTraderPWD(this)) {
                if (TextUtils.isEmpty(fundCode)) {
                    fundCode = TradeInfoManager.getEducationPlanCode();
                }
                if (TextUtils.isEmpty(fundCode)) {
                    return;
                }
                checkFundCanSellState();
            }
        } else if (labelIntroImageView == v) {
            PropertySkipInterface.toTradeList("18706006", "3");
        } else if (layoutFundInfo == v) {
            H5AndNativeSkipManager.getInstance().openFundDetail("18706006",
                    TradeInfoManager.getEducationPlanCode(), PropertyInfoManager.getInstance().getFundNameByFundCode(TradeInfoManager.getEducationPlanCode()));
        }
    }

    /**
     * The chain continues only through the callback, which fires when OCR and certificate date are
     * valid; otherwise the buy stops here.
     */
    private void checkTradePreStep1() {
        CheckOcrAndCertDateHelper.checkOcrAndCertDateWhenTrade(this, new CheckOcrAndCertDateHelper
                .CheckOcrAndCertDateContinueCallback() {
            @Override
            public void continueWhenOcrAndCertDateValid() {
                checkTradePreStep2();
            }
        });
    }

    private void checkTradePreStep2() {
        // The && order makes each check run only after the previous one passes; for example,
        // without a trade password neither personal/tax info nor risk is checked. When checkRisk
        // returns false, the buy can still go on through mContinueBuyLisnter.
        if (CheckAuthHelper.getInstance().isAuth(this) && CheckAuthHelper.getInstance()
                .hasTraderPWD(this) && CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(getSupportFragmentManager()
        ) && CheckRiskHelper
                .getInstance().checkRisk(fundCode, "", "", mFundInfo.getFundRiskLevel(), getSupportFragmentManager(), mContinueBuyLisnter)) {
            checkFundCanBuyState();
        }
    }

    private void loadFundInfoState() {
        // fundCode is reset to the plan code on every call, and an empty code skips all queries,
        // leaving the buttons as they are.
        fundCode = TradeInfoManager.getEducationPlanCode();
        if (!TextUtils.isEmpty(fundCode)) {
            PropertyInfoManager.getInstance().getFundCanBuyState(fundCode, new OnGetFundStatusListner() {
                @Override
                public void onGetFundStatusSuccess(boolean isCanBuy) {
                    // Buy is greyed and disabled when the fund cannot be bought, and blue and
                    // enabled otherwise.
                    if (!isCanBuy) {
                        buyButton.setEnabled(false);
                        buyButton.setBackgroundResource(R.drawable.bg_btn_grey);

                    } else {
                        buyButton.setEnabled(true);
                        buyButton.setBackgroundResource(R.drawable.bg_btn_blue);
                    }
                }

                @Override
                public void onGetFundStatusFail() {
                    // When the buy status query fails, the holdings are refreshed instead, and the
                    // buy button keeps its current state.
                    requestProperty();
                }
            }, loadingDialog);

            PropertyInfoManager.getInstance().getFundCanSellState(fundCode, new OnGetFundStatusListner() {
                @Override
                public void onGetFundStatusSuccess(boolean isCanShell) {
                    // Sell switches between grey with white text and the default style with blue
                    // text; a failed sell query leaves the button unchanged.
                    if (!isCanShell) {
                        sellButton.setEnabled(false);
                        sellButton.setTextColor(getResources().getColor(R.color.white));
                        sellButton.setBackgroundResource(R.drawable.bg_btn_grey);
                    } else {
                        sellButton.setEnabled(true);
                        sellButton.setTextColor(getResources().getColor(R.color.primary_blue));
                        sellButton.setBackgroundResource(R.drawable.bg_btn_default);
                    }
                }

                @Override
                public void onGetFundStatusFail() {
                }
            }, loadingDialog);
            requestProperty();
        }
    }


    /**
     * 刷新资产总额、今日收益、持有收益等
     */
    public void requestProperty() {
        // Holdings load only for logged-in users; user type "90" without auth just dismisses the
        // loading dialog and sends no request.
        userInfo = PreferencesUtils.getUserInfo();
        if (userInfo.isHasLogin()) {
            if ("90".equals(userInfo.getUserType()) && !CheckAuthHelper.getInstance().isAuth()) {
                dismissLoadingDialog();
            } else {
                dialogLoading = true;
                PropertyRpcService.requestProperty(new OnRpcListner() {

                    @Override
                    public void onExecuteStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onExecuteFinish(final Object result) {
                        AssetsInfoResp assetsInfoResp = (AssetsInfoResp) result;
                        dismissLoadingDialog();
                        // These "0.00" defaults are what the views show when the response fails or
                        // has no asset list, so earlier figures are overwritten with zeros.
                        String dayReturn = "0.00";// 自然日有效收益
                        String positionReturn = "0.00";// 持有收益
                        String eval = "0.00";// 总资产
                        String position_share = "0.00";// 基金份额
                        // Only retCode "000000" counts as success; otherwise the server's retMsg
                        // is toasted, or a generic server error if that is empty.
                        if (assetsInfoResp != null && "000000".equals(assetsInfoResp.retCode)) {
                            if (assetsInfoResp.assestsInfos != null) {
                                AssetsInfo assetsInfo = PropertyInfoManager.getInstance().getAssetsInfoByFundcodeExceptPortfolio(assetsInfoResp.assestsInfos,
                                        fundCode);
                                dayReturn = MathUtils.getDecimalString(assetsInfo.getDayReturn(), 2);
                                positionReturn = MathUtils.getDecimalString(assetsInfo.getPositionReturn(), 2);
                                // The total is the position value plus the perfund value, rounded
                                // to two decimals, e.g. "1000.50" + "20.25" gives "1020.75".
                                eval = MathUtils.getDecimalString(DataConvertUtils.stringToDouble(assetsInfo.getPositionValue()) + DataConvertUtils.stringToDouble
                                        (assetsInfo.getPerfund()), 2);
                                position_share = MathUtils.getDecimalString(assetsInfo.getPositionShare(), 2);

                            }
                        } else if (assetsInfoResp != null && !StringUtils.isEmpty(assetsInfoResp.retMsg)) {
                            ToastUtil.showMsg(assetsInfoResp.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string
                                    .server_error));
                        }

                        newsTextView.setText(TextStyleConvertUtils.getColorStringByNumValue(dayReturn,
                                0));
                        profitTotalTextView.setText(TextStyleConvertUtils
                                .getColorStringByNumValue(positionReturn, 0));
                        totalTextView.setText(eval);

                        // A share count of zero or less, including the default "0.00", disables
                        // sell; this method never re-enables it, only a successful sell status
                        // query in loadFundInfoState does.
                        double istrue = Double.parseDouble(position_share);
                        if (istrue <= 0) {
                            sellButton.setEnabled(false);
                            sellButton.setTextColor(getResources().getColor(R.color.white));
                            sellButton.setBackgroundResource(R.drawable.bg_btn_grey);
                        }

                    }

                    @Override
                    public void onNetErrorListner() {
                        dismissLoadingDialog();
                        ToastUtil.showMsg(getString(R.string.net_error));
                    }
                }, userInfo.getCustToken(), fundCode);
            }
        }
    }

    /**
     * Used by the risk check; confirming the risk alert goes straight to checkFundCanBuyState,
     * since the earlier checks in the chain have already passed.
     */
    private PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter mContinueBuyLisnter = new PropertyRiskAlertContinueBuyLisnterContainer
            .ContinueBuyLisnter() {
        @Override
        public void onRiskAlertBuyContinue() {
            checkFundCanBuyState();
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWhenLoginStateChanged(EventBusUtils.CommonEvent event) {
        // Event 1001 marks a login state change; 1021, 1030 and 1025 trigger the same refresh of
        // the holdings.
        if (event.id == 1001) {
            requestProperty();
        } else if (event.id == 1021 || event.id == 1030 || event.id == 1025) {
            requestProperty();
        }
    }

    /**
     * Unregisters before super.onDestroy so no further events reach this activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        // 注销EventBus
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
