/*
 * Shows a percentage ruler together with a text readout. It inflates its layout, binds the readout
 * and the ruler, and registers itself with the over-scroll helper as the adapter that supplies the
 * ruler view and says whether the ruler sits at an end. Every value the ruler reports goes through
 * showCurrentValue, which stores it, picks a colour by sign and prints it with two decimals and a
 * percent suffix.
 */
package com.miratia.client.thcommonui.api.ruler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.overscroll.OverScrollDecoratorHelper;
import com.miratia.client.thcommonui.api.overscroll.adapters.IOverScrollDecoratorAdapter;
import com.miratia.client.thcommonui.api.overscroll.adapters.RulerOverScrollDecorAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.MathUtils;

import java.text.DecimalFormat;

public class PercentRulerView extends LinearLayout implements IOverScrollDecoratorAdapter {


    @BindView(R2.id.percent_value)
    MiratiaTextView percentValue;

    @BindView(R2.id.percent_view)
    BaseRulerView percentView;

    @BindColor(R2.color.text_rise)
    int riseColor;
    @BindColor(R2.color.text_fall)
    int failColor;
    @BindColor(R2.color.text_secondary)
    int zeroColor;

    /**
     * Holds the value the ruler last reported through its listener; setCurrentValue never writes
     * it, so it changes only when the ruler calls back.
     */
    private float currentValue;
    private DecimalFormat decimalFormat;


    public PercentRulerView(Context context) {
        this(context,null);
    }

    public PercentRulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentRulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Always prints two decimals, so 3.456 shows as 3.46 and 0.5 as 0.50.
        decimalFormat = new DecimalFormat("0.00");
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.widget_percent_ruler_view, this, true);

        // Binding must follow the inflate, because it looks up percent_value and percent_view
        // among the inflated children; the setters below need percentView to be non-null.
        ButterKnife.bind(this,this);
        OverScrollDecoratorHelper.setUpStaticOverScroll(new RulerOverScrollDecorAdapter(this), 1);

        // Tick labels on the ruler get the same percent suffix resource as the readout.
        percentView.setTextFormatter(new BaseRulerView.TextFormatter() {
            @Override
            public String formatText(String text) {
                return getContext().getString(R.string.percent_sign_suffix, text);
            }
        });

        percentView.setOnValueChangedListener(new BaseRulerView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                showCurrentValue(value);
            }
        });
    }


    private void showCurrentValue(float value) {
        currentValue = value;
        changeValueColor(value);
        percentValue.setText(getContext().getString(R.string.percent_sign_suffix,decimalFormat.format(value)));
    }

    public float getCurrentValue() {
        return currentValue;
    }

    /**
     * Only forwards to the ruler; the readout, its colour and the stored value update only if the
     * ruler then reports the value through its listener.
     */
    public void setCurrentValue(float currentValue) {
        this.percentView.setCurrentValue(currentValue);
    }

    //value相等时 为0.0%
    private void changeValueColor(float value) {
        // Zero gets the secondary colour, a positive value the rise colour and a negative one the
        // fall colour, so -1.5 turns the text fall-coloured; the comparisons go through MathUtils
        // rather than plain operators.
        if (MathUtils.isEqualTo(value,0.0)){
            percentValue.setTextColor(zeroColor);
        }else {
            if (MathUtils.isGreaterThan(value,0.0)){
                percentValue.setTextColor(riseColor);
            }
            if (MathUtils.isLessThan(value,0.0)){
                percentValue.setTextColor(failColor);
            }
        }
    }

    @Override
    public View getView() {
        return percentView;
    }

    /**
     * The over-scroll helper calls these to learn whether the ruler is at its minimum or maximum;
     * both compare the stored value with exact equality.
     */
    @Override
    public boolean isInAbsoluteStart() {
        return currentValue==percentView.getMinValue();
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return currentValue==percentView.getMaxValue();
    }
}
