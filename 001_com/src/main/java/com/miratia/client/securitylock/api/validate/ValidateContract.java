/*
 * Callbacks the validation presenter drives on its screen: gesture and fingerprint outcomes
 * (success, wrong input, tries used up, fingerprint changed), plus showing the subtitle tip and
 * three dialogs.
 */
package com.miratia.client.securitylock.api.validate;

public interface ValidateContract {
    interface  View{

        void onShowDefaultTip();
        void onGestureLockVerifySucceed();

        void onGestureLockVerifyFailed(int leftTime);

        void onGestureLockTransBoundary();
    void onResetGestureView();

        void onFingerprintVerifySucceed();

        void onFingerprintVerifyFailed(int count);

        void onFingerprintTransBoundary();

        void onFingerprintChanged();

        void showErrorView(String tip);

        void showGestureLockTransBoundaryDialog();

        void showFingerprintTransBoundaryDialog();

        void showFingerprintChangeDialog();
    }
}
