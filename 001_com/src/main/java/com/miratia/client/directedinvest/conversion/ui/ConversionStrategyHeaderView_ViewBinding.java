/*
 * Wires the header view to its layout with ButterKnife. The constructor looks up the two text
 * views and the detail link, failing if any is missing, and routes taps on the link through a
 * debouncing listener to onCheckDetail. unbind reverses this and may be called only once.
 */
package com.miratia.client.directedinvest.conversion.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ConversionStrategyHeaderView_ViewBinding<T extends ConversionStrategyHeaderView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view2131492906;

  @UiThread
  public ConversionStrategyHeaderView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", MiratiaTextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.check_detail_tv, "method 'onCheckDetail'");
    view2131492906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDetail(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTv = null;
    target.statusTv = null;

    view2131492906.setOnClickListener(null);
    view2131492906 = null;

    this.target = null;
  }
}
