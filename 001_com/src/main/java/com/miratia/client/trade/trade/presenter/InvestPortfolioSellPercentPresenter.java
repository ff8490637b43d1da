/*
 * Presenter for the percentage-based portfolio sell screen. It requests the redeemable percentages
 * for a portfolio and channel, the transaction configuration and the channel assets. Each request
 * shows loading on start and dismisses it when it finishes. The configuration and asset requests
 * pass the same arguments and update the view in the same order as in
 * InvestPortfolioSellBasePresenter. Results go straight to the view, and no state is kept between
 * calls.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;
import com.miratia.client.trade.trade.contract.InvestPortfolioSellContract;
import com.miratia.client.trade.trade.interactor.InvestPortfolioSellInteractor;

import java.util.List;

public class InvestPortfolioSellPercentPresenter {
    private InvestPortfolioSellContract.PercentView view;
    private InvestPortfolioSellInteractor interactor = new InvestPortfolioSellInteractor();

    public InvestPortfolioSellPercentPresenter(InvestPortfolioSellContract.PercentView view) {
        this.view = view;
    }

    public void queryRedeemPercentInfo(String portfolioCode, String channelId) {
        interactor.queryRedeemPercentInfo(portfolioCode, channelId, new InvestPortfolioSellContract.QueryRedeemPercentCallback() {
            @Override
            public void onQueryRedeemPercentStart() {
                view.showLoading();
            }

            @Override
            public void onQueryRedeemPercentSuccess(List<RedeemPercentInfo> redeemPercentInfos) {
                // The percentage list is handed to the view before loading is dismissed.
                handleRedeemPercent(redeemPercentInfos);
                view.dismissLoading();
            }

            @Override
            public void onQueryRedeemPercentFail() {
                // A failure only dismisses loading, without an error message, so the view keeps
                // its earlier percentages.
                view.dismissLoading();
            }
        });
    }

    private void handleRedeemPercent(List<RedeemPercentInfo> redeemPercentInfos) {
        view.handleRedeemPercent(redeemPercentInfos);
    }


    /**
     * The fixed "24" is the second request argument. On success the configuration is bound to the
     * tax and time view.
     */
    public void getTransactionConfig(String txType, String transactionAccountId) {
        interactor.getTransactionConfig(new InvestPortfolioSellContract.GetTransactionConfigCallBack() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(TransactionConfigResp transactionConfigResp) {
                view.dismissLoading();
                view.bindTaxAndTimeView(transactionConfigResp);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // On failure the tax and time view is hidden and errorMsg is not used.
                view.dismissTaxAndTimeView();
                view.dismissLoading();
            }
        }, txType, "24", transactionAccountId);
    }

    /**
     * On success the asset channel is bound, the available total is shown, and the zxChannelAssets
     * part is bound as the selected channel.
     */
    public void requestPropertyChanel(String fundCode, String businessCode) {
        interactor.requestChannelAssets(new InvestPortfolioSellContract.RequestChannelAssetsCallBack() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(AssetsChannel assetsChannel) {
                view.dismissLoading();

                view.bindAssetChannel(assetsChannel);
                view.showAvailableTotal();
                view.bindSelectChannel(assetsChannel.zxChannelAssets);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // A failure only clears loading, and the channel views are left as they were.
                view.dismissLoading();
            }
        }, fundCode, businessCode);
    }
}
