/*
 * Callback contract with a single back-press notification method.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0;

public interface OnBackPressedListener {
    void onBackPressed();
}
