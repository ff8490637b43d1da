/*
 * Connects a FundPrivateFragment to its views: the constructor looks up the refresh layout and the
 * list in the source view and stores them in the fragment's fields, and unbind clears those fields
 * again.
 */
package com.teldatro.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;

/**
 * Binds FundPrivateFragment's refresh layout and list.
 */
public class FundPrivateFragment_ViewBinding<T extends FundPrivateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FundPrivateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the description names the field
    // in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
