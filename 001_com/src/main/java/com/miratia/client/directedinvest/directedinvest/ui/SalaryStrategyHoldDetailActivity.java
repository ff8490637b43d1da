/*
 * Screen for one holding in a salary strategy portfolio, showing a header, the deal history, a
 * status notice and buy/sell buttons. newIntent packs the fund and portfolio codes as extras, and
 * onCreate reads them, builds the presenter, wires refresh and retry, then asks the presenter to
 * load the holding details. The presenter reports back through the contract's view methods.
 * setData fills the widgets and sets the button states, and those two flags decide the divider
 * colour. Pull-to-refresh, the net-error retry and three event-bus ids all repeat the same load
 * request. Bus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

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
import com.miratia.client.directedinvest.app.DirectedInvestBaseActivity;
import com.miratia.client.directedinvest.app.R;
import com.miratia.client.directedinvest.directedinvest.contract.SalaryStrategyHoldDetailsContract;
import com.miratia.client.directedinvest.directedinvest.presenter.SalaryStrategyHoldDetailsPresenter;
import com.miratia.client.directedinvest.directedinvest.widget.SalaryStrategyDealHistoryList;
import com.miratia.client.directedinvest.directedinvest.widget.SalaryStrategyFundHoldNoticeView;
import com.miratia.client.directedinvest.directedinvest.widget.SalaryStrategyHoldDetailsHeader;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalaryStrategyHoldDetailActivity extends DirectedInvestBaseActivity implements SalaryStrategyHoldDetailsContract.SalaryStrategyHoldDetailsActivityView{

    @BindView(R.id.action_bar_middle)
    MiratiaTextView actionBarMiddle;
    @BindView(R.id.action_bar_right)
    MiratiaTextView actionBarRight;
    @BindView(R.id.action_bar_back)
    ImageView actionBarBack;
    @BindView(R.id.notice)
    SalaryStrategyFundHoldNoticeView notice;
    @BindView(R.id.bottomlayout)
    LinearLayout bottomlayout;
    @BindView(R.id.btnDividerLine)
    View btnDividerLine;
    @BindView(R.id.buyTextView)
    MiratiaTextView buyTextView;
    @BindView(R.id.sellTextView)
    MiratiaTextView sellTextView;
    @BindView(R.id.customer_btn)
    ContactCustomerServiceView contactCustomerServiceView;
    @BindView(R.id.salaryStrategyHoldDetailsHeader)
    SalaryStrategyHoldDetailsHeader salaryStrategyHoldDetailsHeader;
    @BindView(R.id.salaryStrategyDealHistoryList)
    SalaryStrategyDealHistoryList salaryStrategyDealHistoryList;
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;
    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    /**
     * Read from the "fundcode" extra and passed to the header and deal list, but not to the load
     * request.
     */
    private String mFundCode;
    /**
     * Read from the "portfoliocode" extra; it drives the title lookup, every load request and
     * every button action.
     */
    private String mPortfolioCode;
    /**
     * Last buy state applied by setBuyBtnState; it starts false and, with mIsBtnSellEnable,
     * decides the divider colour.
     */
    private boolean mIsBtnBuyEnable;
    private boolean mIsBtnSellEnable;
    /**
     * Created in onCreate before initViews and initViewData, both of which call into it.
     */
    SalaryStrategyHoldDetailsPresenter mPresenter;

    public SalaryStrategyHoldDetailActivity() {
        // Class verification hook; never runs.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The extra keys must match those read in initExtraData. The application context lets callers
     * build the intent without an Activity at hand.
     */
    public static Intent newIntent(String fundCode, String portfolioCode) {
        final Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                SalaryStrategyHoldDetailActivity.class);

        intent.putExtra("fundcode", fundCode);
        intent.putExtra("portfoliocode", portfolioCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.directedinvest.app.ui.R.layout.activity_salary_stategy_hold_detail);
        // Binding must follow setContentView, because the required lookups search the inflated
        // layout and would throw on an empty window.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.directedinvest.app.ui.R.color.white));
        EventBusUtils.register(this);
        // loadingDialog is not declared here, so it comes from the base activity; showProgressBar
        // and dismissProgressBar rely on it being set now.
        loadingDialog=new MiratiaLoadingDialog(this,true);
        mPresenter=new SalaryStrategyHoldDetailsPresenter(this);
        // Extras must be read first because initViewData uses both codes. initViews runs before
        // the first load so that refresh and retry are already wired if it fails.
        initExtraData();
        initViews();
        initViewData();

        // Logs the page-open event once per activity creation, including recreation after a
        // configuration change.
        UserEventAnalysis.onCommenEvent(this,"openpage", "page_gzb_plus_hold");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate; without it the bus would keep delivering events to a
        // destroyed activity.
        EventBusUtils.unregister(this);
    }

    @Override
    public void initViews() {
        contactCustomerServiceView.setOrientation(LinearLayout.VERTICAL);
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View view) {
                // Retry issues the same request as the first load: an empty first argument plus
                // the portfolio code.
                mPresenter.requestloadAssetsHoldDetail("",mPortfolioCode);
            }
        });
        refreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRefresh() {
                mPresenter.requestloadAssetsHoldDetail("",mPortfolioCode);
            }
        });
        salaryStrategyDealHistoryList.clearFocus();
    }

    @Override
    protected void initExtraData() {
        mFundCode=getIntent().getStringExtra("fundcode");
        mPortfolioCode=getIntent().getStringExtra("portfoliocode");
    }

    @Override
    protected void initViewData() {
        // The title is looked up by portfolio code, not taken from the load response, so it
        // appears before any data arrives.
        actionBarMiddle.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(mPortfolioCode));
        actionBarRight.setText(getString(com.miratia.client.directedinvest.app.ui.R.string.check_strategy));
        salaryStrategyHoldDetailsHeader.setFundCode(mFundCode,mPortfolioCode);
        salaryStrategyDealHistoryList.setFundCode(mFundCode,mPortfolioCode);

        mPresenter.setPortfolioCode(mPortfolioCode);
        // First load; its result arrives later through setData, showEmptyView or loadDataFail.
        mPresenter.requestloadAssetsHoldDetail("",mPortfolioCode);
    }

    @Override
    public void skipToFundSell( AssetsChannel assetsChannel) {
        // A disabled channel only shows a toast and nothing is navigated; otherwise the presenter
        // performs the sell step.
        if(!PropertyInfoManager.getInstance().isChannelEnable(assetsChannel)){
            ToastUtil.showMsg(getString(com.miratia.client.directedinvest.app.ui.R.string.deal_channel_tips));
        }else{
            mPresenter.skipToFundSell();
        }
    }

    @Override
    public void skipToFundBuy() {
        // Buying goes straight to the salary-plus buy process, keyed by the portfolio code, on
        // this activity's support fragment manager.
        BuyProcessSkipHelper.enterSalaryPlusBuyProcess(mPortfolioCode, getSupportFragmentManager());
    }

    // Reload the holding details after any of the deal events this page listens for.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealSuccess(EventBusUtils.CommonEvent event) {
        // Only ids 1030, 1025 and 1048 reload; any other CommonEvent id is ignored. The checks are
        // independent ifs, so each matching event triggers exactly one reload. ThreadMode.MAIN
        // keeps the view updates on the UI thread.
        if(event.id==1030){
            mPresenter.requestloadAssetsHoldDetail("",mPortfolioCode);
        }
        if(event.id==1025){
            mPresenter.requestloadAssetsHoldDetail("",mPortfolioCode);
        }
        if(1048==event.id){
            mPresenter.requestloadAssetsHoldDetail("",mPortfolioCode);
        }
    }

    @Override
    public void showLoading() {
        // Guarded so that a call arriving after the field was cleared does nothing instead of
        // throwing.
        if(refreshLayout!=null){
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void dismissLoading() {
        if(refreshLayout!=null) {
            refreshLayout.finishRefreshing();
        }
    }

    @Override
    public void dismissProgressBar() {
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

    @Override
    public void loadDataFail() {
        // Stops the refresh spinner, hides the buy/sell bar so no actions are offered without
        // data, and shows the net-error view, whose retry action reloads.
        if(refreshLayout!=null) {
            refreshLayout.finishRefreshing();
        }
        bottomlayout.setVisibility(View.GONE);
        miratiaDataStateView.showNetErrorView();
    }

    @Override
    public void setData(AssetsHoldDetailResp resp) {
        // The bar and content view are shown even when resp or combineHoldDetail is null; in that
        // case the widgets keep their earlier contents.
        bottomlayout.setVisibility(View.VISIBLE);
        miratiaDataStateView.showContentView();
        if(resp!=null&&resp.combineHoldDetail!=null){
            salaryStrategyDealHistoryList.setData(resp.combineHoldDetail.transInfos);
            salaryStrategyHoldDetailsHeader.setData(resp);
            // When tradingSignalInfo is null, the button states, divider and notice keep whatever
            // they showed before.
            if(resp.combineHoldDetail.tradingSignalInfo!=null){
                setBuyBtnState(resp.combineHoldDetail.tradingSignalInfo.applyFlag);
                setSellBtnState(resp.combineHoldDetail.tradingSignalInfo.redeemFlag);
                // The notice is visible only for a non-empty status text, for example "" or null
                // hides it.
                if(!StringUtils.isEmpty(resp.combineHoldDetail.tradingSignalInfo.tradingStatusText)){
                    notice.setVisibility(View.VISIBLE);
                    notice.setTitle(resp.combineHoldDetail.tradingSignalInfo.tradingStatusText);
                }else{
                    notice.setVisibility(View.GONE);
                }
            }


        }
    }

    @Override
    public String getServerError() {
        return getString(com.miratia.client.directedinvest.app.ui.R.string.sever_error);
    }

    @Override
    public String getNetError() {
        return getString(com.miratia.client.directedinvest.app.ui.R.string.net_error);
    }

    @Override
    public void showToast(String msg) {
        if(!StringUtils.isEmpty(msg)){
            ToastUtil.showMsg(msg);
        }
    }

    /**
     * setData passes the redeem flag here. "1".equals also handles null, so "1" enables the button
     * and "0", null or any other value disables it. Only the flag and the background change; the
     * click handler does not read the flag.
     */
    @Override
    public void setSellBtnState(String applyFlag) {
        if("1".equals(applyFlag)){
            mIsBtnSellEnable =true;
            sellTextView.setBackgroundResource(com.miratia.client.directedinvest.app.ui.R.color.primary_blue);
        }else{
            mIsBtnSellEnable =false;
            sellTextView.setBackgroundResource(com.miratia.client.directedinvest.app.ui.R.color.btn_disable);
        }
        // The divider is recomputed after every change so that it reflects both flags together.
        setBtnDividerLinerColor();
    }

    @Override
    public void setBuyBtnState(String applyFlag) {
        // Same rule as the sell button: only "1" enables, for example "0" disables and gives the
        // btn_disable background.
        if("1".equals(applyFlag)){
            mIsBtnBuyEnable =true;
            buyTextView.setBackgroundResource(com.miratia.client.directedinvest.app.ui.R.color.primary_blue);
        }else{
            mIsBtnBuyEnable =false;
            buyTextView.setBackgroundResource(com.miratia.client.directedinvest.app.ui.R.color.btn_disable);
        }
        setBtnDividerLinerColor();
    }
    private void setBtnDividerLinerColor() {
        // btn_enable_divider_line is used only when both buttons are disabled. If buy is enabled
        // and sell is disabled, the divider gets blue_divider_line.
        if(!mIsBtnBuyEnable &&!mIsBtnSellEnable){
            btnDividerLine.setBackgroundResource(com.miratia.client.directedinvest.app.ui.R.color.btn_enable_divider_line);
        }else{
            btnDividerLine.setBackgroundResource(com.miratia.client.directedinvest.app.ui.R.color.blue_divider_line);
        }
    }

    @OnClick(
            {
                    R.id.action_bar_right,
                    R.id.action_bar_back,
                    R.id.customer_btn,
                    R.id.buyTextView,
                    R.id.sellTextView,
            }
    )
    public void onViewClicked(View view) {
        // A null view returns early, before the switch reads its id.
        if(view==null){
            return;
        }
        switch (view.getId()) {
            case R.id.action_bar_back:
                onBackPressed();
                break;
            case R.id.action_bar_right:
                UserEventAnalysis.onCommenEvent(this,"click", "clk_gzb_plus_hold_view_delt");
                // Opens the portfolio's H5 page. The fixed first argument is the same one passed
                // to customer service below.
                InvestPortFolioSkipInterface.toInvestPortFolioH5("18706016",mPortfolioCode);
                break;
            case R.id.customer_btn:
                // Customer service receives the same fixed first argument, a page label and the
                // portfolio name looked up by code.
                contactCustomerServiceView.skipToCustomerService("18706016","产品持有页", PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(mPortfolioCode));
                break;
            case R.id.buyTextView:
                UserEventAnalysis.onCommenEvent(this,"click", "clk_gzb_plus_hold_buy");
                // Buy and sell do not navigate here; they hand the portfolio code to the
                // presenter's pre-query first.
                mPresenter.queryApplyPre(mPortfolioCode);
                break;
            case R.id.sellTextView:
                UserEventAnalysis.onCommenEvent(this,"click", "clk_gzb_plus_hold_sell");
                mPresenter.queryRedeemPre(mPortfolioCode);
                break;
            default:
                break;
        }
    }

}
