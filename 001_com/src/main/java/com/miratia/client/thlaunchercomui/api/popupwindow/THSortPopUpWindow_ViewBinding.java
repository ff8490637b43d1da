/*
 * Binds the sort popup's list view and background color from its content view and clears the list
 * reference on unbind. The color is resolved with the content view's resources and theme. A second
 * unbind throws, because target is nulled by the first.
 */
package com.miratia.client.thlaunchercomui.api.popupwindow;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thlaunchercomui.api.R;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class THSortPopUpWindow_ViewBinding<T extends THSortPopUpWindow> implements Unbinder {
  protected T target;

  @UiThread
  public THSortPopUpWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", THRecyclerView.class);
    Context context = source.getContext();
    // bgColor is a primitive int, so unbind leaves it as it is.
    target.bgColor = Utils.getColor(context.getResources(), context.getTheme(), R.color.black_alpha);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
