// Stand-in for MPAndroidChart 3.0.0-beta1 com.github.mikephil.charting.data.LineData: the line
// series of a LineChart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData() {
        super();
    }

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
