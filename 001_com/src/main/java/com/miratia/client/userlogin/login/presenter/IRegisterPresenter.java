/*
 * Callbacks that RegisterPresenter reports to for the SMS code and registration requests: a start
 * call, then either success or a failure that carries a message to show.
 */
package com.miratia.client.userlogin.login.presenter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.user.UserInfo;

public interface IRegisterPresenter {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    void sendSmsStart();

    void sendSmsSuccess();

    void sendSmsCaptureFail();

    void sendSmsFail(String responseMsg);

    void registerStart();

    void registerSuccess(UserInfo response);

    void registerFail(String message);
}
