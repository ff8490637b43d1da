/*
 * A generic RecyclerView adapter that lays out added header views first, then data rows, then
 * added footer views, and tells them apart by view type. Headers take types counting up from 100
 * and footers from 200, in the order they were added. getItemViewType, getItemCount and getData
 * all derive the header and footer counts from those counters. Subclasses create holders and bind
 * data rows. onClick reports the clicked position, read from an Integer tag on the view, together
 * with its data.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRecyclerAdapter<T extends BaseRecyclerAdapter.RecyclerViewHolder,E> extends RecyclerView.Adapter<T> implements View.OnClickListener {
    /**
     * Header types run from 100 to 199. A 101st header would get type 200 and be treated as a
     * footer.
     */
    protected static final int headerFlag = 100; //添加的第一个头部的type值
    protected static final int footerFlag = 200; //追加脚部的type值
    /**
     * The next type to hand out; subtracting headerFlag gives the number of headers added.
     */
    protected int addHeaderFlag = headerFlag;
    protected int addFooterFlag = footerFlag;
    protected Context context;
    protected LayoutInflater inflater;
    //header
    protected Map<Integer, View> headers = new HashMap(3);
    //footer
    protected Map<Integer, View> fooders = new HashMap(3);
    protected List<E> datas;//数据
    protected RecyclerItemClickListener<E> itemClickListener;

    public BaseRecyclerAdapter(Context context, List<E> datas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public void setItemClickListener(RecyclerItemClickListener<E> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Each header's type is also its key in headers, which onCreateViewHolder uses to find the
     * view.
     */
    public void addHeaderView(View v) {
        headers.put(addHeaderFlag, v);
        addHeaderFlag++;
    }

    public void addFootView(View v) {
        fooders.put(addFooterFlag, v);
        addFooterFlag++;
    }

    protected void bindHeaderView(T holder, int position) {

    }

    protected void bindFootView(T holder, int position) {

    }

    protected boolean isHeaderView(int position) {
        // With two headers, positions 0 and 1 get types 100 and 101, which fall in this range.
        return getItemViewType(position) >= headerFlag && getItemViewType(position) < footerFlag;
    }

    protected boolean isFooterView(int position) {
        return getItemViewType(position) >= footerFlag;
    }

    protected abstract T createAddedViewHolder(View v, int type);

    protected abstract T createNormalViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindNormalView(T holder, int position, E data);

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            Object o = v.getTag();
            // The tag is an adapter position that counts headers. getData shifts it past the
            // headers, so tapping a header or footer passes null data.
            if (o != null && o instanceof Integer) {
                int p = (int) o;
                itemClickListener.onItemClick(p, getData(p));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 5 items and 1 footer: positions 0 and 1 map to 100 and 101, positions 2
        // to 6 to the default type, and position 7 to 7 - 2 - 5 + 200 = 200.
        int a = addHeaderFlag - headerFlag;
        int b = addFooterFlag - footerFlag;
        int size = datas.size();
        if (position < a) {
            return position + headerFlag;
        } else if (position >= a + size) {
            return position - a - size + footerFlag;
        }
        // The base adapter returns 0, so data rows reach createNormalViewHolder with a type below
        // 100.
        return super.getItemViewType(position);
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= headerFlag && viewType < footerFlag) {
            return createAddedViewHolder(headers.get(viewType), viewType);
        } else if (viewType >= footerFlag) {
            return createAddedViewHolder(fooders.get(viewType), viewType);
        }
        return createNormalViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        int a = addHeaderFlag - headerFlag;
        int b = addFooterFlag - footerFlag;
        int size = datas.size();
        return a + b + size;
    }

    /**
     * With 2 headers, position 2 maps to datas index 0. Position 1 maps to -1 and returns null.
     */
    protected E getData(int position) {
        int a = addHeaderFlag - headerFlag;
        position -= a;
        if (position > -1 && position < datas.size()) {
            return datas.get(position);
        }
        return null;
    }

    /**
     * 重新设置数据
     *
     * @param datas
     */
    public void reSetDatas(List<E> datas) {
        // Only the reference changes; the caller must notify the adapter to refresh.
        this.datas = datas;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Clears the header views and resets their type counter. Footer views and addFooterFlag
        // stay as they are.
        headers.clear();
        addHeaderFlag = headerFlag;
        // datas is the caller's list object, so that list itself is emptied.
        datas.clear();
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        // Headers are checked first; both checks go through getItemViewType.
        if (isHeaderView(position))//header
        {
            bindHeaderView(holder, position);
            return;
        }
        if (isFooterView(position))//footer
        {
            bindFootView(holder, position);
            return;
        }
        bindNormalView(holder, position, getData(position));
    }


    /**
     * rootView refers to the same view as itemView. type is not set here.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public int type;
        public View rootView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }
}
