// Stand-in for the mPaaS card recognizer's com.alipay.smart.eye.nativecpp.CardDetail: what the
// recognizer read from a bank card (number, validity, and the glyph values and positions).
package com.alipay.smart.eye.nativecpp;

public class CardDetail {
    public String cardNumber;
    public String validTime;
    public int[] vCardNumber;
    public int[] vDate;
    public int[] vCardNumberPosX;
    public int[] vCardNumberPosY;
    public int[] vDatePosX;
    public int[] vDatePosY;
}
