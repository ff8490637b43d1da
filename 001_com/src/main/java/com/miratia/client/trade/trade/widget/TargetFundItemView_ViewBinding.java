/*
 * Sets fundName and percent on a TargetFundItemView from the given source view, and clears them
 * again in unbind.
 */
package com.miratia.client.trade.trade.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class TargetFundItemView_ViewBinding<T extends TargetFundItemView> implements Unbinder {
  protected T target;

  @UiThread
  public TargetFundItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.fundName = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'fundName'", MiratiaTextView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fundName = null;
    target.percent = null;

    this.target = null;
  }
}
