/*
 * Sends a net worth query for a fund code from a start date and relays the RPC events to a
 * contract callback. It returns the Disposable so the caller can cancel the request.
 */
package com.miratia.client.fund.app.fund.interactor;

import com.miratia.app.ifinance.share.resp.NetWorthResp;
import com.miratia.client.fund.app.fund.contract.FundIncomeUnitContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;

import io.reactivex.disposables.Disposable;

public class FundIncomeUnitInteractor {

    public Disposable queryNetWorth(final FundIncomeUnitContract.RPCCallBack callBack, String fundCode, String startDate) {
        return PropertyRpcService.queryNetWorth(new RpcCallbackAdapter<NetWorthResp>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onRpcStart();
            }

            // Each override runs the base adapter first and then forwards. The cache flag is
            // dropped, so callers cannot tell a cached response from a fresh one.
            @Override
            public void onRpcSuccess(NetWorthResp resp, boolean cache) {
                super.onRpcSuccess(resp, cache);
                callBack.onRpcSuccess(resp);
            }

            @Override
            public void onRpcFail(String message) {
                super.onRpcFail(message);
                callBack.onRpcFail(message);
            }

        }, fundCode, startDate);
    }

}
