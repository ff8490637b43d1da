/*
 * Wraps three remote calls for one fund code: holding detail, fund trading info and per-channel
 * assets. Each call relays its RpcCallbackAdapter events to the matching contract callback the
 * caller supplies. Every method builds a fresh anonymous adapter, so no state is kept between
 * calls and one instance can serve any number of requests. Results and error messages pass through
 * unchanged. Only listAssetsChannel also signals a finish event to its callback, and only after a
 * success.
 */
package com.miratia.client.property.grandwallet.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.property.grandwallet.contract.GrandWalletPropertyContract;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;

public class GrandWalletPropertyInteractor {

    public GrandWalletPropertyInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Forwards start, success and fail to the caller's callback and drops the adapter's toasted
     * flag, so the contract callback sees only the response or the error message. On success and
     * fail, the super call runs the adapter's own handling before the caller is told.
     */
    public void loadAssetsHoldDetailForGrandWallet(final GrandWalletPropertyContract.RequestAssetsHoldDetailForGrandWalletCallBack callBack,String fundCode) {

        PropertyRpcService.loadAssetsHoldDetailForGrandWallet(new RpcCallbackAdapter<AssetsHoldDetailResp>() {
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
            public void onRpcSuccess(AssetsHoldDetailResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                callBack.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callBack.onRpcFail(errorMsg);
            }

        },fundCode,"000000","0");
    }

    /**
     * Unlike the holding-detail request, the start event here also reaches the adapter's own
     * onRpcStart before the caller's. The fund code comes first in this call, with the adapter
     * after it.
     */
    public void  questFundStatus(final GrandWalletPropertyContract.RequestQueryFundInfoCallBack callBack,String fundCode ) {

        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onRpcStart();

            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                callBack.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callBack.onRpcFail(errorMsg);

            }

        });


    }

    /**
     * 获取 获取所有交易渠道的资产
     */
    public void listAssetsChannel(final GrandWalletPropertyContract.RequestChannelAssetsCallBack callBack,String fundCode) {

        PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            // This adapter makes no super calls, so the adapter's own start, success and fail
            // handling is skipped and only the caller's callback reacts.
            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp result, boolean toasted) {
                // onRpcFinish is raised right after onRpcSuccess and not after a failure, so a
                // caller that resets its state in onRpcFinish gets that reset only on success.
                callBack.onRpcSuccess(result);
                callBack.onRpcFinish();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRpcFail(errorMsg);

            }
        },fundCode,"000000","0","0");
    }




}
