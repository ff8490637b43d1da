/*
 * Confirm and cancel callbacks that ThAlertDialog invokes on each button click.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog;

/*
 *按钮点击监听器
 */
public interface ThAlertDialogClickListener {
    void onClickConfirm();
    void onClickCancel();
}
