/*
 * Binds SmartSubscribeFundListActivity's four view fields by id, and routes debounced taps on the
 * back button to onViewClicked. Each lookup is required, so a missing or wrongly typed view
 * throws. unbind clears the fields, removes that listener and drops the target, so calling it
 * twice throws.
 */
package com.miratia.client.property.grandwallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class SmartSubscribeFundListActivity_ViewBinding<T extends SmartSubscribeFundListActivity>
    implements Unbinder {
  protected T target;

  private View view2131492866;

  @UiThread
  public SmartSubscribeFundListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.actionBarMiddle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'actionBarMiddle'", MiratiaTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THSRefreshLayout.class);
    target.noDataOrNetErrorView = Utils.findRequiredViewAsType(source, R.id.noDataOrNetErrorView, "field 'noDataOrNetErrorView'", THDataStateLayout.class);
    // The back button is bound only for its click method, so it has no field on the target and
    // unbind clears just its listener.
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onViewClicked'");
    view2131492866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarMiddle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataOrNetErrorView = null;

    // Removing the listener keeps the back view from reaching the activity after unbinding.
    view2131492866.setOnClickListener(null);
    view2131492866 = null;

    this.target = null;
  }
}
