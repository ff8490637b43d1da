package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.ruler.BaseRulerView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount ruler: a BaseRulerView whose range and step are set in code, whose indicator takes the
 * highlight colour, and which reports each value as text with a fixed number of decimals.
 */
public class RulerView extends BaseRulerView {

    public interface OnValueChangeListener {
        void onChange(RulerView view, String newVal);
    }

    private int minValue;
    private int maxValue = 100;
    private int intervalValue = 1;
    private int retainLength;
    private OnValueChangeListener onValueChangeListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        setRange(minValue, Math.max(minValue, maxValue), intervalValue);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setRange(minValue, Math.max(minValue, maxValue), intervalValue);
    }

    /** Value between two gradations. */
    public void setIntervalValue(int intervalValue) {
        this.intervalValue = intervalValue;
        setRange(minValue, Math.max(minValue, maxValue), intervalValue);
    }

    /** Number of decimals in the value text given to the listener. */
    public void setRetainLength(int retainLength) {
        this.retainLength = Math.max(0, retainLength);
    }

    public void setHighlightColor(int color) {
        indicatorLineColor = color;
        invalidate();
    }

    public void setSelectedValue(float value) {
        setCurrentValue(value);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    @Override
    protected void notifyValueChanged(float value) {
        super.notifyValueChanged(value);
        if (onValueChangeListener != null) {
            String text = new BigDecimal(Float.toString(value)).setScale(retainLength, RoundingMode.HALF_UP).toPlainString();
            onValueChangeListener.onChange(this, text);
        }
    }
}
