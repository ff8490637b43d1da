/*
 * Fetches the customer service system URL through ConfigManagerRpcService and turns the RPC
 * adapter's start, success and failure events into CustomerViewContractCallBack calls, so the
 * presenter never deals with the RPC layer directly.
 */
package com.miratia.client.thcommonui.api.customerview.interactor;

import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thcommonui.api.customerview.contract.CustomerViewContract;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

public class CustomerViewInteractor {
    /**
     * 请求客服系统连接，并通过callback回调请求状态
     */
    public void getCustomerServiceSystemUrl(final CustomerViewContract.CustomerViewContractCallBack callback, final String rpcQueue, String params){
        // Each override calls the adapter's super method first and then forwards to callback only
        // if it is non-null, so with a null callback the RPC still runs but nothing is reported.
        ConfigManagerRpcService.getCustomerServiceSystemUrl(new RpcCallbackAdapter<StringResponse>(){
                    @Override
                    public void onRpcStart() {
                        super.onRpcStart();
                        if(callback != null){
                            callback.requestStart();
                        }
                    }

                    @Override
                    public void onRpcSuccess(StringResponse result, boolean isCacheData) {
                        // isCacheData is not passed on, so cached and fresh results reach
                        // requestSuccess in the same way.
                        super.onRpcSuccess(result, isCacheData);
                        if(callback != null){
                            callback.requestSuccess(result);
                        }
                    }

                    @Override
                    public void onRpcFail(String userTip) {
                        // requestFail takes no arguments, so the userTip text goes no further than
                        // this adapter.
                        super.onRpcFail(userTip);
                        if(callback != null){
                            callback.requestFail();
                        }
                    }
                }
                , rpcQueue,
                params);
    }

}
