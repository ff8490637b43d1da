/*
 * Single-method callback fired on a single tap of a zoomable image.
 */
package com.miratia.client.thcommonui.api.imageview.zoomImageView.interfaces;

public interface OnSingleTapListener{
    void onSingleTap();
}
