package com.valvoza.shop.webcore.bridge;

/**
 * Receives the page events ValvoZaWeb forwards: 1 share, 2 login, 3 loginCancel, 4 title and
 * 5 out link.
 */
public interface JsBridgeListener {

    void onJsInteract(int type, JsCallbackResponse response);
}
