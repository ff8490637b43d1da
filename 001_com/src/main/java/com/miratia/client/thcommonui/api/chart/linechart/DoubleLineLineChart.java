/*
 * Draws two series on one shared Y axis. setLineChartData takes the first course points of each
 * list and labels the X axis from the first list only. The first line uses the orange_primary
 * color and the second the light_blue color.
 */
package com.miratia.client.thcommonui.api.chart.linechart;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.chart.linechart.bean.SingleLineLineChartDataEntity;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 两条曲线折线统计图
 */

public class DoubleLineLineChart extends BaseLineChart {

    public DoubleLineLineChart(Context context) {
        super(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public DoubleLineLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleLineLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public DoubleLineLineChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    public void setLineChartData(List<SingleLineLineChartDataEntity> data1, List<SingleLineLineChartDataEntity> data2, int course) {
        // Nothing is drawn unless both lists are non-empty, equal in length and hold at least
        // course points, with course positive. Otherwise the chart keeps whatever it showed
        // before.
        if (!ListUtils.isEmpty(data1) && !ListUtils.isEmpty(data2)
                && data1.size() == data2.size() && course > 0 && data1.size() >= course) {
            List<Float> yDataList1 = new ArrayList<>();
            List<Float> yDataList2 = new ArrayList<>();
            List<String> xDataList = new ArrayList<>();
            for (int i = 0; i < course; i++) {
                yDataList1.add(data1.get(i).getY());
                xDataList.add(data1.get(i).getX());
            }
            for (int i = 0; i < course; i++) {
                yDataList2.add(data2.get(i).getY());
            }

            setXData(xDataList);
            // Both series feed one range, so neither line falls outside the axis. With course 1,
            // two different values still get exact bounds.
            List<Float> yDataListAll = new ArrayList<>();
            yDataListAll.addAll(yDataList1);
            yDataListAll.addAll(yDataList2);
            setYAxixRange(yDataListAll, course);
            LineDataSet set1 = getYData(yDataList1, course, R.color.orange_primary);
            LineDataSet set2 = getYData(yDataList2, course, R.color.light_blue);

            // Adding order makes the first list dataset index 0 and the second index 1.
            LineData data = new LineData();
            data.addDataSet(set1);
            data.addDataSet(set2);
            mLineChart.setData(data);
            mLineChart.invalidate();
        }
    }


}
