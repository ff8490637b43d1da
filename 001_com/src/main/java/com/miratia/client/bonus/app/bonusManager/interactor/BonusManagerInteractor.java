/*
 * Requests the lottery-card center in one unpaged call and relays its start, success and failure
 * to a BonusManagerContract callback, returning the Disposable for cancellation.
 */
package com.miratia.client.bonus.app.bonusManager.interactor;

import com.miratia.app.ifinance.share.lottery.card.LotteryCardCenterResp;
import com.miratia.client.bonus.app.bonusManager.contract.BonusManagerContract;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

import io.reactivex.disposables.Disposable;

public class BonusManagerInteractor {

    /**
     * 抵扣券中心
     */
    public Disposable queryLotteryCardCenter(final BonusManagerContract.QueryLotteryCardsCallback callback) {
        // Each override calls the adapter's super method before the contract callback. The
        // response is forwarded as-is, possibly null, and the failure message is discarded in
        // favour of a net-error signal.
        return LotteryRpcService.queryLotteryCardCenter(new RpcCallbackAdapter<LotteryCardCenterResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onQueryLotteryCardsExecuteStart();
            }

            @Override
            public void onRpcSuccess(LotteryCardCenterResp lotteryCardCenterResp, boolean b) {
                super.onRpcSuccess(lotteryCardCenterResp, b);
                callback.onQueryLotteryCardsFinish(lotteryCardCenterResp);
            }

            @Override
            public void onRpcFail(String s) {
                super.onRpcFail(s);
                callback.onQueryLotteryCardsNetError();
            }
        });
    }

}
