/*
 * Builds and sends three kinds of share, a single plan, the plan list and an album, each the same
 * way: a link made of a base URL, an encrypted secret parameter and, for plans and albums, an id;
 * the module's share icon; a title filled with the current customer's name; and a fixed content
 * string. Each method hands these to ShareUtil.shareMedia with scene value 8 and the caller's
 * listener.
 */
package com.miratia.client.parentfund.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.miratia.client.thshare.api.ShareUtil;
import com.miratia.client.thshare.api.share.interfaces.ShareActionListener;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.security.H5DESUtils;

import java.util.Locale;

public class ParentFundShareHelper {

    public static void sharePlan(Context context, int planId, ShareActionListener listener) {
        // For planId 7 the link is the plan share base, then ?secret= and the secret, then
        // &planId=7.
        String shareUrl = SLBUrl.FILIALFUND_SHARE_PLAN +
                "?secret=" + H5DESUtils.encrytorParentFundShareUrl() + "&planId=" + planId;
        Bitmap bitmap = null;
        // If decoding throws, the exception is printed and the share goes ahead with a null
        // bitmap.
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requires stored user info; a null result would throw here before anything is shared.
        String custName = PreferencesUtils.getUserInfo().getCustName();
        int shareScene = 8;
        // The title resource's placeholder is filled with the customer name; the content resource
        // is used as it is.
        ShareUtil.shareMedia(shareScene, String.format(Locale.CHINESE, context.getString(R.string.plan_share_title), custName),
                context.getString(R
                        .string
                        .plan_share_content), shareUrl, bitmap, listener);
    }

    public static void sharePlanList(Context context, ShareActionListener listener) {
        String shareUrl = SLBUrl.FILIALFUND_SHARE_PLAN_LIST +
                "?secret=" + H5DESUtils.encrytorParentFundShareUrl();
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String custName = PreferencesUtils.getUserInfo().getCustName();
        int shareScene = 8;
        ShareUtil.shareMedia(shareScene, String.format(Locale.CHINESE, context.getString(R.string.plan_share_list_title),
                custName),
                context.getString
                        (R.string.plan_share_list_content), shareUrl, bitmap, listener);
    }

    public static void shareAlbum(Context context, int albumId, ShareActionListener listener) {
        String shareUrl = SLBUrl.FILIALFUND_SHARE_ALBUM +
                "?secret=" + H5DESUtils.encrytorParentFundShareUrl() + "&albumId=" + albumId;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String custName = PreferencesUtils.getUserInfo().getCustName();
        int shareScene = 8;
        ShareUtil.shareMedia(shareScene, String.format(Locale.CHINESE, context.getString(R.string.album_share_title), custName),
                context.getString(R
                        .string
                        .album_share_content), shareUrl, bitmap, listener);
    }
}
