/*
 * Draws a row of equal lines, one per page of a bound ViewPager, and highlights the current page.
 * setViewPager registers this view for the pager's page changes and adapter changes. Page
 * selections update mCurrentPage and redraw. Adapter changes and the size setters also trigger a
 * new measure, because the width depends on the page count. Page events are forwarded to one
 * optional listener set through setOnPageChangeListener.
 */
package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator drawing one short line per page of a ViewPager, side by side and centred, the
 * current page's line in the selected colour.
 */
public class LinePageIndicator extends View implements PageIndicator {

    /**
     * Both paints share one stroke width, used only as the lines' thickness: the rectangles are
     * filled, and both measuring and drawing read the height from mPaintSelected.
     */
    private final Paint mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintUnselected = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private float mLineWidth;
    private float mGapWidth;

    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            // A new adapter (a new set of pages) starts from its first page.
            mCurrentPage = viewPager.getCurrentItem();
            // Re-measures as well as redraws, since the width depends on the new adapter's page
            // count.
            notifyDataSetChanged();
        }
    };

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaintSelected.setStyle(Paint.Style.FILL);
        mPaintUnselected.setStyle(Paint.Style.FILL);
    }

    private int getPageCount() {
        // An unbound pager, or one without an adapter, counts as zero pages, so the view measures
        // to its padding and draws nothing.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        int desiredWidth = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                + count * mLineWidth + Math.max(0, count - 1) * mGapWidth);
        int desiredHeight = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + mPaintSelected.getStrokeWidth());
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // A single page needs no indicator.
        if (count <= 1) {
            return;
        }
        // If pages were removed and the saved index is now past the end, it moves to the last
        // page; setCurrentItem invalidates, so the lines are drawn on the next pass rather than
        // now.
        if (mCurrentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }
        float lineHeight = mPaintSelected.getStrokeWidth();
        float totalWidth = count * mLineWidth + (count - 1) * mGapWidth;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // The row is centred in the padded area: with 200 px of content and 76 px of lines, the
        // first line starts 62 px in, and line i starts i*28 px after it.
        float left = getPaddingLeft() + (contentWidth - totalWidth) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - lineHeight) / 2f;
        for (int i = 0; i < count; i++) {
            float lineLeft = left + i * (mLineWidth + mGapWidth);
            canvas.drawRect(lineLeft, top, lineLeft + mLineWidth, top + lineHeight,
                    i == mCurrentPage ? mPaintSelected : mPaintUnselected);
        }
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        // Rebinding the same pager returns early so its listeners are not added twice.
        if (mViewPager == viewPager) {
            return;
        }
        // The old pager's listeners are removed first so it no longer moves this indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
            mCurrentPage = viewPager.getCurrentItem();
        }
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mViewPager.setCurrentItem(item);
        // Set at once so the next draw highlights the requested page without waiting for the
        // pager's callback.
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    /** Width of one page's line, in px. */
    public void setLineWidth(int lineWidth) {
        // A width change alters the measured size, hence notifyDataSetChanged rather than just
        // invalidate; the colour setters below only redraw.
        mLineWidth = lineWidth;
        notifyDataSetChanged();
    }

    /** Thickness of the lines, in px. */
    public void setLineHeight(int lineHeight) {
        mPaintSelected.setStrokeWidth(lineHeight);
        mPaintUnselected.setStrokeWidth(lineHeight);
        notifyDataSetChanged();
    }

    /** Space between two lines, in px. */
    public void setGapWidth(int gapWidth) {
        mGapWidth = gapWidth;
        notifyDataSetChanged();
    }

    /** The callers hand over colour resources, which are resolved here. */
    public void setSelectedColor(@ColorRes int selectedColorRes) {
        // The resource is resolved once, here, against the view's context; the paint keeps that
        // colour value afterwards.
        mPaintSelected.setColor(ContextCompat.getColor(getContext(), selectedColorRes));
        invalidate();
    }

    public void setUnselectedColor(@ColorRes int unselectedColorRes) {
        mPaintUnselected.setColor(ContextCompat.getColor(getContext(), unselectedColorRes));
        invalidate();
    }
}
