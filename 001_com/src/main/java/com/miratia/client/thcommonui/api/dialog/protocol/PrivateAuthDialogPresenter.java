/*
 * Runs two authorization RPCs and turns each result into calls on its view. isAuthorizeUser either
 * advances a user who has already authorized or asks the view to show the authorization dialog.
 * agreeAuthorize records agreement, then either advances and closes that dialog or reports an
 * error. Each call shows loading when it starts and hides it last in every outcome.
 */
package com.miratia.client.thcommonui.api.dialog.protocol;

import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.resp.common.BooleanResponse;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.authRpcService.AuthManagerRpcService;

public class PrivateAuthDialogPresenter {
    
    private PrivateAuthDialogContract.PrivateAuthDialogView mView;
    
    public PrivateAuthDialogPresenter(@NonNull PrivateAuthDialogContract.PrivateAuthDialogView mView) {
        this.mView = mView;
    }
    
    public void isAuthorizeUser(){
        AuthManagerRpcService.isAuthorizeUser(new RpcCallbackAdapter<BooleanResponse>(){
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoadingDialog();
            }

            @Override
            public void onRpcSuccess(BooleanResponse resp, boolean fromCache) {
                super.onRpcSuccess(resp, fromCache);
                // A false retValue means the user has not authorized yet, so the dialog is shown
                // instead of advancing.
                if (resp.retValue){
                    mView.nextStep();
                }else {
                    mView.showFundPrivateAuthDialog();
                }
                mView.dismissLoadingDialog();
            }

            @Override
            public void onRpcFail(String retMessage) {
                // A failed call only hides the loading indicator: the view neither advances nor
                // opens the dialog, and no view method reports the failure.
                super.onRpcFail(retMessage);
                mView.dismissLoadingDialog();
            }
        });
    }

    public void agreeAuthorize(){
        AuthManagerRpcService.agreeAuthorize(new RpcCallbackAdapter<BooleanResponse>(){
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoadingDialog();
            }

            @Override
            public void onRpcSuccess(BooleanResponse resp, boolean fromCache) {
                super.onRpcSuccess(resp, fromCache);
                // On successful agreement nextStep runs before the dialog is dismissed; a false
                // retValue leaves the dialog open and asks the view for an error message.
                if (resp.retValue){
                    mView.nextStep();
                    mView.dismissFundPrivateAuthDialog();
                }else {
                    mView.showErrorMsg();
                }
                mView.dismissLoadingDialog();
            }

            @Override
            public void onRpcFail(String retMessage) {
                super.onRpcFail(retMessage);
                mView.dismissLoadingDialog();
            }
        });
    }

}
