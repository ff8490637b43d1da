/*
 * Binds RedCardHistoryFragment's fields. The constructor finds the refresh layout, state view and
 * list under the root view and stores them in the fragment, throwing if any id is absent or has
 * another type. unbind nulls those fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.miratia.client.bonus.app.bonusManager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class RedCardHistoryFragment_ViewBinding<T extends RedCardHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RedCardHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", THSRefreshLayout.class);
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.miratiaDataStateView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
