package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of items supplied by an HAdapter. When scrolling stops, the item nearest the
 * middle is moved to the middle and becomes the selected one; tapping an item reports the tap and
 * centres that item.
 */
public class AutoCenterHorizontalScrollView extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * Holder of one item view of the strip.
     */
    public static class ViewHolder {
        public View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Supplies the items of the strip. getItemView creates the holder of a position; the holders
     * created are kept in viewHolders, in position order.
     */
    public abstract static class HAdapter<T, VH extends ViewHolder> {

        public static final int STATE_UNSELECTED = 0;
        public static final int STATE_SELECTED = 1;

        protected List<VH> viewHolders = new ArrayList<>();

        public abstract int getCount();

        public abstract VH getItemView(int pos);

        public abstract T getItemData(int pos);

        /**
         * Marks the item at the index as selected.
         */
        public abstract void setSelectedIndex(int index);

        /**
         * Called for the item that leaves (STATE_UNSELECTED) and the one that takes
         * (STATE_SELECTED) the middle position.
         */
        protected abstract void onSelectStateChanged(int pos, int state);
    }

    private final LinearLayout container;
    private HAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentIndex = -1;

    private final Runnable scrollStopCheck = new Runnable() {
        private int lastScrollX = -1;

        @Override
        public void run() {
            if (lastScrollX == getScrollX()) {
                lastScrollX = -1;
                centerNearest();
            } else {
                lastScrollX = getScrollX();
                postDelayed(this, 50);
            }
        }
    };

    public AutoCenterHorizontalScrollView(Context context) {
        this(context, null);
    }

    public AutoCenterHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoCenterHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Rebuilds the strip from the adapter.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(HAdapter adapter) {
        this.adapter = adapter;
        container.removeAllViews();
        currentIndex = -1;
        if (adapter == null) {
            return;
        }
        adapter.viewHolders.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            ViewHolder holder = adapter.getItemView(i);
            final int position = i;
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                    setCurrentIndex(position);
                }
            });
            container.addView(holder.itemView);
        }
        requestLayout();
    }

    /**
     * Moves the item at the index to the middle and selects it.
     */
    public void setCurrentIndex(final int index) {
        if (adapter == null || index < 0 || index >= adapter.getCount()) {
            return;
        }
        if (container.getWidth() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    setCurrentIndex(index);
                }
            });
            return;
        }
        View child = container.getChildAt(index);
        smoothScrollTo(child.getLeft() + child.getWidth() / 2 - getWidth() / 2, 0);
        select(index);
    }

    private void select(int index) {
        if (index == currentIndex) {
            return;
        }
        int previous = currentIndex;
        currentIndex = index;
        if (previous >= 0 && previous < adapter.getCount()) {
            adapter.onSelectStateChanged(previous, HAdapter.STATE_UNSELECTED);
        }
        adapter.setSelectedIndex(index);
        adapter.onSelectStateChanged(index, HAdapter.STATE_SELECTED);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    private void centerNearest() {
        if (adapter == null || container.getChildCount() == 0) {
            return;
        }
        int middle = getScrollX() + getWidth() / 2;
        int nearest = 0;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            int distance = Math.abs(child.getLeft() + child.getWidth() / 2 - middle);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = i;
            }
        }
        setCurrentIndex(nearest);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Side padding lets the first and the last item reach the middle. It widens the strip, so
        // it is set here and the strip measured again with it: set in onLayout, it came after the
        // strip's measure, and the items lay past the strip's edge, not drawn.
        if (container.getChildCount() > 0) {
            int side = getMeasuredWidth() / 2 - container.getChildAt(0).getMeasuredWidth() / 2;
            int end = getMeasuredWidth() / 2 - container.getChildAt(container.getChildCount() - 1).getMeasuredWidth() / 2;
            if (container.getPaddingLeft() != Math.max(0, side) || container.getPaddingRight() != Math.max(0, end)) {
                container.setPadding(Math.max(0, side), 0, Math.max(0, end), 0);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(scrollStopCheck);
            postDelayed(scrollStopCheck, 50);
        }
        return handled;
    }
}
