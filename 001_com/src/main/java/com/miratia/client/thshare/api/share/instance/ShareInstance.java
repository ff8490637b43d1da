/*
 * Contract for a share target. It can share text, media (title, subtitle, link and image) or an
 * image through an activity, reporting progress to a ShareListener. Callers can also check whether
 * the target is available, read its length limits and the message for a missing app, pass back
 * activity results and release resources.
 */
package com.miratia.client.thshare.api.share.instance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;

import com.miratia.client.thshare.api.share.ShareImageObject;
import com.miratia.client.thshare.api.share.interfaces.ShareListener;

public interface ShareInstance {

    void shareText(int shareType, String text, Activity activity, ShareListener shareListener);

    void shareMedia(int shareType, String title, String subtitle, String url, ShareImageObject imageObject, Activity activity, ShareListener shareListener);

    void shareImage(int shareType, ShareImageObject imageObject, Activity activity, ShareListener shareListener);

    void handleResult(Intent intent);

    boolean isInstall(Context context);

    int getTitleLimit();

    int getContentLimit();

    @StringRes
    int getNotInstallToast();

    void recycle();
}
