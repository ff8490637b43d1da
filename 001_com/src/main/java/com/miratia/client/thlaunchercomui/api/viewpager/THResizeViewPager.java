/*
 * Lets a ViewPager wrap its height around its pages. When the height is not fixed exactly, it
 * measures each attached page at its natural height and pins the pager to the tallest one plus
 * vertical padding.
 */
package com.miratia.client.thlaunchercomui.api.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager that wraps its height around its pages: with a wrap_content height it takes the
 * height of the tallest attached page.
 */
public class THResizeViewPager extends ViewPager {

    public THResizeViewPager(Context context) {
        super(context);
    }

    public THResizeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only AT_MOST (wrap_content) or UNSPECIFIED heights are resized; an exact height passes
        // through as given.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // UNSPECIFIED height lets each page report its natural height; only pages
                // currently attached as children are counted.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            height += getPaddingTop() + getPaddingBottom();
            // E.g. pages of 300 and 450 px with 16 px padding top and bottom give 482, forced as
            // EXACTLY so super lays every page at that height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
