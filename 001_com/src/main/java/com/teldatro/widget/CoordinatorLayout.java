/*
 * Lays out its children top to bottom and slides the notice, header and content views up together
 * as a nested scroll collapses them. Nested-scroll callbacks from a scrolling child go straight to
 * a CollapseHelper. The helper reports progress back through onChanging, which shifts the three
 * views by the same amount and turns the refresh layout on only when fully expanded.
 * onFinishInflate must run before any scrolling or layout, since it finds the child views and
 * creates the helper. Each layout pass recomputes the collapsible distance from the notice and
 * header heights.
 */
package com.teldatro.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.NestedScrollingParent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.CollapseHelper;
import com.miratia.client.thcommonui.api.guide.ScreenUtils;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 基本功能需要一个header,一个列表内容布局
 * 希望他们之间可以进行滑动嵌套
 */

public class CoordinatorLayout extends ViewGroup implements NestedScrollingParent, CollapseHelper.OnCollapseListener {

    /**
     * Distance in pixels that the header area moves when fully collapsed; it starts at 500dp and
     * onLayout replaces it with the notice plus header height.
     */
    private int mTotal;

    private CollapseHelper mCollapseHelper;

    protected View mHeaderLayout;

    protected View mContentView;

    protected View mNoticeView;

    /**
     * Kept as a plain View because only setEnabled is called on it, in onChanging.
     */
    private View mRefreshLayout;

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets mTotal be used by onFinishInflate before the first layout has measured the real
        // header height.
        mTotal = ViewCalculateUtils.getInstance().dip2px(context, 500);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNoticeView = findViewById(R.id.notice_view);
        mHeaderLayout = findViewById(R.id.functions_view);
        mContentView = findViewById(R.id.content_view);

        // The helper is built here and not in the constructor, so the nested-scroll callbacks
        // below depend on inflation having finished.
        mCollapseHelper = new CollapseHelper();
        mCollapseHelper.setNeedTop(true);
        mCollapseHelper.setFlingRange(ScreenUtils.getScreenHeight(getContext()));
        mCollapseHelper.setTotal(mTotal);
        mCollapseHelper.setFlingAnimationDuration(300);
        mCollapseHelper.setOnCollapseListener(this);
    }

    /**
     * Optional; while unset, onChanging skips the enable toggle.
     */
    public void setRefreshLayout(THSRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return mCollapseHelper.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        mCollapseHelper.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return mCollapseHelper.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return mCollapseHelper.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public void onStopNestedScroll(View target) {
        mCollapseHelper.onStopNestedScroll(target);
    }

    @Override
    public void onChanging(CollapseHelper.State state, float fraction) {
        if (mRefreshLayout != null) {
            // Pull-to-refresh is allowed only in the Expanded state, so a refresh gesture cannot
            // start while the header is partly or fully collapsed.
            mRefreshLayout.setEnabled(CollapseHelper.State.Expanded == state);
        }
        if (mHeaderLayout != null && mContentView != null) {
            if (null != mNoticeView){
                // All three views shift by the same offset to stay stacked; with mTotal 300 and
                // fraction 0.5 each moves up 150px.
                mNoticeView.setTranslationY(-mTotal * fraction);
            }
            mHeaderLayout.setTranslationY(-mTotal * fraction);
            mContentView.setTranslationY(-mTotal * fraction);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { // 获取高度的大小限制与大小
            this.measureChildren(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        } else {
            // On Lollipop and later the height is the sum of the visible children's heights, so it
            // can exceed the screen and the content keeps its full height when shifted up.
            int measureHeight = 0;
            for (int i = 0; i < this.getChildCount(); i++) {
                View childView = this.getChildAt(i);
                // 得到该childView的MeasureSpec值
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                // 计算已得到的childView的高度
                measureHeight += View.GONE == childView.getVisibility() ? 0 : childView.getMeasuredHeight();
            }
            // 设置自己控件的高度
            this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measureHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int top = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            View childView = this.getChildAt(i);
            int width = childView.getMeasuredWidth();
            int height = View.GONE == childView.getVisibility() ? 0 : childView.getMeasuredHeight();
            if (childView == mContentView && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Before Lollipop the content view is stretched from its top down to this view's
                // bottom edge, not to its own measured height.
                childView.layout(left, top, width, getMeasuredHeight());
            } else {
                childView.layout(left, top, width, top + height);
            }
            // GONE children add no height, so the next child starts where the previous visible one
            // ended.
            top += height; // 新的childView的top值
        }
        // A visible 40px notice plus a 260px header gives mTotal 300, the distance handed to the
        // helper.
        mTotal = (null != mNoticeView && View.GONE != mNoticeView.getVisibility() ? mNoticeView.getMeasuredHeight() : 0)
                + (View.GONE == mHeaderLayout.getVisibility() ? 0 : mHeaderLayout.getMeasuredHeight());
        mCollapseHelper.setTotal(mTotal);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            // Before Lollipop the content's layout height becomes what is left under the header
            // area; the new value is read on a later measure pass.
            params.height = getMeasuredHeight() - mTotal;
        }
    }

    public void removeNoticeView() {
        removeView(mNoticeView);
        // Nulling the field makes onLayout and onChanging skip it, and the new layout drops its
        // height from mTotal.
        mNoticeView = null;
        requestLayout();
    }

    public void scrollToTop() {
        // Asks the helper to return to the Expanded state, which in turn reaches onChanging.
        mCollapseHelper.setState(CollapseHelper.State.Expanded);
    }
}
