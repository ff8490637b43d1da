/*
 * Declares the adapter contract that StickyTitleRecyclerView reads for each position: whether it
 * has a title, its header id, and its header title text.
 */
package com.miratia.client.directedinvest.directedinvest.widget.stickytitle;

import android.support.v7.widget.RecyclerView;

public
abstract
class StickyTitleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract boolean hasTitle(int position);

    public abstract String getHeaderId(int position);

    public abstract String getHeaderTitle(int position);
}
