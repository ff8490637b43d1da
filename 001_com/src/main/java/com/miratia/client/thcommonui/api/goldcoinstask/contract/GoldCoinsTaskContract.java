/*
 * Defines the two interfaces of the gold-coin task flow: the view that GoldCoinsTaskManager
 * implements to show results, and the callback through which the interactor reports an RPC's
 * start, success or failure.
 */
package com.miratia.client.thcommonui.api.goldcoinstask.contract;

import com.miratia.app.ifinance.share.lottery.points.growth.GoldCoinsTask;

public class GoldCoinsTaskContract {

    public interface GoldCoinsTaskView {
        void showGoldCoinsTaskToast(GoldCoinsTask coinsTask);

        void showClaimTask();

        void claimTaskFail();
    }

    public interface ProcessGoldCoinsTaskCallback {

        void onStart();

        void onSuccess(GoldCoinsTask task);

        void onFail(String errMsg);
    }
}
