package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.thlaunchercomui.api.viewpager.THResizeViewPager;

/**
 * ViewPager whose wrap_content height is that of its tallest page (THResizeViewPager's measuring).
 */
public class WrapContentHeightViewPager extends THResizeViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
