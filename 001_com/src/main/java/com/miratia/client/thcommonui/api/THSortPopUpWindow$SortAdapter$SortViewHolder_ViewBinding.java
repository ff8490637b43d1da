/*
 * ButterKnife binding for a sort popup row holder. The constructor looks up the row's text view
 * and divider by ID and stores them in the holder's fields. unbind clears those fields and drops
 * the holder reference.
 */
package com.miratia.client.thcommonui.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class THSortPopUpWindow$SortAdapter$SortViewHolder_ViewBinding<T extends THSortPopUpWindow.SortAdapter.SortViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public THSortPopUpWindow$SortAdapter$SortViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required view that is missing, or of the wrong type, throws. The error names the field
    // given in the message string.
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", MiratiaTextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTv = null;
    target.divider = null;

    this.target = null;
  }
}
