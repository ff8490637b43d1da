/*
 * Wires the six view fields of TradeInfoExpandableView to the views with matching ids under
 * source, and sets them back to null on unbind.
 */
package com.miratia.client.trade.trade.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class TradeInfoExpandableView_ViewBinding<T extends TradeInfoExpandableView> implements Unbinder {
  protected T target;

  @UiThread
  public TradeInfoExpandableView_ViewBinding(T target, View source) {
    this.target = target;

    // If a view with this id is missing or of the wrong type, findRequiredViewAsType throws, and
    // the quoted text names the field in that error.
    target.strategyName = Utils.findRequiredViewAsType(source, R.id.strategy_name, "field 'strategyName'", MiratiaTextView.class);
    target.targetFundName = Utils.findRequiredViewAsType(source, R.id.target_fund_name, "field 'targetFundName'", MiratiaTextView.class);
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'arrowRight'", ImageView.class);
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expandLayout'", LinearLayout.class);
    target.foldLabel = Utils.findRequiredViewAsType(source, R.id.fold_label, "field 'foldLabel'", MiratiaTextView.class);
    target.expandLabel = Utils.findRequiredViewAsType(source, R.id.expand_label, "field 'expandLabel'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.strategyName = null;
    target.targetFundName = null;
    target.arrowRight = null;
    target.expandLayout = null;
    target.foldLabel = null;
    target.expandLabel = null;

    // Dropping target makes this object unusable, and any later unbind hits the check above.
    this.target = null;
  }
}
