/*
 * Callbacks that BindPhonePresenter drives after it checks a mobile number's account status:
 * loading state, error or registered alerts, and which next step to open.
 */
package com.miratia.client.userlogin.id.contract;

public interface BindPhoneContract {

    interface View {
        void showRegisteredAlertText();

        void showErrorAlertText(String errorTitle);

        void showDefaultAlertText();

        void showLoading();

        void hideLoading();

        void sendSMSCode(String mobileNo);

        void verifyLoginPSW(String mobileNo);

        void showAliLoginError();

        void integrationAccount(String mobileNo, String contractMsg);
    }
}
