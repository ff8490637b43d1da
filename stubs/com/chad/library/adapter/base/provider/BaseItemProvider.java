/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's provider.BaseItemProvider: one view type of a
 * MultipleItemRvAdapter, naming its type and layout and binding the items of that type.
 */
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public abstract int viewType();

    public abstract int layout();

    /** Binds item, which sits at position in the adapter's data list. */
    public abstract void convert(V helper, T data, int position);
}
