package com.miratia.client.bonus.app.bonusManager.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.bonus.app.R;

/**
 * 券中心的嵌套滑动布局: the fund tab's CoordinatorLayout over this bundle's ids. The optional notice
 * (R.id.notice_view) and the header (R.id.headerLayout) scroll away above the card pages
 * (R.id.viewPager) as the list is scrolled, and come back when it is scrolled to the top.
 */
public class CoordinatorLayout extends com.teldatro.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNoticeView = findViewById(R.id.notice_view);
        mHeaderLayout = findViewById(R.id.headerLayout);
        mContentView = findViewById(R.id.viewPager);
    }
}
