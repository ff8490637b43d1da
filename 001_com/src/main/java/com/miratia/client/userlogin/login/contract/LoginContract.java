/*
 * Groups the interfaces through which login results reach the screen: LoginActivityView for the
 * screen itself, and one callback set each for phone and Alipay login, which LoginInteractor
 * drives.
 */
package com.miratia.client.userlogin.login.contract;

import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.app.ifinance.share.resp.UserInfoResp;

public class LoginContract {
    public interface LoginActivityView {
        void aliAuthFaild();

        void aliLoginNewUser();

        void loginSuccess();

        void showLoading();
        void dismissLoading();
        void showErrorAlert(String retMsg);
        void showErrorDialog(RetAlert alertInfo);

        void showToast(String string);
    }

    public interface PhoneLoginInteractorCallBack {
        /**
         * password is the MD5 hash that LoginInteractor computed, not the typed text.
         */
        void loginSuccess(UserInfoResp obj, String password);

        void loginStart();

        void loginFail(UserInfoResp userInfoResp);

        void onRpcFail(String message);
    }

    public interface AliLoginInteractorCallBack {
        void aliLoginStart();

        void aliLoginSuccess(UserInfoResp userInfoResp);

        /**
         * code is null when the RPC fails or the response is null; message is never null from
         * LoginInteractor's non-success path.
         */
        void aliLoginFail(String code, String message);

        void authFail();
    }
}
