/*
 * Runs gold-coin task actions for a view through an interactor, and only when the current user is
 * logged in. claimGoldCoinsTaskByCategory passes a category to the interactor and tells the view
 * whether the claim failed or succeeded. processAndGetGoldCoinsTask also needs a non-empty task
 * id; on success it gives the returned task to the view for a toast, then posts an event. The
 * constructor supplies the view and interactor, and the presenter keeps both for the rest of its
 * life.
 */
package com.miratia.client.thcommonui.api.goldcoinstask.presenter;

import com.miratia.app.ifinance.share.lottery.points.growth.GoldCoinsTask;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.goldcoinstask.contract.GoldCoinsTaskContract;
import com.miratia.client.thcommonui.api.goldcoinstask.interactor.GoldCoinsTaskInteractor;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class GoldCoinsTaskPresenter  extends ThBasePresenter {
    private GoldCoinsTaskContract.GoldCoinsTaskView view;
    private GoldCoinsTaskInteractor mInteractor;

    public GoldCoinsTaskPresenter(GoldCoinsTaskContract.GoldCoinsTaskView view, GoldCoinsTaskInteractor interactor){
        this.view = view;
        this.mInteractor = interactor;
    }

    /**
     * When the user is logged out, nothing is sent and the view gets no callback, so it cannot
     * tell a skipped claim from one that is still pending.
     */
    public void claimGoldCoinsTaskByCategory(String category){
        if (UserManager.getInstance().getUserInfo().isHasLogin()) {
            mInteractor.claimGoldCoinsTaskByCategory(category, new GoldCoinsTaskContract.ProcessGoldCoinsTaskCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFail(String errMsg) {
                    view.claimTaskFail();
                }

                @Override
                public void onSuccess(GoldCoinsTask goldCoinsTask) {
                    view.showClaimTask();
                }
            });
        }
    }

    /**
     * customOption goes to the interactor unchanged. A processTaskId that StringUtils.isEmpty
     * rejects ends the call silently, just as a logged-out user does.
     */
    public void processAndGetGoldCoinsTask(String processTaskId, String customOption){

        if(UserManager.getInstance().getUserInfo().isHasLogin()) {
            if (!StringUtils.isEmpty(processTaskId)) {
                mInteractor.processUserGoldCoinsTask(processTaskId, customOption, new GoldCoinsTaskContract.ProcessGoldCoinsTaskCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFail(String errMsg) {

                    }

                    @Override
                    public void onSuccess(GoldCoinsTask goldCoinsTask) {
                            // The view is updated before the event is posted, so anything reacting
                            // to the event runs after the toast has been asked to show.
                            view.showGoldCoinsTaskToast(goldCoinsTask);
                            // notify listeners that the gold coin count changed
                            EventBusUtils.post(1108);
                    }
                });
            }
        }
    }
}
