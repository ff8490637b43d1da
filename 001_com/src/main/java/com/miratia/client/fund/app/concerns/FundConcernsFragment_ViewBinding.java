/*
 * Fills the three view fields of FundConcernsFragment by id from the inflated source view and
 * clears them again on unbind. Each lookup is required, so a missing id or a view of the wrong
 * type fails during binding.
 */
package com.miratia.client.fund.app.concerns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;

public class FundConcernsFragment_ViewBinding<T extends FundConcernsFragment> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public FundConcernsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", THDataStateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", THRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'listView'", THHeaderAndFooterRecyclerView.class);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.stateLayout = null;
        target.refreshLayout = null;
        target.listView = null;
        // Drops the fragment reference, so this binding no longer holds the fragment.
        this.target = null;
    }
}
