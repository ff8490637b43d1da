/*
 * Fetches the user's held assets through PropertyRpcService.listAssetsHold and relays the RPC
 * lifecycle to a RecordListCallBack supplied by the presenter. It holds no state, so each call
 * starts an independent request.
 */
package com.miratia.client.directedinvest.directedinvest.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.client.directedinvest.directedinvest.contract.SalaryRecordListContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;

public class SalaryRecordListInteractor {

    public SalaryRecordListInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void requestSalaryRecordList(final SalaryRecordListContract.RecordListCallBack callBack){
       // The three trailing string literals are fixed. Every call therefore sends identical query
       // parameters, and only the callback differs between calls.
       PropertyRpcService.listAssetsHold(new RpcCallbackAdapter<AssetsHoldResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(AssetsHoldResp result, boolean toasted) {
                // Complete is signalled before both success and failure, so the list, empty view
                // or error view appears after loading is dismissed. This adapter has no
                // onRpcCompleted override, so completion reaches the callback only through these
                // two paths.
                callBack.onRequestComplete();
                callBack.onRequestSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRequestComplete();
                callBack.onRequestFail(errorMsg);
            }
        },"1","1","0");
    }
}
