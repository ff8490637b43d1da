/*
 * Binds the ruler by looking up ruler_view in the source view and assigning it to the dialog's
 * mRulerView. unbind clears the field and drops the target.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.trade.R;

public class DirectedInvestProfitSelector_ViewBinding<T extends DirectedInvestProfitSelector> implements Unbinder {
  protected T target;

  @UiThread
  public DirectedInvestProfitSelector_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if ruler_view is missing or is not a GradientRulerView.
    target.mRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'mRulerView'", GradientRulerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRulerView = null;

    this.target = null;
  }
}
