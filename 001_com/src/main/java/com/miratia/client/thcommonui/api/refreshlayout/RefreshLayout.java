/*
 * Contract for a pull-to-refresh container: register a listener, start refreshing from code, then
 * finish it.
 */
package com.miratia.client.thcommonui.api.refreshlayout;

public interface RefreshLayout {
    void setRefreshListener(OnRefreshListener txListener);

    void startRefresh();

    void finishRefreshing();

    /**
     * 下拉刷新回调接口
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
