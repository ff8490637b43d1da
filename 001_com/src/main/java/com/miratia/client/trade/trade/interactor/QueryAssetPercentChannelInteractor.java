/*
 * Asks the transaction service for the asset percentages of the funds held in a portfolio within
 * one channel, and passes the request's start, success and failure to a contract callback. On
 * success only the fundAssetPercentInfos list is handed over, and on failure the server's
 * description is dropped.
 */
package com.miratia.client.trade.trade.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.FundAssetPercentResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.trade.trade.contract.QueryAssetPercentChannelContract;

public class QueryAssetPercentChannelInteractor {

    public QueryAssetPercentChannelInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The portfolio code and channel id go to the service unchanged, after the adapter; neither is
     * checked here.
     */
    public void queryAssetPercentChannel(String portfolioCode, String channelId, final QueryAssetPercentChannelContract.Callback callback) {
        TransRpcService.queryHoldFundAssetPercentByChannel(new RpcCallbackAdapter<FundAssetPercentResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callback.onQueryAssetPercentChannelStart();
            }

            @Override
            public void onRpcSuccess(FundAssetPercentResp result, boolean cachedData) {
                callback.onQueryAssetPercentChannelSuccess(result.fundAssetPercentInfos);
            }

            @Override
            public void onRpcFail(String desc) {
                callback.onQueryAssetPercentChannelFail();
            }
        }, portfolioCode, channelId);
    }
}
