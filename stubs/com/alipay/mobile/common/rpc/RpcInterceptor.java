// Stand-in for the mPaaS RPC interface com.alipay.mobile.common.rpc.RpcInterceptor: hooks the RPC
// service runs before, after and on failure of each call whose method carries the annotation the
// interceptor was registered for. Returning false from preHandle stops the call.
package com.alipay.mobile.common.rpc;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

public interface RpcInterceptor {

    boolean preHandle(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz,
                      Method method, Object[] args, Annotation annotation,
                      ThreadLocal<Map<String, Object>> extParams);

    boolean postHandle(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz,
                       Method method, Object[] args, Annotation annotation);

    boolean exceptionHandle(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz,
                            Method method, Object[] args, RpcException exception, Annotation annotation);
}
