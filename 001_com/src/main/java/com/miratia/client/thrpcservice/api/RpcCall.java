/*
 * Wraps one RPC request as a subclass whose doRpc performs it, using the inherited AtomicBoolean
 * as a one-way cancel flag.
 */
package com.miratia.client.thrpcservice.api;

import com.miratia.app.ifinance.share.Response;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Description : 封装Rpc调用，使得Rpc调用可以同步&&异步，且可以取消
 */
public abstract class RpcCall<T extends Response>  extends AtomicBoolean{
    abstract public T doRpc();
    
    /**
     * 取消Rpc调用，如果已经取消，再次调用无效
     * @return 是否取消成功，已经是取消的状态，再次取消返回false
     */
    public  boolean cancel(){
        // compareAndSet makes only the first of racing cancel calls return true.
        return !get() && compareAndSet(false, true);
    }
    
    /**
     * 该RpcCall是否已经被取消
     * @return true 已经被取消
     */
    public  boolean isCanceled(){
        return get();
    }
}
