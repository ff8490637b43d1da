/*
 * Common base for home header providers: a subclass inflates its header in provideView, which sets
 * headerRoot, and only afterwards receives data of its chosen type T through bindData.
 */
package com.belrofen.fixcard;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

abstract class BaseHomeFixProvider<T> {


    protected RecyclerView parent;
    protected LayoutInflater inflater;
    protected Activity context;
    protected View headerRoot;

    public BaseHomeFixProvider(Activity context, LayoutInflater inflater, RecyclerView parent) {
        this.context = context;
        this.inflater = inflater;
        this.parent = parent;
    }

    public abstract View provideView();

    public abstract void bindData(T data);
}
