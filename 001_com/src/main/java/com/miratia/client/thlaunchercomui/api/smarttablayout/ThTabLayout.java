/*
 * Tab strip whose tabs are text labels, with the active tab drawn larger, bold and in the primary
 * color and the others smaller, normal weight and in the secondary color. init runs after the
 * parent constructor: it binds the two colors, converts the padding from dp to pixels, installs a
 * tab factory that styles tab 0 as active, and installs a page listener that restyles every tab
 * when a page is selected. Scroll progress and scroll-state changes are ignored, so styles switch
 * at once instead of blending.
 */
package com.miratia.client.thlaunchercomui.api.smarttablayout;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.R;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class ThTabLayout extends SmartTabLayout {
    public static final int DEFAULT_TAB_TEXT_SIZE = 14;
    public static final int SELECTED_TAB_TEXT_SIZE = 18;
    @BindColor(R.color.text_primary)
    @ColorInt
    int textPrimaryColor;
    @BindColor(R.color.text_secondary)
    @ColorInt
    int textSecondaryColor;

    private int tabPaddingLR;
    private int tabPaddingB;
    public ThTabLayout(Context context) {
        this(context, null, 0);
    }

    public ThTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        // Must run before any tab is created, because createTabView reads the two color fields
        // that this call fills in.
        ButterKnife.bind(this,this);
        // 12 dp on the left and right and 3 dp at the bottom, converted to pixels once and shared
        // by every tab.
        tabPaddingLR = ViewCalculateUtils.getInstance().dip2px(getContext(),12);
        tabPaddingB = ViewCalculateUtils.getInstance().dip2px(getContext(),3);

        this.setCustomTabView(new TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerWrapper pagerWrapper) {
                MiratiaTextView tv = new MiratiaTextView(getContext());
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                // Only tab 0 gets the active style when it is created; any other selection shows
                // up only after onPageSelected runs.
                if (position == 0) {
                    tv.getPaint().setFakeBoldText(true);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SELECTED_TAB_TEXT_SIZE);
                    tv.setTextColor(textPrimaryColor);
                } else {
                    tv.getPaint().setFakeBoldText(false);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TAB_TEXT_SIZE);
                    tv.setTextColor(textSecondaryColor);
                }
                tv.setText(pagerWrapper.getPageTitle(position));
                tv.setPadding(tabPaddingLR,0,tabPaddingLR,tabPaddingB);
                return tv;
            }
        });

        this.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sets every tab to either the active or the inactive style, so the previously
                // active tab is reset without having to track which one it was.
                for(int i = 0;i < pagerWrapper.getCount();i++){
                    // The cast holds because the factory above builds each tab as a text label.
                    TextView tv = (TextView) getTabAt(i);
                    if(i == position){
                        tv.getPaint().setFakeBoldText(true);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,SELECTED_TAB_TEXT_SIZE);
                        tv.setTextColor(textPrimaryColor);
                    }else{
                        tv.getPaint().setFakeBoldText(false);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,DEFAULT_TAB_TEXT_SIZE);
                        tv.setTextColor(textSecondaryColor);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }
}
