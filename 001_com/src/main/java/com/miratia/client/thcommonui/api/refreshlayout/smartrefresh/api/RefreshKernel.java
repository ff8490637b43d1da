package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api;

/**
 * Handle that SmartRefreshLayout gives its header and footer in onInitialized. The headers and
 * footers of this project keep no use for it, so it declares nothing.
 */
public interface RefreshKernel {
}
