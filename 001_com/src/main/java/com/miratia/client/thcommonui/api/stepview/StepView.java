/*
 * Abstract RecyclerView base for step lists. The constructor installs a linear layout manager, the
 * adapter returned by the subclass's initAdapter, and a StepNodeItemDecoration that draws the step
 * icons and connecting lines. setDataList hands the same list to the decoration and to the
 * adapter, so both index it by the same positions. The other setters forward styling to the
 * decoration or rebuild the layout manager for orientation and scroll locking.
 */
package com.miratia.client.thcommonui.api.stepview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;

import java.util.List;

/**
 * description：
 * <br>  步骤控件
 */

public abstract class StepView extends THRecyclerView {

    public static int VERTICAL = LinearLayoutManager.VERTICAL;          //垂直布局
    public static int HORIZONTAL = LinearLayoutManager.HORIZONTAL;      //水平布局
    //手机滑动状态
    private boolean mScrollEnable;
    //item方向
    private int mOrientation = VERTICAL;
    //线性布局管理器
    private LinearLayoutManager mLayoutManager;
    //适配器
    private THRecyclerViewAdapter mAdapter;
    //装饰类
    private StepNodeItemDecoration mDecoration;


    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(mLayoutManager);
        setHasFixedSize(true);
        // initAdapter is called while the superclass constructor runs, before the subclass's own
        // field initializers. It must therefore not depend on subclass fields.
        mAdapter = initAdapter();
        setAdapter(mAdapter);
        mDecoration = new StepNodeItemDecoration(getContext());
        addItemDecoration(mDecoration);
    }

    /**
     * 初始化适配器，抽象出来象征性返回View的类型
     */
    public abstract THRecyclerViewAdapter initAdapter();

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        // Each call builds a new manager whose scroll checks read mScrollEnable live. That flag
        // starts false, so a view set up this way does not scroll until setScrollEnable(true) is
        // called. The manager created in the constructor scrolls normally.
        mLayoutManager = new LinearLayoutManager(getContext(), mOrientation, false) {
            @Override
            public boolean canScrollHorizontally() {
                return mScrollEnable;
            }

            @Override
            public boolean canScrollVertically() {
                return mScrollEnable;
            }
        };
        setLayoutManager(mLayoutManager);
    }

    public void setScrollEnable(boolean scrollEnable) {
        mScrollEnable = scrollEnable;
        // Rebuilds the manager with the current orientation, so both settings survive whichever
        // setter is called last.
        mLayoutManager = new LinearLayoutManager(getContext(), mOrientation, false) {
            @Override
            public boolean canScrollHorizontally() {
                return mScrollEnable;
            }

            @Override
            public boolean canScrollVertically() {
                return mScrollEnable;
            }
        };
        setLayoutManager(mLayoutManager);
    }

    /**
     * 画笔左边距
     */
    public void setLeftMargin(int leftMargin) {
        // The styling setters only change decoration fields. The new values apply on the next
        // layout or draw of the list.
        mDecoration.setLeftMargin(leftMargin);
    }

    /**
     * 画笔右边距
     */
    public void setRightMargin(int rightMargin) {
        mDecoration.setRightMargin(rightMargin);
    }

    /**
     * 线条颜色
     */
    public void setLineColor(int color) {
        mDecoration.setLineColor(color);
    }

    /**
     * 线条宽度
     */
    public void setLineWidth(int lineWidth) {
        mDecoration.setLineWidth(lineWidth);
    }

    /**
     * 图标大小
     */
    public void setIconSize(float dip) {
        mDecoration.setIconSize(dip);
    }

    /**
     * 偏移量
     */
    public void setOffset(int offset) {
        mDecoration.setOffset(offset);
    }

    /**
     * 设置数据类型
     */
    public void setDataList(List<StepItem> dataList) {
        mDecoration.setStepDataList(dataList);
        // The decoration is given the list before the adapter, so the decoration already holds the
        // list when the adapter's data changes.
        mAdapter.setDataList(dataList);
    }
}
