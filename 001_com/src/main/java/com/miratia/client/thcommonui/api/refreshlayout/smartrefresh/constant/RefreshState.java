package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.constant;

/**
 * States of the smart refresh layout, from idle through pulling, refreshing or loading, to
 * finished.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
