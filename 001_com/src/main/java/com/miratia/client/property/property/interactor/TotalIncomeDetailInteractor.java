/*
 * Sends one AssetsRequest for the total-income detail through PropertyRpcService and relays start,
 * success and failure, with its message, to a TotalIncomeDetailContract.Callback. Unlike the
 * income-detail interactor, the query parameters arrive bundled in the request object rather than
 * as separate strings.
 */
package com.miratia.client.property.property.interactor;

import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.app.ifinance.share.resp.asset.HistoryAssetsResp;
import com.miratia.client.property.property.contract.TotalIncomeDetailContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;

import io.reactivex.disposables.Disposable;

public class TotalIncomeDetailInteractor {
    public Disposable listAssetsIncomeDetail(final TotalIncomeDetailContract.Callback callback,
                                             AssetsRequest assetsRequest) {
        // Returning the Disposable lets the caller dispose of the subscription; this class keeps
        // no reference to it.
        return PropertyRpcService.listAssetsIncomeDetail(new RpcCallbackAdapter<HistoryAssetsResp>() {
            @Override
            public void onRpcStart() {
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(HistoryAssetsResp data, boolean isCache) {
                callback.onRpcSuccess(data);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onRpcFail(errorMsg);
            }
        }, assetsRequest);
    }
}
