/*
 * Binding helper for DirectedInvestRemarkView. It finds the label and the edit text by id, and
 * fails if either is missing or has the wrong type. It attaches no listeners, so unbind only nulls
 * the two fields. A second unbind throws because target is already null.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class DirectedInvestRemarkView_ViewBinding<T extends DirectedInvestRemarkView> implements Unbinder {
  protected T target;

  @UiThread
  public DirectedInvestRemarkView_ViewBinding(T target, View source) {
    this.target = target;

    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", MiratiaTextView.class);
    target.mValueEt = Utils.findRequiredViewAsType(source, R.id.value_et, "field 'mValueEt'", MiratiaEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabelTv = null;
    target.mValueEt = null;

    this.target = null;
  }
}
