/*
 * Draws a row of tab titles taken from a ViewPager's adapter in one View and animates them as
 * pages scroll. setViewPager builds one ScaleTabItem per page and measures each title at the
 * minimum and maximum text sizes. onPageScrolled then calls setPageOffsetProgress, which grows the
 * current tab toward the maximum size and the next one by the scroll offset, and lays the tab
 * rectangles out left to right. onDraw paints each title on a shared baseline, bold when large,
 * plus an optional red dot or red badge text. Taps go through a GestureDetector that switches the
 * pager, subject to an optional veto listener.
 */
package com.miratia.client.indexfund.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;

public class ScaleTabLayout extends View implements ViewPager.OnPageChangeListener {
    public static final Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;
    /**
     * Sizes are in dp and the constructor converts them to pixels, so titles default to 16 to 24
     * dp with no tab spacing.
     */
    private static final float DEFAULT_MIN_TEST_SIZE = 16f;
    private static final float DEFAULT_MAX_TEST_SIZE = 24f;
    private static final float DEFAULT_TAB_SPACING = 0f;
    private static final float DEFAULT_RED_TEXT_SIZE = 10f;
    private static final int DEFAULT_TEXT_COLOR = 0xFF000000;

    private ViewPager mViewPager;
    private TextPaint mTextPaint, mRedTextPaint;
    private float mMinTextSize, mMaxTextSize, mTabSpacing;
    // ------calculate---------------------
    private List<ScaleTabItem> mItems;
    private RectF[] mRects;

    /**
     * mPosition is the page whose title is currently enlarged, kept so re-layout calls can restore
     * it with zero offset.
     */
    private int mHeight, mPaddingLeft, mPosition = 0;
    private float mMinFontHeight, mMinFontMetricsBottom;
    private float mMaxFontHeight, mMaxFontMetricsBottom;
    private float mFontBaselineY;
    /**
     * Text size above which a title is drawn bold.
     */
    private float mAnimTextSizeBound;
    private float mRedFontMetricsBottom, mRedFontBottomLineY, mRedTextHeight, mRedTextMargin, mRedTextPadding;
    private Paint mPointPaint;
    private float mDotSize;
    // the path and rect for drawing round rectangle
    private Path mRoundPath;
    private RectF mRoundRect;

    private GestureDetector mTapGestureDetector;

    private OnTabReselectedListener mOnTabReselectedListener;
    private OnTabPreSelectedListener mOnTabPreSelectedListener;

    public ScaleTabLayout(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public ScaleTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMinTextSize = ViewCalculateUtils.getInstance().dip2px(context, DEFAULT_MIN_TEST_SIZE);
        mMaxTextSize = ViewCalculateUtils.getInstance().dip2px(context, DEFAULT_MAX_TEST_SIZE);
        mTabSpacing = ViewCalculateUtils.getInstance().dip2px(context, DEFAULT_TAB_SPACING);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(DEFAULT_TEXT_COLOR);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        mRedTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mRedTextPaint.setColor(0xFFFFFFFF);
        mRedTextPaint.setTextAlign(Paint.Align.LEFT);
        mRedTextPaint.setTextSize(ViewCalculateUtils.getInstance().dip2px(context, DEFAULT_RED_TEXT_SIZE));
        mRedTextMargin = ViewCalculateUtils.getInstance().dip2px(context, 2f);

        Paint.FontMetrics metrics = mRedTextPaint.getFontMetrics();
        // The badge text's line height also serves as the badge height; the bottom and padding
        // values derived from it place the text inside the rounded rectangle.
        mRedTextHeight = metrics.bottom - metrics.top + metrics.leading;
        mRedFontMetricsBottom = metrics.bottom * 1.14f;
        mRedTextPadding = mRedTextHeight * 0.283f;

        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setColor(0xFFFF0000);
        mPointPaint.setStyle(Paint.Style.FILL);
        mDotSize = ViewCalculateUtils.getInstance().dip2px(context, 3f);

        initFontHeight();
        initTapListener();
    }

    private void initFontHeight() {
        // Twenty percent of the way from the minimum to the maximum size; with 16 and 24 dp the
        // bound is 17.6 dp.
        mAnimTextSizeBound = mMinTextSize + (mMaxTextSize - mMinTextSize) * 0.2f;

        // Both sets of metrics are read by temporarily changing mTextPaint's size; onDraw sets the
        // size again for each tab before drawing.
        mTextPaint.setTextSize(mMaxTextSize);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        mMaxFontHeight = metrics.bottom - metrics.top + metrics.leading;
        mMaxFontMetricsBottom = metrics.bottom;

        mTextPaint.setTextSize(mMinTextSize);
        metrics = mTextPaint.getFontMetrics();
        mMinFontHeight = metrics.bottom - metrics.top + metrics.leading;
        mMinFontMetricsBottom = metrics.bottom;
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        // Detaches from a previous pager, and the remove before add keeps this listener from being
        // registered twice on the same pager.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);

        // The pager must already have an adapter; a null page title becomes an empty string.
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        List<ScaleTabItem> mList = new ArrayList<>();
        for (int i = 0; i < count; ++i) {
            CharSequence cs = adapter.getPageTitle(i);
            mList.add(new ScaleTabItem(cs == null ? "" : cs.toString()));
        }
        setItems(mList);
        // Sizes the tabs for the pager's current page with no scroll offset.
        setPageOffsetProgress(mViewPager.getCurrentItem(), 0);
    }

    public void setTextColor(int color) {
        // Redraws only when the colour actually changes.
        if (mTextPaint != null && color != mTextPaint.getColor()) {
            mTextPaint.setColor(color);

            invalidate();
        }
    }

    /**
     * A new size invalidates the measured widths and the baseline, so both are recomputed before
     * redrawing.
     */
    public void setMinTextSize(float size) {
        mMinTextSize = size;
        initFontHeight();
        remeasureItems();

        invalidate();
    }

    public void setMaxTextSize(float size) {
        mMaxTextSize = size;

        initFontHeight();
        remeasureItems();

        invalidate();
    }

    public void setTabSpacing(float spacing) {
        mTabSpacing = spacing;
        // Rebuilds the rectangles at zero offset, so a change made mid-scroll holds until the next
        // onPageScrolled.
        setPageOffsetProgress(mPosition, 0);

        invalidate();
    }

    private void remeasureItems() {
        // Same baseline math as onSizeChanged, repeated because the maximum font height has
        // changed.
        mFontBaselineY = mHeight - (mHeight - mMaxFontHeight) / 2 - mMaxFontMetricsBottom;
        mRedFontBottomLineY = mFontBaselineY + mMinFontMetricsBottom - (mMinFontHeight - mRedTextHeight) * 0.5f;
        if (mItems != null) {
            setItems(mItems);
            setPageOffsetProgress(mPosition, 0);
        }
    }

    /**
     * Replaces the item list and allocates a fresh mRects of matching size; setPageOffsetProgress
     * must run afterwards to fill it.
     */
    private void setItems(List<ScaleTabItem> items) {
        mItems = items;
        mRects = new RectF[items.size()];

        for (ScaleTabItem item : items) {
            mTextPaint.setTextSize(mMinTextSize);
            // textWidth and textTop describe the title at the minimum size; xOffset and yOffset
            // are how much wider and taller it gets at the maximum size.
            item.textWidth = mTextPaint.measureText(item.text);
            item.textTop = -mTextPaint.getFontMetrics().top;

            mTextPaint.setTextSize(mMaxTextSize);
            item.xOffset = mTextPaint.measureText(item.text) - item.textWidth;
            item.yOffset = -mTextPaint.getFontMetrics().top - item.textTop;
        }
    }

    /**
     * positionOffset is the pager's fraction of the way from page position toward position + 1.
     */
    private void setPageOffsetProgress(int position, float positionOffset) {
        if (mItems == null) {
            return;
        }
        mPosition = position;

        for (int i = 0; i < mItems.size(); ++i) {
            ScaleTabItem item = mItems.get(i);
            float oTextWidth = item.textWidth;
            float textWidth = item.textWidth;
            float xOffset = item.xOffset;
            float textHeight = item.textTop;
            // The height growth used to place the dot is reduced by two dot sizes, so the dot
            // rises less than the enlarged text.
            float yOffset = item.yOffset - 2 * mDotSize;
            float rect = item.redTextSize;

            // Example: widths of 40 px at minimum and 60 px at maximum with offset 0.25 grow the
            // current tab to 55 px and the next to 45 px. With a 16 px minimum, the sizes become
            // 16 × 55/40 = 22 px and 18 px, because size is scaled by the same ratio as width.
            if (i == position) {
                textWidth += xOffset * (1 - positionOffset);
                textHeight += yOffset * (1 - positionOffset);
            }
            if (i == position + 1) {
                textWidth += xOffset * positionOffset;
                textHeight += yOffset * positionOffset;
            }

            // set rect values
            mRects[i] = new RectF(0, 0, textWidth + rect + mTabSpacing, mHeight);
            item.textSize = mMinTextSize * (textWidth / oTextWidth);
            item.textHeight = textHeight;
            if (i == 0) {
                mRects[i].offset(mPaddingLeft, 0);
            } else {
                mRects[i].offset(mRects[i - 1].right, 0);
            }
        }

        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
        // Centres a maximum-size line box vertically: with height 100, line height 60 and bottom
        // 10, the baseline is 100 - 20 - 10 = 70.
        mFontBaselineY = mHeight - (mHeight - mMaxFontHeight) / 2 - mMaxFontMetricsBottom;
        // Places the badge bottom so that a badge of mRedTextHeight is centred on the minimum-size
        // line box.
        mRedFontBottomLineY = mFontBaselineY + mMinFontMetricsBottom - (mMinFontHeight - mRedTextHeight) * 0.5f;
        mPaddingLeft = getPaddingLeft();

        setPageOffsetProgress(mPosition, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRects == null) {
            return;
        }

        for (int i = 0; i < mRects.length; ++i) {
            RectF rect = mRects[i];
            ScaleTabItem item = mItems.get(i);
            mTextPaint.setTextSize(item.textSize);

            // Titles past the bound, which mostly means the current tab, switch to bold; the
            // typeface is set only when it differs.
            if (item.textSize > mAnimTextSizeBound) {
                if (mTextPaint.getTypeface() != Typeface.DEFAULT_BOLD) {
                    mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else {
                if (mTextPaint.getTypeface() != Typeface.DEFAULT) {
                    mTextPaint.setTypeface(Typeface.DEFAULT);
                }
            }

            // Every title uses the same baseline, so tabs of different sizes stay bottom-aligned,
            // with the text starting at the rectangle's left edge.
            canvas.drawText(item.text, rect.left, mFontBaselineY, mTextPaint);

            // draw the red dot
            if (item.isShowRedDot) {
                // The dot sits just right of the title and badge area, before the spacing, and its
                // height follows item.textHeight so it rises as the title grows.
                canvas.drawCircle(rect.right - mTabSpacing + mDotSize * 0.5f, mFontBaselineY - item.textHeight + mDotSize, mDotSize, mPointPaint);
            }

            // draw the text on red_round_rect
            if (item.redTextSize > 0) {
                // mRoundPath and mRoundRect are created in updateRedText, the only place that
                // makes redTextSize positive.
                mRoundPath.reset();
                // The badge occupies the right end of the tab's content, after the margin that
                // separates it from the title, with its bottom on mRedFontBottomLineY.
                mRoundRect.set(rect.right - mTabSpacing - item.redTextSize + mRedTextMargin, mRedFontBottomLineY - mRedTextHeight, rect.right - mTabSpacing, mRedFontBottomLineY);
                // corner radius equal to the rect height
                float edge = mRoundRect.height();
                mRoundPath.addRoundRect(mRoundRect, edge, edge, Path.Direction.CW);
                canvas.drawPath(mRoundPath, mPointPaint);
                canvas.drawText(item.redText, rect.right - mTabSpacing - item.redTextSize + mRedTextMargin + mRedTextPadding, mRedFontBottomLineY - mRedFontMetricsBottom, mRedTextPaint);
            }
        }

    }

    /**
     * @see #onTouchEvent(MotionEvent)
     */
    private void initTapListener() {
        // onTouchEvent passes every event to this detector.
        mTapGestureDetector = new GestureDetector(new OnGestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on a down event stops the rest of that gesture from reaching this view,
        // so onDown decides whether taps are handled.
        return mTapGestureDetector.onTouchEvent(event);
    }

    /**
     * to set the interface {@link ScaleTabLayout.OnTabReselectedListener} for {@code mOnTabReselectedListener}
     * @param onTabReselectedListener the target interface.
     */
    public void setOnTabReselectedListener(OnTabReselectedListener onTabReselectedListener) {
        mOnTabReselectedListener = onTabReselectedListener;
    }

    /**
     * to set the interface {@link ScaleTabLayout.OnTabPreSelectedListener} for {@code mOnTabPreSelectedListener}
     * @param onTabPreSelectedListener the target interface.
     */
    public void setOnTabPreSelectedListener(OnTabPreSelectedListener onTabPreSelectedListener) {
        mOnTabPreSelectedListener = onTabPreSelectedListener;
    }

    /**
     * to draw a red dot on the top-right of one certain tab.
     * @param which which tab do you want to draw a red dot on.
     * @param isShowRedDot false to not show a red dot, true to show.
     */
    public void updateRedDot(int which, boolean isShowRedDot) {
        if (mItems == null) {
            return;
        }
        if (which < 0 || which >= mItems.size()) {
            return;
        }

        // The dot does not change tab widths, so a redraw is enough.
        mItems.get(which).isShowRedDot = isShowRedDot;

        invalidate();
    }

    /**
     * to draw some red text on a red round rectangle on the top-right of one certain tab.
     * @param which which tab do you want to draw a red round rect on.
     * @param redText the text that you want to show on the top-right of the corresponding tab.
     */
    public void updateRedText(int which, String redText) {
        if (mItems == null) {
            return;
        }
        if (which < 0 || which >= mItems.size()) {
            return;
        }
        // Null or empty text removes the badge.
        if (TextUtils.isEmpty(redText)) {
            mItems.get(which).redText = null;
            mItems.get(which).redTextSize = 0;
        } else {
            mItems.get(which).redText = redText;
            // A single character gets a badge as wide as it is tall; longer text gets its measured
            // width plus padding on both sides. Both cases add the margin.
            if (redText.length() > 1) {
                mItems.get(which).redTextSize = mRedTextPaint.measureText(redText) + 2f * mRedTextPadding + mRedTextMargin;
            } else {
                mItems.get(which).redTextSize = mRedTextHeight + mRedTextMargin;
            }
        }
        if (mRoundPath == null) {
            mRoundPath = new Path();
        }
        if (mRoundRect == null) {
            mRoundRect = new RectF();
        }

        // The badge width is part of the tab rectangle, so the tabs are re-laid out at zero
        // offset.
        setPageOffsetProgress(mPosition, 0);

        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolling alone drives the animation; onPageSelected and scroll-state changes are
        // ignored.
        setPageOffsetProgress(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Per-tab state: fixed measurements from setItems, the animated size from
     * setPageOffsetProgress, and badge and dot data from the update methods.
     */
    public class ScaleTabItem {
        String text;
        float textWidth; // text width
        float xOffset; // x offset value
        float textTop; // 绘制字体时的 top y 坐标
        float yOffset; // y offset value
        float textHeight; // text height
        float textSize; // 绘制字体大小
        String redText; // red text
        float redTextSize; // red text size
        boolean isShowRedDot; // boolean to show red dot

        ScaleTabItem(String text) {
            this.text = text;
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    private class OnGestureListener extends GestureDetector.SimpleOnGestureListener {
        private OnGestureListener() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            if (mRects == null || mRects.length <= 0) {
                return false;
            }
            // Accepts the gesture only when the down event lands in the strip from x 0 to the last
            // tab's right edge plus spacing, within the tab height, and a pager is attached.
            RectF right = new RectF(mRects[mRects.length - 1]);
            right.left = 0;
            right.right += mTabSpacing;
            if (right.contains(e.getX(), e.getY()) && mViewPager != null) {
                return true;
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mRects == null) {
                return false;
            }
            for (int i = 0; i < mRects.length; ++i) {
                RectF rect = new RectF(mRects[i]);

                // The first tab also covers the left padding and the last one an extra spacing, so
                // taps at the edges still hit a tab.
                if (i == 0) {
                    rect.left = 0;
                }
                if (i == mRects.length - 1) {
                    rect.right += mTabSpacing;
                }
                if (rect.contains(e.getX(), e.getY()) && mViewPager != null) {
                    int currentItem = mViewPager.getCurrentItem();
                    // A veto still consumes the tap, so no other tab is tested.
                    if (mOnTabPreSelectedListener != null && !mOnTabPreSelectedListener.canSwitch(i)) {
                        return true;
                    }
                    mViewPager.setCurrentItem(i);
                    // The comparison uses the item read before setCurrentItem, so reselect fires
                    // only for a tap on the tab that was already current.
                    if (currentItem == i) {
                        if (mOnTabReselectedListener != null) {
                            mOnTabReselectedListener.onTabReselected(i);
                        }
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * the interface to listen to the reselected tab.
     */
    public interface OnTabReselectedListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * on the tab selected again, the callback will be called.
         * @param tabIndex which the position of which tab you have selected again.
         */
        void onTabReselected(int tabIndex);
    }

    /**
     * the interface to decide whether a tab may be selected.
     */
    public interface OnTabPreSelectedListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * on the tab is going to be selected, the callback will be called.
         * @param tabIndex which the position of which tab you have selected.
         * @return true to allow switching to the tab.
         */
        boolean canSwitch(int tabIndex);
    }
}
