/*
 * Card holder whose bindData does nothing, so the item view keeps only what its layout shows.
 */
package com.belrofen.holder;

import android.view.View;

import com.miratia.app.ifinance.share.homepage.common.CardObj;

public class DefaultHolder extends TodayBaseHolder {

    public DefaultHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(CardObj obj) {

    }
}
