/*
 * Callback for an add-picture tap; the int carries a count from the caller.
 */
package com.miratia.client.lovefund.lovetalk.interfaces;

/**
 * 允许用户选择添加图片
 */

public interface OnAddPictureClickListener {

    void onAddPictureClick(int selectedCount);
}
