/*
 * A callback that receives the clicked item's view and its position.
 */
package com.miratia.client.thcommonui.api.recyclerview;

import android.view.View;

/**
 * 这个类是针对单个item点击事件的接口
 */
public interface OnRecyclerViewItemClickListner {
    public void onItemClickListner(View view, int position);
}
