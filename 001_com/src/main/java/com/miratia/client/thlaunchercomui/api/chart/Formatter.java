/*
 * Callback that produces the display text for one pie chart item.
 */
package com.miratia.client.thlaunchercomui.api.chart;

public interface Formatter {
    String getText(PieChartData entity);
}
