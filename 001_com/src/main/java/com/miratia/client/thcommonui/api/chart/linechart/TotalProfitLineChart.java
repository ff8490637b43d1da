/*
 * Displays a single-line profit chart with a header value and the first and last dates shown under
 * it. Every constructor calls init, which inflates the layout into this view, binds the child
 * views, and sets up the inner chart, its marker view, its y-axis formatter and a selection
 * listener. setLineChartData is the entry point: it stores the list, picks the fill color, hands
 * the data to the inner chart, then refreshes the header and the x labels. The stored list is read
 * again whenever the user selects a point, to show that point's date.
 */
package com.miratia.client.thcommonui.api.chart.linechart;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.miratia.client.thcommonui.api.chart.linechart.bean.SingleLineLineChartDataEntity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thcommonui.app.R;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

/**
 * 收益曲线图(单条、手势)
 */
public class TotalProfitLineChart extends LinearLayout {

    @BindView(R.id.tvDate)
    MiratiaTextView tvDate;
    @BindView(R.id.tvTotalProfit)
    MiratiaTextView tvTotalProfit;
    @BindView(R.id.layoutLable)
    LinearLayout layoutLable;
    @BindView(R.id.singleLineLineChart)
    SingleLineLineChart singleLineLineChart;
    @BindView(R.id.tvXLableLeft)
    MiratiaTextView tvXLableLeft;
    @BindView(R.id.tvXLableRight)
    MiratiaTextView tvXLableRight;
    @BindView(R.id.layoutXlable)
    FrameLayout layoutXlable;

    /**
     * Created once in init from the inner chart and registered as that chart's marker; protected,
     * so subclasses and the package can reach it.
     */
    protected TotalProfitLineChartMarkerView mTotalProfitLineChartMarkerView;
    private Context mContext;
    /**
     * The last list given to setLineChartData; the selection listener looks dates up in it, so it
     * must stay index-aligned with the chart's entries.
     */
    private List<SingleLineLineChartDataEntity> mDataEntities;

    public TotalProfitLineChart(Context context) {
        super(context);
        init(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public TotalProfitLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TotalProfitLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = 21)
    public TotalProfitLineChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The stored context is used later for the dp-to-px conversion in resizeXLableMargin.
     */
    private void init(final Context context) {
        mContext = context;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this with true attaches the inflated layout as a child of this LinearLayout, so
        // the views bound below live inside it.
        View viewRoot = layoutInflater.inflate(com.miratia.client.thcommonui.api.R.layout.linechart_singleline_withtoplable,this,true);

        // Binding must come before the lines below, which all dereference bound fields such as
        // singleLineLineChart.
        ButterKnife.bind(this,viewRoot);

        singleLineLineChart.mLineChart.setNoDataText(context.getString(com.miratia.client.thcommonui.api.R.string.no_total_profit));
        singleLineLineChart.mLineChart.setNoDataTextColor(context.getResources().getColor(com.miratia.client.thcommonui.api.R.color.gray_text));
        singleLineLineChart.setLineColor(com.miratia.client.thcommonui.api.R.color.primary_blue);
        singleLineLineChart.setYAxixLablePosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The chart's own x labels are turned off; setXLableData shows only the first and last
        // dates in separate text views instead.
        singleLineLineChart.mLineChart.getXAxis().setDrawLabels(false);
        // The marker view's constructor casts the chart's layout params to
        // FrameLayout.LayoutParams, so the chart's parent in the inflated layout must supply that
        // type.
        mTotalProfitLineChartMarkerView = new TotalProfitLineChartMarkerView(context, singleLineLineChart.mLineChart);
        singleLineLineChart.mLineChart.setMarkerView(mTotalProfitLineChartMarkerView);
        singleLineLineChart.mLineChart.getAxisLeft().setValueFormatter(new AxisValueFormatter() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return MathUtils.getDecimalString(value);
            }
            @Override
            public int getDecimalDigits() {
                // Reports zero decimal digits to the axis; the label text itself comes from
                // MathUtils.getDecimalString above.
                return 0;
            }
        });
        singleLineLineChart.mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // setLableData hides the header for an empty list, so selecting a point makes it
                // visible again.
                if (layoutLable.getVisibility() != View.VISIBLE) {
                    layoutLable.setVisibility(View.VISIBLE);
                }
                tvTotalProfit.setText(TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(e.getY()), 0.8f));
                // Entry x values are treated as 1-based positions: an entry with x = 1 reads
                // mDataEntities.get(0), and x = 5 reads index 4.
                if (!ListUtils.isEmpty(mDataEntities)) {
                    tvDate.setText(mDataEntities.get((int) e.getX() - 1).getX());
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 设置数据
     * @param data 数据
     * @param showDataCount 显示的数据数量
     */
    public void setLineChartData(List<SingleLineLineChartDataEntity> data, int showDataCount) {
        // Stored first, so any selection made after the chart updates finds the matching list.
        mDataEntities = data;
        setFillColorByData(data);
        singleLineLineChart.setLineChartData(data, showDataCount);
        setLableData(data);
        // These run after the inner chart has received the data, because resizeXLableMargin reads
        // the x axis's longest label.
        setXLableData(data);
    }

    /**
     * Shows the last entry's Y as the header value. A null or empty list hides the header, and a
     * null last entry leaves the previous text in place.
     */
    private void setLableData(List<SingleLineLineChartDataEntity> data) {
        if (!ListUtils.isEmpty(data)) {
            layoutLable.setVisibility(View.VISIBLE);
            SingleLineLineChartDataEntity lineChartDate = data.get(data.size() - 1);
            if (null != lineChartDate) {
                tvTotalProfit.setText(TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(lineChartDate.getY().floatValue()), 0.8f));
            }
        } else {
            layoutLable.setVisibility(GONE);
        }
    }

    /**
     * With one entry, its date goes in the left label, centered, and the right label is cleared.
     * With two or more, the first date sits at the left and the last at the right. A null or empty
     * list hides the whole row.
     */
    private void setXLableData(List<SingleLineLineChartDataEntity> data) {
        if (!ListUtils.isEmpty(data)) {
            layoutXlable.setVisibility(VISIBLE);
            SingleLineLineChartDataEntity lineChartDate;
            if (data.size() == 1) {
                lineChartDate = data.get(0);
                if (null != lineChartDate) {
                    tvXLableLeft.setText(lineChartDate.getX());
                }
                tvXLableRight.setText("");
                setXLableGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                lineChartDate = data.get(0);
                if (null != lineChartDate) {
                    tvXLableLeft.setText(lineChartDate.getX());
                }

                lineChartDate = data.get(data.size() - 1);
                if (null != lineChartDate) {
                    tvXLableRight.setText(lineChartDate.getX());
                }
                setXLableGravity(Gravity.LEFT);
            }
            resizeXLableMargin();
        } else {
            layoutXlable.setVisibility(GONE);
        }
    }

    /**
     * Only the left label's gravity changes; the right label keeps whatever gravity the layout
     * gave it.
     */
    private void setXLableGravity(int gravityStart) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvXLableLeft.getLayoutParams();
        params.gravity = gravityStart;
        tvXLableLeft.setLayoutParams(params);
    }

    /**
     * Indents the label row by an estimate of the x axis's longest label: text size times
     * character count, so a size of 12 with a 7-character label gives an 84 px left margin. The
     * row is also pulled up 16 dp and inset 16 dp from the right. If the axis has no longest
     * label, the margins stay as they were.
     */
    private void resizeXLableMargin() {
        XAxis xAxis = singleLineLineChart.mLineChart.getXAxis();

        String longestLable = xAxis.getLongestLabel();
        float maxXLableWidth = xAxis.getTextSize();
        if (null == longestLable){
            return;
        }
        float margin = maxXLableWidth*longestLable.length();

        int margin16DpValue = ViewCalculateUtils.getInstance().dip2px(mContext, 16);
        LinearLayout.LayoutParams params = (LayoutParams) layoutXlable.getLayoutParams();
        params.setMargins((int)margin, -margin16DpValue,margin16DpValue,0);
        // setMargins only edits the params object, so a layout pass is requested to apply the new
        // margins.
        layoutXlable.requestLayout();
    }

    /**
     * 若所有数据均==0, 不设置填充色
     */
    private void setFillColorByData(List<SingleLineLineChartDataEntity> data) {
        // A null or empty list counts as all zero and so also gets no fill.
        if (!isAllDataEqual0(data)) {
            singleLineLineChart.setDrawFilledColor(com.miratia.client.thcommonui.api.R.color.primary_blue_alpha);
        } else {
            singleLineLineChart.setDrawFilledColor(0);
        }
    }

    /**
     *  检查是否所有数据均等于0
     */
    private boolean isAllDataEqual0(List<SingleLineLineChartDataEntity> data) {
        if (!ListUtils.isEmpty(data)){
            for (SingleLineLineChartDataEntity entity: data) {
                // Any single non-zero Y ends the scan with false; the comparison goes through
                // MathUtils.isEqualTo rather than ==.
                if (!MathUtils.isEqualTo(0.0, entity.getY().floatValue())) {
                    return false;
                }
            }
        }
        return true;
    }
}
