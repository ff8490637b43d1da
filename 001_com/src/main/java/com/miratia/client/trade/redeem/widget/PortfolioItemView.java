/*
 * Shows one fund of a portfolio as a row with its name and its share as a percentage. The shorter
 * constructors chain to the three-argument one, which inflates the row layout and binds both text
 * views. setDate then fills the row or hides it.
 */
package com.miratia.client.trade.redeem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.trans.TransPreFund;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.StringUtils;

public class PortfolioItemView extends RelativeLayout {

    @BindView(R.id.fund_name_tv)
    MiratiaTextView mFundNameTv;
    @BindView(R.id.percent_tv)
    MiratiaTextView mPercentTv;

    public PortfolioItemView(Context context) {
        this(context, null);
    }

    public PortfolioItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortfolioItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before ButterKnife.bind, because the bound ids exist only in
        // the inflated layout.
        inflate(context, com.miratia.client.trade.R.layout.item_portfolio_info, this);
        ButterKnife.bind(this, this);
    }

    public void setDate(TransPreFund transPreFund) {
        // A null fund hides the row with GONE, so it takes no space in its parent.
        if (transPreFund == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // A missing or empty fund name is shown as an empty string instead of being passed
            // through as is.
            mFundNameTv.setText(StringUtils.isEmpty(transPreFund.fundName) ? "" : transPreFund.fundName);
            String percent = DataConvertUtils.decimalToPercent(transPreFund.percent);
            mPercentTv.setText(percent);
        }
    }

}
