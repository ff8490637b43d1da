package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;

import java.util.List;

/**
 * 私募卖出: the sell screen of a private fund and the channel callback of PrivateFundSellInteractor.
 * The transaction config callback is CommonFundSellContract.GetTransactionConfigCallBack.
 */
public interface PrivateFundSellContract {

    interface View {
        void showLoading();

        void dismissLoading();

        void bindTaxAndTimeView(TransactionConfigResp transactionConfigResp);

        void dismissTaxAndTimeView();

        void bindAssetChannel(AssetsChannel assetsChannel);

        void bindSelectChannel(List<AssetsInfo> assetsInfos);

        void showAvailableTotal();
    }

    interface RequestChannelAssetsCallBack {
        void onRpcStart();

        void onRpcSuccess(AssetsChannel assetsChannel);

        void onRpcFail(String errorMsg);
    }
}
