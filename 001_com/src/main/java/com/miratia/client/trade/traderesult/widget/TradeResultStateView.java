/*
 * Shows the outcome of a finished trade-related action as a centered vertical column: a status
 * icon, a bold status line and an optional detail line for condition orders. Construction inflates
 * the layout into the view itself and lets ButterKnife fill the three child views and five
 * strings, so any setter can be called once the view exists. Each of the three setters writes the
 * shared icon and status text for one kind of action. Only setConditionOrderState fills and
 * reveals the detail line.
 */
package com.miratia.client.trade.traderesult.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.client.trade.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.MathUtils;

public class TradeResultStateView extends LinearLayout {
    @BindView(R.id.imgState)
    ImageView imgState;
    @BindView(R.id.tvState)
    MiratiaTextView tvState;
    @BindView(R.id.tvConditionOrder)
    MiratiaTextView tvConditionOrder;

    @BindString(R.string.cancel_deal_succeed)
    String cancelSucceed;

    @BindString(R.string.trade_success)
    String tradeSuccess;

    @BindString(R.string.dealing)
    String dealing;

    @BindString(R.string.set_success)
    String setSuccess;

    @BindString(R.string.modify_success)
    String modifySuccess;

    /**
     * Kept so setInvestPlanState can look up strings that have no bound field.
     */
    private Context context;

    public TradeResultStateView(Context context) {
        super(context);
        init(context);
    }

    public TradeResultStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TradeResultStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Inflation must come before ButterKnife.bind, because the bindings look up the child views
     * inside the inflated layout. Every constructor routes here, so views created from XML and
     * from code are set up the same way.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_traderesult_state, this);
        ButterKnife.bind(this, this);
        this.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        this.setOrientation(VERTICAL);
        tvState.getPaint().setFakeBoldText(true);
    }

    /**
     * A cancel always wins over orderState, so setState(true, 14) shows the cancel text with the
     * success icon. Only when isCancel is false does orderState 14 pick the in-progress text with
     * the unknown icon; every other value shows the trade-success text.
     */
    public void setState(boolean isCancel, int orderState) {
        if (isCancel) {
            tvState.setText(cancelSucceed);
            imgState.setImageResource(R.drawable.deal_result_suc);
        } else if (14 == orderState) {
            tvState.setText(dealing);
            imgState.setImageResource(R.drawable.deal_icon_unknown);
        } else {
            tvState.setText(tradeSuccess);
            imgState.setImageResource(R.drawable.deal_result_suc);
        }
    }

    /**
     * A null order leaves the view untouched. Action "M" selects the modify text, and any other
     * action selects the set text.
     */
    public void setConditionOrderState(ConditionOrderInfo conditionOrder) {
        if (conditionOrder != null) {
            if ("M".equals(conditionOrder.action)) {
                tvState.setText(modifySuccess);
            }else {
                tvState.setText(setSuccess);
            }
            imgState.setImageResource(R.drawable.deal_result_suc);
            // Builds two lines. The first holds the index fund name and code, the comparison
            // symbol from getTrackTypeSymbol and the trigger point. The second holds a buy or sell
            // label, the fund name and code, and an amount in yuan when planType is
            // conditionApply, otherwise a share volume.
            StringBuffer sb = new StringBuffer();
            sb.append(conditionOrder.indexFundName).append("(").append(conditionOrder.indexFundCode)
                    .append(")指数")
                    .append(conditionOrder.getTrackTypeSymbol(conditionOrder.trackType))
                    .append(MathUtils.getDecimalString(conditionOrder.trackPoint))
                    .append("点\n");
            sb.append("conditionApply".equals(conditionOrder.planType) ? "买入" : "卖出")
                    .append(conditionOrder.fundName)
                    .append("(")
                    .append(conditionOrder.fundCode)
                    .append(")")
                    .append("conditionApply".equals(conditionOrder.planType)?
                            MathUtils.getDecimalString(conditionOrder.applicationAmount)+"元"
                            : MathUtils.getDecimalString(conditionOrder.applicationVol)+"份");

            tvConditionOrder.setText(sb);
            tvConditionOrder.setVisibility(VISIBLE);
        }
    }

    /**
     * The icon is set even for a null response, in which case the status text keeps its previous
     * value. A product code that passes the smart direct-invest check wins over the profit-invest
     * check.
     */
    public void setInvestPlanState(InvestPlanResp resp) {
        imgState.setImageResource(R.drawable.deal_result_suc);
        if (resp != null) {
            if (TradeInfoManager.isSmartDirectInvestByProductCode(resp.productCode)) {
                tvState.setText(context.getString(R.string.smartinvest_success));
            } else if (TradeInfoManager.isProfitInvestByProductCode(resp.productCode)) {
                tvState.setText(context.getString(R.string.profitinvest_success));
            } else {
                tvState.setText(context.getString(R.string.investplan_success));
            }
        }
    }
}
