/*
 * Queries personal and CRS details over RPC and passes start, success and failure to an
 * AccountManagerContract.CRSCallback, returning the Disposable so the caller can cancel. Each
 * override runs the adapter's handler first, then the callback.
 */
package com.miratia.client.userlogin.userCenter.interactor;

import com.miratia.app.ifinance.share.resp.crs.CRSResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.userlogin.userCenter.contract.AccountManagerContract;

import io.reactivex.disposables.Disposable;

/**
 * Description 账户管理页Interactor
 *
 */

public class AccountManagerInteractor {

    /**
     * 查询个人信息和CRS信息
     */
    public Disposable queryPersonalAndCRS(AccountManagerContract.CRSCallback callback){
        return UserInfoManagerRpcService.queryPersonalAndCRS(new RpcCallbackAdapter<CRSResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(CRSResp response, boolean reported) {
                super.onRpcSuccess(response, reported);
                callback.onSuccess(response);
            }

            @Override
            public void onRpcFail(String response) {
                super.onRpcFail(response);
                // The failure message is dropped here because the callback's onRpcFail takes no
                // argument, so the page only learns that the call failed.
                callback.onRpcFail();
            }
        });
    }
}
