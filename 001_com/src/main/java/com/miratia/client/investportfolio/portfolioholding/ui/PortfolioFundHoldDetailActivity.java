/*
 * Shows the holdings of one portfolio, picked by a code from the launching intent, and lets the
 * user refresh it, buy, sell, open a detail page or contact customer service. onCreate binds the
 * views, registers for bus events, and creates the loading dialog and the presenter. It then reads
 * the code, wires the listeners and sends the first request. The view-contract methods here are
 * handed to the presenter as its view and drive the screen: loading, content, empty or error
 * states and the buy/sell flow. The buy and sell flags from the last response set the color of the
 * divider between the two buttons.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.investportfolio.app.BaseInvestPortfolioActivity;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.investportfolio.portfolioholding.contract.PortfolioFundHoldDetailsContract;
import com.miratia.client.investportfolio.portfolioholding.presenter.PortfolioFundHoldDetailsPresenter;
import com.miratia.client.investportfolio.portfolioholding.widget.PortFolioFundHoldNoticeView;
import com.miratia.client.investportfolio.portfolioholding.widget.PortfolioDealHistoryList;
import com.miratia.client.investportfolio.portfolioholding.widget.PortfolioHoldDetailsHeader;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组合产品具体信息页
 */
public class PortfolioFundHoldDetailActivity extends BaseInvestPortfolioActivity implements PortfolioFundHoldDetailsContract.PortfolioFundHoldDetailsActivityView{
    @BindView(R.id.action_bar_middle)
    MiratiaTextView actionBarMiddle;
    @BindView(R.id.action_bar_right)
    MiratiaTextView actionBarRight;
    @BindView(R.id.action_bar_back)
    ImageView actionBarBack;
    @BindView(R.id.notice)
    PortFolioFundHoldNoticeView notice;
    @BindView(R.id.buyTextView)
    MiratiaTextView buyTextView;
    @BindView(R.id.sellTextView)
    MiratiaTextView sellTextView;
    @BindView(R.id.btnDividerLine)
    View btnDividerLine;
    @BindView(R.id.portfolioHoldDetailsHeader)
    PortfolioHoldDetailsHeader portfolioHoldDetailsHeader;
    @BindView(R.id.portfolioDealHistoryList)
    PortfolioDealHistoryList portfolioDealHistoryList;
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;
    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    @BindView(R.id.customer_btn)
    ContactCustomerServiceView contactCustomerServiceView;
    /**
     * Created in onCreate with this activity as its view; every first load, retry,
     * pull-to-refresh, bus-triggered reload and buy/sell click goes through it.
     */
    PortfolioFundHoldDetailsPresenter mPresenter;
    /**
     * Read from the "data" extra; it is null if the activity was started without that extra. It is
     * passed unchanged to the presenter, the header, the history list and the name lookups.
     */
    private String mPortfolioCode;
    /**
     * Modal progress used by showProgressBar and dismissProgressBar; it is separate from the
     * pull-to-refresh indicator.
     */
    private MiratiaLoadingDialog loadingDialog;
    /**
     * Last buy and sell states from setBuyBtnState and setSellBtnState; both start false, so
     * before any response they count as disabled.
     */
    private boolean mIsBtnBuyEnable;
    private boolean mIsBtnSellEnable;

    public PortfolioFundHoldDetailActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Stores the code under "data", the key initExtraData reads back; it uses the application
     * context, so no calling Activity is needed.
     */
    public static Intent newIntent(String portfolioCode) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PortfolioFundHoldDetailActivity.class);
        intent.putExtra("data", portfolioCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_fund_hold_detail);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Lets onDealSuccess receive bus events; onDestroy unregisters it.
        EventBusUtils.register(this);
        loadingDialog = new MiratiaLoadingDialog(this, true);
        mPresenter = new PortfolioFundHoldDetailsPresenter(this);
        // initExtraData must run before initViewData, which uses mPortfolioCode and sends the
        // first request; mPresenter is created earlier for the same reason.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void initViews() {
        contactCustomerServiceView.setOrientation(LinearLayout.VERTICAL);
        // Retry from the network-error view repeats the same request for the current code.
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                mPresenter.requestHoldSpecifiedProd(mPortfolioCode);
            }
        });
        // Pull-to-refresh reissues the holdings request; dismissLoading or loadDataFail stops the
        // indicator.
        refreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRefresh() {
                mPresenter.requestHoldSpecifiedProd(mPortfolioCode);
            }
        });
        portfolioDealHistoryList.clearFocus();
    }

    @Override
    protected void initExtraData() {
        mPortfolioCode = getIntent().getStringExtra("data");
    }

    @Override
    protected void initViewData() {
        // The title comes from a lookup of the code in PortFolioInfoManager; the customer-service
        // click uses the same lookup.
        actionBarMiddle.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(mPortfolioCode));
        actionBarRight.setText(getString(R.string.portfolio_detail));
        portfolioHoldDetailsHeader.setFundCode(mPortfolioCode);
        portfolioDealHistoryList.setProductCode(mPortfolioCode);
        mPresenter.setPortfolioCode(mPortfolioCode);
        // The presenter is given the code both as its stored state and as the argument of the
        // first request.
        mPresenter.requestHoldSpecifiedProd(mPortfolioCode);
    }

    /**
     * Selling goes ahead only if PropertyInfoManager reports the channel enabled; otherwise a tip
     * is shown and the presenter is not called.
     */
    @Override
    public void skipToFundSell(AssetsChannel assetsChannel) {
        if (!PropertyInfoManager.getInstance().isChannelEnable(assetsChannel)) {
            ToastUtil.showMsg(getString(R.string.deal_channel_tips));
        } else {
            mPresenter.skipToFundSell();
        }
    }

    @Override
    public void skipToFundBuy() {
        // Buying has no channel check here; it goes straight into the shared buy flow with this
        // activity's fragment manager.
        BuyProcessSkipHelper.enterPortfolioBuyProcess(mPortfolioCode, "", getSupportFragmentManager());
    }

    /**
     * Delivered on the main thread; only events with id 1030 or 1025 reload the holdings, and all
     * others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealSuccess(EventBusUtils.CommonEvent event) {
        if (event.id == 1030 || event.id == 1025) {
            mPresenter.requestHoldSpecifiedProd(mPortfolioCode);
        }
    }

    @Override
    public void showLoading() {
        // The null check skips the call once the binding's unbind has cleared refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void dismissLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefreshing();
        }
    }

    @Override
    public void dismissProgressBar() {
        // Relies on onCreate having created loadingDialog.
        loadingDialog.dismiss();
    }

    @Override
    public void showProgressBar() {
        loadingDialog.show();
    }

    @Override
    public void showEmptyView() {
        miratiaDataStateView.showEmptyView();
    }

    /**
     * Stops the refresh indicator and switches to the error view, whose action retries the
     * request.
     */
    @Override
    public void loadDataFail() {
        if (refreshLayout != null) {
            refreshLayout.finishRefreshing();
        }
        miratiaDataStateView.showNetErrorView();
    }

    /**
     * Shows content first, then fills parts only when their data exists. The header always gets
     * the whole response, the history list only when combineHoldDetail is set, and the buttons and
     * notice only when tradingSignalInfo is set; otherwise they keep their previous state.
     * Example: applyFlag "1" with redeemFlag "0" gives a blue buy button, a disabled sell button
     * and the blue_divider_line divider.
     */
    @Override
    public void setData(AssetsHoldDetailResp resp) {
        miratiaDataStateView.showContentView();
        if (resp.combineHoldDetail != null) {
            portfolioDealHistoryList.setData(resp.combineHoldDetail.transInfos);
        }
        portfolioHoldDetailsHeader.setData(resp);
        if (resp.combineHoldDetail != null && resp.combineHoldDetail.tradingSignalInfo != null) {
            setBuyBtnState(resp.combineHoldDetail.tradingSignalInfo.applyFlag);
            setSellBtnState(resp.combineHoldDetail.tradingSignalInfo.redeemFlag);
            // The notice is shown with the status text when it is non-empty and hidden when it is
            // empty.
            if (!StringUtils.isEmpty(resp.combineHoldDetail.tradingSignalInfo.tradingStatusText)) {
                notice.setVisibility(View.VISIBLE);
                notice.setTitle(resp.combineHoldDetail.tradingSignalInfo.tradingStatusText);
            } else {
                notice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getServerError() {
        return getString(R.string.sever_error);
    }

    @Override
    public String getNetError() {
        return getString(R.string.net_error);
    }

    @Override
    public void showToast(String s) {
        // Empty messages are dropped and show no toast.
        if(!StringUtils.isEmpty(s)){
            ToastUtil.showMsg(s);
        }
    }

    /**
     * Only the exact string "1" enables; any other value, including null, disables. The flag
     * changes only the background and the divider; onViewClicked does not read it.
     */
    @Override
    public void setSellBtnState(String flag) {
        if ("1".equals(flag)) {
            mIsBtnSellEnable = true;
            sellTextView.setBackgroundResource(R.color.primary_blue);
        } else {
            mIsBtnSellEnable = false;
            sellTextView.setBackgroundResource(R.color.btn_disable);
        }
        setBtnDividerLinerColor();
    }

    @Override
    public void setBuyBtnState(String flag) {
        if ("1".equals(flag)) {
            mIsBtnBuyEnable = true;
            buyTextView.setBackgroundResource(R.color.primary_blue);
        } else {
            mIsBtnBuyEnable = false;
            buyTextView.setBackgroundResource(R.color.btn_disable);
        }
        setBtnDividerLinerColor();
    }

    /**
     * The divider uses btn_enable_divider_line only when both buttons are disabled; if either is
     * enabled it uses blue_divider_line.
     */
    private void setBtnDividerLinerColor(){
        if(!mIsBtnBuyEnable && !mIsBtnSellEnable){
            btnDividerLine.setBackgroundResource(R.color.btn_enable_divider_line);
        }else {
            btnDividerLine.setBackgroundResource(R.color.blue_divider_line);
        }
    }

    /**
     * Clicks reach here from the binding's listeners; the view's id picks the action.
     */
    @OnClick({R.id.action_bar_right, R.id.action_bar_back, R.id.buyTextView, R.id.sellTextView, R.id.customer_btn})
    public void onViewClicked(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.action_bar_right:
                    // Opens the portfolio's H5 page with a fixed page id and the current code.
                    InvestPortFolioSkipInterface.toInvestPortFolioH5("18706015", mPortfolioCode);
                    break;
                case R.id.action_bar_back:
                    onBackPressed();
                    break;
                case R.id.customer_btn:
                    // Passes a fixed id, this page's label and the portfolio name looked up from
                    // the code.
                    contactCustomerServiceView.skipToCustomerService("18706016",
                            "产品持有页",
                            PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(mPortfolioCode));
                    break;
                case R.id.buyTextView:
                    // Buy and sell do not jump directly; they ask the presenter to query with the
                    // code first.
                    mPresenter.queryApplyPre(mPortfolioCode);
                    break;
                case R.id.sellTextView:
                    mPresenter.queryRedeemPre(mPortfolioCode);
                    break;
                default:
                    break;
            }
        }
    }

}
