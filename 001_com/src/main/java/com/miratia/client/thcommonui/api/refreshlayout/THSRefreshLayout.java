/*
 * Wraps the in-package SmartRefreshLayout with this app's header and footer views and simple
 * refresh and load-more callbacks. In init, ButterKnife fills the two colour fields, the header
 * and footer are installed, load-more is turned off, and library listeners are registered. Those
 * listeners forward to the nested listener fields, which callers fill later. setRefreshing and
 * setLoadingMore map booleans onto the library's auto and finish calls, while isRefreshing and
 * isLoadingMore read the current RefreshState.
 */
package com.miratia.client.thcommonui.api.refreshlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.SmartRefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshFooter;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshHeader;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.constant.RefreshState;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.footer.THLoadMoreFooterView;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.header.THRefreshHeaderView;

public class THSRefreshLayout extends SmartRefreshLayout {

    public THSRefreshLayout(Context context) {
        this(context, null);
    }

    public THSRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public THSRefreshLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Filled by ButterKnife.bind in init; they stay 0 in edit mode, where binding is skipped.
     */
    @BindColor(R.color.white)
    int whiteColor;
    @BindColor(R.color.white_alpha_60)
    int whiteColor60;

    @Nullable
    @Override
    public RefreshHeader getRefreshHeader() {
        return super.getRefreshHeader();
    }

    @Nullable
    @Override
    public RefreshFooter getRefreshFooter() {
        return super.getRefreshFooter();
    }

    private void init() {
        // In the layout editor's preview, binding, the custom header and footer and the listeners
        // are all skipped, leaving a bare SmartRefreshLayout.
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            setEnableFooterFollowWhenNoMoreData(true);
            setRefreshHeader(new THRefreshHeaderView(getContext()));
            setRefreshFooter(new THLoadMoreFooterView(getContext()));
            setLoadMoreEnable(false);
            // Fully qualified names select the library's listener types, which share their simple
            // names with this class's nested interfaces.
            setOnRefreshListener(new com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.listener.OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshLayout refreshLayout) {
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
            });
            setOnLoadMoreListener(new com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshLayout refreshLayout) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    /**
     * Relies on the colours bound in init; in edit mode all three arguments are 0.
     */
    public void setWhiteStyle() {
        setPrimaryColors(whiteColor60, whiteColor, whiteColor);
    }

    public void setRefreshEnable(boolean refreshEnable) {
        setEnableRefresh(refreshEnable);
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        setEnableLoadMore(loadMoreEnable);
    }

    /**
     * Defaults to animation only, whereas setLoadingMore defaults to a full auto load; pass the
     * second flag to choose explicitly.
     */
    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, true);
    }

    public void setRefreshing(boolean refreshing, boolean animationOnly) {
        if (refreshing) {
            if (animationOnly) {
                autoRefreshAnimationOnly();
            } else {
                autoRefresh();
            }
        } else {
            finishRefresh();
        }
    }

    /**
     * True only while the state is exactly Refreshing; any other state returns false.
     */
    public boolean isRefreshing() {
        return getState() == RefreshState.Refreshing;
    }

    public void setLoadingMore(boolean loadingMore) {
        setLoadingMore(loadingMore, false);
    }

    public void setLoadingMore(boolean loadingMore, boolean animationOnly) {
        if (loadingMore) {
            if (animationOnly) {
                autoLoadMoreAnimationOnly();
            } else {
                autoLoadMore();
            }
        } else {
            finishLoadMore();
        }
    }

    public boolean isLoadingMore() {
        // True only in the Loading state.
        return getState() == RefreshState.Loading;
    }

    public void setNoMoreData() {
        finishLoadMoreWithNoMoreData();
    }

    private OnRefreshListener refreshListener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        // Registering a listener also enables refresh, so one call turns the gesture on.
        setRefreshEnable(true);
        this.refreshListener = refreshListener;
    }

    private OnLoadMoreListener loadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // Load-more stays off from init until a listener is registered here.
        setLoadMoreEnable(true);
        this.loadMoreListener = loadMoreListener;
    }

}
