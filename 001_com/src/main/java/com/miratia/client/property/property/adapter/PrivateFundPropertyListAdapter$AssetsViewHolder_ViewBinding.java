/*
 * Binds the nine views of one private-fund row to the fields of an AssetsViewHolder, and releases
 * them again. The constructor looks up each view by resource id inside the row view and stores it
 * on the target. If a view is missing or has the wrong type, the lookup through Utils fails.
 * unbind nulls every field and drops the target, so each binding can be released only once.
 */
package com.miratia.client.property.property.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PrivateFundPropertyListAdapter$AssetsViewHolder_ViewBinding<T extends PrivateFundPropertyListAdapter.AssetsViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public PrivateFundPropertyListAdapter$AssetsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another type. The quoted text names
    // the field in that error.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", MiratiaTextView.class);
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.totalAmountTextView, "field 'totalAmountTextView'", MiratiaTextView.class);
    target.profitTotalTextView = Utils.findRequiredViewAsType(source, R.id.profitTotalTextView, "field 'profitTotalTextView'", MiratiaTextView.class);
    target.profitNewTextView = Utils.findRequiredViewAsType(source, R.id.profitNewTextView, "field 'profitNewTextView'", MiratiaTextView.class);
    // The divider lines are plain Views, so this lookup needs no type.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", MiratiaTextView.class);
    target.dividerLine2 = Utils.findRequiredView(source, R.id.dividerLine2, "field 'dividerLine2'");
    target.privateInfoTextView = Utils.findRequiredViewAsType(source, R.id.privateInfoTextView, "field 'privateInfoTextView'", MiratiaTextView.class);
    target.fundStatusTextView = Utils.findRequiredViewAsType(source, R.id.fundStatusTextView, "field 'fundStatusTextView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call ends here, because the first call cleared the target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTextView = null;
    target.totalAmountTextView = null;
    target.profitTotalTextView = null;
    target.profitNewTextView = null;
    target.dividerLine = null;
    target.statusTextView = null;
    target.dividerLine2 = null;
    target.privateInfoTextView = null;
    target.fundStatusTextView = null;

    this.target = null;
  }
}
