/*
 * Adds or removes one fund from the current user's followed list through the fund RPC service,
 * sending the user's customer token with each call. On success it posts event 1027 on the event
 * bus and then tells the view; an add also passes the fund code to GoldCoinsTaskManager before the
 * view hears of it. Calls are kept as disposables and disposed when the lifecycle owner is
 * destroyed.
 */
package com.miratia.client.fund.api.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.fund.api.contract.ConcernsView;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.goldcoinstask.GoldCoinsTaskManager;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class ConcernsPresenter extends ThBasePresenter {

    private ConcernsView mView;

    public ConcernsPresenter(ConcernsView view) {
        mView = view;
    }

    public void addConcerns(final String fundCode){
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Only onRpcSuccess is overridden, so a failed add leaves the view untouched apart from
        // whatever RpcCallbackAdapter does by default; the same holds for remove below.
        addDisposable(FundManagerRpcService.addUserConcernFund(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcSuccess(Response response, boolean isRpcCache) {
                super.onRpcSuccess(response, isRpcCache);
                // notify that the concerns list changed
                EventBusUtils.post(1027);
                //金币任务添加自选处理
                GoldCoinsTaskManager.getInstance().processAddSelection(fundCode);
                mView.onAddConcernsSucceed(fundCode);
            }
        },userInfo.getCustToken(),fundCode));
    }


    public void removeConcerns(final String fundCode){
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        addDisposable(FundManagerRpcService.removeUserConcernFund(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcSuccess(Response response, boolean isRpcCache) {
                super.onRpcSuccess(response, isRpcCache);
                // notify that the concerns list changed
                EventBusUtils.post(1027);
                mView.onRemoveConcernsSucceed();
            }
        },userInfo.getCustToken(),fundCode));
    }

    /**
     * Runs on ON_DESTROY once this presenter is registered as a lifecycle observer, disposing any
     * pending add or remove so no callback reaches a destroyed view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }




}
