/*
 * Base for the home-page card holders. It keeps a LayoutInflater built from the item view's
 * context, and each subclass must implement bindData to fill its views from one CardObj.
 */
package com.belrofen.holder;

import android.view.LayoutInflater;
import android.view.View;

import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;

public abstract class TodayBaseHolder extends THRecyclerViewHolder {
    protected LayoutInflater inflater;

    public TodayBaseHolder(View itemView) {
        super(itemView);
        inflater = LayoutInflater.from(itemView.getContext());
    }

    public abstract void bindData(CardObj cardObj);
}
