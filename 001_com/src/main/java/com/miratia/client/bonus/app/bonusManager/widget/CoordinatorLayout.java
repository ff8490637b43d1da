package com.miratia.client.bonus.app.bonusManager.widget;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.CollapseHelper;
import com.miratia.client.thcommonui.api.guide.ScreenUtils;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 券中心的嵌套滑动布局: the optional notice (R.id.notice_view) and the header (R.id.headerLayout)
 * scroll away above the card pages (R.id.viewPager) as the list is scrolled, and come back when
 * it is scrolled to the top. Children are stacked top to bottom in their order.
 */
public class CoordinatorLayout extends ViewGroup implements NestedScrollingParent, CollapseHelper.OnCollapseListener {

    /**
     * Distance in px that notice and header can be collapsed; replaced on every layout by their
     * measured heights.
     */
    private int mTotal;

    private CollapseHelper mCollapseHelper;

    private View mNoticeView;

    private View mHeaderLayout;

    private View mContentView;

    private THSRefreshLayout mRefreshLayout;

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTotal = ViewCalculateUtils.getInstance().dip2px(context, 500);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNoticeView = findViewById(R.id.notice_view);
        mHeaderLayout = findViewById(R.id.headerLayout);
        mContentView = findViewById(R.id.viewPager);

        mCollapseHelper = new CollapseHelper();
        mCollapseHelper.setNeedTop(true);
        mCollapseHelper.setFlingRange(ScreenUtils.getScreenHeight(getContext()));
        mCollapseHelper.setTotal(mTotal);
        mCollapseHelper.setFlingAnimationDuration(300);
        mCollapseHelper.setOnCollapseListener(this);
    }

    /**
     * Pull-to-refresh is only allowed while the header is fully shown.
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

    /**
     * Notice, header and pages move up together by the collapsed part of mTotal.
     */
    @Override
    public void onChanging(CollapseHelper.State state, float fraction) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(CollapseHelper.State.Expanded == state);
        }
        float translationY = -mTotal * fraction;
        if (mNoticeView != null) {
            mNoticeView.setTranslationY(translationY);
        }
        if (mHeaderLayout != null) {
            mHeaderLayout.setTranslationY(translationY);
        }
        if (mContentView != null) {
            mContentView.setTranslationY(translationY);
        }
    }

    /**
     * Height is the sum of the visible children, so the pages extend below the screen and are
     * revealed by the translation.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measureHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView == mContentView) {
                // The pages fill one screen of this layout once notice and header are gone.
                childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY));
            } else {
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            }
            measureHeight += View.GONE == childView.getVisibility() ? 0 : childView.getMeasuredHeight();
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int height = View.GONE == childView.getVisibility() ? 0 : childView.getMeasuredHeight();
            childView.layout(0, top, childView.getMeasuredWidth(), top + height);
            top += height;
        }
        mTotal = (mNoticeView != null && View.GONE != mNoticeView.getVisibility() ? mNoticeView.getMeasuredHeight() : 0)
                + (mHeaderLayout != null && View.GONE != mHeaderLayout.getVisibility() ? mHeaderLayout.getMeasuredHeight() : 0);
        mCollapseHelper.setTotal(mTotal);
    }
}
