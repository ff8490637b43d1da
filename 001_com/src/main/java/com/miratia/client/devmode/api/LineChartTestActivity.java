/*
 * Shows a TotalProfitLineChart filled with twelve hard-coded points labelled "10-01" through
 * "10-12". Their values rise, fall below zero, jump up and dip again. onCreate sets the layout,
 * looks up the chart and then calls initViewData. initViewData builds the point list and hands it,
 * with its size, to setLineChartData. No data is loaded from anywhere else; every point is fixed
 * in code.
 */
package com.miratia.client.devmode.api;

import android.os.Bundle;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.chart.linechart.TotalProfitLineChart;
import com.miratia.client.thcommonui.api.chart.linechart.bean.SingleLineLineChartDataEntity;

import java.util.ArrayList;
import java.util.List;

public class LineChartTestActivity extends MiratiaBaseActivity {
    /**
     * Chart found in onCreate. It must be assigned before initViewData runs, since that method
     * writes to it without a null check.
     */
    private TotalProfitLineChart mSingleLineLineChartWithTopLable;

    public LineChartTestActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lincharttest);
        // The cast expects the view with id linechart in this layout to be a TotalProfitLineChart;
        // any other view type throws a ClassCastException here.
        mSingleLineLineChartWithTopLable= (TotalProfitLineChart) findViewById(R.id.linechart);
        // Must come after the chart is assigned, because initViewData uses the field at its end.
        initViewData();
    }

    @Override
    protected void initViewData() {
        // Lets the base class do its own work before the chart data is built.
        super.initViewData();
        // Points are added in order, so list order is x order, with "10-01" first and "10-12"
        // last. Variable suffixes do not follow that order; lineChartDataEntity7 is the fourth
        // point.
        List<SingleLineLineChartDataEntity> lineChartDataEntityList=new ArrayList<SingleLineLineChartDataEntity>();
        SingleLineLineChartDataEntity lineChartDataEntity=new SingleLineLineChartDataEntity();
        lineChartDataEntity.setX("10-01");
        lineChartDataEntity.setY(1.0f);
        lineChartDataEntityList.add(lineChartDataEntity);
        SingleLineLineChartDataEntity lineChartDataEntity1=new SingleLineLineChartDataEntity();
        lineChartDataEntity1.setX("10-02");
        lineChartDataEntity1.setY(2.0f);
        lineChartDataEntityList.add(lineChartDataEntity1);
        SingleLineLineChartDataEntity lineChartDataEntity2=new SingleLineLineChartDataEntity();
        lineChartDataEntity2.setX("10-03");
        // Zero followed by -0.45, -1 and -2 takes the line from positive values through zero into
        // negative ones.
        lineChartDataEntity2.setY(0.0f);
        lineChartDataEntityList.add(lineChartDataEntity2);
        SingleLineLineChartDataEntity lineChartDataEntity7=new SingleLineLineChartDataEntity();
        lineChartDataEntity7.setX("10-04");
        lineChartDataEntity7.setY(-0.45f);
        lineChartDataEntityList.add(lineChartDataEntity7);
        SingleLineLineChartDataEntity lineChartDataEntity3=new SingleLineLineChartDataEntity();
        lineChartDataEntity3.setX("10-05");
        lineChartDataEntity3.setY(-1.0f);
        lineChartDataEntityList.add(lineChartDataEntity3);
        SingleLineLineChartDataEntity lineChartDataEntity4=new SingleLineLineChartDataEntity();
        lineChartDataEntity4.setX("10-06");
        lineChartDataEntity4.setY(-2.0f);
        lineChartDataEntityList.add(lineChartDataEntity4);
        SingleLineLineChartDataEntity lineChartDataEntity5=new SingleLineLineChartDataEntity();
        lineChartDataEntity5.setX("10-07");
        // The jump from -2.0 to 5.0 and then 6.0 gives the largest value in the set. Across all
        // twelve points the y values span -3 to 6.
        lineChartDataEntity5.setY(5.0f);
        lineChartDataEntityList.add(lineChartDataEntity5);
        SingleLineLineChartDataEntity lineChartDataEntity6=new SingleLineLineChartDataEntity();
        lineChartDataEntity6.setX("10-08");
        lineChartDataEntity6.setY(6.0f);
        lineChartDataEntityList.add(lineChartDataEntity6);
        SingleLineLineChartDataEntity lineChartDataEntity8=new SingleLineLineChartDataEntity();
        lineChartDataEntity8.setX("10-09");
        lineChartDataEntity8.setY(1f);
        lineChartDataEntityList.add(lineChartDataEntity8);
        SingleLineLineChartDataEntity lineChartDataEntity9=new SingleLineLineChartDataEntity();
        lineChartDataEntity9.setX("10-10");
        lineChartDataEntity9.setY(-3f);
        lineChartDataEntityList.add(lineChartDataEntity9);
        SingleLineLineChartDataEntity lineChartDataEntity10=new SingleLineLineChartDataEntity();
        lineChartDataEntity10.setX("10-11");
        lineChartDataEntity10.setY(2f);
        lineChartDataEntityList.add(lineChartDataEntity10);
        SingleLineLineChartDataEntity lineChartDataEntity11=new SingleLineLineChartDataEntity();
        lineChartDataEntity11.setX("10-12");
        lineChartDataEntity11.setY(3f);
        lineChartDataEntityList.add(lineChartDataEntity11);
        // The second argument is the list's own size, which is 12 here, not a separate count.
        mSingleLineLineChartWithTopLable.setLineChartData(lineChartDataEntityList,lineChartDataEntityList.size());
    }
}
