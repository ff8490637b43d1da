/*
 * Declares the view calls the authorization presenter makes: loading indicator, authorization
 * dialog visibility, advancing, and error display.
 */
package com.miratia.client.thcommonui.api.dialog.protocol;

public interface PrivateAuthDialogContract {

    interface PrivateAuthDialogView{

        void showLoadingDialog();

        void dismissLoadingDialog();

        void showFundPrivateAuthDialog();

        void dismissFundPrivateAuthDialog();

        void nextStep();

        void showErrorMsg();
    }

}
