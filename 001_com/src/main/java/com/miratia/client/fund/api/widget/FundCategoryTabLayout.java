/*
 * Turns the SmartTabLayout base into a row of text tabs where the selected tab is bold in the
 * primary color and the others are plain in the secondary color. The constructor binds both colors
 * and then registers the instance as its own tab factory and page-change listener. createTabView
 * builds each tab with tab 0 already styled as selected. onPageSelected restyles every tab on each
 * page change, so both paths must apply the same bold, size and color rules.
 */
package com.miratia.client.fund.api.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.miratia.client.fund.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.smarttablayout.PagerWrapper;
import com.miratia.client.thlaunchercomui.api.smarttablayout.SmartTabLayout;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class FundCategoryTabLayout extends SmartTabLayout implements ViewPager.OnPageChangeListener, SmartTabLayout.TabProvider {

    @BindColor(R.color.text_primary)
    int mSelectedTextColor;

    @BindColor(R.color.text_secondary)
    int mUnSelectedTextColor;

    public static final int DEFAULT_TAB_TEXT_SIZE = 14;

    public FundCategoryTabLayout(Context context) {
        this(context, null);
    }

    public FundCategoryTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundCategoryTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fills mSelectedTextColor and mUnSelectedTextColor from resources. Both style paths read
        // these fields, so this must run before any tab is built.
        ButterKnife.bind(this, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        // Registers this class as the tab factory, so every tab is a MiratiaTextView.
        // onPageSelected relies on this for its TextView cast.
        setCustomTabView(this);
        setOnPageChangeListener(this);
        setDividerColors(Color.TRANSPARENT);
    }

    /**
     * Field initializers run right after super(...) returns and before the rest of the constructor
     * body, so these pixel paddings are set before tabs are requested. The padding is 6dp on top,
     * 2dp below and 15dp on each side.
     */
    private int mPaddingTop = ViewCalculateUtils.getInstance().dip2px(getContext(), 6f);
    private int mPaddingBottom = ViewCalculateUtils.getInstance().dip2px(getContext(), 2f);
    private int mPaddingLR = ViewCalculateUtils.getInstance().dip2px(getContext(), 15f);


    @Override
    public View createTabView(ViewGroup container, int position, PagerWrapper wrapper) {
        MiratiaTextView tabTitle = new MiratiaTextView(getContext());
        tabTitle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tab 0 starts in the selected style, the same style onPageSelected gives for position 0.
        // The text size is the same in both branches; only the weight and color differ.
        if (position == 0) {
            tabTitle.getPaint().setFakeBoldText(true);
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TAB_TEXT_SIZE);
            tabTitle.setTextColor(mSelectedTextColor);
        } else {
            tabTitle.getPaint().setFakeBoldText(false);
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TAB_TEXT_SIZE);
            tabTitle.setTextColor(mUnSelectedTextColor);
        }
        tabTitle.setText(wrapper.getPageTitle(position));
        tabTitle.setPadding(mPaddingLR, mPaddingTop, mPaddingLR, mPaddingBottom);
        return tabTitle;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Restyles every tab the pager reports, not just the old and new ones, so each tab ends in
        // a known state. With four tabs and position 2, tab 2 becomes bold primary and tabs 0, 1
        // and 3 become plain secondary.
        for(int i = 0; i < pagerWrapper.getCount(); i++) {
            TextView tabTitle = (TextView) getTabAt(i);
            if(i == position) {
                tabTitle.getPaint().setFakeBoldText(true);
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TAB_TEXT_SIZE);
                tabTitle.setTextColor(mSelectedTextColor);
            } else {
                tabTitle.getPaint().setFakeBoldText(false);
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TAB_TEXT_SIZE);
                tabTitle.setTextColor(mUnSelectedTextColor);
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
