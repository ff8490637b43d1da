package com.valvoza.shop.webcore.bridge;

/**
 * Receives the page's answer to a call made with callHandler, or is handed to a
 * {@link JsBridgeHandler} so the native side can answer the page.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
