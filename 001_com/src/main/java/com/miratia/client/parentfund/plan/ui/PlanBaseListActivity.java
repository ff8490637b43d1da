/*
 * Runs a paged list screen. On creation it sets the subclass's layout, registers with the event
 * bus, looks up and wires the views, then starts a first load behind a full-screen progress view.
 * loadData owns the page counter: a refresh resets it to 1, a load-more advances it unless
 * mAllDataLoaded is set. It then asks the subclass to request that page with a listener matching
 * the mode, so results reach onRefreshSuccess or onLoadMoreSuccess. A return-to-top button fades
 * in or out as the first visible row crosses a threshold.
 */
package com.miratia.client.parentfund.plan.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.plan.adapter.PlanListBaseAdapter;
import com.miratia.client.thcommonui.api.listview.loadlistview.XListView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thshare.api.share.interfaces.ShareActionAdapter;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * V is the result type delivered by the request listeners to the subclass callbacks.
 */
public abstract class PlanBaseListActivity<T, V> extends ParentFundBaseActivity implements View.OnClickListener, PlanListBaseAdapter.OnPlanListItemClickListener {


    //back button
    protected View mImgBack;

    //content
    protected View mContentLayout;
    protected View mEmptyLayout;
    protected ImageView mEmptyIcon;
    protected TextView mEmptyText;
    protected View mErrorLayout;
    protected View mProgress;

    //list
    protected XListView mList;
    protected PlanListBaseAdapter mAdapter;
    protected THRefreshLayout mRefreshLayout;
    protected View mReturnTop;
    /**
     * Index of the first visible row from which the return-to-top button is shown; subclasses
     * change it by overriding getReturnTopThresHold.
     */
    protected static final int RETURN_TOP_THRESHOLD = 10;


    //right btn
    protected View mActionbarRight;

    //models
    protected int mPage = 1;
    /**
     * Only read here: while true, load-more requests return before mPage is touched or any request
     * is made.
     */
    protected boolean mAllDataLoaded;

    /**
     * Listener for first loads and refreshes; a network error swaps the list for the error layout
     * and hides the refresh layout with it.
     */
    private OnRpcListner<V> mRefreshListener = new OnRpcListner<V>() {
        @Override
        public void onExecuteStart() {

        }

        @Override
        public void onExecuteFinish(V result) {
            onRefreshSuccess(result);
        }

        @Override
        public void onNetErrorListner() {
            showError();
        }

    };
    private OnRpcListner<V> mLoadMoreListener = new OnRpcListner<V>() {
        @Override
        public void onExecuteStart() {

        }

        @Override
        public void onExecuteFinish(V result) {
            onLoadMoreSuccess(result);
        }

        @Override
        public void onNetErrorListner() {
            // The page was advanced before the request, so it is rolled back and the list stays shown.
            mPage--;
            // Re-enabling load-more lets the user pull again, which retries the same page because
            // mPage was rolled back.
            mList.setPullLoadEnable(true);
        }

    };

    protected ShareActionAdapter mShareActionListener = new ShareActionAdapter() {
        @Override
        public void shareSuccess() {
        }
    };
    /**
     * Platform medium animation time in milliseconds, shared by the fade-in and fade-out of the
     * return-to-top button.
     */
    protected int mDuration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which looks up all its views in this layout.
        setContentView(getContentViewLayoutResId());
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Paired with the unregister in onDestroy so the activity is not kept registered after it
        // is gone.
        EventBusUtils.register(this);
        mDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        initViews();

        initExtraViews();
        // First load: the page goes back to 1 and the full-screen progress view is shown instead
        // of the refresh spinner.
        loadData(true, false);
    }

    /**
     * Called once from initViews; item clicks on the returned adapter are routed back to this
     * activity.
     */
    protected abstract PlanListBaseAdapter generateAdapter(Context context);

    /**
     * Runs after initViews, so the list, adapter and refresh layout already exist when subclasses
     * add their own views.
     */
    protected abstract void initExtraViews();

    protected abstract int getContentViewLayoutResId();

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void initViews() {
        //back button
        mImgBack = $(R.id.imgBack);
        mImgBack.setOnClickListener(this);

        //actionbar right
        mActionbarRight = $(R.id.btn_actionbar_right);
        mActionbarRight.setOnClickListener(this);
        mActionbarRight.setClickable(false);


        //content
        mContentLayout = $(R.id.content_layout);
        this.mEmptyLayout = $(R.id.empty_layout);
        this.mEmptyIcon = (ImageView) $(R.id.empty_icon);
        this.mEmptyText = (TextView) $(R.id.empty_text);
        this.mErrorLayout = $(R.id.error_layout);
        this.mProgress = $(R.id.progress);

        //list
        this.mList = (XListView) $(R.id.list);
        this.mList.getXListViewFooter().setBackgroundColorResource(R.color.bg_gray);
        mList.setPullLoadEnable(false);
        // The list's own refresh callback does nothing because refreshing goes through
        // mRefreshLayout; reaching the bottom calls loadData in load-more mode, which advances the
        // page.
        mList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadData(false, true);
            }
        });
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The visibility checks
                // keep the fade from restarting on every scroll callback; the button appears from
                // position 10 onward with the default threshold.
                if (firstVisibleItem >= getReturnTopThresHold() && mReturnTop.getVisibility() == View.GONE) {
                    showReturnTop();
                }
                if (firstVisibleItem < getReturnTopThresHold() && mReturnTop.getVisibility() == View.VISIBLE) {
                    hideReturnTop();
                }
            }
        });
        //List：adapter
        mAdapter = generateAdapter(this);
        mAdapter.setItemClickListener(this);
        mList.setAdapter(mAdapter);
        mList.setPullLoadEnable(true);

        mRefreshLayout = (THRefreshLayout) $(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while the refresh runs, so a bottom pull cannot
                // advance the page at the same time.
                mList.setPullLoadEnable(false);
                mPage = 1;
                loadData(false, false);
            }
        });

        mReturnTop = $(R.id.return_top);
        mReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first row and starts the fade-out at once rather than
                // waiting for the next scroll callback.
                mList.setSelection(0);
                hideReturnTop();
            }
        });
    }

    protected int getReturnTopThresHold() {
        return RETURN_TOP_THRESHOLD;
    }


    /**
     * Example: with mPage at 3, a load-more moves it to 4 and requests page 4, and a network error
     * brings it back to 3. A refresh or first load always requests page 1.
     */
    protected void loadData(boolean showLoading, boolean isLoadMore) {
        if (isLoadMore) {
            // No request is made once everything is loaded, so the page number stays where it is.
            if (mAllDataLoaded) return;
            mPage++;
        } else {
            mPage = 1;
        }

        // When showLoading is false, a refresh starts the spinner only if the refresh layout does
        // not already report it visible; a load-more starts neither indicator here.
        if (showLoading) showProgress();
        else if (!isLoadMore && !mRefreshLayout.isRefreshVisible()) mRefreshLayout.setRefreshing(true);


        // The listener decides whether the result reaches onRefreshSuccess or onLoadMoreSuccess;
        // a refresh network error ends in showError, a load-more one rolls the page back.
        OnRpcListner<V> listener = isLoadMore ? mLoadMoreListener : mRefreshListener;
        requestListData(mPage, showLoading, listener);

    }

    /**
     * Implementations issue the request for the 1-based page and report through the given
     * listener, which decides where the result goes.
     */
    protected abstract void requestListData(int page, boolean showLoading, OnRpcListner<V> listener);


    protected abstract void onRefreshSuccess(V result);

    protected abstract void onLoadMoreSuccess(V result);

    @Override
    public void onClick(View v) {
    }

    /**
     * Handles the back button; subclasses may call or extend it for their own clicks.
     */
    protected boolean handleClick(View v) {
        // Compared by identity against the back button found in initViews.
        if (v == mImgBack) {
            finish();
            return true;
        }
        return false;
    }

    private void showReturnTop() {
        // Visibility is set when the fade starts so the button can be seen fading in from
        // transparent.
        mReturnTop.animate().alpha(1f).setDuration(mDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mReturnTop.setVisibility(View.VISIBLE);
            }
        });

    }

    private void hideReturnTop() {
        mReturnTop.animate().alpha(0f).setDuration(mDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility is cleared only after the fade ends, so the button stays visible
                // while it fades out.
                mReturnTop.setVisibility(View.GONE);
            }
        });
    }

    protected void showProgress() {
        // The whole content area is hidden, so the list, error and empty layouts all disappear
        // behind the progress view.
        this.mContentLayout.setVisibility(View.GONE);
        this.mProgress.setVisibility(View.VISIBLE);
    }


    protected void showError() {
        this.mContentLayout.setVisibility(View.VISIBLE);
        this.mProgress.setVisibility(View.GONE);
        this.mErrorLayout.setVisibility(View.VISIBLE);
        this.mEmptyLayout.setVisibility(View.GONE);

        // Hiding the refresh layout removes the list, so the error layout is the only content left
        // visible.
        this.mRefreshLayout.setVisibility(View.GONE);
    }

    protected void showEmpty() {
        this.mContentLayout.setVisibility(View.VISIBLE);
        this.mProgress.setVisibility(View.GONE);
        this.mErrorLayout.setVisibility(View.GONE);
        this.mEmptyLayout.setVisibility(View.VISIBLE);

        // As with the error state, the list is hidden so the empty layout stands alone.
        this.mRefreshLayout.setVisibility(View.GONE);
    }

    protected void showData() {
        // Restores the list and clears both the error and empty layouts left by an earlier state.
        this.mContentLayout.setVisibility(View.VISIBLE);
        this.mProgress.setVisibility(View.GONE);
        this.mRefreshLayout.setVisibility(View.VISIBLE);
        this.mErrorLayout.setVisibility(View.GONE);
        this.mEmptyLayout.setVisibility(View.GONE);
    }

}
