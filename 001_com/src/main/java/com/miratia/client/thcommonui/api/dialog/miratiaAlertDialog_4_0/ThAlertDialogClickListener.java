/*
 * Callback pair for taps on the confirm and cancel buttons.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0;

/**
 * Class description:确定取消点击接口
 */
public interface ThAlertDialogClickListener {
    void onClickConfirm();
    void onClickCancel();
}
