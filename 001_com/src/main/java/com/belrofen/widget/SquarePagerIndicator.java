/*
 * Draws a pager indicator as a rounded background bar with one slot per page, and a filled rounded
 * segment that slides across the bar as a ViewPager scrolls. Scroll state comes from the
 * page-change listener installed by bindViewPager, or from direct onPageScrolled calls. Both paths
 * write the same mCurrentPage and mPositionOffset and then invalidate. onMeasure sizes the bar
 * from mPagerCount and mIndicatorWidth. onDraw turns page plus offset into pixel positions, and on
 * the last page it draws a second segment at the left edge, so the part cut off on the right
 * reappears there.
 */
package com.belrofen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 两两圆角结合的圆形mViewPager下标indicator
 */
public class SquarePagerIndicator extends View {

    private static final int DEFAULT_INDICATOR_SIZE_DP = 12;
    private static final float DEFAULT_INDICATOR_RADIUS_DP = 1.5f;

    @BindColor(R.color.primary)
    int mSelectedColor;

    @BindColor(R.color.divider)
    int mBackgroundColor;

    RectF mRectF1;
    RectF mRectF2;
    RectF mBgRectF;

    int mIndicatorSize;
    int mIndicatorRadius;
    private int mPagerCount;
    private int mCurrentPage;
    private float mPositionOffset;
    private Paint mPaint;
    private ViewPager mViewPager;
    /**
     * Width in pixels of one page slot, which is also the width of the selected segment.
     */
    int mIndicatorWidth;

    public SquarePagerIndicator(Context context) {
        this(context, null);
        init();
    }

    public SquarePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndicatorRadius = ViewCalculateUtils.getInstance().dip2px(context, DEFAULT_INDICATOR_RADIUS_DP);
        mIndicatorWidth = ViewCalculateUtils.getInstance().dip2px(context, DEFAULT_INDICATOR_SIZE_DP);
        // The bar is twice the corner radius tall, so at the height onMeasure gives, each rounded
        // rect has semicircular ends.
        mIndicatorSize = mIndicatorRadius * 2;
        init();
    }

    private void init() {
        ButterKnife.bind(this, this);
        mBgRectF = new RectF();
        mRectF1 = new RectF();
        mRectF2 = new RectF();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(mIndicatorSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is one mIndicatorWidth per page plus horizontal padding, and height is
        // mIndicatorSize plus vertical padding. The incoming measure specs are not consulted, so
        // with zero pages only the padding remains.
        setMeasuredDimension(getPaddingLeft() + mPagerCount * mIndicatorWidth + getPaddingRight(),
                mIndicatorSize + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mBackgroundColor);
        mBgRectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        canvas.drawRoundRect(mBgRectF, mIndicatorRadius, mIndicatorRadius, mPaint);
        mPaint.setColor(mSelectedColor);
        // The segment starts at the current page's slot, shifted by the scroll fraction; with
        // mIndicatorWidth 30, page 1 and offset 0.5, left1 is 45 past the left padding.
        float left1 = mIndicatorWidth * (mCurrentPage + mPositionOffset) + getPaddingLeft();
        float right1 = left1 + mIndicatorWidth;
        // Clip at the right padding so nothing past the last slot is drawn here; the last-page
        // block below draws that part at the left instead.
        right1 = Math.min(right1, getWidth() - getPaddingRight());
        mRectF1.set(left1, getPaddingTop(), right1, getHeight() - getPaddingBottom());
        canvas.drawRoundRect(mRectF1, mIndicatorRadius, mIndicatorRadius, mPaint);

        // 最后一页向后滑动时，从左端补画进入的部分
        if (mCurrentPage == mPagerCount - 1) {
            // This segment sits one slot left of the start and moves with the offset. With 3 slots
            // of width w and offset 0.25, the first segment spans 2.25w to 3.25w, clipped to 3w.
            // This one spans -0.75w to 0.25w, clamped to 0, so the visible parts add up to one
            // slot.
            float left2 = getPaddingLeft() - (1 - mPositionOffset) * mIndicatorWidth;
            float right2 = left2 + mIndicatorWidth;
            // Only the left side is clamped, because the right edge is what grows into view as the
            // offset rises.
            left2 = Math.max(left2, getPaddingLeft());
            mRectF2.set(left2, getPaddingTop(), right2, getHeight() - getPaddingBottom());
            canvas.drawRoundRect(mRectF2, mIndicatorRadius, mIndicatorRadius, mPaint);
        }
    }

    /**
     * The page count is read from the adapter once, so later changes need setPagerCount.
     * requestLayout is needed because the measured width depends on the count.
     */
    public void bindViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mPagerCount = viewPager.getAdapter().getCount();
        mViewPager.addOnPageChangeListener(mIndicatorPageChangeListener);
        requestLayout();
        invalidate();
    }

    public void setPagerCount(int pagerCount) {
        mPagerCount = pagerCount;
        requestLayout();
    }

    /**
     * Lets a caller drive the indicator without bindViewPager, passing the same position and
     * fraction that ViewPager reports to the listener below.
     */
    public void onPageScrolled(int position, float positionOffset) {
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        mPaint.setColor(selectedColor);
        invalidate();
    }

    public void setIndicatorSize(int indicatorSize){
        mIndicatorSize = indicatorSize;
        invalidate();
    }

    public void setIndicatorRadius(int indicatorRadius){
        mIndicatorRadius = indicatorRadius;
        mIndicatorSize = indicatorRadius * 2;
        invalidate();
    }

    public void setStrokeWidth(int indicatorwidth){
        mIndicatorWidth = indicatorwidth;
        mPaint.setStrokeWidth(indicatorwidth);
        invalidate();
    }

    /**
     * Only scroll events matter, since position plus offset already fixes where the segment is
     * drawn.
     */
    private ViewPager.OnPageChangeListener mIndicatorPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPage = position;
            mPositionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    };

}
