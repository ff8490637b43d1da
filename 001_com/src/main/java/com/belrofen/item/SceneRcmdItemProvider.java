/*
 * Plugs the scene recommendation card into a multi-type list adapter for view type 9, inflating
 * layout_home_item_tpl_scene_rcmd. convert passes the ViewCard unchanged to
 * SceneRcmdItemHolder.bindData, which does its own conversion. The data and boundHolder fields
 * keep the last pair that was bound, and every row of this type shares them.
 */
package com.belrofen.item;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.client.launcher.ui.R;

public class SceneRcmdItemProvider extends BaseItemProvider<ViewCard, BaseViewHolder> {

    private ViewCard data;
    private BaseViewHolder boundHolder;

    public SceneRcmdItemProvider() {
    }

    @Override
    public int viewType() {
        return 9;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_item_tpl_scene_rcmd;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewCard item, int position) {
        SceneRcmdItemHolder holder = (SceneRcmdItemHolder) helper;
        // Rebinds only when a different ViewCard instance or holder arrives, compared by reference.
        if (data != item || boundHolder != helper){
            data = item;
            boundHolder = helper;
            holder.bindData(item);
        }
    }
}
