/*
 * A LinearLayoutManager whose scrolling on each axis can be switched off at runtime. Each check
 * requires both the base answer for the layout's orientation and its flag, so a flag can only turn
 * scrolling off, never turn it on for the other axis.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class LinearScrollLayoutManager extends LinearLayoutManager {
    private boolean canVerticalScroll=true;
    private boolean canHorizontallScroll=true;
    public LinearScrollLayoutManager(Context context) {
        super(context);
    }


    public LinearScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // A vertical manager with canVerticalScroll false reports no vertical scrolling; a
        // horizontal one never scrolls vertically whatever the flag.
        return super.canScrollVertically()&&canVerticalScroll;
    }

    @Override
    public boolean canScrollHorizontally() {
        return super.canScrollHorizontally()&&canHorizontallScroll;
    }

    public void setCanVerticalScroll(boolean canVerticalScroll) {
        this.canVerticalScroll = canVerticalScroll;
    }

    public void setCanHorizontallScroll(boolean canHorizontallScroll) {
        this.canHorizontallScroll = canHorizontallScroll;
    }
}
