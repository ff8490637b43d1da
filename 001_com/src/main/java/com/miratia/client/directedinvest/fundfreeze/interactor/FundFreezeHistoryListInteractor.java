/*
 * Requests the history freeze records of one fund through the freeze RPC service and passes the
 * RPC lifecycle to a history list callback. Start maps to onStart. Success and failure each call
 * onFinish before delivering the response or the failure signal. The RPC layer's error code and
 * cache flag are dropped.
 */
package com.miratia.client.directedinvest.fundfreeze.interactor;

import com.miratia.app.ifinance.share.freeze.resp.FreezeManagerResp;
import com.miratia.client.directedinvest.fundfreeze.contract.FundFreezeHistoryListContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.fundfreezeRpcService.FundFreezeRpcService;

public class FundFreezeHistoryListInteractor {
    public void listHistoryFreezeRecords(final FundFreezeHistoryListContract.FundFreezeHistoryListCallBack callBack,String fundCode){

        FundFreezeRpcService.listHistoryFreezeRecords(fundCode, new RpcCallbackAdapter<FreezeManagerResp>(){
            @Override
            public void onRpcStart() {
                callBack.onStart();
            }

            @Override
            public void onRpcSuccess(FreezeManagerResp result, boolean isFromIFundCache) {
                callBack.onFinish();
                callBack.listHistoryFreezeRecords(result);
            }

            @Override
            public void onRpcFail(String code) {
                callBack.onFinish();
                callBack.listHistoryFreezeRecordsFail();
            }
        });



    }

}
