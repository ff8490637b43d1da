package com.valvoza.shop.webcore.lifecycle;

/**
 * Something that may consume a back press before the web view sees it.
 */
public interface BackPressHandler {

    /**
     * @return true when the back press was consumed
     */
    boolean handleBackPress();
}
