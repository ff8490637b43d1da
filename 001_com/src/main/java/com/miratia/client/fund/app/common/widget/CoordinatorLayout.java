/*
 * A vertical stack layout that folds a two-tab header into the title bar as nested content
 * scrolls. onFinishInflate finds the title, tabs and pager by id and wires a CollapseHelper. The
 * nested-scroll callbacks are forwarded to the helper, which reports a collapse value to
 * onChanging. onChanging moves the tab row and content up, slides and scales the selected tab
 * toward the title, and shrinks and fades the other tab. initialize runs after layout and on tab
 * change and derives every scale and offset from measured sizes; startTabScaleAnimation animates
 * swapping which tab is large.
 */
package com.miratia.client.fund.app.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.CollapseHelper;

public class CoordinatorLayout extends ViewGroup implements NestedScrollingParent, CollapseHelper.OnCollapseListener {
    private static final String TAG = "CoordinatorLayout";

    /**
     * Milliseconds, passed to setDuration.
     */
    private static final int TAB_ANIMATION_DURATION = 100;

    private View titleLayout;
    private View titleTv;
    private View tabLayout;
    private View tab1Tv;
    private View tab2Tv;
    private View contentContainer;

    /**
     * tab layout 的y坐标移动距离
     */
    private float mTabLayoutTranslationY;
    /**
     * 宽缩放
     */
    private float mSelectedTabScaleX;
    /**
     * 高缩放
     */
    private float mSelectedTabScaleY;
    /**
     * 宽缩放
     */
    private float mUnSelectedTabScaleX;
    /**
     * 高缩放
     */
    private float mUnSelectedTabScaleY;
    /**
     * x坐标移动距离
     */
    private float mTabTranslationX;
    /**
     * y坐标移动距离
     */
    private float mTabTranslationY;
    /**
     * view 应当占据的屏幕高度
     */
    private int mViewScreenHeight;
    /**
     * selectedView and unSelectedView always hold tab1Tv and tab2Tv, one each, in either order.
     */
    private View selectedView;
    private View unSelectedView;
    /**
     * Set only at the end of initialize; while false, every onLayout calls initialize again.
     */
    private boolean mInitialized;
    private ObjectAnimator mTabScaleAnimator;
    private CollapseHelper mCollapseHelper;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleLayout = findViewById(R.id.title_layout);
        titleTv = findViewById(R.id.title_tv);
        tabLayout = findViewById(R.id.tab_layout);
        tab1Tv = findViewById(R.id.tab1_tv);
        tab2Tv = findViewById(R.id.tab2_tv);
        contentContainer = findViewById(R.id.view_pager);

        // Tab 1 starts selected.
        selectedView = tab1Tv;
        unSelectedView = tab2Tv;

        mCollapseHelper = new CollapseHelper();
        mCollapseHelper.setRate(0.5f);
        mCollapseHelper.setOnCollapseListener(this);

    }

    /**
     * Any view other than tab1Tv selects tab 2. Before initialization only the references swap,
     * and the animation waits for the first layout.
     */
    public void setSelectedView(View view) {
        if (view == tab1Tv) {
            selectedView = tab1Tv;
            unSelectedView = tab2Tv;
        } else {
            selectedView = tab2Tv;
            unSelectedView = tab1Tv;
        }

        if (mInitialized) {
            initialize();
            startTabScaleAnimation();
        }
    }

    private void startTabScaleAnimation() {
        // A request made while the animation is running is ignored rather than restarting it.
        if (mTabScaleAnimator == null || !mTabScaleAnimator.isRunning()) {
            // Both start and end values are given, so the getter's fixed 0 is not used as the
            // start.
            mTabScaleAnimator = ObjectAnimator.ofFloat(this, new Property<CoordinatorLayout, Float>(Float.class, "progress") {
                @Override
                public Float get(CoordinatorLayout object) {
                    return 0.0f;
                }

                @Override
                public void set(CoordinatorLayout object, Float value) {
                    object.setProgress(value);
                }
            }, 0.0f, 1.0f);
            mTabScaleAnimator.setDuration(TAB_ANIMATION_DURATION);
            mTabScaleAnimator.start();
        }
    }

    /**
     * The tab scale animator calls this setter through its "progress" property.
     */
    @Keep
    private void setProgress(float progress) {
        // Progress 0 leaves the new unselected tab at full size and the new selected tab at title
        // size; progress 1 reverses them. E.g. selected scale 0.6 at progress 0.5 gives 0.8.
        unSelectedView.setScaleX(1 - (1 - mUnSelectedTabScaleX) * progress);
        unSelectedView.setScaleY(1 - (1 - mUnSelectedTabScaleY) * progress);
        selectedView.setScaleX(mSelectedTabScaleX + (1.0f - mSelectedTabScaleX) * progress);
        selectedView.setScaleY(mSelectedTabScaleY + (1.0f - mSelectedTabScaleY) * progress);
        // The new tab turns bold past halfway, while the old tab returns to regular only at
        // progress exactly 1.
        if (progress > 0.5f)
            ((TextView) selectedView).setTypeface(Typeface.DEFAULT_BOLD);
        if (progress == 1.0f)
            ((TextView) unSelectedView).setTypeface(Typeface.DEFAULT);
    }


    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return mCollapseHelper.onStartNestedScroll(child, target, axes);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        mCollapseHelper.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public void onStopNestedScroll(View target) {
        mCollapseHelper.onStopNestedScroll(target);
    }

    @Override
    public void onChanging(CollapseHelper.State state, float currentVisibleTotal) {
        // The tab row and the content move up together by the tab row height times the value; 0.5
        // lifts both by half the row.
        tabLayout.setTranslationY(-mTabLayoutTranslationY * currentVisibleTotal);
        contentContainer.setTranslationY((-mTabLayoutTranslationY * currentVisibleTotal));

        selectedView.setTranslationX(mTabTranslationX * currentVisibleTotal);
        selectedView.setTranslationY(mTabTranslationY * currentVisibleTotal);
        selectedView.setScaleX(1 - (1 - mSelectedTabScaleX) * currentVisibleTotal);
        selectedView.setScaleY(1 - (1 - mSelectedTabScaleY) * currentVisibleTotal);

        // Scale and alpha share the factor 1 - 2v. For example, 0.25 gives 0.5, and at 0.5 the tab
        // is fully shrunk and transparent.
        unSelectedView.setScaleX(mUnSelectedTabScaleX * (1 - currentVisibleTotal * 2));
        unSelectedView.setScaleY(mUnSelectedTabScaleY * (1 - currentVisibleTotal * 2));
        unSelectedView.setAlpha(1 - currentVisibleTotal * 2);
        // The selected tab is bold below 0.5 and regular from 0.5 on.
        if (currentVisibleTotal < 0.5f)
            ((TextView) selectedView).setTypeface(Typeface.DEFAULT_BOLD);
        else
            ((TextView) selectedView).setTypeface(Typeface.DEFAULT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before Lollipop, children are measured with the given specs and the layout takes exactly
        // the spec size.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            mViewScreenHeight = getMeasuredHeight();
        } else {
            // From Lollipop on, the spec height is first recorded as mViewScreenHeight; the
            // measured height is then replaced by the sum of the child heights, so the stack can
            // be taller than its visible area.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            mViewScreenHeight = getMeasuredHeight();
            int measuredHeight = 0;
            View child;
            for (int i = 0; i < getChildCount(); i++) {
                child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                measuredHeight += child.getMeasuredHeight();
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        View child;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            // Before Lollipop the content container is stretched from its top down to the layout's
            // measured height.
            if (child == contentContainer && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                child.layout(0, top, child.getMeasuredWidth(), getMeasuredHeight());
            else
                child.layout(0, top, child.getMeasuredWidth(), child.getMeasuredHeight() + top);
            top += child.getMeasuredHeight();
        }
        // The first layout derives the factors and plays the tab animation once the children have
        // real sizes.
        if (!mInitialized) {
            initialize();
            startTabScaleAnimation();
        }
    }

    private void initialize() {
        // Tab 1 scales around its bottom-left corner and tab 2 around its bottom-right corner.
        tab1Tv.setPivotX(0);
        tab1Tv.setPivotY(tab1Tv.getHeight());
        tab2Tv.setPivotX(tab2Tv.getWidth());
        tab2Tv.setPivotY(tab2Tv.getHeight());
        mTabLayoutTranslationY = tabLayout.getHeight();
        // Scale is the title size over the tab size; a 60 px title over a 100 px tab gives 0.6.
        mSelectedTabScaleX = ((float) titleTv.getWidth() / selectedView.getWidth());
        mSelectedTabScaleY = ((float) titleTv.getHeight() / selectedView.getHeight());
        mUnSelectedTabScaleX = ((float) titleTv.getWidth() / unSelectedView.getWidth());
        mUnSelectedTabScaleY = ((float) titleTv.getHeight() / unSelectedView.getHeight());
        // Half the width lost to scaling: a 100 px tab at 0.6 gives 20 px. It is added for tab 1
        // and subtracted for tab 2 because their pivots sit on opposite sides.
        float extraTransitionX = selectedView.getWidth() * (1.0f - mSelectedTabScaleX) / 2.0f;
        float extraTransitionY = selectedView.getHeight() * (1.0f - mSelectedTabScaleY);

        // 选中tab平移到标题居中的位置，并补偿缩放（按pivot）带来的偏移
        mTabTranslationX = ((float) titleLayout.getWidth() - selectedView.getWidth()) / 2.0f - selectedView.getLeft() + (selectedView == tab1Tv ? extraTransitionX : -extraTransitionX);
        // Vertical move from the tab's centred position in the tab row to the title's centred
        // position, across the height difference of the two bars, less the full height lost to
        // scaling, since the pivot is at the bottom edge.
        mTabTranslationY = ((float) titleLayout.getHeight() - titleTv.getHeight()) / 2.0f - ((float) tabLayout.getHeight() - selectedView.getHeight()) / 2.0f + ((float) tabLayout.getHeight() - titleLayout.getHeight()) - extraTransitionY;


        ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            params.height = mViewScreenHeight - titleLayout.getHeight() - tabLayout.getHeight();
        } else if (params.height != mViewScreenHeight - titleLayout.getHeight()) {
            // From Lollipop on, the content is sized to the visible height minus the title bar,
            // and the helper's total is set to the tab row height.
            params.height = mViewScreenHeight - titleLayout.getHeight();
            contentContainer.setLayoutParams(params);
            mCollapseHelper.setTotal(mTabLayoutTranslationY);
        } else return;
        mInitialized = true;
    }
}
