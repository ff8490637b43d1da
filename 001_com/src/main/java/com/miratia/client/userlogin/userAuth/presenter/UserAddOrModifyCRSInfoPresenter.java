/*
 * Relays one request to add CRS information from the view to the interactor and maps each
 * interactor callback back onto the view. On RPC start the view shows loading. On success or
 * failure it first receives the result and then dismissLoading. The completion callback does
 * nothing, so hiding the indicator depends on one of those two outcomes firing.
 */
package com.miratia.client.userlogin.userAuth.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.CRSInfo;
import com.miratia.client.userlogin.userAuth.contract.UserCRSInfoContract;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;

public class UserAddOrModifyCRSInfoPresenter {

    private UserCRSInfoContract.AddOrModifyCRSInfoView addOrModifyCRSInfoView;

    private UserInfoInteractor interactor;

    public UserAddOrModifyCRSInfoPresenter(UserCRSInfoContract.AddOrModifyCRSInfoView addOrModifyCRSInfoView, UserInfoInteractor interactor) {
        this.addOrModifyCRSInfoView = addOrModifyCRSInfoView;
        this.interactor = interactor;
    }

    public void addCRSInfo(CRSInfo crsInfo) {
        interactor.addCRSInfo(crsInfo, new UserCRSInfoContract.AddCRSInfoCallback() {
            @Override
            public void onSuccess(Response response) {
                // The second argument is always true on this path, so the view treats every result
                // from here as an add.
                addOrModifyCRSInfoView.onAddOrModifyCRSInfoSuccess(response, true);
                addOrModifyCRSInfoView.dismissLoading();
            }

            @Override
            public void onRpcStart() {
                addOrModifyCRSInfoView.showLoading();
            }

            @Override
            public void onRpcFail() {
                addOrModifyCRSInfoView.onAddOrModifyCRSInfoFail();
                addOrModifyCRSInfoView.dismissLoading();
            }

            @Override
            public void onRpcCompleted() {

            }
        });
    }
}
