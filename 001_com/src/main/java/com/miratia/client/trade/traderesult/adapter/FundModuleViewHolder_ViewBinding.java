/*
 * Fills the fund row holder's three TextView fields by looking up their ids in the source view,
 * and clears them again on unbind.
 */
package com.miratia.client.trade.traderesult.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.trade.R;

public class FundModuleViewHolder_ViewBinding<T extends FundModuleViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public FundModuleViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so a missing or wrongly typed view fails here, with the quoted
        // field name in the error.
        target.fundYieldRate = Utils.findRequiredViewAsType(source, R.id.fund_yield_rate, "field 'fundYieldRate'", TextView.class);
        target.fundName = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'fundName'", TextView.class);
        target.rateType = Utils.findRequiredViewAsType(source, R.id.rate_type, "field 'rateType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fundYieldRate = null;
        target.fundName = null;
        target.rateType = null;

        // Dropping target means this binding can be unbound only once.
        this.target = null;
    }
}
