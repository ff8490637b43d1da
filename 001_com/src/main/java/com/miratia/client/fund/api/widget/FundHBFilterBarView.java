/*
 * Inflates the HB filter bar layout into this LinearLayout and fills it with plain white. It keeps
 * no state and handles no input.
 */
package com.miratia.client.fund.api.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.miratia.client.fund.api.R;

public class FundHBFilterBarView extends LinearLayout {

    public FundHBFilterBarView(Context context) {
        this(context, null);
    }

    public FundHBFilterBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundHBFilterBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_fund_hb_filter_bar, this);
        // Uses a fixed white color rather than the background color resource the sibling bars use.
        setBackgroundColor(Color.WHITE);

    }


}
