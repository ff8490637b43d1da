/*
 * Binds the history list activity's views to its fields and its back button to onBack, then
 * releases them again. The constructor looks up five required views in source by id, casts each to
 * the declared type and stores it on the target, then gives the back button a debouncing listener
 * that calls target.onBack. unbind reverses this: it nulls the five fields, detaches the listener
 * and drops the target, so the instance can be unbound only once. Any lookup throws if its id is
 * missing from source or the view has the wrong class.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SalaryDirectedInvestHistoryListActivity_ViewBinding<T extends SalaryDirectedInvestHistoryListActivity> implements Unbinder {
    /**
     * Held only between construction and unbind; a null value marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * Kept so unbind can detach the back button's listener without searching the layout again.
     */
    private View actionBarBackView;

    @UiThread
    public SalaryDirectedInvestHistoryListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted text names the field in that error.
        target.actionBarMiddle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'actionBarMiddle'", MiratiaTextView.class);
        target.actionBarRight = Utils.findRequiredViewAsType(source, R.id.action_bar_right, "field 'actionBarRight'", MiratiaTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THRefreshLayout.class);
        target.noDataOrNetErrorView = Utils.findRequiredViewAsType(source, R.id.noDataOrNetErrorView, "field 'noDataOrNetErrorView'", THDataStateLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onBack'");
        actionBarBackView = view;
        // DebouncingOnClickListener routes clicks to doClick and drops rapid repeats, so a double
        // tap calls onBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        // Class verification hook; never runs.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of dereferencing the back view that was already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.actionBarMiddle = null;
        target.actionBarRight = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataOrNetErrorView = null;

        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer holds the activity.
        actionBarBackView.setOnClickListener(null);
        actionBarBackView = null;

        this.target = null;
    }
}
