/*
 * Wraps the requests of a condition-based buy flow. Mark rates, payment accounts and transaction
 * config reuse CommonBuyContract callbacks, while conditionInit reports through
 * ConditionBuyContract. Each method builds an anonymous RpcCallbackAdapter, passes it to
 * ConfigManagerRpcService or ConditionOrderRpcService, and returns the Disposable for
 * cancellation. No fields are kept between calls.
 */
package com.miratia.client.trade.trade.interactor;

import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionInitResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.conditionOrder.ConditionOrderRpcService;
import com.miratia.client.trade.trade.contract.CommonBuyContract;
import com.miratia.client.trade.trade.contract.ConditionBuyContract;

import io.reactivex.disposables.Disposable;

public class ConditionBuyInteractor {

    /**
     * No onRpcStart override exists here, so this method never calls callback.onRpcStart(). A
     * caller that shows loading on start gets no start event from it.
     */
    public Disposable queryMarkRates(MarkRate markRate, final CommonBuyContract.QueryMarkRatesCallback callback){
        return ConfigManagerRpcService.queryMarkRates(new RpcCallbackAdapter<MarkRateResp>(){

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

            @Override
            public boolean useDefaultToast() {
                return  false;
            }
        }, markRate);
    }

    /**
     * There is no overload with a default channel, so the caller must always supply one.
     */
    public Disposable listPaymentAccount(final CommonBuyContract.ListPaymentAccountCallback callback , String uid, String fundCode ,String channel){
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
     * Besides forwarding the three events with the failure text, this version also switches off
     * the adapter's default toast.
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

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        },   uid,  fundCode,  channel);

    }

    /**
     * Sends the fixed action "conditionApply" along with the fund code. The callback goes last
     * here, unlike the ConfigManagerRpcService calls above.
     */
    public Disposable conditionInit(final ConditionBuyContract.ConditionInitCallBack callBack, String fundCode) {

        return ConditionOrderRpcService.conditionInit("conditionApply", fundCode, new RpcCallbackAdapter<ConditionInitResp>() {
            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(ConditionInitResp result, boolean isCache) {
                // Passes the whole response and its oneKeyBuyResp field as separate arguments, so
                // the callback gets the nested part without unpacking it.
                callBack.onRpcSuccess(result, result.oneKeyBuyResp);

            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRpcFail(errorMsg);
            }
        });

    }

}
