// Stand-in for the card-recognizer result image of com.alipay.smart.eye.nativecpp.NativeBumpcard: the
// recognized card as ARGB pixels.
package com.alipay.smart.eye.nativecpp;

public class ResultImage {

    public int[] imageData;
}
