/*
 * Callback for a delete tap, passing the tapped view and its image path.
 */
package com.miratia.client.lovefund.lovetalk.interfaces;

import android.view.View;

/**
 * 删除图片点击
 */

public interface OnDeletePictureClickListener {

    void onDeletePicture(View view, String imgUrl);

}
