package com.alipay.mobile.cardscanengine;

/**
 * An error while setting up card scanning, with its kind and a message.
 */
public class CardScanError {

    public enum ErrorType {
        /** The native recognizer library could not be loaded. */
        LoadLibraryError,
        /** The OCR data could not be read. */
        LoadOcrBinError
    }

    public ErrorType type;
    public String msg;

    public CardScanError(ErrorType type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
