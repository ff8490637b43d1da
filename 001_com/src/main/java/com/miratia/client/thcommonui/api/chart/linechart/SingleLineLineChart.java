/*
 * Draws one series, optionally filled beneath. setLineColor and setDrawFilledColor store color
 * resources that setLineChartData reads, so they must be called before it. setLineChartData builds
 * the labels, axis range and dataset through the base helpers, then highlights the last point.
 */
package com.miratia.client.thcommonui.api.chart.linechart;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.chart.linechart.bean.SingleLineLineChartDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 单曲线折线统计图
 */

public class SingleLineLineChart extends BaseLineChart {
    private int mFillColorResId;
    private int mLinecolorResId;
    /**
     * Assigned in init, which runs inside the base constructor. The field has no initializer, so
     * the value set there is kept.
     */
    private Context mContext;

    public SingleLineLineChart(Context context) {
        super(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public SingleLineLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLineLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public SingleLineLineChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        this.mContext = context;
    }

    /**
     * 设置折线数据并重绘数据视图
     *
     * @param course 当前显示的数据个数
     */
    public void setLineChartData(List<SingleLineLineChartDataEntity> lineChartDataEntitys, int course) {
        // A null list becomes empty, which then fails the size check, so the chart is left
        // unchanged.
        if (lineChartDataEntitys == null) {
            lineChartDataEntitys = new ArrayList<>();
        }
        if (course > 0 && lineChartDataEntitys.size() >= course) {
            List<Float> yDataList = new ArrayList<>();
            List<String> xDataList = new ArrayList<>();
            for (int i = 0; i < course; i++) {
                yDataList.add(lineChartDataEntitys.get(i).getY());
                xDataList.add(lineChartDataEntitys.get(i).getX());
            }

            setXData(xDataList);
            setYAxixRange(yDataList, course);
            // A color of 0 means unset, so the orange default is stored and also used on later
            // calls.
            if (mLinecolorResId == 0) {
                mLinecolorResId = R.color.orange_primary;
            }
            LineDataSet set1 = getYData(yDataList, course, mLinecolorResId);
            // Fill is drawn only when a fill color was set; 0 means no fill.
            if (mFillColorResId != 0) {
                set1.setDrawFilled(true);
                set1.setFillColor(ContextCompat.getColor(mContext, mFillColorResId));
            }
            LineData data = new LineData(set1);

            // The highlight after this targets the last point: entries sit at x = 1..course, so
            // with course 7 the point at x 7 in dataset 0 is selected.
            mLineChart.setData(data);

            //高亮最后一个数据点
            mLineChart.highlightValue(course, 0);

            mLineChart.invalidate();
        }
    }

    /**
     * 设置折线的线条颜色(调用时机在setLineChartData()方法之前)
     */
    public void setLineColor(@ColorRes int color) {
        this.mLinecolorResId = color;
    }

    /**
     * 设置线性图填充区域的颜色，进而实现为线性阴影图(调用时机在setLineChartData()方法之前)
     *
     * @param color 填充区域的颜色
     */
    public void setDrawFilledColor(@ColorRes int color) {
        this.mFillColorResId = color;
    }

    /**
     * 设置Y轴刻度线的位置
     *
     * @param position 刻度线的位置
     */
    public void setYAxixLablePosition(YAxis.YAxisLabelPosition position) {
        // Moves the labels of the left axis, the only Y axis the base enables.
        mLineChart.getAxisLeft().setPosition(position);
    }

}
