/*
 * Sets up the shared strip for launcher use in the three-argument constructor; the shorter
 * constructors reach it with null attributes and style 0. Two fixed defaults are applied first,
 * then the layout's PagerSlidingTabStrip attributes, each through the parent's setter. Whatever
 * the layout states therefore wins, and whatever it leaves out keeps the parent's value. The class
 * adds no state or drawing of its own.
 */
package com.miratia.client.thlaunchercomui.api;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * The shared tab strip ({@link com.miratia.client.thcommonui.api.PagerSlidingTabStrip}) as the
 * launcher screens use it: the current tab keeps 52dp from the left edge while scrolling, the
 * tabs that are not selected keep 14sp when only the selected text size is set, and the
 * PagerSlidingTabStrip attributes of the layout are read.
 */
public class PagerSlidingTabStrip extends com.miratia.client.thcommonui.api.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        // 52dp becomes whole pixels by truncation, e.g. 156 px at density 3.
        super(context, attrs, defStyle);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        setScrollOffset((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, dm));
        // 14sp scales with the user's font size as well as with density; no attribute read below
        // changes it.
        setUnSelectedTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));

        // defStyle is not passed to this call. With null attrs the array holds no layout values,
        // so only theme values, if any, can pass the hasValue checks.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        // Each attribute is checked with hasValue, so one left out keeps the parent's current
        // value. The fallbacks given to the getters are therefore never used.
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor)) {
            setIndicatorColor(a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, 0));
        }
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor)) {
            setUnderlineColor(a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, 0));
        }
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsDividerColor)) {
            setDividerColor(a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, 0));
        }
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight)) {
            setIndicatorHeight(a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, 0));
        }
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight)) {
            setUnderlineHeight(a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, 0));
        }
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsDividerPadding)) {
            setDividerPadding(a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, 0));
        }
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsDividerWidth)) {
            setDividerWidth(a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerWidth, 0));
        }
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight)) {
            setTabPaddingLeftRight(a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, 0));
        }
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsShouldExpand)) {
            setShouldExpand(a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, false));
        }
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsScrollOffset)) {
            // Read after the 52dp default above, so a value from the layout replaces it.
            setScrollOffset(a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, 0));
        }
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsSelectedColor)) {
            setSelectedTextColor(a.getColor(R.styleable.PagerSlidingTabStrip_pstsSelectedColor, 0));
        }
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsShouldDrawDivider)) {
            setShouldDrawDivider(a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldDrawDivider, true));
        }
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsIndicatorPadding)) {
            setIndicatorPadding(a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorPadding, 0));
        }
        // The TypedArray goes back to the framework's pool here and must not be used after this
        // call.
        a.recycle();
    }
}
