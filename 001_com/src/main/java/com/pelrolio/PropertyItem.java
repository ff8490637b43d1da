/*
 * A single row of a list: an integer view type, one of the TYPE_ constants, plus a data payload of
 * any type T. It also carries an id and a pid, which stay at -1 until they are set.
 */
package com.pelrolio;

public class PropertyItem<T> {
    /**
     * 公告视图
     */
    public static final int TYPE_NOTICES = 0;
    /**
     * 功能视图
     */
    public static final int TYPE_FUNCTIONS = 1;
    /**
     * banner视图
     */
    public static final int TYPE_BANNERS = 2;
    /**
     * item视图
     */
    public static final int TYPE_ITEMS = 3;
    /**
     * 分割线视图
     */
    public static final int TYPE_DIVIDER = 4;
    /**
     * 底部提示条
     */
    public static final int TYPE_FOOTER = 5;

    /**
     * Padding rows carry no data. The adapter draws them as a blank view that fills the width and
     * is 10 dp tall.
     */
    public static final int TYPE_PADDING = 6;

    /**
     * -1 means no id has been given yet. Nothing in this class checks for it, so callers must
     * treat it as unset themselves.
     */
    private int id=-1;
    private int pid=-1;
    private int mViewType;
    private T mData;

    public PropertyItem(int viewType, T data) {
        this.mViewType = viewType;
        this.mData = data;
    }

    public int getViewType() {
        return mViewType;
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        this.mData = data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
