/*
 * Declares one callback, onDeleteImage, which passes the affected ImageItem to the listener.
 */
package com.miratia.client.thlaunchercomui.api.horizontalImageChooseView;

public interface OnDeleteImageClickListener {
    void onDeleteImage(ImageItem item);
}
