package com.miratia.client.thlaunchercomui.api.chart;

/**
 * One slice of the pie chart: its value, label and colour.
 */
public class PieChartData {

    private float value;
    private String label;
    private int color;

    public PieChartData(float value, String label, int color) {
        this.value = value;
        this.label = label;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
