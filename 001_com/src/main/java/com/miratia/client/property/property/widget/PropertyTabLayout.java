/*
 * Tab strip for a ViewPager that acts as its own tab factory and page listener. Each tab is a
 * MiratiaTextView titled from the pager. The selected tab is bold, 18 dp and in the selected
 * color. The others are regular, 16 dp and in the primary text color. The constructor binds the
 * two colors before using mTabSelectedTextColor for the indicator. Only tab 0 starts selected, and
 * onPageSelected restyles every tab on each page change.
 */
package com.miratia.client.property.property.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.smarttablayout.PagerWrapper;
import com.miratia.client.thlaunchercomui.api.smarttablayout.SmartTabLayout;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 标题在上，底部有indicator的Tabs
 */
public class PropertyTabLayout extends SmartTabLayout implements ViewPager.OnPageChangeListener,SmartTabLayout.TabProvider{

    public static final int DEFAULT_TAB_TEXT_SIZE = 16;
    public static final int SELECTED_TAB_TEXT_SIZE = 18;
    /**
     * Left and right padding of each tab: 10 dp in pixels.
     */
    private int mTabPaddingLR;
    /**
     * Bottom padding of each tab: 4 dp in pixels.
     */
    private int mTabPaddingB;

    /**
     * Both colors are filled from resources by ButterKnife.bind in the constructor and are 0 until
     * then.
     */
    @BindColor(R2.color.tab_selected_text_color) int mTabSelectedTextColor;
    @BindColor(R2.color.text_primary) int mTabUnSelectedTextColor;

    public PropertyTabLayout(Context context) {
        this(context,null,0);
    }

    public PropertyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PropertyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        // Must run before setSelectedIndicatorColors below, which reads mTabSelectedTextColor.
        // Without the binding that value would be 0, which as a color int is fully transparent.
        ButterKnife.bind(this,this);
        int padding = ViewCalculateUtils.getInstance().dip2px(context,5);
        int paddingTop = ViewCalculateUtils.getInstance().dip2px(context,10);
        int paddingBottom = ViewCalculateUtils.getInstance().dip2px(context,10);
        // Outer padding of the strip: 5 dp left and right, 10 dp top and bottom.
        setPadding(padding,paddingTop,padding,paddingBottom);
        mTabPaddingLR = ViewCalculateUtils.getInstance().dip2px(getContext(), 10);
        mTabPaddingB = ViewCalculateUtils.getInstance().dip2px(getContext(), 4);
        setSelectedIndicatorColors(mTabSelectedTextColor);
        setIndicatorWidth(ViewCalculateUtils.getInstance().dip2px(context,14));
        setIndicatorThickness(ViewCalculateUtils.getInstance().dip2px(context,3));
        setDividerColors(ContextCompat.getColor(context,R.color.default_bg));
        // The layout supplies its own tab views and receives its own page changes, so
        // createTabView and onPageSelected are the two places that keep tab styling in step.
        setCustomTabView(this);
        setOnPageChangeListener(this);
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerWrapper pagerWrapper) {
        MiratiaTextView tab = new MiratiaTextView(getContext());
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tab.setLayoutParams(layoutParams);
        tab.setText(pagerWrapper.getPageTitle(position));
        tab.setPadding(mTabPaddingLR, 0, mTabPaddingLR, mTabPaddingB);
        // Only position 0 is styled as selected at creation. If the pager starts on another page,
        // the styles stay this way until onPageSelected fires.
        if (position == 0){
            setSelectedTab(tab);
        } else {
            setUnSelectedTab(tab);
        }
        return tab;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Restyles all tabs, not just the old and new ones, so no stale selected tab remains. The
        // cast to TextView holds because createTabView only creates MiratiaTextView tabs.
        final int count = pagerWrapper.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) getTabAt(i);
            if (i == position){
                setSelectedTab(tab);
            } else {
                setUnSelectedTab(tab);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void setSelectedTab(TextView tab) {
        // Fake bold thickens the stroke on the paint instead of switching the typeface.
        tab.getPaint().setFakeBoldText(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        tab.setTextColor(mTabSelectedTextColor);
    }

    private void setUnSelectedTab(TextView tab) {
        tab.getPaint().setFakeBoldText(false);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        tab.setTextColor(mTabUnSelectedTextColor);
    }
}
