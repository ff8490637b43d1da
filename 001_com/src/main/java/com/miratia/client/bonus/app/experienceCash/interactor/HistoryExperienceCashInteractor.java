/*
 * Requests one page of card history through LotteryRpcService with a RpcCallbackAdapter,
 * forwarding start, success and failure to the history callback. Unlike the other interactors, it
 * shows no toast and does not look at retCode.
 */
package com.miratia.client.bonus.app.experienceCash.interactor;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceCardHistResp;
import com.miratia.client.bonus.app.experienceCash.contract.HistoryExperienceCashContract;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

public class HistoryExperienceCashInteractor {
    private Context mContext;

    public HistoryExperienceCashInteractor(Context mContext) {
        this.mContext = mContext;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * pageNo and pageSize go to the RPC unchanged, after the adapter.
     */
    public void queryExperienceCardHistByPage(final HistoryExperienceCashContract.QueryHistLotteryCardsCallback callback, int pageNo, int pageSize) {

        LotteryRpcService.queryExperienceCardHistByPage(new RpcCallbackAdapter<ExperienceCardHistResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callback.onExecuteStart();
            }

            // fromCache is ignored, so a cached page reaches the callback the same way as a fresh
            // one.
            @Override
            public void onRpcSuccess(ExperienceCardHistResp experienceCardHistResp, boolean fromCache) {
                callback.onQueryHistLotteryCardsFinish(experienceCardHistResp);

            }

            // The failure message is dropped; the callback learns only that the page request
            // failed.
            @Override
            public void onRpcFail(String message) {
                callback.onQueryHistLotteryCardsNetError();

            }
        }, pageNo, pageSize);

    }
}
