// Stand-in for the card-recognizer class com.alipay.smart.eye.nativecpp.CardRegion: which card edges
// the native recognizer found in a frame.
package com.alipay.smart.eye.nativecpp;

public class CardRegion {

    public boolean bLeft;
    public boolean bTop;
    public boolean bRight;
    public boolean bBottom;
}
