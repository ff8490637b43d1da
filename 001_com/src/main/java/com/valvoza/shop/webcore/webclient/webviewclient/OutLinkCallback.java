package com.valvoza.shop.webcore.webclient.webviewclient;

/**
 * Told about a link the web view does not load itself (one that is not http or https), so the
 * host can open it natively.
 */
public interface OutLinkCallback {

    void onOutLinkCallBack(String url);
}
