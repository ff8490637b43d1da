/*
 * Runs one synchronous cache lookup as the source of an RxJava Observable. On subscribe it calls
 * RpcCacheUtils.restoreSync on the subscribing thread, then emits the result followed by
 * completion, or emits the error.
 */
package com.miratia.client.thrpcservice.api.rpccache;

import com.miratia.app.ifinance.share.Response;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 将缓存加载任务作为Subscriber对应的被观察者，使用RxJava处理该任务请求
 */
final class RpcCacheExecuteOnSubscribe<T extends Response> extends AtomicReference<Disposable> implements ObservableOnSubscribe<T> {
    private final Class<?> rpcInterfaceClazz;
    private final String methodName;
    private final Class<T> respClazz;
    private final Object[] params;

    RpcCacheExecuteOnSubscribe(Class<?> rpcInterfaceClazz, String methodName, Class<T> respClazz,
                               Disposable disposable,
                               Object... params) {
        this.rpcInterfaceClazz = rpcInterfaceClazz;
        this.methodName = methodName;
        this.respClazz = respClazz;
        this.params = params;
        // The class is itself the AtomicReference that holds the disposable; passing null leaves
        // it empty.
        if (disposable != null) {
            DisposableHelper.set(this, disposable);
        }

    }

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {
        T data;
        try {
            data = RpcCacheUtils.restoreSync(rpcInterfaceClazz, methodName, respClazz, params);
        } catch (Throwable ex) {
            // Fatal JVM errors are rethrown rather than delivered. Other failures go to onError
            // unless the subscriber has already disposed.
            Exceptions.throwIfFatal(ex);
            if (!emitter.isDisposed()) {
                emitter.onError(ex);
            }
            return;
        }

        if (!emitter.isDisposed()) {
            // A cache miss makes restoreSync return null. RxJava 2's create emitter turns a null
            // onNext into an onError carrying a NullPointerException, so the observer sees a miss
            // as a failure.
            emitter.onNext(data);
            emitter.onComplete();
        }
    }

}
