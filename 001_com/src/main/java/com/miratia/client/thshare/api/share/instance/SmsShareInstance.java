/*
 * Shares to the SMS app. shareMedia folds title, subtitle and link into one text, and shareText
 * opens an smsto: view intent carrying that text through the framework's micro-application
 * context. Success is reported as soon as the intent is started, not when a message is sent. Any
 * exception, including a host that is not a BaseFragmentActivity, is logged and reported as a
 * failure. isInstall checks that some activity can handle the same smsto: view intent, while image
 * sharing and activity results are ignored.
 */
package com.miratia.client.thshare.api.share.instance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.thshare.api.R;
import com.miratia.client.thshare.api.share.ShareImageObject;
import com.miratia.client.thshare.api.share.ShareType;
import com.miratia.client.thshare.api.share.interfaces.ShareListener;
import com.miratia.client.thutils.api.StringUtils;

public class SmsShareInstance implements ShareInstance {

    @Override
    public void shareText(int shareType, String text, Activity activity, ShareListener shareListener) {
        // Called before anything is attempted, so shareRequest always comes before either
        // shareSuccess or shareFailure.
        shareListener.shareRequest();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // The text is put under both EXTRA_TEXT and sms_body, so a handler reading either key
            // receives it.
            intent.putExtra("sms_body", text);
            if (activity instanceof BaseFragmentActivity) {
                ActivityApplication activityApplication = ((BaseFragmentActivity) activity).getActivityApplication();
                activityApplication.getMicroApplicationContext().startExtActivity(activityApplication, intent);
                shareListener.shareSuccess(ShareType.SMS);

            } else {
                // Thrown inside the try, so the catch below turns a wrong host into a reported
                // failure.
                throw new IllegalArgumentException("Share context must be BaseFragmentActivity.");
            }

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SmsShareInstance", "share failed, exception = " + e.getMessage());
            shareListener.shareFailure(e, true);
        }
    }

    @Override
    public void shareMedia(int shareType, String tittle, String subtitle, String url, ShareImageObject imageObject, Activity activity, ShareListener shareListener) {
        // Non-empty parts are joined with newlines, and a separator is added only when earlier
        // text exists. For example, title "A", an empty subtitle and url "u" give "A\nu". If all
        // three parts are empty, an empty text is passed on.
        StringBuilder builder = new StringBuilder();
        int textLen = 0;
        if (!StringUtils.isEmpty(tittle)) {
            builder.append(tittle);
            textLen += tittle.length();
        }
        if (!StringUtils.isEmpty(subtitle)) {
            if (textLen > 0) {
                builder.append("\n");
            }
            builder.append(subtitle);
            textLen += subtitle.length();
        }
        if (!StringUtils.isEmpty(url)) {
            if (textLen > 0) {
                builder.append("\n");
            }
            builder.append(url);
        }
        shareText(shareType, builder.toString(), activity, shareListener);
    }

    @Override
    public void shareImage(int shareType, ShareImageObject imageObject, Activity activity, ShareListener shareListener) {

    }

    @Override
    public void handleResult(Intent intent) {

    }

    @Override
    public boolean isInstall(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("smsto:"));
        PackageManager mng = context.getPackageManager();

        // MATCH_DEFAULT_ONLY limits the check to activities that accept the default category,
        // which matches how an implicit intent is resolved when started.
        return mng.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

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
        return R.string.share_service_uninstall_sms;
    }

    @Override
    public void recycle() {

    }
}
