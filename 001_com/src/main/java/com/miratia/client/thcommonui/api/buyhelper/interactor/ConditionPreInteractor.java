/*
 * Wraps two remote calls, a user condition status check and a fund info query, and turns the RPC
 * layer's adapter callbacks into the narrower ConditionPreContract callbacks. Each override first
 * calls the adapter's super method, so the base handling in RpcCallbackAdapter still runs. Only
 * then does it forward to the caller's callback, if one was given. The instance holds no state, so
 * one interactor can serve any number of calls.
 */
package com.miratia.client.thcommonui.api.buyhelper.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thcommonui.api.buyhelper.contract.ConditionPreContract;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.conditionOrder.ConditionOrderRpcService;

public class ConditionPreInteractor {
    public ConditionPreInteractor() {
    }

    /**
     * A null callBack is allowed: the request still runs and every event is dropped. Business
     * errors are forwarded as the bare error code, and the Response that came with them is
     * discarded.
     */
    public void checkUserConditionSts(String fundCode, final ConditionPreContract.ConditionPreCallback callBack) {
        ConditionOrderRpcService.checkUserConditionSts(fundCode, new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                if (callBack != null)
                    callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(Response response, boolean isNetSuccess) {
                super.onRpcSuccess(response, isNetSuccess);
                if (callBack != null)
                    callBack.onRpcSuccess(response);
            }

            @Override
            public void onRpcFail(String pErrorMSG) {
                super.onRpcFail(pErrorMSG);

                if (callBack != null)
                    callBack.onRpcFail(pErrorMSG);
            }

            @Override
            public void onBusinessError(Response response, int errorCode) {
                super.onBusinessError(response, errorCode);

                if (callBack != null)
                    callBack.onBusinessError(errorCode);
            }
        });
    }

    /**
     * Unlike the status check, this call has no business error override, so such errors reach only
     * the adapter's default handling and never the caller.
     */
    public void queryFundInfo(String fundCode, final ConditionPreContract.FundInfoCallback callBack) {
        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                if (callBack != null)
                    callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(FundInfoResp resp, boolean isNetSuccess) {
                super.onRpcSuccess(resp, isNetSuccess);
                if (callBack != null)
                    callBack.onRpcSuccess(resp);
            }

            @Override
            public void onRpcFail(String pErrorMSG) {
                super.onRpcFail(pErrorMSG);

                if (callBack != null)
                    callBack.onRpcFail(pErrorMSG);
            }
        });
    }
}
