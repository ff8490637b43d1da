// Stand-in for the mPaaS card recognizer's com.alipay.smart.eye.nativecpp.NativeBumpcard, the JNI
// bridge to the native bank-card recognizer. A device stand-in: the native recognizer library is
// not part of this build, so loadLibrary reports failure (the engine then reports
// LoadLibraryError) and the recognizer calls, which need the library, refuse with
// IllegalStateException.
package com.alipay.smart.eye.nativecpp;

public class NativeBumpcard {

    /** Told when the card edges have settled in the frame. */
    public interface BumpNativeCallback {
        void onRegionOk();
    }

    /** The recognized card image: ARGB pixels. */
    public static class ResultImage {
        public int[] imageData;
    }

    private static BumpNativeCallback callback;

    private boolean loaded;

    public static void setCallback(BumpNativeCallback bumpNativeCallback) {
        callback = bumpNativeCallback;
    }

    /** Loads the native recognizer library; there is none in this build, so this fails. */
    public boolean loadLibrary(String libName) {
        loaded = false;
        return loaded;
    }

    public void Initializer(byte[] ocrBin, int length, int cardType) {
        checkLoaded();
    }

    public void threadProc() {
        checkLoaded();
    }

    public CardRegion processFrame(byte[] frame, int width, int height, int type, boolean track, boolean debug) {
        checkLoaded();
        return null;
    }

    public CardDetail getCardDetail() {
        checkLoaded();
        return null;
    }

    public ResultImage getResultImage() {
        checkLoaded();
        return null;
    }

    public void Terminal() {
        checkLoaded();
    }

    private void checkLoaded() {
        if (!loaded) {
            throw new IllegalStateException("native card recognizer not loaded");
        }
    }
}
