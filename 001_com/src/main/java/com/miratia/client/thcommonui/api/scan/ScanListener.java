package com.miratia.client.thcommonui.api.scan;

/**
 * Receives the outcome of a card scan.
 */
public interface ScanListener {

    /** The card number that was read. */
    void onScanResult(String cardNumber);

    /** The user confirmed the shown result. */
    void onEnsumClick();

    /** The user cancelled the shown result. */
    void onCancelClick();
}
