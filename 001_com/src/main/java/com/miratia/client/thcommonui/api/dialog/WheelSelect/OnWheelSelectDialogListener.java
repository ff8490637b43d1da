/*
 * Callback pair for a wheel picker dialog: cancel, and confirm with the chosen item.
 */
package com.miratia.client.thcommonui.api.dialog.WheelSelect;

import com.alipay.android.hackbyte.ClassVerifier;

public interface OnWheelSelectDialogListener<T> {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    void onClickCancel();

    void onClickConfirm(T item);
}
