/*
 * Renders a composite card as a title bar and a themed background, with a tab strip over a pager
 * that has one page per supported child card. bindData does its work only when a different
 * ViewCard instance arrives. It sets the title, looks up a theme from the card's "field_skin"
 * attribute, builds the pages, attaches the tabs to the pager and registers one exposure event per
 * page. initViewPager fills viewList and pageCards in step, and both setExposureEvent and the tab
 * click listener read pageCards, so the pager must be built before either runs.
 */
package com.belrofen.item;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.thlaunchercomui.api.smarttablayout.SmartTabLayout;
import com.miratia.client.thlaunchercomui.api.viewpager.THResizeViewPager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;
import com.belrofen.widget.ItemTitleView;
import com.belrofen.widget.comprehenItem.BaseComprehenPageView;
import com.belrofen.widget.comprehenItem.ComprehenFundManagerRecomItem;
import com.belrofen.widget.comprehenItem.ComprehenLowValueRecomItem;
import com.belrofen.widget.comprehenItem.ComprehenTHPointRecomItem;
import com.belrofen.widget.comprehenItem.ComprehenTabLayout;
import com.belrofen.widget.comprehenItem.ComprehenVertiRecomItem;
import com.belrofen.widget.comprehenItem.theme.CardTheme;
import com.belrofen.widget.comprehenItem.theme.CardThemeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 综合推广位（包含 智能推荐 THPoint是什么 基金经理实验室 低值高额推荐）
 */
public class ComprehenItemHolder extends HomeBaseHolder<ViewCard> {

    /**
     * The view fields are filled by ButterKnife.bind in the constructor and stay null until then.
     */
    @BindView(R2.id.item_title)
    ItemTitleView itemTitleView;

    @BindView(R2.id.indicator)
    ComprehenTabLayout tabLayout;

    @BindView(R2.id.item_main_pager)
    THResizeViewPager viewPager;

    @BindView(R2.id.layoutContent)
    RelativeLayout layoutContent;

    /**
     * Last card bound, compared by reference to skip rebinding. initSingleItemView and the event
     * identities read its cardCode, so it is assigned before the pages are built.
     */
    private ViewCard data;

    /**
     * Pages built for the current card, in pager order; a new list is made on every rebind.
     */
    private List<BaseComprehenPageView> viewList;

    /**
     * Child card behind each page, at the same index as viewList. It is used to name the exposure
     * and click events.
     */
    private List<ViewCard> pageCards;

    public ComprehenItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        viewPager.setPageMargin(context.getResources().getDimensionPixelSize(com.miratia.client.launcher.ui.R.dimen.home_item_margin));
    }

    @Override
    protected void bindData(ViewCard data) {
        if (this.data != data) {
            this.data = data;
            // The title bar is hidden only when both titles are empty; either title alone keeps it
            // shown with its more link.
            if (StringUtils.isEmpty(data.primaryTitle) && StringUtils.isEmpty(data.secondaryTitle)) {
                itemTitleView.setVisibility(View.GONE);
            } else {
                itemTitleView.setTitle(data.primaryTitle);
                itemTitleView.setSubTitle(data.secondaryTitle);
                itemTitleView.setMore(data.cardCode, data.forwardInfo);
                itemTitleView.setVisibility(View.VISIBLE);
            }

            // The theme is used without a null check, so getTheme must return a theme even for a
            // missing or unknown skin value.
            String theme = HomePageUtils.getExtAttriValue(data, "field_skin");
            CardTheme cardTheme = CardThemeProvider.getInstance().getTheme(theme);
            layoutContent.setBackgroundResource(cardTheme.getCardBgResId());

            // The pages are built before the tabs are attached to the pager whose adapter is set
            // here, and before the exposure loop over viewList.
            initViewPager(data.viewCards, cardTheme);
            initTabLayout(cardTheme);
            setExposureEvent();
        }
    }

    /**
     * Pager adapter over a fixed list of prebuilt page views. Each position's view is also its key
     * object, so isViewFromObject compares by identity.
     */
    class ComprehenPagerAdapter extends PagerAdapter {
        private List<BaseComprehenPageView> views;

        public ComprehenPagerAdapter(List<BaseComprehenPageView> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels come from each page view's own title.
            return views.get(position).getPageTitle();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Page views are never recreated; the same view is added again if the pager
            // instantiates a position after destroyItem removed it.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * An empty viewCards list gives no pages. Cards whose type gives no page are dropped, so
     * page positions can differ from card positions; pageCards holds the card behind each page.
     */
    private void initViewPager(List<ViewCard> viewCards, CardTheme theme) {
        viewList = new ArrayList<>();
        pageCards = new ArrayList<>();
        if (!ListUtils.isEmpty(viewCards)) {
            for (int i = 0; i < viewCards.size(); i++) {
                BaseComprehenPageView item = initSingleItemView(viewCards.get(i), theme);
                if (item != null) {
                    viewList.add(item);
                    pageCards.add(viewCards.get(i));
                }
            }
            ComprehenPagerAdapter adapter = new ComprehenPagerAdapter(viewList);
            // Keeps every page alive off screen; for 3 pages the limit is 2. When no card yields a
            // page, the value is -1, which ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(viewList.size() - 1);
            viewPager.setAdapter(adapter);
        } else {
            // A null or empty list still gets a zero-page adapter, so pages from a previous card
            // no longer show.
            viewPager.setAdapter(new ComprehenPagerAdapter(viewList));
        }
    }

    private void setExposureEvent() {
        // Nothing is registered when there is no card, no child card, or no built page.
        if (null == data || ListUtils.isEmpty(data.viewCards) || ListUtils.isEmpty(viewList)) {
            return;
        }
        for (int i = 0; i < viewList.size(); i++) {
            // pageCards holds the card each page was built from
            if (i < pageCards.size() && null != viewList.get(i)) {
                // For parent code P and child code K, the identity is clk_P_K, the same string
                // that the tab click event sends.
                String identity = String.format("clk_%1$s", data.cardCode + "_" + pageCards.get(i).cardCode);
                UserEventAnalysis.onExposureEvent(context, viewList.get(i), identity);
            }
        }
    }

    private void initTabLayout(CardTheme theme) {
        tabLayout.setViewPager(viewPager, theme);
        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public boolean onTabClicked(int position) {
                // These checks cover clicks before any bind and positions outside the built pages.
                if (null != data && null != pageCards && position >= 0 && position < pageCards.size() && null != pageCards.get(position)) {
                    String identity = data.cardCode + "_" + pageCards.get(position).cardCode;
                    UserEventAnalysis.onCommenEvent(context, "click", String.format("clk_%1$s", identity));
                }
                return false;
            }
        });


    }

    /**
     * Chooses the page class from cardCodeType and binds it with the theme and the parent's
     * cardCode. Null cards and unknown types give null, which initViewPager drops.
     */
    private BaseComprehenPageView initSingleItemView(ViewCard data, CardTheme theme) {
        BaseComprehenPageView item = null;
        if (null != data) {
            if ("main_home_reconv".equals(data.cardCodeType)) {
                item = new ComprehenVertiRecomItem(context);
                ((ComprehenVertiRecomItem) item).bindData(data, theme, this.data.cardCode);
            } else if ("main_home_newview".equals(data.cardCodeType)) {
                item = new ComprehenTHPointRecomItem(context);
                ((ComprehenTHPointRecomItem) item).bindData(data, theme, this.data.cardCode);
            } else if ("main_home_manager".equals(data.cardCodeType)) {
                item = new ComprehenFundManagerRecomItem(context);
                ((ComprehenFundManagerRecomItem) item).bindData(data, theme, this.data.cardCode);

            } else if ("main_home_valueation".equals(data.cardCodeType)) {
                item = new ComprehenLowValueRecomItem(context);
                ((ComprehenLowValueRecomItem) item).bindData(data, theme, this.data.cardCode);
            }
        }
        return item;
    }


}
