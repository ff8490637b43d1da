/*
 * Shows the no-data state for private funds, with a button whose tap calls
 * UserLoginSkipInterface.toRiskTest and logs a click event; FundPrivateHeaderView places one
 * instance in its state layout.
 */
package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.launcher.R;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

/**
 * 无数据视图
 *
 */
public class FundPrivateNoDataView extends LinearLayout {
    /**
     * Kept from init for the event logging in OnClickRetest.
     */
    private Context mContext;

    public FundPrivateNoDataView(Context context) {
        super(context);
        init(context);
    }

    public FundPrivateNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FundPrivateNoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_fundprivatenodata, this, true);
        // Binding wires the btnRetest button's click to OnClickRetest.
        ButterKnife.bind(this, view);
    }


    @OnClick(R.id.btnRetest)
    public void OnClickRetest() {

        // Fixed arguments are passed as they stand; the event is logged after this call returns.
        UserLoginSkipInterface.toRiskTest("100000001", 20);
        UserEventAnalysis.onCommenEvent(mContext, "click", "clk_private_fund_reeval");
    }
}
