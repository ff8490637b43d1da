/*
 * Wraps a native card-recognition library as a BQCScanEngine. init loads the library named by the
 * static nativeLibName, reads the raw ocr resource into memory and hands it to the native
 * initializer, reporting any failure to the registered callback. Each preview frame goes through
 * process to the native processFrame, and any region it returns is copied into a CardScanRegion.
 * When the native side calls onRegionOk, isRegionOk is set, process stops working, and
 * onProcessFinish builds the card details and image through getCardResult. nativeLibName and
 * setResultCallback must be set before init, or loading fails or init errors are not delivered.
 */
package com.alipay.mobile.cardscanengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.smart.eye.nativecpp.CardDetail;
import com.alipay.smart.eye.nativecpp.CardRegion;
import com.alipay.smart.eye.nativecpp.NativeBumpcard;
import com.alipay.smart.eye.nativecpp.NativeBumpcard.BumpNativeCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class CardScanEngineImpl extends BQCScanEngine {

    private static final String TAG = "CardScanEngineImpl";

    /**
     * Static, so it is shared by every engine instance; it must be set before init passes it to
     * loadLibrary.
     */
    public static String nativeLibName;
    /**
     * Passed unchanged as the fourth argument of every processFrame call.
     */
    private static final int MAGIC_TYPE = 420;

    /** Card type passed to the native initializer */
    private static final int CARD_TYPE = 2;
    /**
     * getCardResult copies 560 * 360 = 201600 ints from the native result image with a row stride
     * of 560, so imageData must hold at least that many.
     */
    private static final int BITMAP_WIDTH = 560;
    private static final int BITMAP_HEIGHT = 360;

    private static final int BUFFER_SIZE = 0x1000; // 4K

    private NativeBumpcard mBumpcard = null;
    private BumpNativeCallback bumpCallback;
    /**
     * Set by process after it first calls threadProc, and cleared by onRegionOk. destroy only
     * starts the Terminal thread while it is true.
     */
    boolean hasWorkingThread = false;
    /**
     * Held weakly: once the callback object is collected, get() returns null and every
     * notification is skipped.
     */
    private WeakReference cardCallback = null;

    /**
     * Reset by start and set by the native callback. While it is true, process returns null at
     * once and getCardResult may produce a result.
     */
    boolean isRegionOk = false;

    /**
     * Copies the whole raw resource into a byte array. On IOException it logs and returns null,
     * which init reports as LoadOcrBinError.
     */
    private byte[] loadOcrBin(Context context) {
        try {
            InputStream in = context.getResources().openRawResource(R.raw.ocr);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int len = 0;

            // Each pass appends only the len bytes actually read, so a short final chunk adds no
            // stale buffer data. The loop ends when read returns -1.
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            LoggerFactory.getTraceLogger().error(TAG, "loadOcrBin:" + e.getMessage());
        }
        return null;
    }

    @Override
    public boolean init(Context context) {
        boolean initOk = false;

        bumpCallback = new BumpNativeCallback() {
            @Override
            public void onRegionOk() {
                // Clearing hasWorkingThread here means that, after start resets isRegionOk, the
                // next process call runs threadProc again.
                isRegionOk = true;
                // 停掉工作线程
                hasWorkingThread = false;
            }
        };

        mBumpcard = new NativeBumpcard();
        // The callback is registered through a static method before the library is loaded.
        NativeBumpcard.setCallback(bumpCallback);

        if (!mBumpcard.loadLibrary(nativeLibName)) {
            reportError(new CardScanError(CardScanError.ErrorType.LoadLibraryError, "load native library error"));
            return initOk;
        }

        byte[] ocrBin = loadOcrBin(context);
        if (ocrBin == null) {
            reportError(new CardScanError(CardScanError.ErrorType.LoadOcrBinError, "load ocr.bin error"));
            return initOk;
        }
        mBumpcard.Initializer(ocrBin, ocrBin.length, CARD_TYPE);

        initOk = true;
        return initOk;
    }

    @Override
    public void start() {
        isRegionOk = false;
    }

    @Override
    public CardScanRegion process(byte[] frame, Camera camera, Rect roi) {
        CardScanRegion binCardRegion = null;

        if (isRegionOk) {
            return binCardRegion;
        }

        if (frame == null || camera == null || mBumpcard == null) {
            return binCardRegion;
        }

        // threadProc runs only once per working period: on the first frame after init, or after
        // onRegionOk has cleared the flag.
        if (!hasWorkingThread) {
            mBumpcard.threadProc();
            hasWorkingThread = true;
        }

        // The frame size is taken from the camera's current preview size, so frame must be a
        // buffer of that size.
        Camera.Size size = camera.getParameters().getPreviewSize();

        CardRegion region = mBumpcard.processFrame(frame, size.width, size.height, MAGIC_TYPE, true, false);
        if (region == null) {
            return binCardRegion;
        }

        binCardRegion = new CardScanRegion();
        binCardRegion.bBottom = region.bBottom;
        binCardRegion.bLeft = region.bLeft;
        binCardRegion.bTop = region.bTop;
        binCardRegion.bRight = region.bRight;

        return binCardRegion;
    }

    /**
     * Returns null unless isRegionOk is set and the native card detail is available. Each call
     * builds a new bitmap from the result image.
     */
    public CardScanResult getCardResult() {
        CardScanResult scanResult = null;
        if (isRegionOk && mBumpcard != null) {
            CardDetail detail = mBumpcard.getCardDetail();
            if (detail != null) {
                scanResult = new CardScanResult();
                scanResult.cardNumber = detail.cardNumber;
                scanResult.validTime = detail.validTime;

                scanResult.vCardNumber = detail.vCardNumber;
                scanResult.vDate = detail.vDate;

                scanResult.vCardNumberPosX = detail.vCardNumberPosX;
                scanResult.vCardNumberPosY = detail.vCardNumberPosY;
                scanResult.vDatePosX = detail.vDatePosX;
                scanResult.vDatePosY = detail.vDatePosY;

                // Result image pixels as ARGB ints, drawn into a 560x360 bitmap
                scanResult.imgData = mBumpcard.getResultImage().imageData;
                Bitmap bitmap = Bitmap.createBitmap(BITMAP_WIDTH, BITMAP_HEIGHT, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(scanResult.imgData, 0, BITMAP_WIDTH, 0, 0, BITMAP_WIDTH, BITMAP_HEIGHT);
                scanResult.resultBitmap = bitmap;
            }
        }

        return scanResult;
    }

    @Override
    public boolean onProcessFinish(BQCScanResult scanResult) {
        if (scanResult != null && cardCallback != null) {
            if (scanResult instanceof CardScanRegion) {
                CardScanCallback resultCallback = (CardScanCallback) cardCallback.get();
                if (resultCallback != null) {
                    resultCallback.onCardRegion((CardScanRegion) scanResult);
                }
            }
        }

        CardScanResult cardResult = getCardResult();
        if (cardResult != null && cardCallback != null) {
            CardScanCallback resultCallback = (CardScanCallback) cardCallback.get();
            if (resultCallback != null) {
                resultCallback.onResultCard(cardResult);
            }
        }

        return cardResult != null;
    }

    public void reportError(CardScanError error) {
        if (cardCallback != null) {
            CardScanCallback resultCallback = (CardScanCallback) cardCallback.get();
            if (resultCallback != null) {
                resultCallback.onError(error);
            }
        }
    }

    @Override
    public void setResultCallback(EngineCallback callback) {
        // A null callback or one that is not a CardScanCallback is ignored, and any earlier
        // reference is kept.
        if (callback != null && callback instanceof CardScanCallback) {
            cardCallback = new WeakReference((CardScanCallback) callback);
        }
    }

    @Override
    public void destroy() {
        if (mBumpcard != null) {
            if (hasWorkingThread) {
                Thread thread = new Thread(new Runnable() {
                    // This copy is taken when the Runnable is created, before mBumpcard is set to
                    // null below.
                    private NativeBumpcard bumpcard = mBumpcard;

                    @Override
                    public void run() {
                        if (bumpcard != null) {
                            bumpcard.Terminal();
                            bumpcard = null;
                        }

                    }
                });
                thread.start();
            }
            mBumpcard = null;
        }
    }

}
