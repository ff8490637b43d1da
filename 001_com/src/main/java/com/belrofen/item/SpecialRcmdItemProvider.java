package com.belrofen.item;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.client.launcher.ui.R;

public class SpecialRcmdItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {
    private ViewCard data;
    private BaseViewHolder boundHolder;

    @Override
    public int viewType() {
        return 6;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_item_tpl_special_recommend;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard item, int position) {
        SpecialRcmdItemHolder holder = (SpecialRcmdItemHolder) helper;
        // Rebinding is skipped only when the item is the same object last bound by this provider,
        // to the same holder. Changes made inside that object are not redrawn.
        if (data != item || boundHolder != helper) {
            data = item;
            boundHolder = helper;
            holder.bindData(item);
        }
    }
}
