package com.miratia.client.thshare.api.share.interfaces;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * What a share instance reports for one share: passed on to the caller's ShareActionListener
 * (if any); a failure is also logged.
 */
public class ShareListener {

    private static final String TAG = "ShareListener";

    private final ShareActionListener mListener;

    public ShareListener(ShareActionListener listener) {
        this.mListener = listener;
    }

    public void shareRequest() {
        if (mListener != null) {
            mListener.shareRequest();
        }
    }

    public void shareSuccess(int platform) {
        if (mListener != null) {
            mListener.shareSuccess();
        }
    }

    public void shareCancel() {
        if (mListener != null) {
            mListener.shareCancel();
        }
    }

    /**
     * @param showToast whether the platform wants the failure shown to the user; the caller's
     *                  listener decides what to show
     */
    public void shareFailure(Exception e, boolean showToast) {
        LoggerFactory.getTraceLogger().error(TAG, "share failed: " + e + ", showToast=" + showToast);
        if (mListener != null) {
            mListener.shareFailure(e);
        }
    }
}
