/*
 * Starts a fund or portfolio purchase from a chained setup: build with an activity, set codes and
 * optional TradeParams, then call go. go fills in the trade parameters and hands this helper to a
 * BuyHelperPresenter as its view, which then requests either fund or portfolio info. The view
 * callbacks show loading or toasts. The two goBuy methods run login, authentication and
 * trade-password interceptors before entering the buy flow with the shared tradeParams.
 */
package com.miratia.client.thcommonui.api.buyhelper;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.inter.OnInterceptorCompletedListener;
import com.miratia.client.thbusinessbus.api.interceptor.AuthInterceptor;
import com.miratia.client.thbusinessbus.api.interceptor.LoginInterceptor;
import com.miratia.client.thbusinessbus.api.interceptor.TradePwdInterceptor;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.buyhelper.contract.FundTradePreContract;
import com.miratia.client.thcommonui.api.buyhelper.presenter.BuyHelperPresenter;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

/**
 * 买入统一发起器
 */
public class BuyEntryHelper implements FundTradePreContract.View {

    private final MiratiaBaseActivity activity;
    private final LoadingHelper loadingHelper;
    /**
     * Shared with the interceptor callbacks. go creates it when unset, so it is non-null once go
     * has run.
     */
    private TradeParams tradeParams;

    private String productCode;
    private String fundCode;

    public BuyEntryHelper(MiratiaBaseActivity activity) {
        this.activity = activity;
        loadingHelper = LoadingHelper.newInstance(activity);
    }

    public static BuyEntryHelper build(MiratiaBaseActivity activity){
        return new BuyEntryHelper(activity);
    }

    public BuyEntryHelper productCode(String productCode) {
        this.productCode = productCode;
        return this;
    }

    public BuyEntryHelper fundCode(String fundCode) {
        this.fundCode = fundCode;
        return this;
    }

    /**
     * 这里仅仅为了透传因子部分，如又不够的，请直接修改
     */
    public BuyEntryHelper tradeParams(TradeParams tradeParams){
        this.tradeParams = tradeParams;
        return this;
    }

    public void go(){
        if (tradeParams == null){
            tradeParams = new TradeParams();
        }
        // Both codes are written even when null, which replaces any codes already held in
        // caller-supplied trade params.
        tradeParams.setFundCode(fundCode);
        tradeParams.setPortfolioFundCode(productCode);
        BuyHelperPresenter presenter = new BuyHelperPresenter(this);
        // The fund code wins when both codes are present. When both are empty, no request is made
        // and nothing further happens here.
        if (!StringUtils.isEmpty(tradeParams.getFundCode())){
            presenter.requestFundInfo(tradeParams.getFundCode());
        } else if (!StringUtils.isEmpty(tradeParams.getPortfolioFundCode())){
            presenter.requestPortfolioInfo(tradeParams.getPortfolioFundCode());
        }
    }

    @Override
    public void showLoading() {
        loadingHelper.show();
    }

    @Override
    public void dismissLoading() {
        loadingHelper.dismiss();
    }

    @Override
    public void showToast(String errMsg){
        // Empty or null messages are skipped. showCanNotBuyToast instead falls back to the
        // buy_error string.
        if (!StringUtils.isEmpty(errMsg)){
            ToastUtil.showMsg(errMsg);
        }
    }

    @Override
    public void showCanNotBuyToast(String errMsg){
        ToastUtil.showMsg(StringUtils.isEmpty(errMsg) ? activity.getString(R.string.buy_error) : errMsg);
    }

    @Override
    public void goBuyFund(final FundInfo fundInfo) {
        // The three interceptors are passed to the business bus in this order. The buy flow starts
        // only from onCompleted, using the fund info captured as final for the anonymous listener.
        THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
            @Override
            public void onCompleted() {
                //拦截校验完成
                BuyProcessSkipHelper.enter(tradeParams, fundInfo, activity.getSupportFragmentManager());
            }
        }, activity,
                new LoginInterceptor(),
                new AuthInterceptor(activity),
                new TradePwdInterceptor(activity));
    }

    @Override
    public void goBuyPortfolio(TransPreInfo transPreInfo) {
        // Uses the same interceptor chain as goBuyFund, but the buy flow receives only
        // tradeParams, which carry the portfolio code set in go.
        THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
            @Override
            public void onCompleted() {
                //拦截校验完成
                BuyProcessSkipHelper.enter(tradeParams, activity.getSupportFragmentManager());
            }
        }, activity,
                new LoginInterceptor(),
                new AuthInterceptor(activity),
                new TradePwdInterceptor(activity));
    }

}
