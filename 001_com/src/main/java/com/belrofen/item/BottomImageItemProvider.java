/*
 * Maps a ViewCard to BottomImageItemData, using only the card's first item: its adsIcon attribute
 * and its forward target. Every convert call builds fresh data and rebinds the holder. The holder
 * itself skips reloading an unchanged image URL.
 */
package com.belrofen.item;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thutils.api.home.HomePageUtils;
import com.belrofen.localbean.BottomImageItemData;

import java.util.Map;

public class BottomImageItemProvider extends BaseItemProvider<ViewCard,BottomImageItemHolder> {

    @Override
    public int viewType() {
        // The key the adapter uses to pick this provider and its layout.
        return 11;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_item_tpl_bottom_image;
    }

    @Override
    public void convert(BottomImageItemHolder helper, ViewCard item, int position) {
        BottomImageItemData data = convert(item);
        helper.bindData(data);
    }

    private BottomImageItemData convert(ViewCard item) {
        // Stays null when the card has no first item. The holder treats null as an empty image.
        BottomImageItemData data=null;
        ViewCardItem viewCardItem= HomePageUtils.getFirstCardItem(item);
        if(viewCardItem!=null){
            data=new BottomImageItemData();
            Map<String, String> extAttr=viewCardItem.extAttributes;
            // A missing extAttributes map gives a null URL, which the holder also treats as empty.
            data.iconUrl=extAttr!=null?extAttr.get("adsIcon"):null;
            data.forwardInfo=viewCardItem.forwardInfo;
        }
        return data;
    }
}
