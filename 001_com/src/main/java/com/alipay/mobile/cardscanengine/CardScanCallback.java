package com.alipay.mobile.cardscanengine;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;

/**
 * What the card scan engine reports to its user: the card edges found in a frame, the recognized
 * card, and errors while setting up.
 */
public interface CardScanCallback extends BQCScanEngine.EngineCallback {

    void onCardRegion(CardScanRegion region);

    void onResultCard(CardScanResult result);

    void onError(CardScanError error);
}
