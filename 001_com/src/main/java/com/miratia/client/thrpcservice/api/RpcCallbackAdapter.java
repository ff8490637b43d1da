/*
 * Gives every callback method a default so callers override only what they need. Event hooks do
 * nothing, default handling and toast are on, and timeout and exception routing are off, so
 * RpcObserver sends those errors to onRpcFail.
 */
package com.miratia.client.thrpcservice.api;

import com.miratia.app.ifinance.share.Response;

/**
 * @Description : RpcCallback 适配器
 */
public class RpcCallbackAdapter<T extends Response> implements RpcCallback<T>{
    public void onRpcStart(){};

    public void onRpcSuccess(T t, boolean cache){}

    public void onBusinessError(T t, int code){}

    public void onRpcFail(String retCode){}

    public void onRpcCompleted(){}

    @Override public boolean useDefaultHandle() {
        return true;
    }

    @Override public boolean useDefaultToast() {
        return true;
    }

    @Override public boolean handleTimeout() {
        return false;
    }

    @Override public void onTimeout() {

    }

    @Override public boolean handleRpcException() {
        return false;
    }

    @Override public void onRpcException(Throwable throwable) {

    }
}
