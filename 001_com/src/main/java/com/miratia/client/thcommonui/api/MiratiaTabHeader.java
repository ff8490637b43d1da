/*
 * Builds a single-text tab bar with a sliding indicator, filled from a list of strings by
 * bindTabText. Each tab is a TextView tagged with its index. Taps and bound ViewPager page changes
 * set mCurrentTabIndex and animate the indicator, and when the animation ends switchLabel recolors
 * all tabs. An optional double-line mode, turned on with setDoubleLines, keeps the selected tab's
 * text in one color. In that mode, other tabs have the part of their text from the delimiter
 * onward painted in a second color. mTabTextArray holds the texts this mode reads back on every
 * recolor.
 */
package com.miratia.client.thcommonui.api;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 自定义标签栏
 *
 */
public class MiratiaTabHeader extends RelativeLayout {
    private Animator.AnimatorListener animatorListener;
    private LinearLayout mTabContainer;
    private LinearLayout mIndicatorContainer;
    private View mIndicator;
    private LayoutInflater mInflater;
    private int mCurrentTabIndex;
    /**
     * Texts per tab, read by the double-line mode. After bindTabText this is the caller's own list
     * rather than a copy, so setTabText and addTab write into that list.
     */
    private List<String> mTabTextArray = new ArrayList<>();
    /**
     * Marks where the second part of a tab's text starts. It stays a newline unless setDoubleLines
     * receives a non-empty delimiter.
     */
    private String delimiter = "\n";
    private boolean doubleLine = false;
    /**
     * Color applied from the delimiter to the end of the text on unselected tabs in double-line
     * mode.
     */
    private ForegroundColorSpan spanNormalColorSecond;
    @ColorInt
    private int mSelectedColor;
    @ColorInt
    private int mNormalColor;

    private List<OnTabClickListener> mListeners = new ArrayList<>();
    /**
     * Delays recoloring and double-line text updates until the indicator has finished sliding.
     */
    private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            switchLabel(mCurrentTabIndex);
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };
    private OnClickListener mInternalOnTabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag set in addTab is the tab's index. Listeners run right away, and colors
            // change when the animation ends.
            mCurrentTabIndex = (int) view.getTag();
            indicatorAnim(mIndicator.getX(), view.getX());
            for (OnTabClickListener listener : mListeners) {
                listener.onTabClick(mCurrentTabIndex);
            }
        }
    };

    /**
     * An empty delimiter leaves the current one in place, so this overload keeps the newline as
     * the split point.
     */
    public void setDoubleLines(int normalColorSecond) {
        setDoubleLines(normalColorSecond, "");
    }

    /**
     * Only affects tabs drawn afterwards. Tabs already added pick up the span on the next
     * switchLabel or setTabText call.
     */
    public void setDoubleLines(int normalColorSecond, String delimiter) {
        spanNormalColorSecond = new ForegroundColorSpan(normalColorSecond);
        doubleLine = true;
        if (!StringUtils.isEmpty(delimiter)) {
            this.delimiter = delimiter;
        }
    }

    public MiratiaTabHeader(Context context) {
        this(context, null);
    }

    public MiratiaTabHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiratiaTabHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must run before bindTabText, which uses mInflater and both containers found here.
     */
    private void init(Context context) {
        mSelectedColor = ContextCompat.getColor(context, R.color.primary_blue);
        mNormalColor = ContextCompat.getColor(context, R.color.black_text_gray_dark);
        mInflater = LayoutInflater.from(getContext());
        mInflater.inflate(R.layout.tab_header_layout, this, true);
        mTabContainer = findViewById(R.id.tab_container);
        mIndicatorContainer = findViewById(R.id.indicator_container);
        mIndicator = findViewById(R.id.tab_indicator);
    }

    public void setSelectedColor(@ColorInt int selectedColor) {
        this.mSelectedColor = selectedColor;
    }

    public void setNormalColor(@ColorInt int normalColor) {
        this.mNormalColor = normalColor;
    }

    public void setIndicatorColor(@ColorInt int indicatorColor) {
        mIndicator.setBackgroundColor(indicatorColor);
    }

    public void setIndicatorBgColor(@ColorInt int indicatorBgColor) {
        mIndicatorContainer.setBackgroundColor(indicatorBgColor);
    }

    /**
     * An empty list changes nothing. Otherwise all tabs are removed, along with every
     * indicator-row child except the first. Then n tabs and n - 1 placeholders are added, so three
     * texts give three tabs and two placeholders. mCurrentTabIndex is not reset, so the previous
     * index stays selected.
     */
    public void bindTabText(List<String> tabTextArray) {
        if (!ListUtils.isEmpty(tabTextArray)) {
            mTabTextArray = tabTextArray;
            if (mTabContainer.getChildCount() > 0) {
                mTabContainer.removeAllViewsInLayout();
            }
            if (mIndicatorContainer.getChildCount() > 1) {
                mIndicatorContainer.removeViewsInLayout(1, mIndicatorContainer.getChildCount() - 1);
            }
            int size = mTabTextArray.size();
            for (int i = 0; i < size; i++) {
                addTab(i, mTabTextArray.get(i));
            }
            for (int i = 0; i < size - 1; i++) {
                addIndicatorPlaceHolder();
            }
        }
    }

    /**
     * Keeps this header and the pager in step both ways: a page change moves the indicator, and a
     * tab click sets the pager's current item. A tab must already exist for every page index,
     * because onPageSelected reads the tab view at that position.
     */
    public void bindViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentTabIndex = position;
                View currentTab = mTabContainer.getChildAt(position);
                indicatorAnim(mIndicator.getX(), currentTab.getX());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        addOnTabClickListener(new OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });

    }


    /**
     * Sets each tab's color from its position, then rewrites its text in double-line mode. The
     * loop casts every child to TextView, which holds because addTab is the only method shown
     * adding children to the tab row.
     */
    public void switchLabel(int index) {
        if (mCurrentTabIndex != index) {
            mCurrentTabIndex = index;
        }
        int tabCount = mTabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            TextView tab = (TextView) mTabContainer.getChildAt(i);
            tab.setTextColor(i == mCurrentTabIndex ? mSelectedColor : mNormalColor);
            setDoubleLinesTextValue(i, tab);
        }
    }

    /**
     * Does nothing unless double-line mode is on. Take delimiter newline and data Title\nSub. The
     * selected tab shows the plain string in the selected color. An unselected tab gets a span
     * from index 5 to 9, so the newline and Sub use the second color while Title keeps the normal
     * color. Unselected text without the delimiter is left as already set.
     */
    private void setDoubleLinesTextValue(int i, TextView tab) {
        if (doubleLine) {
            // Indexes beyond the stored texts leave data empty. Empty data never contains the
            // delimiter, since the delimiter is never empty, so such a tab is cleared only when it
            // is the selected one and is otherwise left unchanged.
            String data = "";
            if (i < mTabTextArray.size()) {
                data = mTabTextArray.get(i);
            }
            if (data != null) {
                if (i == mCurrentTabIndex) {
                    tab.setText(data);
                } else {
                    if (data.contains(delimiter)) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(data);
                        ssb.setSpan(spanNormalColorSecond, data.indexOf(delimiter), data.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
                        tab.setText(ssb);
                    }
                }
            }
        }
    }

    /**
     * Writing text back at its own index keeps mTabTextArray in step with the tab. When
     * bindTabText is the caller, the value is the same one just read from that list.
     */
    private void addTab(int index, String text) {
        TextView tab = (TextView) mInflater.inflate(R.layout.item_tab_header, mTabContainer, false);
        tab.setTextColor(index == mCurrentTabIndex ? mSelectedColor : mNormalColor);
        tab.setText(text);
        tab.setTag(index);
        if(mTabTextArray != null && index < mTabTextArray.size()){
            mTabTextArray.set(index,text);
        }
        setDoubleLinesTextValue(index, tab);
        tab.setOnClickListener(mInternalOnTabClickListener);
        mTabContainer.addView(tab);
    }

    /**
     * Sets plain text only: mTabTextArray and the double-line spans are not updated. The given
     * list needs an entry for every current tab.
     */
    public void setAllTabText(List<String> tabTextArray) {
        int tabCount = mTabContainer.getChildCount();
        for(int i = 0;i<tabCount;i++){
            TextView tab = (TextView) mTabContainer.getChildAt(i);
            tab.setText(tabTextArray.get(i));
        }
    }

    /**
     * Updates the stored text when the index is in range, then redraws the tab. index must name an
     * existing tab view, since getChildAt is used without a check.
     */
    public void setTabText(int index, String text) {
        if(mTabTextArray != null && index < mTabTextArray.size()){
            mTabTextArray.set(index,text);
        }
        TextView tab = (TextView) mTabContainer.getChildAt(index);
        tab.setText(text);
        setDoubleLinesTextValue(index, tab);
    }


    private void addIndicatorPlaceHolder() {
        mInflater.inflate(R.layout.item_tab_header_indicator_placeholder, mIndicatorContainer, true);
    }

    /**
     * Slides the indicator's translationX from the given start to the given end over 300 ms.
     * mAnimatorListener then calls switchLabel with whatever mCurrentTabIndex holds at that
     * moment.
     */
    private void indicatorAnim(float indicatorStartX, float indicatorEndX) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mIndicator,
                View.TRANSLATION_X,
                new float[]{indicatorStartX, indicatorEndX});
        anim.addListener(mAnimatorListener);
        anim.setDuration(300);
        anim.start();
    }

    /**
     * Null and already registered listeners are skipped, so adding the same listener twice still
     * notifies it once per click.
     */
    public void addOnTabClickListener(OnTabClickListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Moves the selection and the indicator without notifying tab click listeners. position must
     * be the index of an existing tab.
     */
    public void changeLabelWithIndicator(int position) {
        mCurrentTabIndex = position;
        View currentTab = mTabContainer.getChildAt(position);
        indicatorAnim(mIndicator.getX(), currentTab.getX());
    }

    public interface OnTabClickListener {
        /**
         * tab点击事件
         *
         * @param index 标签的index
         */
        void onTabClick(int index);
    }
}
