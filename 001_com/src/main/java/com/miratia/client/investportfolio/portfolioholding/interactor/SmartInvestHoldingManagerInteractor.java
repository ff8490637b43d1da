/*
 * Loads the held assets of one type through PropertyRpcService.listAssetsHold and relays the
 * request lifecycle to SmartInvestHoldingManagerContract.RequestAssetsCallBack. The order is
 * start, then either success with the unmodified AssetsHoldResp or failure without the error text.
 * The class holds no state, so one instance can serve repeated requests.
 */
package com.miratia.client.investportfolio.portfolioholding.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.client.investportfolio.portfolioholding.contract.SmartInvestHoldingManagerContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;

/**
 * 智能投资-持仓管理
 */

public class SmartInvestHoldingManagerInteractor {

    public SmartInvestHoldingManagerInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Only assetType varies between calls. The "2" and "0" that follow it are the same on every
     * request.
     */
    public void listAssetsHold(final SmartInvestHoldingManagerContract.RequestAssetsCallBack callBack, String assetType) {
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
                callBack.onRequestAssetsFail();
            }
        }, assetType, "2", "0");
    }
}
