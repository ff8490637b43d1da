// Stand-in for MPAndroidChart 3.0.0-beta1 com.github.mikephil.charting.formatter.AxisValueFormatter:
// turns an axis value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface AxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);

    int getDecimalDigits();
}
