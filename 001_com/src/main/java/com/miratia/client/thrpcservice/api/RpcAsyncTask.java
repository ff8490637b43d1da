/*
 * Runs one RPC, supplied by a subclass's doRpc, on an RxJava io thread and delivers the Response
 * to an OnRpcListner on the Android main thread. execute wires a DisposableObserver to an
 * Observable that first checks connectivity and then calls doRpc. Success goes to onExecuteFinish
 * and then to RpcResultHandler. Any exception is reported to crash reporting and handed to
 * RpcExceptionHandler along with BaseRpcService.handler. The observer and observable fields are
 * set only by execute, and cancle disposes the observer afterwards.
 */
package com.miratia.client.thrpcservice.api;

import android.app.Application;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.api.RpcHandler.RpcExceptionHandler;
import com.miratia.client.thrpcservice.api.RpcHandler.RpcResultHandler;
import com.miratia.client.thrpcservice.app.R;
import com.miratia.client.thutils.api.CrashReportUtils;
import com.miratia.client.thutils.api.NetWorkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * RPC调用异步类
 *
 * @param <RpcListner> RPC调用的回调接口
 * @param <Result>     rpc调用后返回的数据类型
 */
@Deprecated
public abstract class RpcAsyncTask<RpcListner, V, Result> {

    /**
     * Called on the io scheduler thread, so it may block; any exception it throws takes the same
     * error path as a network failure.
     */
    public abstract Response doRpc();

    private OnRpcListner<Response> mRpcListner;

    private Observable<Response> observable;

    private DisposableObserver<Response> observer;

    public void execute(OnRpcListner onPublicRpcListner) {
        mRpcListner = onPublicRpcListner;
        // A final copy of the listener, so the anonymous observer and the subscribe body can
        // capture it.
        final OnRpcListner<Response> listner = mRpcListner;
        observer = new DisposableObserver<Response>() {
            @Override
            public void onComplete() {
                dispose();
            }

            @Override
            public void onError(Throwable e) {
                // Only disposes: the listener learns of failures from the catch block in
                // subscribe, not from here.
                dispose();
            }

            @Override
            public void onNext(Response response) {
                // The listener runs before the shared result handler, so page code sees the
                // response first.
                if (listner != null) {
                    listner.onExecuteFinish(response);
                }
                RpcResultHandler.handleRpcResult(response);
                dispose();//处理结果后取消订阅
            }
        };
        observable = Observable.create(new ObservableOnSubscribe<Response>() {
            @Override
            public void subscribe(ObservableEmitter<Response> emitter) {
                try {

                    Application applicationContext = LauncherApplicationAgent.getInstance().getApplicationContext();
                    if (!NetWorkUtils.isNetworkAvailable(applicationContext)) {
                        // A missing network is thrown as an RpcException with code 2 and the
                        // net_error text, so it goes through the same catch path, reporting and
                        // RpcExceptionHandler call as a failed RPC.
                        throw new RpcException(Integer.valueOf(2),
                                applicationContext.getString(R.string.net_error));
                    }
                    Response resultData = doRpc();
                    // Skips emitting once cancle has disposed the observer, so a cancelled task
                    // never reaches onExecuteFinish.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(resultData);
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                    // Reporting and the exception handler run even after cancellation, since only
                    // the emitter call is guarded by isDisposed; they run on the io thread, and
                    // the Handler is passed along for posting.
                    CrashReportUtils.postCatchedException(e);
                    CrashReportUtils.putUserData("RpcOnError",CrashReportUtils.getUtdid());
                    RpcExceptionHandler.catchRpcException(BaseRpcService.handler, e, listner);
                }
            }
        });
        // onExecuteStart runs synchronously on the calling thread before subscription, so it comes
        // before any work in doRpc.
        if (mRpcListner != null) {
            mRpcListner.onExecuteStart();
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);//订阅
    }

    public void cancle() {
        // observer is null until execute assigns it, so this must follow execute.
        if (!observer.isDisposed()) {
            observer.dispose();
        }
    }
}
