/*
 * Connects FundConcernsFragment's six view fields to views found by id in the fragment's inflated
 * layout, and clears them again on unbind. The constructor does every lookup at once;
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field in
 * the message. unbind nulls each field and the stored target, so any later call throws
 * IllegalStateException.
 */
package com.miratia.client.fund.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.widget.FundConcernsFilterBarView;
import com.miratia.client.fund.api.widget.FundConcernsPrivateFilterBarView;
import com.miratia.client.fund.api.widget.FundHBConcernsFilterBarView;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class FundConcernsFragment_ViewBinding<T extends FundConcernsFragment> implements Unbinder
{
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public FundConcernsFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        // These ids match the @BindView annotations on the fragment's fields, so a change to one
        // must be made in both places.
        target.mFilterBarView = Utils.findRequiredViewAsType(source, R.id.filter_bar_view, "field 'mFilterBarView'", FundConcernsFilterBarView.class);
        target.mPrivateFilterBar = Utils.findRequiredViewAsType(source, R.id.private_filter_bar_view, "field 'mPrivateFilterBar'", FundConcernsPrivateFilterBarView.class);
        target.mHBFilterBar = Utils.findRequiredViewAsType(source, R.id.hb_filter_bar_view, "field 'mHBFilterBar'", FundHBConcernsFilterBarView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", THSRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", THHeaderAndFooterRecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // After this the fragment must not use these fields until it is bound again.
        target.mFilterBarView = null;
        target.mPrivateFilterBar = null;
        target.mHBFilterBar = null;
        target.mStateLayout = null;
        target.mRefreshLayout = null;
        target.mListView = null;

        this.target = null;
    }
}
