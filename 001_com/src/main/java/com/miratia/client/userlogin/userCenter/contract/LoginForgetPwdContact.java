/*
 * Forgot-password view contract with only a loading show and dismiss pair; no request callback is
 * defined.
 */
package com.miratia.client.userlogin.userCenter.contract;

/**
 * 忘记密码 contract,目前没有请求，只有界面逻辑
 */
public class LoginForgetPwdContact {
    public interface LoginForgetPwdView {
        void showLoading();
        void dismissLoading();
    }
}
