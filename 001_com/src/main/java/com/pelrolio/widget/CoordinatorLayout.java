/*
 * Lays out a two-child page, a header at index 0 and a content list at index 1, and collapses the
 * header as nested scrolling moves the content. Every nested scroll and fling callback is handed
 * to CollapseHelper, which reports state and progress back through onChanging. onChanging stores
 * the progress, enables pull-to-refresh only when fully expanded, and forwards a pixel offset to
 * PropertyContract.View. Each layout pass recomputes the collapse range mTotal from the header's
 * measurements, pushes it to the helper, and places the content starting at mTotal. The helper is
 * created in onFinishInflate, so the nested-scroll callbacks require that inflation has completed.
 */
package com.pelrolio.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.NestedScrollingParent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelrolio.contract.PropertyContract;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.CollapseHelper;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * @describe 我的资产页面的CoordinatorLayout
 */
public class CoordinatorLayout extends ViewGroup implements NestedScrollingParent, CollapseHelper.OnCollapseListener {

    private PropertyHeaderView mHeaderLayout;
    private View mContentView;
    private CollapseHelper mCollapseHelper;
    /**
     * Collapse distance in pixels. It starts at 164dp and is replaced by the header-derived value
     * on every layout.
     */
    private int mTotal;
    private float mProgress;
    private View mRefreshLayout;
    private PropertyContract.View mView;
    /**
     * Shadow allowance in raw pixels, not dp. It is subtracted from mTotal in layout and added
     * back in getTotal and the scroll offset.
     */
    private int mShadowHeight = 30;

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTotal = ViewCalculateUtils.getInstance().dip2px(context, 164f);
    }

    public void setView(PropertyContract.View view) {
        mView = view;
    }

    /**
     * 设置下拉刷新控件
     */
    public void setRefreshView(View refreshView) {
        mRefreshLayout = refreshView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header is cast to PropertyHeaderView because layout needs its
        // getCoveredLayoutHeight.
        mHeaderLayout = (PropertyHeaderView) findViewById(R.id.header_layout);
        mContentView = findViewById(R.id.list_view);
        // A THSRefreshLayout parent replaces any view set earlier through setRefreshView; a later
        // setRefreshView call overrides it again.
        if (getParent() instanceof THSRefreshLayout) {
            THSRefreshLayout parent = (THSRefreshLayout) getParent();
            mRefreshLayout = parent;
        }
        mCollapseHelper = new CollapseHelper();
        mCollapseHelper.setFlingAnimationDuration(300);
        mCollapseHelper.setNeedTop(true);
        // Flings are given a range of 1000dp, converted to pixels.
        mCollapseHelper.setFlingRange(ViewCalculateUtils.getInstance().dip2px(getContext(), 1000f));
        mCollapseHelper.setTotal(mTotal);
        mCollapseHelper.setOnCollapseListener(this);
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
    public void onChanging(CollapseHelper.State state, float progress) {
        mProgress = progress;
        // 只有完全展开时才允许下拉刷新
        if (mRefreshLayout != null) {
            // Pull-to-refresh is disabled in every state except Expanded, so refresh cannot start
            // while the header is partly collapsed.
            mRefreshLayout.setEnabled(state == CollapseHelper.State.Expanded);
        }
        if (mView != null) {
            // The offset includes the shadow. Example: mTotal 400 and progress 0.5 give (400 + 30)
            // * 0.5 = 215.
            mView.onScrolled((mTotal + mShadowHeight) * mProgress, mTotal, mProgress);
        }
    }

    public float getProgress() {
        return mProgress;
    }

    public int getTotal() {
        // Returns the range including the shadow, matching the scale of the offset passed in
        // onChanging.
        return mTotal + mShadowHeight;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        // Only the stored value changes; the helper is reset rather than moved to this progress.
        mCollapseHelper.reset();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        mHeaderLayout = (PropertyHeaderView) getChildAt(0);
        // Both children are measured with the parent's unmodified specs.
        measureChild(mHeaderLayout, widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = mHeaderLayout.getMeasuredHeight();
        mContentView = getChildAt(1);
        measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
        int height = mContentView.getMeasuredHeight();
        // The content overlaps the collapsible part of the header. Example: header 600, content
        // 1000, mTotal 400 gives 600 + 1000 - 400 + 30 = 1230. mTotal here is the value left by
        // the previous layout.
        int measureHeight = measuredHeight + height - mTotal + mShadowHeight;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        } else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measureHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: header 600 tall, covered height 170, shadow 30 gives mTotal = 400.
        mTotal = mHeaderLayout.getMeasuredHeight() - mHeaderLayout.getCoveredLayoutHeight() - mShadowHeight;
        mCollapseHelper.setTotal(mTotal);
        mHeaderLayout.layout(0, 0, mHeaderLayout.getMeasuredWidth(), mHeaderLayout.getMeasuredHeight());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop, the content stretches from mTotal down to this view's own measured
            // bottom.
            mContentView.layout(0, mTotal, mContentView.getMeasuredWidth(),
                    getMeasuredHeight());
        } else {
            // From Lollipop on, the content keeps its measured height plus the shadow, starting at
            // mTotal.
            mContentView.layout(0, mTotal, mContentView.getMeasuredWidth(),
                    mTotal + mContentView.getMeasuredHeight() + mShadowHeight);
        }
    }

    /**
     * 强制滑动到顶部，
     */
    public void scrollToTop() {
        mCollapseHelper.setState(CollapseHelper.State.Expanded);
    }
}
