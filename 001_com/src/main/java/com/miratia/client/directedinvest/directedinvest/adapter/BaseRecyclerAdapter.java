/*
 * Generic RecyclerView adapter that places header views before a list of data items. The header
 * count is how far addHeaderFlag has moved past 100. Each header's view type is 100 plus its
 * position, and normal rows use the default type. getItemViewType, isHeaderView, getData and
 * getItemCount all depend on that count. Subclasses create and bind the two kinds of holder, and
 * onClick turns a click back into a data item through the position tag.
 */
package com.miratia.client.directedinvest.directedinvest.adapter;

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

/**
 * Description： RecyclerView基类adapter 支持 header view
 */

public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder,E> extends RecyclerView.Adapter<T> implements View.OnClickListener {

    protected static final int headerFlag = 100;//HeaderView标识符
    /**
     * Key for the next header added. The header count is this value minus headerFlag; for example,
     * 102 after two headers means 2.
     */
    protected int addHeaderFlag = headerFlag;//HeaderView 位置
    protected RecyclerItemClickListener<E> itemClickListener;//单击事件

    /**
     * Keys are view types from 100 upward, so onCreateViewHolder can fetch a header's view by its
     * type.
     */
    protected Map<Integer,View> headers = new HashMap<>(3);
    protected Context context;
    protected LayoutInflater inflater;
    protected List<E> datas;

    public BaseRecyclerAdapter(Context context,List<E> datas) {
        addHeaderFlag = headerFlag;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void setItemClickListener(RecyclerItemClickListener<E> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * add head view
     */
    public void addHeaderView(View view) {
        // Each call appends one header after the existing ones, keyed by the current flag, then
        // moves the flag on.
        headers.put(addHeaderFlag,view);
        addHeaderFlag++;
    }

    @Override
    public int getItemViewType(int position) {
        int headerSize = addHeaderFlag - headerFlag;
        // With two headers, positions 0 and 1 get types 100 and 101. Position 2 falls to the
        // default type, which is 0.
        if (headerSize > position) {
            return headerFlag + position;
        }
        return super.getItemViewType(position);
    }

    @Override
    public T onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any type of 100 or more is treated as a header, so subclasses must keep their own normal
        // types below 100.
        if (i >= headerFlag) {
            return createHeaderViewHolder(headers.get(i) ,i);
        }
        return createNormalViewHolder(viewGroup,i);
    }

    public void reSetDatas(List<E> datas) {
        // Replaces only the list reference; the RecyclerView shows the change only after it is
        // notified.
        this.datas = datas;
    }

    public void release() {
        headers.clear();
        // Empties the stored list object itself, so a caller still holding that list sees it
        // emptied too.
        datas.clear();
    }

    @Override
    public void onBindViewHolder(T viewHolder, int position) {
        // 判断是否属于添加的headerView,就不再绑定数据了
        if (isHeaderView(position)) {
            bindHeaderView(viewHolder,position);
            return;
        }
        // A normal row is bound with the data at its position minus the header count.
        bindNormalView(viewHolder,position,getData(position));
    }

    /**
     * 根据position,判断当前position是否属于添加的headerView
     *
     * @param position ：索引
     * @return true:属于
     */
    protected boolean isHeaderView(int position) {
        int headerSize = addHeaderFlag - headerFlag;
        if (position < headerSize) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (this.itemClickListener != null) {
            Object tag = v.getTag();
            // Only Integer tags are used. A view without the tag set in bindNormalView is ignored.
            if (tag != null && tag instanceof Integer) {
                int selectPosition = (int) tag;
                this.itemClickListener.onItemClick(selectPosition,getData(selectPosition));
            }
        }
    }

    protected E getData(int position) {
        int headerSize = addHeaderFlag - headerFlag;
        // Turns an adapter position into a data index. For example, position 3 with 2 headers
        // reads datas.get(1). Header positions give a negative index and return null.
        int viewHolderPosition = position - headerSize;
        if (viewHolderPosition > -1) {
            return datas.get(viewHolderPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Headers plus data items. datas must be non-null when the RecyclerView asks for the
        // count.
        return addHeaderFlag - headerFlag  + datas.size();
    }

    /**
     * Keeps the item view as rootView so subclasses can tag it and attach listeners.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public int type;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    /**
     * 创建 header view holder
     *
     * @param viewHeader ： header view
     * @param i ： type
     */
    protected abstract T createHeaderViewHolder(View viewHeader, int i);

    /**
     * 创建 普通 holder
     */
    protected abstract T createNormalViewHolder(ViewGroup viewGroup, int i);

    /**
     * 绑定 header
     *
     * @param t : 当前holder
     * @param position ： 索引 (注意！position 已经被header view 占用 )
     */
    protected abstract void bindHeaderView(T t,int position);

    /**
     * 绑定 普通的view item
     *
     * @param t ：当前holder
     * @param position : 索引
     * @param e ： 数据
     */
    protected abstract void bindNormalView(T t,int position,E e);

}
