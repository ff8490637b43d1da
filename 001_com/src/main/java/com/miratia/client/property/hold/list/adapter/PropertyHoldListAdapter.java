/*
 * Builds the held-property list page from a flat list of rows, each carrying a view type and a
 * payload object. getItemViewType reads the row's type, getViewHolder inflates the matching layout
 * and holder, and bind casts the payload to the class that type expects before handing it over.
 * The property type stored by setDataList goes to the header and asset-group holders, where
 * ItemViewHolder uses it to choose its title.
 */
package com.miratia.client.property.hold.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.assets.AssetsHold;
import com.miratia.app.ifinance.share.assets.LevelAssets;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.cms.BaseThAppAds;
import com.miratia.client.property.api.PropertyAssetsGuidanceView;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.list.utils.PropertyHoldListUserAnalysisUtils;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class PropertyHoldListAdapter extends THRecyclerViewAdapter<PropertyHoldListViewData, THRecyclerViewHolder> {

    /**
     * Row type values: each row's getViewType must return one of these. getViewHolder and bind
     * must map each value to the same holder class, or the casts in bind fail.
     */
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_GUIDANCE = 2;
    public static final int VIEW_TYPE_ITEM = 3;
    public static final int VIEW_TYPE_EMPTY = 4;
    public static final int VIEW_TYPE_BANNER = 5;
    public static final int VIEW_TYPE_BOTTOM_WORD = 6;

    /**
     * Set only through the two-argument setDataList; the inherited one-argument version keeps the
     * previous value.
     */
    private int mPropertyType;

    public void setDataList(int propertyType, List<PropertyHoldListViewData> dataList) {
        // Stored before the list is handed to the superclass, so any bind that follows sees the
        // new type.
        mPropertyType = propertyType;
        super.setDataList(dataList);
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getViewType();
    }

    @Override
    public THRecyclerViewHolder getViewHolder(ViewGroup parent, int viewType) {
        if (VIEW_TYPE_HEADER == viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_property_hold_list_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (VIEW_TYPE_GUIDANCE == viewType) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_property_hold_list_guidance, parent, false);
            return new GuidanceViewHolder(view);
        } else if (VIEW_TYPE_ITEM == viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_property_hold_list, parent, false);
            return new ItemViewHolder(view);
        } else if (VIEW_TYPE_EMPTY == viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_property_hold_list_empty, parent, false);
            return new EmptyViewHolder(view);
        } else if (VIEW_TYPE_BANNER == viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_property_hold_list_banner, parent, false);
            return new BannerViewHolder(view);
        } else if (VIEW_TYPE_BOTTOM_WORD == viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_property_hold_list_bottom_text, parent, false);
            return new BottomWordViewHolder(view);
        } else {
            // An unknown view type gets a holder wrapping a blank View, and bind leaves it
            // untouched because no branch matches.
            return new THRecyclerViewHolder(new View(mContext));
        }
    }

    @Override
    public void bind(THRecyclerViewHolder holder, final int position) {
        // The checks are separate ifs, but a position has one type, so at most one branch runs.
        int viewType = getItemViewType(position);
        if (VIEW_TYPE_HEADER == viewType) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // A payload of the wrong class for its view type throws ClassCastException here, and
            // the same holds in the other branches.
            AssetsHold assetsHold = (AssetsHold) dataList.get(position).getData();
            headerHolder.setData(mPropertyType, assetsHold);
        }
        if (VIEW_TYPE_GUIDANCE == viewType) {
            GuidanceViewHolder guidanceHolder = (GuidanceViewHolder) holder;
            final ViewCard guidanceData = (ViewCard) dataList.get(position).getData();
            // A new listener is attached on every bind and captures the position of that bind.
            guidanceHolder.setOnPropertyAssetsGuidanceListener(new PropertyAssetsGuidanceView.OnPropertyAssetsGuidanceListener() {
                @Override
                public void onPropertyAssetsGuidanceCloseClick(BaseThAppAds item, ViewCard viewCardData) {
                    // Closing removes the row at the captured position and refreshes every row,
                    // which rebuilds the listeners with the shifted positions.
                    dataList.remove(position);
                    notifyDataSetChanged();
                }

                @Override
                public void onPropertyAssetsGuidanceClick(BaseThAppAds item, ViewCard viewCardData) {
                    // Without a card, a non-empty item list or a first item, the click is dropped.
                    // Otherwise it only logs an event named by the guidance id followed by the
                    // cardCode, with the first item's cardItemId, and this listener does no
                    // navigation.
                    if (viewCardData == null || ListUtils.isEmpty(viewCardData.viewCardItems) || viewCardData.viewCardItems.get(0) == null) {
                        return;
                    }

                    UserEventAnalysis.onCommenEvent(mContext, "click",
                            PropertyHoldListUserAnalysisUtils.getInstance().getGuidanceUserEventAnalysis() + viewCardData.cardCode, "id",
                            String.valueOf(viewCardData.viewCardItems.get(0).cardItemId));
                }
            });
            guidanceHolder.setData(guidanceData);
        }
        if (VIEW_TYPE_EMPTY == viewType) {
            final ViewCard viewData = (ViewCard) dataList.get(position).getData();
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.setData(viewData);
        }
        if (VIEW_TYPE_ITEM == viewType) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            LevelAssets assetsInfo = (LevelAssets) dataList.get(position).getData();
            // The page's property type becomes ItemViewHolder's title criteria: 2, 3 or 4 title by
            // sub-type name, and other values title by fund type.
            itemHolder.setData(mPropertyType, assetsInfo);

        }
        if (VIEW_TYPE_BANNER == viewType) {
            final ViewCard viewData = (ViewCard) dataList.get(position).getData();
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.setData(viewData);
        }
        if (VIEW_TYPE_BOTTOM_WORD == viewType) {
            final ViewCard viewData = (ViewCard) dataList.get(position).getData();
            BottomWordViewHolder bottomWordViewHolder = (BottomWordViewHolder) holder;
            bottomWordViewHolder.setData(viewData);
        }

    }
}
