/*
 * Each public share call wraps the caller's ShareActionListener (or none) in a ShareListener, asks
 * newInstance for the platform's ShareInstance, and passes the content and an activity to it. The
 * instance is kept in the static sInstance, so the platform's answer arriving later through
 * handleResult reaches only the most recent share. Starting a new share recycles the previous
 * instance first, so an answer that is still pending for an older share is no longer routed. Most
 * overloads use the top activity, which may be null.
 */
package com.miratia.client.thshare.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thshare.api.share.ShareImageObject;
import com.miratia.client.thshare.api.share.ShareType;
import com.miratia.client.thshare.api.share.instance.SaveLocalInstance;
import com.miratia.client.thshare.api.share.instance.ShareInstance;
import com.miratia.client.thshare.api.share.instance.SmsShareInstance;
import com.miratia.client.thshare.api.share.instance.WxShareInstance;
import com.miratia.client.thshare.api.share.interfaces.OnShareSelectListener;
import com.miratia.client.thshare.api.share.interfaces.ShareActionListener;
import com.miratia.client.thshare.api.share.interfaces.ShareListener;

import java.lang.ref.WeakReference;

/**
 * Entry point for sharing: shows the platform picker (ShareBottomDialog) and sends text, links
 * with a picture, or pictures to the chosen platform (ShareType) through that platform's
 * ShareInstance, from the activity on top. Platforms without an instance in this app report a
 * failure to the listener.
 */
public class ShareUtil {

    private static final String TAG = "ShareUtil";

    /**
     * The instance of the share in progress, which gets the platform's answer in handleResult.
     */
    private static ShareInstance sInstance;

    /**
     * The dialog is shown through the support fragment manager, so any other context is only
     * logged and the listener is never called.
     */
    public static void showShareDialog(Context context, int types, OnShareSelectListener listener) {
        if (!(context instanceof FragmentActivity)) {
            LoggerFactory.getTraceLogger().error(TAG, "showShareDialog needs a FragmentActivity: " + context);
            return;
        }
        ShareBottomDialog dialog = ShareBottomDialog.newInstance(types);
        dialog.setOnShareSelectListener(listener);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "ShareBottomDialog");
    }

    /**
     * No caller listener is passed, so the outcome of a text share is only visible in the failure
     * log.
     */
    public static void shareText(int platform, String text) {
        Activity activity = topActivity();
        ShareListener shareListener = new ShareListener(null);
        ShareInstance instance = newInstance(platform, shareListener);
        if (instance != null) {
            instance.shareText(platform, text, activity, shareListener);
        }
    }

    /**
     * A path or address is wrapped as is; ShareImageObject decodes it only if it names a local
     * file.
     */
    public static void shareImage(int platform, String urlOrPath, ShareActionListener listener) {
        shareImage(platform, new ShareImageObject(urlOrPath), listener);
    }

    public static void shareImage(int platform, Bitmap bitmap, ShareActionListener listener) {
        shareImage(platform, new ShareImageObject(bitmap), listener);
    }

    /**
     * Shared path of both shareImage overloads; an unsupported platform has already reported its
     * failure inside newInstance.
     */
    private static void shareImage(int platform, ShareImageObject image, ShareActionListener listener) {
        ShareListener shareListener = new ShareListener(listener);
        ShareInstance instance = newInstance(platform, shareListener);
        if (instance != null) {
            instance.shareImage(platform, image, topActivity(), shareListener);
        }
    }

    public static void shareMedia(int platform, String title, String summary, String targetUrl, String thumbUrl) {
        shareMedia(platform, title, summary, targetUrl, new ShareImageObject(thumbUrl), topActivity(), null);
    }

    public static void shareMedia(int platform, String title, String summary, String targetUrl, Bitmap thumb) {
        shareMedia(platform, title, summary, targetUrl, new ShareImageObject(thumb), topActivity(), null);
    }

    /**
     * This overload uses the given activity instead of the top one and sends no thumbnail, which
     * WxShareInstance handles by sending the link without one.
     */
    public static void shareMedia(Activity activity, int platform, String title, String summary, String targetUrl) {
        shareMedia(platform, title, summary, targetUrl, null, activity, null);
    }

    public static void shareMedia(int platform, String title, String summary, String targetUrl, String thumbUrl,
                                  ShareActionListener listener) {
        shareMedia(platform, title, summary, targetUrl, new ShareImageObject(thumbUrl), topActivity(), listener);
    }

    public static void shareMedia(int platform, String title, String summary, String targetUrl, Bitmap thumb,
                                  ShareActionListener listener) {
        shareMedia(platform, title, summary, targetUrl, new ShareImageObject(thumb), topActivity(), listener);
    }

    /**
     * Shared path of every shareMedia overload; the listener may be null, in which case
     * ShareListener only logs failures.
     */
    private static void shareMedia(int platform, String title, String summary, String targetUrl, ShareImageObject thumb,
                                   Activity activity, ShareActionListener listener) {
        ShareListener shareListener = new ShareListener(listener);
        ShareInstance instance = newInstance(platform, shareListener);
        if (instance != null) {
            instance.shareMedia(platform, title, summary, targetUrl, thumb, activity, shareListener);
        }
    }

    /**
     * Hands a platform's answer (e.g. from the WeChat entry activity) to the share in progress.
     */
    public static void handleResult(Intent intent) {
        // With no share in progress or no intent the answer is dropped silently.
        if (sInstance != null && intent != null) {
            sInstance.handleResult(intent);
        }
    }

    /**
     * Returns null for a platform without an instance here, after reporting the failure, so each
     * caller skips the share.
     */
    private static ShareInstance newInstance(int platform, ShareListener shareListener) {
        if (sInstance != null) {
            // The previous instance is released before it is replaced; for WeChat this detaches
            // its API object.
            sInstance.recycle();
        }
        switch (platform) {
            case ShareType.SMS:
                sInstance = new SmsShareInstance();
                break;
            case ShareType.SAVE_LOCAL:
                sInstance = new SaveLocalInstance();
                break;
            case ShareType.WEIXIN:
            case ShareType.WEIXIN_TIMELINE:
                // WEIXIN and WEIXIN_TIMELINE share one class; the platform is kept so the instance
                // can choose the scene and report it on success. The application context is used
                // rather than the activity.
                sInstance = new WxShareInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), platform);
                break;
            default:
                sInstance = null;
                // The failure reaches the caller's listener synchronously, before the public share
                // method returns.
                shareListener.shareFailure(new UnsupportedOperationException("No share instance for platform " + platform), true);
                break;
        }
        return sInstance;
    }

    private static Activity topActivity() {
        // The reference may be missing or already cleared, in which case null is passed on as the
        // activity.
        WeakReference<Activity> top = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity();
        return top == null ? null : top.get();
    }
}
