/*
 * Callback for a clicked row, receiving its adapter position and the data item at that position.
 */
package com.miratia.client.thcommonui.api.recyclerview.recyclerview;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 *     desc   :recyclerth_recycler_list_view item点击事件的接口对象
 */

public interface RecyclerItemClickListener<T> {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    void onItemClick(int position, T t);
}
