/*
 * Gives the validation screen two listeners, one for the gesture widget and one for fingerprint
 * identification, and forwards each result to the matching view callback. Both are built once per
 * presenter and read mView only when they fire.
 */
package com.miratia.client.securitylock.api.validate;

import com.miratia.client.securitylock.api.fingerprint.base.BaseFingerprint;
import com.miratia.client.securitylock.api.gesturelock.widget.GestureLockView;
import com.miratia.client.thbase.api.ThBasePresenter;

/**
 * Maps gesture and fingerprint results to ValidateContract.View calls. After onDetached those
 * calls stop.
 */
public class ValidatePresenter extends ThBasePresenter {
    private ValidateContract.View mView;

    public ValidatePresenter(ValidateContract.View mView) {
        this.mView = mView;
    }

    private GestureLockView.OnLockVerifyListener onGuestLockVerifyListener = new GestureLockView.OnLockVerifyListener() {
        @Override
        public void onGestureSelected(int position) {

            // Selecting a point restores the default subtitle, clearing any earlier error tip.
            if (mView != null) {
                mView.onShowDefaultTip();
            }
        }

        @Override
        public void onGestureSucceed() {
            if (mView != null) {
                mView.onGestureLockVerifySucceed();
            }
        }

        @Override
        public void onGestureFailed(int leftTimes) {
            // A negative count is shown as 0; for example, -2 becomes 0.
            if (leftTimes < 0) {
                leftTimes = 0;
            }
            if (mView != null) {
                mView.onGestureLockVerifyFailed(leftTimes);
                // ValidateActivity clears the drawing after 400 ms, so the wrong gesture stays on
                // screen briefly.
                mView.onResetGestureView();
            }

        }

        @Override
        public void onGestureTryTimesBoundary() {
            if (mView != null) {
                mView.onGestureLockTransBoundary();
                mView.onResetGestureView();
            }

        }

    };


    public GestureLockView.OnLockVerifyListener getGuestLockLockVerifyListener() {
        return onGuestLockVerifyListener;
    }

    private BaseFingerprint.FingerprintIdentifyListener onFingerprintVerifyListener = new BaseFingerprint.FingerprintIdentifyListener() {
        @Override
        public void onSucceed() {
            if (mView != null) {
                mView.onFingerprintVerifySucceed();
            }
        }

        @Override
        public void onNotMatch(int availableTimes) {
            if (mView != null) {
                // ValidateActivity shows a fixed message and doesn't use this count.
                mView.onFingerprintVerifyFailed(availableTimes);
            }
        }

        // isDeviceLocked is ignored: both this and a start blocked by a locked device lead to the
        // same tries-used-up handling.
        @Override
        public void onFailed(boolean isDeviceLocked) {
            if (mView != null) {
                mView.onFingerprintTransBoundary();
            }

        }

        @Override
        public void onStartFailedByDeviceLocked() {
            if (mView != null) {
                mView.onFingerprintTransBoundary();
            }

        }
    };

    public BaseFingerprint.FingerprintIdentifyListener getFingerprintVerifyListener() {
        return onFingerprintVerifyListener;
    }

    /**
     * ValidateActivity calls this in onDestroy, so late callbacks don't reach a finished activity.
     */
    public void onDetached(){
        mView = null;
    }

}
