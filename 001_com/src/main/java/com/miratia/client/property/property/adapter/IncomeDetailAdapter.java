/*
 * Lists AssetsInfo daily returns and widens each row's data area in proportion to its absolute
 * return, measured against the largest absolute return in the list. setNewData(List, Context)
 * computes this scale, then hands the list to the base adapter. convert reads that shared state
 * for every row. The inherited one-argument setNewData leaves the width fields at zero, so data
 * should go through the two-argument version.
 */
package com.miratia.client.property.property.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.widget.IncomeDetailItemView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class IncomeDetailAdapter extends BaseQuickAdapter<AssetsInfo, BaseViewHolder> {
    private int minWidth;
    private int availWidth;
    private double maxAbsDayReturn;

    /**
     * Horizontal margin in dp, subtracted once on each side of the screen width.
     */
    private static final int MARGIN_DP = 10;
    private static final int MIN_WIDTH_DP = 148;

    public IncomeDetailAdapter() {
        super(R.layout.item_income_detail_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetsInfo item) {
        IncomeDetailItemView itemView = (IncomeDetailItemView) helper.itemView;
        itemView.bindData(item.returnDate, item.dayReturn);
        itemView.setDataLayoutWidth(calculateItemWidth(item.dayReturn));
    }

    /**
     * Example: a 1080px screen at density 3 gives a margin of 30px and a total of 1080 - 60 =
     * 1020. minWidth becomes 444 and availWidth 1020 - 444 = 576.
     */
    public void setNewData(@Nullable List<AssetsInfo> data, Context context) {
        maxAbsDayReturn = findMaxAbsDayReturn(data);
        int marginPx = ViewCalculateUtils.getInstance().dip2px(context, MARGIN_DP);
        int totalWidth = ScreenUtil.getInstance().getScreenWidth(context) - marginPx * 2;
        minWidth = ViewCalculateUtils.getInstance().dip2px(context, MIN_WIDTH_DP);
        availWidth = totalWidth - minWidth;

        // The scale must be set before this call, because handing over the data causes rows to
        // rebind through convert.
        super.setNewData(data);
    }

    private static double findMaxAbsDayReturn(List<AssetsInfo> data) {
        double maxAbsDayReturn = 0;

        // A null or empty list leaves the maximum at 0.
        if (!ListUtils.isEmpty(data)) {
            for (AssetsInfo assetsInfo : data) {
                // The sign is dropped, so a loss and a gain of the same size get the same width.
                double abs = Math.abs(MathUtils.getDecimalDouble(assetsInfo.dayReturn));
                maxAbsDayReturn = abs > maxAbsDayReturn ? abs : maxAbsDayReturn;
            }

        }

        return maxAbsDayReturn;
    }

    private int calculateItemWidth (String returnStr) {
        double currentDblReturn = MathUtils.getDecimalDouble(returnStr);
       // Example with maximum 2.0, availWidth 576 and minWidth 444: a return of "-0.5" gives 0.5 /
       // 2.0 * 576 = 144, so width 588. The largest return gets minWidth + availWidth, the full
       // usable width.
       return (int)(Math.abs(currentDblReturn) / maxAbsDayReturn * availWidth) + minWidth;
    }
}
