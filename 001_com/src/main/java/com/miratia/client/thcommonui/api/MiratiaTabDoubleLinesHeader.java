/*
 * Builds a tab bar where each tab shows a title line and a summary line, with a sliding indicator
 * under the selected tab. addTab appends tabs one at a time. Each new tab view gets a ViewHolder
 * whose index matches its child position and view tag, and every tab after the first adds an
 * indicator placeholder. A tap or a bound ViewPager page change stores the new index in
 * mCurrentTabIndex and animates the indicator. Only when that animation ends does switchLabel
 * recolor every tab.
 */
package com.miratia.client.thcommonui.api;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义双行标签栏
 *
 */
public class MiratiaTabDoubleLinesHeader extends RelativeLayout {
    private Animator.AnimatorListener animatorListener;
    private LinearLayout mTabContainer;
    private LinearLayout mIndicatorContainer;
    private View mIndicator;
    private LayoutInflater mInflater;
    /**
     * Index of the selected tab. It starts at 0, so the first tab added is drawn in the selected
     * colors until another index is chosen. Clicks, page changes, switchLabel and
     * changeLabelWithIndicator all write it.
     */
    private int mCurrentTabIndex;

    /**
     * Title and summary colors for the selected tab: first is the title line, second is the
     * summary line. The two normal colors are used for every other tab.
     */
    @ColorInt
    private int mSelectedFirstColor;
    @ColorInt
    private int mSelectedSecondColor;
    @ColorInt
    private int mNormalFirstColor;
    @ColorInt
    private int mNormalSecondColor;

    /**
     * Text shown as the title when a tab's title is empty; init reads it from resources.
     */
    private String defaultValue;

    /**
     * Uses MiratiaTabHeader's listener type, so one listener implementation fits both headers.
     */
    private List<MiratiaTabHeader.OnTabClickListener> mListeners = new ArrayList<>();
    /**
     * Holds one holder per tab, in the same order as the children of mTabContainer. switchLabel
     * indexes this list by child position, so tabs must only be added through createViewHolder.
     */
    private List<ViewHolder> mViewHolders;
    /**
     * Recolors the tabs once the indicator slide finishes, so text colors change after the
     * movement rather than at the tap.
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
            // The tag is the Integer index set in createViewHolder. Listeners are notified right
            // away, while recoloring waits for the animation to end.
            mCurrentTabIndex = (int) view.getTag();
            indicatorAnim(mIndicator.getX(), view.getX());
            for (MiratiaTabHeader.OnTabClickListener listener : mListeners) {
                listener.onTabClick(mCurrentTabIndex);
            }
        }
    };

    /**
     * Only stores the colors. Tabs already on screen keep their old colors until switchLabel or
     * setTabValue runs for them.
     */
    public void setTextColor(@ColorInt int selectedFirstColor, @ColorInt int selectedSecondColor,@ColorInt int normalFirstColor,@ColorInt int normalSecondColor) {
        mSelectedFirstColor = selectedFirstColor;
        mSelectedSecondColor = selectedSecondColor;
        mNormalFirstColor = normalFirstColor;
        mNormalSecondColor = normalSecondColor;
    }

    public MiratiaTabDoubleLinesHeader(Context context) {
        this(context, null);
    }

    public MiratiaTabDoubleLinesHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiratiaTabDoubleLinesHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets default colors, inflates the shared header layout into this view, and looks up the tab
     * row, the indicator row and the indicator. This must run before any tab is added, because
     * addTab uses mInflater and mTabContainer.
     */
    private void init(Context context) {
        mViewHolders = new ArrayList<>();
        mSelectedFirstColor = ContextCompat.getColor(context, R.color.primary_blue);
        mSelectedSecondColor = ContextCompat.getColor(context, R.color.primary_blue);
        mNormalFirstColor = ContextCompat.getColor(context, R.color.black_text_gray);
        mNormalSecondColor = ContextCompat.getColor(context, R.color.black_text_gray_dark);

        mInflater = LayoutInflater.from(getContext());
        mInflater.inflate(R.layout.tab_header_layout, this, true);
        mTabContainer = findViewById(R.id.tab_container);
        mIndicatorContainer = findViewById(R.id.indicator_container);
        mIndicator = findViewById(R.id.tab_indicator);
        defaultValue = context.getString(R.string.defalut_value);
    }

    public void setIndicatorColor(@ColorInt int indicatorColor) {
        mIndicator.setBackgroundColor(indicatorColor);
    }

    public void setIndicatorBgColor(@ColorInt int indicatorBgColor) {
        mIndicatorContainer.setBackgroundColor(indicatorBgColor);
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

        addOnTabClickListener(new MiratiaTabHeader.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });

    }


    /**
     * The if only assigns, so the effect is the same as writing index directly. The loop count
     * comes from mTabContainer, so it relies on mViewHolders having at least as many entries.
     */
    public void switchLabel(int index) {
        if (mCurrentTabIndex != index) {
            mCurrentTabIndex = index;
        }
        int tabCount = mTabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            switchTextViewColor(mViewHolders.get(i));
        }
    }

    private void switchTextViewColor(ViewHolder viewHolder) {
        if (viewHolder.index == mCurrentTabIndex) {
            viewHolder.titleTextView.setTextColor(mSelectedFirstColor);
            viewHolder.summaryTextView.setTextColor(mSelectedSecondColor);
        } else {
            viewHolder.titleTextView.setTextColor(mNormalFirstColor);
            viewHolder.summaryTextView.setTextColor(mNormalSecondColor);
        }
    }

    /**
     * An empty title falls back to defaultValue and an empty summary to an empty string. Colors
     * follow the current selection; for example, with mCurrentTabIndex 0 the holder at index 0
     * gets the selected pair.
     */
    private void setTabValue(ViewHolder viewHolder) {
        viewHolder.titleTextView.setText(StringUtils.isEmpty(viewHolder.title) ? defaultValue : viewHolder.title);
        viewHolder.summaryTextView.setText(StringUtils.isEmpty(viewHolder.summary) ? "" : viewHolder.summary);
        switchTextViewColor(viewHolder);
    }

    public void addTab(String title,String summary) {
        ViewHolder viewHolder =createViewHolder();
        viewHolder.title= title;
        viewHolder.summary = summary;
        setTabValue(viewHolder);
    }

    /**
     * The new holder's index is the list size before adding, so the third tab gets index 2, and
     * that value is also the view tag read on click. Placeholders are added only for tabs after
     * the first, so three tabs give two placeholders beside the indicator.
     */
    private ViewHolder createViewHolder(){
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.rootLayout = (LinearLayout) mInflater.inflate(R.layout.item_tab_header_doublelines, mTabContainer, false);
        viewHolder.titleTextView = viewHolder.rootLayout.findViewById(R.id.titleTextView);
        viewHolder.summaryTextView = viewHolder.rootLayout.findViewById(R.id.summaryTextView);
        viewHolder.index = mViewHolders.size();
        viewHolder.rootLayout.setOnClickListener(mInternalOnTabClickListener);
        viewHolder.rootLayout.setTag(viewHolder.index);
        mTabContainer.addView(viewHolder.rootLayout);
        mViewHolders.add(viewHolder);
        if (viewHolder.index > 0) {
            addIndicatorPlaceHolder();
        }
        return viewHolder;
    }

    /**
     * Indexes at or beyond the number of tabs are ignored. Otherwise the stored title and summary
     * are replaced and the tab is redrawn with its current colors.
     */
    public void setTabText(int index,String text, String summary) {
        if(mViewHolders != null && index < mViewHolders.size()){
            ViewHolder viewholder = mViewHolders.get(index);
            viewholder.title = text;
            viewholder.summary = summary;
            setTabValue(viewholder);
        }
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
    public void addOnTabClickListener(MiratiaTabHeader.OnTabClickListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Moves the selection and the indicator without notifying tab click listeners. position must
     * be the index of an existing tab, since its view is read for the target x.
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

    /**
     * Ties a tab's views to its stored text and its position. title and summary start empty, and
     * addTab or setTabText fill them.
     */
    static class ViewHolder {
        LinearLayout rootLayout;
        MiratiaTextView titleTextView;
        MiratiaTextView summaryTextView;
        String title = "";
        String summary = "";
        int index  = 0;
    }
}
