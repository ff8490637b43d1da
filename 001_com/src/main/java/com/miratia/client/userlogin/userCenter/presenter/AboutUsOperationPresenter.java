/*
 * Loads the about-us text through the interactor and drives the view: a loading indicator while
 * the request runs, then the text. The presenter reacts to the owner's destroy event by calling
 * dispose.
 */
package com.miratia.client.userlogin.userCenter.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.userlogin.userCenter.contract.AboutUsOperationContract;
import com.miratia.client.userlogin.userCenter.interactor.AboutUsOperationInteractor;

/**
 * 关于我们 operation
 */

public class AboutUsOperationPresenter extends ThBasePresenter{

    private AboutUsOperationContract.View view;
    private AboutUsOperationInteractor interactor;

    public AboutUsOperationPresenter(AboutUsOperationInteractor interactor, AboutUsOperationContract.View view){
        this.interactor = interactor;
        this.view = view;
    }

    /**
     * 获取关于我们的文案
     */
    public void getAboutUsOperationWords(){
        // The callback runs in three steps: show loading on start, then on success or failure
        // close the loading indicator before anything is shown.
        interactor.getAboutUsOperationWords(new AboutUsOperationContract.CallBack() {
            @Override
            public void onRequestStart() {
                view.showLoading();
            }

            @Override
            public void onRequestSuccess(StringResponse response) {
                view.dismissLoading();
                // On success the view receives the response's return value as the about-us text.
                view.showAboutInfo(response.getRetValue());
            }

            @Override
            public void onRequestFail(String message) {
                view.dismissLoading();
                // A failed request still calls showAboutInfo, here with an empty string, so the
                // view gets text on both the success and the failure path.
                view.showAboutInfo("");
            }
        });
    }

    /**
     * Runs when an observed lifecycle reaches ON_DESTROY, which requires this presenter to be
     * registered as an observer of that lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        dispose();
    }
}
