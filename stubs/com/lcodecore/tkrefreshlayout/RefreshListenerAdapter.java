// Stand-in for TwinklingRefreshLayout com.lcodecore.tkrefreshlayout.RefreshListenerAdapter (the
// variant this project was built against): told when a refresh or a load-more starts. where tells
// how a refresh started: TwinklingRefreshLayout.REFRESH_BY_PULL (the user's pull) or REFRESH_BY_CODE
// (startRefresh).
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout, int where) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
