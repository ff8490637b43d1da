// Stand-in for MPAndroidChart 3.0.0-beta1 com.github.mikephil.charting.listener.OnChartValueSelectedListener:
// told when a chart value is selected (by touch or highlightValue) or the selection is cleared.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
