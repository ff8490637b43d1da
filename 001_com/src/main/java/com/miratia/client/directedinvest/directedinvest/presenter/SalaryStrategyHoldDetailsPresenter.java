/*
 * Runs the strategy-holdings detail screen and acts as the single callback for all four
 * SalaryStrategyHoldDetailsInteractor requests, passing itself on each call. The hold-detail
 * request uses the full loading view, while the buy, sell and channel requests use the lighter
 * progress bar. A buy check either opens purchase or shows the refusal toast and button state. An
 * allowed sell check chains into the asset-channel request using the portfolio code from
 * setPortfolioCode, and a successful channel lookup opens the sell flow. setPortfolioCode
 * therefore has to run before a sell is attempted.
 */
package com.miratia.client.directedinvest.directedinvest.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.directedinvest.directedinvest.contract.SalaryStrategyHoldDetailsContract;
import com.miratia.client.directedinvest.directedinvest.interactor.SalaryStrategyHoldDetailsInteractor;
import com.miratia.client.thcommonui.api.risk.SellProcessSkipHelper;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class SalaryStrategyHoldDetailsPresenter implements SalaryStrategyHoldDetailsContract.RequestloadAssetsHoldDetailCallBack,SalaryStrategyHoldDetailsContract.QueryApplyPreCallback,SalaryStrategyHoldDetailsContract.QueryRedeemPreCallback,SalaryStrategyHoldDetailsContract.RequestPropertyChanelCallBack {

    private SalaryStrategyHoldDetailsContract.SalaryStrategyHoldDetailsActivityView mView;
    private SalaryStrategyHoldDetailsInteractor mInteractor;

    private String mType;
    /**
     * Set only through setPortfolioCode and read by requestPropertyChanel and skipToFundSell. It
     * stays null until that setter runs, whereas the other request methods take the code as an
     * argument.
     */
    private String mPortfolioCode;
    /**
     * Holds the channel from the last channel lookup that returned retCode "000000" with a
     * non-null channel.
     */
    private AssetsChannel assetsChannel;

    public SalaryStrategyHoldDetailsPresenter(SalaryStrategyHoldDetailsContract.SalaryStrategyHoldDetailsActivityView view) {
        this.mView = view;
        mInteractor = new SalaryStrategyHoldDetailsInteractor();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void setPortfolioCode(String portfolioCode){
        mPortfolioCode = portfolioCode;
    }

    public void requestloadAssetsHoldDetail(String fundCode, String portfolioCode) {
        mInteractor.requestloadAssetsHoldDetail(this,fundCode,portfolioCode);
    }

    public void queryApplyPre(String portfolioCode){
        mInteractor.queryTransButtonStatusApply(this,portfolioCode);
    }

    public void queryRedeemPre(String portfolioCode){
        mInteractor.queryTransButtonStatusRedeem(this,portfolioCode);
    }

    /**
     * Uses the stored mPortfolioCode rather than a parameter, so the result depends on
     * setPortfolioCode having been called first.
     */
    public void requestPropertyChanel(String fundCode){
        mInteractor.requestPropertyChanel(this,fundCode,mPortfolioCode);
    }

    /**
     * Only an applyFlag equal to "1" opens the purchase screen. Any other value, including null,
     * shows applyToast and passes the flag to the view so the buy button can reflect it.
     */
    public void doBuyAction(TransPreInfo transPreInfo) {
        if("1".equals(transPreInfo.applyFlag)){
            mView.skipToFundBuy();
        }else{
            mView.showToast(transPreInfo.applyToast);
            mView.setBuyBtnState(transPreInfo.applyFlag);
        }
    }

    /**
     * Selling follows the same rule. A redeemFlag of "1" starts the channel lookup for
     * targetFundCode, whose success opens the sell flow. Any other value shows redeemToast and
     * updates the sell button.
     */
    public void doSellAction(TransPreInfo transPreInfo) {
        if("1".equals(transPreInfo.redeemFlag)){
            requestPropertyChanel(transPreInfo.targetFundCode);
        }else{
            mView.showToast(transPreInfo.redeemToast);
            mView.setSellBtnState(transPreInfo.redeemFlag);
        }
    }

    /**
     * Opens the portfolio sell flow directly through SellProcessSkipHelper, using only the stored
     * portfolio code and no channel.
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
     * For a channel result, retCode "000000" with a channel caches it and opens the sell screen.
     * "000000" without a channel only hides the progress bar. Any other code toasts retMsg if it
     * is non-empty, otherwise the view's server-error text, and a null response takes that last
     * branch too.
     */
    @Override
    public void onRequestSuccess(AssetsChannelResp resp) {
        mView.dismissProgressBar();
        if(resp != null && "000000".equals(resp.retCode)) {
            if(resp.getAssetsChannel() !=null){
                assetsChannel = resp.getAssetsChannel();
                mView.skipToFundSell(resp.getAssetsChannel());
            }
        }else if(resp!=null&& !StringUtils.isEmpty(resp.retMsg)){
            ToastUtil.showMsg(resp.retMsg);
        }else{
            ToastUtil.showMsg(mView.getServerError());
        }
    }

    /**
     * Hold-detail failure. The load is marked failed and the generic network error is shown,
     * because the interactor does not pass the RPC message along.
     */
    @Override
    public void onRequestFail() {
        mView.loadDataFail();
        mView.showToast(mView.getNetError());
    }

    /**
     * The hold detail follows the same "000000" rule: on success the whole response goes to
     * setData. Otherwise retMsg or the server-error text is shown through ToastUtil rather than
     * mView.showToast.
     */
    @Override
    public void onRequestSuccess(AssetsHoldDetailResp resp) {
        mView.dismissLoading();
        if(resp != null && "000000".equals(resp.retCode)) {
            mView.setData(resp);
        }else if(resp!=null&& !StringUtils.isEmpty(resp.retMsg)){
            ToastUtil.showMsg(resp.retMsg);
        }else{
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

    /**
     * The progress bar is hidden before deciding, because an allowed sell immediately starts the
     * channel request, which shows it again.
     */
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
