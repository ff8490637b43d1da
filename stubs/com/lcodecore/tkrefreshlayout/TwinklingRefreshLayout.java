// Stand-in for TwinklingRefreshLayout com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout (the
// variant this project was built against): a container whose content (its first child) can be pulled
// down to refresh and up to load more. The header (getDefaultHeaderView) and footer
// (getDefaultBottomView) follow the pull; releasing past their height starts the refresh or
// load-more and tells the RefreshListenerAdapter; finishRefreshing / finishLoadmore close them.
package com.lcodecore.tkrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A pull-to-refresh container. A drag past the touch slop is taken over only when the target view
 * cannot scroll further that way. Half the finger's travel then moves the content and grows the
 * header or footer box, up to twice its height. On release, a pull past the header or footer
 * height starts a refresh or load-more and calls the listener; a shorter pull animates the content
 * back. The offset, the two visible flags and one shared animator hold the state, and
 * finishRefreshing moves the content back only once the header's onFinish calls the close
 * listener.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    /** onRefresh where: the user pulled the content down and released it. */
    public static final int REFRESH_BY_PULL = 1;
    /** onRefresh where: startRefresh was called. */
    public static final int REFRESH_BY_CODE = 2;

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 250;

    /** Whether the header is showing a refresh. */
    protected boolean isRefreshVisible;
    /** Whether the footer is showing a load-more. */
    protected boolean isLoadingVisible;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean noMore;

    private final float defaultHeadHeight;
    private final float defaultBottomHeight;
    private final int touchSlop;

    private IHeaderView mHeadView;
    private IBottomView mBottomView;
    private FrameLayout mHeadLayout;
    private FrameLayout mBottomLayout;
    private View mChildView;
    private View mTargetView;
    private RefreshListenerAdapter refreshListener;

    /** Positive: content moved down (header shown); negative: moved up (footer shown). */
    private float offset;
    private float downY;
    private boolean pulling;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library, which reads its tr_ XML attributes for heights and switches, this stub
     * ignores attrs beyond passing them to FrameLayout. Here the fixed 80 dp and 60 dp defaults
     * apply unless a header gives its own height.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultHeadHeight = dp(80);
        defaultBottomHeight = dp(60);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The header used when none is set; the stand-in has no built-in one. */
    protected IHeaderView getDefaultHeaderView() {
        return null;
    }

    /** The footer used when none is set; the stand-in has no built-in one. */
    protected IBottomView getDefaultBottomView() {
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupViews();
    }

    private void setupViews() {
        if (mChildView == null && getChildCount() > 0) {
            mChildView = getChildAt(0);
        }
        if (mHeadLayout == null) {
            mHeadLayout = new FrameLayout(getContext());
            addView(mHeadLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        }
        if (mBottomLayout == null) {
            mBottomLayout = new FrameLayout(getContext());
            addView(mBottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
        }
        if (mHeadView == null) {
            mHeadView = getDefaultHeaderView();
        }
        if (mBottomView == null) {
            mBottomView = getDefaultBottomView();
        }
        attachHeader();
        attachBottom();
    }

    private void attachHeader() {
        if (mHeadView == null || mHeadLayout == null || mHeadView.getView().getParent() == mHeadLayout) {
            return;
        }
        mHeadLayout.removeAllViews();
        mHeadLayout.addView(mHeadView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void attachBottom() {
        if (mBottomView == null || mBottomLayout == null || mBottomView.getView().getParent() == mBottomLayout) {
            return;
        }
        mBottomLayout.removeAllViews();
        mBottomLayout.addView(mBottomView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Replaces the header (used instead of getDefaultHeaderView). */
    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        mHeadView = headerView;
        attachHeader();
    }

    /** Whether the header is showing a refresh. */
    public boolean isRefreshVisible() {
        return isRefreshVisible;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /** With no more to load, pulling up shows the footer but starts no load-more. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /** The view whose scroll position decides whether a drag pulls the layout (default: the content). */
    public void setTargetView(View targetView) {
        this.mTargetView = targetView;
    }

    private float headHeight() {
        float height = mHeadView == null ? 0f : mHeadView.getHeaderHeight();
        return height > 0f ? height : defaultHeadHeight;
    }

    private float maxHeadHeight() {
        return headHeight() * 2f;
    }

    private float bottomHeight() {
        return defaultBottomHeight;
    }

    private float maxBottomHeight() {
        return bottomHeight() * 2f;
    }

    private void setOffset(float value) {
        offset = value;
        if (mChildView != null) {
            mChildView.setTranslationY(value);
        }
        setLayoutHeight(mHeadLayout, value > 0f ? (int) value : 0);
        setLayoutHeight(mBottomLayout, value < 0f ? (int) -value : 0);
    }

    private static void setLayoutHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    private void animateOffset(float to, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    /** Shows the header refreshing and tells the listener (where = REFRESH_BY_CODE). */
    public void startRefresh() {
        if (isRefreshVisible) {
            return;
        }
        beginRefresh(REFRESH_BY_CODE);
    }

    private void beginRefresh(int where) {
        isRefreshVisible = true;
        animateOffset(headHeight(), null);
        if (mHeadView != null) {
            mHeadView.startAnim(maxHeadHeight(), headHeight());
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this, where);
        }
    }

    /** Ends the refresh: the header finishes and the content moves back. */
    public void finishRefreshing() {
        if (!isRefreshVisible) {
            return;
        }
        OnAnimEndListener close = new OnAnimEndListener() {
            @Override
            public boolean onAnimEnd() {
                if (!isRefreshVisible) {
                    return false;
                }
                isRefreshVisible = false;
                animateOffset(0f, new Runnable() {
                    @Override
                    public void run() {
                        if (mHeadView != null) {
                            mHeadView.reset();
                        }
                    }
                });
                return true;
            }
        };
        if (mHeadView != null) {
            mHeadView.onFinish(close);
        } else {
            close.onAnimEnd();
        }
    }

    /** Shows the footer loading and tells the listener. */
    public void startLoadMore() {
        if (isLoadingVisible) {
            return;
        }
        isLoadingVisible = true;
        animateOffset(-bottomHeight(), null);
        if (mBottomView != null) {
            mBottomView.startAnim(maxBottomHeight(), bottomHeight());
        }
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
    }

    /** Ends the load-more: the footer finishes and the content moves back. */
    public void finishLoadmore() {
        if (!isLoadingVisible) {
            return;
        }
        isLoadingVisible = false;
        if (mBottomView != null) {
            mBottomView.onFinish();
        }
        animateOffset(0f, new Runnable() {
            @Override
            public void run() {
                if (mBottomView != null) {
                    mBottomView.reset();
                }
            }
        });
    }

    private View target() {
        return mTargetView != null ? mTargetView : mChildView;
    }

    private boolean canPullDown() {
        View target = target();
        return enableRefresh && !isRefreshVisible && !isLoadingVisible
                && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View target = target();
        return enableLoadmore && !isRefreshVisible && !isLoadingVisible
                && (target == null || !target.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    pulling = true;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = canPullDown() || canPullUp();
                return pulling || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    break;
                }
                float pulled = (event.getY() - downY) * DRAG_RATE;
                if (pulled > 0f && canPullDown()) {
                    pulled = Math.min(pulled, maxHeadHeight());
                    setOffset(pulled);
                    if (mHeadView != null) {
                        mHeadView.onPullingDown(pulled / headHeight(), maxHeadHeight(), headHeight());
                    }
                } else if (pulled < 0f && canPullUp()) {
                    pulled = Math.max(pulled, -maxBottomHeight());
                    setOffset(pulled);
                    if (mBottomView != null) {
                        mBottomView.onPullingUp(-pulled / bottomHeight(), maxBottomHeight(), bottomHeight());
                    }
                } else {
                    setOffset(0f);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling) {
                    break;
                }
                pulling = false;
                release();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void release() {
        if (offset > 0f) {
            if (offset >= headHeight()) {
                beginRefresh(REFRESH_BY_PULL);
            } else {
                if (mHeadView != null) {
                    mHeadView.onPullReleasing(offset / headHeight(), maxHeadHeight(), headHeight());
                }
                animateOffset(0f, new Runnable() {
                    @Override
                    public void run() {
                        if (mHeadView != null) {
                            mHeadView.reset();
                        }
                    }
                });
            }
        } else if (offset < 0f) {
            if (-offset >= bottomHeight() && !noMore) {
                startLoadMore();
            } else {
                if (mBottomView != null) {
                    mBottomView.onPullReleasing(-offset / bottomHeight(), maxBottomHeight(), bottomHeight());
                }
                animateOffset(0f, null);
            }
        }
    }
}
