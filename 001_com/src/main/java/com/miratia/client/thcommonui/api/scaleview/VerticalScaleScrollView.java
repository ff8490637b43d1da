/*
 * Draws a vertical percentage scale whose ticks run from mMax at the top down to mMin, one tick
 * per unit, with a labelled long tick every fifth. Touch moves scroll the view and set
 * triggerCallback, and onDrawPointer turns the scroller position into mCountScale and reports mMax
 * - mCountScale to the scroll listener. On release the count is clamped and the scroller snaps to
 * a whole tick.
 */
package com.miratia.client.thcommonui.api.scaleview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.miratia.client.thcommonui.api.R;

public class VerticalScaleScrollView extends BaseScaleView {

    /**
     * These ticks are subtracted from the half-height count, so the starting count sits three
     * ticks above the middle.
     */
    public static final int POINTER_SHIFT = 3;

    public VerticalScaleScrollView(Context context) {
        super(context);
    }

    public VerticalScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScaleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalScaleScrollView(Context context, AttributeSet attrs, int defStyle,
                                   int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void initVar() {
        // The scale is (mMax - mMin) ticks tall at mScaleMargin px each and eight tick lengths
        // wide; major ticks are 1.5 times as long as a minor tick.
        mRectHeight = (mMax - mMin) * mScaleMargin;
        mRectWidth = mScaleHeight * 8;
        mScaleMaxHeight = mScaleHeight * 1.5f;
        setLayoutParams(new ViewGroup.MarginLayoutParams(mRectWidth, mRectHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With a height of 600 px, a 10 px margin and mMin 0, the starting count is 600 / 10 / 2 -
        // 3 = 27, and countScale holds the same offset without mMin.
        mScaleScrollViewRange = getMeasuredHeight();
        // 计算一开始默认的刻度值是多少
        mMidCountScale = mScaleScrollViewRange / mScaleMargin / 2 + mMin - POINTER_SHIFT;
        mTempScale = mMidCountScale;
        countScale = mScaleScrollViewRange / mScaleMargin / 2 - POINTER_SHIFT;

        paint.setTextSize(textSize);
        // Forces the width to fit the widest label (mMax followed by %), plus the tick area and
        // the text gap, rounded to the nearest pixel.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (
                        paint.measureText(mMax + "%") + (pointerWidth + mScaleMaxHeight + textMargin) + 0.5f),
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDrawLine(Canvas canvas, Paint paint) {
        canvas.drawLine(
                pointerWidth + mScaleMaxHeight,
                0,
                pointerWidth + mScaleMaxHeight,
                mRectHeight,
                // 竖线
                paint);

    }

    @Override
    protected void onDrawScale(Canvas canvas, Paint paint) {


        paint.setTextSize(textSize);

        int scaleMax = mMax;

        // Row i sits at y = i * mScaleMargin; every fifth row gets a label that starts at mMax and
        // drops by 5, so with mMax 20 the labels read 20%, 15%, 10% going down. Each label's
        // baseline is moved down by a third of the text size so it sits near its tick.
        for (int i = 0; i <= mMax - mMin; i++) {
            if (i % 5 == 0) {

                canvas.drawLine(
                        pointerWidth,
                        i * mScaleMargin,
                        pointerWidth + mScaleMaxHeight,
                        i * mScaleMargin,
                        paint);

                canvas.drawText(scaleMax + "%",
                        pointerWidth + mScaleMaxHeight + textMargin, i * mScaleMargin
                                + paint.getTextSize()
                                / 3, paint);
                scaleMax -= 5;
            } else {

                canvas.drawLine(
                        pointerWidth + mScaleMaxHeight - mScaleHeight,
                        i * mScaleMargin,
                        pointerWidth + mScaleMaxHeight,
                        i * mScaleMargin,
                        paint);
            }
        }
    }


    @Override
    protected void onDrawPointer(Canvas canvas, Paint paint) {

        paint.setColor(ContextCompat.getColor(getContext(), R.color.primary_blue));

        // The scroller offset in ticks, plus the starting offset and mMin, gives the count under
        // the pointer; a pending default replaces it once and is then cleared.
        mCountScale = ((double) mScroller.getFinalY() / mScaleMargin) + countScale + mMin;

        // 处理默认值
        if (defaultValue != -1) {
            mCountScale = mMax - defaultValue;
            defaultValue = -1;
        }

        if (triggerCallback && mScrollListener != null) {
            // The reported value is mMax - mCountScale, raised to mMin if lower: with mMax 20 and
            // a count of 25 it is -5.
            mScrollListener.onScaleScroll(Math.max(mMax - mCountScale, mMin));
            triggerCallback = false;
        }

    }


    /**
     * Scrolls to the given scale, animated or at once; values outside the range are ignored.
     */
    @Override
    public void scrollToScale(double scale, boolean animation) {

        if (scale < mMin || scale > mMax) {

        } else {


            // Gives the pixel gap between the target count and the current one; going from count
            // 10 to 13 with a 10 px margin, this is 30 px.
            double y = (scale - mCountScale) * mScaleMargin;

            if (animation) {
                smoothScrollBy(0, (int) y);

            } else {
                mScroller.setFinalY((int) Math.round(y + mScroller.getFinalY()));
                scrollTo(mScroller.getFinalX(), mScroller.getFinalY());

            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean dealFlag = true;
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mScroller != null && !mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                // 记录按下时的Y轴坐标
                mScrollLast = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // 每次滑动的距离
                int dy = mScrollLast - y;

                // When the count is already past an end and the finger keeps pushing outward, the
                // move goes to the base class with no scroll or callback; mTempScale shows which
                // way the count last changed.
                if (mCountScale - mTempScale < 0) {

                    // 向下滑动，刻度值增大
                    if (mCountScale <= mMin && dy <= 0) {
                        dealFlag = super.onTouchEvent(event);
                        break;
                    }
                } else if (mCountScale - mTempScale > 0 && mCountScale >= mMax && dy >= 0) {

                    // 向上滑动，刻度值减小
                    dealFlag = super.onTouchEvent(event);
                    break;
                }

                triggerCallback = true;
                smoothScrollBy(0, dy);
                // 记录上一次滑动到的 y
                mScrollLast = y;
                postInvalidate();
                // 记录上一次的刻度值
                mTempScale = mCountScale;

                break;
            case MotionEvent.ACTION_UP:
                // Clamping keeps the snap inside the scale; the int cast then drops the fraction,
                // so a count of 12.7 with mMidCountScale 27 and a 10 px margin snaps to (12 - 27)
                // * 10 = -150.
                if (mCountScale < mMin) {
                    mCountScale = mMin;
                }

                if (mCountScale > mMax) {
                    mCountScale = mMax;
                }

                int scrollY = ((int) mCountScale - mMidCountScale) * mScaleMargin;

                mScroller.setFinalY(scrollY);

                // Clearing defaultValue stops a default set earlier from overriding the released
                // position.
                defaultValue = -1;

                postInvalidate();
                break;
            default:
                dealFlag = super.onTouchEvent(event);
                break;
        }
        return dealFlag;
    }
}
