/*
 * Two overloads request holdings for the history screen and forward the RPC's start, success and
 * fail to RequestHistoryAssetsCallBack, passing the response on as it is. The two-argument
 * overload fixes the two module arguments; the four-argument one lets the caller supply both.
 */
package com.miratia.client.property.property.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.client.property.property.contract.PropertyHistoryActivityContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;

public class PropertyHistoryActivityInteractor {

    public PropertyHistoryActivityInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 资产交易
     *
     * @param callBack  回调监听
     * @param assetType
     */
    public void listAssetsHold(final PropertyHistoryActivityContract.RequestHistoryAssetsCallBack callBack, String assetType) {
        // Despite its name, privateFund holds "2" here; this overload behaves like the
        // four-argument one called with assetModule "0" and fundModule "2".
        String privateFund = "2";//历史交易
        PropertyRpcService.listAssetsHold(new RpcCallbackAdapter<AssetsHoldResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onRequestHistoryAssetsStart();
            }

            @Override
            public void onRpcSuccess(AssetsHoldResp result, boolean toasted) {
                callBack.onRequestHistoryAssetsSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRequestHistoryAssetsFail();
            }
        }, assetType, "0", privateFund);
    }


    /**
     * Passes assetType, assetModule and fundModule straight through; the sibling interactors send
     * "0" as assetModule and "0" or "1" as fundModule.
     */
    public void listAssetsHold(final PropertyHistoryActivityContract.RequestHistoryAssetsCallBack callBack, String assetType,String assetModule, String fundModule) {
        PropertyRpcService.listAssetsHold(new RpcCallbackAdapter<AssetsHoldResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onRequestHistoryAssetsStart();
            }

            @Override
            public void onRpcSuccess(AssetsHoldResp result, boolean toasted) {
                callBack.onRequestHistoryAssetsSuccess(result);
            }

            // errorMsg is dropped, as in the overload above.
            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRequestHistoryAssetsFail();
            }
        }, assetType, assetModule, fundModule);
    }
}
