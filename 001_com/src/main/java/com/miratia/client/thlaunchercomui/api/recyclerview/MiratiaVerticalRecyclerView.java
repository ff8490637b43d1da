/*
 * Vertical RecyclerView that forwards its own scroll events to extra listeners, tracks the last
 * visible item, and uses that position to drive two refresh hooks. One internal scroll listener,
 * added by initViews in every constructor, does this work. onScrolled updates lastVisibleItem and
 * switches an external refresh view on or off by comparing the first fully visible position with
 * canRefreshPosition. onScrollStateChanged uses the stored position when scrolling stops to fire
 * the bottom-refresh callback. Both checks need a LinearLayoutManager and an adapter to be set.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class MiratiaVerticalRecyclerView extends RecyclerView {
    /**
     * Optional view enabled or disabled on each scroll; it stays untouched until setRefreshLayout
     * supplies one.
     */
    private View mRefreshLayout;
    /**
     * Created lazily by addScrollListener and set back to null by releaseScrollListener, so the
     * internal listener checks it for null before forwarding.
     */
    private List<OnScrollListener> scrollListeners;
    /**
     * Bottom refresh fires only when this is true and a callback is also set.
     */
    private boolean refreshOnBottom;
    private OnRecyclerViewRefreshOnBottomListner onRecyclerViewRefreshOnBottomListner;

    /**
     * Updated only in onScrolled, so the idle check uses the position from the most recent scroll.
     */
    private int lastVisibleItem = 0;//最后一个显示的item位置

    private static final int DEFAULT_POSITION = 0;
    /**
     * Indicates a position from which point of list, user scroll events could trigger refresh. Default is 0;
     * 用户执行下拉刷新手势的时候，可触发刷新的位置
     *
     */
    private int canRefreshPosition = 0;

    /**
     * Each constructor calls initViews so the internal scroll listener is always in place.
     */
    public MiratiaVerticalRecyclerView(Context context) {
        super(context);
        initViews();
    }

    public MiratiaVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MiratiaVerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void setRefreshLayout(View refreshLayout) {
        mRefreshLayout = refreshLayout;
    }

    /***
     * 监听recyclerview的滚动事件，用于做判断，是否加载数据
     */
    private void initViews() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollListeners != null) {
                    for (OnScrollListener listener : scrollListeners) {
                        listener.onScrollStateChanged(recyclerView, newState);
                    }
                }
                // 滚动停止且最后一项可见时触发底部刷新
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Adapter adapter = getAdapter();
                    // With 20 items, the last position is 19, so 19 + 1 == 20 triggers the bottom
                    // refresh.
                    if (adapter != null && lastVisibleItem + 1 == adapter.getItemCount()) {
                        refreshOnBottom();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollListeners != null) {
                    for (OnScrollListener listener : scrollListeners) {
                        listener.onScrolled(recyclerView, dx, dy);
                    }
                }
                try {
                    // A layout manager that is not a LinearLayoutManager, or none at all, throws
                    // here; the catch below logs it and leaves lastVisibleItem unchanged.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (mRefreshLayout != null) {
                        // With canRefreshPosition 0, the refresh view is enabled only while the
                        // first fully visible item is position 0.
                        mRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() <= canRefreshPosition);
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("MiratiaVerticalRecyclerView", e.toString());
                }

            }
        });
    }

    /**
     * Listeners run in the order they were added, before the internal bottom and refresh checks
     * run.
     */
    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        if (scrollListeners == null) {
            scrollListeners = new ArrayList<RecyclerView.OnScrollListener>(5);
        }
        scrollListeners.add(listener);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // check if scrolling up
        if (direction < 1 && getChildCount() > 0) {
            boolean original = super.canScrollVertically(direction);
            // a first child still above the top edge means scrolling up is possible
            boolean firstChildAboveTop = getChildAt(0) != null && getChildAt(0).getTop() < 0;
            // The result is true if either the default check or the child-position check says
            // scrolling up is possible.
            return original || firstChildAboveTop;
        }
        return super.canScrollVertically(direction);
    }

    /**
     * Called only from the idle-state check, after the last item has been seen as visible.
     */
    private void refreshOnBottom() {
        if (refreshOnBottom) {
            if (onRecyclerViewRefreshOnBottomListner != null) {
                onRecyclerViewRefreshOnBottomListner.onRefreshBottomListner();
            }
        }
    }


    public void setRefreshOnBottom(boolean refreshOnBottom) {
        this.refreshOnBottom = refreshOnBottom;
    }

    public void setOnRecyclerViewRefreshOnBottomListner(OnRecyclerViewRefreshOnBottomListner onRecyclerViewRefreshOnBottomListner) {
        this.onRecyclerViewRefreshOnBottomListner = onRecyclerViewRefreshOnBottomListner;
    }

    /**
     * Release onscrollListener resource
     */
    public void releaseScrollListener() {
        if (scrollListeners != null) {
            scrollListeners.clear();
            scrollListeners = null;
        }
    }

    /**
     * 设置哪个位置可以触发刷新
     */
    public void setRefreshPosition(int itemPosition) {
        // The new position is used from the next onScrolled call onward.
        canRefreshPosition = itemPosition;
    }
}
