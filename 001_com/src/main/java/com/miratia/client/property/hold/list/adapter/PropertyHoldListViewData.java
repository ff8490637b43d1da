package com.miratia.client.property.hold.list.adapter;

/**
 * One row of the holdings list. The view type is one of the VIEW_TYPE_ constants of
 * PropertyHoldListAdapter and decides what the data holds: AssetsHold for the header,
 * LevelAssets for items, ViewCard (or null for the empty row) for the others.
 */
public class PropertyHoldListViewData {

    private int mViewType;
    private Object mData;

    public PropertyHoldListViewData(int viewType, Object data) {
        this.mViewType = viewType;
        this.mData = data;
    }

    public int getViewType() {
        return mViewType;
    }

    public Object getData() {
        return mData;
    }
}
