/*
 * ViewHolder subclass that only passes the item view to RecyclerView.ViewHolder.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class THRecyclerViewHolder extends RecyclerView.ViewHolder {
    public THRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
