/*
 * Binds a sort-list row's text view and divider onto a SortViewHolder and clears them again. The
 * constructor looks up both views by id in the row view and throws if either is missing. unbind
 * nulls both fields and throws on a second call, because target is already null by then.
 */
package com.miratia.client.thlaunchercomui.api.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.R;

public class THSortPopUpWindow$SortAdapter$SortViewHolder_ViewBinding<T extends THSortPopUpWindow.SortAdapter.SortViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public THSortPopUpWindow$SortAdapter$SortViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", MiratiaTextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTv = null;
    target.divider = null;

    this.target = null;
  }
}
