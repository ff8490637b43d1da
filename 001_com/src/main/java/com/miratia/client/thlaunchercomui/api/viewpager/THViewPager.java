package com.miratia.client.thlaunchercomui.api.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off (setForbidScrollByUser(true)); setCurrentItem still
 * pages then.
 */
public class THViewPager extends ViewPager {

    private boolean forbidScrollByUser = false;

    public THViewPager(Context context) {
        super(context);
    }

    public THViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param forbid true: the user cannot swipe between pages; false: swiping works
     */
    public void setForbidScrollByUser(boolean forbid) {
        this.forbidScrollByUser = forbid;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !forbidScrollByUser && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !forbidScrollByUser && super.onTouchEvent(ev);
    }
}
