/*
 * Queries the pre-transaction data for one fund code and splits the response for a
 * PortfolioApplyPreContract callback, returning the Disposable.
 */
package com.miratia.client.trade.trade.interactor;

import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.trade.trade.contract.PortfolioApplyPreContract;

import io.reactivex.disposables.Disposable;

public class QueryTransPreInteractor {

    /**
     * Sends the fund code with the fixed second argument "1". On failure the error text is not
     * passed on.
     */
    public Disposable queryApplyPre(String fundCode, final PortfolioApplyPreContract.QueryApplyPreCallback callback) {
        return  TransRpcService.queryTransPre(new RpcCallbackAdapter<TransPreResp>() {
            @Override
            public void onRpcStart() {
                callback.onQueryApplyPreStart();
            }

            @Override
            public void onRpcSuccess(TransPreResp result, boolean isCache) {
                // transPreInfo is delivered first, then transactionConfigResp, through two
                // separate onQueryApplyPreSuccess calls.
                callback.onQueryApplyPreSuccess(result.transPreInfo);
                callback.onQueryApplyPreSuccess(result.transactionConfigResp);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onQueryApplyPreFail();
            }
        },fundCode, "1");
    }
}
