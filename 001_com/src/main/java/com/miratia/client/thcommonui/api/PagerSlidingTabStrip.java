/*
 * Builds a horizontally scrolling row of tabs inside one LinearLayout and keeps it in step with a
 * ViewPager through a private listener. setViewPager registers that listener and calls
 * notifyDataSetChanged, which rebuilds one tab per adapter page and resets all positions from the
 * pager's current item. Two kinds of position are kept. currentPosition and currentPositionOffset
 * follow scrolling and drive the indicator and the strip's own scroll, while selectedPosition
 * follows page selection and drives tab styling. Each pager callback is passed on to the delegate
 * listener after the strip's own handling.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tabs bound to a ViewPager: one text tab per page title. Tapping a tab shows its page;
 * the selected tab takes the selected colour and typeface, and an indicator line under the tabs
 * follows the pager as it scrolls. An underline along the bottom and dividers between tabs are
 * drawn when their sizes are set. Each tab's tag is its position.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Only child of this scroll view; a tab's index in it equals its page position.
     */
    private final LinearLayout tabsContainer;
    /**
     * Holds the same tabs as tabsContainer, in the same order, and is cleared and refilled
     * together with it.
     */
    private final List<TextView> textTabs = new ArrayList<>();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private View.OnClickListener tabClickListener;

    /**
     * The page being scrolled from, and the fraction toward the next page, as last reported by
     * onPageScrolled; these drive the indicator and the strip's scroll.
     */
    private int currentPosition;
    private float currentPositionOffset;
    /**
     * The page last reported by onPageSelected, or the current item after a rebuild; only this
     * decides which tab is styled as selected.
     */
    private int selectedPosition;

    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    /**
     * Sizes are in px, and the constructor converts their dp defaults. A height or width of 0
     * skips drawing the matching line.
     */
    private int indicatorHeight;
    private int indicatorPadding;
    private int underlineHeight;
    private int dividerWidth;
    private int dividerPadding;
    private boolean shouldDrawDivider = true;
    private boolean shouldExpand;
    // Below 0: the current tab is kept centred; else its left edge is kept this far from the strip's.
    private int scrollOffset = -1;
    private int tabPadding;
    private int tabTextSize;
    // Below 0: tabs that are not selected take tabTextSize too.
    private int unSelectedTextSize = -1;
    private int tabTextColor = 0xFF666666;
    private int selectedTabTextColor = 0xFF666666;
    private Typeface tabTypeface;
    private Typeface selectedTabTypeface;
    /**
     * Last scroll target passed to scrollTo, so repeats of the same target can be skipped.
     */
    private int lastScrollX;

    /**
     * A single instance, so setViewPager can remove it before adding it.
     */
    private final PageListener pageListener = new PageListener();

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets the tab row stretch to at least the strip's width, which the weighted layout used
        // with shouldExpand needs.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this call the underline, indicator and
        // dividers would not be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(3);
        underlineHeight = dp(1);
        dividerWidth = dp(1);
        dividerPadding = dp(12);
        tabPadding = dp(24);
        // Converted to px because updateTabStyles applies sizes in px.
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Truncates to whole px; for example, 3 dp at density 2.0 gives 6.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // notifyDataSetChanged reads the page count and titles from the adapter, so an adapter is
        // required here.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing before adding keeps the listener registered only once when the same pager is
        // set again.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Called with the tapped tab view (a MiratiaTextView) before its page is shown.
     */
    public void setOnTabClickListener(View.OnClickListener listener) {
        this.tabClickListener = listener;
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        textTabs.clear();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty string, so every page still gets a tab.
            addTab(i, title == null ? "" : title);
        }
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        currentPositionOffset = 0;
        updateTabStyles();
        // Posted because tab positions are known only after the new tabs have been laid out.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTab(final int position, CharSequence title) {
        MiratiaTextView tab = new MiratiaTextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        // The tag carries the page index for tabClickListener to read.
        tab.setTag(position);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the page change, so it sees the tab before
                // onPageSelected restyles the tabs.
                if (tabClickListener != null) {
                    tabClickListener.onClick(v);
                }
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
            }
        });
        // Inserted at its own position, which matches its tag because tabs are added in order.
        // With shouldExpand each tab gets width 0 and weight 1, so all tabs share the row equally;
        // otherwise each tab wraps its text.
        tabsContainer.addView(tab, position, shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        textTabs.add(tab);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            // Padding applies to every child, but size, colour and typeface apply only to
            // MiratiaTextView children.
            v.setPadding(tabPadding, 0, tabPadding, 0);
            if (v instanceof MiratiaTextView) {
                MiratiaTextView tab = (MiratiaTextView) v;
                boolean selected = i == selectedPosition;
                // Example: with tabTextSize 42 and unSelectedTextSize 36, the selected tab gets 42
                // and the others get 36. With unSelectedTextSize left at -1, every tab gets 42.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected || unSelectedTextSize < 0 ? tabTextSize : unSelectedTextSize);
                tab.setTextColor(selected ? selectedTabTextColor : tabTextColor);
                // A selected tab falls back to tabTypeface when no selected typeface is set. When
                // the chosen typeface is null, the tab keeps the typeface it already has.
                Typeface typeface = selected && selectedTabTypeface != null ? selectedTabTypeface : tabTypeface;
                if (typeface != null) {
                    tab.setTypeface(typeface);
                }
                tab.setSelected(selected);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        // Ignores positions with no tab yet, for example before the tabs are built.
        if (tabsContainer.getChildCount() == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        int newScrollX;
        // Centring example: a tab with left 300 and width 100 in a 400 px strip, at offset 0,
        // gives 300 - (400 - 100) / 2 = 150. HorizontalScrollView's scrollTo clamps results that
        // fall outside the row.
        if (scrollOffset < 0) {
            // Keeps the current tab centred where the row is wider than the strip.
            newScrollX = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        } else {
            // The first tab at rest stays flush at 0. Any other position, or any offset above 0,
            // pulls the tab scrollOffset px in from the left edge; for example, left 300 with
            // scrollOffset 50 gives 250.
            newScrollX = child.getLeft() + offset;
            if (position > 0 || offset > 0) {
                newScrollX -= scrollOffset;
            }
        }
        // onPageScrolled calls this on every scroll step, so unchanged targets are skipped.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = tabsContainer.getChildCount();
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        // All three kinds of line are measured up from the bottom edge, in the row's coordinates,
        // so they scroll along with the tabs.
        int height = getHeight();

        if (underlineHeight > 0) {
            rectPaint.setColor(underlineColor);
            // Spans the full width of the tab row, not only the visible part.
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        }

        if (indicatorHeight > 0 && currentPosition < tabCount) {
            View currentTab = tabsContainer.getChildAt(currentPosition);
            float lineLeft = currentTab.getLeft();
            float lineRight = currentTab.getRight();
            // Between two pages the line moves and stretches toward the next tab.
            if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
                View nextTab = tabsContainer.getChildAt(currentPosition + 1);
                // Linear blend between the two tabs; for example, offset 0.25 with the current
                // tab's left at 0 and the next tab's left at 200 gives 0.25 * 200 + 0.75 * 0 = 50.
                lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
                lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
            }
            float left = lineLeft + indicatorPadding;
            float right = lineRight - indicatorPadding;
            // When indicatorPadding is more than half the line's width, the line shrinks to zero
            // width at its centre instead of being drawn reversed.
            if (right < left) {
                left = right = (lineLeft + lineRight) / 2;
            }
            rectPaint.setColor(indicatorColor);
            canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);
        }

        if (shouldDrawDivider && dividerWidth > 0) {
            dividerPaint.setColor(dividerColor);
            // A divider goes at the right edge of each tab except the last, so n tabs get n - 1
            // dividers, inset dividerPadding from the top and the bottom.
            for (int i = 0; i < tabCount - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + dividerWidth, height - dividerPadding, dividerPaint);
            }
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // The pixel offset is the fraction times the current tab's width, so the strip
                // eases toward the next tab as the page moves.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only selection restyles the tabs; the indicator moves through onPageScrolled
            // instead.
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling settles, state snaps to the pager's item with zero offset, which
            // clears any fraction left by the last onPageScrolled.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * The tab text views, in page order.
     */
    public List<TextView> getTextTabs() {
        // Returns the field itself, which notifyDataSetChanged clears and refills, so a held
        // reference sees each rebuild.
        return textTabs;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    /**
     * Space in px kept free at each end of the indicator, inside its tab.
     */
    public void setIndicatorPadding(int indicatorPaddingPx) {
        this.indicatorPadding = indicatorPaddingPx;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerPadding(int dividerPaddingPx) {
        this.dividerPadding = dividerPaddingPx;
        invalidate();
    }

    public void setDividerWidth(int dividerWidthPx) {
        this.dividerWidth = dividerWidthPx;
        invalidate();
    }

    public void setShouldDrawDivider(boolean shouldDrawDivider) {
        this.shouldDrawDivider = shouldDrawDivider;
        invalidate();
    }

    /**
     * Whether the tabs share the strip's width equally; rebuilds the tabs when a pager is set.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Without a pager there are no tabs to rebuild; the value takes effect when setViewPager
        // builds them.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the current tab's left edge this many px from the strip's left edge while scrolling,
     * instead of centring it.
     */
    public void setScrollOffset(int scrollOffsetPx) {
        // Causes no redraw or scroll here; the value is used on the next scrollToChild.
        this.scrollOffset = scrollOffsetPx;
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = paddingPx;
        updateTabStyles();
    }

    /**
     * Text size of the tabs, in px (of the selected tab only once setUnSelectedTextSize is called).
     */
    public void setTextSize(int textSizePx) {
        this.tabTextSize = textSizePx;
        updateTabStyles();
    }

    /**
     * Text size in px of the tabs that are not selected.
     */
    public void setUnSelectedTextSize(int textSizePx) {
        this.unSelectedTextSize = textSizePx;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTabTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.tabTextColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    public void setSelectedColorResource(int resId) {
        this.selectedTabTextColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface) {
        this.tabTypeface = typeface;
        updateTabStyles();
    }

    public void setSelectedTabTextTypeface(Typeface typeface) {
        this.selectedTabTypeface = typeface;
        updateTabStyles();
    }
}
