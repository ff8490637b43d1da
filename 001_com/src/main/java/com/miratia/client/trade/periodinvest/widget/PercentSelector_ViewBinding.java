/*
 * Binds the dialog's ruler field to the view with id percent_ruler when it is constructed, and
 * nulls that field again on unbind. Construction fails if that view is missing or of the wrong
 * type.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.ruler.PercentRulerView;
import com.miratia.client.trade.R;

public class PercentSelector_ViewBinding<T extends PercentSelector> implements Unbinder {
  protected T target;

  @UiThread
  public PercentSelector_ViewBinding(T target, View source) {
    this.target = target;

    target.mRulerView = Utils.findRequiredViewAsType(source, R.id.percent_ruler, "field 'mRulerView'", PercentRulerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so calling unbind a second time throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRulerView = null;

    this.target = null;
  }
}
