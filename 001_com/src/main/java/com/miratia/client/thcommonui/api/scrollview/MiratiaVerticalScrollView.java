/*
 * Vertical ScrollView that settles touch conflicts with a bound SwipeRefreshLayout and with
 * horizontally scrolling content near its top. onScrollChanged enables the refresh layout only
 * while the view cannot scroll further up, then passes each scroll change to the registered
 * listeners. onInterceptTouchEvent sums the X and Y movement since ACTION_DOWN. It leaves mostly
 * horizontal drags inside a top band of height mHeight to the children, and it claims drags whose
 * vertical total passes the touch slop.
 */
package com.miratia.client.thcommonui.api.scrollview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.miratia.client.thutils.api.ScreenUtil;

import java.util.ArrayList;

/**
 * description：可以和SwipRefreshLayout等类似下拉刷新一些类的可以进行冲突的滚动控件（特用于解决滚动产生的事件冲突）
 */

public class MiratiaVerticalScrollView extends ScrollView {

    private int mTouchSlop; //最小滚动距离

    /**
     * Movement totals and the last touch point for the current gesture. They are reset on
     * ACTION_DOWN and grow on each ACTION_MOVE in onInterceptTouchEvent.
     */
    private float xDistance, yDistance, xLast, yLast;

    private SwipeRefreshLayout mSwipRefreshLayout; // 需要冲突的SwipRefreshLayout

    private ArrayList<OnScrollChangeListener> mOnScrollChangeListeners = new ArrayList<>();

    private boolean mNeedScrollToFocusedChild = true;

    private Context context;

    /**
     * mHeight is the depth of the top band in which horizontal drags are left to the children;
     * mWidth only serves to compute it.
     */
    private int mWidth, mHeight;

    /**
     * Mirrors the refresh layout's enabled state as last set here. Because of it,
     * setEnabled(false) is called once per scroll away from the top rather than on every scroll
     * step.
     */
    private boolean mIsSwipRefreshLayoutEnable = true;

    public MiratiaVerticalScrollView(Context context) {
        super(context);
        this.context = context;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initLimitRect();
    }

    public MiratiaVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initLimitRect();
    }

    public MiratiaVerticalScrollView(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initLimitRect();
    }

    //初始化计算的宽和高
    private void initLimitRect() {
        mWidth = ScreenUtil.getInstance().getScreenWidth(context);
        // The band is 0.4375 of the screen width. For a width of 1080 px, 1080 * 0.4375 = 472.5,
        // which is truncated to 472.
        mHeight = (int) (mWidth * 0.4375f);

    }

    public void bindConflictSwipRefreshLayout(SwipeRefreshLayout swipRefreshLayout) {
        this.mSwipRefreshLayout = swipRefreshLayout;
    }

    public void addOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        if (!mOnScrollChangeListeners.contains(onScrollChangeListener)) {
            mOnScrollChangeListeners.add(onScrollChangeListener);
        }
    }

    public void removeOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        if (mOnScrollChangeListeners.contains(onScrollChangeListener)) {
            mOnScrollChangeListeners.remove(onScrollChangeListener);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mSwipRefreshLayout != null) {
            // canScrollVertically(-1) is false only at the top, so pull-to-refresh is offered
            // there. Once the content has moved up, the refresh layout is disabled, so a downward
            // drag scrolls this view back instead.
            if (!canScrollVertically(-1)) {
                mSwipRefreshLayout.setEnabled(true);
                mIsSwipRefreshLayoutEnable = true;
            } else {
                if (mIsSwipRefreshLayoutEnable) {
                    mSwipRefreshLayout.setEnabled(false);
                    mIsSwipRefreshLayoutEnable = false;
                }
            }
        }

        for (int i = 0; i < mOnScrollChangeListeners.size(); i++) {
            OnScrollChangeListener onScrollChangeListener = mOnScrollChangeListeners.get(i);
            if (onScrollChangeListener != null) {
                onScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
            }
        }
    }

    public void setNeedScrollToFocusedChild(boolean mNeedScrollToFocusedChild) {
        this.mNeedScrollToFocusedChild = mNeedScrollToFocusedChild;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts the totals at zero, so earlier gestures cannot bias the
                // direction test.
                yDistance = xDistance = 0f;
                xLast = event.getX();
                yLast = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX;
                final float curY;
                curX = event.getX();
                curY = event.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // yLast already holds the current Y, so the band test uses where the finger is
                // now. Example with slop 24 and mHeight 472: a move totalling dx 30 and dy 10 at y
                // 300 is left to the child. The same move at y 600 falls through, and since dy 10
                // is under the slop, the base ScrollView decides.
                if (xDistance > yDistance && ((int) yLast <= mHeight)) {
                    return false;
                } else if (yDistance > mTouchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        if (!mNeedScrollToFocusedChild) {
            // Passing the scroll view itself as the focused view makes the base class's
            // scroll-to-focus step target this view rather than the focused descendant.
            super.requestChildFocus(child, this);
        } else {
            super.requestChildFocus(child, focused);
        }
    }

    public interface OnScrollChangeListener {

        void onScrollChange(View view, int l, int t, int oldl, int oldt);
    }
}
