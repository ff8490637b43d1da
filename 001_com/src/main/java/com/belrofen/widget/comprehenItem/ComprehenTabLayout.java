/*
 * Builds a tab strip on SmartTabLayout in which each tab is a text view styled by position. The
 * tab provider gives tab 0 the selected style (fake bold, 16dp) and every other tab the plain
 * style (14dp) when tabs are created. The page-change listener restyles all tabs whenever a page
 * is selected. Colors come from resource bindings, and setViewPager can override the selected
 * color and the indicator color from a card theme before the tabs are built.
 */
package com.belrofen.widget.comprehenItem;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.smarttablayout.PagerWrapper;
import com.miratia.client.thlaunchercomui.api.smarttablayout.SmartTabLayout;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.belrofen.widget.comprehenItem.theme.CardTheme;

/**
 * Tab strip whose tabs are MiratiaTextViews. The selected tab is bold at 16dp, and every other tab
 * is regular at 14dp.
 */
public class ComprehenTabLayout extends SmartTabLayout {

    /**
     * Both sizes are in dp, because every setTextSize call passes COMPLEX_UNIT_DIP.
     */
    public static final int DEFAULT_TAB_TEXT_SIZE = 14;
    public static final int SELECTED_TAB_TEXT_SIZE = 16;
    @BindColor(R.color.text_primary)
    int textSelectColor;
    @BindColor(R.color.text_primary)
    int textUnSelectColor;
    /**
     * Gap to the right of each tab except the last, converted from 30dp to pixels in init.
     */
    private int tabMatginR;
    private int tabPaddingBottom;
    private int tabPaddingTop;

    public ComprehenTabLayout(Context context) {
        this(context, null);
    }

    public ComprehenTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComprehenTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Fills the @BindColor fields from resources before the provider or listener can read
        // them.
        ButterKnife.bind(this, this);
        tabMatginR = ViewCalculateUtils.getInstance().dip2px(getContext(), 30);
        tabPaddingBottom = ViewCalculateUtils.getInstance().dip2px(getContext(), 2);
        tabPaddingTop = ViewCalculateUtils.getInstance().dip2px(getContext(), 4);
        this.setDividerColors(Color.TRANSPARENT);
        // The selection indicator is 14dp wide and the dividers are transparent, so only the
        // indicator marks the selected tab.
        this.setIndicatorWidth(ViewCalculateUtils.getInstance().dip2px(getContext(), 14));
        setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerWrapper adapter) {
                MiratiaTextView textView = new MiratiaTextView(getContext());
                textView.setIncludeFontPadding(false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // With 3 pages, positions 0 and 1 get the 30dp right margin and position 2 gets
                // none, so nothing trails after the last tab.
                if (position != pagerWrapper.getCount() - 1) {
                    layoutParams.rightMargin = tabMatginR;
                }
                textView.setLayoutParams(layoutParams);
                // Font padding is turned off, so only this padding (4dp top, 2dp bottom) spaces
                // the text vertically.
                textView.setPadding(0, tabPaddingTop, 0, tabPaddingBottom);
                // Position 0 starts in the selected style, matching a pager that opens on its
                // first page.
                if (position == 0) {
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SELECTED_TAB_TEXT_SIZE);
                    textView.setTextColor(textSelectColor);
                } else {
                    textView.getPaint().setFakeBoldText(false);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TAB_TEXT_SIZE);
                    textView.setTextColor(textUnSelectColor);
                }
                textView.setText(adapter.getPageTitle(position));
                return textView;
            }

        });
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyling every tab also resets the tab that was selected before. The cast holds
                // because the provider above creates text views for all tabs.
                for (int i = 0; i < pagerWrapper.getCount(); i++) {
                    TextView textView = (TextView) getTabAt(i);
                    if (i == position) {
                        textView.getPaint().setFakeBoldText(true);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SELECTED_TAB_TEXT_SIZE);
                        textView.setTextColor(textSelectColor);
                    } else {
                        textView.getPaint().setFakeBoldText(false);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TAB_TEXT_SIZE);
                        textView.setTextColor(textUnSelectColor);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A null theme keeps the resource colors. Only the selected text color and the indicator come
     * from the theme, and they are set before super.setViewPager creates the tabs so the new tabs
     * use them.
     */
    public void setViewPager(ViewPager newpager, CardTheme cardTheme) {
        if (cardTheme != null) {
            textSelectColor = cardTheme.getPrimaryTitleTxtColorInt();
            setSelectedIndicatorColors(cardTheme.getIndicatorColorInt());
        }
        super.setViewPager(newpager);
    }
}
