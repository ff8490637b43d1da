// Stand-in for the mPaaS RPC gateway client behind com.alipay.mobile.framework.service.common.RpcService.
// The fund company's server is not rebuilt: each @OperationType call is answered from the JSON file
// <operationType>.json in the folder named by the system property miratia.rpc.data.dir, parsed with
// Gson into the method's generic return type (fastjson where Gson refuses a bean whose class and
// superclass declare the same field). A missing folder or file is a network failure
// (RpcException code 2). The registered interceptors run around every call.
package com.alipay.mobile.framework.service.common.impl;

import android.util.Log;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Proxies made by getRpcProxy send each interface call to call, which picks the interceptors whose
 * annotation the method carries. It runs their preHandle in registration order, then reads and
 * parses the operation's file. On success it runs postHandle; on an RpcException it runs
 * exceptionHandle and rethrows. Unlike the mPaaS client, whose proxies post each operation to its
 * gateway, no request leaves the device, so code 2 here only means the file is absent.
 */
public class FileRpcService extends RpcService {
    private static final String TAG = "FileRpcService";
    /** System property: folder holding one <operationType>.json answer per operation. */
    public static final String DATA_DIR_PROPERTY = "miratia.rpc.data.dir";

    private final Gson gson = new Gson();
    private final Map<Object, RpcInvokeContext> contexts = Collections.synchronizedMap(new WeakHashMap<Object, RpcInvokeContext>());
    private final List<Class<? extends Annotation>> interceptorKeys = new ArrayList<>();
    private final List<RpcInterceptor> interceptors = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getRpcProxy(final Class<T> clazz) {
        Object proxy = Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return clazz.getName() + "@RpcProxy" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                }
                return call(proxy, clazz, method, args);
            }
        });
        contexts.put(proxy, new RpcInvokeContext());
        return (T) proxy;
    }

    @Override
    public RpcInvokeContext getRpcInvokeContext(Object proxy) {
        RpcInvokeContext context = contexts.get(proxy);
        if (context == null) {
            context = new RpcInvokeContext();
            contexts.put(proxy, context);
        }
        return context;
    }

    @Override
    public synchronized void addRpcInterceptor(Class<? extends Annotation> clazz, RpcInterceptor interceptor) {
        interceptorKeys.add(clazz);
        interceptors.add(interceptor);
    }

    private Object call(Object proxy, Class<?> clazz, Method method, Object[] args) {
        OperationType operationType = method.getAnnotation(OperationType.class);
        if (operationType == null) {
            throw new IllegalArgumentException(clazz.getName() + "." + method.getName() + " has no @OperationType");
        }
        List<RpcInterceptor> matching = new ArrayList<>();
        List<Annotation> annotations = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < interceptors.size(); i++) {
                Annotation annotation = method.getAnnotation(interceptorKeys.get(i));
                if (annotation != null) {
                    matching.add(interceptors.get(i));
                    annotations.add(annotation);
                }
            }
        }
        ThreadLocal<Object> retValue = new ThreadLocal<>();
        ThreadLocal<Map<String, Object>> extParams = new ThreadLocal<>();
        extParams.set(new HashMap<String, Object>());
        for (int i = 0; i < matching.size(); i++) {
            if (!matching.get(i).preHandle(proxy, retValue, null, clazz, method, args, annotations.get(i), extParams)) {
                // An interceptor stopped the call; its answer (if any) is the result.
                return retValue.get();
            }
        }
        byte[] raw = null;
        try {
            raw = readAnswer(operationType.value());
            Object result;
            try {
                result = parse(new String(raw, StandardCharsets.UTF_8), method.getGenericReturnType());
            } catch (RuntimeException e) {
                throw new RpcException(RpcException.DATA_PARSE_ERROR,
                        "answer of " + operationType.value() + " cannot be read: " + e.getMessage(), e);
            }
            retValue.set(result);
        } catch (RpcException e) {
            Log.w(TAG, e.getMessage());
            for (int i = 0; i < matching.size(); i++) {
                matching.get(i).exceptionHandle(proxy, retValue, raw, clazz, method, args, e, annotations.get(i));
            }
            throw e;
        }
        for (int i = 0; i < matching.size(); i++) {
            matching.get(i).postHandle(proxy, retValue, raw, clazz, method, args, annotations.get(i));
        }
        return retValue.get();
    }

    private byte[] readAnswer(String operationType) {
        String dir = System.getProperty(DATA_DIR_PROPERTY);
        File file = dir == null ? null : new File(dir, operationType + ".json");
        if (file == null || !file.isFile()) {
            throw new RpcException(RpcException.NETWORK_UNAVAILABLE, "no answer from server for " + operationType);
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new RpcException(RpcException.NETWORK_UNAVAILABLE, "no answer from server for " + operationType, e);
        }
    }

    private Object parse(String json, java.lang.reflect.Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (IllegalArgumentException e) {
            // Gson refuses a class whose superclass declares a field of the same name.
            return JSON.parseObject(json, type, Feature.SupportNonPublicField);
        }
    }
}
