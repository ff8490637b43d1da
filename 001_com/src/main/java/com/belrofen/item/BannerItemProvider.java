/*
 * Converts a server ViewCard into the BannerData model and binds it to a BannerItemHolder for the
 * multi-type list adapter. Each card item becomes a BannerItemData that reads its icon, bubble
 * icon and animation type from the item's extAttributes map. The provider remembers the last card
 * and holder it bound, so that an unchanged pair is not converted again.
 */
package com.belrofen.item;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BannerItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {
    /**
     * The last card converted, kept with boundHolder to detect a repeat convert call.
     */
    private ViewCard data;
    private BannerItemHolder boundHolder;

    @Override
    public int viewType() {
        // The key the adapter uses to pick this provider and its layout for a row.
        return 13;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_header_banner;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard item, int position) {
        // The cast requires the adapter to create BannerItemHolder instances for this view type.
        BannerItemHolder holder = (BannerItemHolder) helper;
        // Identity check: the same ViewCard object on the same holder skips conversion and binding.
        if (data != item || boundHolder != holder) {
            // Only one card and holder pair is remembered, so two banner rows that alternate will
            // rebind on every call.
            this.data = item;
            this.boundHolder = holder;
            final BannerData data = convertData(item);
            holder.bindData(data);
        }
    }


    /**
     * A card with no items yields a BannerData whose fields are all null, titles included, so the
     * holder hides both the title and the banner.
     */
    private BannerData convertData(ViewCard item) {
        BannerData bannerData = new BannerData();
        if (!ListUtils.isEmpty(item.viewCardItems)) {
            List<BannerItemData> datas = new ArrayList<>();
            for (ViewCardItem viewCardItem : item.viewCardItems) {
                BannerItemData newData = new BannerItemData();
                Map<String, String> ext = viewCardItem.extAttributes;
                // The numeric id becomes a string, so 42 turns into "42".
                newData.id = viewCardItem.cardItemId + "";
                // With no extAttributes map, all three of these fields stay null.
                newData.adsIcon = (ext == null ? null : ext.get("adsIcon"));
                newData.bubbleIcon = (ext == null ? null : ext.get("bubbleIcon"));
                newData.iconAnimationType=(ext == null ? null : ext.get("iconAnimationType"));
                newData.forwardInfo = viewCardItem.forwardInfo;
                datas.add(newData);
            }
            // The titles and more link are copied only when at least one item exists.
            bannerData.cardCode = item.cardCode;
            bannerData.primaryTitle = item.primaryTitle;
            bannerData.secondaryTitle = item.secondaryTitle;
            bannerData.forwardInfo = item.forwardInfo;
            bannerData.datas = datas;
        }
        return bannerData;
    }

    public static class BannerItemData {
        public String id;
        public String adsIcon;
        public String bubbleIcon;
        public String iconAnimationType;
        public ForwardInfo forwardInfo;
    }

    public static class BannerData {
        public String primaryTitle;
        public String secondaryTitle;
        public String cardCode;
        public ForwardInfo forwardInfo;
        public List<BannerItemData> datas;
    }
}
