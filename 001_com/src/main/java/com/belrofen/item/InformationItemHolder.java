/*
 * Renders a news card as an optional title bar above a vertical stack of news entries separated by
 * thin dividers. Unlike the other holders here, bindData has no same-instance check, so every call
 * rebuilds the stack. Entry and divider views are created in code, with their sizes and padding
 * taken from dimension resources.
 */
package com.belrofen.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.launcher.ui.R2;
import com.miratia.client.thutils.api.StringUtils;
import com.belrofen.localbean.NewsData;
import com.belrofen.localbean.NewsSingleData;
import com.belrofen.widget.InformationSingleView;
import com.belrofen.widget.ItemTitleView;

import java.util.List;

/**
 * Description: 资讯
 */
public class InformationItemHolder extends HomeBaseHolder<NewsData> {

    @BindView(R2.id.item_title)
    ItemTitleView itemTitle;

    @BindView(R2.id.layoutContainer)
    LinearLayout layoutContainer;

    public InformationItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void bindData(NewsData data) {
        // The title bar is hidden only when both titles are empty; either title alone keeps it
        // shown.
        if (StringUtils.isEmpty(data.primaryTitle) && StringUtils.isEmpty(data.secondaryTitle)) {
            itemTitle.setVisibility(View.GONE);
        } else {
            itemTitle.setTitle(data.primaryTitle);
            itemTitle.setSubTitle(data.secondaryTitle);
            itemTitle.setMore(data.cardCode, data.forwardInfo);
            itemTitle.setVisibility(View.VISIBLE);
        }
        // Old rows are removed first, so repeated binds do not append to the previous content.
        if (layoutContainer.getChildCount() > 0) {
            layoutContainer.removeAllViews();
        }
        // datas must be non-null; an empty list leaves the container empty.
        List<NewsSingleData> datas = data.datas;
        for (int i = 0; i < datas.size(); i++) {
            NewsSingleData item = datas.get(i);
            InformationSingleView view = initSingleView();
            view.bindData(item);
            layoutContainer.addView(view);
            // Dividers go only between entries: three entries get two dividers, and a single entry
            // gets none.
            if (i < datas.size() - 1) {
                layoutContainer.addView(initDividerView());
            }
        }
    }

    /**
     * Each entry fills the container width and gets equal left and right padding, with none at the
     * top or bottom.
     */
    private InformationSingleView initSingleView() {
        Context context = layoutContainer.getContext();
        InformationSingleView view = new InformationSingleView(context);
        Resources resources = context.getResources();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        int padding = resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.singleproductview_padding);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    /**
     * A full-width strip whose height is the divider_height dimension, coloured with the divider
     * colour.
     */
    protected View initDividerView() {
        Context context = layoutContainer.getContext();
        View view = new View(context);
        Resources resources = context.getResources();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.divider_height));
        view.setLayoutParams(params);
        view.setBackgroundResource(com.miratia.client.launcher.ui.R.color.divider);
        return view;
    }
}
