// Stand-in for the JNI card recognizer com.alipay.smart.eye.nativecpp.NativeBumpcard (camera OCR of
// bank cards, a device library): plain stand-in. There is no card-recognition library on this host,
// so loadLibrary fails (the engine then reports LoadLibraryError), no frame yields a card region and
// no card is ever read.
package com.alipay.smart.eye.nativecpp;

import android.util.Log;

public class NativeBumpcard {

    /** Told when the recognizer has settled on a card region. */
    public interface BumpNativeCallback {
        void onRegionOk();
    }

    private static final String TAG = "NativeBumpcard";
    private static BumpNativeCallback sCallback;

    public static void setCallback(BumpNativeCallback callback) {
        sCallback = callback;
    }

    /** Loads the recognizer library; there is none on this host. */
    public boolean loadLibrary(String libName) {
        Log.w(TAG, "no card recognizer library (" + libName + ") on this host");
        return false;
    }

    /** Hands the OCR data to the recognizer; without the library there is none to take it. */
    public void Initializer(byte[] ocrData, int length, int cardType) {
        Log.w(TAG, "no card recognizer: OCR data not loaded");
    }

    /** Starts the recognizer's worker; without the library there is none. */
    public void threadProc() {
        Log.w(TAG, "no card recognizer: no worker started");
    }

    /** The card edges found in the frame: never any without the recognizer. */
    public CardRegion processFrame(byte[] frame, int width, int height, int type, boolean rotate, boolean debug) {
        return null;
    }

    /** The card read: none without the recognizer. */
    public CardDetail getCardDetail() {
        return null;
    }

    /** The image of the card read: none without the recognizer. */
    public ResultImage getResultImage() {
        return null;
    }

    /** Stops the recognizer's worker; without the library there is none. */
    public void Terminal() {
        sCallback = null;
    }
}
