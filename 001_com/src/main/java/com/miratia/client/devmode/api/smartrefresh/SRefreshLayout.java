/*
 * Wraps the shared smart refresh layout with its own header and footer views and with callbacks
 * that take no arguments. Each constructor runs init, which installs the header and footer, turns
 * loading more off and registers library listeners. Those listeners pass each pull gesture on to
 * whichever nested listener is stored when it fires. Registering a nested listener also enables
 * its gesture, and the boolean setters map true to starting an animation and false to finishing
 * it.
 */
package com.miratia.client.devmode.api.smartrefresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.SmartRefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.footer.THLoadMoreFooterView;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.header.THRefreshHeaderView;

public class SRefreshLayout extends SmartRefreshLayout {

    /**
     * Read when the gesture fires, not when it is registered, so a listener set after construction
     * still gets calls; while it is null the gesture triggers nothing here.
     */
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SRefreshLayout(Context context) {
        super(context);
        init();
    }

    public SRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setRefreshHeader(new THRefreshHeaderView(getContext()));
        setRefreshFooter(new THLoadMoreFooterView(getContext()));
        // Loading more starts off until a caller enables it, for example by registering a nested
        // load-more listener.
        setLoadMoreEnable(false);
        // The argument implements the library's interface, so this resolves to the inherited
        // setter, not the overload below that takes the nested interface.
        setOnRefreshListener( new com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        setOnLoadMoreListener(new com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setRefreshEnable(boolean enable) {
        setEnableRefresh(enable);
    }

    public void setLoadMoreEnable(boolean enable) {

        setEnableLoadMore(enable);
    }

    public void setRefreshing(boolean refreshing){
        if (refreshing){
            autoRefresh();
        }else {
            finishRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore){
        if (loadingMore){
           autoLoadMore();
        }
        else {
            finishLoadMore();
        }
    }



    /**
     * Refresh is enabled here as a side effect, so passing null still leaves pull to refresh on
     * with no callback.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        setRefreshEnable(true);
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        setLoadMoreEnable(true);
        loadMoreListener = listener;
    }


    public interface OnRefreshListener {
        void onRefresh();
    }
    public interface  OnLoadMoreListener {

        void onLoadMore();
    }
}
