/*
 * Wraps four AuthManagerRpcService calls, and each one adapts the RPC callback to a
 * RequestAuthorizeCallBack. Start, success with its BooleanResponse, and failure are forwarded one
 * to one. Every override first runs the adapter's own handling through super and then notifies the
 * caller. The failure reason and the useCache flag are dropped, so callers cannot see why a call
 * failed or tell a cached result from a fresh one. The class holds no state, and
 * FundFragmentTopTabPresenter decides the order of the calls.
 */
package com.teldatro.interactor;

import com.teldatro.contract.FundFragmentTopTabContract;
import com.miratia.app.ifinance.share.resp.common.BooleanResponse;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.authRpcService.AuthManagerRpcService;

public class FundFragmentTopTabInterActor {

    /**
     * The presenter calls this only after isAuthorizeUser or agreeAuthorize returns a true
     * retValue, so it is always the second check.
     */
    public void isPromise(final FundFragmentTopTabContract.RequestAuthorizeCallBack authorizeCallBack) {

        AuthManagerRpcService.isPromiseUser(new RpcCallbackAdapter<BooleanResponse>(){

            @Override
            public void onRpcStart() {
                super.onRpcStart();

                authorizeCallBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(BooleanResponse result, boolean useCache) {
                super.onRpcSuccess(result, useCache);

                // The response is passed on unchanged, and its retValue is the value the presenter
                // branches on.
                authorizeCallBack.onRequestSuccess(result);
            }

            @Override
            public void onRpcFail(String reason) {
                super.onRpcFail(reason);

                // The reason string is not forwarded, so callers only learn that the call failed.
                authorizeCallBack.onRequestFail();
            }
        });

    }

    /**
     * When retValue is true, the presenter goes straight to showing the private fund list.
     */
    public void agreePromise(final FundFragmentTopTabContract.RequestAuthorizeCallBack authorizeCallBack) {

        AuthManagerRpcService.agreePromise(new RpcCallbackAdapter<BooleanResponse>(){

            @Override
            public void onRpcStart() {
                super.onRpcStart();

                authorizeCallBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(BooleanResponse result, boolean useCache) {
                super.onRpcSuccess(result, useCache);

                authorizeCallBack.onRequestSuccess(result);
            }

            @Override
            public void onRpcFail(String reason) {
                super.onRpcFail(reason);

                authorizeCallBack.onRequestFail();
            }
        });

    }

    /**
     * First step of the flow: a true retValue lets the presenter move on to isPromise, and a false
     * one makes it show the authorization dialog.
     */
    public void isAuthorizeUser(final FundFragmentTopTabContract.RequestAuthorizeCallBack authorizeCallBack) {

        AuthManagerRpcService.isAuthorizeUser(new RpcCallbackAdapter<BooleanResponse>(){

            @Override
            public void onRpcStart() {
                super.onRpcStart();

                authorizeCallBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(BooleanResponse result, boolean useCache) {
                super.onRpcSuccess(result, useCache);

                authorizeCallBack.onRequestSuccess(result);
            }

            @Override
            public void onRpcFail(String reason) {
                super.onRpcFail(reason);

                authorizeCallBack.onRequestFail();
            }
        });

    }


    /**
     * Forwards the same way as the other three methods; the presenter follows a true retValue with
     * isPromise.
     */
    public void agreeAuthorize(final FundFragmentTopTabContract.RequestAuthorizeCallBack authorizeCallBack) {

        AuthManagerRpcService.agreeAuthorize(new RpcCallbackAdapter<BooleanResponse>(){

            @Override
            public void onRpcStart() {
                super.onRpcStart();

                authorizeCallBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(BooleanResponse result, boolean useCache) {
                super.onRpcSuccess(result, useCache);

                authorizeCallBack.onRequestSuccess(result);
            }

            @Override
            public void onRpcFail(String reason) {
                super.onRpcFail(reason);

                authorizeCallBack.onRequestFail();
            }
        });
    }
}
