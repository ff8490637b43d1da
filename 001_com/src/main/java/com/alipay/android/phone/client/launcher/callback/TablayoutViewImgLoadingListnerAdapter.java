package com.alipay.android.phone.client.launcher.callback;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image loading listener for the tab icons: a tab only needs the loaded bitmap, so it overrides
 * onLoadingComplete; start, failure and cancel leave the icon as it is.
 */
public abstract class TablayoutViewImgLoadingListnerAdapter implements ImageLoadingListener {

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public abstract void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
