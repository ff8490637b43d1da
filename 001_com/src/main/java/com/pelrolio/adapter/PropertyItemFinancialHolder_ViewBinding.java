/*
 * Binds the six view fields of PropertyItemFinancialHolder from a source view and clears them. The
 * constructor looks up and casts each id. unbind nulls every field and the target, and a second
 * unbind throws.
 */
package com.pelrolio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyItemFinancialHolder_ViewBinding<T extends PropertyItemFinancialHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyItemFinancialHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.familyFinancialLayout = Utils.findRequiredViewAsType(source, R.id.familyFinancialLayout, "field 'familyFinancialLayout'", RelativeLayout.class);
    target.familyFinancialTextView = Utils.findRequiredViewAsType(source, R.id.familyFinancialTextView, "field 'familyFinancialTextView'", MiratiaTextView.class);
    target.familyFinanciaSummaryTextView = Utils.findRequiredViewAsType(source, R.id.familyFinanciaSummaryTextView, "field 'familyFinanciaSummaryTextView'", MiratiaTextView.class);
    target.financialIndexLayout = Utils.findRequiredViewAsType(source, R.id.financialIndexLayout, "field 'financialIndexLayout'", RelativeLayout.class);
    target.financialIndexTextView = Utils.findRequiredViewAsType(source, R.id.financialIndexTextView, "field 'financialIndexTextView'", MiratiaTextView.class);
    target.financialIndexSummaryTextView = Utils.findRequiredViewAsType(source, R.id.financialIndexSummaryTextView, "field 'financialIndexSummaryTextView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.familyFinancialLayout = null;
    target.familyFinancialTextView = null;
    target.familyFinanciaSummaryTextView = null;
    target.financialIndexLayout = null;
    target.financialIndexTextView = null;
    target.financialIndexSummaryTextView = null;

    this.target = null;
  }
}
