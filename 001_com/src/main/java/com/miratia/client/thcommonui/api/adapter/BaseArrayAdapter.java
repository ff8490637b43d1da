/*
 * Base list adapter over an ArrayList. Subclasses build each row in the abstract getView, which
 * receives the item, the inflater and the recycled view. The add, remove and clear methods only
 * change the list; none calls notifyDataSetChanged, so callers must call it after changing data.
 */
package com.miratia.client.thcommonui.api.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseArrayAdapter<T> extends BaseAdapter {
    protected ArrayList<T> mObjects;
    protected LayoutInflater mLayoutInflater;
    protected Context mContext;

    public BaseArrayAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        mObjects = new ArrayList<T>();
    }


    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position yields null, and the abstract getView then receives null as its
        // data.
        if(position>=0&&position<mObjects.size())
        {
            return mObjects.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return getView(getItem(position), mLayoutInflater, position, view, parent);
    }

    protected abstract View getView(T data, LayoutInflater inflater, int position, View convertView, ViewGroup parent);

    public void clear() { mObjects.clear(); }

    /**
     * Returns the live list, so edits to it change the adapter's data directly.
     */
    public ArrayList<T> getData() { return mObjects; }

    public void remove(int position) {
        if(!isEmpty() && (position < mObjects.size()))
            mObjects.remove(position);
    }

    public void addAll(Collection<? extends T> collection) {
        mObjects.addAll(collection);
    }

    public void addAll(int index, Collection<? extends T> collection) { mObjects.addAll(index, collection); }

    public void add(T object){
        mObjects.add(object);
    }

    public void add(int index, T object) { mObjects.add(index, object); }
}
