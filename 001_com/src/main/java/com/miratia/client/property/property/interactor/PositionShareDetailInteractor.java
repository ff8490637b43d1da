/*
 * Starts the fixed-term detail request for a start and end time and maps the RPC adapter's events
 * onto PositionShareDetailContract.CallBack. It returns the Disposable from PropertyRpcService so
 * the caller can dispose of it.
 */
package com.miratia.client.property.property.interactor;

import com.miratia.app.ifinance.share.resp.asset.AssetsFixedTermResp;
import com.miratia.client.property.property.contract.PositionShareDetailContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;

import io.reactivex.disposables.Disposable;

public class PositionShareDetailInteractor {
    public Disposable loadFixedTermDetail(final PositionShareDetailContract.CallBack callBack, String startTime, String endTime) {
        return PropertyRpcService.loadFixedTermDetail(new RpcCallbackAdapter<AssetsFixedTermResp>() {
            @Override
            public void onRpcStart() {
                callBack.onStart();
            }

            @Override
            public void onRpcSuccess(AssetsFixedTermResp data, boolean isCache) {
                // isCache is ignored, so cached and fresh data look the same to the callback.
                callBack.onLoadSuccess(data);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // The error message is discarded because CallBack.onLoadFail takes no argument.
                callBack.onLoadFail();
            }
        }, startTime, endTime);
    }
}
