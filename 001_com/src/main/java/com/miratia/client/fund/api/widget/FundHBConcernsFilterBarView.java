/*
 * Inflates the HB concerns filter bar layout into this LinearLayout and sets the background from
 * the background color resource. It keeps no fields and adds no listeners.
 */
package com.miratia.client.fund.api.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.miratia.client.fund.api.R;

public class FundHBConcernsFilterBarView extends LinearLayout {


    public FundHBConcernsFilterBarView(Context context) {
        this(context, null);
    }

    public FundHBConcernsFilterBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundHBConcernsFilterBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root makes the layout's children direct content of this bar.
        inflate(context, R.layout.view_fund_hb_concerns_filter_bar, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.background));

    }


}
