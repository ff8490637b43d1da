/*
 * Picks the initial scroll position of a horizontal calendar list so the current month's item is
 * centred when possible. The constructor derives, from item width and screen width, how many items
 * fit beside a centred item and the pixel offset that centres it; bindRecyclerView must be called
 * before bindData, which uses that layout manager.
 */
package com.miratia.client.directedinvest.directedinvest.widget.stickytitle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.salary.InvestDateAsset;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thutils.api.ScreenUtil;

import java.util.List;

/**
 * <p>
 * 日历初始化滚动控制
 */
public class CalendarScrollController {
    private LinearLayoutManager mLayoutManager;
    private int mItemWidth;
    private int mScreenWidth;

    /**
     * 每月所占Item数量的最小阈值
     */
    private int mMinItemCountThreshold;

    /**
     * offsetX
     */
    private int mOffset;

    public CalendarScrollController(Context context) {
        mItemWidth = context.getResources().getDimensionPixelSize(R.dimen.calendar_item_width);
        mScreenWidth = ScreenUtil.getInstance().getScreenWidth(context);

        // 计算半屏宽度内可容纳的Item数量阈值
        mMinItemCountThreshold = (int) Math.ceil(mScreenWidth * 0.5 / mItemWidth - 0.5);

        // 计算mOffset, 使当前定投月的Item位于屏幕正中间
        mOffset = (int) Math.ceil((mMinItemCountThreshold + 0.5) * mItemWidth - mScreenWidth * 0.5);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void bindRecyclerView(StickyTitleRecyclerView recyclerView) {
        this.mLayoutManager = recyclerView.getLayoutManager();
    }

    /**
     * 数据绑定完成之后, 根据数据内容和定投天数滚动至正确的位置
     *
     * @param investDateAssets 完整列表
     * @param currentMonthPos  当前定投月的位置
     */
    public void bindData(List<InvestDateAsset> investDateAssets, int currentMonthPos) {
        int itemCount = investDateAssets.size();
        // With 30 items and a threshold of 4, positions 0 to 3 pin to the start, 27 to 29 pin to
        // the end (29 - 27 = 2 < 4), and everything else is centred.
        if (currentMonthPos < mMinItemCountThreshold) {
            // 当前定投月靠近列表开头, 滚动至列表起始位置
            mLayoutManager.scrollToPosition(0);
        } else if (itemCount - 1 - currentMonthPos < mMinItemCountThreshold) {
            // 定投日期较晚, 接近列表结尾, 滚动至列表末尾
            mLayoutManager.scrollToPosition(itemCount - 1);
        } else {
            // 定投日期处于中间位置, 将当前定投月滚动至屏幕中间
            mLayoutManager.scrollToPositionWithOffset(currentMonthPos - mMinItemCountThreshold, -mOffset);
        }
    }
}
