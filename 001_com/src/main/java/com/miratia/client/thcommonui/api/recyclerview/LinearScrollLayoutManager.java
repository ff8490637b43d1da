/*
 * A LinearLayoutManager whose vertical and horizontal scrolling can each be switched off at
 * runtime. Both flags start true, so until a setter is called it behaves exactly like its base
 * class.
 */
package com.miratia.client.thcommonui.api.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class LinearScrollLayoutManager extends LinearLayoutManager {

    //分别控制水平和垂直两个方向的滚动
    private boolean canVerticalScroll = true;
    private boolean canHorizontallScroll = true;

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

        // ANDs the orientation check with the flag, so a vertical manager reports false once its
        // flag is false, and a horizontal one reports false whatever the flag is.
        return super.canScrollVertically() && canVerticalScroll;
    }

    @Override
    public boolean canScrollHorizontally() {
        return super.canScrollHorizontally() && canHorizontallScroll;
    }

    public void setCanVerticalScroll(boolean canVerticalScroll) {
        this.canVerticalScroll = canVerticalScroll;
    }

    public void setCanHorizontallScroll(boolean canHorizontallScroll) {
        this.canHorizontallScroll = canHorizontallScroll;
    }
}
