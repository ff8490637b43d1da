/*
 * Callbacks for InviteParentDialog's cancel and confirm buttons and its never-remind checkbox.
 */
package com.miratia.client.parentfund.widget.inviteParentDialog;

/**
 * @desc 邀约子基金投资弹框 按钮点击事件
 */

public interface OnInviteParentDialogClickListner {


    void onClickCancle();

    void onClickConfirm();

    void onNeverRemind();

    void onRemind();
}
