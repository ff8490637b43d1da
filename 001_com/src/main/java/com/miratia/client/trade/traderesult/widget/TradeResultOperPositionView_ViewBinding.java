/*
 * Binds TradeResultOperPositionView's tvLable and recyclerView fields from source; each lookup
 * throws if the id is missing or the view has the wrong class. No click listeners are set. unbind
 * nulls both fields and the target, and a second call throws.
 */
package com.miratia.client.trade.traderesult.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.trade.R;

public class TradeResultOperPositionView_ViewBinding<T extends TradeResultOperPositionView> implements Unbinder {
  protected T target;

  @UiThread
  public TradeResultOperPositionView_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLable, "field 'tvLable'");
    target.tvLable = Utils.castView(view, R.id.tvLable, "field 'tvLable'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLable = null;
    target.recyclerView = null;

    this.target = null;
  }
}
