/*
 * Holds the name, description and yield TextViews of one fund row; the constructor's
 * ButterKnife.bind call fills the annotated fields, so they are set before the adapter binds data.
 */
package com.miratia.client.trade.traderesult.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.trade.R2;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;

public class FundModuleViewHolder extends THRecyclerViewHolder {
    @BindView(R2.id.fund_yield_rate)
    TextView fundYieldRate;
    @BindView(R2.id.fund_name)
    TextView fundName;
    @BindView(R2.id.rate_type)
    TextView rateType;
    public FundModuleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
