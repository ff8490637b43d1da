package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api;

/**
 * The load-more footer of SmartRefreshLayout.
 */
public interface RefreshFooter extends RefreshInternal {

    /**
     * Switches the footer to (or back from) its "no more data" look.
     *
     * @return true when the footer shows that state itself
     */
    boolean setNoMoreData(boolean noMoreData);
}
