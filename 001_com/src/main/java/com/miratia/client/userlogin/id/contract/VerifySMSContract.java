/*
 * Callbacks for SMS code checking. VerifySMSPresenter uses the loading, error and setupLoginPSW
 * methods; it does not call the countdown methods.
 */
package com.miratia.client.userlogin.id.contract;

public interface VerifySMSContract {
    interface View {
        void showDefaultAlertText();

        void showErrorAlertText(String errorTitle);

        void showLoading();

        void hideLoading();

        void startCountDownView();

        void stopCountDownView();

        void updateCountDownView(int countDown);

        void setupLoginPSW(String mobileNo, String oriValToExp);

    }
}
