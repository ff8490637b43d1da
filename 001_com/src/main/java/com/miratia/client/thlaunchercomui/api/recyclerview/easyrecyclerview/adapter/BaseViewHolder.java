package com.miratia.client.thlaunchercomui.api.recyclerview.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of a RecyclerArrayAdapter: setData fills the row with the item bound to it.
 */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(M data);

    /**
     * Position of this row's item in the adapter's data.
     */
    protected int getDataPosition() {
        return getAdapterPosition();
    }
}
