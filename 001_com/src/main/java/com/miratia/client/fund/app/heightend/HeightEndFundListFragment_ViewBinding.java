/*
 * Wires the fragment's three annotated view fields to views found by id in the inflated layout,
 * and clears them again. The constructor casts each found view to the field's type through the
 * ButterKnife utility, which fails with the quoted field name if the view is absent. unbind nulls
 * every field and the target so the views can be released, and a second unbind throws
 * IllegalStateException.
 */
package com.miratia.client.fund.app.heightend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class HeightEndFundListFragment_ViewBinding<T extends HeightEndFundListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HeightEndFundListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", THRefreshLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", THRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.mStateLayout = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
