package com.miratia.client.thcommonui.api.segmentbar;

/**
 * One band of a SegmentedBarView: the values from minValue to maxValue, the text shown under it
 * and its own colour (0 for the bar's colours).
 */
public class Segment {

    private final float minValue;
    private final float maxValue;
    private final String descriptionText;
    private final int color;

    public Segment(float minValue, float maxValue, String descriptionText, int color) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.descriptionText = descriptionText;
        this.color = color;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public int getColor() {
        return color;
    }
}
