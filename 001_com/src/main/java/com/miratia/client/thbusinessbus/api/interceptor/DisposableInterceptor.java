package com.miratia.client.thbusinessbus.api.interceptor;

import com.miratia.client.thbusinessbus.api.THBusinessBus;

/**
 * 一次性拦截，拦截完成后下次不再执行
 */

public abstract class DisposableInterceptor implements Interceptor {

    /**
     * Set only by postCompleted. Once it is true, isChecked skips this interceptor and doAction
     * does nothing.
     */
    private boolean isCompleted;

    @Override
    public boolean isChecked() {
        return isCompleted;
    }

    @Override
    public void doAction() {
        if (!isCompleted){
            doDisposableAction();
        }
    }

    /**
     * 子类拦截器执行
     */
    public abstract void doDisposableAction();

    /**
     * Marks done, then posts the event. It may also be called synchronously inside
     * doDisposableAction, as the bus is listening by then.
     */
    public void postCompleted(){
        isCompleted = true;
        THBusinessBus.getInstance().post(getInterceptorEvent().getId());
    }

}
