/*
 * Handles selling a private fund through two independent requests. Each shows loading on start and
 * dismisses it when it ends. getTransactionConfig fetches tax and timing info and binds it, or
 * hides that view on failure. requestPropertyChanel fetches the fund's asset channels, binds them,
 * shows the available total and marks the selected channel.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.client.trade.trade.contract.CommonFundSellContract;
import com.miratia.client.trade.trade.contract.PrivateFundSellContract;
import com.miratia.client.trade.trade.interactor.PrivateFundSellInteractor;

public class PrivateFundSellPresenter {
    private PrivateFundSellContract.View view;
    private PrivateFundSellInteractor interactor;

    public PrivateFundSellPresenter(PrivateFundSellContract.View v) {
        view = v;
        interactor = new PrivateFundSellInteractor();
    }


    public void getTransactionConfig(String productCode, String channelId) {
        // Sends "24" as the type argument, where the private fund buy presenter sends "22".
        interactor.getTransactionConfig(new CommonFundSellContract.GetTransactionConfigCallBack() {

            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(TransactionConfigResp result) {
                view.dismissLoading();
                view.bindTaxAndTimeView(result);
            }

            @Override
            public void onRpcFail(String msg) {
                // On failure the tax and time view is hidden so no stale data stays on screen.
                view.dismissTaxAndTimeView();
                view.dismissLoading();
            }
        }, productCode, "24", channelId);
    }

    public void requestPropertyChanel(final String fundCode) {
        interactor.requestChannelAssets(new PrivateFundSellContract.RequestChannelAssetsCallBack() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(AssetsChannel assetsChannel) {
                view.dismissLoading();
                // Channels are bound before the available total is shown and a channel is selected
                // from zxChannelAssets.
                view.bindAssetChannel(assetsChannel);
                view.showAvailableTotal();
                //选中账户判断
                view.bindSelectChannel(assetsChannel.zxChannelAssets);
            }

            @Override
            public void onRpcFail(String msg) {
                // Failure only dismisses loading; the view keeps whatever channel data it had.
                view.dismissLoading();
            }
        }, fundCode);
    }
}
