/*
 * Shows how a strategy's holdings split across fund types: a ring-shaped pie chart of each type's
 * after proportion and, below it, one text row per type with its name and before and after
 * percentages. setData feeds the same list to the chart and to the rows, and both use
 * getTypeColor, so each slice matches the dot of its row. Each row colours its after value with
 * the gain or deficit colour chosen by the item's status.
 */
package com.miratia.client.directedinvest.conversion.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.miratia.app.ifinance.share.fund.GzbStrategyConvertFundTypeItem;
import com.miratia.client.R;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.thcommonui.api.chart.piechart.MiratiaPieChart;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 品类
 */

public class ConversionStrategyFundTypeView extends LinearLayout {

    /**
     * Colour for the after value when the status is "-1".
     */
    @BindColor(2131099663)
    int deficitColor;
    /**
     * Colour for the after value when the status is "1".
     */
    @BindColor(2131099685)
    int gainColor;
    /**
     * Holds the per-type rows; they are rebuilt on each setData with a non-empty list.
     */
    @BindView(R2.id.container)
    LinearLayout container;
    @BindView(R2.id.pie_view)
    MiratiaPieChart pieView;

    public ConversionStrategyFundTypeView(Context context) {
        this(context, null);
    }

    public ConversionStrategyFundTypeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversionStrategyFundTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_conversion_strategy_fund_type, this);
        ButterKnife.bind(this);

        // A hole of 60 percent of the radius turns the pie into a ring, with no translucent circle
        // around it.
        pieView.setHoleRadius(60);
        pieView.setTransparentCircleRadius(0);
        pieView.setHoleColor(Color.TRANSPARENT);
    }

    /**
     * isShowPic controls whether before values and status colours appear. An empty or null list
     * redraws the chart as one full slice but leaves the old rows in place.
     */
    public void setData(boolean isShowPic, List<GzbStrategyConvertFundTypeItem> fundTypeItems) {
        setPieChartData(fundTypeItems);
        if (!ListUtils.isEmpty(fundTypeItems)) {
            container.removeAllViews();
            for (int i = 0; i < fundTypeItems.size(); i++) {
                GzbStrategyConvertFundTypeItem item = fundTypeItems.get(i);
                ItemView itemView = new ItemView(getContext());
                itemView.setPointColor(getTypeColor(item.getFundTypeName()));
                itemView.setText(isShowPic, item.getFundTypeName(), item.getProportionStatus(), item.getMainBeforeProportion(), item.getMainAfterProportion());
                container.addView(itemView);
            }
        }
    }

    private void setPieChartData(List<GzbStrategyConvertFundTypeItem> fundTypeItems) {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();
        if (ListUtils.isEmpty(fundTypeItems)) {
            // A single entry of 100 fills the whole circle with the fallback colour.
            pieEntries.add(new PieEntry(100, 0));
            colorList.add(getTypeColor(""));
        } else {
            for (int i = 0; i < fundTypeItems.size(); i++) {
                // Proportions must be whole-number strings and null counts as 0; slices are sized
                // against their sum, so values 30 and 70 give 30% and 70% of the ring.
                int typeProportion = fundTypeItems.get(i).getMainAfterProportion() == null ? 0 : Integer.parseInt(fundTypeItems.get(i).getMainAfterProportion());
                pieEntries.add(new PieEntry(typeProportion));
                colorList.add(getTypeColor(fundTypeItems.get(i).getFundTypeName()));
            }
        }

        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setDrawValues(false);//饼状图上不显示具体值
        pieDataSet.setColors(colorList);
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(false);
        pieData.setValueFormatter(new PercentFormatter());
        pieView.setData(pieData);
        pieView.invalidate();
        // Sweeps the chart in over 1400 ms each time data is set.
        pieView.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Five fixed type names each get their own colour; any other name, including the empty one,
     * gets the same colour as the first, which the empty-chart slice also uses.
     */
    private int getTypeColor(String typeName) {
        return "债券型".equals(typeName) ? Color.parseColor("#4C7FE1")
                : "货币型".equals(typeName) ? Color.parseColor("#5BACF5")
                : "偏股型".equals(typeName) ? Color.parseColor("#E36474")
                : "指数型".equals(typeName) ? Color.parseColor("#FBBB56")
                : "偏债型".equals(typeName) ? Color.parseColor("#75C176")
                : Color.parseColor("#4C7FE1");
    }

    /**
     * An inner class, so buildValueStr can read the outer view's gain and deficit colours.
     */
    public class ItemView extends LinearLayout {
        @BindView(R.id.point_view)
        View pointView;
        @BindView(R.id.text_tv)
        MiratiaTextView textView;

        public ItemView(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            inflate(context, R.layout.view_conversion_strategy_fund_type_item, this);
            ButterKnife.bind(this);
        }

        public void setPointColor(int color) {
            pointView.setBackgroundColor(color);
        }

        public void setText(boolean isShowPic, String fundTypeName, String status, String beforeProportion, String afterProportion) {
            textView.setText(buildValueStr(isShowPic, fundTypeName, status, beforeProportion, afterProportion));
        }

        private SpannableStringBuilder buildValueStr(boolean isShowPic, String fundTypeName, String status, String before, String after) {
            // A hidden before value reads "--", and the span offset below uses its actual length.
            before = isShowPic ? before + "%" : "--";
            after = after + "%";
            String valueStr = fundTypeName + "：" + before + " - " + after;

            // The after value starts after the name, the full-width colon, the before text and " -
            // ". With name "AB", before "12%" and after "30%", the text is "AB：12% - 30%",
            // startPos = 2+1+3+3 = 9, and the span covers indexes 9 to 12.
            int startPos = fundTypeName.length() + 1 + before.length() + 3;
            SpannableStringBuilder ssbStr = new SpannableStringBuilder(valueStr);

            // Without isShowPic no colour is applied; statuses other than "-1" and "1" also leave
            // the after value uncoloured.
            if (isShowPic) {
                if ("-1".equals(status)) {
                    ssbStr.setSpan(new ForegroundColorSpan(deficitColor), startPos, startPos + after.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("1".equals(status)) {
                    ssbStr.setSpan(new ForegroundColorSpan(gainColor), startPos, startPos + after.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return ssbStr;
        }
    }
}
