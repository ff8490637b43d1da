/*
 * Turns an RPC Response into RpcCallback calls and app-wide side effects. handleRpcResult checks
 * retCode in a fixed order. "000000" is success. "10001999" and "99998" fail with an empty message
 * and then run the update check or logout. Codes known to RpcBusinessErrorStatusCode go to
 * onBusinessError, and anything else, including a null response, becomes a failure message. A
 * callback whose useDefaultHandle() is false receives business errors and failures through
 * onRpcSuccess(response, false), so it must inspect retCode itself. handleRpcException forwards
 * only RpcException code 2.
 */
package com.miratia.client.thrpcservice.api.RpcHandler;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.api.RpcBusinessErrorStatusCode;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.update.CheckUpdateUtil;
import com.miratia.client.thrpcservice.api.userRpcService.LogoutUtils;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class RpcResultHandler2 extends RpcHandler {
    public static <T extends Response> void handleRpcResult(T response, RpcCallback<T> mRpcCallback) {
        if (StringUtils.isEmpty("com.alipay.android.phone.client.launcher.TabLauncher")) {
            LoggerFactory.getTraceLogger().error("RpcResultHandler", "RpcResultHandler not init");
            return;
        }
        // Fetched before the null check because both the null-response branch and the last
        // fallback use it.
        String defaultServerErrorTxt = ResUtils.getServerErrorString(ResUtils.getApplication());

        if (response == null) {
            handleRpcFailResponse(mRpcCallback, defaultServerErrorTxt, null);
        } else {
            boolean isShowPointsNotify = false;
            if ("000000".equals(response.retCode)) {
                // The points toast appears only for a non-null callback using default handling;
                // isShowPointsNotify tells onRpcSuccess whether it was already shown.
                if (!StringUtils.isEmpty(response.pointsNotifyMsg) && mRpcCallback != null && mRpcCallback.useDefaultHandle()) {
                    ToastUtil.showMsg(response.pointsNotifyMsg);
                    isShowPointsNotify = true;
                }
                if (mRpcCallback != null)
                    mRpcCallback.onRpcSuccess(response, isShowPointsNotify);
            } else if ("10001999".equals(response.retCode)) {
                // forced version update
                if (mRpcCallback != null)
                    mRpcCallback.onRpcFail("");
                CheckUpdateUtil.checkUpdate();
            } else if ("99998".equals(response.retCode)) {
                // login token expired
                if (mRpcCallback != null)
                    mRpcCallback.onRpcFail("");
                LogoutUtils.logoutToLoginTokenOutOfDate();
            } else if(RpcBusinessErrorStatusCode.isBusinessError(response.retCode)) {
                handleBusinessErrorResponse(mRpcCallback, response);
            }else if (!StringUtils.isEmpty(response.retMsg)) {
                handleRpcFailResponse(mRpcCallback, response.retMsg, response);
            } else {
                handleRpcFailResponse(mRpcCallback, defaultServerErrorTxt, response);
            }
        }
    }

    public static <T extends Response> void handleRpcException(RpcCallback<T> mCallback, Throwable e) {
        if (e instanceof RpcException) {
            // Only code 2 reaches the callback, so mCallback must be non-null in that case; other
            // codes and other throwables end here with nothing called.
            switch (((RpcException)e).getCode()) {
                case 2:
                    mCallback.onRpcException(e);
                    break;
            }
        }
    }

    private static<T extends Response> void handleBusinessErrorResponse(RpcCallback<T> mRpcCallback, T response) {
        if (mRpcCallback != null) {
            if (mRpcCallback.useDefaultHandle())
                mRpcCallback.onBusinessError(response, DataConvertUtils.stringToInt(response.retCode));
            else
                mRpcCallback.onRpcSuccess(response, false);
        }
    }

    private static<T extends Response> void handleRpcFailResponse(RpcCallback<T> mRpcCallback, String msg, T response) {
        if (mRpcCallback != null) {
            if (mRpcCallback.useDefaultHandle()) {
                // useDefaultToast matters only under default handling; the toast shows the same
                // msg that onRpcFail then receives.
                if (mRpcCallback.useDefaultToast())
                    ToastUtil.showMsg(msg);
                mRpcCallback.onRpcFail(msg);
            } else {
                mRpcCallback.onRpcSuccess(response, false);
            }
        }
    }
}
