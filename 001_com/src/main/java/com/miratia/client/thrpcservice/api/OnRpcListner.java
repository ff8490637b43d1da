/*
 * Callbacks for an RPC task: a start notice, the finished result of type T, and a network-failure
 * notice.
 */
package com.miratia.client.thrpcservice.api;

public interface OnRpcListner<T> {
    void onExecuteStart();

    void onExecuteFinish(T data);

    /**
     * 检查网络失败时不再执行任务，回调此方法通知页面
     */
    void onNetErrorListner();
}
