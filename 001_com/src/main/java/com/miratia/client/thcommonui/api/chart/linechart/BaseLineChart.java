/*
 * Base FrameLayout for line charts. It inflates a layout holding a TouchConflictLineChart, binds
 * it with ButterKnife, sizes it from the screen width and applies shared axis, grid and legend
 * styling. Subclasses supply data through three helpers: setXData for the labels, setYAxixRange
 * for the left-axis bounds, and getYData for each LineDataSet. Entry x values start at 1, so the
 * label formatter maps x to list index x - 1.
 */
package com.miratia.client.thcommonui.api.chart.linechart;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.miratia.client.thcommonui.app.R;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 折线统计图的基类
 */

public abstract class BaseLineChart extends FrameLayout {
    protected Context mContext;
    /**
     * Filled by ButterKnife.bind in init and null before that, so any use must come after init.
     */
    @BindView(R.id.lineChart)
    TouchConflictLineChart mLineChart;

    public BaseLineChart(Context context) {
        super(context);
        init(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public BaseLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = 21)
    public BaseLineChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Subclass overrides must call super.init first, because the chart reference exists only after
     * binding and initLineChart already depends on it.
     */
    protected void init(Context context) {
        this.mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(com.miratia.client.thcommonui.api.R.layout.linechart_singleline, this, true);
        ButterKnife.bind(this, rootView);
        initLineChart();
    }

    /**
     * 初始化部分mLineChart属性
     */
    private void initLineChart() {
        // Resized first, using the margins already set on the chart's layout params.
        reSizeLineChart();
        //配置网格和背景
        mLineChart.setDrawGridBackground(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        // Dragging is allowed but zoom is off, so the visible range stays fixed.
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.setDescription("");
        mLineChart.setNoDataText("");
        mLineChart.setBorderColor(ContextCompat.getColor(mContext, com.miratia.client.thcommonui.api.R.color.default_bg));
        mLineChart.setBorderWidth(ViewCalculateUtils.getInstance().dip2px(mContext, 0.2f));
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        //刻度文字显示颜色
        leftAxis.setTextColor(ContextCompat.getColor(mContext, com.miratia.client.thcommonui.api.R.color.gray_text));
        //网格颜色
        leftAxis.setGridColor(ContextCompat.getColor(mContext, com.miratia.client.thcommonui.api.R.color.divider_line_gray));
        //网格线宽度
        leftAxis.setGridLineWidth(ViewCalculateUtils.getInstance().dip2px(mContext, 0.2f));
        leftAxis.removeAllLimitLines();
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        //配置X轴
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(ViewCalculateUtils.getInstance().dip2px(mContext, 0.2f));
        xAxis.setAxisLineColor(ContextCompat.getColor(mContext, com.miratia.client.thcommonui.api.R.color.divider_line_gray));
        xAxis.setTextColor(ContextCompat.getColor(mContext, com.miratia.client.thcommonui.api.R.color.gray_text));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //去除Legend
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * 重新设置LineChart的尺寸,高度约为屏幕宽度减去左右边距后的70%
     */
    private void reSizeLineChart() {
        // Sets only the height. Example: a 1080 px screen with 30 px left and right margins gives
        // (1080 - 60) * 0.69 = 703.8, truncated to 703 px. The cast requires
        // FrameLayout.LayoutParams on the chart; any other type throws ClassCastException.
        int screenWidth = ScreenUtil.getInstance().getScreenWidth(mContext);

        ViewGroup.LayoutParams layoutParams = mLineChart.getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        int height = (int) ((screenWidth - params.leftMargin - params.rightMargin) * 0.69f); //约70%
        params.height = height;
        mLineChart.setLayoutParams(params);
    }

    /**
     * 设置X轴的数据
     *
     * @param data X轴显示的文字集合
     */
    protected void setXData(List<String> data) {
        // The labels are copied into an array that the formatter captures, so later changes to the
        // passed list do not affect the axis.
        final String[] quarters = new String[data.size()];
        data.toArray(quarters);

        AxisValueFormatter formatter = new AxisValueFormatter() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Entries sit at x = 1..n, so the label index is x - 1 after truncation. For
                // labels [Jan, Feb, Mar], a value of 2.0 or 2.6 gives Feb. Values below 1,
                // including the origin, get an empty label.
                return value < 1 ? "" : quarters[(int) value - 1];
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        };
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setValueFormatter(formatter);
    }

    /**
     * 设置Y轴刻度的范围
     *
     * @param list   当前可以显示的所有数据
     * @param course 当前显示的数据个数
     */
    protected void setYAxixRange(List<Float> list, int course) {
        // The list must not be empty, because Collections.max and min throw on an empty
        // collection.
        float yMax = Collections.max(list);
        float yMin = Collections.min(list);
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setLabelCount(5);
        if (MathUtils.isEqualTo(yMax, yMin)) {
            //当yMax和yMin相同时,不计算top,bottom刻度,使用MPChart默认值,所有值都会被显示在纵坐标的中间
        } else if (course > 1) {  //上下留一定的空隙
            // With more than one point per line, the range is padded by a quarter of its span.
            // Example: min 10 and max 30 give gap 5; max becomes 35, then 40 because it is above
            // zero, and min becomes 5. For min -30 and max -10, the padded max -5 is not above
            // zero, so the axis runs -35 to -5.
            float gap = (yMax - yMin) / 4f;
            yMax = yMax + gap;
            if (yMax > 0) { //当最大值大于零时，上方再多留一段空隙
                yMax = yMax + gap;
            }
            yMin = yMin - gap;
            leftAxis.setAxisMaxValue(yMax);
            leftAxis.setAxisMinValue(yMin);
        } else {
            // A single point per line with differing values gets bounds exactly at min and max.
            // This can happen when several lines share the list.
            leftAxis.setAxisMaxValue(yMax);
            leftAxis.setAxisMinValue(yMin);
        }
    }

    /**
     * 设置Y轴的数据
     *
     * @param list    Y轴数据集合
     * @param course  当前显示的数据个数
     * @param colorId 线条颜色
     * @return Y轴数据
     */
    protected LineDataSet getYData(List<Float> list, int course, int colorId) {
        //y轴的数据
        ArrayList<Entry> yVals = new ArrayList<>();
        // Reads the first course values, so the list must hold at least that many. Entry i gets x
        // = i + 1 to match the label formatter.
        for (int i = 0; i < course; i++) {
            //entry的x轴和y轴的数据
            Entry entry = new Entry(i + 1, list.get(i));
            yVals.add(entry);
        }
        LineDataSet set1 = new LineDataSet(yVals, "values");
        set1.setLineWidth(1f);// 设置线宽
        set1.setColor(ContextCompat.getColor(mContext, colorId));
        // Values and point circles are hidden, leaving only the line; the highlight color marks a
        // selected point.
        set1.setDrawValues(false);
        set1.setDrawCircles(false); //不绘制圆点
        set1.setHighLightColor(ContextCompat.getColor(mContext, com.miratia.client.thcommonui.api.R.color.primary_blue));
        return set1;
    }

}
