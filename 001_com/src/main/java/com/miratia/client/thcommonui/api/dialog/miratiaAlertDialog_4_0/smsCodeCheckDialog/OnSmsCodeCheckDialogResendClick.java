/*
 * Callback run after the dialog restarts its resend countdown on a click.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.smsCodeCheckDialog;

public interface OnSmsCodeCheckDialogResendClick {
    void onResendClick();
}
