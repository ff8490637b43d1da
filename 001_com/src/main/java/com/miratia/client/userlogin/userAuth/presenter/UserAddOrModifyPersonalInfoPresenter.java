/*
 * Forwards personal information to the interactor for an add or modify request and turns its
 * callbacks into view updates. Unlike the CRS counterpart, the add-versus-modify flag comes from
 * the interactor's success callback and is passed straight through to the view. Loading is shown
 * on RPC start and hidden after the success or failure result is delivered. The completion
 * callback is left empty, so it changes nothing.
 */
package com.miratia.client.userlogin.userAuth.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.PersonalInfo;
import com.miratia.client.userlogin.userAuth.contract.UserPersonalInfoContract;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;

public class UserAddOrModifyPersonalInfoPresenter {

    private UserPersonalInfoContract.AddOrModifyPersonalInfoView view;

    private UserInfoInteractor interactor;

    public UserAddOrModifyPersonalInfoPresenter(UserPersonalInfoContract.AddOrModifyPersonalInfoView view, UserInfoInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    public void addOrModifyPersonalInfo(PersonalInfo personalInfo) {
        interactor.addOrModifyPersonalInfo(personalInfo, new UserPersonalInfoContract.AddOrModifyPersonalInfoCallback() {
            @Override
            public void onSuccess(Response response, boolean isAddPersonalInfo) {
                view.onAddOrModifyPersonalInfoSuccess(response, isAddPersonalInfo);
                view.dismissLoading();
            }

            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcFail() {
                view.onAddOrModifyPersonalInfoFail();
                view.dismissLoading();
            }

            @Override
            public void onRpcCompleted() {

            }
        });
    }
}
