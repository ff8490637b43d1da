/*
 * Supplies the row type with code 1 and its layout, and turns a card into the flat data that
 * ThViewPointItemHolder shows. Card-level titles, code and forward info go on the row itself. The
 * product data, the ads icon and the recommendation text come from the first card item. convert
 * rebinds only when the row's view does not already carry the same card object as its tag.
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

public class ThViewPointItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {

    private ViewCard data;

    public ThViewPointItemProvider() {
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_item_tpl_th_view_point;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard item, int position) {
        ThViewPointItemHolder holder = (ThViewPointItemHolder) helper;
        // Compares by identity. The same card object shown again in the same row is skipped, while
        // an equal but new object is rebound.
        if(helper.itemView.getTag() != item){
            // The tag is set before binding, so it reflects the card this view was last asked to
            // show.
            helper.itemView.setTag(item);
            data = item;
            holder.bindData(convertData(item));
        }
    }

    /**
     * Builds the row data from the card's first item. With no items, or when getFirstCardItem gives
     * null, only the card's code, titles and forward info are set and productData stays unset.
     */
    private SingleRcmdData convertData(ViewCard card) {
        SingleRcmdData viewCard = new SingleRcmdData();
        viewCard.cardCode = card.cardCode;
        viewCard.primaryTitle = card.primaryTitle;
        viewCard.secondaryTitle = card.secondaryTitle;
        viewCard.forwardInfo = card.forwardInfo;

        if(ListUtils.isEmpty(card.viewCardItems)){
            return viewCard;
        }else{
            // The first item is chosen by HomePageUtils, and a null result leaves productData,
            // adsIcon and recommendText unset.
            ViewCardItem item = HomePageUtils.getFirstCardItem(card);

            if(item != null){
                SingleProductData baseProductData = new SingleProductData();
                baseProductData.cardCode = card.cardCode;
                baseProductData.cardCodeType = card.cardCodeType;
                // The numeric item id is turned into text by string concatenation. Example: 42
                // becomes "42".
                baseProductData.id = item.cardItemId+"";
                baseProductData.primaryTitle = item.primaryTitle;
                baseProductData.secondaryTitle = item.secondaryTitle;
                baseProductData.forwardInfo = item.forwardInfo;

                // Each optional field is read from the item's extra attributes. A missing map or
                // key leaves that field null.
                Map<String,String> extParams = item.extAttributes;
                baseProductData.buttonText = extParams == null ? null : extParams.get("buttonText");
                baseProductData.cornerMark = extParams == null ? null : extParams.get("cornerMark");
                baseProductData.bubbleIcon = extParams == null ? null : extParams.get("bubbleIcon");
                baseProductData.increaseTypeDesc = extParams == null ? null : extParams.get("increaseTypeDesc");
                baseProductData.showIncreaseIcon = extParams == null ? null : extParams.get("showIncreaseIcon");
                baseProductData.increaseIcon = extParams == null ? null : extParams.get("increaseIcon");
                baseProductData.fundCode = extParams == null ? null : extParams.get("fundCode");
                baseProductData.increaseValue = extParams == null ? null : extParams.get("increaseValue");
                baseProductData.tags = extParams == null ? null : extParams.get("tags");

                // These two values are read from the item's attributes but stored on the row,
                // because the holder shows them in the bottom area and not in the product view.
                viewCard.adsIcon = extParams == null ? null : extParams.get("adsIcon");
                viewCard.recommendText = extParams == null ? null : extParams.get("recommendText");

                viewCard.productData = baseProductData;
                return viewCard;
            }
        }
        return viewCard;
    }
}
