/*
 * Callbacks for the step that binds a certificate to a mobile number with a login password.
 * SetupLoginPSWPresenter calls the loading, error and success methods; it does not call
 * showContractView or updateTickViewState.
 */
package com.miratia.client.userlogin.id.contract;

import com.miratia.client.thcommonui.api.ThTickView;

public interface SetupLoginPSWContract {
    interface View {
        void showDefaultAlertText();

        void showErrorAlertText(String errorTitle);

        void showLoading();

        void hideLoading();

        void showContractView();

        void bindCertWithMobileSucceed(String mobileNo, String psw);

        void updateTickViewState(ThTickView tickView, boolean isSelected);
    }
}
