/*
 * Requests a contract document for a fund code and user, and relays the start, success and failure
 * of that request to a callback typed to ContractResp.
 */
package com.miratia.client.trade.trade.interactor;

import com.miratia.app.ifinance.share.resp.ContractResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.trade.trade.contract.FundPrivateContractListCallBack;

public class FundPrivateContractListInteractor {

    /**
     * Each override calls super first, so the base adapter's handling runs before the callback.
     * The failure text is dropped, and onRpcFail() gets no message.
     */
    public void generateContract(String fundCode, String uid, final FundPrivateContractListCallBack.CallBack<ContractResp> callBack) {
        ConfigManagerRpcService.generateContract(fundCode, uid, new RpcCallbackAdapter<ContractResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(ContractResp result, boolean isCache) {
                super.onRpcSuccess(result, isCache);
                callBack.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callBack.onRpcFail();
            }
        });
    }

}
