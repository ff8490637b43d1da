package com.miratia.client.thcommonui.api.chart.linechart.bean;

/**
 * One point of a single-line chart: the x label (usually a date) and the y value.
 */
public class SingleLineLineChartDataEntity {

    private String x;
    private float y;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public Float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
