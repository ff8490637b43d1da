/*
 * Fills a TradeResultStateView's three child views and five strings when ButterKnife.bind is
 * called on it, and clears the view references again on unbind.
 */
package com.miratia.client.trade.traderesult.widget;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class TradeResultStateView_ViewBinding<T extends TradeResultStateView> implements Unbinder {
    protected T target;

    @UiThread
    public TradeResultStateView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from the inflated layout or the view has another type, so the layout must
        // contain all three ids.
        target.imgState = Utils.findRequiredViewAsType(source, R.id.imgState, "field 'imgState'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", MiratiaTextView.class);
        target.tvConditionOrder = Utils.findRequiredViewAsType(source, R.id.tvConditionOrder, "field 'tvConditionOrder'", MiratiaTextView.class);
        // The strings are read once from the source view's resources. unbind leaves them in place
        // and nulls only the view fields.
        Resources res = source.getResources();
        target.cancelSucceed = res.getString(R.string.cancel_deal_succeed);
        target.dealing = res.getString(R.string.dealing);
        target.tradeSuccess = res.getString(R.string.trade_success);
        target.setSuccess = res.getString(R.string.set_success);
        target.modifySuccess = res.getString(R.string.modify_success);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgState = null;
        target.tvState = null;
        target.tvConditionOrder = null;

        this.target = null;
    }
}
