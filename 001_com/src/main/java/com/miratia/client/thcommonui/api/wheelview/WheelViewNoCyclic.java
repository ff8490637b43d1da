/*
 * Draws and scrolls a list of strings as a wheel, with one row centred between two lines. A single
 * float, scrollOffset, holds the position. Drags change it directly, while flings and snaps run
 * through an OverScroller whose position computeScroll copies back each frame. Each gesture ends
 * on a whole item, and onScrollStopped then reports the middle item unless it was already
 * reported. setItems resets the position, the selection and the reported index.
 */
package com.miratia.client.thcommonui.api.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items that does not wrap around: the first and last items are its ends.
 * The middle row between two lines is the selected one. When a drag or fling comes to rest on a
 * new item the listener hears of it.
 */
public class WheelViewNoCyclic extends View {

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }

    /**
     * Rows shown above and below the middle one, so onMeasure asks for OFFSET * 2 + 1 = 5 rows.
     */
    private static final int OFFSET = 2;

    private final List<String> items = new ArrayList<>();
    private OnWheelViewListener onWheelViewListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xFFBBBBBB;
    private int selectedColor = 0xFF333333;
    private final float itemHeight;
    private final float textSize;

    /** Scroll position in px; item i is in the middle when it equals i * itemHeight. */
    private float scrollOffset;
    private int selectedIndex;
    /**
     * Last index given to the listener. -1 means none since setItems, so the first stop after new
     * items is reported.
     */
    private int reportedIndex = -1;

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float lastY;
    /**
     * True from a touch-down until the next stop, and passed to the listener as isUserScroll.
     */
    private boolean userScrolling;

    public WheelViewNoCyclic(Context context) {
        this(context, null);
    }

    public WheelViewNoCyclic(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelViewNoCyclic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        linePaint.setColor(0xFFE5E5E5);
        // At least 1 px, so the lines stay visible where 0.5dp is less than a pixel.
        linePaint.setStrokeWidth(Math.max(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics())));
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Replaces the items and shows the first one in the middle, without calling the listener.
     */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Stops any running fling or snap so it cannot move the offset over the new list.
        scroller.forceFinished(true);
        selectedIndex = 0;
        reportedIndex = -1;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    /**
     * Colours of the other rows and of the selected row; refreshItemView shows them.
     */
    public void setTextColor(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    /** Redraws the rows, e.g. after new colours. */
    public void refreshItemView() {
        invalidate();
    }

    private float maxOffset() {
        // Offset at which the last item is centred; it is 0 for an empty or one-item list.
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    private int indexAt(float offset) {
        // Rounds to the nearest item and clamps it to the list. With itemHeight 80, offset 130
        // gives 1.625, so item 2. An empty list gives 0.
        return Math.max(0, Math.min(items.size() - 1, Math.round(offset / itemHeight)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows plus padding, e.g. 5 * 80 = 400 px at 2x density; resolveSize keeps this
        // within what the parent allows.
        int height = (int) (itemHeight * (OFFSET * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float half = itemHeight / 2;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
        if (items.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so this shift puts the middle of the glyphs, not their baseline, on
        // the row centre.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        // Only rows within half the view height of the middle are drawn. With centre 200, offset
        // 160 and row 80, that is rows 0 to 5, clamped to the list.
        int first = Math.max(0, (int) Math.floor((scrollOffset - centerY) / itemHeight));
        int last = Math.min(items.size() - 1, (int) Math.ceil((scrollOffset + centerY) / itemHeight));
        for (int i = first; i <= last; i++) {
            float itemCenter = centerY + i * itemHeight - scrollOffset;
            // Exactly halfway between two rows, e.g. offset 40 with row 80, neither row is within
            // half a row, so neither is coloured as selected.
            boolean selected = Math.abs(itemCenter - centerY) < half;
            textPaint.setColor(selected ? selectedColor : normalColor);
            canvas.drawText(items.get(i), centerX, itemCenter + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to the parent when there is nothing to scroll.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap in place, and the parent is asked not to take
                // over the vertical drag.
                scroller.forceFinished(true);
                lastY = event.getY();
                userScrolling = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy, which raises the offset and brings later
                // items to the middle.
                float dy = lastY - event.getY();
                lastY = event.getY();
                scrollOffset = Math.max(0, Math.min(maxOffset(), scrollOffset + dy));
                selectedIndex = indexAt(scrollOffset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity is in px per second, capped at the system maximum. It is negated for
                // the fling because a finger moving up has a negative Y velocity but must raise
                // the offset.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The fling is limited to 0..maxOffset, and its end is then moved to the
                    // nearest item: with 80 px rows, an end at 530 becomes item 7 at 560.
                    scroller.fling(0, (int) scrollOffset, 0, (int) -velocity, 0, 0, 0, (int) maxOffset());
                    // The fling ends on an item.
                    scroller.setFinalY((int) (indexAt(scroller.getFinalY()) * itemHeight));
                    // Schedules a frame, whose computeScroll then moves the offset along the
                    // animation.
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag snaps like a slow release, so it still ends on an item.
                settle();
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        // Offset of the nearest item, truncated to whole pixels like the scroller's positions.
        int target = (int) (indexAt(scrollOffset) * itemHeight);
        // If the wheel is already there, the stop is reported at once; otherwise a 200 ms snap
        // runs, and computeScroll reports when it ends.
        if (target == (int) scrollOffset) {
            scrollOffset = target;
            onScrollStopped();
            invalidate();
        } else {
            scroller.startScroll(0, (int) scrollOffset, 0, target - (int) scrollOffset, 200);
            postInvalidateOnAnimation();
        }
    }

    private void onScrollStopped() {
        selectedIndex = indexAt(scrollOffset);
        // Read, then cleared, so the next stop counts as a user scroll only if a new touch sets it
        // again.
        boolean byUser = userScrolling;
        userScrolling = false;
        // A stop on the item already reported, such as a drag that returns to where it began, does
        // not call the listener.
        if (selectedIndex != reportedIndex && !items.isEmpty()) {
            reportedIndex = selectedIndex;
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(byUser, selectedIndex, items.get(selectedIndex));
            }
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // On the frame where the animation reaches its end, computeScrollOffset still returns true
        // and isFinished is set, so onScrollStopped runs once per animation.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            selectedIndex = indexAt(scrollOffset);
            if (scroller.isFinished()) {
                onScrollStopped();
            }
            postInvalidateOnAnimation();
        }
    }
}
