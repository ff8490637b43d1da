/*
 * Callback that receives a code which passed the dialog's empty and six-character checks.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaSmsCodeCheckDialog;

public interface OnSmsCodeCheckDialogConfirmClick {
    void onClickConfirm(String code);
}
