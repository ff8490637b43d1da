/*
 * Inflates the private concerns filter bar layout into this LinearLayout and sets the background
 * from the background color resource. It holds no state, binds no views and handles no clicks.
 */
package com.miratia.client.fund.api.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.miratia.client.fund.api.R;

public class FundConcernsPrivateFilterBarView extends LinearLayout {

    public FundConcernsPrivateFilterBarView(Context context) {
        this(context, null);
    }

    public FundConcernsPrivateFilterBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundConcernsPrivateFilterBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children directly to this view.
        inflate(context, R.layout.view_fund_concerns_private_filter_bar, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.background));
    }

}
