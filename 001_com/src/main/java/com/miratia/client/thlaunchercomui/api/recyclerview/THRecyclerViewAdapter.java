package com.miratia.client.thlaunchercomui.api.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * The launcher UI's name for the shared list adapter: the same adapter as the common UI one
 * (data list, holder creation in getViewHolder, binding in bind, row taps to OnItemClickListener).
 */
public abstract class THRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder>
        extends com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter<T, VH> {
}
