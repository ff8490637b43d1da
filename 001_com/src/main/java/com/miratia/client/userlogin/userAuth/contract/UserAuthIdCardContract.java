/*
 * Declares the screen methods and one RPC callback for an ID card authentication step; the
 * callback reports a string result code and message.
 */
package com.miratia.client.userlogin.userAuth.contract;

public interface UserAuthIdCardContract {

    interface View {
        void onRequestStart(boolean flag);

        void onRequestFinished();

        void onNetError();

        void skipToNextStep(String flag);
        void showAccountExist();
    }

    interface IsUserAccountAuthCallback extends BaseRpcCallback {
        void onIsUserAccountAuthFinished(String resultCode, String msg);
    }
}
