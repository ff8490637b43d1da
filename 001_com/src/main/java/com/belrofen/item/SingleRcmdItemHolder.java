/*
 * Renders a card as an optional title bar above a single SingleProductView. SingleRcmdItemProvider
 * builds the SingleRcmdData and calls bindData. bindData hides itemTitle when both titles are
 * empty and fills it otherwise, then hands productData to the product view.
 */
package com.belrofen.item;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.launcher.ui.R2;
import com.miratia.client.thutils.api.StringUtils;
import com.belrofen.localbean.SingleRcmdData;
import com.belrofen.widget.ItemTitleView;
import com.belrofen.widget.SingleProductView;

public class SingleRcmdItemHolder extends HomeBaseHolder<SingleRcmdData> {

    @BindView(R2.id.item_title)
    ItemTitleView itemTitle;
    @BindView(R2.id.product_view)
    SingleProductView productView;

    public SingleRcmdItemHolder(View root) {
        super(root);
        ButterKnife.bind(this, root);
    }

    @Override
    protected void bindData(SingleRcmdData data) {
        if (StringUtils.isEmpty(data.primaryTitle) && StringUtils.isEmpty(data.secondaryTitle)){
            itemTitle.setVisibility(View.GONE);
        }else {
            itemTitle.setTitle(data.primaryTitle);
            itemTitle.setSubTitle(data.secondaryTitle);
            itemTitle.setMore(data.cardCode, data.forwardInfo);
            itemTitle.setVisibility(View.VISIBLE);
        }

        // productData is passed on as it is, including when the provider left it unset for a card
        // with no usable item.
        productView.bindData(data.productData);
    }
}
