/*
 * Interceptor chain callback: onCompleted is required, and onCancel is an optional no-op.
 */
package com.miratia.client.thbusinessbus.api.inter;

/**
 * 拦截器完成监听
 */

public abstract class OnInterceptorCompletedListener {

    public void onCancel(){

    }

    public abstract void onCompleted();

}
