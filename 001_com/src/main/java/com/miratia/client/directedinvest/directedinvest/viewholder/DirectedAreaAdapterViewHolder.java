/*
 * Common base for the directed-invest holders: each subclass fills its row from one InvestAreaVO
 * through bindData, so an adapter can bind every row type the same way. The inflater is built from
 * the item view's context for use by subclasses.
 */
package com.miratia.client.directedinvest.directedinvest.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import com.miratia.app.ifinance.share.config.InvestAreaVO;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;

/**
 * 目的：为了统一 bindData(InvestAreaVO data)方法的参数
 */

public abstract class DirectedAreaAdapterViewHolder extends THRecyclerViewHolder {

    protected LayoutInflater inflater;

    public DirectedAreaAdapterViewHolder(View itemView) {
        super(itemView);
        inflater = LayoutInflater.from(itemView.getContext());
    }

    public abstract void bindData(InvestAreaVO data);
}
