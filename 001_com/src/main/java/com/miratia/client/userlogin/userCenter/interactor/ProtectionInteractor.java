/*
 * Fetches the security settings for a given token over RPC and passes start, success and failure
 * to a ProtectionContract callback, returning the Disposable for cancellation.
 */
package com.miratia.client.userlogin.userCenter.interactor;

import com.miratia.app.ifinance.share.resp.SecurityInfoResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.userlogin.userCenter.contract.ProtectionContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Description 保护设置获取安全信息
 *
 */

public class ProtectionInteractor {
    /**
     * 获取安全信息
     */
    public Disposable querySecurityInfo(String token,@NonNull ProtectionContract.CallBack callback){
        // The token is passed through as given, not read from UserManager. Each override runs the
        // adapter's handler before the callback, and the SecurityInfoResp is forwarded with no
        // retCode check.
        return UserRpcService.querySecurityInfo(new RpcCallbackAdapter<SecurityInfoResp>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onStart();
            }

            @Override
            public void onRpcSuccess(SecurityInfoResp response, boolean reported) {
                super.onRpcSuccess(response, reported);
                callback.onSuccess(response);

            }

            @Override
            public void onRpcFail(String response) {
                super.onRpcFail(response);
                callback.onFail(response);

            }
        },token);
    }
}
