/*
 * Single callback to be told of a back-key press.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog;

public interface OnBackPressedListener {
    /**
     * backpress 监听
     */
    void onBackPressed();
}
