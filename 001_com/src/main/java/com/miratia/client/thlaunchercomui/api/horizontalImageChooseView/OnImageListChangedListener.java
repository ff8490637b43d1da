/*
 * Declares one callback that passes the listener a boolean flag, isUserActivityPerformed.
 */
package com.miratia.client.thlaunchercomui.api.horizontalImageChooseView;

/**
 * 图片列表发生改变时候的监听接口
 */
public interface OnImageListChangedListener {
    void onImageListChanged(boolean isUserActivityPerformed);
}
