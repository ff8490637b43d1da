/*
 * Single-method callback that receives a boolean visibility flag when an image list changes.
 */
package com.miratia.client.thcommonui.api.imageview.horizontalImageChooseView;

public interface OnImageListChangedListener {
    void onImageListChanged(boolean visible);
}
