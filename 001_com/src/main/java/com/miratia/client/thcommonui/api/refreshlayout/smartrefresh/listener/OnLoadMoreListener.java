/*
 * Single-method callback receiving the refresh layout for a load-more, which the handler ends
 * through finishLoadMore.
 */
package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.listener;

import android.support.annotation.NonNull;

import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
