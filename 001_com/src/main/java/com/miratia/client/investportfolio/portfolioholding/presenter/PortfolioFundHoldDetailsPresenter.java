/*
 * Drives the detail page for one advisory-portfolio holding. It asks the interactor for the
 * holding data, for whether buying and selling are allowed, and for the asset channel a sale
 * needs. Every answer comes back through the callback interfaces the presenter implements itself,
 * with `this` passed to each interactor call. The holding request uses the full loading view,
 * while the buy/sell checks and the channel lookup use the progress bar. A sell takes two requests
 * in a row: the redeem check, then, if selling is allowed, the channel lookup, whose success hands
 * the channel to the view.
 */
package com.miratia.client.investportfolio.portfolioholding.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.investportfolio.portfolioholding.contract.PortfolioFundHoldDetailsContract;
import com.miratia.client.investportfolio.portfolioholding.interactor.PortfolioFundHoldDetailsInteractor;
import com.miratia.client.thcommonui.api.risk.SellProcessSkipHelper;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

/**
 * @ClassName PortfolioFundHoldDetailsPresenter
 * @Description 投顾组合持有记录详情页Presenter
 **/
public class PortfolioFundHoldDetailsPresenter implements PortfolioFundHoldDetailsContract.RequestHoldSpecifiedProdCallBack, PortfolioFundHoldDetailsContract.QueryApplyPreCallback, PortfolioFundHoldDetailsContract.QueryRedeemPreCallback, PortfolioFundHoldDetailsContract.RequestPropertyChanelCallBack {

    private PortfolioFundHoldDetailsContract.PortfolioFundHoldDetailsActivityView mView;

    private PortfolioFundHoldDetailsInteractor mInteractor;

    /**
     * Read by requestPropertyChanel and skipToFundSell, so setPortfolioCode must run before
     * either; otherwise they pass null.
     */
    private String mPortfolioCode;
    private String mType;
    /**
     * Holds the channel from the most recent successful channel lookup; it is overwritten on each
     * success and kept after a failure.
     */
    private AssetsChannel assetsChannel;

    public PortfolioFundHoldDetailsPresenter(PortfolioFundHoldDetailsContract.PortfolioFundHoldDetailsActivityView view) {
        this.mView = view;
        mInteractor = new PortfolioFundHoldDetailsInteractor();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void setPortfolioCode(String portfolioCode) {
        this.mPortfolioCode = portfolioCode;
    }

    //请求获取持有指定组合
    public void requestHoldSpecifiedProd(String portfolioCode) {
        mInteractor.requestHoldSpecifiedProd(this, portfolioCode);
    }

    //查询买入按钮状态
    public void queryApplyPre(String portfolioCode) {
        mInteractor.queryTransButtonStatusApply(this, portfolioCode);
    }

    //查询卖出按钮状态
    public void queryRedeemPre(String portfolioCode) {
        mInteractor.queryTransButtonStatusRedeem(this, portfolioCode);
    }

    /**
     * The fund code comes from the redeem check's targetFundCode, and the portfolio code from the
     * stored field. The answer arrives in onRequestSuccess(AssetsChannelResp) or
     * onRequestPropertyChanelFail.
     */
    public void requestPropertyChanel(String fundCode){
        mInteractor.requestPropertyChanel(this, fundCode, mPortfolioCode);
    }

    /**
     * Only the exact string "1" counts as allowed. Null, empty or any other flag shows the
     * server's toast and passes that flag on to the button state.
     */
    public void doBuyAction(TransPreInfo transPreInfo) {
        if ("1".equals(transPreInfo.applyFlag)) {//1为可以买入
            mView.skipToFundBuy();
        } else {
            mView.showToast(transPreInfo.applyToast);
            mView.setBuyBtnState(transPreInfo.applyFlag);
        }
    }

    /**
     * Unlike buying, an allowed sell does not go to the sell screen directly. It first requests
     * the asset channel, and the view is only told to open the sell flow after that lookup
     * succeeds.
     */
    public void doSellAction(TransPreInfo transPreInfo) {
        if ("1".equals(transPreInfo.redeemFlag)) {//1为可以卖出
            requestPropertyChanel(transPreInfo.targetFundCode);
        } else {
            mView.showToast(transPreInfo.redeemToast);
            mView.setSellBtnState(transPreInfo.redeemFlag);
        }
    }

    /**
     * Opens the portfolio sell flow with just the stored portfolio code; the cached assetsChannel
     * is not used on this path.
     */
    public void skipToFundSell(){
        SellProcessSkipHelper.skipToPortfolioSell(mPortfolioCode);
    }

    @Override
    public void onRequestStart() {
        mView.showLoading();
    }

    @Override
    public void onRequestPropertyChanelRequestStart() {
        mView.showProgressBar();
    }

    @Override
    public void onRequestComplete() {
        mView.dismissLoading();
    }

    @Override
    public void onRequestPropertyChanelFail() {
        mView.dismissProgressBar();
        mView.showToast(mView.getNetError());
    }

    /**
     * Overloaded with the holding-detail onRequestSuccess below; the parameter type decides which
     * callback runs. A null response, or a non-"000000" code with an empty retMsg, falls through
     * to the generic server-error toast.
     */
    @Override
    public void onRequestSuccess(AssetsChannelResp resp) {
        mView.dismissProgressBar();
        if (resp != null && "000000".equals(resp.retCode)) {
            assetsChannel = resp.getAssetsChannel();
            mView.skipToFundSell(assetsChannel);
        } else if (resp != null && !StringUtils.isEmpty(resp.retMsg)) {//后台返回错误
            ToastUtil.showMsg(resp.retMsg);
        } else {
            ToastUtil.showMsg(mView.getServerError());
        }
    }

    /**
     * Marks the page load as failed and shows the network-error text. The loading view is not
     * dismissed here, only in onRequestComplete and onRequestSuccess.
     */
    @Override
    public void onRequestFail() {
        mView.loadDataFail();
        mView.showToast(mView.getNetError());
    }

    @Override
    public void onRequestSuccess(AssetsHoldDetailResp resp) {
        // Only a "000000" retCode fills the page. Other codes show retMsg, or the generic server
        // error when retMsg is empty, and leave the current page data untouched.
        mView.dismissLoading();
        if (resp != null && "000000".equals(resp.retCode)) {
            mView.setData(resp);
        } else if (resp != null && !StringUtils.isEmpty(resp.retMsg)) {//后台返回错误
            ToastUtil.showMsg(resp.retMsg);
        } else {
            ToastUtil.showMsg(mView.getServerError());
        }
    }

    @Override
    public void onQueryApplyPreStart() {
        mView.showProgressBar();
    }

    @Override
    public void onQueryApplyPreSuccess(TransPreInfo transPreInfo) {
        mView.dismissProgressBar();
        doBuyAction(transPreInfo);
    }

    @Override
    public void onQueryApplyPreFail() {
        mView.dismissProgressBar();
        mView.showToast(mView.getNetError());
    }

    @Override
    public void onQueryRedeemPreStart() {
        mView.showProgressBar();
    }

    @Override
    public void onQueryRedeemPreSuccess(TransPreInfo transPreInfo) {
        mView.dismissProgressBar();
        doSellAction(transPreInfo);
    }

    @Override
    public void onQueryRedeemPreFail() {
        mView.dismissProgressBar();
        mView.showToast(mView.getNetError());
    }

}
