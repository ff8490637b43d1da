/*
 * Binds the list, refresh and data-state views of a FundListChildFragment layout into the
 * fragment's fields when ButterKnife.bind runs, and clears them again on unbind so the fragment
 * holds no views after its view is destroyed.
 */
package com.miratia.client.fund.app.fund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;

public class FundListChildFragment_ViewBinding<T extends FundListChildFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FundListChildFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all three ids.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", THRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", THRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", THDataStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here; BaseFundFragment nulls mUnbinder after unbinding, so it calls
    // this once per view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;
    target.stateLayout = null;

    this.target = null;
  }
}
