/*
 * Drives a two-page pager with one page for the experience-cash group and one for the red-envelope
 * group. Each page is a PagerItem that owns one header-and-footer recycler list, a title and an
 * optional banner. The outer adapter builds both items up front and hands back the same list view
 * whenever a page is instantiated. Callers fill a page through setListViewData, which chooses an
 * empty-state adapter or a list adapter, or they switch every page to an error state with
 * setNetErrorView. Each of these swaps in a fresh recycler adapter with the same footer, and all
 * clicks reach the listener tagged with the page's group type.
 */
package com.miratia.client.bonus.app.bonusManager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.beans.BonusCardEntity;
import com.miratia.client.bonus.app.bonusManager.interfaces.BonusManagerClickListener;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;
import com.miratia.client.thlaunchercomui.api.banner.listener.OnBannerListener;
import com.miratia.client.thlaunchercomui.api.banner.loader.ThBannerImageLoader;
import com.miratia.client.thlaunchercomui.api.recyclerview.SectionedRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 标题： viewpager  adapter 做代码处理
 */
public class BonusManagerPagerAdapter extends PagerAdapter {
    /**
     * Only sets the starting capacity of pagerItems; the constructor adds exactly two items
     * whatever this value is.
     */
    private int maxLimit = 2;
    /**
     * These values serve as both page positions and group types, because the constructor adds the
     * items in this order. Position 0 is therefore the experience page and position 1 the
     * red-envelope page.
     */
    public static final int INDEX_EXPERIENCE=0;
    public static final int INDEX_REDCARD=1;
    /**
     * One page of the pager. It keeps a single list view for its whole life and replaces only that
     * view's adapter when the page changes state. It also listens for clicks on the footer
     * buttons.
     */
    public static  class PagerItem implements View.OnClickListener{


        private THHeaderAndFooterRecyclerView listView;
        /**
         * Serves only as the parent passed to inflate with attachToRoot false, so inflated views
         * get layout params without being attached to it.
         */
        private LinearLayout linearLayout;
        private Context context;
        private LayoutInflater inflater;

        private BonusManagerClickListener bonusManagerClickListener;
        private String title;

        private ThBanner<ViewCardItem> fundBannerView;
        /**
         * Is 0 or 1 when built by the outer adapter, and is passed to every listener callback so
         * the receiver knows which page fired.
         */
        private int cardGroupType  ;
        /**
         * Is 20dp converted to pixels once here, then reused for the banner's left, right and
         * bottom margins.
         */
        private int margin20;

        public PagerItem(int cardGroupType , Context context, BonusManagerClickListener bonusManagerClickListener) {
            this.context = context;
            this.cardGroupType = cardGroupType ;
            this.bonusManagerClickListener = bonusManagerClickListener;
            // The title comes from the group type; any other value leaves title null, and
            // getPageTitle then returns null.
            if (cardGroupType ==0){
                title= context.getString(R.string.experience_cash);
            }else if (cardGroupType ==1){
                title=context.getString(R.string.red_envelope);
            }
            linearLayout = new LinearLayout(context);
            inflater = LayoutInflater.from(context);
            // The list view is inflated once here, and instantiateItem and destroyItem add and
            // remove this same instance.
            listView = (THHeaderAndFooterRecyclerView) inflater.inflate(R.layout.item_pager, linearLayout, false);

            listView.setLayoutManager(new LinearLayoutManager(context));
            margin20= ViewCalculateUtils.getInstance().dip2px(context,20);

        }

        /**
         * Error state: the current banner is stopped and dropped first, so this page has no banner
         * afterward and startAutoPlay does nothing. The page then gets an empty card adapter with
         * the footer and an error header whose retry click calls onClickRefresh with this page's
         * group type.
         */
        public void showNetErrorView() {
            if (fundBannerView!=null){
                fundBannerView.stopAutoPlay();
                fundBannerView = null;
            }

            BonusCardAdapter adapter = new BonusCardAdapter(context,cardGroupType);
            LinearLayout footView= (LinearLayout) inflater.inflate(R.layout.view_bonus_footer, linearLayout,false);
            footView.findViewById(R.id.historyCashButton).setOnClickListener(this);
            footView.findViewById(R.id.questionCashButton).setOnClickListener(this);
            adapter.addFootView(footView);
            LinearLayout header= (LinearLayout) inflater.inflate(R.layout.view_bonus_header_net_error, linearLayout,false);
            NetErrorView netErrorView=header.findViewById(R.id.netErrorView);
            netErrorView.setErrorClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bonusManagerClickListener.onClickRefresh(cardGroupType);
                }
            });

            adapter.addHeaderView(header);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        /**
         * Empty state for a group with no cards. It can still show a banner header when
         * fundBannerList has items.
         */
        public void showNoDataView(List<ViewCardItem> fundBannerList) {

            BonusCardNoDataAdapter adapter = new BonusCardNoDataAdapter(context,cardGroupType,bonusManagerClickListener);
            LinearLayout footView= (LinearLayout) inflater.inflate(R.layout.view_bonus_footer, linearLayout,false);
            footView.findViewById(R.id.historyCashButton).setOnClickListener(this);
            footView.findViewById(R.id.questionCashButton).setOnClickListener(this);
            adapter.addFootView(footView);

            // The flag uses the same emptiness test that addBannerView uses to decide whether to
            // add the banner header, so the flag and the header always agree.
            adapter.setHasBanner(!ListUtils.isEmpty(fundBannerList));
            listView.setAdapter(adapter);
            addBannerView(adapter, fundBannerList);
            adapter.notifyDataSetChanged();

        }

        /**
         * List state: the footer and the banner header are registered before setData hands over
         * the entities.
         */
        public void showListView(ArrayList<BonusCardEntity> bonusCardEntities, List<ViewCardItem> fundBannerList) {

            BonusCardAdapter adapter = new BonusCardAdapter(context,cardGroupType);
            LinearLayout footView= (LinearLayout) inflater.inflate(R.layout.view_bonus_footer, linearLayout,false);
            MiratiaTextView  miratiaTextView=footView.findViewById(R.id.historyCashButton);
            miratiaTextView.setOnClickListener(this);
            footView.findViewById(R.id.questionCashButton).setOnClickListener(this);
            adapter.addFootView(footView);
            listView.setAdapter(adapter);
            addBannerView(adapter, fundBannerList);
            adapter.setData(bonusCardEntities);

        }

        /**
         * Always stops and drops any earlier banner, then builds a new one only for a non-empty
         * list. A later call with an empty or null list therefore leaves the page with no banner.
         */
        private void addBannerView(SectionedRecyclerViewAdapter adapter, final List<ViewCardItem> fundBannerList) {
            if (fundBannerView!=null){
                fundBannerView.stopAutoPlay();
                fundBannerView = null;
            }
            if (!ListUtils.isEmpty(fundBannerList)) {
                fundBannerView = new ThBanner<>(context);
                fundBannerView.setMargins(margin20, 0, margin20, margin20);
                fundBannerView.setHeightRatio(0.2149f);
                fundBannerView.setImageLoader(new ThBannerImageLoader<ViewCardItem>() {
                    @Override
                    protected String getImageUrl(ViewCardItem item) {
                        String result = "";
                        if (item == null || item.extAttributes == null) {
                            return result;
                        }
                        for (Map.Entry<String, String> entry : item
                                .extAttributes.entrySet()) {
                            if ("adsIcon".equals(entry.getKey())) {
                                result = entry.getValue();
                            }
                        }
                        return result;
                    }
                });
                fundBannerView.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Clicks read the list captured at creation, and the size check skips
                        // positions past its end.
                        if (position < fundBannerList.size()) {
                            ViewCardItem info = fundBannerList.get(position);
                            bonusManagerClickListener.onClickBanner( cardGroupType ,info);
                        }
                    }
                });
                fundBannerView.start();
                adapter.addHeaderView(fundBannerView);
                fundBannerView.update(fundBannerList);
            }
        }

        public THHeaderAndFooterRecyclerView getListView() {
            return listView;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Maps the clicked view's id to the listener callback for this page's group type; ids not
         * listed are ignored.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.questionCashButton:
                    bonusManagerClickListener.onClickQuestion(cardGroupType);
                    break;
                case R.id.historyCashButton:
                    bonusManagerClickListener.onClickHistoryCards(cardGroupType);
                    break;
                case R.id.cardExchangeBtn:
                    bonusManagerClickListener.onClickRechangeCard(cardGroupType);
                    break;
                default:
                    break;
            }
        }

        /**
         * Does nothing while the page has no banner, as after an error state or an empty banner
         * list.
         */
        public void startAutoPlay() {
            if (fundBannerView!=null){
                fundBannerView.startAutoPlay();
            }
        }

        public void stopAutoPlay() {
            if (fundBannerView!=null){
                fundBannerView.stopAutoPlay();
            }
        }
    }

    /**
     * Filled once in the constructor and never resized, so getCount always returns 2.
     */
    private List<PagerItem> pagerItems;

    public BonusManagerPagerAdapter(Context context, BonusManagerClickListener bonusManagerClickListener) {
        pagerItems = new ArrayList<>(maxLimit);
        pagerItems.add(new PagerItem(INDEX_EXPERIENCE,context, bonusManagerClickListener));
        pagerItems.add(new PagerItem(INDEX_REDCARD,context, bonusManagerClickListener));
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same list view that instantiateItem added. Because that view is also the
        // returned key object, the identity check in isViewFromObject matches.
        container.removeView(pagerItems.get(position).getListView());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        THHeaderAndFooterRecyclerView recyclerView = pagerItems.get(position).getListView();
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return pagerItems.get(position).getTitle();
    }

    /**
     * The position must be 0 or 1, since it indexes pagerItems directly. Null or empty data
     * selects the empty state. For example, position 1 with no cards and two banners gives the
     * red-envelope page an empty-state adapter with a banner header.
     */
    public void setListViewData(int position, ArrayList<BonusCardEntity> data , List<ViewCardItem> fundBannerList) {
        PagerItem item=pagerItems.get(position);
        if (ListUtils.isEmpty(data)){
            item.showNoDataView(fundBannerList);
        }else {
            item.showListView(data, fundBannerList);
        }
    }

    /**
     * Puts both pages into the error state at once, dropping their banners.
     */
    public  void setNetErrorView() {
        for(PagerItem item : pagerItems){
            item.showNetErrorView();
        }
    }

    /**
     * Pauses every page's banner; pages without a banner are skipped.
     */
    public void stopBannerPlay() {
        for(PagerItem item : pagerItems){
            item.stopAutoPlay();
        }
    }

    public void startBannerPlay() {
        for(PagerItem item : pagerItems){
            item.startAutoPlay();
        }
    }
}
