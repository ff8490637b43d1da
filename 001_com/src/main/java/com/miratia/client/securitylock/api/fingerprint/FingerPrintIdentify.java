/*
 * Wraps FingerprintManagerCompat for one identification at a time. startIdentify checks for a
 * sensor and enrolled fingerprints, then listens with a fresh CancellationSignal. The system
 * callbacks count failed tries against maxTimes and turn system error codes into listener calls.
 * cancelIdentify ends listening and is safe to call twice, while onDestroy also detaches the
 * listener. Any Throwable from the service goes to the exception listener and is treated as
 * unavailable or failed.
 */
package com.miratia.client.securitylock.api.fingerprint;

import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import com.miratia.client.securitylock.api.fingerprint.base.BaseFingerprint;

/**
 * Fingerprint identification through the system's fingerprint service: whether the device has a
 * sensor and enrolled fingerprints, and one identification allowing a number of tries.
 */
public class FingerPrintIdentify {

    /**
     * The system's error code for a sensor locked after too many failed tries.
     */
    private static final int FINGERPRINT_ERROR_LOCKOUT = 7;
    /**
     * Compared with the codes passed to onAuthenticationError. Together with
     * FINGERPRINT_ERROR_LOCKOUT, these select a locked result or an ignored cancellation.
     */
    private static final int FINGERPRINT_ERROR_LOCKOUT_PERMANENT = 9;
    private static final int FINGERPRINT_ERROR_CANCELED = 5;

    private final FingerprintManagerCompat mFingerprintManager;
    private final BaseFingerprint.FingerprintIdentifyExceptionListener mExceptionListener;
    /**
     * Non-null only while an identification is listening.
     */
    private CancellationSignal mCancellationSignal;
    private BaseFingerprint.FingerprintIdentifyListener mIdentifyListener;
    private int mMaxTimes;
    /**
     * Counts the prints that did not match in the current identification; startIdentify sets it
     * back to 0.
     */
    private int mFailedTimes;

    public FingerPrintIdentify(Context context, BaseFingerprint.FingerprintIdentifyExceptionListener exceptionListener) {
        mFingerprintManager = FingerprintManagerCompat.from(context);
        mExceptionListener = exceptionListener;
    }

    /**
     * A Throwable from the service is reported to the exception listener, and the sensor then
     * counts as absent.
     */
    public boolean isHardwareEnable() {
        try {
            return mFingerprintManager.isHardwareDetected();
        } catch (Throwable e) {
            onCatchException(e);
            return false;
        }
    }

    public boolean isRegisteredFingerprint() {
        try {
            return mFingerprintManager.hasEnrolledFingerprints();
        } catch (Throwable e) {
            onCatchException(e);
            return false;
        }
    }

    /**
     * Listens for fingerprints until one matches, maxTimes have failed, or onDestroy.
     */
    public void startIdentify(int maxTimes, BaseFingerprint.FingerprintIdentifyListener listener) {
        mMaxTimes = maxTimes;
        mFailedTimes = 0;
        mIdentifyListener = listener;
        // Without a sensor or an enrolled print, no listening starts and the listener gets
        // onFailed(false) at once.
        if (!isHardwareEnable() || !isRegisteredFingerprint()) {
            if (listener != null) {
                listener.onFailed(false);
            }
            return;
        }
        // Cancels any earlier identification first. That identification's callback then receives
        // the cancel error, which is ignored below.
        cancelIdentify();
        mCancellationSignal = new CancellationSignal();
        try {
            mFingerprintManager.authenticate(null, 0, mCancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    cancelIdentify();
                    if (mIdentifyListener != null) {
                        mIdentifyListener.onSucceed();
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    // For example, with maxTimes 3 the first two mismatches report onNotMatch(2)
                    // and then onNotMatch(1). The third cancels listening and reports
                    // onFailed(false). With maxTimes 0 or less, the first mismatch already ends
                    // the identification.
                    mFailedTimes++;
                    if (mFailedTimes >= mMaxTimes) {
                        cancelIdentify();
                        if (mIdentifyListener != null) {
                            mIdentifyListener.onFailed(false);
                        }
                    } else if (mIdentifyListener != null) {
                        mIdentifyListener.onNotMatch(mMaxTimes - mFailedTimes);
                    }
                }

                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    // Cancellation, including cancellation by cancelIdentify, produces no listener
                    // call.
                    if (errMsgId == FINGERPRINT_ERROR_CANCELED) {
                        return;
                    }
                    cancelIdentify();
                    if (mIdentifyListener == null) {
                        return;
                    }
                    boolean locked = errMsgId == FINGERPRINT_ERROR_LOCKOUT || errMsgId == FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
                    // A lockout before any mismatch in this identification means the sensor was
                    // already locked, so the start is reported as failed. A lockout after
                    // mismatches reports onFailed(true), and every other error reports
                    // onFailed(false).
                    if (locked && mFailedTimes == 0) {
                        mIdentifyListener.onStartFailedByDeviceLocked();
                    } else {
                        mIdentifyListener.onFailed(locked);
                    }
                }
            }, null);
        } catch (Throwable e) {
            // If authenticate itself throws, the exception listener hears of it and the
            // identification counts as failed.
            onCatchException(e);
            if (mIdentifyListener != null) {
                mIdentifyListener.onFailed(false);
            }
        }
    }

    private void cancelIdentify() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            // Set to null so that a second call does nothing.
            mCancellationSignal = null;
        }
    }

    /**
     * Stops listening; no callback follows.
     */
    public void onDestroy() {
        // The listener is cleared before cancelling, so any callback that arrives afterwards finds
        // no listener.
        mIdentifyListener = null;
        cancelIdentify();
    }

    private void onCatchException(Throwable e) {
        if (mExceptionListener != null) {
            mExceptionListener.onCatchException(e);
        }
    }
}
