/*
 * Binds the value_tv text view of a DefaultSelectorViewHolder into its valueTv field and nulls it
 * again on unbind. The lookup fails when that view is missing or is not an AutoSizeTextView. A
 * second unbind throws because target is already null.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog.selector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.AutoSizeTextView;

public class DefaultSelectorAdapter$DefaultSelectorViewHolder_ViewBinding<T extends DefaultSelectorAdapter.DefaultSelectorViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DefaultSelectorAdapter$DefaultSelectorViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", AutoSizeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.valueTv = null;

    this.target = null;
  }
}
