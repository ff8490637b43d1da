/*
 * Routes picture-recommendation cards to PicRcmdItemHolder and passes the ViewCard through
 * unchanged, because that holder converts the card itself; the provider keeps the last card and
 * holder it bound.
 */
package com.belrofen.item;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.client.launcher.ui.R;

public class PicRcmdItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {

    private ViewCard data;
    private BaseViewHolder boundHolder;


    @Override
    public int viewType() {
        // Routing key for picture-recommendation cards; it must not collide with the other
        // providers' keys.
        return 8;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_item_tpl_pic_rcmd;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard item, int position) {
        // Fails with ClassCastException unless the adapter created a PicRcmdItemHolder for view
        // type 8.
        PicRcmdItemHolder itemHolder = ((PicRcmdItemHolder) helper);
        // A card instance that is already bound to this holder is not bound again.
        if (data != item || boundHolder != helper) {
            data = item;
            boundHolder = helper;
            itemHolder.bindData(item);
        }
    }


}
