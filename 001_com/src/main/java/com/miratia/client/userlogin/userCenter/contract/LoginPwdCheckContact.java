/*
 * Pairs the callback for the login-password check with the view it drives. Failure arrives as a
 * RetAlert or as a plain message, matching the view's dialog and message hooks; success leads to
 * the next page.
 */
package com.miratia.client.userlogin.userCenter.contract;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.RetAlert;

/**
 * 登陆密码校验 contract
 */
public class LoginPwdCheckContact {
    public interface VerifyPwdCallBack {
        void onRequestStart();

        void onRequestSuccess(Response response);

        void onRequestFail(RetAlert retAlert);

        /**
         * Overloads the RetAlert variant, so a call with a bare null argument is ambiguous and
         * needs a cast.
         */
        void onRequestFail(String message);
    }

    public interface LoginPwdCheckView {
        void showLoading();

        void dismissLoading();

        void skipToNextPage();

        void showErrorMsg(String msg);

        void showErrorDialog(RetAlert retAlert);
    }
}
