package com.valvoza.shop.webcore.webclient.callback;

/**
 * The agent client's handle on the engine's custom view callback, which it forwards to.
 */
public interface CustomViewCallback {

    // Tells the engine that the custom view has been hidden.
    void onCustomViewHidden();

}
