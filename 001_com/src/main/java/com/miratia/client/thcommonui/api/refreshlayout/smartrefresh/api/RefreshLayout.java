package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api;

/**
 * The smart refresh layout as its headers, footers and listeners see it.
 */
public interface RefreshLayout {

    /** Ends the running refresh. */
    RefreshLayout finishRefresh();

    /** Ends the running load-more. */
    RefreshLayout finishLoadMore();
}
