/*
 * Groups the register screen's view interface with the callback that
 * RegisterInteractor.isMobileRegister uses to forward RPC start, success and failure.
 */
package com.miratia.client.userlogin.register.contract;

import com.miratia.app.ifinance.share.resp.UserInfoResp;

public class RegisterContract {

    public interface RegisterActivityView {

        void showLoading();

        void dismissLoading();

        void showErrorAlert(String msg);

        /**
         * 发送验证码
         */
        void sendSmsCode();

    }

    /**
     * Receives the UserInfoResp on success or only a message string on failure.
     */
    public interface RegisterCallBack {

        void rpcStart();

        void rpcSuccess(UserInfoResp userInfoResp);

        void rpcFail(String msg);

    }

}
