/*
 * Renders a recommendation card as an optional title bar above a vertical list of product rows.
 * PlateRcmdItemProvider builds the MultiProductData and calls bindData. bindData sets or hides
 * itemTitle, removes any rows an earlier bind left in layoutContainer, and then creates one
 * SingleProductView per entry, with a divider view between neighbours. Both view fields are looked
 * up from the root view in the constructor, so bindData can only run after construction.
 */
package com.belrofen.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.local.SingleProductData;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.thutils.api.StringUtils;
import com.belrofen.localbean.MultiProductData;
import com.belrofen.widget.ItemTitleView;
import com.belrofen.widget.SingleProductView;

import java.util.List;

public class PlateRcmdItemHolder extends HomeBaseHolder<MultiProductData> {

    @BindView(R2.id.item_title)
    ItemTitleView itemTitle;
    @BindView(R2.id.layoutContainer)
    LinearLayout layoutContainer;

    public PlateRcmdItemHolder(View root) {
        super(root);
        ButterKnife.bind(this, root);
    }

    @Override
    protected void bindData(MultiProductData data) {
        // The title bar is hidden only when both titles are empty. If either title has text, both
        // are set, so an empty subtitle is passed on as it is.
        if (StringUtils.isEmpty(data.primaryTitle) && StringUtils.isEmpty(data.secondaryTitle)){
            itemTitle.setVisibility(View.GONE);
        }else {
            itemTitle.setTitle(data.primaryTitle);
            itemTitle.setSubTitle(data.secondaryTitle);
            itemTitle.setMore(data.cardCode, data.forwardInfo);
            itemTitle.setVisibility(View.VISIBLE);
        }

        // The same holder can be bound again with new data. Rows and dividers from the previous
        // bind are removed first; otherwise they would pile up below the new ones.
        if (layoutContainer.getChildCount() > 0){
            layoutContainer.removeAllViews();
        }

        List<SingleProductData> sDatas = data.sDatas;
        // With three products the container ends up holding product, divider, product, divider,
        // product, which is five children.
        for (int i=0; i<sDatas.size(); i++){
            SingleProductData productData = sDatas.get(i);
            SingleProductView productView = initSingleProductView();
            productView.bindData(productData);
            layoutContainer.addView(productView);
            // divider between items, not after the last one
            if (i < sDatas.size()-1){
                layoutContainer.addView(initDividerView());
            }
        }
    }

    /**
     * Builds one row that is as wide as the container. Its height comes from
     * singleproductview_height, and its left and right padding from singleproductview_padding,
     * with no top or bottom padding.
     */
    private SingleProductView initSingleProductView() {
        Context context = layoutContainer.getContext();
        SingleProductView productView = new SingleProductView(context);
        Resources resources = context.getResources();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.singleproductview_height));
        productView.setLayoutParams(layoutParams);
        int padding = resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.singleproductview_padding);
        productView.setPadding(padding, 0, padding, 0);
        return productView;
    }

    /**
     * This method is protected, so a subclass can supply a different separator. This one is a
     * full-width view, divider_height tall, filled with the divider colour resource.
     */
    protected View initDividerView() {
        Context context = layoutContainer.getContext();
        View divider = new View(context);
        Resources resources = context.getResources();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.divider_height));
        divider.setLayoutParams(params);
        int colorResId = com.miratia.client.launcher.ui.R.color.divider;
        divider.setBackgroundResource(colorResId);
        return divider;
    }
}
