package com.valvoza.shop.webcore.bridge;

/**
 * Native handler the page calls by name. data is the page's payload as sent; function answers the
 * page's call.
 */
public interface JsBridgeHandler {

    void handler(String data, CallBackFunction function);
}
