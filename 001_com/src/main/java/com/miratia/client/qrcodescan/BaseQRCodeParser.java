/*
 * Turns a raw scan result into the string that QRCodeManager.scanFinish hands to the listener.
 */
package com.miratia.client.qrcodescan;

/**
 * 扫描结果的解析的时候回调parser()方法
 */
public interface BaseQRCodeParser {
    String parser(String result);
}
