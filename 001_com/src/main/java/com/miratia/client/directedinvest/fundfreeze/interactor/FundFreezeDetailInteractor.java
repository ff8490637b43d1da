/*
 * Fetches one freeze record's detail by sheet serial number through the freeze RPC service and
 * forwards the outcome to a detail callback. On both success and failure it calls onFinish first
 * and then the result method, so a receiver can end loading before rendering. The RPC error code
 * and the cache flag are not passed on.
 */
package com.miratia.client.directedinvest.fundfreeze.interactor;

import com.miratia.app.ifinance.share.freeze.resp.FreezeRecordDetailResp;
import com.miratia.client.directedinvest.fundfreeze.contract.FundFreezeDetailContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.fundfreezeRpcService.FundFreezeRpcService;

public class FundFreezeDetailInteractor {
    public void getFreezeRecordDetail(final FundFreezeDetailContract.FundFreezeDetailCallBack callBack, String sheetSerialNo){

            FundFreezeRpcService.getFreezeRecordDetail(sheetSerialNo, new RpcCallbackAdapter<FreezeRecordDetailResp>(){
                @Override
                public void onRpcStart() {
                    callBack.onStart();
                }

                @Override
                public void onRpcSuccess(FreezeRecordDetailResp result, boolean isFromIFundCache) {
                    callBack.onFinish();
                    callBack.onLoadRecordDetail(result);
                }

                @Override
                public void onRpcFail(String code) {
                    callBack.onFinish();
                    callBack.onLoadRecordDetailFail();
                }
            });

        }


}
