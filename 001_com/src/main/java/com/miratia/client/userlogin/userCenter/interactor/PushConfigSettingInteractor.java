/*
 * Loads and saves push-notification settings through PushConfigDataManager and reports each
 * request's start, success and failure to a PushConfigSettingContract callback. Query and save are
 * separate calls with separate callback types, and each returns its own Disposable. Nothing here
 * orders the two calls or shares state between them.
 */
package com.miratia.client.userlogin.userCenter.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.config.PushConfigVo;
import com.miratia.app.ifinance.share.resp.config.QueryPushConfigResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PushConfigDataManager;
import com.miratia.client.userlogin.userCenter.contract.PushConfigSettingContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Description: 推送配置查询与保存
 */
public class PushConfigSettingInteractor {

    public Disposable queryPushConfig(@NonNull PushConfigSettingContract.QueryCallBack callBack){
        // Every override calls the adapter's handler first and then the callback, and the
        // QueryPushConfigResp is passed on without its contents being inspected.
        return PushConfigDataManager.queryPushConfig(new RpcCallbackAdapter<QueryPushConfigResp>(){
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(QueryPushConfigResp response, boolean reported) {
                super.onRpcSuccess(response, reported);
                callBack.onRequestSuccess(response);
            }

            @Override
            public void onRpcFail(String response) {
                super.onRpcFail(response);
                callBack.onRequestFail(response);
            }
        });
    }
    public Disposable savePushConfig(@NonNull PushConfigSettingContract.SaveCallBack callBack, PushConfigVo pushConfigVo){
        // The PushConfigVo goes to the data manager as given, and success forwards the plain
        // Response unchecked, so any retCode check falls to the caller.
        return  PushConfigDataManager.savePushConfig(new RpcCallbackAdapter<Response>(){
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(Response response, boolean reported) {
                super.onRpcSuccess(response, reported);
                callBack.onRequestSuccess(response);
            }

            @Override
            public void onRpcFail(String response) {
                super.onRpcFail(response);
                callBack.onRequestFail(response);
            }
        },pushConfigVo);
    }

}
