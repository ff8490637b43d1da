/*
 * The two callbacks a bubble's user gets when it is shown and hidden.
 */
package com.miratia.client.thcommonui.api.bubble;

public interface OnBubbleListener {

    void onBubbleShow();

    void onBubbleHide();

}
