/*
 * Adds a pull-to-refresh header and a load-more footer to a ListView, both built in code in init.
 * onTouchEvent follows vertical drags at the top of the list to grow the header; on release past
 * the header height it enters refreshing and calls onRefresh. The list registers itself as its own
 * scroll listener and calls onLoadMore when a user scroll reaches the last row. The caller ends
 * each state with stopRefresh or stopLoadMore, and the footer's state field decides whether
 * load-more can start again.
 */
package com.miratia.client.thcommonui.api.listview.loadlistview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miratia.client.thcommonui.api.R;

/**
 * ListView with pull-down refresh and load-more at the bottom. Pulling the list down past the
 * header height and releasing calls IXListViewListener.onRefresh; with load-more on, reaching the
 * end by scrolling (or tapping the footer) calls onLoadMore. stopRefresh and stopLoadMore end those states.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Callbacks for the two loads; each stays flagged as running until stopRefresh or stopLoadMore
     * is called.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Drag resistance: the header grows by the finger's movement divided by this; example: a 90 px
     * pull shows 50 px of header.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListener;
    /**
     * The caller's scroll listener, to which this list forwards its own scroll events.
     */
    private OnScrollListener mScrollListener;

    private LinearLayout mHeaderView;
    private LinearLayout mHeaderContent;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private ProgressBar mHeaderProgress;
    /**
     * Full header height, 60dp; pulling the visible part to at least this arms the refresh.
     */
    private int mHeaderHeight;

    private XListViewFooter mFooterView;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mFooterAdded;
    /**
     * -1 means no last touch position is known, and the next event then starts from its own
     * position.
     */
    private float mLastY = -1;
    private int mTotalItemCount;
    /**
     * Kept from onScrollStateChanged so that onScroll can tell a user scroll from an idle list.
     */
    private int mScrollState = SCROLL_STATE_IDLE;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        // The list itself takes the platform's scroll listener slot; the overridden
        // setOnScrollListener only stores the caller's listener for forwarding.
        super.setOnScrollListener(this);
        mHeaderHeight = dp(60);

        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.HORIZONTAL);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context);
        mHeaderProgress.setVisibility(GONE);
        mHeaderContent.addView(mHeaderProgress, new LinearLayout.LayoutParams(dp(24), dp(24)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderHint.setText(R.string.xlistview_header_hint_normal);
        mHeaderTime = new TextView(context);
        mHeaderTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHeaderTime.setVisibility(GONE);
        texts.addView(mHeaderHint);
        texts.addView(mHeaderTime);
        mHeaderContent.addView(texts);
        mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
        // The header starts collapsed; only mHeaderContent's height changes, while mHeaderView
        // stays as the list's header row.
        setHeaderVisibleHeight(0);
        addHeaderView(mHeaderView, null, false);

        mFooterView = new XListViewFooter(context);
        // Tapping the footer runs the same guarded start as reaching the end by scrolling.
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer must be in place before the adapter is set.
        if (!mFooterAdded) {
            // The flag keeps a second setAdapter from adding the footer twice.
            mFooterAdded = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public XListViewFooter getXListViewFooter() {
        return mFooterView;
    }

    /**
     * Turns load-more on or off; the footer shows its hint only while it is on.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            mPullLoading = false;
            mFooterView.setClickable(true);
            // A footer that shows the end of the data keeps that text whether load-more is turned
            // on or off.
            if (mFooterView.state != XListViewFooter.STATE_BOTTOM) {
                mFooterView.setState(XListViewFooter.STATE_NORMAL);
            }
        } else {
            mFooterView.setClickable(false);
            if (mFooterView.state != XListViewFooter.STATE_BOTTOM) {
                mFooterView.hideContent();
            }
        }
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
        }
        // The header is collapsed and reset even when no refresh was in progress.
        mHeaderProgress.setVisibility(GONE);
        mHeaderHint.setText(R.string.xlistview_header_hint_normal);
        setHeaderVisibleHeight(0);
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            // Only a loading footer returns to normal; a footer set to bottom in the meantime
            // keeps that state.
            if (mFooterView.state == XListViewFooter.STATE_LOADING) {
                mFooterView.setState(XListViewFooter.STATE_NORMAL);
            }
        }
    }

    public void setRefreshTime(String time) {
        // The time string is appended as given after the label text.
        mHeaderTime.setText(getResources().getString(R.string.xlistview_header_last_time) + time);
        mHeaderTime.setVisibility(VISIBLE);
    }

    /** Footer shows that all data is loaded. */
    public void setRefreshToBottom() {
        mPullLoading = false;
        mFooterView.setState(XListViewFooter.STATE_BOTTOM);
    }

    /** Footer back to its normal load-more hint. */
    public void setRefreshNormal() {
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
    }

    /** Hides the footer, e.g. while the list has no content. */
    public void setHideFooterView() {
        mFooterView.setVisibility(GONE);
        mFooterView.hideContent();
    }

    /** Shows the footer again once the list has content. */
    public void setHasContentState() {
        mFooterView.setVisibility(VISIBLE);
        mFooterView.showContent();
    }

    private void setHeaderVisibleHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
        // Negative heights from an upward drag are clamped to 0.
        lp.height = Math.max(0, height);
        mHeaderContent.setLayoutParams(lp);
    }

    private int getHeaderVisibleHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void startLoadMore() {
        // Does nothing while disabled, while a load is already running, or after the end of the
        // data has been shown; this also keeps repeated onScroll calls at the end from firing
        // onLoadMore again.
        if (!mEnablePullLoad || mPullLoading || mFooterView.state == XListViewFooter.STATE_BOTTOM) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(XListViewFooter.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event after a reset, even a move, only records its position, so its deltaY is
        // 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Only at the top of the list and while not refreshing: a downward move opens the
                // header, and once it is open any move, up or down, resizes it.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    setHeaderVisibleHeight((int) (getHeaderVisibleHeight() + deltaY / OFFSET_RADIO));
                    mHeaderHint.setText(getHeaderVisibleHeight() >= mHeaderHeight
                            ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                    // Selecting the first row pins the list to its top, and returning true keeps
                    // ListView from also scrolling its rows by the same drag.
                    setSelection(0);
                    return true;
                }
                break;
            // Any other action, such as up or cancel, ends the drag and settles the header.
            default:
                mLastY = -1;
                if (!mPullRefreshing && getHeaderVisibleHeight() > 0) {
                    // Released at or past the full height, refresh starts with the header held at
                    // full height; released short of it, the header collapses.
                    if (mEnablePullRefresh && getHeaderVisibleHeight() >= mHeaderHeight) {
                        mPullRefreshing = true;
                        setHeaderVisibleHeight(mHeaderHeight);
                        mHeaderProgress.setVisibility(VISIBLE);
                        mHeaderHint.setText(R.string.xlistview_header_hint_loading);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setHeaderVisibleHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mTotalItemCount = totalItemCount;
        // Only a scroll by the user loads more, so a short list does not load on its own.
        if (mScrollState != SCROLL_STATE_IDLE && mEnablePullLoad && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= mTotalItemCount
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
        if (mScrollListener != null) {
            // Events are passed on after this list's own handling.
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * The load-more footer: a progress spinner and a hint.
     */
    public static class XListViewFooter extends LinearLayout {

        /**
         * Footer states: normal shows the load-more hint, loading shows the spinner, and bottom
         * shows that nothing more will come.
         */
        static final int STATE_NORMAL = 0;
        static final int STATE_LOADING = 1;
        static final int STATE_BOTTOM = 2;

        /**
         * Package-visible so XListView can read it directly; setState is the only place that
         * changes it.
         */
        int state = STATE_NORMAL;
        private final LinearLayout content;
        private final ProgressBar progressBar;
        private final TextView hintView;

        public XListViewFooter(Context context) {
            super(context);
            setOrientation(VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            content = new LinearLayout(context);
            content.setOrientation(HORIZONTAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(pad, pad, pad, pad);
            progressBar = new ProgressBar(context);
            progressBar.setVisibility(GONE);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
            content.addView(progressBar, new LayoutParams(size, size));
            hintView = new TextView(context);
            hintView.setTextColor(Color.GRAY);
            hintView.setText(R.string.xlistview_footer_hint_normal);
            content.addView(hintView);
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The content starts hidden until setState or showContent shows it.
            content.setVisibility(GONE);
        }

        public void setBackgroundColorResource(int colorRes) {
            setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        }

        void setState(int newState) {
            state = newState;
            // Every state change makes the content visible again, even after hideContent.
            content.setVisibility(VISIBLE);
            progressBar.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
            if (newState == STATE_LOADING) {
                hintView.setText(R.string.refresh_bottom_hint_loading);
            } else if (newState == STATE_BOTTOM) {
                hintView.setText(R.string.refresh_bottom_hint_no_more);
            } else {
                hintView.setText(R.string.xlistview_footer_hint_normal);
            }
        }

        void hideContent() {
            content.setVisibility(GONE);
        }

        void showContent() {
            content.setVisibility(VISIBLE);
        }
    }
}
