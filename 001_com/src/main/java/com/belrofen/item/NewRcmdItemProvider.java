/*
 * Adapts a ViewCard into MultiProductData for the new-product recommendation row and passes it to
 * NewRcmdItemHolder.bindData. The provider keeps the most recent card and holder pair and rebinds
 * only when either changes. convertData copies the card header and builds one SingleProductData
 * per item. It fixes the increase-icon flag and fills the icon, bubble, tags and countdown fields
 * from extAttributes.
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

public class NewRcmdItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {

    private ViewCard data;
    private BaseViewHolder boundHolder;

    @Override
    public int viewType() {
        // Routing key for this card type; it has to be unique among the registered providers.
        return 10;
    }

    @Override
    public int layout() {
        // Same layout as MultiRcmdItemProvider, but bound through NewRcmdItemHolder.
        return R.layout.layout_home_item_tpl_multi_recommend;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard item, int position) {
        // The cast holds only if the adapter creates a NewRcmdItemHolder for view type 10.
        NewRcmdItemHolder itemHolder = ((NewRcmdItemHolder) helper);
        // Rebinds only when a new card instance or another holder arrives.
        if (data != item || boundHolder != helper) {
            data = item;
            boundHolder = helper;
            itemHolder.bindData(convertData(item));
        }
    }

    private MultiProductData convertData(ViewCard viewCard) {
        MultiProductData multiProductData = new MultiProductData();
        multiProductData.cardCode = viewCard.cardCode;
        multiProductData.primaryTitle = viewCard.primaryTitle;
        multiProductData.secondaryTitle = viewCard.secondaryTitle;
        multiProductData.forwardInfo = viewCard.forwardInfo;

        // With a null or empty item list, sDatas is left at MultiProductData's initial value.
        if (!ListUtils.isEmpty(viewCard.viewCardItems)) {
            List<SingleProductData> singleProductDatas = new ArrayList<>();

            for (ViewCardItem viewCardItem : viewCard.viewCardItems) {
                SingleProductData data = new SingleProductData();

                data.cardCode = viewCard.cardCode;
                data.cardCodeType = viewCard.cardCodeType;
                // Text form of the item id, e.g. 15 becomes "15".
                data.id = viewCardItem.cardItemId + "";
                data.primaryTitle = viewCardItem.primaryTitle;
                data.secondaryTitle = viewCardItem.secondaryTitle;
                data.forwardInfo = viewCardItem.forwardInfo;

                Map<String, String> attr = viewCardItem.extAttributes;
                // Every item gets showIncreaseIcon set to "1", whatever its attributes hold.
                // increaseIcon is then read from the adsIcon key.
                data.showIncreaseIcon = "1";
                data.increaseIcon = null == attr ? null : attr.get("adsIcon");
                data.bubbleIcon = null == attr ? null : attr.get("bubbleIcon");
                data.tags = null == attr ? null : attr.get("tags");
                // Like the other attributes, showCountdown and countDownText are null when the map
                // is null or lacks the key.
                data.showCountdown = null == attr ? null : attr.get("showCountdown");
                data.countDownText = null == attr ? null : attr.get("countDownText");

                singleProductDatas.add(data);
            }
            multiProductData.sDatas = singleProductDatas;
        }

        return multiProductData;
    }
}
