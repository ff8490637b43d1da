/*
 * Adapts the two lottery RPC calls, processing a task with its bizId and parameter string, and
 * claiming by category, to the contract's ProcessGoldCoinsTaskCallback. Each call forwards the
 * RPC's start, success and failure to the given callback and returns the Disposable from
 * LotteryRpcService, which the caller can use to cancel. Both adapters return the same
 * default-handle and default-toast flags.
 */
package com.miratia.client.thcommonui.api.goldcoinstask.interactor;

import com.miratia.app.ifinance.share.lottery.points.growth.GoldCoinsTask;
import com.miratia.client.thcommonui.api.goldcoinstask.contract.GoldCoinsTaskContract;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

import io.reactivex.disposables.Disposable;

public class GoldCoinsTaskInteractor {

    /**
     * The callback is used without a null check, so it must be non-null. The hasMore flag from a
     * successful response is not passed on.
     */
    public Disposable processUserGoldCoinsTask(final String bizId, String params, final
    GoldCoinsTaskContract.ProcessGoldCoinsTaskCallback callback) {

        return LotteryRpcService.processUserGoldCoinsTask(new RpcCallbackAdapter<GoldCoinsTask>() {
            @Override
            public void onRpcStart() {
                callback.onStart();
            }

            @Override
            public void onRpcSuccess(GoldCoinsTask response, boolean hasMore) {
                callback.onSuccess(response);
            }

            @Override
            public void onRpcFail(String errorMessage) {
                // The adapter's own failure handling runs before the callback is told about the
                // failure.
                super.onRpcFail(errorMessage);
                callback.onFail(errorMessage);
            }

            @Override
            public boolean useDefaultHandle() {
                return true;
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        }, bizId, params);
    }

    /**
     * 领金币
     */
    public Disposable claimGoldCoinsTaskByCategory(final String bizId,
                                                   final GoldCoinsTaskContract.ProcessGoldCoinsTaskCallback
                                                           callback) {
        // Passes only the bizId, with no parameter string, and reports through the same callback
        // flow as processUserGoldCoinsTask.
        return LotteryRpcService.claimGoldCoinsTaskByCategory(new RpcCallbackAdapter<GoldCoinsTask>() {
            @Override
            public void onRpcStart() {
                callback.onStart();
            }

            @Override
            public void onRpcSuccess(GoldCoinsTask response, boolean hasMore) {
                callback.onSuccess(response);
            }

            @Override
            public void onRpcFail(String errorMessage) {
                super.onRpcFail(errorMessage);
                callback.onFail(errorMessage);
            }

            @Override
            public boolean useDefaultHandle() {
                return true;
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        }, bizId);
    }
}
