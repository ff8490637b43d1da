/*
 * Draws one circle per ViewPager page in a horizontal row: the current page's circle is filled and
 * stroked in the selected colour, the others are outlined in the normal colour. Sizes and colours
 * come from the XML attributes or from the setters. bindViewPager reads the page count from the
 * adapter and registers a listener whose onPageSelected updates the current page and redraws. The
 * count is read only in bindViewPager, so it stays 0 and nothing is drawn until that call.
 */
package com.miratia.client.thlaunchercomui.api;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义圆点PagerIndicator， 使用方式 {@link CirclePagerIndicator#bindViewPager(ViewPager)}
 */

public class CirclePagerIndicator extends View {
    /** 状态描边宽度 */
    private int mStrokeWidth;
    /** 选中圆点颜色 */
    private int mSelectedColor;
    /** 默认圆点颜色 */
    private int mNormalColor;
    /** 页面个数 */
    private int mPagerCount;
    /** 当前选中页码 */
    private int mCurrentPage;
    /** 圆点半径 */
    private int mIndicatorRadius;
    /** 圆点直径 */
    private int mIndicatorSize;
    /** 圆点间隙 */
    private int mIndicatorMargin;

    /** 画状态的笔 */
    private Paint mPaint;
    /** 与之关联的ViewPager */
    private ViewPager mViewPager;

    /** 默认圆点的间隙 */
    private static final int DEFAULT_INDICATOR_MARGIN = 10;
    /** 默认圆点的大小 */
    private static final int DEFAULT_INDICATOR_SIZE = 10;
    /** 默认状态描边宽度 */
    private static final int DEFAULT_INDICATOR_STROKE_WIDTH = 2;

    /**
     * Only page selection matters here; scroll callbacks are ignored, so the highlight jumps to a
     * page rather than sliding.
     */
    private ViewPager.OnPageChangeListener mIndicatorPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPage = position;
            invalidate();
        }
    };

    public CirclePagerIndicator(Context context) {
        this(context, null);
        init();
    }

    /**
     * Attribute sizes are read in pixels; the fallback values are raw pixels too. The radius falls
     * back to DEFAULT_INDICATOR_SIZE, giving a 20 px diameter. Both colours fall back to
     * transparent.
     */
    public CirclePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CirclePagerIndicator);
        mSelectedColor = attributes.getColor(R.styleable.CirclePagerIndicator_selected_color, Color.TRANSPARENT);
        mNormalColor = attributes.getColor(R.styleable.CirclePagerIndicator_normal_color, Color.TRANSPARENT);
        mIndicatorMargin = attributes.getDimensionPixelSize(R.styleable.CirclePagerIndicator_indicator_margin, DEFAULT_INDICATOR_MARGIN);
        mIndicatorRadius = attributes.getDimensionPixelSize(R.styleable.CirclePagerIndicator_indicator_radius, DEFAULT_INDICATOR_SIZE);
        mStrokeWidth = attributes.getDimensionPixelSize(R.styleable.CirclePagerIndicator_indicator_stroke_width, DEFAULT_INDICATOR_STROKE_WIDTH);
        mIndicatorSize = 2 * mIndicatorRadius;

        attributes.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(mSelectedColor);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the diameters plus the gaps between them, e.g. 3 pages with radius 10 and
        // margin 10 give 3*20 + 2*10 = 80 px plus padding. With 0 pages the gap term is negative,
        // so the width becomes the padding minus one margin.
        int specWidth = getPaddingLeft() + mIndicatorSize * mPagerCount + mIndicatorMargin * (mPagerCount - 1) + getPaddingRight();
        int specHeight = getPaddingTop() + mIndicatorSize + getPaddingBottom();
        setMeasuredDimension(specWidth, specHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mPagerCount; i++) {
            if (i == mCurrentPage) {
                // Style and colour are reset for every circle, so the paint carries no state over
                // from the previous circle or the last setter call.
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setColor(mSelectedColor);
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mNormalColor);
            }
            int cy = getPaddingTop() + mIndicatorRadius;

            // Centres are one diameter plus one margin apart, e.g. with radius 10 and margin 10
            // the third circle (i = 2) sits at paddingLeft + 10 + 2*30 = paddingLeft + 70.
            int cx = getPaddingLeft() + mIndicatorRadius + (mIndicatorSize + mIndicatorMargin) * i;
            // The radius is cut by half the stroke width so that the stroke stays inside the
            // circle's diameter.
            canvas.drawCircle(cx, cy, mIndicatorRadius - mStrokeWidth / 2.0f, mPaint);
        }
    }

    public void bindViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
        // The adapter must already be set, and its count is read once here; pages added later are
        // not reflected.
        mPagerCount = viewPager.getAdapter().getCount();
        mViewPager.addOnPageChangeListener(mIndicatorPageChangeListener);
        // requestLayout is needed because the measured width depends on the page count.
        requestLayout();
        invalidate();
    }

    /**
     * 设置选中圆点颜色
     *
     * @param color 颜色色值
     */
    public void setSelectedColor(int color) {
        this.mSelectedColor = color;
        mPaint.setColor(mSelectedColor);
        invalidate();
    }

    /**
     * 设置默认圆点颜色
     *
     * @param color 颜色色值
     */
    public void setNormalColor(int color) {
        this.mNormalColor = color;
        invalidate();
    }

    /**
     * 设置圆点间隙
     *
     * @param indicatorMargin 圆点间隙大小
     */
    public void setIndicatorMargin(int indicatorMargin) {
        this.mIndicatorMargin = indicatorMargin;
        invalidate();
    }

    /**
     * 设置圆点大小
     *
     * @param indicatorSize 圆点大小
     */
    public void setIndicatorSize(int indicatorSize) {
        // Only the diameter changes here; the radius used for drawing keeps its value unless
        // setIndicatorRadius is called.
        this.mIndicatorSize = indicatorSize;
        invalidate();
    }

    /**
     * 设置圆点半径
     *
     * @param indicatorRadius 圆点半径大小
     */
    public void setIndicatorRadius(int indicatorRadius) {
        this.mIndicatorRadius = indicatorRadius;
        mIndicatorSize = 2 * mIndicatorRadius;
        invalidate();
    }

    /**
     * 设置描边宽度
     *
     * @param strokeWidth 描边宽度大小
     */
    public void setStrokeWidth(int strokeWidth) {
        this.mStrokeWidth = strokeWidth;
        mPaint.setStrokeWidth(mStrokeWidth);
        invalidate();
    }
}
