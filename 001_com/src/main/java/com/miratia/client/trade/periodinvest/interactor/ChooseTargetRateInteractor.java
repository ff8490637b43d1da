/*
 * Wraps the target recommendation RPC and translates its start, success and failure events into
 * ChooseTargetRateContract callbacks.
 */
package com.miratia.client.trade.periodinvest.interactor;

import com.miratia.app.ifinance.share.resp.invest.TargetRcommendResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;
import com.miratia.client.trade.periodinvest.contract.ChooseTargetRateContract;

import io.reactivex.disposables.Disposable;

public class ChooseTargetRateInteractor {
    /**
     * The returned Disposable comes from the RPC service, so a caller can dispose it to stop a
     * pending request.
     */
    public Disposable targetRecommendInfos(final ChooseTargetRateContract.TargetRecommendInfosCallBack callBack) {
        return DirectedInvestRpcService.targetRecommendInfos(new RpcCallbackAdapter<TargetRcommendResp>() {
            @Override
            public void onRpcStart() {
                callBack.onStart();
            }

            @Override
            public void onRpcSuccess(TargetRcommendResp result, boolean isCache) {
                // The isCache flag is dropped, so the callback cannot tell a cached response from
                // a fresh one.
                callBack.onSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onFail(errorMsg);
            }
        });
    }
}
