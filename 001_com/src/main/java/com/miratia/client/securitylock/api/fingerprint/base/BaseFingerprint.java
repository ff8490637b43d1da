package com.miratia.client.securitylock.api.fingerprint.base;

/**
 * Callbacks of fingerprint identification (FingerPrintIdentify).
 */
public abstract class BaseFingerprint {

    /**
     * Outcome of one identification: success, a fingerprint that did not match (with the tries
     * left), a failure (isDeviceLocked when the sensor locked itself after too many tries), or no
     * start because the sensor is locked.
     */
    public interface FingerprintIdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }

    /**
     * Errors thrown by the system's fingerprint service.
     */
    public interface FingerprintIdentifyExceptionListener {
        void onCatchException(Throwable exception);
    }
}
