/*
 * Base adapter for one selector column that tracks a single selected position. The position
 * restarts at 0 whenever new data is set, and changing it redraws every row.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog.selector;

import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;

import java.util.List;

/**
 * SelectorAdapter
 */
public abstract class SelectorAdapter<VH extends THRecyclerViewHolder> extends THRecyclerViewAdapter<SelectorItem, VH> {

  protected int mSelectedPosition = 0;

  @Override
  public void setDataList(List<SelectorItem> dataList) {
    super.setDataList(dataList);
    mSelectedPosition = 0;
  }

  /**
   * 设置选中项
   */
  public void setSelectedPosition(int position) {
    mSelectedPosition = position;
    // A full refresh, because both the previously selected row and the new one must rebind.
    notifyDataSetChanged();
  }

  /**
   * 获取选中项
   */
  public int getSelectedPosition() {
    return mSelectedPosition;
  }
}
