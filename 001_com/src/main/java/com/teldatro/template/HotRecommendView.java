/*
 * Shows a titled card with a horizontally paged carousel of recommended funds, two per page, plus
 * a line indicator under the pager. `setData` splits the recommendation list into pairs and builds
 * one `PageItemView` per pair. It hands the finished list to a new `PageAdapter` and attaches it
 * to the pager. Each page fills its two slots from its recommendations. Tapping a slot logs a
 * click event carrying the fund code, then navigates using that fund's forward info.
 */
package com.teldatro.template;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.widget.LinePageIndicator;
import com.teldatro.widget.WrapContentHeightViewPager;
import com.miratia.app.ifinance.share.fund.FundHomepageFundResult;
import com.miratia.app.ifinance.share.fund.FundRecommend;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.widget.CardTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructors must run before `setData`, since the bound views and the indicator setup come
 * from the three-argument constructor.
 */
public class HotRecommendView extends FrameLayout {

    @BindView(R.id.card_title_view)
    CardTitleView cardTitleView;

    @BindView(R.id.view_pager)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.line_page_indicator)
    LinePageIndicator linePageIndicator;

    /**
     * The pages from the last successful `setData`, in display order. It is replaced, not appended
     * to, on each call.
     */
    private List<PageItemView> pageViewList;

    /**
     * Starts as an empty adapter (count 0) so the pager and indicator have one to attach to before
     * any data arrives.
     */
    private PageAdapter pageAdapter;

    public HotRecommendView(@NonNull Context context) {
        this(context, null, 0);
    }

    public HotRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before binding so the ids exist in this view. The adapter is attached to
     * the pager before the indicator is linked to it.
     */
    public HotRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_hot_recommend, this);
        ButterKnife.bind(this);
        pageAdapter = new PageAdapter();
        viewPager.setAdapter(pageAdapter);
        // Indicator segments are 2dp tall and 12dp wide with no gap, converted to pixels for the
        // current display.
        linePageIndicator.setLineHeight(ViewCalculateUtils.getInstance().dip2px(getContext(), 2));
        linePageIndicator.setGapWidth(0);
        linePageIndicator.setLineWidth(ViewCalculateUtils.getInstance().dip2px(getContext(), 12));

        linePageIndicator.setSelectedColor(R.color.line_page_indicator_selected_color);
        linePageIndicator.setUnselectedColor(R.color.line_page_indicator_unselected_color);
        linePageIndicator.setViewPager(viewPager);
    }

    /**
     * A null result or an empty recommendation list returns early and leaves any earlier title and
     * pages on screen.
     */
    public void setData(FundHomepageFundResult data) {
        if (data == null || ListUtils.isEmpty(data.getFundRecommend())) {
            return;
        }
        cardTitleView.setTitle(data.getTitle());
        List<FundRecommend> recommendList = data.getFundRecommend();
        pageViewList = new ArrayList<>();
        // An odd count is padded with a null so the pairing loop's `i + 1` stays in range. For
        // example, 5 items become 6, giving 3 pages with an empty second slot on the last. The
        // null is added to the list returned by `data.getFundRecommend()` itself.
        if (recommendList.size() % 2 == 1) {
            recommendList.add(null);
        }
        // Steps by two: page k shows items 2k and 2k+1.
        for (int i = 0; i < recommendList.size(); i = i + 2) {
            PageItemView itemView = new PageItemView(getContext());
            itemView.setData(recommendList.get(i), recommendList.get(i + 1));
            pageViewList.add(itemView);
        }
        // A fresh adapter is built on every call and attached, so the pager rebuilds from position
        // 0 with the new pages.
        pageAdapter = new PageAdapter();
        pageAdapter.setViewList(pageViewList);
        viewPager.setAdapter(pageAdapter);
    }

    /**
     * Each page object is the prebuilt view itself, so pages are created once in `setData` rather
     * than inflated per position.
     */
    private class PageAdapter extends PagerAdapter {


        private List<PageItemView> viewList;

        public PageAdapter() {
        }

        public void setViewList(List<PageItemView> viewList) {
            this.viewList = viewList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reports 0 pages until `setViewList` has supplied a list.
            return viewList == null ? 0 : viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Adds the already-built page to the pager and returns it as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        /**
         * Removes the view for that position from the container. The page stays in `viewList` and
         * is re-added if the pager instantiates it again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }
    }

    /**
     * One carousel page with two side-by-side fund slots separated by a divider. Slot fields are
     * filled by binding in the constructor.
     */
    public class PageItemView extends LinearLayout {

        @BindView(R.id.item_view1)
        View itemView1;
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.item_view2)
        View itemView2;
        @BindView(R.id.increase_tv1)
        MiratiaTextView increaseTv1;
        @BindView(R.id.increase_des_tv1)
        MiratiaTextView increaseDesTv1;
        @BindView(R.id.name_tv1)
        MiratiaTextView nameTv1;
        @BindView(R.id.des_tv1)
        MiratiaTextView desTv1;
        @BindView(R.id.increase_tv2)
        MiratiaTextView increaseTv2;
        @BindView(R.id.increase_des_tv2)
        MiratiaTextView increaseDesTv2;
        @BindView(R.id.name_tv2)
        MiratiaTextView nameTv2;
        @BindView(R.id.des_tv2)
        MiratiaTextView desTv2;


        /**
         * Colors passed to the percent formatter, presumably for negative, positive and neutral
         * values. The formatter's choice among them is not shown here.
         */
        @BindColor(R.color.deficit_property)
        int deficitColor;
        @BindColor(R.color.primary_red)
        int gainColor;
        @BindColor(R.color.black_text_22)
        int defaultColor;

        /**
         * Inflates the page layout into itself before binding, then fake-bolds both fund names
         * through their paints.
         */
        public PageItemView(Context context) {
            super(context);
            inflate(getContext(), R.layout.view_hot_recommend_item, this);
            ButterKnife.bind(this);
            nameTv1.getPaint().setFakeBoldText(true);
            nameTv2.getPaint().setFakeBoldText(true);
        }

        /**
         * A null first item leaves the page untouched. A null second item hides slot 2 and the
         * divider with `INVISIBLE`, which keeps their layout space, and makes slot 2 unclickable.
         */
        public void setData(final FundRecommend firstRecommend, final FundRecommend secondRecommend) {
            if (firstRecommend == null) {
                return;
            }
            setItemView1(firstRecommend);
            if (secondRecommend == null) {
                itemView2.setVisibility(INVISIBLE);
                dividerView.setVisibility(INVISIBLE);
                itemView2.setClickable(false);
            } else {
                setItemView2(secondRecommend);
            }
        }

        /**
         * Fills slot 1's increase text through `generatePercentFormatStringWithColor`, using the
         * fund's increase value, a fixed factor and the three bound colors. The click listener
         * logs the fund code, then navigates by the fund's forward info.
         */
        private void setItemView1(final FundRecommend firstRecommend) {
            increaseTv1.setText(TextStyleConvertUtils.generatePercentFormatStringWithColor(firstRecommend.getIncreate(),
                    0.6666667f, deficitColor, gainColor, defaultColor));
            increaseDesTv1.setText(firstRecommend.getIncreateType());
            nameTv1.setText(firstRecommend.getTitle());
            desTv1.setText(firstRecommend.getSubTitle());
            itemView1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_fund_hot_fund", "fundcode", firstRecommend.getFundCode());
                    H5AndNativeSkipManager.getInstance().skipByInfo(firstRecommend.getForwardInfo());
                }
            });
        }

        /**
         * Same as slot 1 but for the second fund and the slot 2 views. The click event uses the
         * same event name as slot 1.
         */
        private void setItemView2(final FundRecommend secondRecommend) {
            increaseTv2.setText(TextStyleConvertUtils.generatePercentFormatStringWithColor(secondRecommend.getIncreate(),
                    0.6666667f, deficitColor, gainColor, defaultColor));
            increaseDesTv2.setText(secondRecommend.getIncreateType());
            nameTv2.setText(secondRecommend.getTitle());
            desTv2.setText(secondRecommend.getSubTitle());
            itemView2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_fund_hot_fund", "fundcode", secondRecommend.getFundCode());
                    H5AndNativeSkipManager.getInstance().skipByInfo(secondRecommend.getForwardInfo());
                }
            });
        }
    }

}
