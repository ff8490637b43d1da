/*
 * Connects an OperationViewHolder's three view fields to child views found by id in a source view,
 * and clears them again on unbind. The findRequired helpers report a child that is missing or of
 * the wrong type. unbind may run once; a second call throws IllegalStateException.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class THOperationBottomDialog$OperationViewHolder_ViewBinding<T extends THOperationBottomDialog.OperationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public THOperationBottomDialog$OperationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mPrimaryTv = Utils.findRequiredViewAsType(source, R.id.primary_tv, "field 'mPrimaryTv'", TextView.class);
    target.mSecondaryTv = Utils.findRequiredViewAsType(source, R.id.secondary_tv, "field 'mSecondaryTv'", TextView.class);
    target.mSelectedView = Utils.findRequiredView(source, R.id.selected_view, "field 'mSelectedView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPrimaryTv = null;
    target.mSecondaryTv = null;
    target.mSelectedView = null;

    // Clearing target is what makes a repeated unbind throw.
    this.target = null;
  }
}
