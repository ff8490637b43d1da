/*
 * Binds a MultiProductData to a card row with a title bar and a vertically stacked list of
 * products. bindData sets or hides the title, removes all old children, and then adds one
 * SingleProductView per product, with a divider between consecutive products. Each product view
 * and divider is created fresh and sized from dimension resources of the container's context.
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

public class NewRcmdItemHolder extends HomeBaseHolder<MultiProductData> {
    @BindView(R2.id.item_title)
    ItemTitleView itemTitle;
    @BindView(R2.id.layoutContainer)
    LinearLayout layoutContainer;


    public NewRcmdItemHolder(View view) {
        super(view);
        // Assigns itemTitle and layoutContainer from the row view; bindData relies on both being
        // set.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void bindData(MultiProductData data) {
        // Only when both titles are empty is the bar hidden; otherwise the texts and the more link
        // are refreshed and the bar is shown.
        if (StringUtils.isEmpty(data.primaryTitle) && StringUtils.isEmpty(data.secondaryTitle)) {
            itemTitle.setVisibility(View.GONE);
        } else {
            itemTitle.setTitle(data.primaryTitle);
            itemTitle.setSubTitle(data.secondaryTitle);
            itemTitle.setMore(data.cardCode, data.forwardInfo);
            itemTitle.setVisibility(View.VISIBLE);
        }
        //remove child views;
        if (layoutContainer.getChildCount() > 0) {
            // Emptying the container first keeps products from an earlier bind out of this row.
            layoutContainer.removeAllViews();
        }

        List<SingleProductData> sDatas = data.sDatas;
        //add child views;
        for (int i = 0; i < sDatas.size(); i++) {
            SingleProductData productData = sDatas.get(i);
            SingleProductView spv = initSingleProductView();
            spv.bindData(productData);
            layoutContainer.addView(spv);

            // No divider after the last product: 2 products give product, divider, product, which
            // is 3 children.
            if (i < sDatas.size() - 1) {
                layoutContainer.addView(initDividerView());
            }
        }

    }

    private SingleProductView initSingleProductView() {
        final Context context = layoutContainer.getContext();
        SingleProductView singleProductView = new SingleProductView(context);
        Resources resources = context.getResources();
        // Each product row fills the width and takes its height from singleproductview_height,
        // converted to whole pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.singleproductview_height));
        singleProductView.setLayoutParams(params);
        int padding = resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.singleproductview_padding);
        // Horizontal padding only, taken from singleproductview_padding; vertical padding is 0.
        singleProductView.setPadding(padding, 0, padding, 0);
        return singleProductView;
    }

    /**
     * Protected, so a subclass may replace the separator.
     */
    protected View initDividerView() {
        final Context context = layoutContainer.getContext();
        View view = new View(context);
        Resources resources = context.getResources();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.divider_height));
        view.setLayoutParams(params);
        // The separator is a plain View whose only visible parts are its divider color and its
        // divider_height.
        view.setBackgroundResource(com.miratia.client.launcher.ui.R.color.divider);
        return view;
    }

}
