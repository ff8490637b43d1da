/*
 * Binds one recommendation row: a title bar, one product view and a bottom icon with text. The
 * title bar is hidden when both titles are empty; otherwise it shows both titles and a "more" link
 * built from the card code and forward info.
 */
package com.belrofen.item;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.belrofen.localbean.SingleRcmdData;
import com.belrofen.widget.ItemTitleView;
import com.belrofen.widget.SingleProductView;

public class ThViewPointItemHolder extends HomeBaseHolder<SingleRcmdData> {
    @BindView(R.id.item_title)
    ItemTitleView itemTitle;
    @BindView(R.id.product_view)
    SingleProductView productView;
    @BindView(R.id.bottom_image)
    ImageView bottomImage;
    @BindView(R.id.bottom_text)
    MiratiaTextView bottomText;


    public ThViewPointItemHolder(View view) {
        super(view);
        // Fills the @BindView fields from the item view. bindData relies on them being set by this
        // point.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void bindData(SingleRcmdData singleRcmdData) {
        if(StringUtils.isEmpty(singleRcmdData.primaryTitle)
                && StringUtils.isEmpty(singleRcmdData.secondaryTitle)){
            // Only hidden here, so a row that has titles becomes visible again when it is bound to
            // new data.
            itemTitle.setVisibility(View.GONE);
        }else{
            itemTitle.setTitle(singleRcmdData.primaryTitle);
            itemTitle.setSubTitle(singleRcmdData.secondaryTitle);
            itemTitle.setMore(singleRcmdData.cardCode, singleRcmdData.forwardInfo);
            itemTitle.setVisibility(View.VISIBLE);
        }

        bottomText.setText(singleRcmdData.recommendText);
        // The icon is loaded through the shared image loader from the adsIcon address, which may
        // finish after this method returns.
        GlideProvider.getInstance().loadImage(context, bottomImage, singleRcmdData.adsIcon);
        productView.bindData(singleRcmdData.productData);
    }
}
