// Stand-in for the mPaaS framework class com.alipay.mobile.framework.service.common.RpcService: the
// RPC service looked up by interface name; it makes proxies of @OperationType interfaces.
package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvokeContext;

import java.lang.annotation.Annotation;

public abstract class RpcService {

    public abstract <T> T getRpcProxy(Class<T> clazz);

    public abstract RpcInvokeContext getRpcInvokeContext(Object proxy);

    public abstract void addRpcInterceptor(Class<? extends Annotation> clazz, RpcInterceptor interceptor);
}
