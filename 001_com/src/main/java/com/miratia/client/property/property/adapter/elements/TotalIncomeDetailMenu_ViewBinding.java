/*
 * Assigns the menu_list view from a source view into a TotalIncomeDetailMenu and clears it on
 * unbind; a missing or wrongly typed menu_list view makes the constructor throw.
 */
package com.miratia.client.property.property.adapter.elements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class TotalIncomeDetailMenu_ViewBinding<T extends TotalIncomeDetailMenu> implements Unbinder {
  protected T target;

  @UiThread
  public TotalIncomeDetailMenu_ViewBinding(T target, View source) {
    this.target = target;

    target.menuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'menuList'", THRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuList = null;

    this.target = null;
  }
}
