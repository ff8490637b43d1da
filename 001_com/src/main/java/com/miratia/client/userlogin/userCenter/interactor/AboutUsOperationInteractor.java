/*
 * Fetches the about-us operation text over RPC and passes the request's start, success and failure
 * to an AboutUsOperationContract callback. getAboutUsOperationWords wraps the callback in an
 * RpcCallbackAdapter and runs the adapter's own handler before each forward. It returns the
 * Disposable from HomeRpcService so the caller can cancel the request.
 */
package com.miratia.client.userlogin.userCenter.interactor;

import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;
import com.miratia.client.userlogin.userCenter.contract.AboutUsOperationContract;

import io.reactivex.disposables.Disposable;

/**
 * Description 关于我们-公司运营相关数据Interactor
 *
 */

public class AboutUsOperationInteractor {

    /**
     * 获取运营指标数据
     */
    public Disposable getAboutUsOperationWords(AboutUsOperationContract.CallBack callback){

       // The StringResponse reaches onRequestSuccess as received, with no retCode check here, and
       // a failure passes its message string on unchanged.
       return  HomeRpcService.getAboutUsOperationWords(new RpcCallbackAdapter<StringResponse>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onRequestStart();
            }

            @Override
            public void onRpcSuccess(StringResponse response, boolean reported) {
                super.onRpcSuccess(response, reported);
                callback.onRequestSuccess(response);

            }

            @Override
            public void onRpcFail(String response) {
                super.onRpcFail(response);
                callback.onRequestFail(response);
            }
        });
    }
}
