/*
 * Wraps the two paged history RPCs of LotteryRpcService, one for lottery cards and one for
 * experience cards, and turns the generic RPC callback into the narrower contract callbacks the
 * history presenters implement. Each call returns the request's Disposable and forwards pageNum
 * and pageSize unchanged, so page numbering is left entirely to the caller.
 */
package com.miratia.client.bonus.app.bonusManager.interactor;

import com.miratia.app.ifinance.share.resp.lottery.ExperienceCardHistResp;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardHistResp;
import com.miratia.client.bonus.app.bonusManager.contract.BonusManagerHistoryContract;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

import io.reactivex.disposables.Disposable;

public class BonusManagerHistoryInteractor {

    /**
     * Start, success and failure each run the adapter's own handling first and then notify the
     * contract callback. The failure message string is dropped, so callers only learn that the
     * request failed.
     */
    public Disposable queryHistLotteryCardsByPage(final BonusManagerHistoryContract.QueryHistLotteryCardsCallback callback, int pageNum, int pageSize) {
        return LotteryRpcService.queryHistLotteryCardsByPage(new RpcCallbackAdapter<LotteryCardHistResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onQueryHistLotteryCardsStart();
            }

            @Override
            public void onRpcSuccess(LotteryCardHistResp lotteryCardHistResp, boolean b) {
                super.onRpcSuccess(lotteryCardHistResp, b);
                callback.onQueryHistLotteryCardsFinish(lotteryCardHistResp);
            }

            @Override
            public void onRpcFail(String s) {
                super.onRpcFail(s);
                callback.onQueryHistLotteryCardsFail();
            }
        }, pageNum, pageSize);
    }

    /**
     * Same shape as the lottery-card query, except that a failure is reported through
     * onQueryExperienceCardHistNetError rather than through a fail callback.
     */
    public Disposable queryExperienceCardHistByPage(final BonusManagerHistoryContract.QueryExperienceCardHistCallback callback, int pageNum, int pageSize) {
        return LotteryRpcService.queryExperienceCardHistByPage(new RpcCallbackAdapter<ExperienceCardHistResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onQueryExperienceCardHistStart();
            }

            @Override
            public void onRpcSuccess(ExperienceCardHistResp experienceCardHistResp, boolean b) {
                super.onRpcSuccess(experienceCardHistResp, b);
                callback.onQueryExperienceCardHistFinish(experienceCardHistResp);
            }

            @Override
            public void onRpcFail(String s) {
                super.onRpcFail(s);
                callback.onQueryExperienceCardHistNetError();
            }
        }, pageNum, pageSize);
    }

}
