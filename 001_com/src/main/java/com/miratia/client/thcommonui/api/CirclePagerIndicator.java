/*
 * Draws a row of circles, one per page of a bound ViewPager, filling the circle of the current
 * page and only outlining the others. bindViewPager takes the page count from the pager's adapter
 * and registers a page-change listener. That listener stores each newly selected position and
 * redraws. onMeasure and onDraw use the same spacing rule, so the view's size fits the drawn dots
 * exactly: count times diameter plus the margins between them, plus padding.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CirclePagerIndicator extends View {

    /**
     * 未选中的颜色
     */
    private int mNormalColor;
    /**
     * 选中颜色
     */
    private int mSelectedColor;
    /**
     * 当前选中的Pager
     */
    private int mCurrentPage;
    /**
     * 总共Pager的数量
     */
    private int mPagerCount;
    /**
     * pager间距
     */
    private int mIndicatorMargin;

    private static final int DEFAULT_INDICATOR_MARGIN = 10;
    private static final int DEFAULT_INDICATOR_SIZE = 10;
    private static final int DEFAULT_INDICATOR_STROKE_WIDTH = 2;

    /**
     * indicator的直径
     */
    private int mIndicatorSize;
    /**
     * indicator的半径
     */
    private int mIndicatorRadius;
    /**
     * 画笔的宽度
     */
    private int mStrokeWidth;

    private Paint mPaint;

    private ViewPager mViewPager;


    public CirclePagerIndicator(Context context) {
        this(context, null);
        init();
    }

    public CirclePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index rather than by name, so the order must match the styleable
        // declaration: selected colour, normal colour, margin, radius, stroke width. Both colours
        // default to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePagerIndicator);

        mSelectedColor = typedArray.getColor(0, 0);
        mNormalColor = typedArray.getColor(1, 0);
        mIndicatorMargin = typedArray.getDimensionPixelSize(2, DEFAULT_INDICATOR_MARGIN);
        mIndicatorRadius = typedArray.getDimensionPixelSize(3, DEFAULT_INDICATOR_SIZE);
        mStrokeWidth = typedArray.getDimensionPixelSize(4, DEFAULT_INDICATOR_STROKE_WIDTH);
        // The diameter is always derived from the radius, so a radius of 10px gives 20px.
        // onMeasure and the dot spacing in onDraw use this value.
        mIndicatorSize = mIndicatorRadius * 2;

        typedArray.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // onDraw sets each dot's colour: the selected colour for the current page, the normal one
        // for the others.
        mPaint.setColor(mSelectedColor);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    /**
     * The measure specs from the parent are ignored. For example, 3 pages with a 20px diameter, a
     * 10px margin and no padding measure as 3*20 + 2*10 = 80px wide and 20px tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //总长度=左PaddingLeft+ 所有Pager的长度+所有的间隔+右PaddingRight
        int measuredWidth = getPaddingLeft() + mPagerCount * mIndicatorSize + (mPagerCount - 1) * mIndicatorMargin + getPaddingRight();
        int measuredHeight = getPaddingTop() + mIndicatorSize + getPaddingBottom();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mPagerCount; i++) {
            if (i == mCurrentPage) {
                // The selected dot uses FILL_AND_STROKE and every other dot uses STROKE, so only
                // the current page appears solid.
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setColor(mSelectedColor);
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mNormalColor);
            }
            int cy = getPaddingTop() + mIndicatorRadius;
            // Each centre is one diameter plus one margin to the right of the previous one. With
            // radius 10 and margin 10, the centres fall at 10, 40 and 70 px past the left padding.
            int cx = getPaddingLeft() + mIndicatorRadius + (mIndicatorSize + mIndicatorMargin) * i;
            // The radius is reduced by half the stroke width so the stroke stays inside the
            // diameter box. With radius 10 and stroke 2 the circle is drawn at 9, and its outer
            // edge reaches 10.
            canvas.drawCircle(cx, cy, mIndicatorRadius - mStrokeWidth / 2f, mPaint);
        }
    }

    /**
     * The adapter must already be set on the pager, and its count is read only here, so later
     * changes to the adapter's size are not picked up. requestLayout is needed because the width
     * depends on the count.
     */
    public void bindViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mPagerCount = viewPager.getAdapter().getCount();
        mViewPager.addOnPageChangeListener(mIndicatorPageChangeListener);
        requestLayout();
        invalidate();
    }

    private ViewPager.OnPageChangeListener mIndicatorPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Scroll progress is ignored, so the highlight jumps to a page when it is selected rather
        // than sliding between dots.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPage = position;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        mPaint.setColor(selectedColor);
        invalidate();
    }

    public void setNormalColor(int normalColor) {
        this.mNormalColor = normalColor;
        invalidate();
    }

    public void setIndicatorMargin(int indicatorMargin) {
        this.mIndicatorMargin = indicatorMargin;
        invalidate();
    }

    /**
     * Only the spacing between dots changes here, because onDraw draws each circle from
     * mIndicatorRadius. Only invalidate is called, so the measured size is not recomputed until
     * the next layout pass.
     */
    public void setIndicatorSize(int indicatorSize) {
        this.mIndicatorSize = indicatorSize;
        invalidate();
    }

    public void setIndicatorRadius(int indicatorRadius) {
        mIndicatorRadius = indicatorRadius;
        this.mIndicatorSize = mIndicatorRadius * 2;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        mPaint.setStrokeWidth(mStrokeWidth);
        invalidate();
    }
}
