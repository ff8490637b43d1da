/*
 * Asks the interactor whether an account already exists for an ID number and real name. The
 * presenter itself is passed as the callback, so the RPC lifecycle and the result all come back
 * through its own methods.
 */
package com.miratia.client.userlogin.userAuth.presenter;

import com.miratia.client.userlogin.userAuth.contract.UserAuthIdCardContract;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;

public class UserIdCardPresenter implements UserAuthIdCardContract.IsUserAccountAuthCallback {

    private UserAuthIdCardContract.View mView;
    private UserInfoInteractor mInteractor;

    public UserIdCardPresenter(UserAuthIdCardContract.View mView, UserInfoInteractor interactor) {
        this.mView = mView;
        this.mInteractor = interactor;
    }

    public void requestIsUserAccountAuth(String idCard, String realName) {
        mInteractor.requestIsUserAccountAuth(idCard, realName, this);
    }

    @Override
    public void onRpcStart() {
        mView.onRequestStart(true);
    }

    @Override
    public void onRpcFail() {
        mView.onNetError();
    }

    @Override
    public void onRpcCompleted() {
        mView.onRequestFinished();
    }

    @Override
    public void onIsUserAccountAuthFinished(String authFlag, String idCard) {
        // The constant is compared first, so only exactly "1" shows the existing-account message.
        // Any other value, such as "0", or a null flag moves on to the next step with the ID
        // number.
        if ("1".equals(authFlag)) {
            mView.showAccountExist();
        } else {
            mView.skipToNextStep(idCard);
        }
    }
}
