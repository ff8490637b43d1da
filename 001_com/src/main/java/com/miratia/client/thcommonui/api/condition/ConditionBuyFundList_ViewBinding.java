/*
 * Connects ConditionBuyFundList's views. The constructor looks up the required fund_list
 * RecyclerView and wires btn_close to onClose through a debouncing listener, and unbind clears
 * those references again.
 */
package com.miratia.client.thcommonui.api.condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class ConditionBuyFundList_ViewBinding<T extends ConditionBuyFundList> implements Unbinder {
  protected T target;

  private View view2131492917;

  @UiThread
  public ConditionBuyFundList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fundList = Utils.findRequiredViewAsType(source, R.id.fund_list, "field 'fundList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    view2131492917 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.fundList = null;

    view2131492917.setOnClickListener(null);
    view2131492917 = null;

    this.target = null;
  }
}
