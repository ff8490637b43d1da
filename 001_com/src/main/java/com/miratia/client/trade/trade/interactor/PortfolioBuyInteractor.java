/*
 * Groups the requests of a portfolio buy flow. applyInit, listPaymentAccount and queryMarkRates
 * hand the caller's own RpcCallbackAdapter straight to the service, so the caller gets isCache and
 * the error text directly. queryApplyPre alone wraps the result into a PortfolioApplyPreContract
 * callback. Every method returns the service's Disposable.
 */
package com.miratia.client.trade.trade.interactor;

import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.req.transaction.ApplyInitReq;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.resp.transaction.ApplyInitResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.trade.trade.contract.PortfolioApplyPreContract;

import io.reactivex.disposables.Disposable;

public class PortfolioBuyInteractor {

    /**
     * Pass-through: the caller's adapter and request go to TransRpcService unchanged, so the
     * caller owns all event handling.
     */
    public Disposable applyInit(final RpcCallbackAdapter<ApplyInitResp> callback, ApplyInitReq request){
        return TransRpcService.applyInit(callback, request);
    }

    /**
     * Sends the user id with the fixed second argument "1". Start and failure reach the callback,
     * and failure drops its error text.
     */
    public Disposable queryApplyPre(String userId, final PortfolioApplyPreContract.QueryApplyPreCallback callback){
        return TransRpcService.queryTransPre(new RpcCallbackAdapter<TransPreResp>() {
            @Override
            public void onRpcStart() {
                callback.onQueryApplyPreStart();
            }

            @Override
            public void onRpcSuccess(TransPreResp result, boolean isCache) {
                // Two overloads of onQueryApplyPreSuccess are called in turn: first with
                // transPreInfo, then with transactionConfigResp. A callback that needs both must
                // not act until the second call.
                callback.onQueryApplyPreSuccess(result.transPreInfo);
                callback.onQueryApplyPreSuccess(result.transactionConfigResp);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onQueryApplyPreFail();
            }
        }, userId, "1");
    }

    /**
     * The strategy argument is forwarded as the fourth service argument, exactly as given.
     */
    public Disposable listPaymentAccount(final RpcCallbackAdapter<PaymentAccountResponse> callback, String uid, String fundCode, String strategy){
        return ConfigManagerRpcService.listPaymentAccount(callback, uid, fundCode, strategy);
    }

    public Disposable queryMarkRates(final RpcCallbackAdapter<MarkRateResp> callback, MarkRate markRate){
        return ConfigManagerRpcService.queryMarkRates(callback, markRate);
    }
}
