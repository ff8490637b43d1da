/*
 * Single enum instance that owns the platform RpcService, builds proxies for RPC interfaces and
 * runs RpcCall objects through RxJava. getRpcProxy calls init lazily, then addHeader fixes the
 * gateway URL, timeout and a header map on the proxy's invoke context. async runs a call on the io
 * scheduler and delivers it to RpcObserver on the main thread; sync returns an unscheduled
 * Observable.
 */
package com.miratia.client.thrpcservice.api;

import android.app.Application;
import android.os.Build;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.common.transport.http.HttpContextExtend;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.api.rpcenv.RpcEnvManager;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.CrashReportUtils;
import com.miratia.client.thutils.api.SystemUtils;
import com.miratia.client.thutils.api.configurate.ConfigurationManager;
import com.miratia.client.thutils.api.netenv.MiratiaUrl;
import com.miratia.client.thutils.api.user.UserManager;
import com.ut.device.UTDevice;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * @Description : RpcMannager的三个主要功能: 1. 创建RPC proxy即RPC服务代理；2.为请求添加公共请求头；3.提供异步接口(RPC请求线程交由RxJava2调度)
 */
public enum  RpcManager {
    SINGLE;
    public static final String RPCHEADERKEY_THVERSION = "thversion";
    public static final String RPCHEADERKEY_APPTOKEN = "app_token";
    public static final String RPCHEADERKEY_OS = "os";
    public static final String RPCHEADERKEY_CHANNELID = "chanelId";
    public static final String RPCHEADERKEY_GRAY_RELEASE = "gray_release";
    public static final String RPCHEADERKEY_MOBILEUTDID = "mobileutdid";
    public static final String RPCHEADERKEY_IMEI = "imei";
    public static final String RPCHEADERKEY_PHONEMODLE = "phonemodle";
    public static final String RPCHEADERKEY_PHONEBRAND = "phonebrand";
    public static final String RPCHEADERKEY_ANDROIDOSVERSION = "androidosversion";
    public static final String RPCHEADERKEY_UUID = "uuid";

	/**
	 * Milliseconds: 30 * 1000 = 30000, passed to setTimeout in addHeader.
	 */
	public final static int TIMEOUT = 30 * 1000;
	/**
	 * rpc service
	 */
	private RpcService mRpcService;
    /**
     * Synchronized because getRpcProxy may call it from several threads while mRpcService is null;
     * each call looks the service up again and replaces the RxJava error handler.
     */
    public synchronized void init() {
		mRpcService = (RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			HttpContextExtend.createInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
		}

		// The handler is process-wide: errors RxJava cannot deliver, such as one raised after a
		// subscriber is disposed, are logged and reported instead of going to the thread's
		// uncaught exception handler.
		RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) {
				LoggerFactory.getTraceLogger().error("RpcManager","RxJavaPlugins ErrorHandler exception : "+throwable.getMessage());
				CrashReportUtils.postCatchedException(throwable);
			}
		});
    }
    /**
     * 获取rpc代理
     */
    @SuppressWarnings("unchecked")
	public <T> T getRpcProxy(Class<T> rpcClass){
    	// Only interfaces are accepted; a class argument fails here before any service lookup.
    	if (!rpcClass.isInterface()) {
            throw new IllegalArgumentException("getRpcProxy parameter rpcClass type error! "+rpcClass.getCanonicalName()+" is not an interface class.");
         }
    	if(mRpcService == null){
    		init();
    	}
		// Headers are fixed once, when the proxy is made, so the user token and uuid are those
		// current at creation time.
		T rpcProxy = mRpcService.getRpcProxy(rpcClass);
		addHeader(rpcProxy);
		return rpcProxy;
    }

	/**
	 *@brief async call with rxjava2
	 *@param call : the rpc request
	 *@param callback : the result will be asynchronously notified through this callback
	 *@return the disposable can use to remove the callback subscription when you are leaving current activity so that avoid rpc leaks
	 *@attention the callback is executed in ui thread
	 */
	public <T extends Response> Disposable async(final RpcCall<T> call, final RpcCallback<T> callback) {
		// The observer is both the Disposable stored in RpcExecuteOnSubscribe and the subscriber,
		// and subscribeWith returns it, so disposing the result stops further callbacks.
		final RpcObserver<T> observer = new RpcObserver<>(callback);
		return Observable.create(new RpcExecuteOnSubscribe<>(call, observer))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(observer);
	}

	/**
	 *@brief 由于现历史原因，有些地方同步调用
	 */
	public <T extends Response> Observable<T> sync(final RpcCall<T> call) {
		// No schedulers are applied, so doRpc runs on the subscribing thread, and each new
		// subscription runs the call again.
		return Observable.create(new RpcExecuteOnSubscribe<>(call, null));
	}
    
    private void  addHeader(Object rpcProxy) {

    	RpcInvokeContext rpcInvokeContext = mRpcService.getRpcInvokeContext(rpcProxy);
       	rpcInvokeContext.setGwUrl(MiratiaUrl.RPCGW());
       	rpcInvokeContext.setTimeout(TIMEOUT);
       	Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
       	Map<String,String> headers = new HashMap<String,String>();
		headers.put(RPCHEADERKEY_THVERSION, ConfigUtils.getInstance().getInnerVersionName(application));
		headers.put(RPCHEADERKEY_APPTOKEN, UserManager.getInstance().getUserInfo().getCustToken());
		headers.put(RPCHEADERKEY_OS, "android");
		headers.put(RPCHEADERKEY_CHANNELID, ConfigUtils.getInstance().getChannelId(application));
		headers.put(RPCHEADERKEY_GRAY_RELEASE, ConfigUtils.getInstance().isGreyTest(application)?"1":"0");
		headers.put(RPCHEADERKEY_MOBILEUTDID, UTDevice.getUtdid(application));
		headers.put(RPCHEADERKEY_IMEI, SystemUtils.getDeviceID(application));
		headers.put(RPCHEADERKEY_PHONEMODLE, Build.MODEL);
		headers.put(RPCHEADERKEY_PHONEBRAND, Build.BRAND);
		headers.put(RPCHEADERKEY_ANDROIDOSVERSION, Build.VERSION.RELEASE);
		headers.put(RPCHEADERKEY_UUID, UUID.randomUUID().toString());

		// WorkspaceId is added only in debug builds or developer mode; otherwise the map holds
		// eleven headers.
		if(ConfigUtils.isDebug() ||  ConfigurationManager.getInstance().isDevMode()){
			headers.put("WorkspaceId", RpcEnvManager.getCurrentWorkSpaceId());
		}
		rpcInvokeContext.setRequestHeaders(headers);

    }

	/**
	 * Null until init has run, directly or through the first getRpcProxy.
	 */
	public RpcService getmRpcService() {
		return mRpcService;
	}

}
