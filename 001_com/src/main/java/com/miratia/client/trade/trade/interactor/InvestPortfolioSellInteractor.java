/*
 * Fetches the data a portfolio redemption screen needs through four separate remote calls: the
 * redemption pre-check, per-channel redeem percentages, the transaction configuration and
 * per-channel holdings. Each method wraps a contract callback in an anonymous RPC adapter, so the
 * start, success and failure events reach the caller asynchronously. On success, most methods pass
 * on just the field the screen uses rather than the whole response. The methods share no state and
 * need no set order, so the caller chooses which to run and when.
 */
package com.miratia.client.trade.trade.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.RedeemPercentInfoResp;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.trade.trade.contract.InvestPortfolioSellContract;

public class InvestPortfolioSellInteractor {

    public InvestPortfolioSellInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Asks the transaction service for the pre-trade info of a portfolio, passing the fixed code
     * "2" after the portfolio code; the failure text is dropped before the callback is told.
     */
    public void queryRedeemPre(String portfolioCode, final InvestPortfolioSellContract.QueryRedeemPreCallback callback) {
        TransRpcService.queryTransPre(new RpcCallbackAdapter<TransPreResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callback.onQueryRedeemPreStart();
            }

            @Override
            public void onRpcSuccess(TransPreResp result, boolean cachedData) {
                // Only the nested transPreInfo is passed on, so the callback never sees the rest
                // of TransPreResp.
                callback.onQueryRedeemPreSuccess(result.transPreInfo);
            }

            @Override
            public void onRpcFail(String desc) {
                callback.onQueryRedeemPreFail();
            }
        }, portfolioCode, "2");
    }

    /**
     * Passes the portfolio code and channel volume through unchanged and gives the callback the
     * list of redeem percentage entries; as in queryRedeemPre, a failure arrives without its
     * description.
     */
    public void queryRedeemPercentInfo(String portfolioCode, String channelVol, final InvestPortfolioSellContract.QueryRedeemPercentCallback callback) {
        TransRpcService.queryRedeemPercentInfo(new RpcCallbackAdapter<RedeemPercentInfoResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callback.onQueryRedeemPercentStart();
            }

            @Override
            public void onRpcSuccess(RedeemPercentInfoResp result, boolean cachedData) {
                callback.onQueryRedeemPercentSuccess(result.redeemPercentInfos);
            }

            @Override
            public void onRpcFail(String desc) {
                callback.onQueryRedeemPercentFail();
            }
        }, portfolioCode, channelVol);
    }

    /**
     * Unlike the two queries above, this one hands the callback the full config response and the
     * failure description. The callback's methods have the same names as the adapter's, so the
     * caller sees the RPC events unchanged.
     */
    public void getTransactionConfig(final InvestPortfolioSellContract.GetTransactionConfigCallBack callBack, String productId, String businessCode, String channelId) {
        ConfigManagerRpcService.getTransactionConfig(new RpcCallbackAdapter<TransactionConfigResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(TransactionConfigResp result, boolean cachedData) {
                callBack.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String desc) {
                callBack.onRpcFail(desc);
            }
        }, productId, businessCode, channelId);
    }

    /**
     * Lists the holdings of a fund within a portfolio, channel by channel, with the constant "0"
     * as the last argument; PrivateFundSellInteractor calls the same service with "000000" and "1"
     * in those two slots instead.
     */
    public void requestChannelAssets(final InvestPortfolioSellContract.RequestChannelAssetsCallBack callBack, String fundCode, String portfolioCode){
        PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp result, boolean cachedData) {
                // Passes on just the assetsChannel field, so the callback gets the channel list
                // rather than the response object.
                callBack.onRpcSuccess(result.assetsChannel);
            }

            @Override
            public void onRpcFail(String desc) {
                callBack.onRpcFail(desc);
            }
        }, fundCode, portfolioCode, "0");
    }
}
