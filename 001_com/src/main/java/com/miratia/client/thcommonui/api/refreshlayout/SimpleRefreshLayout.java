/*
 * Pull-down-to-refresh container that lays out one header view above the content and shifts both
 * down by mCurrentOffset. Touch handling turns a downward drag at the top of the content into an
 * offset, and moveTo stores it and requests a new layout. On release, or through startRefresh and
 * setRefreshing, animateTo moves the offset to the header height or back to 0. changeState drives
 * the RESET, PULL, LOADING and COMPLETE callbacks on the header (when it implements
 * IRefreshStateChangeListener) and on the separate state listener.
 */
package com.miratia.client.thcommonui.api.refreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-down-to-refresh container. Its content (the target view, by default the first child) moves
 * down with the finger and uncovers the header; releasing beyond the header height starts a
 * refresh and calls the OnRefreshListener, and finishRefreshing moves the content back. The header
 * and the IRefreshStateChangeListener follow each state: pull, refreshing, complete and reset.
 */
public class SimpleRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Usual cycle: RESET, then PULL while the finger drags, LOADING after a release past the
     * header or a startRefresh, COMPLETE when refreshing ends, and RESET again once the animation
     * back reaches offset 0.
     */
    public enum State {
        RESET, PULL, LOADING, COMPLETE
    }

    /**
     * Called from changeState for state changes and from moveTo for every offset change; the
     * header is called before the separate state listener.
     */
    public interface IRefreshStateChangeListener {
        void reset();

        void pull();

        void refreshing();

        void complete();

        /**
         * @param currentPos      how far the content is pulled down now
         * @param lastPos         how far it was pulled before this change
         * @param refreshPos      the distance beyond which a release refreshes
         * @param isTouch         whether the finger is moving it
         */
        void onPositionChange(float currentPos, float lastPos, float refreshPos, boolean isTouch, State state);
    }

    /**
     * Finger travel is halved: a 200 px move gives a 100 px offset.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Length in milliseconds of every animateTo run.
     */
    private static final int ANIM_DURATION = 300;

    private View mHeaderView;
    private View mTargetView;
    private OnRefreshListener mRefreshListener;
    private IRefreshStateChangeListener mStateListener;
    private State mState = State.RESET;

    /**
     * Starts at 60dp and is replaced by the header's measured height in onMeasure. It is both the
     * release threshold and the offset held while LOADING.
     */
    private int mHeaderHeight;
    /**
     * Cap on the dragged offset. It is computed once in the constructor, so a header measured
     * later does not change it.
     */
    private int mMaxDragDistance;
    /**
     * Pixels by which the header bottom and the content top sit below the padded top; onLayout
     * reads it.
     */
    private int mCurrentOffset;
    private float mInitialY;
    private float mLastY;
    private boolean mIsBeingDragged;
    private final int mTouchSlop;
    /**
     * The only position animator; it is cancelled before a new run starts and when a finger takes
     * over.
     */
    private ValueAnimator mAnimator;

    public SimpleRefreshLayout(Context context) {
        this(context, null);
    }

    public SimpleRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels: at a density of 2 this is 120 px, which makes mMaxDragDistance 360 px.
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mMaxDragDistance = mHeaderHeight * 3;
        // A default header is installed at once, so the layout always has a header.
        setRefreshHeader(new SimpleRefreshHeaderView(context));
    }

    /**
     * Replaces the header. A header that implements IRefreshStateChangeListener follows the states.
     */
    public void setRefreshHeader(View headerView) {
        if (headerView == null) {
            return;
        }
        // The old header is removed first, so only one header is ever a child.
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        // Index 0 puts the header before the content in child order, so the content draws over it.
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The new header starts in its reset look whatever mState currently is.
        if (mHeaderView instanceof IRefreshStateChangeListener) {
            ((IRefreshStateChangeListener) mHeaderView).reset();
        }
    }

    public SimpleRefreshHeaderView getHeaderView() {
        // Returns null when a custom header of another type is installed.
        return mHeaderView instanceof SimpleRefreshHeaderView ? (SimpleRefreshHeaderView) mHeaderView : null;
    }

    /**
     * The view whose scroll position decides whether a downward drag pulls the layout.
     */
    public void setTargetView(View targetView) {
        this.mTargetView = targetView;
    }

    public void setMaxDragDistance(int maxDragDistance) {
        this.mMaxDragDistance = maxDragDistance;
    }

    @Override
    public void setRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    public void setRefreshStateListener(IRefreshStateChangeListener listener) {
        this.mStateListener = listener;
    }

    public State getState() {
        return mState;
    }

    /**
     * Shows the refreshing state and calls the refresh listener.
     */
    @Override
    public void startRefresh() {
        // Repeated calls while loading do not restart the animation or call the listener again.
        if (mState == State.LOADING) {
            return;
        }
        // The state is set before animating, so animateTo's switch back to RESET sees LOADING and
        // leaves it alone.
        changeState(State.LOADING);
        animateTo(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    @Override
    public void finishRefreshing() {
        setRefreshing(false);
    }

    /**
     * Shows (true) or ends (false) the refreshing state, without calling the refresh listener.
     */
    public void setRefreshing(boolean refreshing) {
        // Showing the refresh never calls mRefreshListener; only startRefresh does that.
        if (refreshing) {
            if (mState != State.LOADING) {
                changeState(State.LOADING);
                animateTo(mHeaderHeight);
            }
        } else if (mState != State.RESET) {
            changeState(State.COMPLETE);
            animateTo(0);
        }
    }

    /**
     * Returns the first child that is not the header, or null when the header is the only child.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                return child;
            }
        }
        return null;
    }

    private boolean canTargetScrollUp() {
        View target = mTargetView != null ? mTargetView : getContentView();
        // canScrollVertically(-1) is true while the view can still scroll toward its top; a pull
        // is taken only when it cannot.
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every child gets the padded inner width exactly; the content also gets the inner height
        // exactly.
        int contentW = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int contentH = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                // An UNSPECIFIED height lets the header take its natural height.
                child.measure(contentW, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // A header that measures 0 keeps the previous threshold (60dp at first).
                if (child.getMeasuredHeight() > 0) {
                    mHeaderHeight = child.getMeasuredHeight();
                }
            } else {
                child.measure(contentW, contentH);
            }
        }
        // The layout takes the size from the specs whatever their mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                // The header's bottom edge follows the offset. For example, with a 120 px header
                // and offset 50, it spans top - 70 to top + 50; at offset 0 it lies entirely above
                // the padded top.
                int headerBottom = top + mCurrentOffset;
                child.layout(left, headerBottom - child.getMeasuredHeight(), left + child.getMeasuredWidth(), headerBottom);
            } else {
                child.layout(left, top + mCurrentOffset, left + child.getMeasuredWidth(), top + mCurrentOffset + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While LOADING nothing is intercepted, so children keep receiving touches.
        if (!isEnabled() || mState == State.LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mLastY = mInitialY;
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialY;
                // A drag starts only after a downward move beyond the touch slop while the content
                // is at its top; any running animation is cancelled so the finger owns the offset.
                if (dy > mTouchSlop && !canTargetScrollUp()) {
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    mIsBeingDragged = true;
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        // Returning true hands the rest of the gesture to onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState == State.LOADING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            // A DOWN reaches here only when no child consumed it; returning true keeps the rest of
            // the gesture here.
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mInitialY = ev.getY();
                mLastY = mInitialY;
                return true;
            case MotionEvent.ACTION_MOVE: {
                // The distance is measured from the DOWN point and clamped to [0,
                // mMaxDragDistance]. For example, 200 px down gives 100, and a move above the
                // start gives 0.
                float pulled = (ev.getY() - mInitialY) * DRAG_RATE;
                int offset = (int) Math.max(0, Math.min(pulled, mMaxDragDistance));
                // PULL is entered once the offset is positive. It remains PULL even if the finger
                // returns to 0.
                if (mState != State.PULL && offset > 0) {
                    changeState(State.PULL);
                }
                moveTo(offset, true);
                mLastY = ev.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                // Strictly greater: with a 120 px header, offset 121 refreshes and offset 120 goes
                // back to RESET.
                if (mCurrentOffset > mHeaderHeight) {
                    startRefresh();
                } else {
                    // RESET is set before animating, so animateTo's RESET checks have nothing left
                    // to do.
                    changeState(State.RESET);
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Stores the new offset, reports it with the previous one and the current state to the header,
     * then to the listener, and relayouts so onLayout applies it.
     */
    private void moveTo(int offset, boolean isTouch) {
        int last = mCurrentOffset;
        mCurrentOffset = offset;
        if (mHeaderView instanceof IRefreshStateChangeListener) {
            ((IRefreshStateChangeListener) mHeaderView).onPositionChange(offset, last, mHeaderHeight, isTouch, mState);
        }
        if (mStateListener != null) {
            mStateListener.onPositionChange(offset, last, mHeaderHeight, isTouch, mState);
        }
        requestLayout();
    }

    /**
     * Animates from the current offset to target over ANIM_DURATION, feeding each value to moveTo
     * with isTouch false.
     */
    private void animateTo(final int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mCurrentOffset, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                moveTo(value, false);
                // When the animation lands on 0 in any state other than RESET or LOADING (COMPLETE
                // after a refresh), the state becomes RESET.
                if (value == target && target == 0 && mState != State.RESET && mState != State.LOADING) {
                    changeState(State.RESET);
                }
            }
        });
        mAnimator.start();
        // If the offset is already 0, the switch to RESET happens immediately instead of on a
        // later animation frame.
        if (target == mCurrentOffset && target == 0 && mState != State.RESET && mState != State.LOADING) {
            changeState(State.RESET);
        }
    }

    private void changeState(State state) {
        // A change to the current state is ignored, so each transition's callbacks fire once, on
        // the header first, then on the listener.
        if (mState == state) {
            return;
        }
        mState = state;
        IRefreshStateChangeListener header = mHeaderView instanceof IRefreshStateChangeListener
                ? (IRefreshStateChangeListener) mHeaderView : null;
        switch (state) {
            case PULL:
                if (header != null) {
                    header.pull();
                }
                if (mStateListener != null) {
                    mStateListener.pull();
                }
                break;
            case LOADING:
                if (header != null) {
                    header.refreshing();
                }
                if (mStateListener != null) {
                    mStateListener.refreshing();
                }
                break;
            case COMPLETE:
                if (header != null) {
                    header.complete();
                }
                if (mStateListener != null) {
                    mStateListener.complete();
                }
                break;
            default:
                if (header != null) {
                    header.reset();
                }
                if (mStateListener != null) {
                    mStateListener.reset();
                }
                break;
        }
    }
}
