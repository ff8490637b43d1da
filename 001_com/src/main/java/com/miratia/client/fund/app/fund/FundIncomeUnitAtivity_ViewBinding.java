/*
 * Connects a FundIncomeUnitAtivity to its layout by filling its four view fields from the source
 * view and routing back_iv clicks to onBack. unbind reverses this by clearing the fields,
 * detaching the click listener and dropping the target.
 */
package com.miratia.client.fund.app.fund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class FundIncomeUnitAtivity_ViewBinding<T extends FundIncomeUnitAtivity> implements Unbinder {
  protected T target;

  private View backIvView;

  @UiThread
  public FundIncomeUnitAtivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view with the given id is missing or is not of the
    // given class, so a layout mismatch fails at bind time rather than at first use.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", THSRefreshLayout.class);
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    backIvView = view;
    // The debouncing listener drops rapid repeat taps, so onBack runs once per burst of taps.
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
    // Guards against a second unbind, because by then target and backIvView are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.swipeRefreshLayout = null;
    target.miratiaDataStateView = null;
    target.recyclerView = null;
    target.labelLayout = null;

    backIvView.setOnClickListener(null);
    backIvView = null;

    this.target = null;
  }
}
