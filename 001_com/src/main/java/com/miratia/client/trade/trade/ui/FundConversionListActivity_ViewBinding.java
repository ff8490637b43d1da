/*
 * Binds the activity's annotated view fields to views looked up in the given root and routes
 * clicks on back_iv to onBack; unbind undoes both. Every lookup is required, so a missing view or
 * a wrong type fails as soon as the binding is constructed. The back view is kept in a field only
 * so that unbind can detach its listener.
 */
package com.miratia.client.trade.trade.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.trade.widget.FundConversionListHeaderView;

public class FundConversionListActivity_ViewBinding<T extends FundConversionListActivity> implements Unbinder {
  protected T target;

  private View view2131492882;

  @UiThread
  public FundConversionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", THSRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", THDataStateLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", THRecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", FundConversionListHeaderView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view2131492882 = view;
    // Debouncing listener: further clicks are ignored until the main thread re-enables them, so a
    // quick double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.stateLayout = null;
    target.listView = null;
    target.headerView = null;

    // Detaching the listener stops the view from holding a reference to the target activity.
    view2131492882.setOnClickListener(null);
    view2131492882 = null;

    this.target = null;
  }
}
