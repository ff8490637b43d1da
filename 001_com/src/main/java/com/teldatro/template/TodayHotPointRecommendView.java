/*
 * Builds a hot-point card from a CardObj: it sets the card title and subtitle, then adds one
 * TodayHotPointRecommendItemView per sub card to the inherited content container.
 */
package com.teldatro.template;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.thutils.api.ListUtils;

public class TodayHotPointRecommendView extends HotPointRecommendView<CardObj> {
    public TodayHotPointRecommendView(Context context) {
        super(context);
    }

    public TodayHotPointRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TodayHotPointRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(CardObj data) {
        cardTitleView.setTitle(data.title);
        cardTitleView.setSubTitle(data.subTitle);

        if (!ListUtils.isEmpty(data.subCards)) {
            contentContainer.removeAllViews();
            for (SubCardObj item : data.subCards) {
                TodayHotPointRecommendItemView view = new TodayHotPointRecommendItemView(getContext());
                // Each item fills the container's width and wraps its own height.
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setData(item);
                contentContainer.addView(view);
            }
        }
    }
}
