/*
 * Callbacks the presenter uses to report fingerprint results to the screen; the activity
 * implements them.
 */
package com.miratia.client.securitylock.api.fingerprint;

public interface FingerPrintContract {

    interface View {

        // 指纹验证成功
        void onVerifySucceed();

        // 指纹验证失败提示
        void onVerifyFailedTip(int failedTimes);

        void onVerifyFailed();

        void showErrorView(String error);

    }

}
