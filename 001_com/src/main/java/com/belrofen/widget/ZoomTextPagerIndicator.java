/*
 * Shows one clickable title per ViewPager page in an inflated horizontal container, with thin
 * dividers between titles and a rounded underline beneath the current one. bindViewPager builds
 * the TextViews from the adapter's titles and installs a listener that stores the page and scroll
 * fraction. Each dispatchDraw then resizes and recolors every title from those two values. It also
 * draws the underline interpolated between the current title and the next. textViews is null until
 * bindViewPager runs, so it must be called before the first draw. Tapping a title asks the bound
 * pager to switch to that page.
 */
package com.belrofen.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 文字放大缩小的ViewPager下标indicator
 */
public class ZoomTextPagerIndicator extends RelativeLayout {

    /**
     * Index i holds the title view for page i; dividers live only in titleContainer, not in this
     * array.
     */
    private TextView[] textViews;
    private String[] titles;
    private int mPagerCount;
    private int mCurrentPage;
    private float mPositionOffset;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindColor(R.color.text_secondary)
    int mNormalTextColor;
    @BindColor(R.color.text_primary)
    int mSelectTextColor;
    /**
     * Inset in pixels of the underline from each side of its title view.
     */
    private int mIndicatorPadding;
    @BindColor(R.color.primary)
    int mIndicatorColor;
    @BindColor(R.color.divider)
    int mDividerColor;
    private int mIndicatorMargin;
    private int mDividerWidth;
    private int mDividerHeight;
    private int mDividerMargin;
    private float mNormalTextSize;
    /**
     * Both sizes are dip values, applied with COMPLEX_UNIT_DIP.
     */
    private float mSelectTextSize;
    private Paint mPaint;
    private int mIndicatorRadius;
    private int mIndicatorSize;
    private RectF mRectF;

    private ViewPager viewPager;
    private ArgbEvaluator argbEvaluator;

    public ZoomTextPagerIndicator(Context context) {
        this(context, null);
    }

    public ZoomTextPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndicatorPadding = ViewCalculateUtils.getInstance().dip2px(context, 15f);
        mIndicatorMargin = ViewCalculateUtils.getInstance().dip2px(context, 3f);
        mDividerWidth = ViewCalculateUtils.getInstance().dip2px(context, 0.5f);
        mDividerMargin = ViewCalculateUtils.getInstance().dip2px(context, 10f);
        mDividerHeight = ViewCalculateUtils.getInstance().dip2px(context, 12f);
        mNormalTextSize = 14f;
        mSelectTextSize = 16f;
        mIndicatorRadius = ViewCalculateUtils.getInstance().dip2px(context, 1f);
        mIndicatorSize = mIndicatorRadius * 2;
        init();
    }

    private void init() {
        // Inflate before binding so that title_container exists when the binding looks it up. The
        // paint color is set after binding because binding is what fills in mIndicatorColor.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_zoom_text_indicator, this, true);
        ButterKnife.bind(this, this);
        mRectF = new RectF();
        argbEvaluator = new ArgbEvaluator();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(mIndicatorSize);
        mPaint.setColor(mIndicatorColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the underline lands on top of the titles.
        super.dispatchDraw(canvas);
        for (int i = 0; i < textViews.length; i++) {
            // Every title is restyled on each draw, so titles that leave the current pair fall
            // back to normal size and color.
            textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(i));
            textViews[i].setTextColor(getTextColor(i));
        }
        int nextPager;
        // The last page has no next title, so the target is the current one and the underline
        // stays put whatever the offset.
        if (mCurrentPage == mPagerCount - 1) {
            nextPager = mCurrentPage;
        } else {
            nextPager = mCurrentPage + 1;
        }
        float left1 = textViews[mCurrentPage].getLeft() + mIndicatorPadding;
        // With a 15 px inset, a current title at left 0 and width 100, and a next title at left
        // 120 and width 80, offset 0.5 gives left 75 and width 60. That is halfway between the
        // spans 15–85 and 135–185.
        float left = left1 + (textViews[nextPager].getLeft() + mIndicatorPadding - left1) * mPositionOffset;
        float width1 = textViews[mCurrentPage].getWidth() - 2 * mIndicatorPadding;
        float width = width1 + (textViews[nextPager].getWidth() - 2 * mIndicatorPadding - width1) * mPositionOffset;
        // The underline is mIndicatorSize tall and rests on the bottom padding edge.
        mRectF.set(left, getHeight() - getPaddingBottom() - mIndicatorSize, left + width,
                getHeight() - getPaddingBottom());
        canvas.drawRoundRect(mRectF, mIndicatorRadius, mIndicatorRadius, mPaint);
    }

    public void bindViewPager(ViewPager viewPager) {
        // Detach from the previously bound pager so its scrolling no longer moves this indicator.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(mIndicatorPageChangeListener);
        }
        this.viewPager = viewPager;
        titleContainer.removeAllViews();
        mPagerCount = viewPager.getAdapter().getCount();
        // Start from the pager's current item with zero offset, so a draw before any scroll places
        // the underline correctly.
        mCurrentPage = viewPager.getCurrentItem();
        mPositionOffset = 0f;
        titles = new String[mPagerCount];
        textViews = new TextView[mPagerCount];
        // Titles and dividers alternate, and the last title is added after the loop, so dividers
        // sit only between titles. The adapter needs at least one page, because with zero the
        // index mPagerCount - 1 is negative. getPageTitle must also return non-null for every
        // page.
        for (int i = 0; i < mPagerCount - 1; i++) {
            titles[i] = viewPager.getAdapter().getPageTitle(i).toString();
            addTextView(titles[i], i);
            addDivider();
        }
        titles[mPagerCount - 1] = viewPager.getAdapter().getPageTitle(mPagerCount - 1).toString();
        addTextView(titles[mPagerCount - 1], mPagerCount - 1);
        viewPager.addOnPageChangeListener(mIndicatorPageChangeListener);
        invalidate();
    }

    /**
     * Each title starts at normal size and color. The final position is captured so the click
     * handler switches to that page.
     */
    private void addTextView(String title, final int position) {
        MiratiaTextView textView = new MiratiaTextView(getContext());
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setTextColor(mNormalTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mNormalTextSize);
        textView.setText(title);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });
        textViews[position] = textView;
        titleContainer.addView(textView);
    }

    private void addDivider() {
        View view = new View(getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(mDividerWidth, mDividerHeight);
        params.leftMargin = mDividerMargin;
        params.rightMargin = mDividerMargin;
        view.setLayoutParams(params);
        view.setBackgroundColor(mDividerColor);
        titleContainer.addView(view);
    }

    /**
     * Only the current title and the next one change size. The current one shrinks from
     * mSelectTextSize to mNormalTextSize as the offset goes from 0 to 1, and the next grows the
     * other way; at offset 0.25 they are 15.5 and 14.5.
     */
    private float getTextSize(int position) {
        if (position < mCurrentPage || position > mCurrentPage + 1) {
            return mNormalTextSize;
        } else if (position == mCurrentPage) {
            return mSelectTextSize - (mSelectTextSize - mNormalTextSize) * mPositionOffset;
        } else if (position == mCurrentPage + 1) {
            return mNormalTextSize + (mSelectTextSize - mNormalTextSize) * mPositionOffset;
        } else {
            return 0;
        }
    }

    /**
     * Uses the same pairing as getTextSize, but ArgbEvaluator blends each ARGB channel. At offset
     * 0 the current title has the selected color and the next the normal one.
     */
    private int getTextColor(int position) {
        if (position < mCurrentPage || position > mCurrentPage + 1) {
            return mNormalTextColor;
        } else if (position == mCurrentPage) {
            // 按滑动偏移在选中色与普通色之间插值
            return (int) argbEvaluator.evaluate(mPositionOffset, mSelectTextColor, mNormalTextColor);
        } else if (position == mCurrentPage + 1) {
            return (int) argbEvaluator.evaluate(mPositionOffset, mNormalTextColor, mSelectTextColor);
        } else {
            return 0;
        }
    }

    /**
     * Scroll callbacks carry all the state drawing needs, so the other two callbacks do nothing.
     */
    private ViewPager.OnPageChangeListener mIndicatorPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPage = position;
            mPositionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
