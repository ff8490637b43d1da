/*
 * Bridges H5 page requests to native RPC and security checks. requestRpcService builds a proxy for
 * a service interface, attaches shared headers through BaseRpcService and calls the given
 * reflected method on that proxy inside an RpcAsyncTask, handing the listener to that task.
 * requestJAQ gets a JAQ token and a simulator check on an IO thread. On the main thread it wraps
 * the outcome in a Response, with retCode 000000 or RECODE_RPC_RESPONSE_NON, and passes it to the
 * listener.
 */
package com.miratia.client.thrpcservice.api.h5RpcService;

import android.util.Log;

import com.alibaba.wireless.security.jaq.SecurityVerification;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.simulatordetect.ISimulatorDetectComponent;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thbeans.api.JaqResultBean;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thutils.api.security.H5DESUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 类描述:负责 有关H5 Bridge 相关接口
 */
public class H5JsBridgeRpcService extends BaseRpcService {

    /**
     * retCode given to the listener when the JAQ bean could not be produced, in place of 000000.
     */
    public static final String RECODE_RPC_RESPONSE_NON = "999999";

    public H5JsBridgeRpcService() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * method must be callable on a proxy of serviceClass and return a Response, and params must
     * match its parameter list, since both go straight to Method.invoke.
     */
    public static <T> void requestRpcService(final Class<T> serviceClass,
                                             final Method method, final Object[] params, final OnRpcListner mOnRpcListner) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public Response doRpc() {
                RpcService rpcService = BaseRpcService.getRpcService();
                T t = rpcService.getRpcProxy(serviceClass);
                BaseRpcService.addHeader(rpcService, t);
                try {
                    Response response = (Response) method.invoke(t, params);
                    return response;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // Fallback when the call fails with an access error or the target method throws
                // (wrapped in InvocationTargetException): an empty Response rather than null.
                // Other exceptions, such as a ClassCastException from a return value that is not a
                // Response, are not caught here.
                return new Response();
            }
        }.execute(mOnRpcListner);
    }

    /**
     * JAQ风险评估
     */
    public static void requestJAQ(final OnRpcListner<Response> mOnRpcListner){
        Observable<JaqResultBean> observable = Observable.create(new ObservableOnSubscribe<JaqResultBean>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void subscribe(ObservableEmitter<JaqResultBean> emitter) {
                // Any exception from the security components is caught and turned into a null
                // emission.
                try{
                    SecurityVerification securityVerification =  new SecurityVerification(LauncherApplicationAgent.getInstance().getApplicationContext());
                    String jaqToken = securityVerification.doJAQVerfificationSync(null,20);
                    SecurityGuardManager mgr= SecurityGuardManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
                    ISimulatorDetectComponent simulatorDetectComp = mgr.getSimulatorDetectComp();
                    boolean simulatorResult = simulatorDetectComp.isSimulator();
                    JaqResultBean jaqResultBean = new JaqResultBean();
                    jaqResultBean.setJaqToken(jaqToken);
                    jaqResultBean.setSimulatorResult(simulatorResult);
                    emitter.onNext(jaqResultBean);
                }catch (Exception e){
                    // RxJava 2 rejects null in onNext and signals onError with a
                    // NullPointerException instead, so this failure reaches the error consumer
                    // given to subscribe below.
                    emitter.onNext(null);
                    LoggerFactory.getTraceLogger().error("uploadJaqInfoAfterRegisterOrLogin", "errorcode:" + e.toString());
                }
            }
        });
        final Consumer<JaqResultBean> consumer = new Consumer<JaqResultBean>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void accept(JaqResultBean mJaqResultBean){
                // With no listener the result is dropped.
                if (mOnRpcListner != null){
                    Response response = new Response();
                    if (mJaqResultBean != null){
                        response.object = mJaqResultBean;
                        // On success, object holds the bean and retMsg holds the value H5DESUtils
                        // derives from the token and the simulator flag.
                        response.retCode = "000000";
                        response.retMsg = H5DESUtils.encrytorJaqData(mJaqResultBean.getJaqToken(),mJaqResultBean.isSimulatorResult());
                    }else {
                        response.retCode = RECODE_RPC_RESPONSE_NON;
                    }
                    mOnRpcListner.onExecuteFinish(response);
                }
            }
        };
        // The security calls run on the IO scheduler, and the listener is called on the Android
        // main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error, including the one raised by the null emission above, ends in a
                // RECODE_RPC_RESPONSE_NON response to the listener.
                consumer.accept(null);
            }
        });
    }
}
