/*
 * Adapts BaseFingerprint listener callbacks to the view contract. It holds the view until
 * onDetached, and each callback checks for null, so results that arrive after detaching are
 * dropped. onFailed ignores isDeviceLocked, and onStartFailedByDeviceLocked does nothing.
 */
package com.miratia.client.securitylock.api.fingerprint;

import com.miratia.client.securitylock.api.fingerprint.base.BaseFingerprint;

public class FingerPrintPresenter {

    private FingerPrintContract.View mView;

    public FingerPrintPresenter(FingerPrintContract.View verifyView) {
        mView = verifyView;
    }

    public BaseFingerprint.FingerprintIdentifyListener getFingerprintVerifyListener() {
        return listener;
    }

    public void onDetached() {
        mView = null;
    }

    /**
     * The listener is a single field created with the presenter, so getFingerprintVerifyListener
     * returns the same object every time.
     */
    private BaseFingerprint.FingerprintIdentifyListener listener = new BaseFingerprint.FingerprintIdentifyListener() {
        @Override
        public void onSucceed() {
            if (mView != null) {
                mView.onVerifySucceed();
            }
        }

        @Override
        public void onNotMatch(int availableTimes) {
            if (mView != null) {
                mView.onVerifyFailedTip(availableTimes);
            }
        }

        @Override
        public void onFailed(boolean isDeviceLocked) {
            if (mView != null) {
                mView.onVerifyFailed();
            }
        }

        @Override
        public void onStartFailedByDeviceLocked() {

        }
    };

}
