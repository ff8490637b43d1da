/*
 * Times each RPC call and, when a call fails, reports the failure with its context to the crash
 * reporting platform. preHandle stamps the start time on both a per-thread slot and a shared
 * field, and postHandle only logs. exceptionHandle passes the failure to
 * reportDataWhenRequestFail. That method gathers the response code and message, the request and
 * response headers, the logged-in user and the elapsed time, then posts them as a caught
 * exception. The elapsed time is only meaningful when preHandle ran for the same call before
 * exceptionHandle.
 */
package com.miratia.client.thrpcservice.api.rpcInterceptor;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thrpcservice.api.RpcManager;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thutils.api.CrashReportUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ThRpcInterceptor implements RpcInterceptor {
    private static final String MASKEY = "app_trace_key";                    //mas日志类型key
    private static final String MASKEY_TRACEID = "mgw_traceId";              //traceId key
    private static final String MASKEY_APPUSERID = "appUserId";              //用户id
    private static final String MASKEY_OPERTYPE = "operationType";           //请求接口
    private static final String MASKEY_RESCODE = "responseCode";             //响应码
    private static final String MASKEY_RESMSG = "exceptionMsg";              //响应错误信息
    private static final String MASKEY_COSTTIME = "costTime";                //耗时
    private static final String MASKEY_UUID = "uuid";                        //设备唯一标识
    /**
     * Response header that the trace id is read from; the value is reported under MASKEY_TRACEID,
     * which is spelled differently.
     */
    private static final String RESPONSEKEY_TRACEID = "mgw-traceid";
    /**
     * Set in preHandle. There is one field per interceptor instance, so it holds the start of the
     * most recent call; a failure report uses it only when its thread has no start time.
     */
    private long startTime;
    /** Start time of the call running on the current thread. */
    private final ThreadLocal<Long> threadStartTime = new ThreadLocal<>();

    @Override
    public boolean preHandle(
            Object target,
            ThreadLocal<Object> attachmentLocal,
            byte[] data,
            Class<?> clazz,
            Method method,
            Object[] args,
            Annotation rpcServiceBinding,
            ThreadLocal<Map<String, Object>> extraLocal) {

        LoggerFactory.getTraceLogger().info("ThRpcInterceptor", "preHandle");

        // The thread-local is never cleared, so each new call on a thread simply overwrites that
        // thread's previous start time.
        startTime = System.currentTimeMillis();
        threadStartTime.set(startTime);

        return true;
    }

    @Override
    public boolean postHandle(
            Object target,
            ThreadLocal<Object> attachmentLocal,
            byte[] data, Class<?> clazz,
            Method method,
            Object[] args,
            Annotation rpcServiceBinding) {

        LoggerFactory.getTraceLogger().info("ThRpcInterceptor", "postHandle");

        return true;
    }

    @Override
    public boolean exceptionHandle(
            Object target,
            ThreadLocal<Object> attachmentLocal,
            byte[] data,
            Class<?> clazz,
            Method method,
            Object[] args,
            RpcException ex,
            Annotation rpcServiceBinding) {

        LoggerFactory.getTraceLogger().info("ThRpcInterceptor", "exceptionHandle");

        // Any exception thrown while building the report, such as from casting the attachment,
        // propagates out of this handler instead of reaching the return.
        reportDataWhenRequestFail(
                target,
                attachmentLocal,
                clazz,
                method,
                ex
        );

        return true;
    }

    //上报MAS日志
    private void reportDataWhenRequestFail(Object target,ThreadLocal<Object> attachmentLocal,Class<?> clazz,Method method,RpcException ex) {

        String resCode = null;
        String resMsg= null;

        // The attachment is cast to Response, so anything else stored there throws
        // ClassCastException. A null thread-local or an empty attachment leaves both code and
        // message null.
        if (attachmentLocal != null && attachmentLocal.get() != null){
            resCode = ((Response) attachmentLocal.get()).retCode;
            resMsg = ((Response) attachmentLocal.get()).retMsg;
        }

        long endTime = System.currentTimeMillis();
        // Headers come from the invoke context the RPC service keeps for this target proxy. Either
        // map may be null, and each lookup below guards for that.
        RpcInvokeContext rpcInvokeContext = RpcManager.SINGLE.getmRpcService().getRpcInvokeContext(target);

        Map<String,String> mMap = rpcInvokeContext.getRequestHeaders();
        Map<String,String> rMap = rpcInvokeContext.getResponseHeaders();

        Long callStartTime = threadStartTime.get();
        // Uses this thread's start time when present, otherwise the shared field. For example, a
        // start of 1000 ms and an end of 1350 ms give the string "350".
        String costTime = endTime - (callStartTime != null ? callStartTime : startTime) + "";

        String uuid = (mMap != null) ? mMap.get("uuid") : null;
        // Names the failing call as the interface's canonical name plus the method name, for
        // example a.b.Service.query; it is null if either is missing.
        String operationType = (clazz != null && method != null) ? clazz.getCanonicalName() + "." + method.getName() : null;
        String mgw_traceid = (rMap != null) ? rMap.get(RESPONSEKEY_TRACEID) : null;
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The user id is sent only for a logged-in user; otherwise the entry carries null.
        String appUserId = (userInfo.isHasLogin()) ? String.valueOf(userInfo.getAppUserId()) : null;

        // Seven key/value entries are added in a fixed order, and entries whose value is null are
        // still included.
        List<Object> extrasData = new ArrayList<>();
        ProviderExtraDataEntity extraDataEntity_UUID = new ProviderExtraDataEntity(MASKEY_UUID,uuid);
        ProviderExtraDataEntity extraDataEntity_traceId = new ProviderExtraDataEntity(MASKEY_TRACEID,mgw_traceid);
        ProviderExtraDataEntity extraDataEntity_userId = new ProviderExtraDataEntity(MASKEY_APPUSERID,appUserId);
        ProviderExtraDataEntity extraDataEntity_operationType = new ProviderExtraDataEntity(MASKEY_OPERTYPE,operationType);
        ProviderExtraDataEntity extraDataEntity_responseCode = new ProviderExtraDataEntity(MASKEY_RESCODE,resCode);
        ProviderExtraDataEntity extraDataEntity_exceptionMsg = new ProviderExtraDataEntity(MASKEY_RESMSG,resMsg);
        ProviderExtraDataEntity extraDataEntity_costTime = new ProviderExtraDataEntity(MASKEY_COSTTIME,costTime);

        extrasData.add(extraDataEntity_UUID);
        extrasData.add(extraDataEntity_traceId);
        extrasData.add(extraDataEntity_userId);
        extrasData.add(extraDataEntity_operationType);
        extrasData.add(extraDataEntity_responseCode);
        extrasData.add(extraDataEntity_exceptionMsg);
        extrasData.add(extraDataEntity_costTime);

        // A new exception keeps the original code and carries the original message immediately
        // followed by the JSON of the entries, so the report holds all context in one message
        // string.
        RpcException exception = new RpcException(ex.getCode(),ex.getMsg()+ GsonUtils.toJson(extrasData));
        //上报异常统计MAS平台
        CrashReportUtils.postCatchedException(exception);
    }
}
