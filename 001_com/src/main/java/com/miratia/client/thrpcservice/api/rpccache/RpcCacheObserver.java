/*
 * Adapts the cache Observable to an RpcCacheCallback: a value calls onSuccess, any error calls
 * onFail, and completion does nothing.
 */
package com.miratia.client.thrpcservice.api.rpccache;

import com.miratia.app.ifinance.share.Response;

import io.reactivex.observers.DisposableObserver;

/**
 * 缓存加载观察者，当有结果时，回调RpcCallBack中的方法，最基础的缓存加载任务逻辑在RpcCacheExecuteOnSubscribe中
 */
class RpcCacheObserver<T extends Response> extends DisposableObserver<T> {
    private RpcCacheCallback<T> callback;

    RpcCacheObserver(RpcCacheCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        // Cache misses and parse failures both arrive here as errors, so onFail covers every case
        // where no data was restored.
        if (callback != null) {
            callback.onFail();
        }
    }

    @Override
    public void onComplete() {
    }
}
