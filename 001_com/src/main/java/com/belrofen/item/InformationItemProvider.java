/*
 * Adapts a ViewCard for the information-card row of a multi-type list. convert casts the holder to
 * InformationItemHolder, turns the card into a NewsData and passes it to bindData. The provider
 * keeps only the most recent card and holder pair, and compares against that pair to decide
 * whether to rebind. convertData copies the card's header fields, then builds one NewsSingleData
 * per card item, reading the article fields from that item's extAttributes map.
 */
package com.belrofen.item;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thutils.api.ListUtils;
import com.belrofen.localbean.NewsData;
import com.belrofen.localbean.NewsSingleData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InformationItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {

    private ViewCard data;
    private BaseViewHolder boundHolder;

    @Override
    public int viewType() {
        // Routing key that the multi-type adapter uses to send information cards to this provider;
        // it has to stay distinct from the other providers' keys (4, 8 and 10 in this package).
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_item_tpl_information;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard item, int position) {
        // The cast assumes the adapter created an InformationItemHolder for this view type; any
        // other holder class throws ClassCastException here.
        InformationItemHolder itemHolder = ((InformationItemHolder) helper);
        // Rebinds only when a different ViewCard instance or holder arrives. The check compares
        // references, so a card changed in place and passed again is not redrawn.
        if (data != item || boundHolder != helper) {
            data = item;
            boundHolder = helper;
            itemHolder.bindData(convertData(item));
        }
    }

    private NewsData convertData(ViewCard viewCard) {
        // A new NewsData is built on every rebind, so no field from an earlier card carries over.
        NewsData newsData = new NewsData();
        newsData.cardCode = viewCard.cardCode;
        newsData.primaryTitle = viewCard.primaryTitle;
        newsData.secondaryTitle = viewCard.secondaryTitle;
        newsData.forwardInfo = viewCard.forwardInfo;

        List<NewsSingleData> datas = new ArrayList<>();
        // With a null or empty item list, datas stays empty.
        if (!ListUtils.isEmpty(viewCard.viewCardItems)) {
            for (ViewCardItem viewCardItem : viewCard.viewCardItems) {
                NewsSingleData nsd = new NewsSingleData();
                // Card code and type are copied onto every entry, so each one carries its card
                // context on its own.
                nsd.cardCode = viewCard.cardCode;
                nsd.cardCodeType = viewCard.cardCodeType;
                // String concatenation gives the text form of cardItemId, so an id of 42 is stored
                // as "42".
                nsd.id = viewCardItem.cardItemId + "";
                nsd.forwardInfo = viewCardItem.forwardInfo;
                Map<String, String> attr = viewCardItem.extAttributes;
                // A null extAttributes map leaves all five article fields null instead of
                // throwing; a map that lacks a given key also yields null for that field.
                nsd.articleName = null == attr ? null : attr.get("articleName");
                nsd.articleDesc = null == attr ? null : attr.get("articleDesc");
                nsd.articlePicUrl = null == attr ? null : attr.get("articlePicUrl");
                nsd.editDay = null == attr ? null : attr.get("editDay");
                nsd.tags = null == attr ? null : attr.get("tags");
                datas.add(nsd);
            }
        }
        newsData.datas = datas;

        return newsData;
    }
}
