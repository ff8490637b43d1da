/*
 * Callbacks from a PieChartView; onClick or onHoleClick returning true stops a tap from changing
 * the selection.
 */
package com.miratia.client.thlaunchercomui.api.chart;

public interface OnPieChartListener {

    boolean onClick(PieChartView chart);

    boolean onHoleClick(PieChartView chart);

    void onSizeChanged(int w, int h, int oldw, int oldh);
}
