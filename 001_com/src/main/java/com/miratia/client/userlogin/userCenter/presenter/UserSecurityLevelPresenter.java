/*
 * Requests a user's security level through the injected UserSecurityLevelInteractor and passes
 * each of its four callbacks to the matching view method.
 */
package com.miratia.client.userlogin.userCenter.presenter;

import com.miratia.app.ifinance.share.resp.SecurityInfoResp;
import com.miratia.client.userlogin.userCenter.contract.UserSecurityLevelContact;
import com.miratia.client.userlogin.userCenter.interactor.UserSecurityLevelInteractor;

public class UserSecurityLevelPresenter {
    private UserSecurityLevelContact.UserSecurityView mView;

    private UserSecurityLevelInteractor interfactor;

    public UserSecurityLevelPresenter(UserSecurityLevelContact.UserSecurityView view, UserSecurityLevelInteractor interfactor){
        this.mView = view;
        this.interfactor = interfactor;
    }

    public void requestUserSecurityLevel(String userId){
        // The callback comes before userId in the interactor's argument order. Error text reaches
        // onRequestFail unchanged, and the finished notice is forwarded as its own call, apart
        // from success or failure.
        interfactor.requestUserSecurityLevel(new UserSecurityLevelContact.UserSecurityLevelCallBack() {
            @Override
            public void onRequestStart() {
                mView.onRequestStart();
            }

            @Override
            public void onNetError(String errorMeg) {
                mView.onRequestFail(errorMeg);
            }

            @Override
            public void onRequestFinished() {
                mView.onRequestFinish();
            }

            @Override
            public void onRequestSuceess(SecurityInfoResp resp) {
                // The SecurityInfoResp is handed to the view as received; no field of it is read
                // here.
                mView.onRequestSuccessUserSecurityLevel(resp);
            }
        }, userId);
    }
}
