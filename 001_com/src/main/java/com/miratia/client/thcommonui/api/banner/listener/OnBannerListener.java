package com.miratia.client.thcommonui.api.banner.listener;

/**
 * function：接口：banner 监听事件
 */
public interface OnBannerListener {
    /**
     * Interface definition for a callback to be invoked when a view is OnBannerListener.
     * banner 监听事件，委托回调
     */
    void OnBannerClick(int position);
}
