package com.miratia.client.thlaunchercomui.api.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Item decoration that draws a header above the first item of each group of items sharing a
 * header id (StickyHeaderAdapter), and keeps the header of the group at the top of the list stuck
 * there until the next group's header pushes it up. With renderInline the header is drawn over
 * the item instead of in space made above it. Where each header was last drawn is kept, so
 * touches can be matched against it (findHeaderViewUnder, clickView). A header view's tag is its
 * header id.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public static final long NO_HEADER_ID = -1L;

    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();
    private final Map<View, Rect> mDrawnHeaders = new LinkedHashMap<>();
    private final StickyHeaderAdapter mAdapter;
    private final boolean mRenderInline;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter, boolean renderInline) {
        mAdapter = adapter;
        mRenderInline = renderInline;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerHeight = 0;
        if (position != RecyclerView.NO_POSITION && hasHeader(position) && showHeaderAboveItem(position)) {
            View header = getHeader(parent, position).itemView;
            headerHeight = mRenderInline ? 0 : header.getHeight();
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    private boolean showHeaderAboveItem(int itemAdapterPosition) {
        if (itemAdapterPosition == 0) {
            return true;
        }
        return mAdapter.getHeaderId(itemAdapterPosition - 1) != mAdapter.getHeaderId(itemAdapterPosition);
    }

    private boolean hasHeader(int position) {
        return mAdapter.getHeaderId(position) != NO_HEADER_ID;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        final long key = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderCache.get(key);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mHeaderCache.put(key, holder);
        }
        final View header = holder.itemView;
        mAdapter.onBindHeaderViewHolder(holder, position);
        header.setTag(key);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
        header.measure(childWidth, childHeight);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return holder;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mDrawnHeaders.clear();
        final int count = parent.getChildCount();
        long previousHeaderId = NO_HEADER_ID;
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);
            final int adapterPos = parent.getChildAdapterPosition(child);
            if (adapterPos == RecyclerView.NO_POSITION || !hasHeader(adapterPos)) {
                continue;
            }
            long headerId = mAdapter.getHeaderId(adapterPos);
            if (headerId == previousHeaderId) {
                continue;
            }
            previousHeaderId = headerId;
            View header = getHeader(parent, adapterPos).itemView;
            int left = child.getLeft();
            int top = getHeaderTop(parent, child, header, adapterPos, layoutPos);
            c.save();
            c.translate(left, top);
            header.draw(c);
            c.restore();
            mDrawnHeaders.put(header, new Rect(left, top, left + header.getWidth(), top + header.getHeight()));
        }
    }

    private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = header.getHeight();
        int top = ((int) child.getY()) - (mRenderInline ? 0 : headerHeight);
        if (layoutPos == 0) {
            // The first visible group keeps its header at the top, pushed up by the next group's
            // first item when that reaches it.
            final int count = parent.getChildCount();
            final long currentId = mAdapter.getHeaderId(adapterPos);
            for (int i = 1; i < count; i++) {
                View next = parent.getChildAt(i);
                int adapterPosHere = parent.getChildAdapterPosition(next);
                if (adapterPosHere != RecyclerView.NO_POSITION) {
                    long nextId = mAdapter.getHeaderId(adapterPosHere);
                    if (nextId != currentId) {
                        int nextHeaderHeight = hasHeader(adapterPosHere) ? getHeader(parent, adapterPosHere).itemView.getHeight() : 0;
                        int offset = ((int) next.getY()) - (headerHeight + nextHeaderHeight);
                        if (offset < 0) {
                            return offset;
                        }
                        break;
                    }
                }
            }
            top = Math.max(0, top);
        }
        return top;
    }

    /**
     * The header drawn at (x, y) of the list, or null.
     */
    public View findHeaderViewUnder(int x, int y) {
        for (Map.Entry<View, Rect> entry : mDrawnHeaders.entrySet()) {
            if (entry.getValue().contains(x, y)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Whether (x, y) of the list falls on child, a view inside the drawn header.
     */
    public boolean clickView(View header, View child, int x, int y) {
        Rect headerRect = mDrawnHeaders.get(header);
        if (headerRect == null || child == null) {
            return false;
        }
        int left = headerRect.left;
        int top = headerRect.top;
        View v = child;
        while (v != null && v != header) {
            left += v.getLeft();
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            return false;
        }
        return new Rect(left, top, left + child.getWidth(), top + child.getHeight()).contains(x, y);
    }
}
