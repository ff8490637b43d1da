package com.valvoza.shop.webcore.lifecycle;

import android.view.KeyEvent;

/**
 * Back navigation of one web page.
 */
public interface BackHandler {

    /**
     * @return true when a back press would be consumed by the page
     */
    boolean canGoBack();

    /**
     * Goes one step back if it can.
     *
     * @return true when the back press was consumed
     */
    boolean handleBack();

    /**
     * Handles the back key; other keys are not consumed.
     */
    boolean handleKeyEvent(int keyCode, KeyEvent event);
}
