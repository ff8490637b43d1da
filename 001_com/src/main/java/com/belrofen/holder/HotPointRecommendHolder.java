/*
 * Holder that hands the whole card to its item view, which renders it itself through setData; the
 * holder keeps no state of its own.
 */
package com.belrofen.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.teldatro.template.TodayHotPointRecommendView;
import com.miratia.app.ifinance.share.homepage.common.CardObj;

public class HotPointRecommendHolder extends TodayBaseHolder {


    public HotPointRecommendHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(CardObj obj) {
        // The type check means a holder built around any other view shows nothing for the card
        // instead of throwing a ClassCastException.
        if (itemView instanceof TodayHotPointRecommendView) {
            ((TodayHotPointRecommendView) itemView).setData(obj);
        }
    }
}
