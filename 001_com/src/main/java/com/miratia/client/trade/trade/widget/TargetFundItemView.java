/*
 * A row view that shows a fund name next to a percent value from the item_target_fund layout; the
 * two setters write straight into its text views.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.R2;

public class TargetFundItemView extends LinearLayout {

    @BindView(R2.id.fund_name)
    MiratiaTextView fundName;
    @BindView(R2.id.percent)
    MiratiaTextView percent;

    /**
     * The constructors chain down to the three-argument one, so init runs exactly once per
     * instance.
     */
    public TargetFundItemView(Context context) {
        this(context, null);
    }

    public TargetFundItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TargetFundItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing true attaches the inflated layout under this LinearLayout, so binding against
        // this finds fund_name and percent.
        LayoutInflater.from(getContext()).inflate(R.layout.item_target_fund, this, true);
        ButterKnife.bind(this, this);
    }

    public void setFundName(String name) {
        fundName.setText(name);
    }

    public void setPercent(String value) {
        percent.setText(value);
    }

}
