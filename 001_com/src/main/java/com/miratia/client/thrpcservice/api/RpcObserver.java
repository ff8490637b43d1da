/*
 * Receives emissions on the main thread and turns them into RpcCallback calls: onStart fires at
 * subscription, a response goes to RpcResultHandler2.handleRpcResult, and completion calls
 * onRpcCompleted. Errors are routed by the callback's flags, and onRpcCompleted is not called on
 * the error path.
 */
package com.miratia.client.thrpcservice.api;

import com.alipay.mobile.common.rpc.RpcException;
import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.api.RpcHandler.RpcResultHandler2;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.ToastUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * @Description : RxJava的观察者，将Rpc调用的结果和异常分发给RpcCallback
 */
class RpcObserver<T extends Response> extends DisposableObserver<T> {
    private RpcCallback<T> callback;
    RpcObserver(RpcCallback<T> callback){
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        if(callback != null){
            callback.onRpcStart();
        }
    }

    @Override
    public void onComplete() {
        if(callback != null){
            callback.onRpcCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            // 4001 : 请求超时
            if (e instanceof RpcException && ((RpcException) e).getCode() == 4001
                    && callback.handleTimeout()) {
                callback.onTimeout();
            } else {
                // With RpcCallbackAdapter defaults (handleTimeout false, default handle and toast
                // true, handleRpcException false), a 4001 timeout shows the network-error toast
                // and then calls onRpcFail with the same text.
                if (callback.useDefaultHandle() && callback.useDefaultToast()) {
                    ToastUtil
                            .showMsg(ResUtils.getNetErrorString(ResUtils.getApplication()));
                }
                if (callback.handleRpcException()) {
                    RpcResultHandler2.handleRpcException(callback, e);
                } else {
                    callback.onRpcFail(ResUtils.getNetErrorString(ResUtils.getApplication()));
                }
            }
        }
    }

    @Override
    public void onNext(T value) {
        RpcResultHandler2.handleRpcResult(value, callback);
    }
}
