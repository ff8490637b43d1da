/*
 * Plugs into the launcher framework's startup hooks. Two native libraries load once, when the
 * class is first loaded. preInit runs the parent step first, then starts automatic page and click
 * tracking, then removes a stored "ApplicationManager" preference entry. postInit runs the parent
 * step first, then attaches an RPC interceptor to the framework's RpcService, so the interceptor
 * is added only after the parent has initialised.
 */
package com.alipay.android.phone.client.launcher;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.monitor.track.AutoTracker;
import com.alipay.mobile.monitor.track.AutoTrackerHolder;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.monitor.track.agent.DefaultTrackAgent;
import com.alipay.mobile.monitor.track.agent.TrackAgent;
import com.miratia.client.thrpcservice.api.rpcInterceptor.ThRpcInterceptor;
import com.miratia.client.thutils.api.StringUtils;

public class MockLauncherApplicationAgent extends LauncherApplicationAgent {
    private static final String TAG = "MockLauncherApplicationAgent";
    private Application mApplication;

    static {
        // The static block runs once per class load, before any constructor. If a library is
        // missing, System.loadLibrary throws UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("thfundlib");
        System.loadLibrary("mp3lame");
    }

    public MockLauncherApplicationAgent(Application application, Object o) {
        super(application, o);
        // The Application is kept because clearApp later reads SharedPreferences through it.
        mApplication = application;
    }

    @Override
    public void preInit() {
        super.preInit();
        initLog();
        clearApp();
    }

    /**
     * 清除applicationManager信息
     */
    private void clearApp() {
        try {
            SharedPreferences sharedPreferences = mApplication.getSharedPreferences("_share_tmp_", Context.MODE_PRIVATE);
            // The entry is removed only when the key exists and holds a non-empty string. apply()
            // writes asynchronously and does not block startup.
            if (sharedPreferences.contains("ApplicationManager") && !StringUtils.isEmpty(sharedPreferences.getString("ApplicationManager", ""))) {
                sharedPreferences.edit().remove("ApplicationManager").apply();
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().info(TAG, "MockLauncherActivityAgent#clearApp, Exception = " + ex);
        }
    }

    @Override
    public void postInit() {
        super.postInit();
        //初始化RPC请求拦截处理相关的配置
        addRpcInterceptor();
    }

    private void initLog(){
        AutoTracker.getImpl().launch(new AutoTrackerHolder() {

            // One DefaultTrackAgent is created per holder and returned on every getTrackAgent
            // call.
            private TrackAgent mTrackAgent = new DefaultTrackAgent();

            @Override
            public Context getContext() {
                return getApplicationContext();
            }

            @Override
            public TrackAgent getTrackAgent() {
                return mTrackAgent;
            }
        });

        // 默认开启页面跟踪、点击事件跟踪
        TrackIntegrator.getInstance().autoTrackPage(true);//页面自动跟踪
        TrackIntegrator.getInstance().autoTrackClick(true);//onClick自动跟踪
    }


    /**
     * RPC请求拦截处理相关的配置
     */
    private void addRpcInterceptor() {
        // The service is looked up by its interface's class name. The interceptor applies to calls
        // marked with the OperationType annotation.
        RpcService multimediaTaskRpcService = getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        multimediaTaskRpcService.addRpcInterceptor(OperationType.class, new ThRpcInterceptor());
    }

}
