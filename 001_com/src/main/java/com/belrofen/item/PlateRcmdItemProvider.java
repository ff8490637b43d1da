/*
 * Plugs the multi-product recommendation card into a multi-type list adapter: items of view type
 * 12 are inflated from layout_home_item_tpl_multi_recommend and passed to convert. convert
 * flattens the ViewCard into a MultiProductData, with one SingleProductData per ViewCardItem, and
 * hands it to PlateRcmdItemHolder.bindData. The data and boundHolder fields remember the last pair
 * that was bound, and every row this provider serves shares them.
 */
package com.belrofen.item;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.local.SingleProductData;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thutils.api.ListUtils;
import com.belrofen.localbean.MultiProductData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlateRcmdItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {

    private ViewCard data;
    private BaseViewHolder boundHolder;

    public PlateRcmdItemProvider() {
    }

    @Override
    public int viewType() {
        return 12;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_item_tpl_multi_recommend;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard item, int position) {
        // The cast only holds if the adapter created a PlateRcmdItemHolder for this layout; any
        // other holder class throws ClassCastException.
        PlateRcmdItemHolder holder = (PlateRcmdItemHolder) helper;
        // Conversion and binding run only when a different ViewCard instance, or a different
        // holder than the last one bound, arrives. The check is by reference, so changes inside
        // the same instance are not rebound.
        if (data != item || boundHolder != helper){
            data = item;
            boundHolder = helper;
            MultiProductData multiData = convertData(item);
            holder.bindData(multiData);
        }
    }

    /**
     * The card's code, titles and forward target go onto the result. Each item also carries the
     * card's cardCode and cardCodeType. When viewCardItems is empty, sDatas is never assigned.
     */
    private MultiProductData convertData(ViewCard viewCard) {
        MultiProductData data = new MultiProductData();
        data.cardCode = viewCard.cardCode;
        data.primaryTitle = viewCard.primaryTitle;
        data.secondaryTitle = viewCard.secondaryTitle;
        data.forwardInfo = viewCard.forwardInfo;
        if (!ListUtils.isEmpty(viewCard.viewCardItems)){
            List<SingleProductData> sDatas = new ArrayList<>();
            for (ViewCardItem viewCardItem : viewCard.viewCardItems){
                SingleProductData productData = new SingleProductData();
                productData.cardCode = viewCard.cardCode;
                productData.cardCodeType = viewCard.cardCodeType;
                // Concatenating with an empty string turns cardItemId into the String id; for
                // example, 105 becomes "105".
                productData.id = viewCardItem.cardItemId + "";
                productData.primaryTitle = viewCardItem.primaryTitle;
                productData.secondaryTitle = viewCardItem.secondaryTitle;
                productData.forwardInfo = viewCardItem.forwardInfo;
                Map<String,String> extAttriutes = viewCardItem.extAttributes;
                // increaseIcon is filled from the adsIcon attribute. Without an extAttributes map,
                // both increaseIcon and bubbleIcon stay null, while showIncreaseIcon is always
                // "1".
                productData.increaseIcon = extAttriutes == null ? null : extAttriutes.get("adsIcon");
                productData.showIncreaseIcon = "1";
                productData.bubbleIcon = extAttriutes == null ? null : extAttriutes.get("bubbleIcon");
                sDatas.add(productData);
            }
            data.sDatas = sDatas;
        }
        return data;
    }
}
