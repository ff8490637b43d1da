/*
 * Ties view type 7 to the horizontal recommendation layout and passes each ViewCard to
 * HoriRcmdItemHolder, which the adapter must have created for the cast to succeed. The holder
 * ignores a card instance it already shows.
 */
package com.belrofen.item;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.client.launcher.ui.R;

/**
 * Description: 横向推荐
 */
public class HoriRcmdItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {
    @Override
    public int viewType() {
        return 7;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_item_tpl_hori_rcmd;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard data, int position) {
        HoriRcmdItemHolder holder = (HoriRcmdItemHolder) helper;
        holder.bindData(data);
    }
}
