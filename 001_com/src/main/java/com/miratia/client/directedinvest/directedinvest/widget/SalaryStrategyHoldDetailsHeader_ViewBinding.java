/*
 * Connects each bound field of the holdings header to its view in the given source by resource id,
 * and routes taps on the strategy layout to the header's onViewClicked. Required lookups fail when
 * a view is missing or has the wrong type, so the layout must hold every listed id. unbind
 * reverses the work: it nulls the fields, removes the click listener and marks the binding as
 * cleared.
 */
package com.miratia.client.directedinvest.directedinvest.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SalaryStrategyHoldDetailsHeader_ViewBinding<T extends SalaryStrategyHoldDetailsHeader> implements Unbinder {
  protected T target;

  /**
   * Kept separately from target.tranStrategyLayout so that unbind can still remove the listener
   * after that field has been nulled.
   */
  private View tranStrategyLayoutView;

  /**
   * Must run on the UI thread and after the views exist in source, which is why the header
   * inflates its layout before calling ButterKnife.bind.
   */
  @UiThread
  public SalaryStrategyHoldDetailsHeader_ViewBinding(final T target, View source) {
    this.target = target;

    target.newsProfitTextView = Utils.findRequiredViewAsType(source, R.id.newsProfitTextView, "field 'newsProfitTextView'", MiratiaTextView.class);
    target.totalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.totalMoneyTextView, "field 'totalMoneyTextView'", MiratiaTextView.class);
    target.totalProtifTextView = Utils.findRequiredViewAsType(source, R.id.total_income_tv, "field 'totalProtifTextView'", MiratiaTextView.class);
    target.waitConfirmTv = Utils.findRequiredViewAsType(source, R.id.wait_confirm_tv, "field 'waitConfirmTv'", MiratiaTextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", MiratiaTextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", MiratiaTextView.class);
    target.fundinfoTextView1 = Utils.findRequiredViewAsType(source, R.id.fundinfoTextView1, "field 'fundinfoTextView1'", MiratiaTextView.class);
    target.fundinfoTextView2 = Utils.findRequiredViewAsType(source, R.id.fundinfoTextView2, "field 'fundinfoTextView2'", MiratiaTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    View view;
    // Found as a plain View first so that the same instance can be cast into the field and also
    // receive the listener; the message names both the field and the method for the failure case.
    view = Utils.findRequiredView(source, R.id.tranStrategyLayout, "field 'tranStrategyLayout' and method 'onViewClicked'");
    target.tranStrategyLayout = Utils.castView(view, R.id.tranStrategyLayout, "field 'tranStrategyLayout'", RelativeLayout.class);
    tranStrategyLayoutView = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap leads to a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.strategyText = Utils.findRequiredViewAsType(source, R.id.strategyText, "field 'strategyText'", MiratiaTextView.class);
  }

  /**
   * A second call throws, because this.target is nulled at the end of the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsProfitTextView = null;
    target.totalMoneyTextView = null;
    target.totalProtifTextView = null;
    target.waitConfirmTv = null;
    target.dateTextView = null;
    target.statusTextView = null;
    target.fundinfoTextView1 = null;
    target.fundinfoTextView2 = null;
    target.listView = null;
    target.tranStrategyLayout = null;
    target.strategyText = null;

    // Removing the listener drops the anonymous class's reference to the header.
    tranStrategyLayoutView.setOnClickListener(null);
    tranStrategyLayoutView = null;

    this.target = null;
  }
}
