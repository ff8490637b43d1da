/*
 * Shows a card whose child cards each become one swipeable page, with a tab strip above the pager
 * labelled from the child cards' primary titles. bindData stores the parent card first and then
 * builds the pages, because the per-product data copies the parent's code and type from that
 * stored field. Each page is inflated from one layout (or taken from a per-position cache) and
 * shows at most three product slots separated by dividers. A tab click logs an analytics event
 * named after the parent card, with the tapped child's card code as its id.
 */
package com.belrofen.item;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.local.SingleProductData;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thlaunchercomui.api.smarttablayout.SmartTabLayout;
import com.miratia.client.thlaunchercomui.api.smarttablayout.ThTabLayout;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.belrofen.widget.SingleProductView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpecialRcmdItemHolder extends HomeBaseHolder<ViewCard> {

    private THViewPager itemMainPager;
    private ThTabLayout indicator;
    private ViewCard viewCard;
    /**
     * Page views cached by pager position, so binding again can refill an existing page instead of
     * inflating it again.
     */
    private SparseArray<View> singlePagers = new SparseArray<>();

    public SpecialRcmdItemHolder(View view) {
        super(view);
        // The 15 dp gap between pages is converted to pixels for the current screen density.
        int pageMargin = ViewCalculateUtils.getInstance().dip2px(context, 15);
        indicator = getView(R.id.indicator);
        itemMainPager = getView(R.id.item_main_pager);
        itemMainPager.setPageMargin(pageMargin);
        // Keeps up to two pages on each side of the current one attached, so nearby pages are not
        // destroyed and rebuilt while swiping.
        itemMainPager.setOffscreenPageLimit(2);
        indicator.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public boolean onTabClicked(int position) {
                // The click is logged only when a card is bound and the position falls inside its
                // child list. Example: a parent code "abc" and a tapped child code "x1" give the
                // event "clk_abc" with id "x1".
                if(viewCard != null && !ListUtils.isEmpty(viewCard.viewCards) && position < viewCard.viewCards.size()){
                    ViewCard cardItem = viewCard.viewCards.get(position);
                    UserEventAnalysis.onCommenEvent(context,
                            "click",
                            String.format("clk_%1$s",viewCard.cardCode),
                            "id", cardItem.cardCode);
                }
                return false;
            }
        });
    }

    @Override
    protected void bindData(ViewCard viewCard) {
        // Must be stored before initViewPager runs, because convertData reads cardCode and
        // cardCodeType from this field.
        this.viewCard = viewCard;
        initViewPager(viewCard.viewCards);
        // The tab strip is attached after the new adapter is set, so its tabs are built from the
        // current page count and titles.
        indicator.setViewPager(itemMainPager);
    }

    /**
     * A new adapter is created on every bind, holding one prepared view and one title per child
     * card, in list order.
     */
    private void initViewPager(List<ViewCard> cards) {
        int size = cards.size();
        List<View> views = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ViewCard card = cards.get(i);
            View view = initSingleView(i, card);
            views.add(view);
            titles.add(card.primaryTitle);
        }
        Adapter adapter = new Adapter(views, titles);
        itemMainPager.setAdapter(adapter);
    }

    private View initSingleView(int position, ViewCard card) {
        View view;
        // A new page is inflated unless a cached view exists and the position is below the cache
        // size minus one. Example: with three cached views, positions 0 and 1 reuse theirs, and
        // position 2 is inflated again and replaces its cache entry.
        if(position >= (singlePagers.size() - 1) || singlePagers.get(position) == null){
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Inflated with the pager as parent for layout parameters but not attached, because
            // the adapter adds it in instantiateItem.
            view = layoutInflater.inflate(R.layout.layout_home_item_tpl_special_rcmd, itemMainPager, false);
            singlePagers.put(position,view);
        }else{
            view = singlePagers.get(position);
        }
        SingleProductView[] allProductView = new SingleProductView[] {
                (SingleProductView) view.findViewById(R.id.product_1),
                (SingleProductView) view.findViewById(R.id.product_2),
                (SingleProductView) view.findViewById(R.id.product_3)};

        View[] dividers = new View[]{
                view.findViewById(R.id.divider_1),
                view.findViewById(R.id.divider_2),
                view.findViewById(R.id.divider_3)};
        bindData(allProductView, dividers, card);
        return view;
    }

    /**
     * Product i and divider i share a slot index. Products beyond the third are ignored, and slots
     * without data are hidden.
     */
    private void bindData(SingleProductView[] allProductView, View[] dividers, ViewCard card) {
        List<SingleProductData> datas = convertData(card);
        int size = datas.size();

        for(int i=0; i<allProductView.length; i++){
            if(i<size){
                allProductView[i].bindData(datas.get(i));
                allProductView[i].setVisibility(View.VISIBLE);
                // The divider of the third slot is always hidden, so a line never follows the last
                // product.
                dividers[i].setVisibility(i == allProductView.length - 1 ? View.GONE : View.VISIBLE);
            }else if(i == size){
                if(i > 0){
                    dividers[i-1].setVisibility(View.GONE);
                }
                allProductView[i].setVisibility(View.GONE);
                dividers[i].setVisibility(View.GONE);
            }else{
                allProductView[i].setVisibility(View.GONE);
                dividers[i].setVisibility(View.GONE);
            }
        }
    }

    private List<SingleProductData> convertData(ViewCard card) {
        List<SingleProductData> cards = new ArrayList<>();

        List<ViewCardItem> items = card.viewCardItems;
        for(ViewCardItem item : items){
            SingleProductData productData = new SingleProductData();
            // Card code and type come from the parent card bound to this holder. The id is the
            // child card's own code.
            productData.cardCode = viewCard == null ? null : viewCard.cardCode;
            productData.cardCodeType = viewCard == null ? null : viewCard.cardCodeType;
            productData.id = card.cardCode;
            productData.primaryTitle = item.primaryTitle;
            productData.secondaryTitle = item.secondaryTitle;
            productData.forwardInfo = item.forwardInfo;

            Map<String,String> extParams = item.extAttributes;
            productData.increaseTypeDesc = extParams == null ? null : extParams.get("increaseTypeDesc");
            productData.increaseValue = extParams == null ? null : extParams.get("increaseValue");
            productData.tags = extParams == null ? null : extParams.get("tags");
            // With no attribute map, fundCode becomes an empty string rather than null. With a map
            // but no key, it is null.
            productData.fundCode = extParams == null ? "" : extParams.get("fundCode");

            cards.add(productData);
        }
        return cards;
    }


    /**
     * Serves prepared page views rather than creating them. Each view is added to the pager when
     * needed and removed on destroy, and a page's view and its key object are the same instance.
     */
    class Adapter extends PagerAdapter{

        private List<View> views;
        private List<String> titles;

        public Adapter(List<View> views, List<String> titles){
            this.views = views;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
