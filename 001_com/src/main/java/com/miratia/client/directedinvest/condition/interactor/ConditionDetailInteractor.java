/*
 * Wraps the detail query so callers only deal with the contract's Callback. It starts the request
 * through ConditionOrderRpcService, forwards start, success and failure to the callback, and
 * returns the Disposable so the caller can cancel the request.
 */
package com.miratia.client.directedinvest.condition.interactor;

import com.miratia.app.ifinance.share.resp.condition.ConditionOrderDetailResp;
import com.miratia.client.directedinvest.condition.contract.ConditionDetailContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.conditionOrder.ConditionOrderRpcService;

import io.reactivex.disposables.Disposable;

public class ConditionDetailInteractor {

    /**
     * 查询条件单详情
     */
    public Disposable queryConditionOrderDetail(String thOrderNo, final ConditionDetailContract.Callback callback) {
        // The order number is passed on unchanged with a fixed "0" second argument. The fromDB
        // flag and the failure text go only to the adapter's super methods, not to the callback,
        // which must be non-null because every handler calls it.
        return ConditionOrderRpcService.queryConditionOrderDetail(thOrderNo, "0", new RpcCallbackAdapter<ConditionOrderDetailResp>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(ConditionOrderDetailResp conditionOrderDetailResp, boolean fromDB) {
                super.onRpcSuccess(conditionOrderDetailResp, fromDB);
                callback.onRpcSuccess(conditionOrderDetailResp);
            }

            @Override
            public void onRpcFail(String resultInfo) {
                super.onRpcFail(resultInfo);
                callback.onRpcFail();
            }
        });
    }

}
