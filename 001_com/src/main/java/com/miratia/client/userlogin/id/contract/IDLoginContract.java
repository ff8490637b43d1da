/*
 * Callbacks IDLoginPresenter uses after checking a certificate number and password: loading state,
 * error text or dialog, a registered dialog, or moving on to phone binding.
 */
package com.miratia.client.userlogin.id.contract;

import com.miratia.app.ifinance.share.common.RetAlert;

public interface IDLoginContract {

    interface View {
        void showDefaultAlertText();

        void showErrorAlertText(String errorTitle);

        void showErrorDialog(RetAlert retAlert);

        void showLoading();

        void hideLoading();

        void bindPhone(String certNo, String transPwd, boolean appUserFlag, boolean aliLoginFlag);

        void showRegisteredDialog(String retMsg);
    }
}
