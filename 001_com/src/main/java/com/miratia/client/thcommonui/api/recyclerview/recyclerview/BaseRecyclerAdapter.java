/*
 * Lays out a data list for a RecyclerView as one flat list, with any number of header views before
 * it and footer views after it. Headers and footers are stored in maps keyed by view types that
 * count up from 100 and 200. getItemViewType turns a position into such a key, onCreateViewHolder
 * uses the key to fetch the stored view, and getData subtracts the header count to reach the list.
 * Subclasses create holders for the added views and for list items, and bind the list items.
 * Clicks arrive through onClick and are passed to the registered listener.
 */
package com.miratia.client.thcommonui.api.recyclerview.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRecyclerAdapter<T extends BaseRecyclerAdapter.RecyclerViewHolder, E> extends RecyclerView.Adapter<T> implements View.OnClickListener {
    /**
     * Header types run from 100 to 199 and footer types from 200 upward, so normal item types must
     * stay below 100 to be created as normal rows.
     */
    protected static final int headerFlag = 100;
    protected static final int footerFlag = 200;
    protected Context context;
    protected List<E> datas;
    protected LayoutInflater inflater;
    /**
     * Next key for addHeaderView; its distance from headerFlag is the number of headers added, and
     * addFooterFlag works the same way for footers.
     */
    protected int addHeaderFlag = headerFlag;
    protected int addFooterFlag = footerFlag;
    protected RecyclerItemClickListener<E> itemClickListener;
    /**
     * Header and footer views keyed by their view type, so each such type maps to exactly one
     * stored view.
     */
    protected Map<Integer, View> headers = new HashMap<>(3);
    protected Map<Integer, View> fooders = new HashMap<>(3);


    public BaseRecyclerAdapter(Context context, List<E> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    public void setItemClickListener(RecyclerItemClickListener<E> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The first header gets key 100 and the second 101, matching the types getItemViewType returns
     * for positions 0 and 1.
     */
    public void addHeaderView(View v) {
        headers.put(addHeaderFlag, v);
        addHeaderFlag++;
    }

    public void addFootView(View v) {
        fooders.put(addFooterFlag, v);
        addFooterFlag++;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 3 items and 1 footer: positions 0 and 1 give 100 and 101,
        // positions 2 to 4 give the superclass type, and position 5 gives 5 - 2 - 3 + 200 = 200.
        int complementType = addHeaderFlag - headerFlag;
        int footerType = addFooterFlag - footerFlag;
        int datasSize = datas.size();
        if (position < complementType) {
            return position + headerFlag;
        } else if (position >= complementType + datasSize) {
            return position - complementType - datasSize + footerFlag;
        }
        return super.getItemViewType(position);
    }

    @Override
    public T onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        T vh;
        // Stored header and footer views are handed to the subclass rather than inflated.
        if (viewType >= headerFlag && viewType < footerFlag) {
            View headerView = headers.get(viewType);
            vh = createAddedViewHolder(headerView, viewType);
        } else if (viewType >= footerFlag) {
            View footView = fooders.get(viewType);
            vh = createAddedViewHolder(footView, viewType);
        } else {
            vh = createNormalViewHolder(viewGroup, viewType);
        }
        return vh;
    }

    /**
     * Only swaps the reference; getItemCount reads datas.size() on each call, and the RecyclerView
     * is not notified here.
     */
    public void reSetDatas(List<E> datas) {
        this.datas = datas;
    }

    /**
     * Clears the list object the caller passed in, since the constructor keeps that reference.
     */
    public void release() {
        headers.clear();
        addHeaderFlag = headerFlag;
        datas.clear();
    }

    /**
     * 所有的新增view以及view holder在此实现
     * @param view
     * @param viewType
     * @return
     */
    protected abstract T createAddedViewHolder(View view, int viewType);

    /**
     * 创建普通的view以及对应的holder
     * @param viewGroup
     * @param viewType
     * @return
     */
    protected abstract T createNormalViewHolder(ViewGroup viewGroup, int viewType);

    @Override
    public void onBindViewHolder(T viewHolder, int position) {
        // The header and footer tests both go back through getItemViewType, so they follow the
        // same position ranges.
        if (isHeaderView(position)) {
            bindHeaderView(viewHolder, position);
        } else if (isFooterView(position)) {
            bindFootView(viewHolder, position);
        } else {
            E t = getData(position);
            bindNormalView(viewHolder, position, t);
        }
    }

    /**
     * 绑定非头部以及footView的view holder
     * @param viewHolder
     * @param position
     */
    protected abstract void bindNormalView(T viewHolder, int position, E t);

    protected void bindHeaderView(T viewHolder, int position) {

    }

    protected void bindFootView(T viewHolder, int position) {

    }


    protected boolean isHeaderView(int position) {
        int consumeType = getItemViewType(position);
        if (consumeType >= headerFlag && consumeType < footerFlag) {
            return true;
        }
        return false;
    }


    protected boolean isFooterView(int position) {
        int consumeType = getItemViewType(position);
        if (consumeType >= footerFlag) {
            return true;
        }
        return false;
    }

    /**
     * Expects the clicked view's tag to be an Integer adapter position; any other tag is ignored,
     * and header or footer positions pass null as the item.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            Object object = v.getTag();
            if (object != null && object instanceof Integer) {
                int position = (int) object;
                itemClickListener.onItemClick(position, getData(position));
            }
        }
    }


    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public int type; // 显示的view类型

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    protected E getData(int position) {
        // With 2 headers, position 3 maps to list index 1; positions outside the list give null.
        int headerSize = addHeaderFlag - headerFlag;
        int okPosition = position - headerSize;
        if (okPosition > -1 && okPosition < datas.size()) {
            return datas.get(okPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Each added header or footer view adds exactly one row to the count.
        int headerSize = addHeaderFlag - headerFlag;
        int footerSize = addFooterFlag - footerFlag;
        return headerSize + footerSize + datas.size();
    }
}
