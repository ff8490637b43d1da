/*
 * Turns a page's share request into a ShareConfig and shares it through ShareUtil, either directly
 * or after the user picks a channel in a dialog. The JSON overload of showShareDialog asks the
 * subclass's handle to parse the request, adds the encrypted suffix and the callback flag, then
 * hands the config to the ShareConfig overload. That overload chooses between the single-item,
 * redirect and dialog paths. share then resolves per-channel overrides and shares an image, a
 * WebView snapshot or media. When the config asks for a callback, successful shares are reported
 * to the ShareCallbackContext given at construction.
 */
package com.miratia.client.thh5container.ui.widget.handler;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thh5container.ui.widget.handler.bean.ShareConfig;
import com.miratia.client.thshare.api.ShareUtil;
import com.miratia.client.thshare.api.share.interfaces.OnShareSelectListener;
import com.miratia.client.thshare.api.share.interfaces.ShareActionAdapter;
import com.miratia.client.thutils.api.BitmapUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.security.H5DESUtils;

public abstract class BaseShareHandler {
    /**
     * json param type is js
     */
    public static final int JSON_TYPE_JS = 1;
    /**
     * json param type is native
     */
    public static final int JSON_TYPE_NATIVE = 2;
    /**
     * 1：图片，2：网页截图，如果没有该字段，就是web页面
     */
    public static final String CONTENT_TYPE_IMG = "1";
    public static final String CONTENT_TYPE_CAPTURE = "2";

    /**
     * May be null; the success adapter checks it before calling.
     */
    protected ShareCallbackContext callbackContext;

    public BaseShareHandler(ShareCallbackContext callbackContext) {
        this.callbackContext = callbackContext;
    }

    public void showShareDialog(MiratiaBaseActivity activity, WebView webView, String jsonStr, int jsonType, String secretKey) {
        try {
            ShareConfig shareConfig = handle(jsonStr, jsonType);
            // When handle reports type 0, no dialog opens. Any exception, including JSON errors
            // rethrown unchecked by the subclass, ends in the log call below rather than reaching
            // the caller.
            if (shareConfig.getType() != 0) {
                if (shareConfig.isNeedSecret()) {
                    // Only this overload computes the suffix; share later appends it to the chosen
                    // url.
                    shareConfig.setEncryptorString(H5DESUtils.getSecretStr(secretKey, true, shareConfig.isNeedSecretOpenid()));
                }

                // A non-empty activity id turns on success reporting even if the request did not
                // set the callback flag.
                if (!StringUtils.isEmpty(shareConfig.getActivityId())) {
                    shareConfig.setCallback(true);
                }

                showShareDialog(activity, webView, shareConfig);
            }

        } catch (Exception e) {
            THLog.error("BaseShareHandler", e.getLocalizedMessage());
        }
    }

    public void showShareDialog(MiratiaBaseActivity activity, WebView webView, String title, String content, String url, String imgUrl) {
        ShareConfig shareConfig = new ShareConfig();

        shareConfig.setTitle(title);
        shareConfig.setContent(content);
        shareConfig.setUrl(url);
        shareConfig.setImgUrl(imgUrl);
        // This overload sets no share items, so share falls back to these title, content and url
        // values.
        addDefaultTypes(shareConfig);
        showShareDialog(activity, webView, shareConfig);
    }

    public void showShareDialog(final MiratiaBaseActivity activity, final WebView webView, final ShareConfig shareConfig) {
        // Exactly one item skips both the redirect check and the dialog. Otherwise a redirect
        // config shares with type 8, the value ShareJsonHandler gives the wxShare item. Only
        // non-redirect configs open the dialog, offering the config's type.
        if (shareConfig.getShareItems().size() == 1) {
            share(webView, shareConfig, shareConfig.getShareItems().get(0).getType());
        } else {
            if (shareConfig.isRedirect()) {
                share(webView, shareConfig, 8);
            } else {
                ShareUtil.showShareDialog(activity, shareConfig.getType(), new OnShareSelectListener() {
                    @Override
                    public void onSelect(int type) {
                        share(webView, shareConfig, type);
                    }
                });
            }
        }
    }

    private void share(WebView webView, ShareConfig config, int type) {
        // When no item matches, the blank item leaves every override empty, so the page-level
        // fields are used.
        ShareConfig.ShareItem shareItem = getShareItem(config, type);
        // Type 0 means no channel was chosen, and nothing is shared.
        if (type != 0) {
            String url = config.getUrl();
            // an item-specific url only replaces the page url for type 2
            if (!StringUtils.isEmpty(shareItem.getUrl()) && 2 == shareItem.getType()) {
                url = shareItem.getUrl();
            }
            // The suffix is appended after any item url override, so it applies to whichever url
            // wins.
            if (config.isNeedSecret()) {
                url = url + config.getEncryptorString();
            }
            String title = shareItem.getTitle();
            if (StringUtils.isEmpty(title)) {
                title = config.getTitle();
            }
            String contents = shareItem.getContent();
            if (StringUtils.isEmpty(contents)) {
                contents = config.getContent();
            }

            ShareActionAdapter adapter = null;
            if (config.isCallback()) {
                adapter = getShareActionAdapter(config);
            }

            // Example: contentType "1" shares imgUrl and "2" shares a long snapshot of the
            // WebView. Any other value, including a missing one, shares title, contents and url as
            // media.
            if (CONTENT_TYPE_IMG.equals(config.getContentType())) {
                ShareUtil.shareImage(type, config.getImgUrl(), adapter);
            } else if (CONTENT_TYPE_CAPTURE.equals(config.getContentType())) {
                Bitmap shareBitmap = BitmapUtils.getInstance().getLognSnapshotFromX5(webView);
                ShareUtil.shareImage(type, shareBitmap, adapter);
            } else {
                ShareUtil.shareMedia(type, title, contents, url, config.getImgUrl(), adapter);
            }
        }
    }

    protected void addDefaultTypes(ShareConfig shareConfig) {
        // This fixed value is used by the title/content overload and by ShareJsonHandler's native
        // layout; subclasses can override it.
        shareConfig.setType(2047);
    }

    private ShareConfig.ShareItem getShareItem(ShareConfig config, int type) {
        for (ShareConfig.ShareItem shareItem : config.getShareItems()) {
            if (shareItem.getType() == type) {
                return shareItem;
            }
        }
        return new ShareConfig.ShareItem();
    }

    private ShareActionAdapter getShareActionAdapter(final ShareConfig config) {
        return new ShareActionAdapter() {
            @Override
            public void shareSuccess() {
                if (callbackContext != null) {
                    callbackContext.onShareSuccess(config);
                }
            }
        };
    }

    /**
     * showShareDialog calls getType on the result at once, so a null return ends in its logged
     * exception path.
     */
    public abstract ShareConfig handle(String jsonStr, int jsonType);
}
