/*
 * ViewPager subclass with no behaviour of its own; both constructors only pass their arguments to
 * ViewPager.
 */
package com.miratia.client.thcommonui.api.multiimageselector.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 扩展viewpager
 */
public class SuperViewPager extends ViewPager {
    public SuperViewPager(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML layout, with attrs carrying the declared attributes.
     */
    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
