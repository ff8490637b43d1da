package com.alipay.mobile.cardscanengine;

import com.alipay.mobile.bqcscanservice.BQCScanResult;

/**
 * The card edges found in one preview frame: each flag says whether that edge lines up with the
 * scan frame.
 */
public class CardScanRegion extends BQCScanResult {
    public boolean bLeft;
    public boolean bTop;
    public boolean bRight;
    public boolean bBottom;
}
