/*
 * Defines the calls the presenter makes on the screen, and the start, success and failure
 * callbacks the interactor makes back to the presenter during one password check.
 */
package com.miratia.client.securitylock.api.checkpsw;

import com.miratia.app.ifinance.share.user.UserInfo;

/**
 * 非加密手势密码设置---用户登录密码校验contract
 *
 */

public interface CheckLoginPswContract {

    interface CheckLoginPswActivityView  {
        public void showLoading();

        public void dismissLoading();

        public void checkLoginPswSuccess();
    }

    interface CheckLoginPswCallBack {
        void checkLoginPswStart();
        void checkLoginPswSuccess(UserInfo userInfo);
        void checkLoginPswFailed();
    }
}
