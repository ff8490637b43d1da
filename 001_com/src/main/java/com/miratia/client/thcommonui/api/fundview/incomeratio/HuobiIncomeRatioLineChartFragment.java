/*
 * Shows a fund's income-ratio history as a filled line chart, with a selector for 30, 90, 180 and
 * 365 days. onCreateView binds the views, reads fundCode, configures the selector and chart, then
 * creates the presenter and asks it for 30 days. The presenter answers through setData or
 * showNoData. setData turns the FundInfo list into matching lists of values and date labels, then
 * sets the x labels, the y range and the data set. currentTime, set when a period is chosen,
 * decides the date format of the labels for the next result.
 */
package com.miratia.client.thcommonui.api.fundview.incomeratio;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.android.hackbyte.ClassVerifier;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.fundview.incomeratio.contract.HuobiIncomeRatioContact;
import com.miratia.client.thcommonui.api.fundview.incomeratio.presenter.HuobiIncomeRatioPresenter;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HuobiIncomeRatioLineChartFragment extends ThBaseFragment implements HuobiIncomeRatioTimeSelectView.OnItemClickListner, HuobiIncomeRatioContact.HuobiIncomeRatioView {
    /**
     * Both label counts are forced, giving exactly 3 evenly spaced labels on x and 5 on y.
     */
    private static final int XLABLECOUNT = 3;
    private static final int YLABLECOUNT = 5;
    @BindView(com.miratia.client.thcommonui.app.R.id.huobiIncomeRatioTimeSelectView)
    HuobiIncomeRatioTimeSelectView huobiIncomeRatioTimeSelectView;

    @BindView(com.miratia.client.thcommonui.app.R.id.lineChart)
    LineChart mLineChart;
    @BindView(com.miratia.client.thcommonui.app.R.id.imgNoData)
    ImageView imgNoData;

    private String fundCode;
    private HuobiIncomeRatioPresenter mPresenter;
    private float fillLineWidth = 1.2f;
    @ColorRes
    private int fillLineColor = R.color.primary_blue;
    @ColorRes
    private int fillColor = R.color.primary_blue_linefill;
    /**
     * The period in days of the latest request. It picks the date label format in
     * setLineChartData.
     */
    private int currentTime = 30;
    Unbinder unbinder;

    public HuobiIncomeRatioLineChartFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The fund code goes under the "fundCode" key, which initExtraData reads back.
     */
    public static HuobiIncomeRatioLineChartFragment newInstance(String fundCode) {

        HuobiIncomeRatioLineChartFragment f = new HuobiIncomeRatioLineChartFragment();
        Bundle b = new Bundle();
        b.putString("fundCode", fundCode);
        f.setArguments(b);
        return f;
    }

    /**
     * Colors are read in setYData, so a change applies to the next data set that is drawn.
     */
    public void setFillStyle(@ColorRes int lineColor, @ColorRes int fillColor) {
        this.fillLineColor = lineColor;
        this.fillColor = fillColor;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mParentView = inflater.inflate(R.layout.fragment_huobifund_incomeratio, null);
        // Binding must come first because the init methods use the bound views, and fundCode must
        // be read before initViewData queries with it.
        unbinder = ButterKnife.bind(this, mParentView);
        initExtraData();
        initViews();
        initViewData();
        return mParentView;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        if (getArguments() != null) {
            this.fundCode = getArguments().getString("fundCode");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initSelectView();
        initLineChart();
    }

    /**
     * The chart gets a 16dp left and top margin and a height of 0.69 times the screen width minus
     * 32dp. On a 1080px screen at density 3, that is (1080 - 96) * 0.69 = 678.96, cast to 678px.
     * The cast assumes the chart sits in a LinearLayout.
     */
    private void reSizeLineChart() {
        if (!isAdded()) return;
        int margin16Dp = ViewCalculateUtils.getInstance().dip2px(_mActivity, 16.0f);
        int screenWidth = ScreenUtil.getInstance().getScreenWidth(_mActivity);


        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLineChart.getLayoutParams();
        params.setMargins(margin16Dp, margin16Dp, 0, 0);
        params.height = (int) ((screenWidth - margin16Dp - margin16Dp) * 0.69f);
        mLineChart.setLayoutParams(params);
    }

    private void initSelectView() {
        if (!isAdded()) return;
        // The resource labels are shown in order, and their positions map to the day counts in
        // onItemCLickListner.
        String[] timeData = _mActivity.getResources().getStringArray(R.array.huobi_incomeratio_time);
        huobiIncomeRatioTimeSelectView.setData(ListUtils.array2List(timeData));
        huobiIncomeRatioTimeSelectView.setItemClickListner(this);
    }

    private void initLineChart() {
        reSizeLineChart();
        mLineChart.setDrawGridBackground(false);
        // All touch, drag and zoom are off, so the chart is static.
        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.setDescription("");
        mLineChart.setBorderColor(ContextCompat.getColor(_mActivity, R.color.default_bg_gray));
        mLineChart.setBorderWidth(ViewCalculateUtils.getInstance().dip2px(_mActivity, 0.2f));

        //关闭左下角legend
        mLineChart.getLegend().setEnabled(false);

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray_text));
        leftAxis.setGridColor(ContextCompat.getColor(_mActivity, R.color.default_bg_gray));
        leftAxis.setGridLineWidth(ViewCalculateUtils.getInstance().dip2px(_mActivity, 0.2f));
        leftAxis.removeAllLimitLines();

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        // The right axis labels are drawn in a transparent color, so they do not show.
        rightAxis.setTextColor(ContextCompat.getColor(_mActivity, R.color.transparent));
        rightAxis.setDrawGridLines(false);
        rightAxis.removeAllLimitLines();

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(ViewCalculateUtils.getInstance().dip2px(_mActivity, 0.2f));
        xAxis.setAxisLineColor(ContextCompat.getColor(_mActivity, R.color.default_bg_gray));
        xAxis.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray_text));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(XLABLECOUNT, true);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        if (!isAdded()) return;
        // mPresenter is created here, and period clicks later reuse it.
        mPresenter = new HuobiIncomeRatioPresenter(this);
        // A recreated view starts again at 30 days, so currentTime is reset to match.
        currentTime = 30;
        mPresenter.queryHistNav(fundCode, 30);
    }

    @Override
    public void setData(List<FundInfo> data) {
        // A null or empty list shows the no-data image instead of the chart.
        if (ListUtils.isEmpty(data)) {
            setNoDataVisible(true);
        } else {
            setNoDataVisible(false);
            setLineChartData(data);
        }
    }

    private void setLineChartData(List<FundInfo> data) {
        if (!isAdded()) return;
        List<Float> incomeRatioList = new ArrayList<>();
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            FundInfo fundInfo = data.get(i);
            // Null entries are skipped for both lists together, so values and dates stay
            // index-aligned.
            if (fundInfo != null) {
                incomeRatioList.add((float) DataConvertUtils.stringToDouble(fundInfo.getFundIncomeRatio()));
                // The 30 and 90 day periods use short month-day labels, and longer periods include
                // the year.
                if (currentTime == 30 || currentTime == 90) {
                    dateList.add(TimeUtils.changeTimeFormat(fundInfo.getFundDate(), "yyyyMMdd", "MM-dd"));
                } else {
                    dateList.add(TimeUtils.changeTimeFormat(fundInfo.getFundDate(), "yyyyMMdd", "yyyy-MM-dd"));
                }
            }
        }
        // When every entry was null, nothing can be plotted.
        if (incomeRatioList.isEmpty()) {
            setNoDataVisible(true);
            return;
        }
        if (dateList.size() == incomeRatioList.size()) {
            // The formatter and axis range are set before the data, and invalidate redraws with
            // all of them.
            setXData(dateList);
            setYAxixRange(incomeRatioList);
            LineDataSet dataSet = setYData(incomeRatioList);

            LineData lineData = new LineData(dataSet);
            mLineChart.setData(lineData);
            mLineChart.invalidate();
        }
    }

    private void setXData(List<String> dateList) {
        // Entries use x = index; an axis value outside 0..size-1 gets an empty label.
        final String quarters[] = new String[dateList.size()];
        dateList.toArray(quarters);
        AxisValueFormatter formatter = new AxisValueFormatter() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public String getFormattedValue(float value, AxisBase yAxis) {
                // The cast truncates, so 1.9 reads label 1.
                int index = (int) value;
                return index >= 0 && index < quarters.length ? quarters[index] : "";
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }

        };
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setValueFormatter(formatter);
    }

    private LineDataSet setYData(List<Float> incomeRatioList) {
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < incomeRatioList.size(); i++) {
            // The x value is the list index, which is what the x formatter looks up in the label
            // array.
            Entry entry = new Entry(i, incomeRatioList.get(i));
            yVals.add(entry);
        }

        LineDataSet dataSet = new LineDataSet(yVals, "values");
        dataSet.setLineWidth(fillLineWidth);
        dataSet.setColor(ContextCompat.getColor(_mActivity, fillLineColor));
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(ContextCompat.getColor(_mActivity, fillColor));
        return dataSet;
    }

    protected void setYAxixRange(List<Float> yDataList) {
        // The top gets one unit of headroom, and a positive minimum is lowered to 0. For values
        // 0.5 to 2.3 the axis spans 0 to 3.3. For a minimum of -1.2 the minimum stays -1.2.
        float maxValue = Collections.max(yDataList) + 1;
        float minValue = Collections.min(yDataList);
        minValue =  MathUtils.isGreaterThan(minValue, 0.0) ?  0.00f : minValue;
        YAxis leftAxis = mLineChart.getAxisLeft();
        YAxis rightAxis = mLineChart.getAxisRight();
        leftAxis.setAxisMaxValue(maxValue);

        leftAxis.setAxisMinValue(minValue);
        // Five forced labels split the range evenly. For 0 to 3.3 they fall at 0, 0.825, 1.65,
        // 2.475 and 3.3.
        leftAxis.setLabelCount(YLABLECOUNT, true);
        AxisValueFormatter valueFormatter = new AxisValueFormatter() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                return MathUtils.getDecimalString(v) + "%";
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        };
        leftAxis.setValueFormatter(valueFormatter);
        // The right axis shares the percent formatter, although its text is transparent.
        rightAxis.setValueFormatter(valueFormatter);
    }

    @Override
    public void showNoData() {
        setNoDataVisible(true);
    }

    /**
     * Null checks cover callbacks that arrive after onDestroyView, when unbinding clears the bound
     * views.
     */
    private void setNoDataVisible(boolean visible) {
        if (visible) {
            if (imgNoData != null) {
                imgNoData.setVisibility(View.VISIBLE);
            }
            if (mLineChart != null) {
                mLineChart.setVisibility(View.GONE);
            }
        } else {
            if (imgNoData != null) {
                imgNoData.setVisibility(View.GONE);
            }
            if (mLineChart != null) {
                mLineChart.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemCLickListner(int position) {
        // Positions 0 to 3 map to 30, 90, 180 and 365 days, and any other position is ignored.
        // currentTime is set before the query so the labels match when the data returns.
        switch (position) {
            case 0:
                currentTime = 30;
                mPresenter.queryHistNav(fundCode, 30);
                break;
            case 1:
                currentTime = 90;
                mPresenter.queryHistNav(fundCode, 90);
                break;
            case 2:
                currentTime = 180;
                mPresenter.queryHistNav(fundCode, 180);
                break;
            case 3:
                currentTime = 365;
                mPresenter.queryHistNav(fundCode, 365);
                break;
        }
    }
}
