/*
 * Single-method callback for a tap on an empty area, carrying no data.
 */
package com.miratia.client.lovefund.lovetalk.interfaces;

public interface OnClickEmptyListener {

    void onClickEmpty();
}
