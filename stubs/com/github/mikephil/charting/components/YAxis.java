// Stand-in for MPAndroidChart 3.0.0-beta1 com.github.mikephil.charting.components.YAxis: a vertical
// axis (left or right) and whether its labels sit outside or inside the chart area.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxis(AxisDependency position) {
        this.mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** The range with 10% room above and below the data, unless fixed by setAxisMin/MaxValue. */
    public void calculate(float dataMin, float dataMax) {
        float min = isAxisMinCustom() ? getAxisMinValue() : dataMin;
        float max = isAxisMaxCustom() ? getAxisMaxValue() : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = 2f;
        }
        if (!isAxisMinCustom()) {
            min = min - range * 0.1f;
        }
        if (!isAxisMaxCustom()) {
            max = max + range * 0.1f;
        }
        computeAxis(min, max, 0f);
    }
}
