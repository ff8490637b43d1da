/*
 * A PieChart preset as a donut. Every constructor calls initViewState, which turns on percent
 * values, hides the slice labels, description and legend, and draws a transparent hole with center
 * text. setCenterText(title, subTitle) then fills the hole with a two-line label whose first line
 * is smaller and grey.
 */
package com.miratia.client.thcommonui.api.chart.piechart;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 饼图
 */
public class MiratiaPieChart extends PieChart {

    public MiratiaPieChart(Context context) {
        super(context);
        initViewState();
    }

    public MiratiaPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewState();
    }

    public MiratiaPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewState();
    }

    private void initViewState(){
        // These settings go through super, so a subclass override of these setters does not change
        // them.
        super.setUsePercentValues(true);
        super.setDescription("");

        // Extra padding in the order left, top, right, bottom, with more space above the chart.
        super.setExtraOffsets(5.f, 10.f, 5.f, 5.f);

        super.setDrawSliceText(false);

        super.setDragDecelerationFrictionCoef(0.95f);

        super.setDrawHoleEnabled(true);
        super.setHoleColor(Color.TRANSPARENT);

        super.setTransparentCircleColor(Color.TRANSPARENT);
        // The transparent ring has a transparent colour and a smaller radius than the hole, so
        // nothing of it shows.
        super.setHoleRadius(70.f);
        super.setTransparentCircleRadius(61.f);

        super.setDrawCenterText(true);

        setRotationAngle(0);

        setRotationEnabled(true);
        setHighlightPerTapEnabled(true);

        Legend legend = getLegend();
        legend.setEnabled(false);

        setCenterTextSize(17.f);
    }

    /**
     * Styling covers only the title's characters. For example, "Total" and "1,000" give
     * "Total\n1,000" with characters 0 to 5 at 70% size and half-opaque black, while the subtitle
     * keeps the 17 size. A null or empty title shows the subtitle alone, unstyled.
     */
    public void setCenterText(String title, String subTitle){
        if(!StringUtils.isEmpty(title)){
            String centerStr = title + "\n" + subTitle;
            SpannableString spannableString = new SpannableString(centerStr);
            spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#80000000")), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            setCenterText(spannableString);
        }else{
            setCenterText(subTitle);
        }
        // Forces a redraw so the new center text appears at once.
        invalidate();
    }

}
