/*
 * Shows a list of items as a scrolling wheel driven by a single scroll value, mOffset, which both
 * drawing and selection read. While a finger drags, mOffset moves directly; after release, a fling
 * or a 200 ms snap on the OverScroller carries it to a multiple of the row height, and
 * computeScroll copies the scroller's position back each frame. updateSelected turns mOffset into
 * the nearest index and calls the listener only when that index changes, so programmatic
 * selection, drags and animations all report through one path. setData resets the selection to -1
 * before scrolling to item 0, so the first item is reported even if index 0 was already selected.
 */
package com.miratia.client.thcommonui.api.dialog.WheelSelect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.wheelview.OnWheelViewSelectListener;
import com.miratia.client.thcommonui.api.wheelview.WheelDataStringConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of items: five rows show, the middle one between two lines is the selected item.
 * It is dragged or flung and always comes to rest on an item. Items are shown through the
 * converter, or with String.valueOf without one.
 */
public class MiratiaWheelView<T> extends View {

    /**
     * Sets only the measured height, five rows plus padding; onDraw draws whatever rows fit the
     * actual height.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * The wheel's own list: setData copies the caller's items into it, so adding to or removing
     * from the caller's list later does not change the wheel.
     */
    private final List<T> mData = new ArrayList<>();
    private WheelDataStringConverter<T> mConverter;
    private OnWheelViewSelectListener<T> mListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSelectedColor;
    private final int mNormalColor;
    /**
     * Row pitch in px; also the unit that turns mOffset into an index.
     */
    private final float mItemHeight;
    private final float mTextSize;

    /** Scroll position in px; item i is centred when it equals i * mItemHeight. */
    private float mOffset;
    /**
     * -1 means no index has been reported yet; any real index differs from it, so the next
     * updateSelected always calls the listener.
     */
    private int mSelectedIndex = -1;

    /**
     * Animates mOffset after the finger lifts, for both flings and snaps.
     */
    private final OverScroller mScroller;
    /**
     * Exists only from the first touch event of a gesture until UP or CANCEL recycles it.
     */
    private VelocityTracker mVelocityTracker;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * Y of the previous touch event, so each MOVE adds only the distance since the last one.
     */
    private float mLastY;

    public MiratiaWheelView(Context context) {
        this(context, null);
    }

    public MiratiaWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiratiaWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 44 dp in px; at density 3 a row is 132 px.
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mSelectedColor = ContextCompat.getColor(context, R.color.text_primary);
        mNormalColor = ContextCompat.getColor(context, R.color.text_secondary);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mTextSize);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.divider));
        // Half a dp is under a pixel on low-density screens (0.75 px at density 1.5), so the
        // divider is held to at least 1 px to stay visible.
        mLinePaint.setStrokeWidth(Math.max(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics())));
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Device-scaled thresholds: releases slower than the minimum snap instead of flinging, and
        // faster ones are capped at the maximum.
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setConverter(WheelDataStringConverter<T> converter) {
        mConverter = converter;
        invalidate();
    }

    /**
     * An empty or null list leaves no items; scrollToIndex then sets the offset to 0 and reports
     * nothing.
     */
    public void setData(List<? extends T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Stops a running fling first, or computeScroll would overwrite the reset offset on the
        // next frame.
        mScroller.forceFinished(true);
        mSelectedIndex = -1;
        scrollToIndex(0);
    }

    public void setOnWheelViewSelectListener(OnWheelViewSelectListener<T> listener) {
        mListener = listener;
    }

    /**
     * Selects the index, clamped to the items.
     */
    public void setSelected(int index) {
        // Stopping the scroller first keeps an unfinished fling or snap from moving the wheel off
        // the chosen index on the next frame.
        mScroller.forceFinished(true);
        scrollToIndex(index);
    }

    /**
     * Selects the first item whose shown text equals the given one; an unknown text changes
     * nothing.
     */
    public void setSelected(String text) {
        // Compares the converted text, the same string the user sees; with duplicate texts the
        // first match wins.
        for (int i = 0; i < mData.size(); i++) {
            if (getItemText(i).equals(text)) {
                setSelected(i);
                return;
            }
        }
    }

    private String getItemText(int index) {
        T item = mData.get(index);
        // String.valueOf turns a null item, or a null conversion, into the text "null" instead of
        // throwing.
        return mConverter != null ? String.valueOf(mConverter.convert(item)) : String.valueOf(item);
    }

    /**
     * Empty data sets the offset to 0 without touching mSelectedIndex or calling the listener.
     * Otherwise the index is clamped: with 10 items, 15 becomes 9 and the offset becomes 9 *
     * mItemHeight.
     */
    private void scrollToIndex(int index) {
        if (mData.isEmpty()) {
            mOffset = 0;
            invalidate();
            return;
        }
        int clamped = Math.max(0, Math.min(mData.size() - 1, index));
        mOffset = clamped * mItemHeight;
        updateSelected();
        invalidate();
    }

    private void updateSelected() {
        if (mData.isEmpty()) {
            return;
        }
        // Rounds to the nearest row, so an offset of 1.6 rows selects index 2; the clamp is needed
        // because a drag may overshoot either end by up to one row.
        int index = Math.max(0, Math.min(mData.size() - 1, Math.round(mOffset / mItemHeight)));
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            if (mListener != null) {
                mListener.onSelected(index, mData.get(index));
            }
        }
    }

    /**
     * Offset that centres the last item; 0 for an empty or one-item list, so a fling has no range
     * to travel.
     */
    private float maxOffset() {
        return Math.max(0, (mData.size() - 1) * mItemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize honours the parent's limit; the width takes whatever getDefaultSize gives
        // for the parent's spec.
        int height = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The selected row is centred vertically, with divider lines half a row above and below
        // that centre.
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float half = mItemHeight / 2;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mLinePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mLinePaint);
        if (mData.isEmpty()) {
            return;
        }
        // Draws only rows whose centre lies within half the view height of the offset. With a
        // five-row view and an offset of 3.2 rows, centerY is 2.5 rows, so first = floor(0.7) = 0
        // and last = ceil(5.7) = 6, clamped to the last item.
        int first = Math.max(0, (int) Math.floor((mOffset - centerY) / mItemHeight));
        int last = Math.min(mData.size() - 1, (int) Math.ceil((mOffset + centerY) / mItemHeight));
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Half the text height; adding it to a row centre gives a baseline that centres the text
        // vertically. It is scaled along with the text size.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        for (int i = first; i <= last; i++) {
            // Screen centre of row i; it equals centerY exactly when mOffset is i * mItemHeight.
            float itemCenter = centerY + i * mItemHeight - mOffset;
            float distance = Math.abs(itemCenter - centerY) / mItemHeight;
            // The row within half a row of the centre gets the selected colour, matching the
            // rounding in updateSelected.
            boolean selected = distance < 0.5f;
            mTextPaint.setColor(selected ? mSelectedColor : mNormalColor);
            // Rows get smaller and fainter away from the middle.
            float scale = Math.max(0.7f, 1f - distance * 0.1f);
            mTextPaint.setTextSize(mTextSize * scale);
            // Alpha falls by a quarter per row away from the centre, with a floor of 30%: at a
            // distance of 2 rows it is 255 * 0.5 = 127.
            mTextPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance * 0.25f)));
            canvas.drawText(getItemText(i), centerX, itemCenter + baselineShift * scale, mTextPaint);
        }
        // Restores the paint so the next frame starts from full size and opacity.
        mTextPaint.setAlpha(255);
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed, so it can go to the parent.
        if (mData.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        // Every event is fed to the tracker, so the velocity at UP reflects the whole gesture.
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag once it has started on
                    // the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy, which raises the offset and brings later
                // items to the centre.
                float dy = mLastY - event.getY();
                mLastY = event.getY();
                // The drag may overscroll one row past either end; the snap or fling on release
                // brings it back into range.
                mOffset = Math.max(-mItemHeight, Math.min(maxOffset() + mItemHeight, mOffset + dy));
                updateSelected();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity in px per second, capped at the maximum fling speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocity = mVelocityTracker.getYVelocity();
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // Velocity is negated because a finger moving down must lower the offset; the
                    // fling is bounded to 0..maxOffset.
                    mScroller.fling(0, (int) mOffset, 0, (int) -velocity, 0, 0, 0, (int) maxOffset());
                    // End the fling on an item.
                    int target = Math.round(mScroller.getFinalY() / mItemHeight);
                    // With a natural end at 500 px and 132 px rows, round(3.79) = 4, so the fling
                    // ends at 528 px.
                    mScroller.setFinalY((int) (Math.max(0, Math.min(mData.size() - 1, target)) * mItemHeight));
                    postInvalidateOnAnimation();
                } else {
                    // A slow release animates to the nearest row instead of flinging.
                    snapToNearest();
                }
                // The tracker is released after each gesture; the next gesture's first event
                // obtains a new one.
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only snaps; it never flings.
                snapToNearest();
                recycleVelocityTracker();
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without moving the wheel.
                return true;
        }
    }

    private void snapToNearest() {
        // Uses the same rounding and clamping as updateSelected. The scroller works in whole
        // pixels, so the target is truncated to an int.
        int index = Math.max(0, Math.min(mData.size() - 1, Math.round(mOffset / mItemHeight)));
        int target = (int) (index * mItemHeight);
        mScroller.startScroll(0, (int) mOffset, 0, target - (int) mOffset, 200);
        postInvalidateOnAnimation();
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // True while an animation runs: each frame copies the position into mOffset, reports any
        // new index and asks for another frame.
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrY();
            updateSelected();
            postInvalidateOnAnimation();
            // If the animation ends off a row boundary, it snaps once more. The test uses the same
            // truncation as snapToNearest, so a finished snap ends exactly on its target, passes
            // the test, and the loop stops.
            if (mScroller.isFinished() && mOffset != (int) (Math.round(mOffset / mItemHeight) * mItemHeight)) {
                snapToNearest();
            }
        }
    }
}
