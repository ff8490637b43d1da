/*
 * Pie chart with fixed styling: percentage values, no description, slice labels or legend, and a
 * transparent centre hole that holds text. Rotation and tap highlighting are enabled.
 * setCenterText(title, value) writes a two-part centre label with a smaller, faded title.
 */
package com.miratia.client.thcommonui.api.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.github.mikephil.charting.charts.PieChart;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 饼状图控件
 */

public class MiratiaPieChart extends PieChart {


    public MiratiaPieChart(Context context) {
        super(context);
        initViewState();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public MiratiaPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewState();
    }

    public MiratiaPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewState();
    }

    private void initViewState() {

        // Slices report their share of the total as a percentage instead of raw values.
        super.setUsePercentValues(true);

        super.setDescription("");                      //设置描述信息

        super.setExtraOffsets(5, 10, 5, 5);            //设置绘制该饼状图时的边距

        super.setDrawSliceText(false);                 //设置是否在饼状图上绘制文字图示

        super.setDragDecelerationFrictionCoef(0.95f);  //设置饼图上的部分拖拉滚动的摩擦指数，越小摩擦力越大（惯性不大）

        super.setDrawHoleEnabled(true);                //设置是否显示中间的空白
        super.setHoleColor(Color.TRANSPARENT);                //设置中间空白区域的颜色
        super.setTransparentCircleColor(Color.TRANSPARENT);   //设置和空白区域颜色一样的透明度(中间空白区域半透明边框的颜色)
        // Both radii are percentages of the chart radius. A 70 hole leaves a ring 30 percent
        // thick, and the 61 transparent circle lies inside the hole.
        super.setHoleRadius(70f);                              //设置中间部分的空白区域的半径（半径越小，边框扩大越大）
        super.setTransparentCircleRadius(61f);                 //设置空白区域的半透明圆环边的半径

        super.setDrawCenterText(true);                 //设置是否绘制中间的文字

        setRotationAngle(0);                           //设置饼图的偏转角
        setRotationEnabled(true);                      //设置饼图是否可以手动旋转
        setHighlightPerTapEnabled(true);                //设置点击时选中的部分是否高亮

        getLegend().setEnabled(false);

        setCenterTextSize(17f);                        //设置中间提示字体大小

    }

    /**
     * 设置中间的文字提示
     *
     * @param title 中间文本标题
     * @param value 中间文本内容
     */
    public void setCenterText(String title, String value) {
        // With a title, the text is title, newline, value, and the first title.length() characters
        // get 70% size and ARGB color #80000000, which is half-transparent black. For title
        // "Total" and value "12%" that is "Total\n12%", with both spans over indices 0 to 5. A
        // null value is concatenated as "null". An empty title shows the value alone, without
        // styling.
        if (!StringUtils.isEmpty(title)) {
            String picChartContent = title + "\n" + value;
            //spannableString可以处理有多字体显示的文本，这里主要为标题文本和内容文本
            SpannableString s = new SpannableString(picChartContent);
            s.setSpan(new RelativeSizeSpan(0.7f), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#80000000")), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            setCenterText(s);
        } else {
            setCenterText(value);
        }

        // Redraws so the new centre text appears at once.
        invalidate();
    }

}
