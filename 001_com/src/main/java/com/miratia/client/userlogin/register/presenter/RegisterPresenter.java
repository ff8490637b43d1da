/*
 * Checks a mobile number through the interactor and maps the callback stages onto the view:
 * loading shows at start and is cleared on either outcome, and a failure message is shown as an
 * alert.
 */
package com.miratia.client.userlogin.register.presenter;

import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.userlogin.register.contract.RegisterContract;
import com.miratia.client.userlogin.register.interactor.RegisterInteractor;

public class RegisterPresenter extends ThBasePresenter {

    private RegisterInteractor mRegisterInteractor;
    private RegisterContract.RegisterActivityView mActivityView;

    public RegisterPresenter(@NonNull RegisterContract.RegisterActivityView view) {
        mActivityView = view;
        mRegisterInteractor = new RegisterInteractor();
    }

    public void isMobileRegiser(String mobileNum){
        addDisposable(mRegisterInteractor.isMobileRegister(new RegisterContract.RegisterCallBack() {
            @Override
            public void rpcStart() {
                mActivityView.showLoading();
            }

            @Override
            public void rpcFail(String errorMsg) {
                mActivityView.dismissLoading();
                mActivityView.showErrorAlert(errorMsg);
            }

            @Override
            public void rpcSuccess(UserInfoResp userInfoResp) {
                mActivityView.dismissLoading();
                // The response body is ignored, so success only moves the flow on.
                // RegisterActivity.sendSmsCode uses its own stored mobileNum rather than this
                // method's argument.
                mActivityView.sendSmsCode();
            }

        },mobileNum));
    }

}
