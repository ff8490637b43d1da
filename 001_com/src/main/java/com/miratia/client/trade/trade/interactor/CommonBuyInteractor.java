/*
 * Wraps buy-flow requests so that each contract callback sees only a start, a success result or a
 * failure. Each method builds an anonymous RpcCallbackAdapter and hands it, with the request
 * arguments, to ConfigManagerRpcService or TransRpcService. It returns that service's Disposable
 * so the caller can cancel the request. Success forwarding drops the isCache flag, so contract
 * callbacks cannot tell a cached result from a fresh one. The class holds no fields.
 */
package com.miratia.client.trade.trade.interactor;

import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.req.transaction.ApplyInitReq;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.transaction.ApplyInitResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.trade.trade.contract.CommonBuyContract;

import io.reactivex.disposables.Disposable;

public class CommonBuyInteractor {

    /**
     * Each override here calls super before the contract callback, so the base adapter's own
     * handling still runs. The failure text is dropped, and the callback gets only onRpcFail().
     */
    public Disposable queryMarkRates(MarkRate markRate, final CommonBuyContract.QueryMarkRatesCallback callback){
        return ConfigManagerRpcService.queryMarkRates(new RpcCallbackAdapter<MarkRateResp>(){
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(MarkRateResp result, boolean isCache) {
                super.onRpcSuccess(result, isCache);
                callback.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callback.onRpcFail();
            }

            // Returning false switches off the adapter's default toast for this request alone.
            // Other methods in this class leave the adapter's own setting in place.
            @Override
            public boolean useDefaultToast() {
                return false;
            }
        }, markRate);
    }

    /**
     * Fixes the channel to "2". For example, listPaymentAccount(cb, uid, code) behaves exactly as
     * listPaymentAccount(cb, uid, code, "2").
     */
    public Disposable listPaymentAccount(final CommonBuyContract.ListPaymentAccountCallback callback ,String uid, String fundCode){
         return listPaymentAccount(callback, uid, fundCode,"2");
    }

    public Disposable listPaymentAccount(final CommonBuyContract.ListPaymentAccountCallback callback ,String uid, String fundCode ,String channel){
        // Unlike queryMarkRates, none of these overrides calls super, so the base adapter's
        // handling is skipped for every event. The error message is discarded on failure.
        return ConfigManagerRpcService.listPaymentAccount(new RpcCallbackAdapter<PaymentAccountResponse>() {

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onRpcFail();
            }

            @Override
            public void onRpcSuccess(PaymentAccountResponse result, boolean isCache) {
                callback.onRpcSuccess(result);

            }

            @Override
            public void onRpcStart() {
                callback.onRpcStart();
            }
        },uid, fundCode,channel);
    }

    /**
     * The failure text is passed through to the callback here. The payment-account methods drop
     * it.
     */
    public Disposable getTransactionConfig(final CommonBuyContract.GetTransactionConfigCallBack callBack, String uid, String fundCode, String channel) {

        return ConfigManagerRpcService.getTransactionConfig(new RpcCallbackAdapter<TransactionConfigResp>() {
            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(TransactionConfigResp result, boolean isCache) {
                callBack.onRpcSuccess(result);

            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRpcFail(errorMsg);
            }
        },   uid,  fundCode,  channel);

    }


    /**
     * Goes through TransRpcService rather than ConfigManagerRpcService and hands the caller's
     * request object over as given.
     */
    public Disposable applyInit(final CommonBuyContract.ApplyInitCallBack callBack, ApplyInitReq applyInitReq) {

        return TransRpcService.applyInit(new RpcCallbackAdapter<ApplyInitResp>() {
            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(ApplyInitResp result, boolean isCache) {
                callBack.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRpcFail(errorMsg);
            }
        },  applyInitReq);

    }

}
