/*
 * Supplies a private fund sell screen with two remote lookups: the transaction config, and a
 * fund's holdings channel by channel. Each is passed through an anonymous RPC adapter to a
 * contract callback. The config callback type comes from CommonFundSellContract, while the
 * holdings callback comes from PrivateFundSellContract, so the two methods serve different
 * callback sets.
 */
package com.miratia.client.trade.trade.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.trade.trade.contract.CommonFundSellContract;
import com.miratia.client.trade.trade.contract.PrivateFundSellContract;

public class PrivateFundSellInteractor {

    public PrivateFundSellInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Start, success with the full config response, and failure with its description all pass to
     * the callback unchanged.
     */
    public void getTransactionConfig(final CommonFundSellContract.GetTransactionConfigCallBack callBack, String productId, String businessCode, String channelId) {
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
     * Lists one fund's holdings by channel with the fixed arguments "000000" and "1", where
     * InvestPortfolioSellInteractor passes a portfolio code and "0". On success only the
     * assetsChannel field is passed on, and a failure passes its description along.
     */
    public  void requestChannelAssets(final PrivateFundSellContract.RequestChannelAssetsCallBack callBack, String fundCode){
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
                callBack.onRpcSuccess(result.assetsChannel);
            }

            @Override
            public void onRpcFail(String desc) {
                callBack.onRpcFail(desc);
            }
        }, fundCode, "000000", "1");
    }

}
