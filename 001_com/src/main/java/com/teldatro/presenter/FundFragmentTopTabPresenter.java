/*
 * Drives a two-step check before the private fund list is shown. isAuthorizeUser checks
 * authorization, and a true retValue chains into isPromise, which either shows the list or shows
 * the promise dialog. agreeAuthorize and agreePromise handle acceptance of each dialog and, when
 * true, continue the same chain. Each step shows the loading dialog on start and hides it on
 * failure; a false result shows the matching dialog or an error message.
 */
package com.teldatro.presenter;

import android.support.annotation.NonNull;

import com.teldatro.contract.FundFragmentTopTabContract;
import com.teldatro.interactor.FundFragmentTopTabInterActor;
import com.miratia.app.ifinance.share.resp.common.BooleanResponse;

public class FundFragmentTopTabPresenter {

    private FundFragmentTopTabContract.FundFragmentTopTabView mView;

    private FundFragmentTopTabInterActor mInteractor;

    public FundFragmentTopTabPresenter(@NonNull FundFragmentTopTabContract.FundFragmentTopTabView view) {
        this.mInteractor = new FundFragmentTopTabInterActor();

        this.mView = view;
    }

    public void isAuthorizeUser(){

        mInteractor.isAuthorizeUser(new FundFragmentTopTabContract.RequestAuthorizeCallBack(){

            @Override
            public void onRequestStart() {

                mView.showLoadingDialog();

            }

            @Override
            public void onRequestSuccess(BooleanResponse result) {

                // When true, the loading dialog stays up, because isPromise dismisses it once it
                // finishes.
                if (result.retValue){

                    isPromise();

                }else {

                    mView.showFundPrivateAuthDialog();
                    mView.dismissLoadingDialog();
                }
            }

            @Override
            public void onRequestFail() {

                // A failed call only hides the loading dialog; no dialog or error message is
                // shown.
                mView.dismissLoadingDialog();

            }
        });

    }

    public void agreeAuthorize(){

        mInteractor.agreeAuthorize(new FundFragmentTopTabContract.RequestAuthorizeCallBack(){

            @Override
            public void onRequestStart() {

                mView.showLoadingDialog();
            }

            @Override
            public void onRequestSuccess(BooleanResponse result) {

                if (result.retValue){

                    // The promise check starts before the auth dialog is dismissed, and closing
                    // the loading dialog is left to isPromise.
                    isPromise();

                    mView.dismissFundPrivateAuthDialog();

                }else {

                    mView.dismissLoadingDialog();
                    mView.showErrorMsg();
                }
            }

            @Override
            public void onRequestFail() {

                mView.dismissLoadingDialog();
            }
        });

    }

    /**
     * Private, and reached only from a true retValue in isAuthorizeUser or agreeAuthorize.
     */
    private void isPromise(){

        mInteractor.isPromise(new FundFragmentTopTabContract.RequestAuthorizeCallBack(){

            @Override
            public void onRequestStart() {

                 mView.showLoadingDialog();
            }

            @Override
            public void onRequestSuccess(BooleanResponse result) {

                // Either branch ends the chain, so the loading dialog is dismissed after both.
                if (result.retValue){

                    mView.showFundPrivateList();

                }else {

                    mView.showPromiseDialog();
                }

                mView.dismissLoadingDialog();
            }

            @Override
            public void onRequestFail() {

                mView.dismissLoadingDialog();
            }
        });

    }

    public void agreePromise(){

        mInteractor.agreePromise(new FundFragmentTopTabContract.RequestAuthorizeCallBack(){

            @Override
            public void onRequestStart() {

                mView.showLoadingDialog();
            }

            @Override
            public void onRequestSuccess(BooleanResponse result) {

                if (result.retValue){

                    mView.showFundPrivateList();

                    mView.dismissLoadingDialog();

                    mView.dismissPromiseDialog();

                }else {

                    mView.showErrorMsg();
                }

                // Runs for both branches, so when retValue is false the promise dialog stays open
                // while the error message shows.
                mView.dismissLoadingDialog();

            }

            @Override
            public void onRequestFail() {

                mView.dismissLoadingDialog();

            }
        });

    }
}
