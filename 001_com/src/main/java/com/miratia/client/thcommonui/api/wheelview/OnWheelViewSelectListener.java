/*
 * Callback that receives the chosen item's position and its data object.
 */
package com.miratia.client.thcommonui.api.wheelview;

/**
 * 当ThWheelView选中item时回调
 */

public interface OnWheelViewSelectListener<T> {

    void onSelected(int position, T entity);
}
