/*
 * Both getItemOffsets and onDraw ask hasDivider, so the space reserved after an item and the strip
 * painted into it always agree. Orientation is read from the list's LinearLayoutManager on each
 * pass, and the single ColorDrawable is re-bounded and drawn once per divider.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of the given colour and thickness after each item of a linear list (between rows of a
 * vertical list, between columns of a horizontal one), inset by paddingLeft/paddingRight along
 * the line; setDrawLastItem(false) leaves none after the last item.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final ColorDrawable mColorDrawable;
    private final int mHeight;
    private final int mPaddingLeft;
    private final int mPaddingRight;
    private boolean mDrawLastItem = true;

    public DividerDecoration(int color, int height) {
        this(color, height, 0, 0);
    }

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        this.mColorDrawable = new ColorDrawable(color);
        this.mHeight = height;
        this.mPaddingLeft = paddingLeft;
        this.mPaddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.mDrawLastItem = drawLastItem;
    }

    private int orientation(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager, or none, is treated as a vertical list.
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).getOrientation() : LinearLayoutManager.VERTICAL;
    }

    private boolean hasDivider(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as rows being removed, get neither space nor a
        // divider.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items and setDrawLastItem(false), positions 0 to 3 get a divider and position 4
        // none; with no adapter the count is 0, so only mDrawLastItem can give a divider.
        return mDrawLastItem || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation(parent) == LinearLayoutManager.VERTICAL) {
            // The divider's thickness is added below a row of a vertical list, or to the right of
            // an item of a horizontal one.
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, mHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = orientation(parent) == LinearLayoutManager.VERTICAL;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The strip starts just past the bottom margin and follows translationY, so it
                // moves with a row that is being animated.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mColorDrawable.setBounds(parent.getPaddingLeft() + mPaddingLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - mPaddingRight, top + mHeight);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                // In a horizontal list mPaddingLeft insets the top end of the line and
                // mPaddingRight the bottom end.
                mColorDrawable.setBounds(left, parent.getPaddingTop() + mPaddingLeft,
                        left + mHeight, parent.getHeight() - parent.getPaddingBottom() - mPaddingRight);
            }
            mColorDrawable.draw(c);
        }
    }
}
