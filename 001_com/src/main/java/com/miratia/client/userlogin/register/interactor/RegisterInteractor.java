/*
 * Runs the mobile-registration check through UserRpcService. An anonymous RpcCallbackAdapter turns
 * each RPC event into the matching RegisterContract.RegisterCallBack call, and the returned
 * Disposable lets the caller cancel the pending request.
 */
package com.miratia.client.userlogin.register.interactor;

import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.userlogin.register.contract.RegisterContract;

import io.reactivex.disposables.Disposable;

public class RegisterInteractor {
    /**
     * The callBack must not be null, because every RPC event is forwarded to it.
     */
    public Disposable isMobileRegister(@NonNull final RegisterContract.RegisterCallBack callBack, String mobile) {
        return UserRpcService.isMobileRegister(new RpcCallbackAdapter<UserInfoResp>() {
            @Override
            public boolean useDefaultToast() {
                // The default toast is turned off here; failure text still reaches the caller
                // through callBack.rpcFail.
                return false;
            }

            @Override
            public void onRpcStart() {
                // Each override calls super before forwarding, so the adapter's own handling runs
                // first.
                super.onRpcStart();
                callBack.rpcStart();
            }

            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                callBack.rpcFail(msg);
            }

            @Override
            public void onRpcSuccess(UserInfoResp resp, boolean isSecend) {
                super.onRpcSuccess(resp, isSecend);
                // The isSecend flag is not forwarded; the callback receives only the response.
                callBack.rpcSuccess(resp);
            }
        }, mobile);
    }
}
