package com.belrofen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal scroll bar drawn under a horizontal RecyclerView: a rounded track with a thumb whose
 * width is the visible share of the list and whose position follows the scroll offset.
 */
public class HorizontalRecyclerViewScrollBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrackRectF = new RectF();
    private final RectF mThumbRectF = new RectF();

    private int mThumbColor;
    private int mTrackColor;
    private int mRadius;

    private RecyclerView mRecyclerView;
    /** Visible part of the list, 0..1 of its whole scroll range. */
    private float mThumbRatio = 1f;
    /** Scrolled part of what can be scrolled, 0..1. */
    private float mScrollRatio;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            computeRatio(recyclerView);
        }
    };

    public HorizontalRecyclerViewScrollBar(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerViewScrollBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerViewScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Follows the scrolling of the given list. Binding again (e.g. on each data bind) moves the
     * listener instead of adding a second one.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(mScrollListener);
        // The extent is known only once the new items are laid out.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    computeRatio(mRecyclerView);
                }
            }
        });
        computeRatio(recyclerView);
    }

    private void computeRatio(RecyclerView recyclerView) {
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        int offset = recyclerView.computeHorizontalScrollOffset();
        if (range <= 0 || extent >= range) {
            mThumbRatio = 1f;
            mScrollRatio = 0f;
        } else {
            mThumbRatio = (float) extent / range;
            mScrollRatio = Math.max(0f, Math.min(1f, (float) offset / (range - extent)));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        mPaint.setColor(mTrackColor);
        mTrackRectF.set(left, top, right, bottom);
        canvas.drawRoundRect(mTrackRectF, mRadius, mRadius, mPaint);

        float trackWidth = right - left;
        float thumbWidth = trackWidth * mThumbRatio;
        float thumbLeft = left + (trackWidth - thumbWidth) * mScrollRatio;
        mPaint.setColor(mThumbColor);
        mThumbRectF.set(thumbLeft, top, thumbLeft + thumbWidth, bottom);
        canvas.drawRoundRect(mThumbRectF, mRadius, mRadius, mPaint);
    }

    public void setThumbColor(int thumbColor) {
        mThumbColor = thumbColor;
        invalidate();
    }

    public void setTrackColor(int trackColor) {
        mTrackColor = trackColor;
        invalidate();
    }

    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }
}
