package com.miratia.client.thrpcservice.api.rpccache;

import com.miratia.app.ifinance.share.Response;

/**
 * 缓存加载回调
 */
public interface RpcCacheCallback<T extends Response> {
    /**
     * 缓存加载成功
     * @param data 返回数据
     */
    void onSuccess(T data);

    /**
     * 缓存加载失败
     */
    void onFail();
}
