/*
 * Plugs the single-product recommendation card into a multi-type list adapter for view type 2,
 * inflating layout_home_item_tpl_single_recommend. convert turns the ViewCard into a
 * SingleRcmdData that carries the card's titles and, when there is a usable item, one
 * SingleProductData; it then calls SingleRcmdItemHolder.bindData. The data and lastHolder fields
 * remember the last pair that was bound, and every row this provider serves shares them.
 */
package com.belrofen.item;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.local.SingleProductData;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;
import com.belrofen.localbean.SingleRcmdData;

import java.util.Map;

public class SingleRcmdItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {

    private ViewCard data;

    private SingleRcmdItemHolder lastHolder;


    public SingleRcmdItemProvider() {
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_item_tpl_single_recommend;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard item, int position) {
        // The cast only holds if the adapter created a SingleRcmdItemHolder for this layout; any
        // other holder class throws ClassCastException.
        SingleRcmdItemHolder holder = (SingleRcmdItemHolder) helper;
        // Conversion and binding run only for a different ViewCard instance, compared by
        // reference, or for a different holder than the one last bound.
        if (data != item || lastHolder != holder){
            data = item;
            lastHolder = holder;
            SingleRcmdData rcmdData = convertData(item);
            holder.bindData(rcmdData);
        }
    }

    /**
     * No items or a null first item gives a titles-only object. Otherwise productData is built from
     * the single item HomePageUtils.getFirstCardItem returns.
     */
    private SingleRcmdData convertData(ViewCard viewCard) {
        SingleRcmdData data = new SingleRcmdData();
        data.cardCode = viewCard.cardCode;
        data.primaryTitle = viewCard.primaryTitle;
        data.secondaryTitle = viewCard.secondaryTitle;
        data.forwardInfo = viewCard.forwardInfo;

        if (ListUtils.isEmpty(viewCard.viewCardItems)){
            return data;
        }

        // Only one item is used, and which one is decided by getFirstCardItem; the remaining items
        // are ignored.
        ViewCardItem viewCardItem = HomePageUtils.getFirstCardItem(viewCard);
        // As in the empty-list case, this returns the titles-only object.
        if (viewCardItem == null){
            return data;
        }
        SingleProductData productData = new SingleProductData();
        // The product row carries the card's cardCode and cardCodeType next to its own fields.
        productData.cardCode = viewCard.cardCode;
        productData.cardCodeType = viewCard.cardCodeType;
        // Concatenating with an empty string turns cardItemId into the String id; for example, 105
        // becomes "105".
        productData.id = viewCardItem.cardItemId + "";
        productData.primaryTitle = viewCardItem.primaryTitle;
        productData.secondaryTitle = viewCardItem.secondaryTitle;
        productData.forwardInfo = viewCardItem.forwardInfo;
        Map<String,String> extAttriutes = viewCardItem.extAttributes;
        // bubbleIcon, increaseIcon (read from the adsIcon key) and tags all come from
        // extAttributes. Without that map all three stay null, while showIncreaseIcon is always
        // "1".
        productData.bubbleIcon = extAttriutes == null ? null : extAttriutes.get("bubbleIcon");
        productData.increaseIcon = extAttriutes == null ? null : extAttriutes.get("adsIcon");
        productData.showIncreaseIcon = "1";
        productData.tags = extAttriutes == null ? null : extAttriutes.get("tags");
        data.productData = productData;
        return data;
    }
}
