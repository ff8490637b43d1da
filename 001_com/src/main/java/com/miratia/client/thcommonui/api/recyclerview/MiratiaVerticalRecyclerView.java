/*
 * Vertical RecyclerView that relays scroll events to extra listeners, fires a bottom-reached
 * callback and gates an external refresh view. A single internal scroll listener installed by
 * initViews forwards each event to the listeners added through addScrollListener and records the
 * last visible item while scrolling. When scrolling goes idle at the final item, it calls the
 * bottom listener, but only if setRefreshOnBottom(true) was set. The same listener enables the
 * view from setRefreshLayout only while the first fully visible item is at or above
 * canRefreshPosition. It expects a LinearLayoutManager.
 */
package com.miratia.client.thcommonui.api.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thutils.api.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MiratiaVerticalRecyclerView extends RecyclerView {

    private List<OnScrollListener> scrollListeners;
    private boolean refreshOnBottom;
    private int lastVisibleItem = 0;
    /**
     * Highest first-fully-visible position at which the refresh view stays enabled; the default of
     * 0 enables it only when the top item is fully shown.
     */
    private int canRefreshPosition = DEFAULT_POSITION;
    private OnRecyclerViewRefreshOnBottomListner onRecyclerViewRefreshOnBottomListner;
    private View mRefreshLayout;

    private static final int DEFAULT_POSITION = 0;

    public MiratiaVerticalRecyclerView(Context context) {
        super(context);
        initViews();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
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
        this.mRefreshLayout = refreshLayout;
    }

    private void initViews() {
        addOnScrollListener(new OnScrollListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollListeners != null) {
                    for (OnScrollListener l : scrollListeners) {
                        l.onScrollStateChanged(recyclerView, newState);
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Adapter<?> adapert = getAdapter();
                    // Example: with 20 items and lastVisibleItem at 19, 19 + 1 equals the count,
                    // so the bottom callback runs. lastVisibleItem comes from the latest
                    // onScrolled, so a list that was never scrolled keeps 0 and fires only for a
                    // one-item adapter.
                    if ((adapert != null)
                            && ((lastVisibleItem + 1) == adapert.getItemCount())) {
                        refreshOnBottom();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollListeners != null) {
                    for (OnScrollListener l : scrollListeners) {
                        l.onScrolled(recyclerView, dx, dy);
                    }
                }

                try {
                    // A layout manager that is not a LinearLayoutManager fails the cast, and a
                    // null one throws when used. Either exception is logged, and lastVisibleItem
                    // and the refresh view are left unchanged.
                    LinearLayoutManager linderLayoutManager = (LinearLayoutManager) getLayoutManager();
                    lastVisibleItem = linderLayoutManager.findLastVisibleItemPosition();
                    if(mRefreshLayout != null){
                        mRefreshLayout.setEnabled(linderLayoutManager.findFirstCompletelyVisibleItemPosition() <= canRefreshPosition);
                    }
                }catch (Exception e){
                    LogUtils.LogE("MiratiaVerticalRecyclerView", e.toString());
                }
            }

        });
    }

    public void addScrollListener(OnScrollListener l) {
        if (scrollListeners == null) {
            scrollListeners = new ArrayList<OnScrollListener>(5);
        }
        scrollListeners.add(l);
    }

    /**
     * Upward scrolling is also reported as possible while the first child
     * sits partly above the top edge.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        final boolean original = super.canScrollVertically(direction);
        if (direction < 1 && this.getChildCount() > 0) {
            // When the parent says no but the first child's top is negative, the ternary returns
            // !original, which is true; in every other case the parent's answer stands.
            return (original || getChildAt(0) == null || getChildAt(0).getTop() >= 0) ? original : !original;
        } else {
            return original;
        }
    }


    private void refreshOnBottom() {
        if (refreshOnBottom && onRecyclerViewRefreshOnBottomListner != null) {
            onRecyclerViewRefreshOnBottomListner.onRefreshBottomListner();
        }
    }

    public void setRefreshOnBottom(boolean refresh) {
        this.refreshOnBottom = refresh;
    }

    public void setOnRecyclerViewRefreshOnBottomListner(OnRecyclerViewRefreshOnBottomListner listner) {
        this.onRecyclerViewRefreshOnBottomListner = listner;
    }

    public void releaseScrollListener() {
        if (scrollListeners != null) {
            scrollListeners.clear();
            // Setting the list to null lets addScrollListener start a fresh list later.
            scrollListeners = null;
        }
    }

    public void setRefreshPosition(int position){
        this.canRefreshPosition = position;
    }
}
