/*
 * The strip is rebuilt from the pager each time setViewPager is called: one tab per page, each
 * wired to select its page on tap. A listener added to the pager then feeds page scroll progress
 * to TabStrip, which stores the position and fraction and redraws, and scrolls the strip so the
 * selected tab stays centred. TabStrip's onDraw reads its shared fields (colours, thicknesses,
 * indicator width, provider) on every draw, so the setters only change a field and invalidate.
 */
package com.miratia.client.thlaunchercomui.api.smarttablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miratia.client.thcommonui.api.UserExposureEventListener;
import com.miratia.client.thlaunchercomui.api.R;

/**
 * Horizontally scrolling tab strip kept in step with a ViewPager. Tabs come from a TabProvider
 * (plain text tabs by default); under them the strip draws the selected indicator (by default a
 * bar, or whatever an IndicatorProvider draws), an underline and dividers between tabs. A tap
 * selects the page unless the OnTabClickListener consumes it.
 */
public class SmartTabLayout extends HorizontalScrollView {

    private static final int DEFAULT_INDICATOR_THICKNESS_DP = 2;
    private static final int DEFAULT_TAB_TEXT_SIZE_SP = 14;
    private static final int DEFAULT_TAB_PADDING_DP = 16;
    private static final int DEFAULT_DIVIDER_THICKNESS_DP = 1;

    /**
     * Makes the view of the tab at position.
     */
    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerWrapper pagerWrapper);
    }

    /**
     * Draws the selected indicator in place of the default bar.
     */
    public interface IndicatorProvider {
        void drawIndicator(Canvas canvas, int left, int right, int bottom, float indicatorThickness,
                           int selectedIndicatorColor, Paint selectedIndicatorPaint);
    }

    /**
     * Called for a tap on a tab; returning true keeps the pager where it is.
     */
    public interface OnTabClickListener {
        boolean onTabClicked(int position);
    }

    protected PagerWrapper pagerWrapper = new PagerWrapper();

    private final TabStrip tabStrip;
    private TabProvider tabProvider;
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;
    private OnTabClickListener onTabClickListener;
    private UserExposureEventListener userExposureEventListener;
    private final boolean distributeEvenly;
    private final int tabTextColor;
    private final float tabTextSize;
    private final int tabHorizontalPadding;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to at least the visible width, which gives evenly
        // distributed tabs the room their weights share out.
        setFillViewport(true);

        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stl_SmartTabLayout, defStyle, 0);
        int indicatorColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_indicatorColor, 0xFF33B5E5);
        int indicatorThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_indicatorThickness,
                (int) (DEFAULT_INDICATOR_THICKNESS_DP * density));
        // getLayoutDimension also accepts match_parent or wrap_content, both negative, so either
        // one spans the indicator across the whole tab like the default.
        int indicatorWidth = a.getLayoutDimension(R.styleable.stl_SmartTabLayout_stl_indicatorWidth, -1);
        int underlineColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_underlineColor, Color.TRANSPARENT);
        int underlineThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_underlineThickness, 0);
        int dividerColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_dividerColor, 0x1A000000);
        int dividerThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_dividerThickness,
                (int) (DEFAULT_DIVIDER_THICKNESS_DP * density));
        tabTextColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_defaultTabTextColor, 0xFC000000);
        // The fallback is 14sp already turned into pixels, which is why createDefaultTabView sets
        // the size in pixel units.
        tabTextSize = a.getDimension(R.styleable.stl_SmartTabLayout_stl_defaultTabTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TAB_TEXT_SIZE_SP, getResources().getDisplayMetrics()));
        tabHorizontalPadding = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding,
                (int) (DEFAULT_TAB_PADDING_DP * density));
        distributeEvenly = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_distributeEvenly, false);
        a.recycle();

        tabStrip = new TabStrip(context);
        tabStrip.selectedIndicatorColors = new int[]{indicatorColor};
        tabStrip.indicatorThickness = indicatorThickness;
        tabStrip.indicatorWidth = indicatorWidth;
        tabStrip.underlinePaint.setColor(underlineColor);
        tabStrip.underlineThickness = underlineThickness;
        tabStrip.dividerColors = new int[]{dividerColor};
        tabStrip.dividerPaint.setStrokeWidth(dividerThickness);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabView(TabProvider provider) {
        this.tabProvider = provider;
    }

    public void setCustomIndicator(IndicatorProvider indicatorProvider) {
        tabStrip.indicatorProvider = indicatorProvider;
        tabStrip.invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.viewPagerPageChangeListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    /**
     * Told when each tab view is created and when it is tapped. The tabs are reported as section
     * 1, with the tab position as the row.
     */
    public void setUserExposureEventListener(UserExposureEventListener listener) {
        this.userExposureEventListener = listener;
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Colours are picked per tab by position, cycling through the array; an empty array draws
        // a transparent indicator.
        tabStrip.selectedIndicatorColors = colors;
        tabStrip.invalidate();
    }

    public void setDividerColors(int... colors) {
        tabStrip.dividerColors = colors;
        tabStrip.invalidate();
    }

    public void setIndicatorThickness(int thickness) {
        tabStrip.indicatorThickness = thickness;
        tabStrip.invalidate();
    }

    /**
     * A fixed indicator width, centred under the tab; a negative width spans the whole tab.
     */
    public void setIndicatorWidth(int width) {
        tabStrip.indicatorWidth = width;
        tabStrip.invalidate();
    }

    public View getTabAt(int position) {
        // Returns null for a position outside the strip, as ViewGroup.getChildAt does.
        return tabStrip.getChildAt(position);
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs go first, so a null pager or one without an adapter leaves an empty strip.
        tabStrip.removeAllViews();
        pagerWrapper.setViewPager(viewPager);
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.addOnPageChangeListener(new InternalPageChangeListener());
            populateTabStrip();
        }
    }

    protected TextView createDefaultTabView(CharSequence title) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        textView.setTextColor(tabTextColor);
        // Pixel units stop the already converted size from being scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        textView.setPadding(tabHorizontalPadding, 0, tabHorizontalPadding, 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    private void populateTabStrip() {
        int count = pagerWrapper.getCount();
        for (int i = 0; i < count; i++) {
            final View tabView = tabProvider == null
                    ? createDefaultTabView(pagerWrapper.getPageTitle(i))
                    : tabProvider.createTabView(tabStrip, i, pagerWrapper);
            if (tabView == null) {
                // A TabProvider must return a view for each position; null stops the whole
                // population.
                throw new IllegalStateException("tabView is null.");
            }
            if (distributeEvenly) {
                // Zero width with weight 1 replaces any layout params the tab view had, so all
                // tabs share the strip's width equally.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                tabView.setLayoutParams(lp);
            }
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userExposureEventListener != null) {
                        // The tap is reported before the click listener is asked, so it is counted
                        // even when the listener consumes it.
                        userExposureEventListener.onViewClicked(v, 1, position);
                    }
                    if (onTabClickListener != null && onTabClickListener.onTabClicked(position)) {
                        return;
                    }
                    pagerWrapper.setCurrentItem(position);
                }
            });
            tabStrip.addView(tabView);
            if (userExposureEventListener != null) {
                userExposureEventListener.onViewCreated(tabView, 1, position);
            }
            // Only the tab of the pager's current item starts out selected; later changes come
            // from onPageSelected.
            if (i == pagerWrapper.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }
        int current = pagerWrapper.getCurrentItem();
        // A negative current item puts the indicator under the first tab.
        tabStrip.onViewPagerPageChanged(Math.max(current, 0), 0f);
    }

    private void scrollToTab(int tabIndex, float positionOffset) {
        int tabStripChildCount = tabStrip.getChildCount();
        if (tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedTab = tabStrip.getChildAt(tabIndex);
        int extraOffset = 0;
        if (positionOffset > 0 && tabIndex + 1 < tabStripChildCount) {
            View nextTab = tabStrip.getChildAt(tabIndex + 1);
            // The scroll moves between the two tab centres as the page slides: with the selected
            // tab at left 300 and width 100, the next tab 140 wide and offset 0.5, the extra
            // offset is 0.5 × (50 + 70) = 60.
            extraOffset = (int) (positionOffset * (selectedTab.getWidth() / 2f + nextTab.getWidth() / 2f));
        }
        // Keeps the selected tab centred where the strip can scroll that far.
        int x = selectedTab.getLeft() + selectedTab.getWidth() / 2 + extraOffset - getWidth() / 2;
        // Continuing the example with a strip 400 wide, x = 300 + 50 + 60 − 200 = 210; near the
        // first tab x goes negative and is held at 0.
        scrollTo(Math.max(x, 0), 0);
    }

    private class InternalPageChangeListener implements ViewPager.OnPageChangeListener {

        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            // Scroll positions with no matching tab are dropped, and so are not passed on to the
            // outside listener either.
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return;
            }
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While the pager is dragged or settling, onPageScrolled already moves the indicator;
            // only an idle pager, as after a jump without a swipe, needs it placed here directly.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // The selected state is reset for every tab, whatever the scroll state.
            for (int i = 0, size = tabStrip.getChildCount(); i < size; i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }

    /**
     * The row of tabs; draws the decorations under them.
     */
    private static class TabStrip extends LinearLayout {

        int[] selectedIndicatorColors;
        int[] dividerColors;
        int indicatorThickness;
        int indicatorWidth = -1;
        int underlineThickness;
        IndicatorProvider indicatorProvider;
        final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint underlinePaint = new Paint();
        final Paint dividerPaint = new Paint();
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout with no background skips onDraw unless this is cleared, and the
            // indicator, underline and dividers are all drawn there.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int height = getHeight();
            int childCount = getChildCount();

            if (childCount > 0 && selectedPosition < childCount) {
                View selectedTab = getChildAt(selectedPosition);
                int left = selectedTab.getLeft();
                int right = selectedTab.getRight();
                int color = colorAt(selectedIndicatorColors, selectedPosition);
                if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                    View nextTab = getChildAt(selectedPosition + 1);
                    // The indicator slides linearly towards the next tab: with tab 0 at 0–100, tab
                    // 1 at 100–240 and offset 0.25, left = 25 and right = 0.25 × 240 + 0.75 × 100
                    // = 135.
                    left = (int) (selectionOffset * nextTab.getLeft() + (1f - selectionOffset) * left);
                    right = (int) (selectionOffset * nextTab.getRight() + (1f - selectionOffset) * right);
                    int nextColor = colorAt(selectedIndicatorColors, selectedPosition + 1);
                    if (nextColor != color) {
                        // The colour moves towards the next tab's by the same fraction; at offset
                        // 0.25 a red channel going from 0 to 255 is 63.
                        color = blendColors(nextColor, color, selectionOffset);
                    }
                }
                if (indicatorWidth >= 0) {
                    int center = (left + right) / 2;
                    // With indicatorWidth 40 and the tab spanning 60–100, the centre is 80, so the
                    // indicator runs from 60 to 100.
                    left = center - indicatorWidth / 2;
                    right = center + indicatorWidth / 2;
                }
                if (indicatorProvider != null) {
                    indicatorProvider.drawIndicator(canvas, left, right, height, indicatorThickness, color, indicatorPaint);
                } else {
                    indicatorPaint.setColor(color);
                    canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
                }
            }

            if (underlineThickness > 0) {
                // The underline is drawn after the indicator, so where both sit at the bottom edge
                // the underline paints over it.
                canvas.drawRect(0, height - underlineThickness, getWidth(), height, underlinePaint);
            }

            int dividerHeight = height / 2;
            // Dividers are half the strip's height and centred: with height 48 they run from 12 to
            // 36, at the right edge of each tab but the last.
            int top = (height - dividerHeight) / 2;
            for (int i = 0; i < childCount - 1; i++) {
                View child = getChildAt(i);
                dividerPaint.setColor(colorAt(dividerColors, i));
                canvas.drawLine(child.getRight(), top, child.getRight(), top + dividerHeight, dividerPaint);
            }
        }

        private static int colorAt(int[] colors, int position) {
            if (colors == null || colors.length == 0) {
                return Color.TRANSPARENT;
            }
            // Colours cycle with the position: with two colours, tab 3 takes the second one.
            return colors[position % colors.length];
        }

        private static int blendColors(int color1, int color2, float ratio) {
            // ratio is the weight of color1: 0 gives color2, 1 gives color1, and each channel,
            // alpha included, is mixed the same way and truncated to an integer.
            float inverseRation = 1f - ratio;
            float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRation);
            float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRation);
            float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRation);
            float alpha = (Color.alpha(color1) * ratio) + (Color.alpha(color2) * inverseRation);
            return Color.argb((int) alpha, (int) r, (int) g, (int) b);
        }
    }
}
