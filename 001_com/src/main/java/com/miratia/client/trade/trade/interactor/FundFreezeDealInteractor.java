/*
 * Runs one remote query for the freeze cashier data of an activity and fund, and passes the
 * request's progress to a contract callback. The RPC layer drives the anonymous adapter, which
 * turns its start, success and fail events into the callback's three matching query methods.
 */
package com.miratia.client.trade.trade.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.freeze.resp.FreezeCashierResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.fundfreezeRpcService.FundFreezeRpcService;
import com.miratia.client.trade.trade.contract.FundFreezeDealContract;

public class FundFreezeDealInteractor {

    public FundFreezeDealInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void queryFreezeCashierInfo(final FundFreezeDealContract.QueryFreezeCashierInfoCallback callBack, String activityId, String fundCode) {
        FundFreezeRpcService.queryFreezeCashierInfo(activityId, fundCode, new RpcCallbackAdapter<FreezeCashierResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onQueryFreezeCashierInfoStart();
            }

            @Override
            public void onRpcSuccess(FreezeCashierResp result, boolean cachedData) {
                callBack.onQueryFreezeCashierInfoSuccess(result);
            }

            @Override
            public void onRpcFail(String desc) {
                // The failure description is dropped here, so the callback learns only that the
                // query failed and cannot show the server's text.
                callBack.onQueryFreezeCashierInfoFail();
            }
        });
    }
}
