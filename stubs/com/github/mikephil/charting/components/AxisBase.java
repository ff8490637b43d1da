// Stand-in for MPAndroidChart 3.0.0-beta1 com.github.mikephil.charting.components.AxisBase: an axis
// with its line, grid and label settings, its range (fixed by setAxisMin/MaxValue or taken from the
// data) and the label values the chart computes from that range.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {

    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private AxisValueFormatter mAxisValueFormatter;
    private float mCustomAxisMin = Float.NaN;
    private float mCustomAxisMax = Float.NaN;

    /** The label values, computed by the chart from the axis range. */
    public float[] mEntries = new float[]{};
    public int mEntryCount;
    public float mAxisMinimum;
    public float mAxisMaximum;
    private float mInterval;

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** The grid line width in dp. */
    public void setGridLineWidth(float width) {
        mGridLineWidth = Utils.convertDpToPixel(width);
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** The axis line width in dp. */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = Utils.convertDpToPixel(width);
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** About how many labels the axis shows (2 to 25). */
    public void setLabelCount(int count) {
        if (count > 25) {
            count = 25;
        }
        if (count < 2) {
            count = 2;
        }
        mLabelCount = count;
        mForceLabels = false;
    }

    /** With force, exactly count labels evenly spread over the range, fractional values included. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setValueFormatter(AxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public AxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    /** The stand-in charts draw no limit lines, so an axis never holds any to remove. */
    public void removeAllLimitLines() {
    }

    public void setAxisMinValue(float min) {
        mCustomAxisMin = min;
    }

    public void setAxisMaxValue(float max) {
        mCustomAxisMax = max;
    }

    public boolean isAxisMinCustom() {
        return !Float.isNaN(mCustomAxisMin);
    }

    public boolean isAxisMaxCustom() {
        return !Float.isNaN(mCustomAxisMax);
    }

    public float getAxisMinValue() {
        return mCustomAxisMin;
    }

    public float getAxisMaxValue() {
        return mCustomAxisMax;
    }

    /**
     * Sets the range and computes the label values in it: exactly labelCount evenly spaced values
     * when forced, else round steps (no finer than granularity) from the first step at or above min
     * to the last at or below max.
     */
    public void computeAxis(float min, float max, float granularity) {
        mAxisMinimum = min;
        mAxisMaximum = max;
        float range = Math.abs(max - min);
        if (range == 0f || Float.isNaN(range) || Float.isInfinite(range)) {
            mEntries = new float[]{min};
            mEntryCount = 1;
            mInterval = 0f;
            return;
        }
        if (mForceLabels) {
            mEntryCount = mLabelCount;
            mEntries = new float[mEntryCount];
            mInterval = range / (mLabelCount - 1);
            for (int i = 0; i < mEntryCount; i++) {
                mEntries[i] = min + i * mInterval;
            }
            return;
        }
        double raw = range / mLabelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double interval = magnitude;
        for (double step : new double[]{1, 2, 5, 10}) {
            interval = step * magnitude;
            if (interval >= raw) {
                break;
            }
        }
        if (interval < granularity) {
            interval = granularity;
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        int count = 0;
        for (double v = first; v <= last + interval * 1e-6 && count < 100; v += interval) {
            count++;
        }
        mEntryCount = count;
        mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            mEntries[i] = (float) (first + i * interval);
        }
        mInterval = (float) interval;
    }

    /** The label of the index-th label value. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntryCount) {
            return "";
        }
        float value = mEntries[index];
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter.getFormattedValue(value, this);
        }
        int digits = mInterval > 0f && mInterval < 1f ? (int) Math.ceil(-Math.log10(mInterval)) : 0;
        return String.format(java.util.Locale.US, "%." + digits + "f", value);
    }

    /** The longest of the current labels ("" when there are none). */
    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < mEntryCount; i++) {
            String text = getFormattedLabel(i);
            if (text != null && longest.length() < text.length()) {
                longest = text;
            }
        }
        return longest;
    }
}
