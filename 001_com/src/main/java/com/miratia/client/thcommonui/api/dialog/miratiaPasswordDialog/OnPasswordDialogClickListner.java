/*
 * Callback contract for the password dialog's forget, confirm and cancel actions; confirm receives
 * the entered password text.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaPasswordDialog;

import com.alipay.android.hackbyte.ClassVerifier;

public interface OnPasswordDialogClickListner {

    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    void onClickForget();

    void onClickConfirm(String str);

    void onClickCancle();
}
