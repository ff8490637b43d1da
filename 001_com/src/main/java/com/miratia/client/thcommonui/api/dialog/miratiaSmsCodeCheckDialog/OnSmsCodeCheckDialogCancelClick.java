/*
 * Callback run when the dialog's cancel button is pressed, just before it closes.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaSmsCodeCheckDialog;

public interface OnSmsCodeCheckDialogCancelClick {
    void onClickCancle();
}
