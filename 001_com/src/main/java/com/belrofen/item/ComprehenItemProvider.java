/*
 * Ties view type 14 to the composite card layout and hands each ViewCard to ComprehenItemHolder,
 * so the adapter must have created that holder type for the cast to succeed. The holder itself
 * skips a card instance it has already bound.
 */
package com.belrofen.item;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.client.launcher.ui.R;

/**
 * Description: 综合推广位 （包含 智能推荐 THPoint是什么 基金经理实验室 低值高额推荐）
 */
public class ComprehenItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {
    @Override
    public int viewType() {
        return 14;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_item_tpl_comprehen;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard data, int position) {
        ComprehenItemHolder holder = (ComprehenItemHolder) helper;
        holder.bindData(data);
    }
}
