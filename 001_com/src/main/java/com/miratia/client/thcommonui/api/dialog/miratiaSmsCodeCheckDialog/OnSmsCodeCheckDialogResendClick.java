/*
 * Callback run after the dialog restarts its resend countdown on a click.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaSmsCodeCheckDialog;

public interface OnSmsCodeCheckDialogResendClick {
    void onResendClick();
}
