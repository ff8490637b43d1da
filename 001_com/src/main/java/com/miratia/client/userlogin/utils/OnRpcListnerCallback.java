package com.miratia.client.userlogin.utils;

import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

/**
 * Lets a page written against the old OnRpcListner call the RpcService wrappers that report to
 * an RpcCallback. As with RpcAsyncTask, the page gets the start, then every response as it came
 * (it checks retCode itself), or onNetErrorListner when the call failed without one.
 */
public class OnRpcListnerCallback<T extends Response> extends RpcCallbackAdapter<T> {

    private final OnRpcListner<T> listener;

    public OnRpcListnerCallback(OnRpcListner<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onRpcStart() {
        listener.onExecuteStart();
    }

    /**
     * With the default handling off, business errors and failed responses also arrive here.
     */
    @Override
    public void onRpcSuccess(T t, boolean cache) {
        listener.onExecuteFinish(t);
    }

    @Override
    public void onRpcFail(String retCode) {
        listener.onNetErrorListner();
    }

    @Override
    public boolean useDefaultHandle() {
        return false;
    }

    @Override
    public boolean useDefaultToast() {
        return false;
    }
}
