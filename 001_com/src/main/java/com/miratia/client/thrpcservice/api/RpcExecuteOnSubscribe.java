/*
 * Runs one RpcCall when an Observable subscribes. It checks connectivity, calls doRpc on the
 * subscribing thread, and emits the response followed by completion, or the failure as an error. A
 * Disposable handed in by RpcManager.async is held in the inherited reference; sync passes null.
 */
package com.miratia.client.thrpcservice.api;

import android.app.Application;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.app.R;
import com.miratia.client.thutils.api.NetWorkUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * @Description : 执行RpcCall，并将结果或异常发送给订阅者；无网络时直接以RpcException结束
 */
final class RpcExecuteOnSubscribe<T extends Response> extends AtomicReference<Disposable> implements ObservableOnSubscribe<T> {
    private final RpcCall<T> originalCall;

    RpcExecuteOnSubscribe(RpcCall<T> originalCall, Disposable disposable) {
        this.originalCall = originalCall;
        if(disposable != null){
            DisposableHelper.set(this,disposable);
        }
    }

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {
		T response;

		try {
            Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
            if (!NetWorkUtils.isNetworkAvailable(context)){
                // 2 : 网络不可用
                throw new RpcException(2, context.getString(R.string.net_error));
            }
            response = originalCall.doRpc();
		} catch (Throwable t) {
			// throwIfFatal rethrows fatal VM errors; every other failure, including the no-network
			// RpcException with code 2, goes to onError unless the emitter is already disposed.
			Exceptions.throwIfFatal(t);
			if (!emitter.isDisposed()) {
				emitter.onError(t);
			}
			return;
		}
		if (!emitter.isDisposed()) {
			emitter.onNext(response);
			emitter.onComplete();
		}
    }
}
