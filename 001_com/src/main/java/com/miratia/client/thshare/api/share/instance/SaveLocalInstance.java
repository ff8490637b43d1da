/*
 * Implements ShareInstance by saving the share image to the device gallery instead of sending it
 * to another app. Only shareImage does any work: it saves the bitmap, shows a success or failure
 * toast and then finishes the activity. Text and media shares do nothing, and the listener is
 * never called. The target always reports itself as installed and has no title or content limits.
 */
package com.miratia.client.thshare.api.share.instance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.miratia.client.thshare.api.R;
import com.miratia.client.thshare.api.share.ShareImageObject;
import com.miratia.client.thshare.api.share.interfaces.ShareListener;
import com.miratia.client.thutils.api.BitmapUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class SaveLocalInstance implements ShareInstance {

    @Override
    public void shareText(int shareType, String text, Activity activity, ShareListener shareListener) {
        // ignore
    }


    @Override
    public void shareMedia(int shareType, String tittle, String subtitle, String url, ShareImageObject imageObject, Activity activity, ShareListener shareListener) {
        // ignore
    }

    @Override
    public void shareImage(int shareType, ShareImageObject imageObject, Activity activity, ShareListener shareListener) {
        // A null bitmap skips saving and shows the failure message.
        Bitmap bitmap = imageObject.getBitmap();
        if (bitmap != null) {
            boolean success = BitmapUtils.saveBitmap2Gallery(activity, bitmap);
            if (success) {
                ToastUtil.showMsg(R.string.share_save_succeed);
            } else {
                ToastUtil.showMsg(R.string.share_save_failed);
            }
        } else {
            ToastUtil.showMsg(R.string.share_save_failed);
        }
        // Finishes whether or not the save worked, so the hosting screen closes once the toast has
        // been shown.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void handleResult(Intent intent) {

    }

    @Override
    public boolean isInstall(Context context) {
        // Saving locally needs no other app, so this target is always available.
        return true;
    }

    // 因为是直接本地保存，所以不需要限制文字长度
    @Override
    public int getTitleLimit() {
        return 0;
    }

    @Override
    public int getContentLimit() {
        return 0;
    }

    @Override
    public int getNotInstallToast() {
        // Zero means no string resource, which fits because isInstall never returns false here.
        return 0;
    }

    @Override
    public void recycle() {

    }
}
