/*
 * Callbacks the helper forwards each button click to, before it dismisses the dialog.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog;

/*
 *按钮点击监听器
 */
@Deprecated
public interface OnAlertDialogClickListner {
    void onClickConfirm();
    void onClickCancle();
}
