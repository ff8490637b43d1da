/*
 * Binds the label text view of a sticky group header into StickyHeaderViewHolder.labelTextView by
 * id; unbind clears it and then drops the target.
 */
package com.miratia.client.userlogin.locationSelect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class LocationAdapterWithLabelAdapter$StickyHeaderViewHolder_ViewBinding<T extends LocationAdapterWithLabelAdapter.StickyHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LocationAdapterWithLabelAdapter$StickyHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labelTextView = null;

    this.target = null;
  }
}
