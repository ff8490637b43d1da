/*
 * Binds a product carousel card: a bold title, a subtitle, an optional more link and a ViewPager
 * of single-product pages tied to a square indicator. On each bind it builds one page view per
 * product. Inflated page containers are cached by position in singlePagers and reused on later
 * binds. A fresh adapter is set over the page list. Empty titles, a null forward target or an
 * empty product list hide the matching views.
 */
package com.belrofen.item;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.local.SingleProductData;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.belrofen.localbean.MultiProductData;
import com.belrofen.widget.CPositionSingleView;
import com.belrofen.widget.SquarePagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class CPositionItemHolder extends HomeBaseHolder<MultiProductData> {

    private SquarePagerIndicator indicator;
    private THViewPager itemMainPager;
    private MiratiaTextView itemMainTitle;
    private MiratiaTextView itemSubTitle;
    private MiratiaTextView tvMore;
    /**
     * Inflated page containers keyed by position. They are kept for the holder's lifetime and
     * reused by initSingleView.
     */
    private SparseArray<View> singlePagers = new SparseArray<>();

    public CPositionItemHolder(View itemView) {
        super(itemView);
        int pageMargin= ViewCalculateUtils.getInstance().dip2px(context,2);
        itemMainTitle=getView(R.id.item_main_title);
        itemMainTitle.getPaint().setFakeBoldText(true);
        itemSubTitle=getView(R.id.item_sub_title);
        tvMore=getView(R.id.tvMore);
        itemMainPager=getView(R.id.item_main_pager);
        indicator=getView(R.id.indicator);
        int pagerMargin=-pageMargin;
        // A negative margin of 2 dp converted to pixels makes adjacent pages overlap by that much.
        itemMainPager.setPageMargin(pagerMargin);
        // Keeps two pages on each side of the current one attached.
        itemMainPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void bindData(final MultiProductData data) {
        if(StringUtils.isEmpty(data.primaryTitle)){
            itemMainTitle.setVisibility(View.GONE);
        }else{
            itemMainTitle.setText(data.primaryTitle);
            itemMainTitle.setVisibility(View.VISIBLE);
        }
        if(StringUtils.isEmpty(data.secondaryTitle)){
            itemSubTitle.setVisibility(View.GONE);
        }else{
            itemSubTitle.setText(data.secondaryTitle);
            itemSubTitle.setVisibility(View.VISIBLE);
        }
        // The more link appears only when forwardInfo exists. A cardCode of abc gives the event
        // name clk_abc_more.
        if(data.forwardInfo!=null){
            tvMore.setText(data.forwardInfo.forwardDesc);
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
                    UserEventAnalysis.onCommenEvent(tvMore.getContext(),"click",String.format("clk_%1$s_more",data.cardCode));
                }
            });
            // The exposure event is registered again on every bind that shows the more link.
            UserEventAnalysis.onExposureEvent(context,tvMore,String.format("clk_%1$s_more",data.cardCode));
        }else{
            tvMore.setVisibility(View.GONE);
        }
        initViewPager(data.sDatas);
    }

    private void initViewPager(List<SingleProductData> sDatas) {
        // An empty or absent product list hides both the pager and the indicator.
        if (ListUtils.isEmpty(sDatas)) {
            itemMainPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        } else {
            itemMainPager.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            final int count = sDatas.size();
            final List<View> sPagerViews = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                final View singleView = initSingleView(i, sDatas.get(i));
                sPagerViews.add(singleView);
            }
            // A new adapter on every bind makes the pager rebuild its pages from this list.
            final Adapter adapter = new Adapter(sPagerViews);
            itemMainPager.setAdapter(adapter);
            indicator.bindViewPager(itemMainPager);
        }
    }

    private View initSingleView(int position, SingleProductData data) {
        View container = null;
        // A cached container is reused only when position is below size()-1. With 3 cached
        // entries, positions 0 and 1 reuse theirs, while position 2 and later inflate a new
        // container that replaces the entry.
        if (position < singlePagers.size() - 1 && singlePagers.get(position) != null) {
           container=singlePagers.get(position);
        }else{
            // The pager is used as the parent only for layout params and the view is not attached.
            // The adapter adds it when the page is instantiated.
            container=LayoutInflater.from(context).inflate(R.layout.layout_home_item_tpl_c_position_single,itemMainPager,false);
            singlePagers.put(position,container);
        }
        final CPositionSingleView singleView = container.findViewById(R.id.single_product);
        singleView.bindData(data);
        return container;
    }

    /**
     * Pages are the prebuilt views themselves, so a page key matches its view only by identity.
     */
    class Adapter extends PagerAdapter {
        private List<View> views;

        public Adapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            // A view can have only one parent, so each page is added on instantiate and removed
            // again in destroyItem.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
