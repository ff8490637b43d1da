/*
 * Runs the available-card RPC and turns its response into the contract's query callback. The
 * returned Disposable is the handle for the request. On success the two lists are normalised and a
 * combined list is added; on failure the callback learns only that the query failed.
 */
package com.miratia.client.thcommonui.api.lottery;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.lottery.LotteryCardParms;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardApplyResp;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class LotteryCardInteractor {
    public Disposable queryDiscounts(LotteryCardParms lotteryCardParm, final LotteryCardContract.OnQueryLotteryCardsCallBack callBack) {
        return LotteryRpcService.queryAvailableLotteryCards(new RpcCallbackAdapter<LotteryCardApplyResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
            }

            @Override
            public void onRpcSuccess(LotteryCardApplyResp lotteryCardApplyResp, boolean isLocalData) {
                super.onRpcSuccess(lotteryCardApplyResp, isLocalData);

                // Lists that ListUtils.isEmpty reports as empty are replaced with new ArrayLists
                // on the response itself, so the callback and the combined list both use the same
                // replacement.
                if (ListUtils.isEmpty(lotteryCardApplyResp.availableLotteryCards)) {
                    lotteryCardApplyResp.availableLotteryCards = new ArrayList<>();
                }

                if (ListUtils.isEmpty(lotteryCardApplyResp.unAvailableLotteryCards)) {
                    lotteryCardApplyResp.unAvailableLotteryCards = new ArrayList<>();
                }

                // The combined list keeps order: with 2 available cards and 1 unavailable card it
                // has 3 entries, the unavailable one last. isLocalData does not change the result.
                ArrayList<LotteryCard> lotteryCards = new ArrayList<>();
                lotteryCards.addAll(lotteryCardApplyResp.availableLotteryCards);
                lotteryCards.addAll(lotteryCardApplyResp.unAvailableLotteryCards);
                callBack.onQuerySucceed(lotteryCardApplyResp.availableLotteryCards, lotteryCardApplyResp.unAvailableLotteryCards, lotteryCards);
            }

            @Override
            public void onRpcFail(String errorDesc) {
                // errorDesc is not passed on.
                super.onRpcFail(errorDesc);
                callBack.onQueryFailed();
            }
        }, lotteryCardParm);
    }
}
