/*
 * A RecyclerView.ViewHolder subclass whose only member passes the item view to its base
 * constructor.
 */
package com.miratia.client.thcommonui.api.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class THRecyclerViewHolder extends RecyclerView.ViewHolder {

    public THRecyclerViewHolder(View itemView) {
        super(itemView);
    }


}
