/*
 * Adapts a ViewCard into MultiProductData for the multi-product recommendation row and passes it
 * to MultiRcmdItemHolder.bindData. The provider keeps the most recent card and holder pair and
 * uses it in convert to decide whether to rebind. convertData copies the card's header fields. For
 * each card item it copies the titles and link, plus a set of display attributes taken from
 * extAttributes.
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

public class MultiRcmdItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {

    private ViewCard data;

    private BaseViewHolder boundHolder;

    @Override
    public int viewType() {
        // Routing key for this card type in the multi-type adapter; it must differ from the keys
        // of the other providers.
        return 4;
    }

    @Override
    public int layout() {
        // Same layout resource as NewRcmdItemProvider; the two differ in view type, holder class
        // and which attributes they copy.
        return R.layout.layout_home_item_tpl_multi_recommend;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard item, int position) {
        // Assumes the adapter built a MultiRcmdItemHolder for view type 4; any other holder class
        // fails the cast.
        MultiRcmdItemHolder itemHolder = ((MultiRcmdItemHolder) helper);
        // The same card instance is not converted again for the same holder. The cached card and
        // holder belong to the provider.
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

        // sDatas is assigned only when the card has at least one item; for a null or empty list it
        // keeps the value MultiProductData starts with.
        if (!ListUtils.isEmpty(viewCard.viewCardItems)) {
            List<SingleProductData> singleProductDatas = new ArrayList<>();

            for (ViewCardItem viewCardItem : viewCard.viewCardItems) {
                // Inside this loop the local name data shadows the cached card field and refers to
                // the new SingleProductData.
                SingleProductData data = new SingleProductData();

                data.cardCode = viewCard.cardCode;
                data.cardCodeType = viewCard.cardCodeType;
                // Concatenation yields the text form of the item id, e.g. 7 becomes "7".
                data.id = viewCardItem.cardItemId + "";
                data.primaryTitle = viewCardItem.primaryTitle;
                data.secondaryTitle = viewCardItem.secondaryTitle;
                data.forwardInfo = viewCardItem.forwardInfo;

                Map<String, String> attr = viewCardItem.extAttributes;
                // Each attribute is null when extAttributes is null or lacks the key. All values
                // stay as strings, including flags such as showIncreaseIcon.
                data.adsIcon = null == attr ? null : attr.get("adsIcon");
                data.bubbleIcon = null == attr ? null : attr.get("bubbleIcon");
                data.tags = null == attr ? null : attr.get("tags");
                data.fundCode = null == attr ? null : attr.get("fundCode");
                data.showIncreaseIcon = null == attr ? null : attr.get("showIncreaseIcon");
                data.increaseIcon = null == attr ? null : attr.get("increaseIcon");
                data.increaseTypeDesc = null == attr ? null : attr.get("increaseTypeDesc");
                data.increaseValue = null == attr ? null : attr.get("increaseValue");
                data.countDownText = null == attr ? null : attr.get("countDownText");

                singleProductDatas.add(data);
            }
            multiProductData.sDatas = singleProductDatas;
        }

        return multiProductData;
    }
}
