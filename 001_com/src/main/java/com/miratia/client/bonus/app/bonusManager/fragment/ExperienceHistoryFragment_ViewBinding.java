/*
 * Binds ExperienceHistoryFragment's three view fields to the views with matching ids under the
 * given root, and clears them on unbind. findRequiredViewAsType throws if a view is missing or has
 * another type, so a layout without one of these ids fails at bind time. unbind nulls the fields
 * and drops the target, so a second unbind throws IllegalStateException.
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

public class ExperienceHistoryFragment_ViewBinding<T extends ExperienceHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExperienceHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", THSRefreshLayout.class);
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.miratiaDataStateView = null;
    target.recyclerView = null;

    // Clearing target is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
