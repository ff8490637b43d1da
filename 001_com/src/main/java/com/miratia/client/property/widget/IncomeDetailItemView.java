/*
 * Shows one day's income as a reformatted date and a signed value, on a background colored by the
 * value's sign. init inflates the layout and binds the views and colors. bindData fills in the
 * text and color. setDataLayoutWidth measures the current texts, so it gives a meaningful width
 * only after bindData.
 */
package com.miratia.client.property.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class IncomeDetailItemView extends FrameLayout{

    @ColorInt
    @BindColor(R.color.text_rise)
    int gainColor;

    @ColorInt
    @BindColor(R.color.text_fall)
    int deficitColor;

    @ColorInt
    @BindColor(R.color.text_secondary_light)
    int zeroColor;

    @BindView(R.id.income_date)
    MiratiaTextView incomeDate;
    @BindView(R.id.income_value)
    MiratiaTextView incomeValue;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;

    /**
     * Set in init from dip2px(10); setDataLayoutWidth uses it as spacing.
     */
    private int margin;

    public IncomeDetailItemView(@NonNull Context context) {
        this(context, null);
    }

    public IncomeDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncomeDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(com.miratia.client.property.app.R.layout.layout_income_detail_item, this, true);
        ButterKnife.bind(this, this);
        margin = ViewCalculateUtils.getInstance().dip2px(getContext(), 10);
    }

    public void setDataLayoutWidth(int maxTextWidth){
        // Width is the measured date text plus the measured value text plus three margins, but
        // never less than maxTextWidth. Example: 80px + 40px + 3 × 10px = 150px; with maxTextWidth
        // 200, the width becomes 200.
        int width = (int) (incomeDate.getPaint().measureText(incomeDate.getText().toString()) + incomeValue.getPaint().measureText(incomeValue.getText().toString()));
        width += margin * 3;
        width = Math.max(maxTextWidth, width);
        // The existing params, set when the layout was inflated, are changed in place;
        // requestLayout makes the new width take effect.
        ViewGroup.LayoutParams params = dataLayout.getLayoutParams();
        params.width = width;
        dataLayout.requestLayout();
    }

    public void bindData(String date, String valueStr){
        // date is read with the yyyyMMdd pattern and shown as yyyy-MM-dd.
        incomeDate.setText(TimeUtils.changeTimeFormat(date, "yyyyMMdd", "yyyy-MM-dd"));

        // Only a value above "0" gets a "+" prefix, e.g. "12.5" becomes "+12.5". Other values are
        // shown unchanged.
        String valueText = MathUtils.isGreaterThan(valueStr, "0") ? ( "+" + valueStr ) : valueStr;
        incomeValue.setText(valueText);

        // Above zero gives gainColor, below zero gives deficitColor, and otherwise zeroColor.
        int bgColor = MathUtils.isGreaterThan(valueStr, "0") ? gainColor : ( MathUtils.isLessThan(valueStr, "0") ? deficitColor : zeroColor);
        dataLayout.setBackgroundColor(bgColor);
    }

}
