/*
 * Finds a fund-type row's dot view and text view by id in the given source and assigns them to the
 * row; unbind clears both fields again.
 */
package com.miratia.client.directedinvest.conversion.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ConversionStrategyFundTypeView$ItemView_ViewBinding<T extends ConversionStrategyFundTypeView.ItemView> implements Unbinder {
  protected T target;

  @UiThread
  public ConversionStrategyFundTypeView$ItemView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found in the source view.
    target.pointView = Utils.findRequiredView(source, R.id.point_view, "field 'pointView'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pointView = null;
    target.textView = null;

    this.target = null;
  }
}
