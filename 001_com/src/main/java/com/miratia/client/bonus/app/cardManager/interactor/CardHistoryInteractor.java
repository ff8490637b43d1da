/*
 * Runs a paged query for historical lottery cards through LotteryRpcService and relays its start,
 * success and failure to a CardHistoryContract.QueryHistLotteryCardsCallBack. The page size is
 * fixed, so the caller chooses only the page index.
 */
package com.miratia.client.bonus.app.cardManager.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardHistResp;
import com.miratia.client.bonus.app.cardManager.contract.CardHistoryContract;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

public class CardHistoryInteractor {

    /**
     * Sent with every history request, so each page asks for 10 cards and callers cannot change
     * it.
     */
    private static final int pageSize = 10;

    public CardHistoryInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void queryHistLotteryCardsByPage(
            final CardHistoryContract.QueryHistLotteryCardsCallBack callBack, int pageIndex)
    {
        // A null callback skips the RPC entirely, because no one would receive the result.
        if(callBack != null) {
            LotteryRpcService.queryHistLotteryCardsByPage(new RpcCallbackAdapter<LotteryCardHistResp>() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onRpcStart() {
                    // Each override calls super first, so the adapter's own handling runs before
                    // the callback is told.
                    super.onRpcStart();
                    callBack.onRequestStart();
                }

                @Override
                public void onRpcSuccess(LotteryCardHistResp result, boolean isLocalCache) {
                    // The result is forwarded whether or not it came from local cache, and this
                    // code does not check it for null.
                    super.onRpcSuccess(result, isLocalCache);
                    callBack.onRequestSuccess(result);
                }

                @Override
                public void onRpcFail(String throwable) {
                    // The failure text goes only to the superclass; the callback learns just that
                    // the request failed.
                    super.onRpcFail(throwable);
                    callBack.onRequestFail();
                }
            }, pageIndex, pageSize);
        }
    }

}
