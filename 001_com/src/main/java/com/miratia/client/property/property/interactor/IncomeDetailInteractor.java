/*
 * Runs the fund history-assets request through PropertyRpcService and relays its start, success
 * and failure to an IncomeDetailContract.Callback. The time range, menu and select type are passed
 * through unchanged.
 */
package com.miratia.client.property.property.interactor;

import com.miratia.app.ifinance.share.resp.asset.HistoryAssetsResp;
import com.miratia.client.property.property.contract.IncomeDetailContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;

public class IncomeDetailInteractor {
    /**
     * Returns nothing, so the caller gets no Disposable to cancel the request with.
     */
    public void listHistoryAssets(final IncomeDetailContract.Callback callback, String timeStart,
                                  String timeEnd, String menu, String selectType) {
        PropertyRpcService.listFundHistoryAssets(new RpcCallbackAdapter<HistoryAssetsResp>() {
            @Override
            public void onRpcStart() {
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(HistoryAssetsResp data, boolean isCache) {
                // The isCache flag is dropped, so cached and fresh responses reach the callback
                // the same way.
                callback.onRpcSuccess(data);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onRpcFail(errorMsg);
            }
        }, timeStart, timeEnd, menu, selectType);
    }
}
