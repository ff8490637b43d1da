/*
 * Binds a MultiProductData to a card row made of a title bar and a vertical list of product rows.
 * bindData shows or hides the title, empties the container, then creates one SingleProductView per
 * product with a divider view between neighbours. Child views are rebuilt on every bind rather
 * than reused. The two init methods size each new view from dimension resources of the container's
 * context.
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

public class MultiRcmdItemHolder extends HomeBaseHolder<MultiProductData> {

    @BindView(R2.id.item_title)
    ItemTitleView itemTitle;
    @BindView(R2.id.layoutContainer)
    LinearLayout layoutContainer;

    public MultiRcmdItemHolder(View view) {
        super(view);
        // Fills the @BindView fields; it has to run before bindData, which reads itemTitle and
        // layoutContainer.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void bindData(MultiProductData data) {
        // The title bar is hidden only when both titles are empty; if either one is present, both
        // texts and the more link are set and the bar is made visible again.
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
            // Without this, a recycled row would show the previous card's products next to the new
            // ones.
            layoutContainer.removeAllViews();
        }

        List<SingleProductData> sDatas = data.sDatas;
        //add child views;
        for (int i = 0; i < sDatas.size(); i++) {
            SingleProductData productData = sDatas.get(i);
            SingleProductView spv = initSingleProductView();
            spv.bindData(productData);
            layoutContainer.addView(spv);

            // Dividers go only between products: with 3 products i runs 0, 1, 2, a divider follows
            // i = 0 and i = 1, and the container ends with 5 children.
            if (i < sDatas.size() - 1) {
                layoutContainer.addView(initDividerView());
            }
        }
    }

    private SingleProductView initSingleProductView() {
        final Context context = layoutContainer.getContext();
        SingleProductView singleProductView = new SingleProductView(context);
        Resources resources = context.getResources();
        // Full width, with the height taken from the singleproductview_height dimension in whole
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.singleproductview_height));
        singleProductView.setLayoutParams(params);
        int padding = resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.singleproductview_padding);
        // Padding is applied only left and right; top and bottom stay 0.
        singleProductView.setPadding(padding, 0, padding, 0);
        return singleProductView;
    }

    /**
     * Protected, so a subclass can supply its own separator view.
     */
    protected View initDividerView() {
        final Context context = layoutContainer.getContext();
        View view = new View(context);
        Resources resources = context.getResources();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.divider_height));
        view.setLayoutParams(params);
        // The divider has no content of its own; only its background color and its height from
        // divider_height make it visible.
        view.setBackgroundResource(com.miratia.client.launcher.ui.R.color.divider);
        return view;
    }
}
