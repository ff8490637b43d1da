/*
 * Refresh container with a header laid out above one content view and a footer below it; all of
 * them move together through translationY by a signed offset, mSpinner, instead of through
 * relayout. Touch handling decides the pull direction once the touch slop is passed. onDrag maps
 * finger travel to mSpinner and to the pull states, and onRelease either starts a refresh or load
 * or animates back to 0. startRefresh and startLoadMore animate to the header or footer height and
 * post the listener call. finishRefresh and finishLoadMore let the header or footer show its
 * finish for a returned delay, animate back and return to None, which every new pull or auto start
 * requires.
 */
package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshFooter;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshHeader;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshInternal;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshKernel;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.constant.RefreshState;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.listener.OnLoadMoreListener;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.listener.OnRefreshListener;

/**
 * Refresh layout with a pull-down header and a pull-up footer around one content view (the child
 * that is neither header nor footer). Pulling the content down past the header height and letting
 * go refreshes; pulling it up past the footer height at the end of the content loads more. The
 * header and footer follow every step through their RefreshInternal callbacks, and the listeners
 * are called when a refresh or load starts; finishRefresh / finishLoadMore move the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Finger travel is halved: 100 px of movement gives a 50 px spinner.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Caps the spinner at a multiple of the header or footer height; for a 100 px header the cap
     * is 250 px.
     */
    private static final float MAX_DRAG_RATE = 2.5f;
    /**
     * Length in milliseconds of every animateSpinner run.
     */
    private static final int ANIM_DURATION = 300;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    /**
     * Cached by findContentView and looked up again when it is null or no longer a child of this
     * layout.
     */
    private View mContentView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    /**
     * None is the idle state; canRefresh, canLoadMore and canPullUp all require it.
     */
    private RefreshState mState = RefreshState.None;

    private boolean mEnableRefresh = true;
    /**
     * Load-more is off until setEnableLoadMore(true) is called.
     */
    private boolean mEnableLoadMore = false;
    /**
     * When set, the scroll listener starts loading as soon as the content is scrolled to its end.
     */
    private boolean mEnableAutoLoadMore = true;
    /**
     * Allows a pull-up when the content cannot scroll at all.
     */
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableFooterFollowWhenNoMoreData = false;
    /**
     * Blocks canLoadMore and the ReleaseToLoad state; setNoMoreData mirrors it to the footer.
     */
    private boolean mNoMoreData = false;

    /**
     * Kept so that a header or footer set later receives the same colors.
     */
    private int[] mPrimaryColors;

    /** Offset of the content: positive while pulled down, negative while pulled up. */
    private int mSpinner;
    /**
     * Y at ACTION_DOWN; the touch slop is checked against it.
     */
    private float mTouchY;
    /**
     * Y at the moment the drag is accepted. The spinner is measured from here, so it starts at 0
     * instead of jumping by the slop.
     */
    private float mDragStartY;
    private boolean mIsBeingDragged;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    /**
     * Handed to the header and footer in onInitialized.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {
    };

    /**
     * Fires for scrolls anywhere in the window's view tree, not only in this layout's content.
     */
    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Auto load more: once the content is scrolled to its end, the load starts without a pull.
            if (mEnableAutoLoadMore && canLoadMore() && !mIsBeingDragged) {
                View scrollable = findScrollableView();
                // The view can scroll back up but not further down, so it has been scrolled to its
                // end. Content that cannot scroll at all never triggers this.
                if (scrollable != null && scrollable.canScrollVertically(-1) && !scrollable.canScrollVertically(1)) {
                    startLoadMore(true);
                }
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Lets the translated header and footer draw inside the padding area.
        setClipToPadding(false);
    }

    // ------------------------------------------------------------------ header, footer, content

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        // The header goes in at index 0 and the footer is appended at the end.
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mPrimaryColors != null) {
            header.setPrimaryColors(mPrimaryColors);
        }
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mPrimaryColors != null) {
            footer.setPrimaryColors(mPrimaryColors);
        }
        // A new footer learns the current no-more-data flag immediately.
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    @Nullable
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Nullable
    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    public SmartRefreshLayout setPrimaryColors(int... primaryColors) {
        mPrimaryColors = primaryColors;
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(primaryColors);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setPrimaryColors(primaryColors);
        }
        return this;
    }

    private boolean isHeaderOrFooter(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header or footer declared in the layout file is taken as such.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            }
        }
        findContentView();
    }

    /**
     * Returns the first child that is neither header nor footer, or null when there is none.
     */
    private View findContentView() {
        if (mContentView == null || mContentView.getParent() != this) {
            mContentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isHeaderOrFooter(child)) {
                    mContentView = child;
                    break;
                }
            }
        }
        return mContentView;
    }

    /**
     * The view whose scroll position decides whether a drag pulls the layout: the content itself
     * when it scrolls, else the first scrolling view inside it.
     */
    private View findScrollableView() {
        View content = findContentView();
        if (content == null) {
            return null;
        }
        // Falls back to the content itself when no view of a known scrolling type is inside it.
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static boolean isScrollable(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView;
    }

    /**
     * Depth-first search that skips any view which is not VISIBLE, along with its subtree.
     */
    private static View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (isScrollable(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        View content = findContentView();
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            LayoutParams lp = content.getLayoutParams();
            int heightSpec;
            // Parent height UNSPECIFIED stays unbounded. WRAP_CONTENT gets at most the inner
            // height, a fixed size is taken exactly, and MATCH_PARENT gets the inner height
            // exactly.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (lp != null && lp.height == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            } else if (lp != null && lp.height >= 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            }
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
            contentHeight = content.getMeasuredHeight();
        }
        // The header and footer are measured with unbounded height, so they take their natural
        // height.
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content && child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), unbounded);
            }
        }
        // Without an EXACTLY height, the layout wraps the content plus padding, capped by AT_MOST:
        // content 300 with padding 10 + 10 under AT_MOST 250 gives 250.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = findContentView();
        int contentBottom = top;
        // Resting positions: content at the padded top, header directly above it, footer directly
        // below the content. Movement comes only from applySpinner.
        if (content != null && content.getVisibility() != GONE) {
            contentBottom = top + content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), contentBottom);
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + footer.getMeasuredHeight());
        }
        // onInitialized runs only when the bounds change, passing each view's height and its
        // height times MAX_DRAG_RATE.
        if (changed) {
            int headerHeight = getHeaderHeight();
            int footerHeight = getFooterHeight();
            if (mRefreshHeader != null) {
                mRefreshHeader.onInitialized(mKernel, headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
            }
            if (mRefreshFooter != null) {
                mRefreshFooter.onInitialized(mKernel, footerHeight, (int) (footerHeight * MAX_DRAG_RATE));
            }
        }
        // Reapplies the current spinner after every layout.
        applySpinner();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The scroll listener is registered only while the layout is attached and is removed on
        // detach.
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        if (mAnimator != null) {
            // end() jumps the animation to its final value, so a pending end action still runs.
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Returns 0 for a missing header or footer. A view not yet measured is measured with the
     * layout's width, or the screen width before the first layout.
     */
    private int measuredHeightOf(RefreshInternal internal) {
        if (internal == null) {
            return 0;
        }
        View view = internal.getView();
        if (view.getMeasuredHeight() == 0) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return view.getMeasuredHeight();
    }

    private int getHeaderHeight() {
        return measuredHeightOf(mRefreshHeader);
    }

    private int getFooterHeight() {
        return measuredHeightOf(mRefreshFooter);
    }

    /**
     * The content follows the full spinner, the header only its positive part and the footer only
     * its negative part. At -80, the content and footer move up 80 px and the header stays put.
     */
    private void applySpinner() {
        View content = findContentView();
        if (content != null) {
            content.setTranslationY(mSpinner);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(Math.max(mSpinner, 0));
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setTranslationY(Math.min(mSpinner, 0));
        }
    }

    /**
     * Stores and applies the spinner, then reports progress as spinner / height: spinner 150 with
     * a 100 px header gives 1.5, with a cap of 250. At 0 both header and footer are notified.
     */
    private void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mRefreshHeader != null) {
            int height = getHeaderHeight();
            int max = (int) (height * MAX_DRAG_RATE);
            mRefreshHeader.onMoving(isDragging, height == 0 ? 0 : spinner * 1f / height, spinner, height, max);
        }
        if (spinner <= 0 && mRefreshFooter != null) {
            int height = getFooterHeight();
            int max = (int) (height * MAX_DRAG_RATE);
            mRefreshFooter.onMoving(isDragging, height == 0 ? 0 : -spinner * 1f / height, -spinner, height, max);
        }
    }

    /**
     * Animates the spinner to target and then runs endAction. If already at target, endAction runs
     * at once; a cancelled run skips its endAction.
     */
    private void animateSpinner(int target, @Nullable final Runnable endAction) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == target) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is cleared only if it still holds this animator, because a newer run
                // may have replaced it.
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!canceled && endAction != null) {
                    endAction.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    // ------------------------------------------------------------------ state

    public RefreshState getState() {
        return mState;
    }

    /**
     * Same-state calls are ignored; otherwise the header and then the footer receive the old and
     * new states.
     */
    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private boolean canRefresh() {
        return isEnabled() && mEnableRefresh && mState == RefreshState.None;
    }

    private boolean canLoadMore() {
        return isEnabled() && mEnableLoadMore && !mNoMoreData && mState == RefreshState.None;
    }

    /**
     * Posted so the listener runs after the current event. It does nothing if the state has
     * already left Refreshing, and finishRefresh also removes it.
     */
    private final Runnable mNotifyRefresh = new Runnable() {
        @Override
        public void run() {
            if (mState == RefreshState.Refreshing && mRefreshListener != null) {
                mRefreshListener.onRefresh(SmartRefreshLayout.this);
            }
        }
    };

    private final Runnable mNotifyLoadMore = new Runnable() {
        @Override
        public void run() {
            if (mState == RefreshState.Loading && mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        }
    };

    /**
     * Sets Refreshing, starts the header animation, moves the spinner to the header height and,
     * when asked, posts the listener call.
     */
    private void startRefresh(boolean notify) {
        int height = getHeaderHeight();
        setState(RefreshState.Refreshing);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, height, (int) (height * MAX_DRAG_RATE));
        }
        animateSpinner(height, null);
        if (notify) {
            post(mNotifyRefresh);
        }
    }

    /**
     * Mirror of startRefresh for the footer, with a negative spinner.
     */
    private void startLoadMore(boolean notify) {
        int height = getFooterHeight();
        setState(RefreshState.Loading);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, height, (int) (height * MAX_DRAG_RATE));
        }
        animateSpinner(-height, null);
        if (notify) {
            post(mNotifyLoadMore);
        }
    }

    /** Shows the refreshing header and calls the refresh listener. */
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        startRefresh(true);
        return true;
    }

    /** Shows the refreshing header without calling the refresh listener. */
    public boolean autoRefreshAnimationOnly() {
        if (!canRefresh()) {
            return false;
        }
        startRefresh(false);
        return true;
    }

    /** Shows the loading footer and calls the load-more listener. */
    public boolean autoLoadMore() {
        if (!canLoadMore()) {
            return false;
        }
        startLoadMore(true);
        return true;
    }

    /** Shows the loading footer without calling the load-more listener. */
    public boolean autoLoadMoreAnimationOnly() {
        if (!canLoadMore()) {
            return false;
        }
        startLoadMore(false);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        // A pending listener call is dropped, so finishing before it runs means onRefresh is never
        // called.
        removeCallbacks(mNotifyRefresh);
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            // The header's onFinish returns how long to wait before moving back; a negative value
            // counts as 0.
            int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, success) : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateSpinner(0, new Runnable() {
                        @Override
                        public void run() {
                            // Moves to None only if nothing else changed the state during the
                            // animation.
                            if (mState == RefreshState.RefreshFinish) {
                                setState(RefreshState.None);
                            }
                        }
                    });
                }
            }, Math.max(delay, 0));
        } else if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            resetToNone();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // Keeps the current no-more-data flag.
        return finishLoadMore(true, mNoMoreData);
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(true, true);
    }

    private SmartRefreshLayout finishLoadMore(boolean success, final boolean noMoreData) {
        removeCallbacks(mNotifyLoadMore);
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            int delay = mRefreshFooter != null ? mRefreshFooter.onFinish(this, success) : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // While loading, the flag is applied only after the footer's finish delay,
                    // just before the content moves back; otherwise it is applied at once.
                    setNoMoreData(noMoreData);
                    animateSpinner(0, new Runnable() {
                        @Override
                        public void run() {
                            if (mState == RefreshState.LoadFinish) {
                                setState(RefreshState.None);
                            }
                        }
                    });
                }
            }, Math.max(delay, 0));
        } else {
            setNoMoreData(noMoreData);
        }
        return this;
    }

    /** Lets load-more run again after finishLoadMoreWithNoMoreData. */
    public SmartRefreshLayout resetNoMoreData() {
        setNoMoreData(false);
        return this;
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
    }

    /**
     * Animates back to 0, then sets None unconditionally.
     */
    private void resetToNone() {
        animateSpinner(0, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.None);
            }
        });
    }

    // ------------------------------------------------------------------ settings

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** With no more data, the footer still follows the content when it is pulled up. */
    public SmartRefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mEnableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    // ------------------------------------------------------------------ touch

    private boolean canPullDown() {
        View scrollable = findScrollableView();
        // Needs an idle state, a header, and content that is at its top or has no scrolling view.
        return canRefresh() && mRefreshHeader != null && (scrollable == null || !scrollable.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        if (!isEnabled() || !mEnableLoadMore || mRefreshFooter == null || mState != RefreshState.None) {
            return false;
        }
        // With no more data, a pull-up is allowed only when the footer should still follow.
        if (mNoMoreData && !mEnableFooterFollowWhenNoMoreData) {
            return false;
        }
        View scrollable = findScrollableView();
        if (scrollable == null) {
            return mEnableLoadMoreWhenContentNotFull;
        }
        // The content must be at its end. A list that fits the screen can scroll in neither
        // direction, so it passes only with mEnableLoadMoreWhenContentNotFull.
        if (scrollable.canScrollVertically(1)) {
            return false;
        }
        return mEnableLoadMoreWhenContentNotFull || scrollable.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                // The direction is decided once, when the movement passes the slop; a move the
                // other way that is not allowed leaves the gesture to the children.
                if (!mIsBeingDragged && Math.abs(dy) > mTouchSlop) {
                    if ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp())) {
                        mIsBeingDragged = true;
                        mDragStartY = ev.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN reaches here only when no child took it; returning true receives the rest
                // of the gesture.
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mTouchY;
                if (!mIsBeingDragged) {
                    // The drag can also start here; small moves are consumed without moving
                    // anything.
                    if (Math.abs(dy) > mTouchSlop && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
                        mIsBeingDragged = true;
                        mDragStartY = ev.getY();
                    } else {
                        return true;
                    }
                }
                // 60 px beyond mDragStartY gives a 30 px spinner.
                onDrag((ev.getY() - mDragStartY) * DRAG_RATE);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release logic runs only for an accepted drag.
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * With a 100 px header: offset 80 gives PullDownToRefresh, 120 gives ReleaseToRefresh, 400 is
     * capped at 250. With a 100 px footer, -130 gives ReleaseToLoad, or PullUpToLoad with no more
     * data.
     */
    private void onDrag(float offset) {
        if (mState == RefreshState.None || mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            if (offset > 0 && mState != RefreshState.PullUpToLoad) {
                int height = getHeaderHeight();
                int spinner = (int) Math.min(offset, height * MAX_DRAG_RATE);
                setState(spinner >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                moveSpinner(spinner, true);
                return;
            }
        }
        if (mState == RefreshState.None || mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad) {
            if (offset < 0) {
                int height = getFooterHeight();
                int spinner = (int) Math.max(offset, -height * MAX_DRAG_RATE);
                setState(-spinner >= height && !mNoMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                moveSpinner(spinner, true);
                return;
            }
        }
        // A move back past the start point clamps to 0 without changing the state.
        moveSpinner(0, true);
    }

    private void onRelease() {
        // The Release states start a refresh or load, the Pull states go back to None, and any
        // other state only moves back to 0.
        if (mState == RefreshState.ReleaseToRefresh) {
            int height = getHeaderHeight();
            if (mRefreshHeader != null) {
                mRefreshHeader.onReleased(this, height, (int) (height * MAX_DRAG_RATE));
            }
            startRefresh(true);
        } else if (mState == RefreshState.ReleaseToLoad) {
            int height = getFooterHeight();
            if (mRefreshFooter != null) {
                mRefreshFooter.onReleased(this, height, (int) (height * MAX_DRAG_RATE));
            }
            startLoadMore(true);
        } else if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.PullUpToLoad) {
            resetToNone();
        } else {
            animateSpinner(0, null);
        }
    }
}
