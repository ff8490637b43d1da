/*
 * Wraps TwinklingRefreshLayout with this app's default header and bottom views and its own
 * one-method refresh and load-more callbacks. init registers a single RefreshListenerAdapter with
 * the base class. That adapter forwards events to whichever listeners are set later, and init
 * keeps load-more off until a load-more listener arrives. Callers start and finish refreshing or
 * loading through setRefreshing and setLoadingMore.
 */
package com.miratia.client.thcommonui.api.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class THRefreshLayout extends TwinklingRefreshLayout {

    public THRefreshLayout(Context context) {
        super(context);
        init();
    }

    public THRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public THRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private MiratiaRefreshHeaderView defaultHeaderView;

    @Override
    protected IHeaderView getDefaultHeaderView() {
        // Created on the first request and reused afterwards, so the base class gets the same
        // header instance on every call.
        if (defaultHeaderView == null) {
            defaultHeaderView = new MiratiaRefreshHeaderView(getContext());
        }
        return defaultHeaderView;
    }

    private MiratiaRefreshBottomView defaultBottomView;

    @Override
    protected IBottomView getDefaultBottomView() {
        if (defaultBottomView == null) {
            defaultBottomView = new MiratiaRefreshBottomView(getContext());
        }
        return defaultBottomView;
    }

    /**
     * Returns only the instance made by getDefaultHeaderView, and null before the base class has
     * asked for it.
     */
    public IHeaderView getHeaderView() {
        return defaultHeaderView;
    }

    /**
     * Like getHeaderView, this is null until getDefaultBottomView has run.
     */
    public MiratiaRefreshBottomView getBottomView() {
        return defaultBottomView;
    }

    private void init() {
        setLoadMoreEnable(false);
        // Calls the base overload that takes a RefreshListenerAdapter; the overload below that
        // takes this class's OnRefreshListener is a separate method.
        setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout, int where) {
                super.onRefresh(refreshLayout, where);
                // refresh type 2 does not notify the listener
                if (where != 2) {
                    // Listeners may be set after construction, so each event reads the field when
                    // it fires and is dropped while the field is null.
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setRefreshEnable(boolean refreshEnable) {
        setEnableRefresh(refreshEnable);
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        setEnableLoadmore(loadMoreEnable);
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            startRefresh();
        } else {
            finishRefreshing();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            // isLoadingVisible stops a second start of a load already showing or a finish of one
            // not showing, so repeated calls have no effect.
            if (!isLoadingVisible) {
                startLoadMore();
            }
        } else {
            if (isLoadingVisible) {
                finishLoadmore();
            }
        }
    }

    private OnRefreshListener refreshListener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        // Registering a listener also enables the gesture, so one call is enough to turn refresh
        // on.
        setRefreshEnable(true);
        this.refreshListener = refreshListener;
    }

    private OnLoadMoreListener loadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // Load-more stays disabled from init until a listener is registered here.
        setLoadMoreEnable(true);
        this.loadMoreListener = loadMoreListener;
    }


}
