/*
 * Requests the user's stored CRS information through the interactor and passes the CRS part of the
 * response to the view. Loading is shown on RPC start and hidden after either the success or the
 * failure result.
 */
package com.miratia.client.userlogin.userAuth.presenter;

import com.miratia.app.ifinance.share.resp.crs.CRSResp;
import com.miratia.client.userlogin.userAuth.contract.UserCRSInfoContract;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;

public class UserQueryCRSInfoPresenter {

    private UserCRSInfoContract.QueryCRSInfoView view;

    private UserInfoInteractor interactor;

    public UserQueryCRSInfoPresenter(UserCRSInfoContract.QueryCRSInfoView view, UserInfoInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    public void queryCRSInfo() {
        interactor.queryCRSInfo(new UserCRSInfoContract.QueryCRSInfoCallback() {
            @Override
            public void onSuccess(CRSResp crsResp) {
                // Only the cRSInfo field of the response is used, and it is read directly, so the
                // interactor must deliver a non-null response on success.
                view.onQueryCRSInfoSuccess(crsResp.cRSInfo);
                view.dismissLoading();
            }

            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcFail() {
                view.onQueryCRSInfoFail();
                view.dismissLoading();
            }

            @Override
            public void onRpcCompleted() {

            }
        });

    }
}
