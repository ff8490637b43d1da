/*
 * Fills the ten view fields of one holdings row holder from the row's root view, and clears them
 * again when the binding is released. Each field is found by id through ButterKnife's
 * Utils.findRequiredViewAsType, which throws if the id is missing from source or names a view of
 * another class. Unbind nulls every field and then the target reference, so it can succeed only
 * once per binding.
 */
package com.miratia.client.investportfolio.portfolioholding.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SmartInvestHoldingManagerAdapter$AssetsViewHolder_ViewBinding<T extends SmartInvestHoldingManagerAdapter.AssetsViewHolder> implements Unbinder {
    /**
     * Row holder being bound; becomes null after unbind.
     */
    protected T target;

    /**
     * Called on the UI thread with the inflated row layout as source; every id below has to exist
     * there as a MiratiaTextView.
     */
    @UiThread
    public SmartInvestHoldingManagerAdapter$AssetsViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.portfoloTextView = Utils.findRequiredViewAsType(source, R.id.portfoloTextView, "field 'portfoloTextView'", MiratiaTextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", MiratiaTextView.class);
        target.profitNewTextView = Utils.findRequiredViewAsType(source, R.id.profitNewTextView, "field 'profitNewTextView'", MiratiaTextView.class);
        target.profitTotalLabelTextView = Utils.findRequiredViewAsType(source, R.id.profitTotalLabelTextView, "field 'profitTotalLabelTextView'", MiratiaTextView.class);
        target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.totalAmountTextView, "field 'totalAmountTextView'", MiratiaTextView.class);
        target.profitTotalTextView = Utils.findRequiredViewAsType(source, R.id.profitTotalTextView, "field 'profitTotalTextView'", MiratiaTextView.class);
        target.holdingAmountTextView = Utils.findRequiredViewAsType(source, R.id.holdingAmountTextView, "field 'holdingAmountTextView'", MiratiaTextView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", MiratiaTextView.class);
        target.tvSubcribed = Utils.findRequiredViewAsType(source, R.id.tvSubcribed, "field 'tvSubcribed'", MiratiaTextView.class);
        target.strategyConvertTv = Utils.findRequiredViewAsType(source, R.id.strategyConvertTv, "field 'strategyConvertTv'", MiratiaTextView.class);
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
    }

    /**
     * Overrides of unbind must call through to this one so these fields still get cleared.
     */
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.portfoloTextView = null;
        target.nameTextView = null;
        target.profitNewTextView = null;
        target.profitTotalLabelTextView = null;
        target.totalAmountTextView = null;
        target.profitTotalTextView = null;
        target.holdingAmountTextView = null;
        target.statusTextView = null;
        target.tvSubcribed = null;
        target.strategyConvertTv = null;

        // Dropping the holder reference last lets the guard above detect later calls.
        this.target = null;
    }
}
