/*
 * Fills the entry view's two text fields from the inflated view and clears them again on unbind.
 * findRequiredViewAsType fails at bind time if either id is missing or is not a MiratiaTextView.
 */
package com.miratia.client.trade.trade.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class LargeRemittanceEntranceView_ViewBinding<T extends LargeRemittanceEntranceView> implements Unbinder {
    protected T target;

    @UiThread
    public LargeRemittanceEntranceView_ViewBinding(T target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
        target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.summaryTextView, "field 'summaryTextView'", MiratiaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding can be cleared only once; a second unbind finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTextView = null;
        target.summaryTextView = null;

        this.target = null;
    }
}
