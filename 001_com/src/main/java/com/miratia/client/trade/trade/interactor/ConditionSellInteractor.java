/*
 * Starts a condition-based sell flow for one fund code by calling
 * ConditionOrderRpcService.conditionInit with the fixed action "conditionRedeem". It relays start,
 * success and failure to a ConditionSellContract callback and returns the Disposable.
 */
package com.miratia.client.trade.trade.interactor;

import com.miratia.app.ifinance.share.resp.condition.ConditionInitResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.conditionOrder.ConditionOrderRpcService;
import com.miratia.client.trade.trade.contract.ConditionSellContract;

import io.reactivex.disposables.Disposable;

public class ConditionSellInteractor {

    public Disposable conditionInit(final ConditionSellContract.ConditionInitCallBack callBack, String fundCode) {

        return ConditionOrderRpcService.conditionInit("conditionRedeem", fundCode, new RpcCallbackAdapter<ConditionInitResp>() {
            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(ConditionInitResp result, boolean isCache) {
                // As in the buy version, both the full response and its oneKeyBuyResp field are
                // handed over.
                callBack.onRpcSuccess(result, result.oneKeyBuyResp);

            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRpcFail(errorMsg);
            }
        });

    }

}
