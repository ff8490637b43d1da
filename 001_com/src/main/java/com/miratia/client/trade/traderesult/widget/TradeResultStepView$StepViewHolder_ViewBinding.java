/*
 * Binds StepViewHolder's two text views. The constructor finds title_tv and sub_title_tv in the
 * row view and stores them on the holder. unbind sets both fields and target back to null, so it
 * works once per binding.
 */
package com.miratia.client.trade.traderesult.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class TradeResultStepView$StepViewHolder_ViewBinding<T extends TradeResultStepView.StepViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TradeResultStepView$StepViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", MiratiaTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.subTitleTv = null;

    this.target = null;
  }
}
