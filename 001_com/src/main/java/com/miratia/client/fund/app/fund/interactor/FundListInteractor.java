/*
 * Adapts the RPC service's fund-type query to the contract callback. Each call builds a new
 * RpcCallbackAdapter whose four hooks first run the adapter's own handling through super and then
 * forward to the caller's callback. The error message and toasted flag are dropped, so callers
 * only learn that a call failed or which KeyValueResp arrived.
 */
package com.miratia.client.fund.app.fund.interactor;

import com.miratia.app.ifinance.share.resp.KeyValueResp;
import com.miratia.client.fund.app.fund.contract.FundListContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;

public class FundListInteractor {

    public void queryAllFundTypeByType(final FundListContract.FundListInteractorCallBack callBack, String type) {
        FundManagerRpcService.queryAllFundTypeByType(new RpcCallbackAdapter<KeyValueResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onRpcStart();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callBack.onRpcFail();
            }

            @Override
            public void onRpcSuccess(KeyValueResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                callBack.onRpcSuccess(result);
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
                callBack.onRpcCompleted();
            }
        }, type);
    }
}
