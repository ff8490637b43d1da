/*
 * Wraps the freeze RPC service for the management screen and turns each RPC's start, success and
 * fail events into the matching calls on the presenter's callback. Both methods take a fund code
 * and return at once, and results arrive later through the callback. No finish event is sent here,
 * so the callback's success and fail handlers must clear loading themselves.
 */
package com.miratia.client.directedinvest.fundfreeze.interactor;

import com.miratia.app.ifinance.share.freeze.resp.FreezeManagerResp;
import com.miratia.app.ifinance.share.freeze.resp.FreezeTasksResp;
import com.miratia.client.directedinvest.fundfreeze.contract.FundFreezeActivityContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.fundfreezeRpcService.FundFreezeRpcService;

public class FundFreezeActivityInteractor {

    public void queryFreezeManagerInfo(final FundFreezeActivityContract.QueryFreezeManagerInfoCallBack callBack,String fundCode){
        FundFreezeRpcService.queryFreezeManagerInfo(fundCode, new RpcCallbackAdapter<FreezeManagerResp>(){
            @Override
            public void onRpcStart() {
                callBack.onQueryFreezeManagerInfoStart();
            }

            @Override
            public void onRpcSuccess(FreezeManagerResp result, boolean isFromIFundCache) {
                callBack.onQueryFreezeManagerInfoSuccess(result);
            }

            @Override
            public void onRpcFail(String code) {
                callBack.onQueryFreezeManagerInfoFail();
            }
        });


    }

    public void listFreezeTasks(final FundFreezeActivityContract.QueryFreezeTasksCallBack callBack,String fundCode){
        FundFreezeRpcService.listFreezeTasks(fundCode, new RpcCallbackAdapter<FreezeTasksResp>(){
            @Override
            public void onRpcStart() {
                callBack.onQueryFreezeTasksStart();
            }

            @Override
            public void onRpcSuccess(FreezeTasksResp result, boolean isFromIFundCache) {
                callBack.onQueryFreezeTasksSuccess(result);
            }

            @Override
            public void onRpcFail(String code) {
                callBack.onQueryFreezeTasksFail();
            }
        });


    }


}
