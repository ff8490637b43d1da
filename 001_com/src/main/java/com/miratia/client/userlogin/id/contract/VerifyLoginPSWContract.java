/*
 * Loading, error and success callbacks that VerifyLoginPSWPresenter calls around its
 * certificate-to-mobile binding request.
 */
package com.miratia.client.userlogin.id.contract;

public interface VerifyLoginPSWContract {
    interface View {
        void showDefaultAlertText();

        void showErrorAlertText(String errorTitle);

        void showLoading();

        void hideLoading();

        void bindCertWithMobileSucceed(String mobileNo, String psw);
    }
}
