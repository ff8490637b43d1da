/*
 * Loads the vocation config and queries the user's personal information, each reporting success or
 * failure to the view before hiding the loading indicator. loadVocationConfig shows loading itself
 * before calling the shared VocationConfigManager.SINGLE instance. queryPersonalInfo shows nothing
 * on RPC start but still dismisses loading on success or failure.
 */
package com.miratia.client.userlogin.userAuth.presenter;

import com.miratia.app.ifinance.share.resp.crs.CRSResp;
import com.miratia.client.userlogin.userAuth.contract.UserPersonalInfoContract;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;
import com.miratia.client.userlogin.userAuth.utils.VocationConfigManager;

public class UserQueryPersonalInfoPresenter {

    private UserPersonalInfoContract.QueryPersonalInfoView view;

    private UserInfoInteractor interactor;

    public UserQueryPersonalInfoPresenter(UserPersonalInfoContract.QueryPersonalInfoView view, UserInfoInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    public void loadVocationConfig() {
        view.showLoading();
        VocationConfigManager.SINGLE.loadVocationConfig(new VocationConfigManager.VocationConfigCallback() {
            @Override
            public void onSuccess() {
                view.onLoadVocationConfigSuccess();
                view.dismissLoading();
            }

            @Override
            public void onFail(String errorMsg) {
                view.onLoadVocationConfigFail();
                view.dismissLoading();
            }
        });
    }

    public void queryPersonalInfo() {
        interactor.queryPersonalInfo(new UserPersonalInfoContract.QueryPersonalInfoCallback() {
            @Override
            public void onSuccess(CRSResp crsResp) {
                // The personal information comes from the same CRSResp type used for CRS queries,
                // with its personalInfo field read directly.
                view.onQueryPersonalInfoSuccess(crsResp.personalInfo);
                view.dismissLoading();
            }

            @Override
            public void onRpcStart() {

            }

            @Override
            public void onRpcFail() {
                view.onQueryPersonalInfoFail();
                view.dismissLoading();
            }

            @Override
            public void onRpcCompleted() {

            }
        });
    }
}
