/*
 * Reserves space for divider lines between RecyclerView items and paints them. VERTICAL places a
 * divider to the right of each item, HORIZONTAL places one below, and BOTH_SET does both for grid
 * layouts. getItemOffsets reserves the space and onDraw paints mDrawable into it; both consult
 * hasDivider, which skips the last adapter item and any position an optional
 * ItemDecoratorCondition rejects. Thickness comes from the drawable's intrinsic height, an
 * explicit size, or 0.5dp in the divider color. Subclasses can change the per-item size through
 * getItemDividerSize or the painting through onDrawItemDivider.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.miratia.client.thcommonui.api.ItemDecoratorCondition;
import com.miratia.client.thlaunchercomui.api.R;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * RecyclerView ItemDecoration
 */

@SuppressWarnings("ALL")
public class CustomRecyclerViewSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Means vertical divider lines to the right of items, not the list's scroll direction.
     */
    public static final int VERTICAL = 1;

    public static final int HORIZONTAL = 0;
    /**
     * Reads the span count, so it is meant for grid and staggered-grid layout managers.
     */
    public static final int BOTH_SET = 2;

    /**
     * Thickness in pixels. It is the width of vertical lines and the height of horizontal ones.
     */
    protected int mDividerHeight;

    protected int mOrientation;

    protected Drawable mDrawable;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    /**
     * A scratch value rewritten for each child while drawing; it carries nothing between calls.
     */
    private int positionTemp;
    private ItemDecoratorCondition itemDecoratorCondition;

    public CustomRecyclerViewSpaceItemDecoration(Context ctx, int orientation, @DrawableRes int drawable) {
        setOrientation(orientation);
        mDrawable = ContextCompat.getDrawable(ctx, drawable);
        // A drawable with no intrinsic size reports -1 here.
        mDividerHeight = mDrawable.getIntrinsicHeight();
        // init is a hook called last in each constructor, after mDrawable and mDividerHeight are
        // set.
        init(ctx);
    }

    public CustomRecyclerViewSpaceItemDecoration(Context ctx, int orientation, int dividHeight, @ColorInt int color) {
        setOrientation(orientation);
        mDividerHeight = dividHeight;
        mDrawable = new ColorDrawable(color);
        init(ctx);
    }

    protected void init(Context ctx) {

    }


    public CustomRecyclerViewSpaceItemDecoration(Context ctx, int orientation) {
        setOrientation(orientation);
        mDividerHeight =ViewCalculateUtils.getInstance().dip2px(ctx,0.5f);
        mDrawable=new ColorDrawable(ContextCompat.getColor(ctx,R.color.divider));
        init(ctx);
    }

    public void setOrientation(int orientation) {
        // Only 0, 1 and 2 are accepted.
        if (orientation < HORIZONTAL || orientation > BOTH_SET) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    public void setItemDecoratorCondition(ItemDecoratorCondition itemDecoratorCondition) {
        this.itemDecoratorCondition = itemDecoratorCondition;
    }

    protected int getAdapterCount(RecyclerView parent) {
        int count = 0;
        if (parent != null && parent.getAdapter() != null) {
            count = parent.getAdapter().getItemCount();
        }
        return count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The layout position is compared with the adapter's item count in hasDivider.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int adapterCount = getAdapterCount(parent);
        int right = mDividerHeight;
        int bottom = mDividerHeight;
        switch (mOrientation) {
            case VERTICAL:
                right = hasDivider(parent, adapterCount, position) ? getItemDividerSize(parent, VERTICAL, adapterCount, position) : 0;
                // For example, a 2px divider with paddingLeft 4 and paddingRight 0 gives offsets
                // of 4 on the left and 2 on the right. The last item gets 0 - paddingRight on its
                // right.
                outRect.set(paddingLeft, 0, right - paddingRight, 0);
                break;
            case HORIZONTAL:
                bottom = hasDivider(parent, adapterCount, position) ? getItemDividerSize(parent, HORIZONTAL, adapterCount, position) : 0;
                outRect.set(0, 0, 0, paddingTop + paddingBottom + bottom);
                break;
            case BOTH_SET:
                // Any other layout manager gives -1, and both last-row and last-column checks then
                // return false.
                int spanCount = getSpanCount(parent);
                // The last row is tested first, so a cell that is in both the last row and the
                // last column keeps its right spacing and gets no bottom spacing.
                if (isLastRaw(parent, position, spanCount, adapterCount)) { // 如果是最后一行，只设置右边的间隔
                    right = getItemDividerSize(parent, HORIZONTAL, adapterCount, position);
                    bottom = 0;
                } else if (isLastColum(parent, position, spanCount, adapterCount)) { // 如果是最后一列，只设置底部的间隔
                    right = 0;
                    bottom = getItemDividerSize(parent, VERTICAL, adapterCount, position);
                } else if (!hasDivider(parent, adapterCount, position)) {
                    bottom = 0;
                    right = 0;
                }
                outRect.set(0, 0, right, bottom);
                break;
        }
    }

    /**
     * The default ignores orientation and position and returns one size for every item.
     */
    protected int getItemDividerSize(RecyclerView parent, int orientation, int adapterCount, int position) {
        return mDividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //首先检查方向
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else if (mOrientation == HORIZONTAL) {
            drawHorizontal(c, parent);
        } else {
            // BOTH_SET paints the horizontal lines first, then the vertical ones.
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Horizontal lines span the parent's width inside its padding, narrowed by paddingLeft and
        // paddingRight.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        int adapterCount = getAdapterCount(parent);
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            positionTemp = parent.getChildAdapterPosition(child);
            if (hasDivider(parent, adapterCount, positionTemp)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts paddingTop below the child's bottom margin and is mDividerHeight
                // thick.
                final int childBottom = child.getBottom() + params.bottomMargin + paddingTop;
                final int bottom = childBottom + mDividerHeight;
                onDrawItemDivider(canvas, parent, positionTemp, left + paddingLeft, childBottom, right - paddingRight, bottom);
            }
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        int adapterCount = getAdapterCount(parent);
        for (int i = 0; i < childCount; i++) {
            // The last attached child never gets a vertical line, even if more adapter items
            // follow it off screen.
            if (i == childCount - 1) {
                continue;
            }
            final View child = parent.getChildAt(i);
            positionTemp = parent.getChildAdapterPosition(child);
            if (hasDivider(parent, adapterCount, positionTemp)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line begins at the child's right edge plus its right margin and runs the
                // parent's height inside its padding.
                final int childLeft = child.getRight() + params.rightMargin;
                final int childRight = childLeft + mDividerHeight;
                onDrawItemDivider(canvas, parent, positionTemp, childLeft + paddingLeft, top + paddingTop, childRight - paddingRight, bottom - paddingBottom);
            }
        }
    }

    /**
     * 是否绘制分割线
     *
     * @param parent
     * @param adapterCount
     * @param position
     * @return
     */
    protected boolean hasDivider(RecyclerView parent, int adapterCount, int position) {
        // With 5 items, positions 0 to 3 qualify and position 4 does not. An empty adapter never
        // gets a divider.
        return adapterCount >= 1 && position < adapterCount - 1 && (itemDecoratorCondition == null || itemDecoratorCondition.showDecoration(position));
    }

    protected void onDrawItemDivider(Canvas c, RecyclerView parent, int Position, int left, int top, int right, int bottom) {
        if (mDrawable != null) {
            // One drawable is shared, so its bounds are reset before each divider is drawn.
            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(c);
        }
    }


    /**
     * Values are used as pixels in both the offsets and the drawn bounds.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    // 获取列数
    private int getSpanCount(RecyclerView parent) {
        // -1 means the layout manager has no spans.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (((GridLayoutManager) layoutManager).getOrientation() == GridLayoutManager.VERTICAL) {
                // With 3 spans, positions 2, 5 and 8 end a row and count as the last column.
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                // Rounds the count down to a multiple of the span count. With 7 items and 3 spans
                // this gives 6, so only position 6 qualifies.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
                // 如果是最后一列，则不需要绘制右边
                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }

    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 7 items and 3 spans this gives 6, so only position 6 is in the last row. With 6
            // items it gives 3, so positions 3 to 5 qualify.
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            if (((GridLayoutManager) layoutManager).getOrientation() == GridLayoutManager.VERTICAL) {
                if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                    return true;
            } else
            {

                // In a horizontal grid, with 3 spans, positions 2, 5 and 8 sit in the bottom row.
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制底部
                    return true;
                }
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                // The same last-row arithmetic as the vertical grid case.
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                    return true;
            } else {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制底部
                    return true;
                }
            }
        }
        return false;
    }

}
