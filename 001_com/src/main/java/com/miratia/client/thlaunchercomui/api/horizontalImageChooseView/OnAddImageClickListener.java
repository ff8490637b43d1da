/*
 * Declares one no-argument callback that a listener implements to handle an add-image request.
 */
package com.miratia.client.thlaunchercomui.api.horizontalImageChooseView;

/**
 * 图片选择加号点击监听接口
 */
public interface OnAddImageClickListener {
    void onAddImage();
}
