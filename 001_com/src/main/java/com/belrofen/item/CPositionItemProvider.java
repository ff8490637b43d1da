/*
 * Supplies the list view type 3 and its layout, and binds each ViewCard by copying it into a
 * MultiProductData that the holder renders. convert casts the holder it receives to
 * CPositionItemHolder, so the adapter must create that holder type for this layout, or the cast
 * throws ClassCastException. The last card and holder are kept between calls. convertData first
 * copies the card-level fields. It then builds one SingleProductData per item, reading the extra
 * fields from each item's extAttributes map.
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

public class CPositionItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {
    /**
     * These are fields of the provider, not of the holder. Binding any other holder in between
     * therefore makes the next call for the first holder rebind, even when it gets the same card.
     */
    private ViewCard data;
    private BaseViewHolder boundHolder;

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_item_tpl_c_position;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard data, int position) {
        CPositionItemHolder holder = (CPositionItemHolder) helper;
        // The check is by reference. Passing the same instance again to the same holder skips
        // conversion and rebinding. A new instance with equal content is always rebound.
        if (this.data != data || boundHolder != helper) {
            this.data = data;
            boundHolder = helper;
            holder.bindData(convertData(data));
        }
    }

    private MultiProductData convertData(ViewCard data) {
        MultiProductData mData = new MultiProductData();
        mData.cardCode = data.cardCode;
        mData.primaryTitle = data.primaryTitle;
        /** 副标题类型 **/
        mData.secondaryTitle = data.secondaryTitle;
        /** 点击跳转 **/
        mData.forwardInfo = data.forwardInfo;
        // When the item list is null or empty, sDatas is left unset on the new MultiProductData;
        // it is not given an empty list.
        if (!ListUtils.isEmpty(data.viewCardItems)) {
            List<SingleProductData> sData = new ArrayList<>();
            for (ViewCardItem item : data.viewCardItems) {
                SingleProductData vData = new SingleProductData();
                // Each product carries its parent card's cardCode and cardCodeType, not values
                // taken from the item.
                vData.cardCode = data.cardCode;
                vData.cardCodeType = data.cardCodeType;
                // cardItemId is turned into text by string concatenation; for example, 1024
                // becomes "1024".
                vData.id = "" + item.cardItemId;
                vData.primaryTitle = item.primaryTitle;
                /** 副标题类型 **/
                vData.secondaryTitle = item.secondaryTitle;
                /** 点击跳转 **/
                vData.forwardInfo = item.forwardInfo;
                // Every attribute below is null when this map is null, and also when the map lacks
                // the key.
                Map<String, String> attributes = item.extAttributes;
                /** 按钮文字 **/
                vData.buttonText = null == attributes ? null : attributes.get("buttonText");
                /** 角标 **/
                vData.cornerMark = null == attributes ? null : attributes.get("cornerMark");
                /** 气泡图片地址 **/
                vData.bubbleIcon = null == attributes ? null : attributes.get("bubbleIcon");
                /** 涨幅类型描述 **/
                vData.increaseTypeDesc = null == attributes ? null : attributes.get("increaseTypeDesc");
                /** 是否显示涨跌图标 **/
                vData.showIncreaseIcon = null == attributes ? null : attributes.get("showIncreaseIcon");
                /** 涨跌图标地址 **/
                vData.increaseIcon = null == attributes ? null : attributes.get("increaseIcon");
                /** 基金代码 **/
                vData.fundCode = null == attributes ? null : attributes.get("fundCode");
                /** 业务标的码 **/
                vData.productCode = null == attributes ? null : attributes.get("productCode");
                /** 涨幅值 **/
                vData.increaseValue = null == attributes ? null : attributes.get("increaseValue");
                /** 标签 **/
                vData.tags = null == attributes ? null : attributes.get("tags");
                sData.add(vData);
            }
            mData.sDatas = sData;
        }
        return mData;
    }
}
