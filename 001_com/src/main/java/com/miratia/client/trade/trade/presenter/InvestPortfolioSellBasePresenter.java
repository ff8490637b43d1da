/*
 * Presenter for the base screen that sells a portfolio. It wraps three independent interactor
 * requests: redemption pre-information, transaction configuration and channel assets. Each one
 * shows loading when it starts and dismisses loading when it finishes. It holds no state besides
 * the view and the interactor, so results go straight to the view.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.trade.trade.contract.InvestPortfolioSellContract;
import com.miratia.client.trade.trade.interactor.InvestPortfolioSellInteractor;

public class InvestPortfolioSellBasePresenter {
    private InvestPortfolioSellContract.BaseView view;
    private InvestPortfolioSellInteractor interactor = new InvestPortfolioSellInteractor();

    public InvestPortfolioSellBasePresenter(InvestPortfolioSellContract.BaseView view) {
        this.view = view;
    }

    public void queryRedeemPre(final String portfolioCode) {
        interactor.queryRedeemPre(portfolioCode, new InvestPortfolioSellContract.QueryRedeemPreCallback() {
            @Override
            public void onQueryRedeemPreStart() {
                view.showLoading();
            }

            @Override
            public void onQueryRedeemPreSuccess(TransPreInfo transPreInfo) {
                view.dismissLoading();
                // Loading is dismissed before the pre-information is handed on. handleRedeemPre
                // then shows the content and passes the data to the view.
                handleRedeemPre(transPreInfo);
            }

            @Override
            public void onQueryRedeemPreFail() {
                view.dismissLoading();
                // Only this request reports a network failure to the view. The other two just hide
                // views or loading.
                view.showNetFail();
            }
        });
    }

    private void handleRedeemPre(TransPreInfo transPreInfo) {
        view.showContent();
        view.handleRedeemPre(transPreInfo);
    }

    public void getTransactionConfig(String txType, String transactionAccountId) {
        // The fixed "24" is passed as the second request argument, between txType and
        // transactionAccountId.
        interactor.getTransactionConfig(new InvestPortfolioSellContract.GetTransactionConfigCallBack() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(TransactionConfigResp resp) {
                view.dismissLoading();
                view.bindTaxAndTimeView(resp);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // On failure the tax and time view is removed and the error message is ignored.
                view.dismissTaxAndTimeView();
                view.dismissLoading();
            }
        }, txType, "24", transactionAccountId);
    }

    public void requestPropertyChanel(final String fundCode, String businessCode) {
        interactor.requestChannelAssets(new InvestPortfolioSellContract.RequestChannelAssetsCallBack() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(AssetsChannel assetsChannel) {
                view.dismissLoading();

                // The asset channel is bound first, then the available total is shown, then the
                // zxChannelAssets part is bound as the selectable channel.
                view.bindAssetChannel(assetsChannel);
                view.showAvailableTotal();
                view.bindSelectChannel(assetsChannel.zxChannelAssets);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // A failed asset request only clears loading; the channel views keep their
                // previous state.
                view.dismissLoading();
            }
        }, fundCode, businessCode);
    }


}
