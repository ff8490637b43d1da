/*
 * Requests the public-fund holdings list and forwards the RPC's start, success and fail to the
 * contract callback, passing the response on as it is.
 */
package com.miratia.client.property.property.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.client.property.property.contract.NormalFundPropertyFragmentContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;

/**
 * 公募持仓
 */

public class NormalFundPropertyFragmentInteractor {
    public NormalFundPropertyFragmentInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void listAssetsHold(final NormalFundPropertyFragmentContract.RequestAssetsCallBack callBack,String assetType) {
        // Sent as the last argument; the private-fund interactor makes the same call with "1"
        // here.
        String publicFund = "0";//公募
        // Arguments after the callback are the caller's assetType, a fixed "0", then publicFund.
        PropertyRpcService.listAssetsHold(new RpcCallbackAdapter<AssetsHoldResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onRequestAssetsStart();
            }

            @Override
            public void onRpcSuccess(AssetsHoldResp result, boolean toasted) {
                callBack.onRequestAssetsSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // errorMsg is not passed on, so the callback cannot tell failure causes apart.
                callBack.onRequestAssetsFail();
            }
        }, assetType, "0" ,publicFund);
    }
}
