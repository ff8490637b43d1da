/*
 * Callback the add tile of ImageItem invokes when tapped, asking for more images.
 */
package com.miratia.client.thcommonui.api.imageview.horizontalImageChooseView;

import com.alipay.android.hackbyte.ClassVerifier;

public interface OnAddImageClickListener{
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    /**
     * 添加图片
     */
     void onAddImage();
}
