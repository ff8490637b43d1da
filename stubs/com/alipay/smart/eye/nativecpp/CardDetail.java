// Stand-in for the card-recognizer class com.alipay.smart.eye.nativecpp.CardDetail: what the native
// recognizer read from a card (number, expiry, and the digits with their positions).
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
