/*
 * Two sell screens share this contract: BaseView receives the redeem preparation info, and
 * PercentView receives the percent choices. Both also receive the tax and time config and the
 * channel assets. Each query callback reports start, success or failure, so the screen can show
 * and hide loading around it.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;
import com.miratia.app.ifinance.share.trans.TransPreInfo;

import java.util.List;

/**
 * 组合卖出: the sell screens of a portfolio (by amount and by percent) and the callbacks of
 * InvestPortfolioSellInteractor.
 */
public interface InvestPortfolioSellContract {

    /**
     * Sell-by-amount screen; its content comes from the redeem-pre query and it can show a network
     * failure state.
     */
    interface BaseView {
        void showLoading();

        void dismissLoading();

        void showContent();

        void showNetFail();

        void handleRedeemPre(TransPreInfo transPreInfo);

        /**
         * Shows the tax and time info from the config; dismissTaxAndTimeView hides it.
         */
        void bindTaxAndTimeView(TransactionConfigResp transactionConfigResp);

        void dismissTaxAndTimeView();

        void bindAssetChannel(AssetsChannel assetsChannel);

        void bindSelectChannel(List<AssetsInfo> assetsInfos);

        void showAvailableTotal();
    }

    /**
     * Sell by percent: the screen also receives the percent choices.
     */
    interface PercentView {
        void showLoading();

        void dismissLoading();

        void handleRedeemPercent(List<RedeemPercentInfo> redeemPercentInfos);

        void bindTaxAndTimeView(TransactionConfigResp transactionConfigResp);

        void dismissTaxAndTimeView();

        void bindAssetChannel(AssetsChannel assetsChannel);

        void bindSelectChannel(List<AssetsInfo> assetsInfos);

        void showAvailableTotal();
    }

    /**
     * Failure carries no detail, unlike the two RPC callbacks below, which pass an error message.
     */
    interface QueryRedeemPreCallback {
        void onQueryRedeemPreStart();

        void onQueryRedeemPreSuccess(TransPreInfo transPreInfo);

        void onQueryRedeemPreFail();
    }

    interface QueryRedeemPercentCallback {
        void onQueryRedeemPercentStart();

        void onQueryRedeemPercentSuccess(List<RedeemPercentInfo> redeemPercentInfos);

        void onQueryRedeemPercentFail();
    }

    /**
     * Shares onRpcStart and onRpcFail(String) with RequestChannelAssetsCallBack, so one class
     * implementing both gets a single method for each and cannot tell the two calls apart there.
     */
    interface GetTransactionConfigCallBack {
        void onRpcStart();

        void onRpcSuccess(TransactionConfigResp transactionConfigResp);

        void onRpcFail(String errorMsg);
    }

    interface RequestChannelAssetsCallBack {
        void onRpcStart();

        void onRpcSuccess(AssetsChannel assetsChannel);

        void onRpcFail(String errorMsg);
    }
}
