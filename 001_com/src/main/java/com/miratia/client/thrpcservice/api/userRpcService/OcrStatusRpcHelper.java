/*
 * Fetches the current user's OCR status and reports it through a two-method callback. getOcrStatus
 * checks authFlag on the cached user: "1" starts the query through AuthManagerRpcService, anything
 * else calls onFail at once. The adapter maps an RPC failure to onFail and a non-null response to
 * onSuccess with an OcrStatusBean that copies three status strings. A null callback is allowed;
 * results are then dropped.
 */
package com.miratia.client.thrpcservice.api.userRpcService;

import com.miratia.app.ifinance.share.resp.auth.OcrStatusResponse;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.authRpcService.AuthManagerRpcService;
import com.miratia.client.thutils.api.user.UserManager;

public class OcrStatusRpcHelper {

    public static void getOcrStatus(final OcrStatusCallback callback) {
        // The cached UserInfo must be non-null here; its authFlag must equal "1" exactly.
        boolean hasAuth = "1".equals(UserManager.getInstance().getUserInfo().authFlag);
        if (hasAuth) {
            queryOcrStatus(callback);
        } else if (callback != null) {
            callback.onFail();
        }
    }

    private static void queryOcrStatus(final OcrStatusCallback callback) {
        AuthManagerRpcService.queryOcrStatus(new RpcCallbackAdapter<OcrStatusResponse>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
            }

            @Override
            public void onRpcFail(String message) {
                super.onRpcFail(message);
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onRpcSuccess(OcrStatusResponse response, boolean is) {
                super.onRpcSuccess(response, is);
                // A null response on success calls neither onSuccess nor onFail, so the caller
                // hears nothing.
                if (response != null && callback != null) {
                    callback.onSuccess(new OcrStatusBean(response));
                }
            }
        });
    }

    public interface OcrStatusCallback {
        void onSuccess(OcrStatusBean ocrStatusBean);
        void onFail();
    }


    public static class OcrStatusBean {
        public String uploadStatus;
        public String approveStatus;
        public String approveOnlineStatus;

        /**
         * Copies the three status strings from the response; response must be non-null, which
         * queryOcrStatus checks before building the bean.
         */
        public OcrStatusBean(OcrStatusResponse response) {
            this.uploadStatus = response.uploadStatus;
            this.approveStatus = response.approveStatus;
            this.approveOnlineStatus = response.approveOnlineStatus;
        }
    }
}
