// Stand-in for MPAndroidChart 3.0.0-beta1 com.github.mikephil.charting.formatter.ValueFormatter:
// turns a drawn data value into its text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface ValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
