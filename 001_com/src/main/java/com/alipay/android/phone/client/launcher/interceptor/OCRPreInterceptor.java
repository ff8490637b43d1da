/*
 * Fetches the OCR status once and hands it to a listener. doDisposableAction skips the request for
 * logged-out users; otherwise it calls OcrStatusRpcHelper.getOcrStatus. Each of the logged-out,
 * success and failure paths calls postCompleted once.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.interceptor.DisposableInterceptor;
import com.miratia.client.thrpcservice.api.userRpcService.OcrStatusRpcHelper;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.user.UserManager;

public class OCRPreInterceptor extends DisposableInterceptor {
    private OnOCRPreListener mListener;

    public interface OnOCRPreListener {
        /**
         * Called only on RPC success, and before postCompleted, so the receiver holds the status
         * by the time completion is posted. Failures and logged-out users never reach it.
         */
        void onOCRPreCompleted(OcrStatusRpcHelper.OcrStatusBean ocrInfo);
    }

    public OCRPreInterceptor(OnOCRPreListener listener) {
        mListener = listener;
    }

    @Override
    public void doDisposableAction() {
        THLog.info("LauncherBusinessManager", getClass().getSimpleName() + " :: doDisposableAction");
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            postCompleted();
            return;
        }
        OcrStatusRpcHelper.getOcrStatus(new OcrStatusRpcHelper.OcrStatusCallback() {
            @Override
            public void onSuccess(OcrStatusRpcHelper.OcrStatusBean ocrInfo) {
                if (mListener != null)
                    mListener.onOCRPreCompleted(ocrInfo);
                postCompleted();
            }

            @Override
            public void onFail() {
                postCompleted();
            }
        });
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1091);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return null;
    }
}
