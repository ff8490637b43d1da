/*
 * Wires a ProfitItemView's label and value text views from its inflated layout and clears them
 * again on unbind. The constructor must run on the UI thread after that layout is inflated, and
 * unbind may only be called once.
 */
package com.miratia.client.property.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyAssetsView$ProfitItemView_ViewBinding<T extends PropertyAssetsView.ProfitItemView> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyAssetsView$ProfitItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", MiratiaTextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", MiratiaTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabelTv = null;
    target.mValueTv = null;

    this.target = null;
  }
}
