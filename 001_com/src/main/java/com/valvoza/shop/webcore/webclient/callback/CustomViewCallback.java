package com.valvoza.shop.webcore.webclient.callback;

/**
 * Declares no methods; the agent client receives empty instances of it.
 */
public interface CustomViewCallback {

}
