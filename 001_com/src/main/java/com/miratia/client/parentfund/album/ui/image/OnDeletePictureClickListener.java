/*
 * Callback for a picture tile's delete button. It receives the tile view and the file path stored
 * in it.
 */
package com.miratia.client.parentfund.album.ui.image;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

public interface OnDeletePictureClickListener {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    public void onDeletePicture(View v, String path);
}
