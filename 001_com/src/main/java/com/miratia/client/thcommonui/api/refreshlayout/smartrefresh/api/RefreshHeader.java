package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api;

/**
 * The pull-down header of SmartRefreshLayout.
 */
public interface RefreshHeader extends RefreshInternal {
}
