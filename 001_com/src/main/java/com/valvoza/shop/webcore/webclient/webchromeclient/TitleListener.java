/*
 * Receives the page titles that a chrome client chooses to pass on.
 */
package com.valvoza.shop.webcore.webclient.webchromeclient;

/**
 * <p>
 * 监听标题
 */

public interface TitleListener {

    void onReceiveTitle(String title);
}
