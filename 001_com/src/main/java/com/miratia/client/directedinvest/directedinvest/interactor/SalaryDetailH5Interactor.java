/*
 * Wraps the transaction-button-status RPC for the trade-status screen and turns the
 * RpcCallbackAdapter lifecycle (start, success, fail, completed) into FundInfoCallBack calls. The
 * presenter supplies a fresh callback and portfolio code on every request. No result is cached
 * here, so each call issues a new RPC and reports back only through that callback.
 */
package com.miratia.client.directedinvest.directedinvest.interactor;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.client.directedinvest.directedinvest.contract.SalaryDetailH5Contract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;

public class SalaryDetailH5Interactor {

    private Context context;

    public SalaryDetailH5Interactor(Context context) {
        this.context = context;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The portfolio code goes to the RPC unchanged. The callback is captured by the anonymous
     * adapter and stays alive until the RPC finishes.
     */
    public void requestFundStatus(final SalaryDetailH5Contract.FundInfoCallBack callBack ,final String portfolioCode){
        TransRpcService.queryTransButtonStatus(new RpcCallbackAdapter<TransPreResp>() {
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
            public void onRpcSuccess(TransPreResp transPreResp, boolean toasted) {
                // The whole response is forwarded without inspection. The presenter is the one
                // that tests transPreInfo for null and turns its absence into a failure.
                callBack.onRequestSuccess(transPreResp);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // Completion is reported before the failure, so the presenter hides its loading
                // indicator before the view shows the error.
                callBack.onRequestComplete();
                callBack.onRequestFail(errorMsg);
            }

            @Override
            public void onRpcCompleted() {
                callBack.onRequestComplete();
            }

            // This is the only interactor in this package that overrides these two adapter hooks,
            // returning true from both. The others keep whatever the adapter's own defaults are.
            @Override
            public boolean useDefaultHandle() {
                return true;
            }

            @Override
            public boolean useDefaultToast() {
                return true;
            }
        }, portfolioCode, "1");
    }



}
