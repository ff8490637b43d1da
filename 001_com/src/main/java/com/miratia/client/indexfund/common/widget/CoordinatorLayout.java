/*
 * Lays out a title bar and a header stacked at the top, with a content view below the header, and
 * collapses the header as nested scrolls arrive from the content. The four nested-scroll callbacks
 * pass every event to a CollapseHelper, which reports back through onChanging with a state and a
 * progress. onChanging then shrinks and shifts the header image, slides the content up, fades in
 * the title bar and forwards the state to an optional listener. onFinishInflate must find the
 * views first, and the first layout pass sets the collapse distance and the content height that
 * the progress math relies on.
 */
package com.miratia.client.indexfund.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.thcommonui.api.CollapseHelper;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class CoordinatorLayout extends ViewGroup implements NestedScrollingParent, CollapseHelper.OnCollapseListener {

    private static final String MSG_ONE_CHILD = "CoordinatorLayout must have titleBarView, headerView, contentView";
    private static final String TAG = CoordinatorLayout.class.getSimpleName();
    /**
     * scaleView must also exist in the layout, because onLayout and onChanging use it without a
     * null check.
     */
    private View titleBarView, headerView, contentView, scaleView;

    private CollapseHelper mCollapseHelper;
    private OnCollapsingLayoutListener mListener;

    private int mScreenHeight;
    /**
     * Header height minus title bar height: the distance the content slides up when fully
     * collapsed, and the total given to the collapse helper.
     */
    private float mTranslationY;
    private float mStatusBarHeight;
    /**
     * Becomes true only in the layout pass that resizes the content; until then onLayout repeats
     * its setup on every pass.
     */
    private boolean mInitialized;

    public CoordinatorLayout(Context context) {
        super(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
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

        // find the views by id.
        titleBarView = findViewById(R.id.title_bar_view);
        headerView = findViewById(R.id.header_view);
        scaleView = findViewById(R.id.header_iv);
        contentView = findViewById(R.id.content_view);
        // check the child views, three are needed.
        if (titleBarView == null || headerView == null || contentView == null) {
            throw new IllegalStateException(MSG_ONE_CHILD);
        }

        mCollapseHelper = new CollapseHelper();
        mCollapseHelper.setNeedTop(true);
        // Registers this view so the helper's progress reaches onChanging.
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
    public void onStopNestedScroll(View child) {
        mCollapseHelper.onStopNestedScroll(child);
    }

    @Override
    public void onChanging(CollapseHelper.State state, float progress) {
        // Example at progress 0.5: the image is scaled to 0.95, moved down by half the status bar
        // height, the content moves up by half of mTranslationY, and the title bar alpha is 0.5.
        // At progress 1 the content's top meets the title bar's bottom edge.
        scaleView.setScaleX(1 - 0.1f * progress);
        scaleView.setScaleY(1 - 0.1f * progress);

        scaleView.setTranslationY(mStatusBarHeight * progress);
        contentView.setTranslationY(-mTranslationY * progress);
        titleBarView.setAlpha(progress);

        // Collapsed and Expanded each get their own callback; every other state goes to
        // onChanging.
        if (mListener != null) {
            if (CollapseHelper.State.Collapsed == state) {
                mListener.onCollapsed();
            } else if (CollapseHelper.State.Expanded == state) {
                mListener.onExpanded();
            } else {
                mListener.onChanging(state);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // Keeps the spec size as the screen height before the measured height is replaced by the
        // children's total.
        mScreenHeight = getMeasuredHeight();
        int height = 0;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            // Each child gets the parent's specs unchanged and their heights are summed, so the
            // layout can report more height than it was given.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height += child.getMeasuredHeight();
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The title bar and header both sit at the top edge and overlap; only the content is
        // placed below the header.
        titleBarView.layout(0, 0, titleBarView.getMeasuredWidth(), titleBarView.getMeasuredHeight());
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        contentView.layout(0, headerView.getMeasuredHeight(), contentView.getMeasuredWidth(), headerView.getMeasuredHeight() + contentView.getMeasuredHeight());

        if (!mInitialized) {
            // The pivot is at the bottom centre, so scaling scaleView keeps its bottom edge in
            // place.
            scaleView.setPivotX(scaleView.getMeasuredWidth() / 2f);
            scaleView.setPivotY(scaleView.getMeasuredHeight());

            // Example: a 600 px header and a 150 px title bar give a collapse distance of 450 px.
            mTranslationY = headerView.getMeasuredHeight() - titleBarView.getMeasuredHeight();
            mStatusBarHeight = ViewCalculateUtils.getInstance().getStatusbarHeight();
            LayoutParams lp = contentView.getLayoutParams();
            // The content height becomes the screen height minus the title bar, so after sliding
            // up by mTranslationY it fills the space under the title bar exactly. setLayoutParams
            // requests another layout pass.
            if (lp.height != mScreenHeight - titleBarView.getHeight()) {
                lp.height = mScreenHeight - titleBarView.getHeight();
                contentView.setLayoutParams(lp);

                mCollapseHelper.setTotal(mTranslationY);
                mInitialized = true;
            }
        }
    }

    /**
     * Holds a single listener; a later call replaces it and null removes it.
     */
    public void onCollapsingLayoutListener(OnCollapsingLayoutListener listener) {
        mListener = listener;
    }

    public interface OnCollapsingLayoutListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * when collapsed, the method will be called back.
         */
        void onCollapsed();

        /**
         * when expanded, the method will be called back.
         */
        void onExpanded();

        /**
         * when changing, the method will be called back.
         */
        void onChanging(CollapseHelper.State state);
    }
}
