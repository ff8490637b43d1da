/*
 * The constructor looks up the popup's list by id, failing if it is missing or has the wrong type,
 * and reads a colour resource through the source view's theme. unbind may run once: it clears the
 * list reference and the target, and a second call throws.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;

/**
 * Fills listView and bgColor from the popup's content view; unbind clears listView.
 */
public class THSortPopUpWindow_ViewBinding<T extends THSortPopUpWindow> implements Unbinder {
  protected T target;

  @UiThread
  public THSortPopUpWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", THRecyclerView.class);
    Context context = source.getContext();
    target.bgColor = Utils.getColor(context.getResources(), context.getTheme(), R.color.black_alpha);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    // Clearing the target makes any repeated unbind reach the check above.
    this.target = null;
  }
}
