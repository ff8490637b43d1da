/*
 * Callback that receives a code which passed the dialog's empty and six-character checks.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.smsCodeCheckDialog;

public interface OnSmsCodeCheckDialogConfirmClick {
    void onClickConfirm(String code);
}
