/*
 * Drives a collapsible header from nested scroll and fling events, holding a progress where 0 is
 * expanded and 1 is collapsed. Vertical pre-scroll distance builds up in mDy and maps onto
 * progress against mTotal. When scrolling stops, the header snaps to the nearer end, and a fast
 * fling animates it the rest of the way. Both animations set progress through the same setter as
 * manual scrolling, which updates the state and tells the listener. While either animation runs,
 * new scroll and fling input is ignored.
 */
package com.miratia.client.thcommonui.api;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CollapseHelper {

    private static final String TAG = "CollapseHelper";
    private static final int DEFAULT_STICKY_ANIMATION_DURATION = 100;
    private static final int DEFAULT_FLING_ANIMATION_DURATION = 1000;
    private boolean mNeedTop;
    /**
     * Scroll distance for a full collapse; divides mDy to give progress and is also the minimum
     * fling velocity.
     */
    private float mTotal;
    /**
     * Scales each raw dy before it is added to mDy.
     */
    private float mRate = 1.0f;
    private float mProgress;
    private float mDy;
    private State mState = State.NONE;
    private View mScrollView;
    private OnCollapseListener mListener;
    private ObjectAnimator mStickyAnimator;
    private ObjectAnimator mFlingAnimator;
    private long mStickyAnimationDuration = DEFAULT_STICKY_ANIMATION_DURATION;
    private long mFlingAnimationDuration = DEFAULT_FLING_ANIMATION_DURATION;
    /**
     * Largest RecyclerView offset at which an upward fling may still expand when mNeedTop is set.
     */
    private int mFlingRange;

    public void setTotal(float total) {
        mTotal = total;
    }

    public void setNeedTop(boolean needTop) {
        mNeedTop = needTop;
    }

    public void setRate(float rate) {
        mRate = rate;
    }

    public void setFlingRange(int flingRange) {
        mFlingRange = flingRange;
    }

    /**
     * Clears distance and progress without changing mState or notifying the listener.
     */
    public void reset(){
        mDy = 0;
        mProgress = 0;
    }

    public void setStickyAnimationDuration(long stickyAnimationDuration) {
        mStickyAnimationDuration = stickyAnimationDuration;
    }

    public void setFlingAnimationDuration(long flingAnimationDuration) {
        mFlingAnimationDuration = flingAnimationDuration;
    }

    public void setOnCollapseListener(OnCollapseListener listener) {
        mListener = listener;
    }

    /**
     * ObjectAnimator finds this setter by reflection through the "progress" property name, so it
     * must keep its name and stay unstripped.
     */
    @SuppressWarnings("unused")
    @Keep
    public void setProgress(float progress) {
        // State changes only when progress lands exactly on 0 or 1, so values in between keep
        // whatever state scrolling set.
        if (progress != mProgress) {
            mProgress = progress;
            if (mProgress == 1) {
                mDy = 0;
                mState = State.Collapsed;
            }
            if (mProgress == 0) {
                mDy = 0;
                mState = State.Expanded;
            }
            if (mListener != null) {
                mListener.onChanging(mState, mProgress);
            }
        }
    }

    private void sticky() {
        // Skips when a fling owns the animation or progress already sits at an end.
        if ((mFlingAnimator == null || !mFlingAnimator.isRunning())
                && mProgress != 1 && mProgress != 0) {
            // Snaps to the nearer end: 0.4 goes back to 0, while 0.5 or more goes on to 1.
            if (mProgress < 0.5f) {
                mStickyAnimator = ObjectAnimator.ofFloat(this, "progress",
                        mProgress, 0);
            } else {
                mStickyAnimator = ObjectAnimator.ofFloat(this, "progress",
                        mProgress, 1);
            }
            mStickyAnimator.setDuration(mStickyAnimationDuration);
            mStickyAnimator.start();
        }
    }

    private void fling() {
        if (mState == State.Collapsed || mState == State.Expanding) {
            mFlingAnimator = ObjectAnimator.ofFloat(this, "progress",
                    mProgress, 0);
            // Duration scales with the distance left, so from 0.3 back to 0 takes 1000 * 0.3 = 300
            // ms by default.
            mFlingAnimator.setDuration((long) (mFlingAnimationDuration * mProgress));
        } else if (mState == State.Collapsing || mState == State.Expanded) {
            mFlingAnimator = ObjectAnimator.ofFloat(this, "progress",
                    mProgress, 1);
            mFlingAnimator.setDuration((long) (mFlingAnimationDuration * (1 - mProgress)));
        } else {
            return;
        }
        if (mFlingAnimator != null) {
            mFlingAnimator.start();
        }
    }

    private boolean isAnimRunning() {
        return (mStickyAnimator != null && mStickyAnimator.isRunning())
                || (mFlingAnimator != null && mFlingAnimator.isRunning());
    }

    public boolean onStartNestedScroll(@NonNull View child,
                                       @NonNull View target, int axes) {
        // Below Lollipop it declines nested scrolling, so no other callback here gets events.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        this.mScrollView = target;
        return true;
    }

    public void onStopNestedScroll(@NonNull View target) {
        sticky();
    }

    public void onNestedPreScroll(@NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed) {
        if (Math.abs(dx) > Math.abs(dy)) {
            return;
        }
        if (isAnimRunning()) {
            return;
        }
        // Positive dy collapses, for example mTotal 200, mRate 1 and dy 50 give mDy 50 and
        // progress 0.25; all of dy is consumed so the content does not move.
        mDy += dy * mRate;
        if (mDy > 0 && mProgress != 1 && mState != State.Expanding) {
            mState = State.Collapsing;
            // Progress is clamped to 1 once mDy passes mTotal.
            float diff = Math.abs(mDy) / mTotal;
            setProgress(diff > 1 ? 1 : diff);
            consumed[1] = dy;
        } else {
            //不需要控制scrollview.onNestedPreScroll 不能消耗或移动任何视图对象
            if (mNeedTop && !isInRange(target, 0)) {
                mDy = 0;
                return;
            }
            // Expanding counts back from 1: mDy of -50 with mTotal 200 gives progress 0.75.
            if (mDy < 0 && mProgress != 0 && mState != State.Collapsing) {
                mState = State.Expanding;
                float diff = 1 - Math.abs(mDy) / mTotal;
                setProgress(diff < 0 ? 0 : diff);
                consumed[1] = dy;
            } else {
                // Any other case drops the built-up distance, so a direction change starts again
                // from zero.
                mDy = 0;
            }
        }
    }

    public boolean onNestedPreFling(View target, float velocityX,
                                    float velocityY) {
        // Never takes a fling before the child does; the decision is made in onNestedFling.
        return false;
    }

    public boolean onNestedFling(View target, float velocityX,
                                 float velocityY, boolean consumed) {
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            return false;
        }
        // Velocities below mTotal are too slow to count as a fling.
        if (Math.abs(velocityY) < mTotal) {
            return false;
        }
        if (isAnimRunning()) {
            return false;
        }
        if (mState == State.Collapsing && velocityY > 0) {
            fling();
        } else {
            if (mNeedTop && !isInRange(target, mFlingRange)) {
                return false;
            }
            if ((mState == State.Collapsed || mState == State.Expanding)
                    && velocityY < 0) {
                fling();
            }
        }
        // Returns true whenever the checks above pass, even if no fling started.
        return true;
    }

    /**
     * Estimates scroll offset assuming every item matches the first visible one's height: position
     * 3, height 100 and top -20 give 300 + 20 = 320.
     */
    private int getRecyclerViewScrollYDistance(RecyclerView recyclerView) {
        int yDistance = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return yDistance;
        }
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableView = layoutManager.findViewByPosition(firstVisiblePosition);
        if (firstVisiableView != null) {
            yDistance = firstVisiblePosition * firstVisiableView.getHeight() - firstVisiableView.getTop();
        }
        return yDistance;
    }

    /**
     * A null target counts as in range; a plain view is out of range only when its scrollY exceeds
     * mTotal, whatever range is.
     */
    private boolean isInRange(View target, int range) {
        if (target != null) {
            if (target instanceof RecyclerView) {
                return getRecyclerViewScrollYDistance((RecyclerView) target) <= range;
            }
            if (target.getScrollY() > mTotal) {
                return false;
            }
        }

        return true;
    }


    /**
     * The given state is never stored; fling reads mState to pick its direction.
     */
    public void setState(State state) {
        // A move from Collapsed to Expanded animates progress back to 0, and one from Expanded to
        // Collapsed animates it on to 1.
        if (State.Expanded == state && State.Collapsed == mState) {
            fling();
        }
        if (State.Collapsed == state && State.Expanded == mState) {
            fling();
        }
    }

    /**
     * Receives every progress change, whether it comes from scrolling or from an animation.
     */
    public interface OnCollapseListener {

        void onChanging(State state, float progress);
    }

    public enum State {

        NONE,
        /**
         * 折叠中
         */
        Collapsing,
        /**
         * 折叠完成
         */
        Collapsed,
        /**
         * 展开中
         */
        Expanding,
        /**
         * 展开完成
         */
        Expanded,
    }
}
