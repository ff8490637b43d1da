/*
 * Holds one process-wide event bus on a serialized PublishSubject and runs interceptor chains
 * against it. post puts every event on the bus twice, as itself and as an InterceptorEvent with
 * the same id. event hands one event class to a listener through a THLifecycleProvider built from
 * the owner. interceptor works through the given interceptors one at a time: it runs doAction on
 * the first unchecked one and waits for that one's id, or its cancel id, to be posted. A
 * subscriber only sees posts made after it subscribes, since the subject does not replay.
 */
package com.miratia.client.thbusinessbus.api;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.miratia.client.thbusinessbus.api.event.Event;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.exception.THBusinessException;
import com.miratia.client.thbusinessbus.api.inter.OnEventReceiveListener;
import com.miratia.client.thbusinessbus.api.inter.OnInterceptorCompletedListener;
import com.miratia.client.thbusinessbus.api.interceptor.Interceptor;
import com.miratia.client.thbusinessbus.api.lifecycle.THLifecycleProvider;
import com.miratia.client.thutils.api.log.THLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 拦截器使用
 * THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
 *      @Override
 *      public void onCompleted() {
 *          ToastUtils.showToast("全部完成拦截！");
 *      }
 *      @Override
 *      public void onCancel() {
 *          ToastUtils.showToast("取消拦截！");
 *      }
 * }, mContext, new AuthInterceptor(), new TradePwdInterceptor());
 */

/**
 * 事件使用
 * THBusinessBus.getInstance().event(new OnEventReceiveListener<LoginEvent>() {
 *      @Override
 *      public void onReceived(LoginEvent event) {
 *
 *      }
 * }, LoginEvent.class, mContext, Lifecycle.Event.ON_RESUME);
 *
 * 发送事件
 * THBusinessBus.getInstance().post(BusinessEventConfig.LOGIN_EVENT_ID)
 */

public class THBusinessBus {

    private static final String TAG = "THBusinessBus";

    private THBusinessBus(){

    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built bus.
     */
    private static volatile THBusinessBus mDefaultInstance;

    /**
     * 获取事件总线实例
     */
    public static THBusinessBus getInstance(){
        // The outer check skips the lock once the bus is set; the inner one, under the class lock,
        // stops two threads that both saw null from each building a bus.
        if (mDefaultInstance == null){
            synchronized (THBusinessBus.class){
                if (mDefaultInstance == null){
                    mDefaultInstance = new THBusinessBus();
                }
            }
        }
        return mDefaultInstance;
    }

    /**
     * toSerialized lets post be called from several threads at once.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();


    /**
     * @param onCompleteListener 完成回调
     * @param owner life owner
     * @param interceptors 拦截器
     */
    public void interceptor(final OnInterceptorCompletedListener onCompleteListener,
                            @NonNull LifecycleOwner owner, final Interceptor... interceptors){
        final THLifecycleProvider lifecycleProvider = new THLifecycleProvider(owner);
        // Each pass of this chain handles one interceptor and waits for it. repeat then
        // resubscribes from the array, so isChecked is read again and the next unchecked
        // interceptor is picked. Example with LoginInterceptor and AuthInterceptor both unchecked:
        // pass one runs the login doAction and waits for 1001; if login is then done, pass two
        // waits for 1021, and after that second pass onCompleted fires.
        Observable.fromArray(interceptors)
                .compose(lifecycleProvider.doOnLifecycle(Lifecycle.Event.ON_RESUME))
                .filter(new Predicate<Interceptor>() {
                    @Override
                    public boolean test(Interceptor interceptor) throws Exception {
                        // Together with take(1) this keeps only the first unchecked interceptor;
                        // if none is left, the pass completes empty.
                        return !interceptor.isChecked();
                    }
                })
                .take(1)
                .compose(new ObservableTransformer<Interceptor, Interceptor>() {
                    // repeat(interceptors.length) fixes the number of passes, and passes that
                    // found nothing still count; for an empty array repeat(0) gives an empty
                    // stream, so onCompleted runs at once.
                    @Override
                    public ObservableSource<Interceptor> apply(Observable<Interceptor> upstream) {
                        // delay with a selector holds the interceptor back until the returned
                        // source emits. That source cannot complete while the bus is open, so the
                        // pass waits for a matching InterceptorEvent or an error.
                        return upstream.delay(new Function<Interceptor, ObservableSource<InterceptorEvent>>() {
                            @Override
                            public ObservableSource<InterceptorEvent> apply(final Interceptor interceptor) throws Exception {
                                // This error does not carry the cancel message, so the chain ends
                                // with neither callback.
                                if (interceptor.getInterceptorEvent() == null){
                                    throw new THBusinessException("interceptor event must not be null!");
                                }
                                // doAction runs once the bus is subscribed, so an event it posts
                                // synchronously is seen as well.
                                final Observable<InterceptorEvent> interceptorEvents = mBus.ofType(InterceptorEvent.class).filter(new Predicate<InterceptorEvent>() {
                                    @Override
                                    public boolean test(InterceptorEvent entity) throws Exception {
                                        // A post with the cancel id fails the whole chain with
                                        // INTERCEPTOR_CANCEL, which onError turns into onCancel;
                                        // an interceptor whose cancel event is null cannot be
                                        // cancelled this way.
                                        if (interceptor.getCancelEvent() != null
                                                && entity.getId() == interceptor.getCancelEvent().getId()) { // 取消回调
                                            throw new THBusinessException(THBusinessException.INTERCEPTOR_CANCEL);
                                        }
                                        return entity.getId() == interceptor.getInterceptorEvent().getId();
                                    }
                                });
                                // merge subscribes to the bus side first. The empty side
                                // completing only runs doAction and does not end the merge.
                                return Observable.merge(interceptorEvents, Observable.<InterceptorEvent>empty().doOnComplete(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        interceptor.doAction();
                                    }
                                }));
                            }
                        }).repeat(interceptors.length);
                    }
                })
                .compose(new ObservableTransformer<Interceptor, Interceptor>() {
                    @Override
                    public ObservableSource<Interceptor> apply(Observable<Interceptor> upstream) {
                        // The trigger is used to raise an error: ON_DESTROY makes the predicate
                        // throw, which ends the chain with the destroy message, while every other
                        // event returns false.
                        return upstream.takeUntil(lifecycleProvider.getSubject().filter(new Predicate<Lifecycle.Event>() {
                            @Override
                            public boolean test(Lifecycle.Event event) throws Exception {
                                if (event.equals(Lifecycle.Event.ON_DESTROY)){ // Activity销毁打断拦截器
                                    throw new THBusinessException("interceptor destroy");
                                }
                                return event.equals(Lifecycle.Event.ON_DESTROY);
                            }
                        }));
                    }
                })
                .subscribe(
                        new Consumer<Interceptor>() {
                            @Override
                            public void accept(Interceptor interceptor) {
                                THLog.debug(TAG, "interceptors onNext --> " + interceptor.getInterceptorEvent().getId());
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                // Every error is logged, but only the cancel message reaches the
                                // listener. Destruction, a null interceptor event, or an exception
                                // from isChecked or doAction ends the chain without a callback.
                                THLog.debug(TAG, e.getMessage());
                                if (THBusinessException.INTERCEPTOR_CANCEL.equals(e.getMessage())){ // 拦截器取消
                                    if (onCompleteListener != null){
                                        onCompleteListener.onCancel();
                                    }
                                }
                            }
                        },
                        new Action() {
                            @Override
                            public void run() {
                                // Reached once every pass has finished without an error; a null
                                // listener just skips both callbacks.
                                if (onCompleteListener != null){
                                    onCompleteListener.onCompleted();
                                }
                            }
                        }
                );
    }


    /**
     * 事件接收监听，使用完毕无需手动取消注册，接收完毕自动停止接收
     * @param onEventReceiveListener 接收回调
     * @param clz 接收事件事件
     * @param lifecycleOwner lifecycle owner
     * @param lifecycleEvent 生命周期事件，使用{@link THLifecycleProvider#bindToLifecycle()}进行绑定
     */
    @SuppressLint("CheckResult")
    public <T extends Event> void event(final OnEventReceiveListener<T> onEventReceiveListener,
                                        @NonNull Class<T> clz, @NonNull LifecycleOwner lifecycleOwner,
                                        Lifecycle.Event lifecycleEvent){
        THLifecycleProvider lifecycleProvider = new THLifecycleProvider(lifecycleOwner);
        // ofType passes instances of clz, subclasses included, cast to T.
        Observable<T> observable = mBus.ofType(clz);
        // With a null lifecycleEvent the doOnLifecycle step is left out and only bindToLifecycle
        // applies.
        if (lifecycleEvent != null){
            observable = observable.compose(lifecycleProvider.doOnLifecycle(lifecycleEvent));
        }
        observable = observable.compose(lifecycleProvider.bindToLifecycle());
        // No error consumer is given, so an exception from onReceived disposes this subscription
        // and is reported to RxJavaPlugins.onError.
        observable.subscribe(new Consumer<T>() {
            @Override
            public void accept(T event) throws Exception {
                if (onEventReceiveListener != null){
                    onEventReceiveListener.onReceived(event);
                }
            }
        });
    }

    /**
     * 发送事件
     * @param eventId 事件ID
     */
    public void post(int eventId){
        post(new Event(eventId));
    }

    /**
     * 发送带参数的事件
     * @param eventId 事件ID
     * @param bundle 参数
     */
    public void post(int eventId, Bundle bundle){
        post(new Event(eventId, bundle));
    }


    /**
     * 发送事件
     * @param e 事件
     */
    public <T extends Event> void post(T e){
        mBus.onNext(e);
        // The id is posted again as an InterceptorEvent, which interceptor chains wait on:
        // post(1001) releases a waiting LoginInterceptor and post(1042) cancels its chain.
        mBus.onNext(new InterceptorEvent(e.getId()));
    }

}
