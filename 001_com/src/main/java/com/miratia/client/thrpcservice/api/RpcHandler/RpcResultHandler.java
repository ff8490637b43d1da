/*
 * Deprecated handling of an RPC Response that only triggers side effects and has no callback:
 * retCode "000000" toasts a non-empty pointsNotifyMsg, "99998" calls
 * LogoutUtils.logoutToLoginTokenOutOfDate, and any other code does nothing. The response must not
 * be null, because retCode is read directly.
 */
package com.miratia.client.thrpcservice.api.RpcHandler;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.api.userRpcService.LogoutUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

@Deprecated
public class RpcResultHandler extends RpcHandler {
    public static void handleRpcResult(final Response response) {
        if (StringUtils.isEmpty("com.alipay.android.phone.client.launcher.TabLauncher")) {
            LoggerFactory.getTraceLogger().error("RpcResultHandler", "RpcResultHandler not init");
            return;
        }
        if ("000000".equals(response.retCode)) {
            if (!StringUtils.isEmpty(response.pointsNotifyMsg))
                ToastUtil.showMsg(response.pointsNotifyMsg);
        } else if ("99998".equals(response.retCode)) {
            LogoutUtils.logoutToLoginTokenOutOfDate();
        }
    }
}
