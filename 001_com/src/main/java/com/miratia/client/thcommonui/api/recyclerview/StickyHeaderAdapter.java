package com.miratia.client.thcommonui.api.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Implemented by an adapter that supplies sticky headers: an id per position, plus creating and
 * binding the header ViewHolder.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    /**
     * 返回当前sticky头部要显示的Adapter的position
     * @param position
     * @return
     */
    long getHeaderId(int position);

    /**
     * 创造sticky的header的ViewHolder
     * @param parent
     * @return
     */
    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * 绑定当前的ViewHolder
     * @param holder
     * @param position
     */
    void onBindHeaderViewHolder(T holder, int position);
}
