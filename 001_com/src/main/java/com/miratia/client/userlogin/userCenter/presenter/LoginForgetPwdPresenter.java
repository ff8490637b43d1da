/*
 * Holds the forgot-password view and creates its own LoginForgetPwdInteractor in the constructor.
 * It defines no request methods, so both fields are only stored.
 */
package com.miratia.client.userlogin.userCenter.presenter;

import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.userlogin.userCenter.contract.LoginForgetPwdContact;
import com.miratia.client.userlogin.userCenter.interactor.LoginForgetPwdInteractor;

/**
 * 登录页面  忘记密码 presenter
 */

public class LoginForgetPwdPresenter extends ThBasePresenter {

    private LoginForgetPwdContact.LoginForgetPwdView mView;
    private LoginForgetPwdInteractor loginForgetPwdInteractor;

    public LoginForgetPwdPresenter(LoginForgetPwdContact.LoginForgetPwdView view){
        mView = view;
        loginForgetPwdInteractor = new LoginForgetPwdInteractor();
    }

}
