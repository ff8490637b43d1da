/*
 * Binds and clears the two text views of a FundFreezeDetailAdapter.FreezeDetailItemView through
 * ButterKnife. The constructor fills the target's fields from the source view, and unbind nulls
 * them and drops the target, so it can run only once per binding.
 */
package com.miratia.client.directedinvest.fundfreeze.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundFreezeDetailAdapter$FreezeDetailItemView_ViewBinding<T extends FundFreezeDetailAdapter.FreezeDetailItemView> implements Unbinder {
    protected T target;

    @UiThread
    public FundFreezeDetailAdapter$FreezeDetailItemView_ViewBinding(T target, View source) {
        this.target = target;

        // These calls throw if either view is missing from source or is not a MiratiaTextView.
        target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", MiratiaTextView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", MiratiaTextView.class);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.labelTextView = null;
        target.contentTextView = null;

        // Clearing the target makes any later unbind call hit the check above.
        this.target = null;
    }
}
