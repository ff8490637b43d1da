/*
 * Checks the login password for the current user. The input is transformed and sent through an
 * interactor the presenter creates itself, and the outcome sends the view to the next page or
 * shows an error message or dialog.
 */
package com.miratia.client.userlogin.userCenter.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.userlogin.userCenter.contract.LoginPwdCheckContact;
import com.miratia.client.userlogin.userCenter.interactor.LoginPwdCheckInteractor;

/**
 * 登录密码验证的presenter
 */

public class LoginPwdCheckPresenter extends ThBasePresenter {


    private LoginPwdCheckContact.LoginPwdCheckView mView;
    private LoginPwdCheckInteractor loginPwdCheckInteractor;

    public LoginPwdCheckPresenter(LoginPwdCheckContact.LoginPwdCheckView view){
        mView = view;
        loginPwdCheckInteractor = new LoginPwdCheckInteractor();
    }

    public void checkLoginPsw(String loginPsw){
        // The raw input goes through StringUtils.getMD5String and then H5DESUtils.encrytorStirng.
        // Only this derived string reaches the interactor, so the plain-text password is never
        // passed on.
        String psw = H5DESUtils.encrytorStirng(StringUtils.getMD5String(loginPsw));
        addDisposable(loginPwdCheckInteractor.verifyPwd(psw, new LoginPwdCheckContact.VerifyPwdCallBack() {
            @Override
            public void onRequestStart() {
                mView.showLoading();
            }

            @Override
            public void onRequestSuccess(Response response) {
                mView.dismissLoading();
                mView.skipToNextPage();
            }

            @Override
            public void onRequestFail(String message) {
                mView.dismissLoading();
                mView.showErrorMsg(message);
            }

            // Alert-type failures open a dialog, while the plain failure above shows a message.
            // Both close the loading indicator first.
            @Override
            public void onRequestFail(RetAlert comsumer) {
                mView.dismissLoading();
                mView.showErrorDialog(comsumer);
            }
        }));
    }
}
