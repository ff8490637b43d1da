/*
 * Attaches ConditionDateView's label and date fields to the views under a given root by id,
 * throwing at bind time if either is missing or of another type. unbind nulls both fields and
 * throws if it is called a second time.
 */
package com.miratia.client.trade.trade.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class ConditionDateView_ViewBinding<T extends ConditionDateView> implements Unbinder {
  protected T target;

  @UiThread
  public ConditionDateView_ViewBinding(T target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", MiratiaTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.label = null;
    target.date = null;

    this.target = null;
  }
}
