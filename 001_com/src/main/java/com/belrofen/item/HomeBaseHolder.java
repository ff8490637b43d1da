/*
 * Base for home list holders: it caches the item view's Context for subclasses and requires a
 * typed bindData that fills the views.
 */
package com.belrofen.item;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class HomeBaseHolder<T> extends BaseViewHolder {
    protected Context context;

    public HomeBaseHolder(View view) {
        super(view);
        this.context = view.getContext();
    }

    protected abstract void bindData(T data);
}
