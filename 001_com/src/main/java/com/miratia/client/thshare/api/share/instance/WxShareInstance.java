/*
 * Sends text, link or image messages to WeChat and reports the outcome through the ShareListener
 * of that share. Each share method builds a WXMediaMessage and hands it to send, which stores the
 * listener in mListener, notifies shareRequest and posts the request. WeChat's answer arrives
 * later through handleResult, where onResp takes mListener once and maps the error code to
 * success, cancel or failure. A new send overwrites mListener, so only the latest share on this
 * instance gets an answer.
 */
package com.miratia.client.thshare.api.share.instance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.miratia.client.thshare.api.R;
import com.miratia.client.thshare.api.ShareManager;
import com.miratia.client.thshare.api.share.ShareImageObject;
import com.miratia.client.thshare.api.share.ShareType;
import com.miratia.client.thshare.api.share.interfaces.ShareListener;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to a WeChat chat (WEIXIN) or the moments (WEIXIN_TIMELINE) through the WeChat open SDK, with
 * the app id of ShareManager's config; WeChat's answer comes back through WXEntryActivity and
 * ShareUtil.handleResult.
 */
public class WxShareInstance implements ShareInstance {

    /**
     * Thumbnails are scaled to exactly 150 by 150 pixels, whatever the aspect ratio of the source.
     */
    private static final int THUMB_SIZE = 150;

    private final IWXAPI mApi;
    private final int mPlatform;
    /**
     * The listener of the share waiting for WeChat's answer; null when none is pending.
     */
    private ShareListener mListener;

    public WxShareInstance(Context context, int platform) {
        // The app id is read once here, so the share config must be set before the first WeChat
        // share.
        String appId = ShareManager.getInstance().getCONFIG().getWxId();
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        mApi.registerApp(appId);
        mPlatform = platform;
    }

    @Override
    public void shareText(int shareType, String text, Activity activity, ShareListener shareListener) {
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        message.description = text;
        send(shareType, message, shareListener);
    }

    @Override
    public void shareMedia(int shareType, String title, String subtitle, String url, ShareImageObject imageObject, Activity activity, ShareListener shareListener) {
        // A thumbnail is added only when a bitmap can be had: a null image, a web address or a
        // missing file sends the link without one.
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = subtitle;
        Bitmap thumb = imageObject == null ? null : imageObject.getBitmap();
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        send(shareType, message, shareListener);
    }

    @Override
    public void shareImage(int shareType, ShareImageObject imageObject, Activity activity, ShareListener shareListener) {
        Bitmap bitmap = imageObject.getBitmap();
        // The failure is reported without shareRequest having been called, and nothing is sent.
        if (bitmap == null) {
            shareListener.shareFailure(new IllegalArgumentException("No image to share"), true);
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        send(shareType, message, shareListener);
    }

    private void send(int shareType, WXMediaMessage message, ShareListener shareListener) {
        // Stored before sending so that onResp, which runs later from handleResult, can find it.
        mListener = shareListener;
        shareListener.shareRequest();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // WEIXIN_TIMELINE goes to the moments; every other type, WEIXIN included, goes to a chat.
        req.scene = shareType == ShareType.WEIXIN_TIMELINE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // A refused request gets no answer from WeChat, so the listener is cleared and failed at
        // once.
        if (!mApi.sendReq(req)) {
            mListener = null;
            shareListener.shareFailure(new IllegalStateException("WeChat refused the share"), true);
        }
    }

    @Override
    public void handleResult(Intent intent) {
        mApi.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // Taking and clearing the listener first means each share is reported at most
                // once; a second response, or one arriving after a refused send, is ignored.
                ShareListener listener = mListener;
                mListener = null;
                if (listener == null) {
                    return;
                }
                // For example, ERR_OK reports success with the platform given at construction,
                // ERR_USER_CANCEL reports a cancel, and any other code fails with WeChat's error
                // text.
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        listener.shareSuccess(mPlatform);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        listener.shareCancel();
                        break;
                    default:
                        listener.shareFailure(new Exception(baseResp.errStr), true);
                        break;
                }
            }
        });
    }

    @Override
    public boolean isInstall(Context context) {
        // The context argument is not used; the SDK object answers for the installed app.
        return mApi.isWXAppInstalled();
    }

    @Override
    public int getTitleLimit() {
        return WXMediaMessage.TITLE_LENGTH_LIMIT;
    }

    @Override
    public int getContentLimit() {
        return WXMediaMessage.DESCRIPTION_LENGTH_LIMIT;
    }

    @Override
    public int getNotInstallToast() {
        return R.string.share_service_uninstall_wechat;
    }

    @Override
    public void recycle() {
        // Called by ShareUtil before it replaces this instance with a new one.
        mApi.detach();
    }
}
