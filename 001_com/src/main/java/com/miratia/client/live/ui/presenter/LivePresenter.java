/*
 * Requests a login token over RPC on behalf of LiveActivity. It reports progress and the result
 * back through LiveContract.View. login is its only operation.
 */
package com.miratia.client.live.ui.presenter;

import com.miratia.app.ifinance.share.resp.vendor.GooseResp;
import com.miratia.client.live.ui.contract.LiveContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.liveRpcService.LiveRpcService;

public class LivePresenter extends ThBasePresenter {


    private LiveContract.View mView;


    public LivePresenter(LiveContract.View view) {
        mView = view;
    }

    public void login() {
        // The RPC subscription is passed to the base presenter's addDisposable.
        addDisposable(LiveRpcService.login(new RpcCallbackAdapter<GooseResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                // The loading view appears when the call starts and is hidden on both success and
                // failure, so it never stays up after the call ends.
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(GooseResp resp, boolean fromCache) {
                super.onRpcSuccess(resp, fromCache);
                mView.hideLoading();
                mView.setToken(resp.getTokenValue(),resp.getTokenValue());
            }

            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                mView.hideLoading();
            }
        }));
    }
}
