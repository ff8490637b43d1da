/*
 * Callback pair for the password input dialog: confirm receives the entered text, and cancel
 * reports the close button.
 */
package com.miratia.client.thcommonui.api.dialog.passWordInputDialog;

import com.alipay.android.hackbyte.ClassVerifier;

public interface OnPassWordInputDialogListner {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    void onConfirmClickListner(String passWord);

    void onCancleClickListner();
}
