/*
 * Plain holder filled by CardScanEngineImpl.getCardResult with the recognized strings, integer
 * arrays and positions from the native detail, and the 560x360 result image.
 */
package com.alipay.mobile.cardscanengine;

import android.graphics.Bitmap;

public class CardScanResult {

    public String cardNumber;
    public String validTime;

    public int[] imgData;
    public Bitmap resultBitmap;

    public int vCardNumber[];
    public int vDate[];
    public int vCardNumberPosX[];
    public int vCardNumberPosY[];
    public int vDatePosX[];
    public int vDatePosY[];
}
